/*
 * Wraps an inflated item_notification view tree and exposes its root, two text views, an image
 * container and an image as public fields for the caller to fill. The constructor maps the tree
 * once through mapBindings and marks the binding dirty. There are no variables or expressions, so
 * executeBindings only clears that flag and setVariable returns true for any id.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.R;

/**
 * Binding for item_notification. It has no variables; the caller fills every view from its
 * Notification.
 */
public class ItemNotificationBinder extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout itemLayout;
    public final TextView titleText;
    public final TextView bodyText;
    public final FrameLayout imageLayout;
    public final ImageView notificationImage;
    private long mDirtyFlags = -1;

    static {
        // Each id is found in the tree and stored at the given index of the bindings array; index
        // 0 is the root, so these four fill indexes 1 to 4.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.body_text, 2);
        sViewsWithIds.put(R.id.image_layout, 3);
        sViewsWithIds.put(R.id.notification_image, 4);
    }

    public ItemNotificationBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 sizes the bindings array for the root plus the four mapped views; the 0
        // passed to super means nothing is observed.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.bodyText = (TextView) bindings[2];
        this.imageLayout = (FrameLayout) bindings[3];
        this.notificationImage = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used here; hasPendingBindings reports true from now until
            // executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemNotificationBinder bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, null included,
        // throws.
        if (!"layout/item_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationBinder(bindingComponent, view);
    }
}
