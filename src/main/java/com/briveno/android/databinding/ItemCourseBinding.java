/*
 * Binds a card layout to a CourseMenus item and shows the item's course menu text in
 * courseMenuText. setCourseMenus stores the item, flags it dirty and requests a rebind, and
 * executeBindings then reads getCourseMenu and writes it. Two further views are only looked up by
 * id and exposed, and no observable is registered, so changes inside the item are not picked up
 * until the setter is called again.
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
import com.briveno.android.model.CourseMenus;

public class ItemCourseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds the two views located by resource id, placed in slots 2 and 3 of the mapBindings
     * result.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final TextView courseMenuText;
    public final TextView courseCountText;
    private CourseMenus courseMenus;
    /**
     * 0x1 marks a new item and 0x2 a full rebind; -1 keeps everything pending until invalidateAll
     * assigns 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.linearLayout7, 2);
        sViewsWithIds.put(R.id.txt_course_count, 3);
    }

    public ItemCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 and 1 are tagged views whose tags are cleared, while 2 and 3 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.courseMenuText = (TextView) bindings[1];
        this.courseMenuText.setTag(null);
        // courseCountText is exposed to callers but never written by executeBindings.
        this.courseCountText = (TextView) bindings[3];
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
        // 39 is the only variable id this binding handles.
        if (39 == variableId) {
            setCourseMenus((CourseMenus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourseMenus(CourseMenus CourseMenus) {
        this.courseMenus = CourseMenus;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseMenusCourseMenu = null;
        com.briveno.android.model.CourseMenus courseMenus = this.courseMenus;

        // Example: the constructor leaves flags 2 (2 & 3 = 2) and a later setCourseMenus leaves 1
        // (1 & 3 = 1), so either path rebinds the text.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no item, courseMenuText receives null.
            if (courseMenus != null) {
                // read courseMenus.courseMenu
                courseMenusCourseMenu = courseMenus.getCourseMenu();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.courseMenuText, courseMenusCourseMenu);
        }
    }

    public static ItemCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, otherwise a RuntimeException is thrown.
        if (!"layout/item_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseBinding(bindingComponent, view);
    }
}
