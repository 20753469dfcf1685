/*
 * Binds the card payment screen. It covers a toolbar with back button and title, a RecyclerView, a
 * new-card row with image, title and radio button, and a card entry area. That area holds a Stripe
 * Android CardMultilineWidget, a name field and a reminder checkbox, and a footer shows currency
 * and amount text. Each child is looked up by view id at construction and exposed as a field. No
 * model variable is bound, so the only state is one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.briveno.android.R;

public class StripeActivityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to a slot from 1 to 15. The constructor reads each slot by the same
     * number, so an id's slot here and the index read below must match.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.textView69, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.newcardview, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.paymentcardtittle, 7);
        sViewsWithIds.put(R.id.newcardselection, 8);
        sViewsWithIds.put(R.id.carddetailview, 9);
        sViewsWithIds.put(R.id.card_widget_three_d, 10);
        sViewsWithIds.put(R.id.etxt_name, 11);
        sViewsWithIds.put(R.id.cardreminder, 12);
        sViewsWithIds.put(R.id.footer, 13);
        sViewsWithIds.put(R.id.txt_currency, 14);
        sViewsWithIds.put(R.id.txtamount, 15);
    }
    /**
     * All bits set until the first executeBindings pass clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView backButton;
    public final com.stripe.android.view.CardMultilineWidget cardWidget;
    public final LinearLayout cardDetailView;
    public final android.support.v7.widget.AppCompatCheckBox cardReminderCheckBox;
    public final android.support.v7.widget.AppCompatEditText nameEditText;
    public final LinearLayout footer;
    public final android.widget.ImageView headerImage;
    private final RelativeLayout rootLayout;
    public final android.widget.RadioButton newCardRadio;
    public final android.widget.RelativeLayout newCardLayout;
    public final android.widget.TextView paymentCardTitle;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView currencyText;
    public final android.widget.TextView amountText;

    public StripeActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since no model is watched for changes.
        super(bindingComponent, root, 0);
        // Sixteen slots: the root at 0 plus the fifteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.cardWidget = (com.stripe.android.view.CardMultilineWidget) bindings[10];
        this.cardDetailView = (LinearLayout) bindings[9];
        this.cardReminderCheckBox = (android.support.v7.widget.AppCompatCheckBox) bindings[12];
        this.nameEditText = (android.support.v7.widget.AppCompatEditText) bindings[11];
        this.footer = (LinearLayout) bindings[13];
        this.headerImage = (android.widget.ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared. The other views were located by id, not tag.
        this.rootLayout.setTag(null);
        this.newCardRadio = (android.widget.RadioButton) bindings[8];
        this.newCardLayout = (android.widget.RelativeLayout) bindings[5];
        this.paymentCardTitle = (android.widget.TextView) bindings[7];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.currencyText = (android.widget.TextView) bindings[14];
        this.amountText = (android.widget.TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag used, replacing anything pending.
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
        // No slots are registered, so field changes never mark the screen dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    public static StripeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's tag raises a RuntimeException quoting the tag it
        // carries.
        if (!"layout/stripeactivity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StripeActivityBinding(bindingComponent, view);
    }
}
