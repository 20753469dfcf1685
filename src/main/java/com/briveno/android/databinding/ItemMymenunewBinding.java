/*
 * Binds one row of a cook's menu list to a MenuItemViewModel2. The row shows an image, several
 * texts, seven color-coded labels, a toggle and several status icons, and six click targets route
 * back to view-model methods. Six observable slots are tracked: slot 3 holds the view model
 * itself, and slots 0, 1, 2, 4 and 5 hold visibility and state observables it returns, each change
 * setting one bit of dirtyFlags. executeBindings snapshots the flags, reads only the values whose
 * bits are set, re-registers those observables and writes only the matching views. Bit 0x40 comes
 * only from invalidateAll or the all-ones start, and it forces every group, including listener
 * attachment.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.briveno.android.R;
import com.briveno.android.viewmodel.MenuItemViewModel2;
import com.briveno.android.viewmodel.SplashPresenter;

public class ItemMymenunewBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The current view model. Click handling and bindings read it each time and skip their work
     * when it is null.
     */
    private MenuItemViewModel2 itemMyMenu;

    /**
     * Bit map: 0x1 activatedVisibility, 0x2 pendingVisibility, 0x4 activeState, 0x8 the view
     * model, 0x10 blockedVisibility, 0x20 createdVisibility, 0x40 full refresh. 0x7f covers all
     * seven.
     */
    private long dirtyFlags = -1L;
    public final CardView cardView;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageView thirdIcon;
    public final ImageView itemImage;
    private final TextView secondColorLabel;
    private final TextView thirdColorLabel;
    private final TextView fourthColorLabel;
    private final TextView fifthColorLabel;
    private final TextView sixthColorLabel;
    private final TextView seventhColorLabel;
    private final ImageView badgeIcon;
    private final TextView timeRangeText;
    private final TextView firstColorLabel;
    public final Button actionButton;
    public final ToggleButton availabilityToggle;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView unitText;
    public final TextView extraText;
    public final LinearLayout contentLayout;
    /**
     * One listener per clickable view, each carrying the source id that _internalCallbackOnClick
     * switches on.
     */
    private final View.OnClickListener actionButtonListener;
    private final View.OnClickListener badgeIconListener;
    private final View.OnClickListener secondButtonListener;
    private final View.OnClickListener toggleListener;
    private final View.OnClickListener firstButtonListener;
    private final View.OnClickListener thirdIconListener;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Only contentLayout (slot 20) is looked up by id. Slots 1 to 19 come from binding tags,
        // which is why those views have their tags cleared after mapping and contentLayout does
        // not.
        sViewsWithIds.put(R.id.view, 20);
    }
    
    public ItemMymenunewBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots that updateRegistration and onFieldChange use,
        // numbered 0 to 5.
        super(bindingComponent, root, 6);
        // 21 slots: the root card at 0, the tagged views at 1 to 19, and contentLayout at 20.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstButton = (ImageButton) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (ImageButton) bindings[5];
        this.secondButton.setTag(null);
        this.thirdIcon = (ImageView) bindings[19];
        this.thirdIcon.setTag(null);
        this.itemImage = (ImageView) bindings[1];
        this.itemImage.setTag(null);
        this.secondColorLabel = (TextView) bindings[10];
        this.secondColorLabel.setTag(null);
        this.thirdColorLabel = (TextView) bindings[11];
        this.thirdColorLabel.setTag(null);
        this.fourthColorLabel = (TextView) bindings[12];
        this.fourthColorLabel.setTag(null);
        this.fifthColorLabel = (TextView) bindings[13];
        this.fifthColorLabel.setTag(null);
        this.sixthColorLabel = (TextView) bindings[14];
        this.sixthColorLabel.setTag(null);
        this.seventhColorLabel = (TextView) bindings[15];
        this.seventhColorLabel.setTag(null);
        this.badgeIcon = (ImageView) bindings[18];
        this.badgeIcon.setTag(null);
        this.timeRangeText = (TextView) bindings[8];
        this.timeRangeText.setTag(null);
        this.firstColorLabel = (TextView) bindings[9];
        this.firstColorLabel.setTag(null);
        this.actionButton = (Button) bindings[17];
        this.actionButton.setTag(null);
        this.availabilityToggle = (ToggleButton) bindings[16];
        this.availabilityToggle.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.unitText = (TextView) bindings[7];
        this.unitText.setTag(null);
        this.extraText = (TextView) bindings[3];
        this.extraText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[20];
        setRootTag(root);
        // listeners
        actionButtonListener = new OnClickListener(this, 3);
        badgeIconListener = new OnClickListener(this, 5);
        secondButtonListener = new OnClickListener(this, 4);
        toggleListener = new OnClickListener(this, 2);
        firstButtonListener = new OnClickListener(this, 1);
        thirdIconListener = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces the flags rather than ORing into them. 0x40 alone is enough,
                    // because every view group's mask includes it, for example 0x48 and 0x49.
                    this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is handled, matching the id setItemMyMenu reports. Other ids return false.
        if (14 == variableId) {
            setItemMyMenu((MenuItemViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemMyMenu(MenuItemViewModel2 ItemMyMenu) {
        // Registers the new model in slot 3, replacing that slot's previous registration, so the
        // model's own change notifications set 0x8.
        updateRegistration(3, ItemMyMenu);
        this.itemMyMenu = ItemMyMenu;
        synchronized (this) {
            // 0x8 appears in every data mask (0x48, 0x49, 0x4a, 0x4c, 0x58, 0x68), so a new model
            // refreshes all bound views but does not reattach the listeners.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public MenuItemViewModel2 getItemMyMenu() {
        return itemMyMenu;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot the observable was registered in. Each handler sets its slot's bit
        // and returns true, and a slot outside 0 to 5 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMyMenuQuantity((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemMyMenuStock((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemMyMenuAvailable((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemMyMenu((com.briveno.android.viewmodel.MenuItemViewModel2) object, fieldId);
            case 4 :
                return onChangeItemMyMenuBadge((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemMyMenuFlag((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMyMenuQuantity(android.databinding.ObservableInt ItemMyMenuQuantity, int fieldId) {
        // Only a notification carrying field id 0 counts; any other id returns false and leaves
        // the flags unchanged. The same rule holds in each handler below.
        if (fieldId == 0) {
            synchronized (this) {
                    // Slot 0 is registered on activatedVisibility in executeBindings, so this bit
                    // drives the 0x49 group.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMyMenuStock(android.databinding.ObservableInt ItemMyMenuStock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Slot 1 holds pendingVisibility, which feeds the 0x4a group.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMyMenuAvailable(android.databinding.ObservableBoolean ItemMyMenuAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Slot 2 holds activeState, which feeds the 0x4c group.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMyMenu(com.briveno.android.viewmodel.MenuItemViewModel2 ItemMyMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Slot 3 is the view model itself, and its bit is part of every data group.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMyMenuBadge(android.databinding.ObservableInt ItemMyMenuBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Slot 4 holds blockedVisibility, which feeds the 0x58 group.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMyMenuFlag(android.databinding.ObservableInt ItemMyMenuFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Slot 5 holds createdVisibility, which feeds the 0x68 group.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while the views are being
        // written sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals keep their defaults when the model or an observable is null: null texts and
        // URL, 0 for colors and visibilities, and false for the toggle.
        ObservableInt itemMyMenuActivatedVisibility = null;
        ObservableInt itemMyMenuPendingVisibility = null;
        ObservableBoolean itemMyMenuActiveState = null;
        ObservableInt itemMyMenuBlockedVisibility = null;
        ObservableInt itemMyMenuCreatedVisibility = null;
        int itemMyMenuActivatedVisibilityGet = 0;
        int itemMyMenuPendingVisibilityGet = 0;
        boolean itemMyMenuActiveStateGet = false;
        int itemMyMenuBlockedVisibilityGet = 0;
        int itemMyMenuCreatedVisibilityGet = 0;
        String itemMyMenuPriceText = null;
        String itemMyMenuQuantityLabel = null;
        String itemMyMenuName = null;
        String itemMyMenuAvailableTimeRange = null;
        String itemMyMenuFirstImageUrl = null;
        String itemMyMenuLabel = null;
        int itemMyMenuFirstLabelColor = 0;
        int itemMyMenuSecondLabelColor = 0;
        int itemMyMenuThirdLabelColor = 0;
        int itemMyMenuFourthLabelColor = 0;
        int itemMyMenuFifthLabelColor = 0;
        int itemMyMenuSixthLabelColor = 0;
        int itemMyMenuSeventhLabelColor = 0;
        MenuItemViewModel2 itemMyMenu = this.itemMyMenu;

        // Skips every read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x48 covers a new model or a full refresh. These plain getters are not observed, so
            // their values change on screen only through those two bits.
            if ((dirtyFlags & 0x48L) != 0) {
                    if (itemMyMenu != null) {
                        itemMyMenuFourthLabelColor = itemMyMenu.getThursdayColor();
                        itemMyMenuSixthLabelColor = itemMyMenu.getSaturdayColor();
                        itemMyMenuThirdLabelColor = itemMyMenu.getWednesdayColor();
                        // read itemMyMenu.availableTimeRange
                        itemMyMenuAvailableTimeRange = itemMyMenu.getAvailableTimeRange();
                        // read itemMyMenu.label
                        itemMyMenuLabel = itemMyMenu.getLabel();
                        itemMyMenuSeventhLabelColor = itemMyMenu.getSundayColor();
                        // read itemMyMenu.firstImageUrl
                        itemMyMenuFirstImageUrl = itemMyMenu.getFirstImageUrl();
                        itemMyMenuSecondLabelColor = itemMyMenu.getTuesdayColor();
                        itemMyMenuFifthLabelColor = itemMyMenu.getFridayColor();
                        // read itemMyMenu.quantityLabel
                        itemMyMenuQuantityLabel = itemMyMenu.getQuantityLabel();
                        // read itemMyMenu.name
                        itemMyMenuName = itemMyMenu.getName();
                        itemMyMenuFirstLabelColor = itemMyMenu.getMondayColor();
                        itemMyMenuPriceText = itemMyMenu.getPriceText();
                    }
            }
            // 0x49 adds bit 0x1, so a change inside activatedVisibility rereads just this value.
            // For example, flags of 0x1 pass this test and fail 0x48, so only the toggle's
            // visibility is rewritten.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (itemMyMenu != null) {
                        // read itemMyMenu.activatedVisibility
                        itemMyMenuActivatedVisibility = itemMyMenu.getActivatedVisibility();
                    }
                    // This runs even when the observable is null, so slot 0 tracks whatever the
                    // current model returns, or nothing.
                    updateRegistration(0, itemMyMenuActivatedVisibility);

                if (itemMyMenuActivatedVisibility != null) {
                    // read itemMyMenu.activatedVisibility.get()
                    itemMyMenuActivatedVisibilityGet = itemMyMenuActivatedVisibility.get();
                }
            }
            // Same pattern for slot 1, driven by bit 0x2.
            if ((dirtyFlags & 0x4aL) != 0) {
                    if (itemMyMenu != null) {
                        // read itemMyMenu.pendingVisibility
                        itemMyMenuPendingVisibility = itemMyMenu.getPendingVisibility();
                    }
                    updateRegistration(1, itemMyMenuPendingVisibility);

                if (itemMyMenuPendingVisibility != null) {
                    // read itemMyMenu.pendingVisibility.get()
                    itemMyMenuPendingVisibilityGet = itemMyMenuPendingVisibility.get();
                }
            }
            // Slot 2 with bit 0x4. A null activeState leaves the toggle value at false.
            if ((dirtyFlags & 0x4cL) != 0) {
                    if (itemMyMenu != null) {
                        // read itemMyMenu.activeState
                        itemMyMenuActiveState = itemMyMenu.getActiveState();
                    }
                    updateRegistration(2, itemMyMenuActiveState);

                if (itemMyMenuActiveState != null) {
                    // read itemMyMenu.activeState.get()
                    itemMyMenuActiveStateGet = itemMyMenuActiveState.get();
                }
            }
            // Slot 4 with bit 0x10.
            if ((dirtyFlags & 0x58L) != 0) {
                    if (itemMyMenu != null) {
                        // read itemMyMenu.blockedVisibility
                        itemMyMenuBlockedVisibility = itemMyMenu.getBlockedVisibility();
                    }
                    updateRegistration(4, itemMyMenuBlockedVisibility);

                if (itemMyMenuBlockedVisibility != null) {
                    // read itemMyMenu.blockedVisibility.get()
                    itemMyMenuBlockedVisibilityGet = itemMyMenuBlockedVisibility.get();
                }
            }
            // Slot 5 with bit 0x20.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (itemMyMenu != null) {
                        // read itemMyMenu.createdVisibility
                        itemMyMenuCreatedVisibility = itemMyMenu.getCreatedVisibility();
                    }
                    updateRegistration(5, itemMyMenuCreatedVisibility);

                if (itemMyMenuCreatedVisibility != null) {
                    // read itemMyMenu.createdVisibility.get()
                    itemMyMenuCreatedVisibilityGet = itemMyMenuCreatedVisibility.get();
                }
            }
        }
        // Listeners are attached only on a full refresh. A model change (0x8) does not reattach
        // them; instead the callback reads the current model at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstButton.setOnClickListener(firstButtonListener);
            this.secondButton.setOnClickListener(secondButtonListener);
            this.thirdIcon.setOnClickListener(thirdIconListener);
            this.badgeIcon.setOnClickListener(badgeIconListener);
            this.actionButton.setOnClickListener(actionButtonListener);
            this.availabilityToggle.setOnClickListener(toggleListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // thirdIcon's visibility comes from blockedVisibility. With no model, the default 0 is
            // passed.
            this.thirdIcon.setVisibility(itemMyMenuBlockedVisibilityGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The image, time range, texts and seven label colors are all rewritten together from
            // the 0x48 reads. The colors come from the Monday through Sunday getters in
            // first-to-seventh order, nameText shows getLabel and dateText shows getName.
            SplashPresenter.loadImageUrl(this.itemImage, itemMyMenuFirstImageUrl);
            this.secondColorLabel.setTextColor(itemMyMenuSecondLabelColor);
            this.thirdColorLabel.setTextColor(itemMyMenuThirdLabelColor);
            this.fourthColorLabel.setTextColor(itemMyMenuFourthLabelColor);
            this.fifthColorLabel.setTextColor(itemMyMenuFifthLabelColor);
            this.sixthColorLabel.setTextColor(itemMyMenuSixthLabelColor);
            this.seventhColorLabel.setTextColor(itemMyMenuSeventhLabelColor);
            TextViewBindingAdapter.setText(this.timeRangeText, itemMyMenuAvailableTimeRange);
            this.firstColorLabel.setTextColor(itemMyMenuFirstLabelColor);
            TextViewBindingAdapter.setText(this.nameText, itemMyMenuLabel);
            TextViewBindingAdapter.setText(this.dateText, itemMyMenuName);
            TextViewBindingAdapter.setText(this.unitText, itemMyMenuQuantityLabel);
            TextViewBindingAdapter.setText(this.extraText, itemMyMenuPriceText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // badgeIcon's visibility follows createdVisibility.
            this.badgeIcon.setVisibility(itemMyMenuCreatedVisibilityGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // actionButton's visibility follows pendingVisibility.
            this.actionButton.setVisibility(itemMyMenuPendingVisibilityGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // The toggle's checked state follows activeState, while its visibility below follows
            // activatedVisibility, so each can change without the other.
            CompoundButtonBindingAdapter.setChecked(this.availabilityToggle, itemMyMenuActiveStateGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.availabilityToggle.setVisibility(itemMyMenuActivatedVisibilityGet);
        }
    }

    /**
     * Dispatches by source id: 1 firstButton to onEditClick, 2 availabilityToggle to
     * onToggleStatus, 3 actionButton to onPublishClick, 4 secondButton to onDeleteClick, 5
     * badgeIcon to onPendingClick, 6 thirdIcon to onBlockedClick. Each case reads the field once
     * into a local and ignores the click when no model is set, and any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                MenuItemViewModel2 itemMyMenu = this.itemMyMenu;
                if (itemMyMenu != null) {
                    itemMyMenu.onEditClick(view);
                }
                break;
            }
            case 2: {
                MenuItemViewModel2 itemMyMenu = this.itemMyMenu;
                if (itemMyMenu != null) {
                    itemMyMenu.onToggleStatus(view);
                }
                break;
            }
            case 3: {
                MenuItemViewModel2 itemMyMenu = this.itemMyMenu;
                if (itemMyMenu != null) {
                    itemMyMenu.onPublishClick(view);
                }
                break;
            }
            case 4: {
                MenuItemViewModel2 itemMyMenu = this.itemMyMenu;
                if (itemMyMenu != null) {
                    itemMyMenu.onDeleteClick(view);
                }
                break;
            }
            case 5: {
                MenuItemViewModel2 itemMyMenu = this.itemMyMenu;
                if (itemMyMenu != null) {
                    itemMyMenu.onPendingClick(view);
                }
                break;
            }
            case 6: {
                MenuItemViewModel2 itemMyMenu = this.itemMyMenu;
                if (itemMyMenu != null) {
                    itemMyMenu.onBlockedClick(view);
                }
                break;
            }
            default:
                break;
        }
    }

    public static ItemMymenunewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the item_mymenunew layout tag raises RuntimeException naming the tag
        // found.
        if (!"layout/item_mymenunew_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMymenunewBinding(bindingComponent, view);
    }
}
