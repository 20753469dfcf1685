/*
 * Fills one transaction row from a TransactionViewModel: avatar drawable, type description, date,
 * title, amount, reference and the arrow's visibility. setItem registers the model at observable
 * slot 0 and sets bit 0x1. A change notification with field id 0 raises the same bit through
 * onFieldChange, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock and reads the model and its transaction. It derives the amount colour from the money's
 * sign and the all-caps choice from the transaction type, then writes all seven child views in one
 * block.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briveno.android.R;
import com.briveno.android.adapters.ImageLoader;
import com.briveno.android.viewmodel.TransactionViewModel;

public class ItemWalletBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every child view is found by its layout tag, which is cleared once mapped.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    public final ImageView arrowButton;
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    public final android.widget.TextView amountText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView referenceText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView typeText;
    // variables
    private TransactionViewModel mItem;
    /**
     * All bits set initially, so hasPendingBindings is true until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public ItemWalletBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, the one setItem registers at index 0.
        super(bindingComponent, root, 1);
        // Eight slots: the root at index 0 and the seven child views at indices 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowButton = (ImageView) bindings[7];
        this.arrowButton.setTag(null);
        this.avatarView = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.amountText = (android.widget.TextView) bindings[5];
        this.amountText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.referenceText = (android.widget.TextView) bindings[6];
        this.referenceText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[2];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 37 is accepted. Other ids return false and leave the row unchanged.
        if (37 == variableId) {
            setItem((TransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TransactionViewModel Item) {
        // Registering first makes the binding follow the new model in slot 0, replacing whatever
        // object that slot observed before.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local slot 0 exists, so every other slot id falls through to false.
                return onChangeItem((TransactionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TransactionViewModel Item, int fieldId) {
        // Only field id 0 marks the row dirty. Notifications for any other field id return false
        // and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model reference even if setItem runs
        // meanwhile.
        TransactionViewModel Item = mItem;
        // Field References
        int ItemStatusVisibility = 0;
        java.lang.String ItemLabel = null;
        java.lang.String ItemAmount = null;
        // These defaults matter. With a null Item or null transaction, money stays 0 and type
        // stays null, so the amount is coloured textcolor and all-caps is off.
        double ItemPojoTransactionsMoney = 0;
        java.lang.String ItemDate = null;
        com.briveno.android.enums.TransactionsType ItemPojoTransactionsType = null;
        com.briveno.android.model.Transactions ItemPojoTransactions = null;
        boolean ItemPojoTransactionsMoneyCom0 = false;
        String itemPojoTransactionsDescription = null;
        android.graphics.drawable.Drawable ItemIcon = null;
        String itemPojoTransactionsReference = null;
        boolean ItemPojoTransactionsTypePayout = false;
        int amountTextAndroidColor = 0;

        // A Batch of Data	 From Field And Static Field And Methods.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.label
                    ItemLabel = Item.getLabel();
                    // read Item.icon
                    ItemIcon = Item.getIcon();
                    // read Item.date
                    ItemDate = Item.getDate();
                    // read Item.transaction
                    ItemPojoTransactions = Item.transaction;
                    // read Item.settlementVisibility
                    ItemStatusVisibility = Item.getSettlementVisibility();
                    // read Item.amount
                    ItemAmount = Item.getAmount();
                }


                // The transaction can be null on a non-null Item. Type, money, description and
                // reference then keep their defaults.
                if (ItemPojoTransactions != null) {
                    // read Item.transaction.type
                    ItemPojoTransactionsType = ItemPojoTransactions.getType();
                    // read Item.transaction.money
                    ItemPojoTransactionsMoney = ItemPojoTransactions.getMoney();
                    // read Item.transaction.description
                    itemPojoTransactionsDescription = ItemPojoTransactions.getDescription();
                    // read Item.transaction.reference
                    itemPojoTransactionsReference = ItemPojoTransactions.getReference();
                }

            // read Item.transaction.type == TransactionsType.PAYOUT
            ItemPojoTransactionsTypePayout = (ItemPojoTransactionsType) == (com.briveno.android.enums.TransactionsType.PAYOUT);
            // read Item.transaction.money >= 0
            ItemPojoTransactionsMoneyCom0 = (ItemPojoTransactionsMoney) >= (0);
            // These bits go only into the local copy, recording which branch this pass took; they
            // are never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemPojoTransactionsTypePayout) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Zero counts as non-negative. Money of -12.5 takes the else branch and draws the
                // amount in colorAccent, while 0 or 40 keep textcolor.
                if(ItemPojoTransactionsMoneyCom0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read Item.transaction.money >= 0 ? R.color.textcolor : R.color.colorAccent
            amountTextAndroidColor = ((ItemPojoTransactionsMoneyCom0) ? (getColorFromResource(this.amountText, R.color.textcolor)) : (getColorFromResource(this.amountText, R.color.colorAccent)));
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // set Item.statusVisibility
            this.arrowButton.setVisibility(ItemStatusVisibility);
            // set Item.icon
            ImageLoader.setImageDrawable(this.avatarView, ItemIcon);
            // set Item.amount
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, ItemAmount);
            // set Item.transaction.money >= 0 ? R.color.textcolor : R.color.colorAccent
            this.amountText.setTextColor(amountTextAndroidColor);
            // set Item.date
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, ItemDate);
            // set Item.transaction.reference
            android.databinding.adapters.TextViewBindingAdapter.setText(this.referenceText, itemPojoTransactionsReference);
            // set Item.label
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemLabel);
            // set Item.transaction.description
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemPojoTransactionsDescription);
            // TextView.setAllCaps exists only from API 14, so older builds skip it. A PAYOUT
            // transaction shows its description in capitals, while any other type, or a null type,
            // does not.
            if (getBuildSdkInt() >= 14) {
                // api target 14

                // set Item.transaction.type == TransactionsType.PAYOUT
                this.typeText.setAllCaps(ItemPojoTransactionsTypePayout);
            }
        }
        // batch finished
    }
    public static ItemWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag raises a RuntimeException quoting its tag.
        if (!"layout/item_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletBinding(bindingComponent, view);
    }
}
