/*
 * Binds a day card layout to a DayTimeInterval, showing its day string in dayText. The setter
 * stores the interval, sets the dirty bit and requests a rebind, and executeBindings reads getDay
 * and writes it. The interval is not observed, so only a new setter call refreshes the text.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.DayTimeInterval;

public class ItemDayBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds one id-mapped view, the content layout, in slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final TextView dayText;
    private DayTimeInterval dayTimeInterval;
    /**
     * 0x1 marks a new interval and 0x2 a full rebind; the initial -1 keeps the binding pending
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.linearLayout7, 2);
    }

    public ItemDayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the card and dayText are found by tag and have their tags cleared, and the
        // content layout comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.dayText = (TextView) bindings[1];
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // 34 is the only variable id this binding handles; other ids return false.
        if (34 == variableId) {
            setDayTimeInterval((DayTimeInterval) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDayTimeInterval(DayTimeInterval DayTimeInterval) {
        this.dayTimeInterval = DayTimeInterval;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock prevents a concurrent setter
            // call from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dayTimeIntervalDay = null;
        com.briveno.android.model.DayTimeInterval dayTimeInterval = this.dayTimeInterval;

        // Example: the constructor leaves flags 2 and a later setDayTimeInterval leaves 1; both
        // give a non-zero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null interval, dayText receives null.
            if (dayTimeInterval != null) {
                // read dayTimeInterval.day
                dayTimeIntervalDay = dayTimeInterval.getDay();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, dayTimeIntervalDay);
        }
    }

    public static ItemDayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast when the root is not this layout's root, which is detected by its tag.
        if (!"layout/item_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDayBinding(bindingComponent, view);
    }
}
