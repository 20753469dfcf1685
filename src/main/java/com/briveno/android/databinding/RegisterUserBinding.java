/*
 * Connects the registration screen's view tree to a RegisterPresenter. The constructor finds the
 * views, and executeBindings, which runs after requestRebind, hooks four text fields and two
 * clickable views to presenter methods. A long of dirty bits, guarded by synchronized(this),
 * records what must be reapplied: bit 0x1 when setViewModel changes the presenter, and bit 0x2 for
 * a full invalidation. Text edits reach the presenter through four small watcher classes, each of
 * which holds the presenter and forwards onTextChanged. Clicks come back through
 * _internalCallbackOnClick with a source id of 1 or 2, and callers get an instance from bind,
 * which first checks the root view's layout tag.
 */
package com.briveno.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.briveno.android.R;

/**
 * Implements the click-callback listener so the two OnClickListener objects built in the
 * constructor can route clicks back into _internalCallbackOnClick along with their source ids.
 */
public class RegisterUserBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view resource ids to slots in the bindings array for views found by id rather than by
     * binding tag; slots 7 to 16 are filled this way, while slots 0 to 6 come from tags.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.back, 8);
        viewsWithIds.put(R.id.textView69, 9);
        viewsWithIds.put(R.id.email_view, 10);
        viewsWithIds.put(R.id.etxt_email, 11);
        viewsWithIds.put(R.id.firstname_view, 12);
        viewsWithIds.put(R.id.secondname_view, 13);
        viewsWithIds.put(R.id.password_view, 14);
        viewsWithIds.put(R.id.confirm_view, 15);
        viewsWithIds.put(R.id.termsandcondition, 16);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces that with 0x2
     * before any pass runs.
     */
    private long dirtyFlags = -1;

    // views
    public final android.widget.ImageView backImage;
    public final android.support.design.widget.TextInputLayout confirmPasswordLayout;
    public final android.support.design.widget.TextInputLayout emailLayout;
    public final android.widget.EditText confirmPasswordInput;
    public final android.support.v7.widget.AppCompatEditText emailInput;
    public final android.widget.EditText firstNameInput;
    public final android.widget.EditText lastNameInput;
    public final android.widget.EditText passwordInput;
    public final android.support.design.widget.TextInputLayout firstNameLayout;
    public final android.widget.Button submitButton;
    public final android.widget.LinearLayout rootLayout;
    /**
     * Private, unlike the other views, so callers cannot reach the login link through this
     * binding.
     */
    private final android.widget.TextView loginLink;
    public final android.support.design.widget.TextInputLayout passwordLayout;
    public final android.support.design.widget.TextInputLayout lastNameLayout;
    public final android.widget.TextView termsText;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;

    // variables
    private com.briveno.android.signinandlogin.RegisterPresenter viewModel;

    // handlers
    private FirstNameWatcher firstNameWatcher;
    /**
     * These watcher fields are created lazily in executeBindings and reused across passes, each
     * re-pointed at the current presenter.
     */
    private LastNameWatcher lastNameWatcher;
    private ConfirmPasswordWatcher confirmPasswordWatcher;
    private PasswordWatcher passwordWatcher;

    /**
     * Built once in the constructor and attached to views only when bit 0x2 is set; source ids 1
     * and 2 select the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener loginClickListener;

    /**
     * Passes 0 observable fields to the base class, since nothing here is observed for changes.
     */
    public RegisterUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 17 views, slots 0 to 16, from the root: tagged views land at their tag index
        // and id-mapped views at the slot given by viewsWithIds, so R.id.back lands at slot 8 and
        // becomes backImage.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds);
        this.backImage = (android.widget.ImageView) bindings[8];
        this.confirmPasswordLayout = (android.support.design.widget.TextInputLayout) bindings[15];
        this.emailLayout = (android.support.design.widget.TextInputLayout) bindings[10];
        this.confirmPasswordInput = (android.widget.EditText) bindings[4];
        // Clears the binding tag once the view is found; the same is done for every view located
        // by tag, slots 0 to 6.
        this.confirmPasswordInput.setTag(null);
        this.emailInput = (android.support.v7.widget.AppCompatEditText) bindings[11];
        this.firstNameInput = (android.widget.EditText) bindings[1];
        this.firstNameInput.setTag(null);
        this.lastNameInput = (android.widget.EditText) bindings[2];
        this.lastNameInput.setTag(null);
        this.passwordInput = (android.widget.EditText) bindings[3];
        this.passwordInput.setTag(null);
        this.firstNameLayout = (android.support.design.widget.TextInputLayout) bindings[12];
        this.submitButton = (android.widget.Button) bindings[5];
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginLink = (android.widget.TextView) bindings[6];
        this.loginLink.setTag(null);
        this.passwordLayout = (android.support.design.widget.TextInputLayout) bindings[14];
        this.lastNameLayout = (android.support.design.widget.TextInputLayout) bindings[13];
        this.termsText = (android.widget.TextView) bindings[16];
        this.titleText = (android.widget.TextView) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        loginClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass of executeBindings, so the click listeners are attached even if
        // no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 bit is dropped; 0x2 alone still
                // passes the 0x3 test in executeBindings, so the text watchers are refreshed along
                // with the click listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a setViewModel or invalidateAll call until
            // executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 44 is accepted and routed to setViewModel; an object of the wrong type for that
        // id fails the cast with ClassCastException, and any other id returns false without
        // storing anything.
        if (44 == variableId) {
            setViewModel((com.briveno.android.signinandlogin.RegisterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.briveno.android.signinandlogin.RegisterPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORs in 0x1 so that a pending full invalidation (0x2) is kept.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with the same id, 44, that setVariable accepts.
        notifyPropertyChanged(44);
        // Schedules executeBindings; setting the same presenter again still triggers a pass,
        // because no equality check is made.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving during this pass set
            // fresh bits and request another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the presenter once so the whole pass uses one value.
        com.briveno.android.signinandlogin.RegisterPresenter viewModel = this.viewModel;
        FirstNameWatcher viewModelHandlersFirstNameAndroi = null;
        LastNameWatcher viewModelHandlersLastNameAndroidT = null;
        ConfirmPasswordWatcher viewModelHandlersConfirmPas = null;
        PasswordWatcher viewModelHandlersPasswordAndroidTe = null;

        // Either bit refreshes the watchers: 0x1 after a new presenter, 0x2 after a full
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no presenter the four locals stay null, so the text fields are given null
                // change callbacks below.
                if (viewModel != null) {
                    // read viewModel::onFirstNameChanged
                    viewModelHandlersFirstNameAndroi = (((firstNameWatcher == null) ? (firstNameWatcher = new FirstNameWatcher()) : firstNameWatcher).setValue(viewModel));
                    // read viewModel::onLastNameChanged
                    viewModelHandlersLastNameAndroidT = (((lastNameWatcher == null) ? (lastNameWatcher = new LastNameWatcher()) : lastNameWatcher).setValue(viewModel));
                    // read viewModel::onEmailChanged
                    viewModelHandlersConfirmPas = (((confirmPasswordWatcher == null) ? (confirmPasswordWatcher = new ConfirmPasswordWatcher()) : confirmPasswordWatcher).setValue(viewModel));
                    // read viewModel::onPasswordChanged
                    viewModelHandlersPasswordAndroidTe = (((passwordWatcher == null) ? (passwordWatcher = new PasswordWatcher()) : passwordWatcher).setValue(viewModel));
                }
        }
        // Uses the same mask as the block above, so the watchers prepared there are applied in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The confirm-password field gets the ConfirmPasswordWatcher, which forwards to
            // onEmailChanged; only the on-change callback is passed, with no before, after or
            // two-way listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelHandlersConfirmPas, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelHandlersFirstNameAndroi, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelHandlersLastNameAndroidT, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelHandlersPasswordAndroidTe, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
        }
        // Click listeners depend only on 0x2, so they are attached on the first pass and after any
        // invalidateAll, but not after setViewModel alone; they read the presenter at click time,
        // so they need no refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(this.submitClickListener);
            this.loginLink.setOnClickListener(this.loginClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        com.briveno.android.signinandlogin.RegisterPresenter viewModel = null;
        // Source id 1 is the submit button and 2 is the login link, as set when the listeners were
        // built; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // The presenter is read into a local and tested once, so a click while no
                // presenter is set is ignored.
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {


                    viewModel.onContinueClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {


                    // The login link forwards the clicked view to openSocialSignIn.
                    viewModel.openSocialSignIn(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * The view's tag must equal the layout tag string; a mismatch, including a null tag, throws
     * RuntimeException with the tag in its message before any binding is built.
     */
    public static RegisterUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterUserBinding(bindingComponent, view);
    }
    /**
     * Forwards first-name text changes to the presenter; the three watchers below follow the same
     * pattern, each calling a different presenter method.
     */
    public static class FirstNameWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.briveno.android.signinandlogin.RegisterPresenter value;
        /**
         * Stores the presenter and returns this, or null when given null, so the caller gets
         * either a usable watcher or no callback at all.
         */
        public FirstNameWatcher setValue(com.briveno.android.signinandlogin.RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            // Needs value to be set; in the path shown, setValue is only called with a non-null
            // presenter before the watcher is attached.
            this.value.onFirstNameChanged(p0, p1, p2, p3);
        }
    }
    public static class LastNameWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.briveno.android.signinandlogin.RegisterPresenter value;
        public LastNameWatcher setValue(com.briveno.android.signinandlogin.RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            this.value.onLastNameChanged(p0, p1, p2, p3);
        }
    }
    public static class ConfirmPasswordWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.briveno.android.signinandlogin.RegisterPresenter value;
        public ConfirmPasswordWatcher setValue(com.briveno.android.signinandlogin.RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            this.value.onEmailChanged(p0, p1, p2, p3);
        }
    }
    public static class PasswordWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.briveno.android.signinandlogin.RegisterPresenter value;
        public PasswordWatcher setValue(com.briveno.android.signinandlogin.RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            this.value.onPasswordChanged(p0, p1, p2, p3);
        }
    }
}
