/*
 * Connects the confirm-user screen's views to a ConfirmUserPresenter. The constructor pulls 16
 * views out of the inflated root with mapBindings, then calls invalidateAll to mark everything
 * dirty and request a rebind. setViewModel stores the presenter, sets dirty bit 0x1 and requests a
 * rebind. executeBindings reads and clears the dirty bits under the object lock, then copies the
 * presenter's welcome message and its user's login, names and contact number into the views. It
 * also attaches watchers that send first- and last-name edits to the presenter. All dirty-flag
 * reads and writes share the lock on this object.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;
import com.briveno.android.model.User;
import com.briveno.android.signinandlogin.ConfirmUserPresenter;

public class ActivityConfirmUserBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view that has no binding expression its slot in the array mapBindings returns,
     * slots 6 to 15; slots 0 to 5 hold the tagged views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.textView69, 8);
        sViewsWithIds.put(R.id.scrollView4, 9);
        sViewsWithIds.put(R.id.firstnameview, 10);
        sViewsWithIds.put(R.id.lastnameview, 11);
        sViewsWithIds.put(R.id.mobile_signin_first_view, 12);
        sViewsWithIds.put(R.id.linearLayout12, 13);
        sViewsWithIds.put(R.id.country_code_picker, 14);
        sViewsWithIds.put(R.id.btn_continue, 15);
    }
    // views
    public final android.widget.ImageView backButton;
    public final android.widget.Button btnContinue;
    public final com.hbb20.CountryCodePicker countryCodePicker;
    public final android.widget.EditText loginEditText;
    public final android.widget.EditText firstNameEditText;
    public final android.widget.EditText lastNameEditText;
    public final android.support.design.widget.TextInputLayout firstNameView;
    public final android.support.design.widget.TextInputLayout lastNameView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView subtitleView;
    public final android.widget.LinearLayout mobileView;
    public final android.widget.EditText contactNumberEditText;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView headerTextView;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private LastNameWatcher lastNameWatcher;
    private FirstNameWatcher firstNameWatcher;
    private ConfirmUserPresenter viewModel;
    /**
     * Bit 0x1 marks a new presenter and bit 0x2 a full rebind; the constructor's call to
     * invalidateAll replaces this starting value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityConfirmUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 16 entries, indexed by the numbers in sViewsWithIds for untagged views and
        // by tag for slots 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[7];
        this.btnContinue = (android.widget.Button) bindings[15];
        this.countryCodePicker = (com.hbb20.CountryCodePicker) bindings[14];
        this.loginEditText = (android.widget.EditText) bindings[4];
        // Clears the tag mapBindings used to find this view, freeing the view's tag.
        this.loginEditText.setTag(null);
        this.firstNameEditText = (android.widget.EditText) bindings[2];
        this.firstNameEditText.setTag(null);
        this.lastNameEditText = (android.widget.EditText) bindings[3];
        this.lastNameEditText.setTag(null);
        this.firstNameView = (android.support.design.widget.TextInputLayout) bindings[10];
        this.lastNameView = (android.support.design.widget.TextInputLayout) bindings[11];
        this.contentLayout = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.mobileView = (android.widget.LinearLayout) bindings[12];
        this.contactNumberEditText = (android.widget.EditText) bindings[5];
        this.contactNumberEditText.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[9];
        this.headerTextView = (android.widget.TextView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // Makes the first executeBindings pass write every view, even if setViewModel is never
        // called; in that case every view text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped; 0x2 alone still passes
                // the 0x3 test in executeBindings, so that pass rebinds everything anyway.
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
        // Only id 31 is handled here, the same id setViewModel passes to notifyPropertyChanged;
        // any other id returns false so the caller knows it was not taken.
        if (31 == variableId) {
            setViewModel((ConfirmUserPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ConfirmUserPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags, so a
            // presenter set during a pass is still seen by the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 31 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setViewModel and invalidateAll ever cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelWelcomeMessage = null;
        String viewModelUserLogin = null;
        String viewModelUserFirstName = null;
        String viewModelUserLastName = null;
        FirstNameWatcher viewModelFirstNameOnAndroidDatabindingAddTextChangedListenerAftercomBrivenoAndroidDatabindingActivityConfirmUserBinding = null;
        java.lang.String viewModelUserContactNumber = null;
        User viewModelUser = null;
        com.briveno.android.signinandlogin.ConfirmUserPresenter viewModel = this.viewModel;
        LastNameWatcher viewModelLastNameOnAndroidDatabindingAddTextChangedListenerAftercomBrivenoAndroidDatabindingActivityConfirmUserBinding = null;

        synchronized(this) {
            // Read and clear dirty flags
            dirtyFlags = mDirtyFlags;
            // Clearing before reading the presenter means a setViewModel call during this pass
            // sets its bit again and gets its own rebind.
            mDirtyFlags = 0;
        }

        // 0x3 covers both dirty bits; after invalidateAll, 0x2 & 0x3 = 0x2, which is nonzero, so
        // every view is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no presenter every local stays null, so the views get null text and the
                // name fields get no watcher.
                if (viewModel != null) {
                    // read viewModel.welcomeMessage
                    viewModelWelcomeMessage = viewModel.getWelcomeMessage();
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                    // read viewModel::onLastName
                    viewModelLastNameOnAndroidDatabindingAddTextChangedListenerAftercomBrivenoAndroidDatabindingActivityConfirmUserBinding = (((lastNameWatcher == null) ? (lastNameWatcher = new LastNameWatcher()) : lastNameWatcher).forViewModel(viewModel));
                    // read viewModel::onFirstName
                    viewModelFirstNameOnAndroidDatabindingAddTextChangedListenerAftercomBrivenoAndroidDatabindingActivityConfirmUserBinding = (((firstNameWatcher == null) ? (firstNameWatcher = new FirstNameWatcher()) : firstNameWatcher).forViewModel(viewModel));
                }


                // A null user leaves the four EditText values null, while the subtitle can still
                // show the presenter's welcome message.
                if (viewModelUser != null) {
                    // read viewModel.user.login
                    viewModelUserLogin = viewModelUser.getLogin();
                    // read viewModel.user.firstName
                    viewModelUserFirstName = viewModelUser.getFirstName();
                    // read viewModel.user.lastName
                    viewModelUserLastName = viewModelUser.getLastName();
                    // read viewModel.user.contactNumber
                    viewModelUserContactNumber = viewModelUser.getContactNumber();
                }
        }
        // Uses the same test as the read block, so the views are written only when values were
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginEditText, viewModelUserLogin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEditText, viewModelUserFirstName);
            // Only the on-text-changed slot is filled; the before/after and inverse listeners are
            // null, so no two-way binding happens and edits reach the presenter only through
            // onFirstNameChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelFirstNameOnAndroidDatabindingAddTextChangedListenerAftercomBrivenoAndroidDatabindingActivityConfirmUserBinding, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEditText, viewModelUserLastName);
            // Same wiring for the last-name field, forwarding edits to onLastNameChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelLastNameOnAndroidDatabindingAddTextChangedListenerAftercomBrivenoAndroidDatabindingActivityConfirmUserBinding, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelWelcomeMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactNumberEditText, viewModelUserContactNumber);
        }
    }
    // Listener Stub Implementations
    public static class LastNameWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ConfirmUserPresenter value;
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes all four arguments on unchanged; value is never null here, because
            // forViewModel returns no watcher for a null presenter.
            this.value.onLastNameChanged(arg0, arg1, arg2, arg3);
        }
        public LastNameWatcher forViewModel(ConfirmUserPresenter viewModel) {
            this.value = viewModel;
            // Returning null for a null presenter means the adapter attaches no watcher instead of
            // one that would dereference null.
            return this.value == null ? null : this;
        }
    }
    public static class FirstNameWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ConfirmUserPresenter value;
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onFirstNameChanged(arg0, arg1, arg2, arg3);
        }
        /**
         * Same as LastNameWatcher.forViewModel: stores the presenter and returns null when it is
         * null.
         */
        public FirstNameWatcher forViewModel(ConfirmUserPresenter viewModel) {
            this.value = viewModel;
            return this.value == null ? null : this;
        }
    }
    public static ActivityConfirmUserBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Checks that the root's tag matches this layout before building the binding; any other
        // view, including one with a null tag, throws a RuntimeException that reports the tag it
        // found.
        if (!"layout/activity_confirm_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityConfirmUserBinding(bindingComponent, view);
    }
}
