/*
 * Binds the phone sign-in screen's views to a PhoneSignInPresenter. The layout's views are found
 * once, each text change in editText2 goes to the presenter's onTextChanged, and each tap on
 * nextButton goes to its onNextClick. setViewModel and invalidateAll only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and reinstalls only the
 * listeners whose bits are set. The presenter field is read by executeBindings, by the click
 * callback and, through withViewModel, by the reused PhoneNumberWatcher.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.briveno.android.R;

public class ActivitySignInWithPhoneBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 3 to 9 are found by id,
     * while slots 0 to 2 (the root, editText2 and nextButton) are filled without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.textView69, 5);
        sViewsWithIds.put(R.id.mobile_signin_first_view, 6);
        sViewsWithIds.put(R.id.linearLayout12, 7);
        sViewsWithIds.put(R.id.country_code_picker, 8);
        sViewsWithIds.put(R.id.mobile_view, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final CountryCodePicker countryCodePicker;
    @NonNull
    public final android.widget.EditText editText2;
    @NonNull
    public final android.widget.LinearLayout linearLayout12;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.LinearLayout pinstoreMobileSignin;
    @NonNull
    public final android.widget.LinearLayout mobileSigninFirstView;
    @NonNull
    public final android.support.design.widget.TextInputLayout mobileView;
    @NonNull
    public final TextView textView69;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.briveno.android.signinandlogin.PhoneSignInPresenter viewModel;
    // listeners
    private PhoneNumberWatcher phoneNumberWatcher;
    /**
     * Click callback with source id 1, built once in the constructor. It sends taps to
     * _internalCallbackOnClick, and executeBindings installs it on nextButton.
     */
    private final android.view.View.OnClickListener mCallback1;
    // General
    private long mDirtyFlags = -1L;

    public ActivitySignInWithPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, one slot for each index 0 to 9 used below, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySignInWithPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 tells the base class there are no observed fields, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0
              );
        this.back = (android.widget.ImageView) bindings[4];
        this.countryCodePicker = (CountryCodePicker) bindings[8];
        this.editText2 = (android.widget.EditText) bindings[1];
        // Views filled by tag rather than id have that tag cleared once mapped; id-mapped views
        // such as back keep their tags.
        this.editText2.setTag(null);
        this.linearLayout12 = (android.widget.LinearLayout) bindings[7];
        this.nextButton = (android.widget.Button) bindings[2];
        this.nextButton.setTag(null);
        this.pinstoreMobileSignin = (android.widget.LinearLayout) bindings[0];
        this.pinstoreMobileSignin.setTag(null);
        this.mobileSigninFirstView = (android.widget.LinearLayout) bindings[6];
        this.mobileView = (android.support.design.widget.TextInputLayout) bindings[9];
        this.textView69 = (TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with the bindings dirty so the first executeBindings installs both the text
        // watcher and the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces whatever was pending, including the
                // initial -1. Because 0x2 falls inside both masks that executeBindings tests (0x3
                // and 0x2), the presenter-dependent watcher is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction because mDirtyFlags starts at -1, and it stays true
            // until executeBindings has copied and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 45; any other id returns false and changes nothing, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 45 :
                setViewModel((com.briveno.android.signinandlogin.PhoneSignInPresenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.briveno.android.signinandlogin.PhoneSignInPresenter ViewModel) {
        // The field is written before the flag is set, so the rebind always sees the new
        // presenter. Bit 0x1 alone reruns only the 0x3 branch: 0x1 & 0x3 = 1 but 0x1 & 0x2 = 0, so
        // the click listener is left as it is.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered and so no field change can
        // arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel that runs during
            // this pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briveno.android.signinandlogin.PhoneSignInPresenter viewModel = this.viewModel;
        PhoneNumberWatcher viewModelOnTextChangedAndroid = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // The watcher is created on first need and then reused, only re-pointed at the
                    // current presenter.
                    if (phoneNumberWatcher == null) {
                        phoneNumberWatcher = new PhoneNumberWatcher();
                    }
                    // Inside this null check withViewModel hands back the watcher itself, never
                    // null.
                    viewModelOnTextChangedAndroid = phoneNumberWatcher.withViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the on-text-changed hook is bound; when viewModel is null the listener passed
            // here is null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnTextChangedAndroid, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }
        // Bit 0x2 is set only by invalidateAll, so the click listener is attached on the first
        // pass and after full invalidations, not on presenter changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nextButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // localize variables for thread safety
        // viewModel
        com.briveno.android.signinandlogin.PhoneSignInPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps while no presenter is set are ignored. sourceId is not checked because this layout
        // has only callback 1.
        if (viewModelJavaLangObjectNull) {


            viewModel.onNextClick(view);
        }
    }

    public static ActivitySignInWithPhoneBinding bind(@NonNull View view, DataBindingComponent component) {
        // Rejects a root whose tag differs from this layout's tag, a null tag included, with a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_signin_with_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInWithPhoneBinding(component, view);
    }

    // Listener Stub Implementations
    public static class PhoneNumberWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.briveno.android.signinandlogin.PhoneSignInPresenter value;
        /**
         * Stores the presenter and returns this, or null when the presenter is null, so no watcher
         * is handed out without a target.
         */
        public PhoneNumberWatcher withViewModel(com.briveno.android.signinandlogin.PhoneSignInPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Passes the four text-change arguments unchanged to the stored presenter.
            this.value.onTextChanged(text, start, before, count);
        }
    }
}
