/*
 * Exposes an item_inbox row's root and six id-mapped child views as public fields and computes
 * nothing itself. Its rebind cycle only sets bit 0x1 in invalidateAll and clears it in
 * executeBindings.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.R;

/**
 * Binding for item_inbox. It has no variables; the caller fills every view from its Message.
 */
public class ItemInboxBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot, 1 through 6, in the array mapBindings fills; slot 0 is
     * the root, found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final ImageView userImage;
    public final TextView nameText;
    public final TextView orderText;
    public final TextView timeText;
    public final TextView msgText;
    public final TextView statusText;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.order_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.msg_text, 5);
        sViewsWithIds.put(R.id.status_text, 6);
    }

    public ItemInboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the id-mapped children keep whatever tag they
        // have.
        this.rootLayout.setTag(null);
        this.userImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.orderText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
        this.msgText = (TextView) bindings[5];
        this.statusText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reports success for any id while keeping nothing, as there are no variables.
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
            // Clearing the flag is the whole rebind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static ItemInboxBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and is rejected here.
        if (!"layout/item_inbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInboxBinding(bindingComponent, view);
    }
}
