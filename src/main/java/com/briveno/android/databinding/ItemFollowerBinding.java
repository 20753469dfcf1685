/*
 * Loads the avatar URL of a FollowerItemViewModel into the row's image view through
 * SplashPresenter.loadImageUrl. Unlike the unobserved binders, setItemFollowerViewModel registers
 * the view model in observed slot 0. As a result, a whole-object change notification sets bit 0x1
 * and schedules a rebind without the setter being called again. executeBindings reads the URL only
 * when bit 0x1 or 0x2 is set, and passes null when no view model is bound.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briveno.android.viewmodel.FollowerItemViewModel;

/**
 * Binds an item_follower row to a FollowerItemViewModel. The view model is observed, so its
 * notifyChange (from setFollower) reloads the avatar.
 */
public class ItemFollowerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    private final ImageView mboundView1;
    private FollowerItemViewModel itemFollowerViewModel;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2 before the
     * first rebind.
     */
    private long mDirtyFlags = -1;

    public ItemFollowerBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the view model registered in setItemFollowerViewModel.
        super(bindingComponent, root, 1);
        // Two slots, the root at 0 and the image at 1, both located by binding tags, which are
        // then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 selects the view model; anything else is reported as not set.
        if (10 == variableId) {
            setItemFollowerViewModel((FollowerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemFollowerViewModel(FollowerItemViewModel ItemFollowerViewModel) {
        // Moves the change listener from any previously bound view model to this one; passing null
        // only unregisters.
        updateRegistration(0, ItemFollowerViewModel);
        this.itemFollowerViewModel = ItemFollowerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises property 10 on this binding before scheduling the rebind that reloads the avatar.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public FollowerItemViewModel getItemFollowerViewModel() {
        return itemFollowerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemFollowerViewModel((FollowerItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemFollowerViewModel(FollowerItemViewModel ItemFollowerViewModel, int fieldId) {
        // Field id 0 is a change to the whole object; a change to one named property returns false
        // and marks nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemFollowerViewModelAvatarUrl = null;
        FollowerItemViewModel itemFollowerViewModel = this.itemFollowerViewModel;

        // Both tests use the same 0x3 mask, so the URL is read and applied on every pending rebind
        // of this binding.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemFollowerViewModel != null) {
                // read itemFollowerViewModel.avatarUrl
                itemFollowerViewModelAvatarUrl = itemFollowerViewModel.getAvatarUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model the URL stays null, and null is still handed to the loader.
            com.briveno.android.viewmodel.SplashPresenter.loadImageUrl(this.mboundView1, itemFollowerViewModelAvatarUrl);
        }
    }

    public static ItemFollowerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not carrying the item_follower marker tag, throwing with the tag it
        // found.
        if (!"layout/item_follower_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFollowerBinding(bindingComponent, view);
    }
}
