/*
 * Keeps the navigation drawer's header views in step with a NavDrawerViewModel. Five observable
 * fields of the model are registered under local ids 0 to 4. When one of them changes,
 * onFieldChange sets bit 1<<id in mDirtyFlags; setViewModel sets 0x20 and invalidateAll sets 0x40.
 * The next executeBindings takes the flags and re-reads and re-applies only the values whose masks
 * overlap them. Three strings go to the name, email and phone views, two ints to visibilities, and
 * two cached click-listener objects forward clicks to the model.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.viewmodel.NavDrawerViewModel;

@SuppressWarnings("unchecked")
public class FragmentNavigationDrawerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Only the two views without bound expressions need an id-to-slot entry here (slots 7 and 8).
     * Slots 1 to 6 are found through their own binding tags, which the constructor then clears.
     */
    private static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
    static {
        viewIdsMap.put(R.id.shefloginsection, 7);
        viewIdsMap.put(R.id.drawerList, 8);
    }
    // views
    @NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView profileImage;
    @NonNull
    public final android.widget.RelativeLayout loginSection;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView drawerList;
    @NonNull
    public final android.widget.ImageView avatarIcon;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView emailText;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    private final android.widget.TextView logoutButton;
    // variables
    private NavDrawerViewModel viewModel;
    // bit flags of the bindings waiting for a rebind
    private long mDirtyFlags = -1L;
    // listeners
    private DrawerItemClickListener drawerItemListener;
    /**
     * Both listener fields start null, are created on first need in executeBindings, and are then
     * reused; each rebind only swaps the model they call.
     */
    private DrawerHeaderClickListener drawerHeaderListener;

    /**
     * The 5 passed to super is the number of observable slots, matching local ids 0 to 4 used by
     * updateRegistration and onFieldChange.
     */
    public FragmentNavigationDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // There are 9 slots: the root at 0, the bound views at 1 to 6, and the plain views at 7
        // and 8 from viewIdsMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsMap);
        this.drawerList = (android.support.v7.widget.RecyclerView) bindings[8];
        this.avatarIcon = (android.widget.ImageView) bindings[1];
        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.avatarIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[4];
        this.emailText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[5];
        this.phoneText.setTag(null);
        this.logoutButton = (android.widget.TextView) bindings[6];
        this.logoutButton.setTag(null);
        this.loginSection = (android.widget.RelativeLayout) bindings[7];
        this.profileImage = (com.mikhaellopez.circularimageview.CircularImageView) bindings[2];
        this.profileImage.setTag(null);
        setRootTag(root);
        // Starts the first full bind with bit 0x40, which every mask in executeBindings contains.
        invalidateAll();
    }

    /**
     * Sets 0x40 by assignment, replacing any pending bits. Because every mask in executeBindings
     * contains 0x40, the next pass re-reads all five observables, the listeners and the avatar
     * URL.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set; executeBindings zeroes the flags at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 7 is the only one handled; any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((NavDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in the outer mask and in every per-value mask, so a new model, or null, makes
     * the next pass do three things: re-read every field, move the five registrations to the new
     * model's observables, and reset the listeners and avatar. notifyPropertyChanged(7) tells
     * observers of this binding that variable 7 changed, and requestRebind schedules
     * executeBindings.
     */
    public void setViewModel(@Nullable NavDrawerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    /**
     * Dispatches on the local id given to updateRegistration in executeBindings: 0 is
     * userEmailText, 1 userNameText, 2 contactNumberText, 3 drawerVisibility and 4
     * producerSectionVisibility. Returning true tells the base class that a rebind is needed; an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeEmail((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLogoutVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeProfileVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the observable's value as a whole changed; any other id is ignored and
     * reported as unhandled. The handler sets 0x1, and of the per-value masks only 0x61 contains
     * it, so just the userEmailText value is re-read into emailText.
     */
    private boolean onChangeName(ObservableField<String> NavDrawerViewModelUserNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in mask 0x62, which re-reads userNameText into nameText.
     */
    private boolean onChangeEmail(ObservableField<String> NavDrawerViewModelUserEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is matched only by mask 0x64, which re-reads contactNumberText into phoneText.
     */
    private boolean onChangePhone(ObservableField<String> NavDrawerViewModelContactNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is matched only by mask 0x68, which re-reads drawerVisibility into profileImage's
     * visibility.
     */
    private boolean onChangeLogoutVisibility(ObservableInt NavDrawerViewModelProducerSectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is matched only by mask 0x70, which re-reads producerSectionVisibility into
     * logoutButton's visibility.
     */
    private boolean onChangeProfileVisibility(ObservableInt NavDrawerViewModelDrawerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change arriving during the pass sets
     * new bits for the next one. Example: userNameText changes, so onFieldChange(1, …) sets 0x2.
     * Here 0x2 & 0x7f and 0x2 & 0x62 are nonzero, while 0x61, 0x64, 0x68, 0x70 and 0x60 all give
     * zero, so only nameText is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarUrl3 = null;
        // Reading the field into a local once means every branch in this pass works with the same
        // model.
        com.briveno.android.viewmodel.NavDrawerViewModel viewModel = this.viewModel;
        // read viewModel.userNameText.get()
        java.lang.String viewModelUserNameTextViewModel = null;
        // read viewModel.userNameText
        android.databinding.ObservableField<String> viewModelUserNameText = null;
        // read viewModel.userEmailText.get()
        java.lang.String viewModelUserEmailTextViewModel = null;
        // read viewModel.userEmailText
        android.databinding.ObservableField<String> viewModelUserEmailText = null;
        // read viewModel.contactNumberText.get()
        java.lang.String viewModelContactNumberTextViewModel = null;
        // read viewModel.contactNumberText
        android.databinding.ObservableField<String> viewModelContactNumberText = null;
        DrawerItemClickListener viewModelOnClickDrawerItemClickAndroidViewViewOnClickListener = null;
        DrawerHeaderClickListener viewModelOnClickDrawerHeaderClickAndroidViewViewOnClickListener = null;
        // read viewModel.producerSectionVisibility.get()
        int viewModelProducerSectionVisibilityViewModel = 0;
        // read viewModel.producerSectionVisibility
        android.databinding.ObservableInt viewModelProducerSectionVisibility = null;
        // read viewModel.drawerVisibility.get()
        int viewModelDrawerVisibilityViewModel = 0;
        // read viewModel.drawerVisibility
        android.databinding.ObservableInt viewModelDrawerVisibility = null;

        // 0x7f covers all seven bits. Each inner branch runs only when its own observable bit,
        // 0x20 (new model) or 0x40 (invalidate) is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.userEmailText
                    viewModelUserEmailText = viewModel != null ? viewModel.userEmailText : null;
                    // Points local id 0 at the current model's email observable, so its later
                    // changes reach onFieldChange as id 0.
                    updateRegistration(0, viewModelUserEmailText);


                    // read viewModel.userEmailText.get()
                    viewModelUserEmailTextViewModel = viewModelUserEmailText != null ? viewModelUserEmailText.get() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.userNameText
                    viewModelUserNameText = viewModel != null ? viewModel.userNameText : null;
                    updateRegistration(1, viewModelUserNameText);


                    // read viewModel.userNameText.get()
                    viewModelUserNameTextViewModel = viewModelUserNameText != null ? viewModelUserNameText.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.contactNumberText
                    viewModelContactNumberText = viewModel != null ? viewModel.contactNumberText : null;
                    updateRegistration(2, viewModelContactNumberText);


                    // read viewModel.contactNumberText.get()
                    viewModelContactNumberTextViewModel = viewModelContactNumberText != null ? viewModelContactNumberText.get() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.drawerVisibility
                    viewModelDrawerVisibility = viewModel != null ? viewModel.drawerVisibility : null;
                    updateRegistration(3, viewModelDrawerVisibility);


                    // read viewModel.drawerVisibility.get()
                    viewModelDrawerVisibilityViewModel = viewModelDrawerVisibility != null ? viewModelDrawerVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.producerSectionVisibility
                    viewModelProducerSectionVisibility = viewModel != null ? viewModel.producerSectionVisibility : null;
                    updateRegistration(4, viewModelProducerSectionVisibility);


                    // read viewModel.producerSectionVisibility.get()
                    viewModelProducerSectionVisibilityViewModel = viewModelProducerSectionVisibility != null ? viewModelProducerSectionVisibility.get() : 0;
            }
        }
        // Needs both a model or invalidate bit and a non-null model. With a null model the two
        // listener locals and the avatar URL stay null.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                // listener calling viewModel.onHeaderClick
                viewModelOnClickDrawerItemClickAndroidViewViewOnClickListener = (((drawerItemListener == null) ? (drawerItemListener = new DrawerItemClickListener()) : drawerItemListener).setViewModel(viewModel));

                // listener calling viewModel.onBecomePinChefClick
                viewModelOnClickDrawerHeaderClickAndroidViewViewOnClickListener = (((drawerHeaderListener == null) ? (drawerHeaderListener = new DrawerHeaderClickListener()) : drawerHeaderListener).setViewModel(viewModel));

                // read viewModel.getAvatarUrl3()
                viewModelAvatarUrl3 = viewModel.getAvatarUrl3();
        }
        // This runs even with a null model, in which case the click listeners are set to null,
        // removing click handling, and loadImageUrl receives a null URL.
        if ((dirtyFlags & 0x60L) != 0) {

            // avatarIcon and profileImage share one listener instance that calls onHeaderClick;
            // logoutButton gets the one that calls onBecomePinChefClick.
            this.avatarIcon.setOnClickListener(viewModelOnClickDrawerItemClickAndroidViewViewOnClickListener);
            this.logoutButton.setOnClickListener(viewModelOnClickDrawerHeaderClickAndroidViewViewOnClickListener);
            this.profileImage.setOnClickListener(viewModelOnClickDrawerItemClickAndroidViewViewOnClickListener);
            com.briveno.android.viewmodel.SplashPresenter.loadImageUrl(this.profileImage, viewModelAvatarUrl3);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserNameTextViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelUserEmailTextViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelContactNumberTextViewModel);
        }
        // The int goes straight to setVisibility. With a null model or observable it is 0, which
        // is View.VISIBLE.
        if ((dirtyFlags & 0x70L) != 0) {

            this.logoutButton.setVisibility(viewModelProducerSectionVisibilityViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.profileImage.setVisibility(viewModelDrawerVisibilityViewModel);
        }
    }
    // Listener Stub Implementations
    public static class DrawerItemClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; executeBindings sets it only with a non-null
         * model.
         */
        private com.briveno.android.viewmodel.NavDrawerViewModel value;
        /**
         * Returns null for a null model so that no listener gets attached; otherwise returns this,
         * so the result can go straight to setOnClickListener.
         */
        public DrawerItemClickListener setViewModel(com.briveno.android.viewmodel.NavDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to onHeaderClick. value is non-null here whenever this
         * instance was attached, since setViewModel returns the instance only in that case.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHeaderClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as DrawerItemClickListener, but forwards clicks to
     * onBecomePinChefClick.
     */
    public static class DrawerHeaderClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.NavDrawerViewModel value;
        public DrawerHeaderClickListener setViewModel(com.briveno.android.viewmodel.NavDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBecomePinChefClick(arg0); 
        }
    }

    /**
     * Rejects any view whose tag is not this layout's tag, including a null tag, with a
     * RuntimeException.
     */
    @NonNull
    public static FragmentNavigationDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_navigation_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNavigationDrawerBinding(component, view);
    }
}
