/*
 * Wires the login-with-phone screen to a LoginWithPhonePresenter stored by setViewModel. Password
 * edits reach the presenter through one reusable PhoneTextWatcher, and sign-in and forgot-password
 * clicks arrive through two numbered OnClickListener callbacks. Bit 0x1 of mDirtyFlags marks a new
 * presenter and bit 0x2 a full invalidation. executeBindings reinstalls the text watcher when
 * either bit is set and attaches the click listeners only on 0x2. Clicks read the presenter when
 * they happen, so a presenter set after the listeners are attached is still reached.
 */
package com.briveno.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.briveno.android.R;
import com.briveno.android.signinandlogin.LoginWithPhonePresenter;

/**
 * Binding for layout activity_login_with_phone. Text changes in passwordInput go to the presenter's
 * onPasswordTextChanged, and two buttons forward their clicks.
 */
public class ActivityLoginWithPhoneBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backImage;
    public final EditText mobileNumberEdit;
    public final EditText passwordInput;
    /**
     * Created on the first pass that has a presenter and kept afterwards; each later pass only
     * repoints it with setValue.
     */
    private PhoneTextWatcher passwordEditandroidTextAttrChanged;
    // views
    public final android.widget.LinearLayout rootLayout;
    // variables
    private LoginWithPhonePresenter mViewModel;
    // listeners
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    /**
     * Starts with every bit set until the constructor's invalidateAll call replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * signInButton and forgotPasswordButton are private, so outside code reaches them only through
     * the click callbacks attached here.
     */
    private final android.widget.Button signInButton;
    public final android.support.design.widget.TextInputLayout passwordInputLayout;
    private final android.widget.TextView forgotPasswordButton;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are looked up by id; mobileNumberEdit is R.id.etxtmobile and
        // passwordInputLayout is R.id.password_view, so field names do not follow the ids.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.textView69, 6);
        sViewsWithIds.put(R.id.etxtmobile, 7);
        sViewsWithIds.put(R.id.password_view, 8);
    }

    public ActivityLoginWithPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backImage = ((android.widget.ImageView) bindings[5]);
        this.mobileNumberEdit = ((android.widget.EditText) bindings[7]);
        this.passwordInput = ((android.widget.EditText) bindings[1]);
        // Slots 1 to 3, passwordInput, signInButton and forgotPasswordButton, are the tagged
        // views, and their tags are cleared once captured.
        this.passwordInput.setTag(null);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.signInButton = ((android.widget.Button) bindings[2]);
        this.signInButton.setTag(null);
        this.forgotPasswordButton = ((android.widget.TextView) bindings[3]);
        this.forgotPasswordButton.setTag(null);
        this.passwordInputLayout = ((android.support.design.widget.TextInputLayout) bindings[8]);
        this.titleText = ((android.widget.TextView) bindings[6]);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[4]);
        setRootTag(root);
        // listeners
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; a pending 0x1 is covered anyway because the watcher
                // check uses the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 38 is the viewModel variable id, also passed to notifyPropertyChanged; any other id is
        // rejected with false.
        if (38 == variableId) {
            setViewModel((LoginWithPhonePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoginWithPhonePresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so a pending full invalidation 0x2 survives, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
                // viewModel
                LoginWithPhonePresenter viewModel = mViewModel;
                // Stays null unless a presenter is present and a relevant bit is set; that null is
                // what the adapter call below receives.
                PhoneTextWatcher viewModelPresenterOnPasswordTextChangedAPhoneTextEditandroidTextAttrChanged = null;



                // Example: setViewModel(p) sets 0x1; 0x1 & 0x3 is nonzero and p is not null, so
                // the watcher is pointed at p and installed, while 0x1 & 0x2 is 0 so the click
                // listeners are not touched.
                if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // the watcher instance is reused across rebinds
                if (passwordEditandroidTextAttrChanged == null) {
                passwordEditandroidTextAttrChanged = new PhoneTextWatcher();
                }
                // For a non-null presenter setValue returns the watcher itself, so this yields the
                // shared instance.
                viewModelPresenterOnPasswordTextChangedAPhoneTextEditandroidTextAttrChanged = passwordEditandroidTextAttrChanged.setValue(viewModel);
                }
        if ((dirtyFlags & 0x3L) != 0) {
           // Only the on-text-changed slot ever gets a value; the before, after and
           // inverse-binding slots are always null.
           android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelPresenterOnPasswordTextChangedAPhoneTextEditandroidTextAttrChanged
, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
        }
        // Listeners go on only during full invalidation, starting with the constructor's first
        // pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.signInButton.setOnClickListener(mCallback14);
            this.forgotPasswordButton.setOnClickListener(mCallback15);
        }
    }


    public static ActivityLoginWithPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Precondition: the view's tag must be "layout/activity_login_with_phone_0"; otherwise a
        // RuntimeException reports the tag found.
        if (!"layout/activity_login_with_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginWithPhoneBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                LoginWithPhonePresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no presenter set the click is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLoginClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                LoginWithPhonePresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 comes from forgotPasswordButton.
                    viewModel.onForgotPasswordClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Adapts the data binding OnTextChanged callback to the presenter's onPasswordTextChanged;
     * setValue returns null for a null presenter so a caller can pass null instead of a watcher
     * with no target.
     */
    public static class PhoneTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.briveno.android.signinandlogin.LoginWithPhonePresenter value;
        public PhoneTextWatcher setValue(com.briveno.android.signinandlogin.LoginWithPhonePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Passes all four arguments through unchanged to the presenter most recently given to
            // setValue.
            value.onPasswordTextChanged( s,  start,  before,  count);
        }
    }

}
