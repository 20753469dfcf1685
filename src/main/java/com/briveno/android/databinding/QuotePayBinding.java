/*
 * Binds a quote-payment review screen, resolving 36 views into typed fields and filling three text
 * views (time, quote-for and notes) from an OrderDetailVM. setOrderDetail, reached directly or
 * through setVariable with id 23, raises bit 1, and invalidateAll raises bit 2; either one
 * requests a rebind. executeBindings takes a snapshot of the flags and, when either bit is set,
 * reads the model without failing on null, then writes the three texts. The other views, including
 * the payment radio buttons and their images, are exposed only for callers to use.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.DisplayDelivery;
import com.briveno.android.model.OrderDetailVM;

public class QuotePayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views found by id to slots 4 to 35; slots 0 to 3 are the root and the three bound
     * text views, which are found by their tags, and those tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView helpButton;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final LinearLayout chargeBreakdownLayout;
    @NonNull
    public final LinearLayout deliveryAddressLayout;
    @NonNull
    public final LinearLayout disclaimerLayout;
    @NonNull
    public final TextView disclaimerText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView deliveryTypeImage;
    @NonNull
    public final ImageView paytmImage;
    @NonNull
    public final ImageView payubizImage;
    @NonNull
    public final ImageView peachPayImage;
    @NonNull
    public final ImageView razorpayImage;
    @NonNull
    public final ImageView stripeImage;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final LinearLayout itemList;
    /**
     * Only the binding writes to the root and the time text, so they are kept private, unlike the
     * other views.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    public final LinearLayout payView;
    @NonNull
    public final LinearLayout payView1;
    @NonNull
    public final RadioButton peachPayRadio;
    @NonNull
    public final TextView quoteForText;
    @NonNull
    public final RadioButton paytmRadio;
    @NonNull
    public final RadioButton payubizRadio;
    @NonNull
    public final RadioButton razorpayRadio;
    @NonNull
    public final RadioButton stripeRadio;
    @NonNull
    public final ScrollView reviewScrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeTitleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView paymentProviderText;
    @NonNull
    public final TextView deliveryTypeText;
    @NonNull
    public final TextView notesText;
    @NonNull
    public final TextView offerText;
    @NonNull
    public final TextView titleText1;
    private OrderDetailVM mOrderDetail;
    /**
     * Bit 1 means the order detail changed and bit 2 a full refresh; -1 sets both, so the texts
     * are written on the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.textView69, 6);
        sViewsWithIds.put(R.id.btn_help, 7);
        sViewsWithIds.put(R.id.reviewscrollview, 8);
        sViewsWithIds.put(R.id.txttittle, 9);
        sViewsWithIds.put(R.id.itemlist, 10);
        sViewsWithIds.put(R.id.chargebreakdown, 11);
        sViewsWithIds.put(R.id.deliverydisclimer, 12);
        sViewsWithIds.put(R.id.info, 13);
        sViewsWithIds.put(R.id.disclimer, 14);
        sViewsWithIds.put(R.id.timetittle, 15);
        sViewsWithIds.put(R.id.deliveryaddress_view, 16);
        sViewsWithIds.put(R.id.img_dtype, 17);
        sViewsWithIds.put(R.id.txt_type, 18);
        sViewsWithIds.put(R.id.addressview, 19);
        sViewsWithIds.put(R.id.payview1, 20);
        sViewsWithIds.put(R.id.payview, 21);
        sViewsWithIds.put(R.id.peachPay, 22);
        sViewsWithIds.put(R.id.imgpeachPay, 23);
        sViewsWithIds.put(R.id.rbrazorpay, 24);
        sViewsWithIds.put(R.id.imgrazorpay, 25);
        sViewsWithIds.put(R.id.rbpayubiz, 26);
        sViewsWithIds.put(R.id.imgpayubiz, 27);
        sViewsWithIds.put(R.id.rbpaytm, 28);
        sViewsWithIds.put(R.id.imgpaytm, 29);
        sViewsWithIds.put(R.id.rbstripe, 30);
        sViewsWithIds.put(R.id.imgstripe, 31);
        sViewsWithIds.put(R.id.txt_payment_provider, 32);
        sViewsWithIds.put(R.id.btnpay, 33);
        sViewsWithIds.put(R.id.footer, 34);
        sViewsWithIds.put(R.id.txtoffer, 35);
    }

    public QuotePayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 36 slots cover indexes 0 to 35: the root, three bound texts, and 32 id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.addressText = (TextView) bindings[19];
        this.backButton = (ImageView) bindings[5];
        this.helpButton = (ImageView) bindings[7];
        this.payButton = (TextView) bindings[33];
        this.chargeBreakdownLayout = (LinearLayout) bindings[11];
        this.deliveryAddressLayout = (LinearLayout) bindings[16];
        this.disclaimerLayout = (LinearLayout) bindings[12];
        this.disclaimerText = (TextView) bindings[14];
        this.footerLayout = (LinearLayout) bindings[34];
        this.deliveryTypeImage = (ImageView) bindings[17];
        this.paytmImage = (ImageView) bindings[29];
        this.payubizImage = (ImageView) bindings[27];
        this.peachPayImage = (ImageView) bindings[23];
        this.razorpayImage = (ImageView) bindings[25];
        this.stripeImage = (ImageView) bindings[31];
        this.infoText = (TextView) bindings[13];
        this.itemList = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.payView = (LinearLayout) bindings[21];
        this.payView1 = (LinearLayout) bindings[20];
        this.peachPayRadio = (RadioButton) bindings[22];
        this.quoteForText = (TextView) bindings[2];
        this.quoteForText.setTag(null);
        this.paytmRadio = (RadioButton) bindings[28];
        this.payubizRadio = (RadioButton) bindings[26];
        this.razorpayRadio = (RadioButton) bindings[24];
        this.stripeRadio = (RadioButton) bindings[30];
        this.reviewScrollView = (ScrollView) bindings[8];
        this.titleText = (TextView) bindings[6];
        this.timeTitleText = (TextView) bindings[15];
        this.toolbar = (Toolbar) bindings[4];
        this.paymentProviderText = (TextView) bindings[32];
        this.deliveryTypeText = (TextView) bindings[18];
        this.notesText = (TextView) bindings[3];
        this.notesText.setTag(null);
        this.offerText = (TextView) bindings[35];
        this.titleText1 = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first pass, which fills the three texts from whatever model is set by
        // then, or clears them if none is.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so a pending bit 1 is replaced; that is harmless because
            // executeBindings tests both bits together.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the order detail's id 23 is taken; any other id returns false without touching the
        // model.
        if (23 != variableId) {
            return false;
        }
        setOrderDetail((OrderDetailVM) variable);
        return true;
    }

    public void setOrderDetail(@Nullable OrderDetailVM OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized (this) {
            // ORing keeps a pending full refresh intact alongside the model-change bit.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        DisplayDelivery displayDelivery;
        String quoteFor;
        String notes;
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them under the lock lets a change that arrives mid-pass
            // trigger a fresh rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderDetailVM orderDetailVM = this.mOrderDetail;
        String time = null;
        // The mask 3 covers both bits. For example, after only setOrderDetail the flags are 1, and
        // 1 & 3 = 1, so the texts refresh; after invalidateAll they are 2, and 2 & 3 = 2, so they
        // refresh too.
        if ((dirtyFlags & 3) != 0) {
            // A null model gives null for all three values, so the three text views are cleared
            // rather than left showing stale text.
            if (orderDetailVM != null) {
                displayDelivery = orderDetailVM.getDisplayDelivery();
            } else {
                displayDelivery = null;
            }
            if (orderDetailVM != null) {
                quoteFor = orderDetailVM.getQuoteFor();
            } else {
                quoteFor = null;
            }
            if (orderDetailVM != null) {
                notes = orderDetailVM.getNotes();
            } else {
                notes = null;
            }
            // The time sits two levels down, so it stays null when either the model or its display
            // delivery is missing.
            if (displayDelivery != null) {
                time = displayDelivery.getTime();
            }
        } else {
            // These defaults never reach a view, because the same mask guards the writes below.
            notes = null;
            quoteFor = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals the
            // text it already shows.
            TextViewBindingAdapter.setText(this.timeText, time);
            TextViewBindingAdapter.setText(this.quoteForText, quoteFor);
            TextViewBindingAdapter.setText(this.notesText, notes);
        }
    }

    public static QuotePayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view makes construction fail with
        // a RuntimeException that reports the tag found.
        if ("layout/activity_quote_pay_0".equals(view.getTag())) {
            return new QuotePayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
