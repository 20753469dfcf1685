/*
 * Draws an announcement card from an AnnouncementViewModel: background colour, title and body
 * sharing a foreground colour, an icon loaded from a URL, two visibilities, and a click action on
 * two layouts. setViewModel registers the model at observable slot 0 and sets bit 0x1. A field-0
 * change notification does the same, and invalidateAll sets 0x2. executeBindings reads the model
 * and its announcement, repoints one reusable MenuDividerClickHandler at the current model, and
 * writes every view together. The background layout follows textVisibility, while the container
 * and icon follow imageVisibility.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.ui.RoundedLinearLayout;
import com.briveno.android.viewmodel.AnnouncementViewModel;
import com.briveno.android.viewmodel.SplashPresenter;

public class MenuDividerViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all six views are reached through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    private final RoundedLinearLayout backgroundLayout;
    private final TextView bodyText;
    private final RoundedLinearLayout container;
    private final ImageView iconView;
    public final TextView titleText;
    // variables
    private AnnouncementViewModel mViewModel;
    /**
     * All bits set at the start, so a rebind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private MenuDividerClickHandler mViewModelOnActionClickAndroidViewViewOnClickListener;

    public MenuDividerViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, used by updateRegistration(0, ...) in setViewModel.
        super(bindingComponent, root, 1);
        // Six slots: the root at 0, then the background layout, title, body, container and icon at
        // 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLayout = (RoundedLinearLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.bodyText = (TextView) bindings[3];
        this.bodyText.setTag(null);
        this.container = (RoundedLinearLayout) bindings[4];
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh. Bit 0x2, like 0x1, falls within the 0x3 mask executeBindings
                // tests.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is handled. Any other id returns false.
        if (17 == variableId) {
            setViewModel((AnnouncementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AnnouncementViewModel ViewModel) {
        // Slot 0 now observes the new model instead of whatever it observed before, so the new
        // model's change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Returns whatever setViewModel last stored, null before the first call.
     */
    public AnnouncementViewModel getMenuDividerViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so it is the only case.
            case 0 :
                return onChangeMenuDividerViewModel((AnnouncementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuDividerViewModel(AnnouncementViewModel MenuDividerViewModel, int fieldId) {
        // Only field id 0 dirties the card. Other field ids return false without scheduling work.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means updates that arrive during the view writes raise new
            // bits rather than vanish.
            mDirtyFlags = 0;
        }
        // Field References
        int MenuDividerViewModelBackgroundColor = 0;
        int MenuDividerViewModelImageVisibility = 0;
        MenuDividerClickHandler mViewModelOnActionClickAndroidViewViewOnClickListenerValueNewMenuDividerClickHandlerWithViewModelMViewModel = null;
        com.briveno.android.model.AnnouncementVM MenuDividerViewModelAnnouncement = null;
        String MenuDividerViewModelImageUrlOrEmpty = null;
        String MenuDividerViewModelAnnouncementBody = null;
        AnnouncementViewModel MenuDividerViewModel = mViewModel;
        int MenuDividerViewModelTextVisibility = 0;
        String MenuDividerViewModelAnnouncementTitle = null;
        int MenuDividerViewModelForegroundColor = 0;

        // A Batch of Data	 From Field And Static Field And Methods.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, colours and visibilities stay 0 and strings stay null.
                // Visibility 0 equals View.VISIBLE, and colour 0 is fully transparent.
                if (MenuDividerViewModel != null) {
                    // read MenuDividerViewModel.backgroundColor
                    MenuDividerViewModelBackgroundColor = MenuDividerViewModel.getBackgroundColor();
                    // read MenuDividerViewModel.imageVisibility
                    MenuDividerViewModelImageVisibility = MenuDividerViewModel.getImageVisibility();
                    // read MenuDividerViewModel.announcement
                    MenuDividerViewModelAnnouncement = MenuDividerViewModel.announcement;
                    // read MenuDividerViewModel.imageUrlOrEmpty
                    MenuDividerViewModelImageUrlOrEmpty = MenuDividerViewModel.getImageUrlOrEmpty();
                    // read MenuDividerViewModel.textVisibility
                    MenuDividerViewModelTextVisibility = MenuDividerViewModel.getTextVisibility();
                    // read MenuDividerViewModel.foregroundColor
                    MenuDividerViewModelForegroundColor = MenuDividerViewModel.getForegroundColor();
                }

                // Repeats the outer mask test, so the handler is refreshed on every pass that
                // binds anything.
                if ((dirtyFlags & 0x3L) != 0) {
                        if (mViewModelOnActionClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnActionClickAndroidViewViewOnClickListener = new MenuDividerClickHandler();
                        }
                        // withViewModel yields null for a null model, so both click listeners are
                        // then set to null instead of to a handler with nothing to call.
                        mViewModelOnActionClickAndroidViewViewOnClickListenerValueNewMenuDividerClickHandlerWithViewModelMViewModel = mViewModelOnActionClickAndroidViewViewOnClickListener.withViewModel(MenuDividerViewModel);
                }

                // The announcement can be null on a non-null model. Title and body then stay null.
                if (MenuDividerViewModelAnnouncement != null) {
                    // read MenuDividerViewModel.announcement.body
                    MenuDividerViewModelAnnouncementBody = MenuDividerViewModelAnnouncement.getBody();
                    // read MenuDividerViewModel.announcement.title
                    MenuDividerViewModelAnnouncementTitle = MenuDividerViewModelAnnouncement.getTitle();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // set MenuDividerViewModel.backgroundColor
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundLayout, android.databinding.adapters.Converters.convertColorToDrawable(MenuDividerViewModelBackgroundColor));
            // set MenuDividerViewModel::onActionClick
            this.backgroundLayout.setOnClickListener(mViewModelOnActionClickAndroidViewViewOnClickListenerValueNewMenuDividerClickHandlerWithViewModelMViewModel);
            // set MenuDividerViewModel.textVisibility
            this.backgroundLayout.setVisibility(MenuDividerViewModelTextVisibility);
            // set MenuDividerViewModel.announcement.body
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, MenuDividerViewModelAnnouncementBody);
            // set MenuDividerViewModel.foregroundColor
            this.bodyText.setTextColor(MenuDividerViewModelForegroundColor);
            // set MenuDividerViewModel::onActionClick
            this.container.setOnClickListener(mViewModelOnActionClickAndroidViewViewOnClickListenerValueNewMenuDividerClickHandlerWithViewModelMViewModel);
            // set MenuDividerViewModel.imageVisibility
            this.container.setVisibility(MenuDividerViewModelImageVisibility);
            // set MenuDividerViewModel.imageUrlOrEmpty
            SplashPresenter.loadImageUrl(this.iconView, MenuDividerViewModelImageUrlOrEmpty);
            // set MenuDividerViewModel.imageVisibility
            this.iconView.setVisibility(MenuDividerViewModelImageVisibility);
            // set MenuDividerViewModel.announcement.title
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, MenuDividerViewModelAnnouncementTitle);
            // set MenuDividerViewModel.foregroundColor
            this.titleText.setTextColor(MenuDividerViewModelForegroundColor);
        }
        // batch finished
    }
    // Listener Stub Implementations
    public static class MenuDividerClickHandler implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced each time executeBindings calls
         * withViewModel.
         */
        private AnnouncementViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value being non-null. While this handler is attached as a listener that
            // holds, because withViewModel hands out this only for a non-null model.
            this.value.onActionClick(arg0);
        }
        public MenuDividerClickHandler withViewModel(AnnouncementViewModel value) {
            this.value = value;
            // Returning null for a null model is what clears the listeners in executeBindings.
            return value == null ? null : this;
        }
    }
    public static MenuDividerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag raises a RuntimeException showing the tag found.
        if (!"layout/menu_divider_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuDividerViewBinding(bindingComponent, view);
    }
}
