/*
 * Binds a notifications layout that has no data variables and no observables; it only looks up its
 * views once and exposes them as public fields. The dirty-flag methods still implement the
 * ViewDataBinding contract with a single full-rebind bit, which executeBindings clears without
 * touching any view.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;

public class NotificationsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBarLayout;
    public final ImageView backButton;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView searchText;
    public final RelativeLayout emptyView;
    public final ImageView imageView;
    public final RecyclerView notificationList;
    public final Toolbar toolbar;
    public final ImageView toolbarLogo;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to bit 1.
     */
    private long dirtyFlags = -1L;

    public NotificationsBinding(DataBindingComponent component, View view) {
        // Zero observable slots, which is why onFieldChange returns false for every call.
        super(component, view, 0);
        // Eleven slots: the root at 0 and ten views found through the ids in sViewsWithIds.
        Object[] objects = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout)objects[2];
        this.backButton = (ImageView)objects[4];
        this.coordinatorLayout = (CoordinatorLayout)objects[1];
        this.searchText = (TextView)objects[10];
        this.emptyView = (RelativeLayout)objects[8];
        this.imageView = (ImageView)objects[9];
        this.rootLayout = (LinearLayout)objects[0];
        this.rootLayout.setTag((Object)null);
        this.notificationList = (RecyclerView)objects[7];
        this.toolbar = (Toolbar)objects[3];
        this.toolbarLogo = (ImageView)objects[5];
        this.titleText = (TextView)objects[6];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag used. hasPendingBindings reports true until executeBindings
            // clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound expressions; only the pending flags are cleared.
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static NotificationsBinding bind(View view, DataBindingComponent component) {
        // Rejects with a RuntimeException any root whose tag is not this layout's tag, including
        // an untagged view.
        if(!"layout/activity_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new NotificationsBinding(component, view);
        }
    }

    static {
        // Each id maps to a slot in the array from mapBindings. The constructor casts by these
        // slot numbers, so the two must change together.
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar2, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.toolbar_logo, 5);
        sViewsWithIds.put(R.id.txt_title1, 6);
        sViewsWithIds.put(R.id.notification_list, 7);
        sViewsWithIds.put(R.id.emptyview, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.editText2, 10);
    }
}
