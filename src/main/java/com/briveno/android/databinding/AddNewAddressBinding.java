/*
 * Gives typed access to the views of the activity_add_new_address layout and hooks them into the
 * data-binding lifecycle without binding any expressions. The constructor resolves every view once
 * through mapBindings, and then invalidateAll schedules a pass. executeBindings only clears the
 * dirty flag, so this binding never changes a view itself. Callers normally get an instance
 * through the static bind, which checks the root view's layout tag first.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.briveno.android.R;

public class AddNewAddressBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, which
     * mapBindings finds by its binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backButton;
    public final LinearLayout displayLocationView;
    public final ImageView icon;
    public final TextView locationText;
    public final MapView mapView;
    public final ImageView placeSearch;
    public final RelativeLayout relativeLayout;
    public final TextView saveLocationText;
    public final TextView titleView;
    public final Toolbar toolbar;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1 and the first pass clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.textView69, 3);
        sViewsWithIds.put(R.id.placesearch, 4);
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.rl, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.displaylocationview, 8);
        sViewsWithIds.put(R.id.location, 9);
        sViewsWithIds.put(R.id.txt_save_location, 10);
    }

    public AddNewAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 to 10: the root plus the ten slots listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.displayLocationView = (LinearLayout) bindings[8];
        this.icon = (ImageView) bindings[7];
        this.locationText = (TextView) bindings[9];
        this.mapView = (MapView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.placeSearch = (ImageView) bindings[4];
        this.relativeLayout = (RelativeLayout) bindings[6];
        this.titleView = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.saveLocationText = (TextView) bindings[10];
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled pass sees a fully built binding.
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
        // Any bit, including the initial all-ones value, means a pass is still owed.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means an invalidateAll from another
            // thread is either consumed by this pass or left for the next one, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AddNewAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a view with no tag fails the check and is
        // reported as "null" instead of causing a NullPointerException.
        if (!"layout/activity_add_new_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddNewAddressBinding(bindingComponent, view);
    }
}
