/*
 * Looks up fifteen views of the chef bonus layout from one root view and exposes them as typed
 * fields, with no data variables or observed values behind them. bind() first checks the root's
 * layout tag and then runs the constructor, which fills every field from the array that
 * mapBindings returns. The constructor ends with invalidateAll, so one rebind is always pending
 * after construction. That rebind only clears the dirty flag, because no view text or state is set
 * from data here.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;

public class ChefBonusBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is taken by the root, so these
     * slots start at 1 and end at 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.joinus, 1);
        sViewsWithIds.put(R.id.maintext, 2);
        sViewsWithIds.put(R.id.linearLayout14, 3);
        sViewsWithIds.put(R.id.deliverymain, 4);
        sViewsWithIds.put(R.id.deliverymainupdown, 5);
        sViewsWithIds.put(R.id.deliverytext, 6);
        sViewsWithIds.put(R.id.chefdeliverymaindetail, 7);
        sViewsWithIds.put(R.id.txtdelivery, 8);
        sViewsWithIds.put(R.id.selfdelivery_view, 9);
        sViewsWithIds.put(R.id.selfdeliverymain, 10);
        sViewsWithIds.put(R.id.selfdeliveryupdown, 11);
        sViewsWithIds.put(R.id.selfdeliveryquestion, 12);
        sViewsWithIds.put(R.id.selfdeliverymaindetail, 13);
        sViewsWithIds.put(R.id.txtselfdeliveryanswer, 14);
    }
    // views
    public final android.widget.LinearLayout deliveryDetailLayout;
    public final android.widget.LinearLayout deliveryMainLayout;
    public final android.widget.ImageView deliveryMainArrow;
    public final android.widget.TextView deliveryText;
    public final android.widget.TextView joinUsText;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView mainText;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout selfDeliveryView;
    public final android.widget.LinearLayout selfDeliveryMainLayout;
    public final android.widget.LinearLayout selfDeliveryDetailLayout;
    public final android.widget.TextView selfDeliveryQuestion;
    public final android.widget.ImageView selfDeliveryArrow;
    public final android.widget.TextView deliveryDescription;
    public final android.widget.TextView selfDeliveryAnswer;

    public ChefBonusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields; it is 0 here, which matches
        // the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Asks for 15 slots, one more than the highest slot 14 in sViewsWithIds, so the root at
        // index 0 and all fourteen id-mapped views fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.deliveryDetailLayout = (android.widget.LinearLayout) bindings[7];
        this.deliveryMainLayout = (android.widget.LinearLayout) bindings[4];
        this.deliveryMainArrow = (android.widget.ImageView) bindings[5];
        this.deliveryText = (android.widget.TextView) bindings[6];
        this.joinUsText = (android.widget.TextView) bindings[1];
        this.headerLayout = (android.widget.LinearLayout) bindings[3];
        this.mainText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared here; setRootTag(root) below then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.selfDeliveryView = (android.widget.LinearLayout) bindings[9];
        this.selfDeliveryMainLayout = (android.widget.LinearLayout) bindings[10];
        this.selfDeliveryDetailLayout = (android.widget.LinearLayout) bindings[13];
        this.selfDeliveryQuestion = (android.widget.TextView) bindings[12];
        this.selfDeliveryArrow = (android.widget.ImageView) bindings[11];
        this.deliveryDescription = (android.widget.TextView) bindings[8];
        this.selfDeliveryAnswer = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Leaves the dirty flag non-zero and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this class uses; setting it with plain assignment rather
                // than OR drops any other bits that were set.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the same lock that invalidateAll uses, but nothing is
        // applied because no view here is bound to an expression.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Accepts only a view whose tag equals "layout/activity_chef_bonus_0"; any other tag, null
     * included, throws a RuntimeException that shows the tag it found.
     */
    public static ChefBonusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_chef_bonus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChefBonusBinding(bindingComponent, view);
    }
}
