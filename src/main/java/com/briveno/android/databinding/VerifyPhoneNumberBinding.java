/*
 * Binds a phone-verification screen to a PhoneVerificationPresenter. The model's observable
 * phoneNumber is shown in codeLabel, and one click relay on nextButton forwards to onVerifyClick.
 * Dirty bits drive rebinding: 0x1 when the watched phoneNumber field changes, 0x2 when
 * setViewModel replaces the model, and 0x4 on full invalidation. executeBindings registers slot 0
 * on whichever phoneNumber field is current, so later set calls on that field flow through
 * onFieldChange into another pass.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.BR;
import com.briveno.android.R;

public class VerifyPhoneNumberBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 7 hold views found by resource id; slots 0 to 2 are the views with binding
        // expressions.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.textView69, 5);
        sViewsWithIds.put(R.id.scrollView4, 6);
        sViewsWithIds.put(R.id.etxt_code, 7);
    }
    // views
    public final android.widget.ImageView backButton;
    public final android.widget.EditText codeEdit;
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ScrollView scrollView;

    public final android.support.v7.widget.Toolbar toolbar;

    // variables
    @Nullable
    private com.briveno.android.signinandlogin.PhoneVerificationPresenter mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.TextView codeLabel;

    public VerifyPhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots this binding may watch, matching slot 0 used for
        // phoneNumber.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[4];
        this.codeEdit = (android.widget.EditText) bindings[7];
        this.nextButton = (android.widget.Button) bindings[2];
        this.nextButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeLabel = (android.widget.TextView) bindings[1];
        this.codeLabel.setTag(null);
        this.scrollView =(android.widget.ScrollView) bindings[6];
        this.titleText = (android.widget.TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 mask, so a full invalidation re-reads phoneNumber,
                // rewrites the label and attaches the click relay.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 50 is handled; any other id returns false.
        boolean variableSet = true;
            // 50 is the binding variable id of the view model
            if (50 == variableId) {
                setViewModel((com.briveno.android.signinandlogin.PhoneVerificationPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briveno.android.signinandlogin.PhoneVerificationPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch phoneNumber from the new model and move the slot-0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the phoneNumber field registered in executeBindings; nothing else is
                // registered there, so the cast holds.
                return onChangeViewModelPhoneNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Only a whole-object notification sets bit 0x1. Returning true asks the base class to
        // schedule a rebind; false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass stay set for a later
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        com.briveno.android.signinandlogin.PhoneVerificationPresenter viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                // Watches the current field in slot 0, replacing any earlier one; a null model or
                // field leaves the slot empty and the label null. Example: phoneNumber.set on the
                // watched field sets 0x1, and the next pass reads the new value and writes it to
                // codeLabel while skipping the 0x4 listener step.
                updateRegistration(0, viewModelPhoneNumber);




                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The relay is attached only on full invalidation; it reads mViewModel at click time,
            // so swapping the model needs no re-attach.
            this.nextButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeLabel, viewModelPhoneNumberGet);
        }
    }
    // callbacks

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.briveno.android.signinandlogin.PhoneVerificationPresenter viewModel = mViewModel;


        // Only one relay exists, so sourceId is not checked. The local copy keeps the null check
        // and the call on one reference, and a click with no model is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onVerifyClick(callbackArg_0);
        }
    }
    @NonNull
    public static VerifyPhoneNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_verify_phone_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyPhoneNumberBinding(bindingComponent, view);
    }
}
