/*
 * Binds the social sign-in screen's views to a SocialSignInPresenter, sending clicks on close,
 * googleSignIn, phoneSignIn and linearLayout14 to presenter methods. Three static listener classes
 * each wrap one presenter method. They are created lazily and re-pointed at the current presenter
 * whenever executeBindings runs with bit 0x1 or 0x2 pending. linearLayout14 instead uses
 * mCallback8, whose clicks come back through _internalCallbackOnClick and reach
 * onPhoneSignInClick. setViewModel and invalidateAll only set dirty bits and request a rebind; all
 * listener changes happen inside executeBindings.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.R;

public class ActivitySocialSignInBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 are found by id; slots 0 to 4 (rootLayout, close, linearLayout14, phoneSignIn,
     * googleSignIn) are filled by mapBindings without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.textView69, 6);
        sViewsWithIds.put(R.id.login_button, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.LinearLayout googleSignIn;
    @NonNull
    public final android.widget.LinearLayout linearLayout14;
    @NonNull
    public final android.widget.LinearLayout phoneSignIn;
    @NonNull
    public final com.facebook.login.widget.LoginButton loginButton;
    /**
     * Slot 0, the root view passed in; inside this class it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final TextView textView69;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.briveno.android.signinandlogin.SocialSignInPresenter viewModel;
    // listeners
    private FirstClickListener firstClickListener;
    /**
     * Like the other two listener fields, created on first use in executeBindings and then reused,
     * each holding the last non-null presenter passed to withViewModel.
     */
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;
    /**
     * Callback with source id 1, installed on linearLayout14 only when bit 0x2 is pending.
     */
    private final android.view.View.OnClickListener mCallback8;
    // General
    private long mDirtyFlags = -1L;

    public ActivitySocialSignInBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySocialSignInBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
              );
        this.close = (android.widget.ImageView) bindings[1];
        // Tag-mapped slots 0 to 4 have their tags cleared; the id-mapped toolbar, textView69 and
        // loginButton keep theirs.
        this.close.setTag(null);
        this.googleSignIn = (android.widget.LinearLayout) bindings[4];
        this.googleSignIn.setTag(null);
        this.linearLayout14 = (android.widget.LinearLayout) bindings[2];
        this.linearLayout14.setTag(null);
        this.phoneSignIn = (android.widget.LinearLayout) bindings[3];
        this.phoneSignIn.setTag(null);
        // loginButton is only looked up; no listener or value is bound to it in this class.
        this.loginButton = (com.facebook.login.widget.LoginButton) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView69 = (TextView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Leaves bit 0x2 pending so the first pass attaches all four click handlers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. Because 0x2 falls inside the 0x3 mask, the
                // presenter listeners are still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since mDirtyFlags starts at -1, until executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is recognised, and its value must be a SocialSignInPresenter or null,
        // otherwise the cast throws; other ids return false.
        switch(variableId) {
            case 28 :
                setViewModel((com.briveno.android.signinandlogin.SocialSignInPresenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.briveno.android.signinandlogin.SocialSignInPresenter ViewModel) {
        // Setting the same presenter again still marks bit 0x1 and rebinds, since there is no
        // equality check.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base constructor got 0), so nothing is ever
        // reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock; a change arriving during the rest of this
            // method sets a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briveno.android.signinandlogin.SocialSignInPresenter viewModel = this.viewModel;
        ThirdClickListener viewModelOnGoogleClickAndroidViewViewOnClickListener = null;
        SecondClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        FirstClickListener viewModelOnFacebookClickAndroidViewViewOnClickListener = null;

        // With a null presenter all three locals stay null, so the next block sets null listeners
        // on close, googleSignIn and phoneSignIn, clearing their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // Each listener object is built once and then only re-pointed, so the same
                    // instance stays installed across presenter changes.
                    if (thirdClickListener == null) {
                        thirdClickListener = new ThirdClickListener();
                    }
                    viewModelOnGoogleClickAndroidViewViewOnClickListener = thirdClickListener.withViewModel(viewModel);
                }

                if (viewModel != null) {
                    if (secondClickListener == null) {
                        secondClickListener = new SecondClickListener();
                    }
                    viewModelOnCloseClickAndroidViewViewOnClickListener = secondClickListener.withViewModel(viewModel);
                }

                if (viewModel != null) {
                    if (firstClickListener == null) {
                        firstClickListener = new FirstClickListener();
                    }
                    viewModelOnFacebookClickAndroidViewViewOnClickListener = firstClickListener.withViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.close.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
            this.googleSignIn.setOnClickListener(viewModelOnGoogleClickAndroidViewViewOnClickListener);
            this.phoneSignIn.setOnClickListener(viewModelOnFacebookClickAndroidViewViewOnClickListener);
        }
        // Bit 0x2 comes only from invalidateAll, so mCallback8 is set on the first pass and is not
        // set again when the presenter changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.linearLayout14.setOnClickListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // localize variables for thread safety
        // viewModel
        com.briveno.android.signinandlogin.SocialSignInPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks arriving while no presenter is set are dropped; sourceId is ignored because
        // mCallback8 is the only callback.
        if (viewModelJavaLangObjectNull) {


            viewModel.onPhoneSignInClick(view);
        }
    }

    public static ActivitySocialSignInBinding bind(@NonNull View view, DataBindingComponent component) {
        // Throws unless the root's tag equals this layout's tag; a null tag also fails and appears
        // in the message.
        if (!"layout/activity_social_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySocialSignInBinding(component, view);
    }

    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.signinandlogin.SocialSignInPresenter value;
        /**
         * Returns null for a null presenter, so no listener is handed out without a target;
         * otherwise returns this.
         */
        public FirstClickListener withViewModel(com.briveno.android.signinandlogin.SocialSignInPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFacebookClick(view);
        }
    }

    /**
     * Same pattern as FirstClickListener with a different presenter method; executeBindings
     * installs it on close.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.signinandlogin.SocialSignInPresenter value;
        public SecondClickListener withViewModel(com.briveno.android.signinandlogin.SocialSignInPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCloseClick(view);
        }
    }
    /**
     * Same pattern again; executeBindings installs this one on googleSignIn.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.signinandlogin.SocialSignInPresenter value;
        public ThirdClickListener withViewModel(com.briveno.android.signinandlogin.SocialSignInPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onGoogleClick(view);
        }
    }
}
