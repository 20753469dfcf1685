/*
 * Puts a TimeInterval's display text into the timeText of an item_time card and exposes the card
 * and the text as public fields. setTimeInterval stores the value, sets bit 0x1 and requests a
 * rebind; invalidateAll sets the full-rebind bit 0x2. executeBindings takes and clears the bits
 * under the lock and, for either bit, writes getDisplayTimeInterval to timeText, or null when no
 * interval is set.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.model.TimeInterval;

/**
 * Binds an item_time card to a TimeInterval. Only timeText is set; the caller styles the card for
 * the selected interval.
 */
public class ItemTimeBinder extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final TextView timeText;
    private TimeInterval timeInterval;
    private long mDirtyFlags = -1;

    public ItemTimeBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two entries, the card root and timeText, are both found through layout tags, and their
        // marker tags are then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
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
        // 46 is the binding-variable id for timeInterval; other ids return false, so the caller
        // knows the variable was not applied.
        if (46 == variableId) {
            setTimeInterval((TimeInterval) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTimeInterval(TimeInterval TimeInterval) {
        // The interval is not registered for changes, so edits to an interval that is already set
        // show only after setTimeInterval or invalidateAll.
        this.timeInterval = TimeInterval;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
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
            // Reading and clearing the flags under the lock means that a set made while this runs
            // marks a fresh bit and triggers another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        String timeIntervalDisplayTimeInterval = null;
        TimeInterval timeInterval = this.timeInterval;

        if ((dirtyFlags & 0x3L) != 0) {
            if (timeInterval != null) {
                // read timeInterval.displayTimeInterval
                timeIntervalDisplayTimeInterval = timeInterval.getDisplayTimeInterval();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeIntervalDisplayTimeInterval);
        }
    }

    public static ItemTimeBinder bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the item_time layout marker.
        if (!"layout/item_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimeBinder(bindingComponent, view);
    }
}
