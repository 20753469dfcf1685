/*
 * Binds a bottom-sheet menu layout to a ChefMenu through Android data binding. The constructor
 * resolves the layout's 46 views into typed fields, then marks everything dirty. Setting the menu
 * records a dirty bit and schedules a rebind. executeBindings then takes a snapshot of the dirty
 * bits, clears them under the object's lock and copies text from the menu into seven text views.
 * The dirty bits are the only state that the setters and the binding pass share, and every access
 * to them is guarded by synchronized(this).
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.ChefMenu;
import com.viewpagerindicator.CirclePageIndicator;

public class BottomSheetMenuBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings is given null for the includes argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 8 to 45 hold views found only by
     * id. Slots 0 to 7 are the root and the text views that have binding expressions, so they are
     * left out of this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_view, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.detailedscrool, 10);
        sViewsWithIds.put(R.id.banner_slider1, 11);
        sViewsWithIds.put(R.id.pager, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.menucontents, 14);
        sViewsWithIds.put(R.id.view_subtittle, 15);
        sViewsWithIds.put(R.id.txt_pre_time, 16);
        sViewsWithIds.put(R.id.txt_pre_time_text, 17);
        sViewsWithIds.put(R.id.view_incredient, 18);
        sViewsWithIds.put(R.id.txt_not_available, 19);
        sViewsWithIds.put(R.id.btn_add_basket, 20);
        sViewsWithIds.put(R.id.incredentmainview, 21);
        sViewsWithIds.put(R.id.ingredientsupdown, 22);
        sViewsWithIds.put(R.id.txtincridients, 23);
        sViewsWithIds.put(R.id.incredentview, 24);
        sViewsWithIds.put(R.id.ingredient_view, 25);
        sViewsWithIds.put(R.id.ingredient_list, 26);
        sViewsWithIds.put(R.id.allergens_view, 27);
        sViewsWithIds.put(R.id.allergenstext, 28);
        sViewsWithIds.put(R.id.allergens_list, 29);
        sViewsWithIds.put(R.id.markers_view, 30);
        sViewsWithIds.put(R.id.markerstext, 31);
        sViewsWithIds.put(R.id.markerslist, 32);
        sViewsWithIds.put(R.id.spicy_view, 33);
        sViewsWithIds.put(R.id.spicy_icon, 34);
        sViewsWithIds.put(R.id.consumer_disclaimer_view, 35);
        sViewsWithIds.put(R.id.disclimertittle, 36);
        sViewsWithIds.put(R.id.view_consumer_disclaimer, 37);
        sViewsWithIds.put(R.id.view_review, 38);
        sViewsWithIds.put(R.id.reviewmainview, 39);
        sViewsWithIds.put(R.id.reviewicon, 40);
        sViewsWithIds.put(R.id.txt_review_count, 41);
        sViewsWithIds.put(R.id.ratingview, 42);
        sViewsWithIds.put(R.id.btn_follow, 43);
        sViewsWithIds.put(R.id.imageView5, 44);
        sViewsWithIds.put(R.id.reviewlist, 45);
    }

    /**
     * These public views have ids but no binding expressions, so executeBindings never writes them
     * and callers set them up directly.
     */
    public final RecyclerView allergensList;
    public final LinearLayout allergensView;
    public final TextView allergensText;
    public final ImageView backButton;
    public final RelativeLayout backView;
    public final RelativeLayout bannerSlider;
    public final Button addBasketButton;
    public final TextView followButton;
    public final LinearLayout consumerDisclaimerView;
    public final NestedScrollView detailedScrollView;
    public final TextView disclaimerTitle;
    public final ImageView imageView5;
    public final LinearLayout ingredientMainView;
    public final LinearLayout ingredientView;
    public final CirclePageIndicator pageIndicator;
    public final RecyclerView ingredientList;
    public final LinearLayout ingredientItemView;
    public final ImageView ingredientsUpDown;
    public final LinearLayout markersView;
    public final RecyclerView markersList;
    public final TextView markersText;
    /**
     * The root view, kept private because it is reached only through the binding's root.
     */
    private final LinearLayout mboundView0;
    /**
     * Unnamed text view in slot 7 that receives the spicy facet's display text.
     */
    private final TextView mboundView7;
    public final RelativeLayout menuContents;
    public final ViewPager pager;
    public final RelativeLayout ratingView;
    public final ImageView reviewIcon;
    public final RecyclerView reviewList;
    public final RelativeLayout reviewMainView;
    public final ImageView spicyIcon;
    public final LinearLayout spicyView;
    public final TextView txtPrice;
    public final TextView txtTitle;
    public final TextView txtdescription;
    public final TextView txtHighlight;
    public final TextView txtNotAvailable;
    public final TextView txtPostalDescription;
    public final TextView txtPreTime;
    public final TextView txtPreTimeText;
    public final TextView txtReviewCount;
    public final TextView txtsubTittle;
    public final TextView txtincridients;
    public final LinearLayout viewConsumerDisclaimer;
    public final LinearLayout viewIncredient;
    public final LinearLayout viewReview;
    public final LinearLayout viewSubtittle;
    // variables
    private ChefMenu mMenu;
    // bit 0: menu, bit 1: initial full rebind
    private long mDirtyFlags = -1L;

    /**
     * Must run on the inflated root of the matching layout, because mapBindings locates views by
     * the ids and tags listed above.
     */
    public BottomSheetMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 declares no observable local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // The array size 46 must cover the highest slot in use, 45, plus one. A view missing from
        // the layout leaves null in its slot, and the casts below keep that null.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.allergensList = (RecyclerView) bindings[29];
        this.allergensView = (LinearLayout) bindings[27];
        this.allergensText = (TextView) bindings[28];
        this.backButton = (ImageView) bindings[9];
        this.backView = (RelativeLayout) bindings[8];
        this.bannerSlider = (RelativeLayout) bindings[11];
        this.addBasketButton = (Button) bindings[20];
        this.followButton = (TextView) bindings[43];
        this.consumerDisclaimerView = (LinearLayout) bindings[35];
        this.detailedScrollView = (NestedScrollView) bindings[10];
        this.disclaimerTitle = (TextView) bindings[36];
        this.imageView5 = (ImageView) bindings[44];
        this.ingredientMainView = (LinearLayout) bindings[21];
        this.ingredientView = (LinearLayout) bindings[24];
        this.pageIndicator = (CirclePageIndicator) bindings[13];
        this.ingredientList = (RecyclerView) bindings[26];
        this.ingredientItemView = (LinearLayout) bindings[25];
        this.ingredientsUpDown = (ImageView) bindings[22];
        this.markersView = (LinearLayout) bindings[30];
        this.markersList = (RecyclerView) bindings[32];
        this.markersText = (TextView) bindings[31];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker used to find this view during mapBindings,
        // so the marker does not show up as a stray tag later.
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.menuContents = (RelativeLayout) bindings[14];
        this.pager = (ViewPager) bindings[12];
        this.ratingView = (RelativeLayout) bindings[42];
        this.reviewIcon = (ImageView) bindings[40];
        this.reviewList = (RecyclerView) bindings[45];
        this.reviewMainView = (RelativeLayout) bindings[39];
        this.spicyIcon = (ImageView) bindings[34];
        this.spicyView = (LinearLayout) bindings[33];
        this.txtPrice = (TextView) bindings[2];
        this.txtPrice.setTag(null);
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag(null);
        this.txtdescription = (TextView) bindings[4];
        this.txtdescription.setTag(null);
        this.txtHighlight = (TextView) bindings[6];
        this.txtHighlight.setTag(null);
        this.txtNotAvailable = (TextView) bindings[19];
        this.txtPostalDescription = (TextView) bindings[5];
        this.txtPostalDescription.setTag(null);
        this.txtPreTime = (TextView) bindings[16];
        this.txtPreTimeText = (TextView) bindings[17];
        this.txtReviewCount = (TextView) bindings[41];
        this.txtsubTittle = (TextView) bindings[3];
        this.txtsubTittle.setTag(null);
        this.txtincridients = (TextView) bindings[23];
        this.viewConsumerDisclaimer = (LinearLayout) bindings[37];
        this.viewIncredient = (LinearLayout) bindings[18];
        this.viewReview = (LinearLayout) bindings[38];
        this.viewSubtittle = (LinearLayout) bindings[15];
        // Stores this binding on the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        // Sets the initial full-rebind bit so that the first binding pass writes every expression
        // even before any menu is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs in the bit. Any pending menu bit is dropped, which is
                // harmless because the 0x3 mask treats the 0x2 bit as a full rebind anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 that exists before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id 30 is the same one that setMenu passes to notifyPropertyChanged. Any other id is
        // reported as unset by returning false, so the caller can tell it was not applied.
        if (30 == variableId) {
            setMenu((com.briveno.android.model.ChefMenu) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null, and the next pass then clears all seven bound text views.
     */
    public void setMenu(ChefMenu Menu) {
        // The field is written before the dirty bit is set. A pass triggered by requestRebind
        // therefore reads the new menu.
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Always reports no change, since no observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setMenu call arriving during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String menuSpicyDisplay = null;
        java.lang.String txtHighlightGetHighlight = null;
        java.lang.String txtSubtittleGetSubtitle = null;
        com.briveno.android.model.Facets menuSpicy = null;
        java.lang.String txtdescriptionGetDescription = null;
        java.lang.String txtPostalDescriptionGetPostalDescription = null;
        java.lang.String txtTitleGetName = null;
        com.briveno.android.model.Money menuSalePrice = null;
        java.lang.String txtPriceAndGetFormattedAmou = null;
        com.briveno.android.model.ChefMenu menu = mMenu;

        // Mask 0x3 covers both the menu bit and the full-rebind bit, so either one triggers a
        // re-read of every menu value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null menu leaves every read value null, which then clears each text view.
                if (menu != null) {
                    // read menu.spicy
                    menuSpicy = menu.getSpicy();
                    // read menu.highlight
                    txtHighlightGetHighlight = menu.getHighlight();
                    // read menu.subtitle
                    txtSubtittleGetSubtitle = menu.getSubtitle();
                    // read menu.description
                    txtdescriptionGetDescription = menu.getDescription();
                    // read menu.postalDescription
                    txtPostalDescriptionGetPostalDescription = menu.getPostalDescription();
                    // read menu.name
                    txtTitleGetName = menu.getName();
                    // read menu.salePrice
                    menuSalePrice = menu.getSalePrice();
                }


                // Guards the two-level read. When spicy is null, the slot-7 view gets null text.
                if (menuSpicy != null) {
                    // read menu.spicy.display
                    menuSpicyDisplay = menuSpicy.getDisplay();
                }
                // Same guard for the price. For example, an amount formatted as "12.50" ends up as
                // " 12.50" after the prefix below.
                if (menuSalePrice != null) {
                    // read menu.salePrice.formattedAmount
                    txtPriceAndGetFormattedAmou = menuSalePrice.getFormattedAmount();
                }


                // read (" ") + (menu.salePrice.formattedAmount)
                txtPriceAndGetFormattedAmou = " " + txtPriceAndGetFormattedAmou;
        }
        // This repeats the same mask as the read block, so values are written only in a pass where
        // they were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals what is
            // already shown. Unchanged fields do not trigger a relayout.
            TextViewBindingAdapter.setText(this.mboundView7, menuSpicyDisplay);
            TextViewBindingAdapter.setText(this.txtPrice, txtPriceAndGetFormattedAmou);
            TextViewBindingAdapter.setText(this.txtTitle, txtTitleGetName);
            TextViewBindingAdapter.setText(this.txtdescription, txtdescriptionGetDescription);
            TextViewBindingAdapter.setText(this.txtHighlight, txtHighlightGetHighlight);
            TextViewBindingAdapter.setText(this.txtPostalDescription, txtPostalDescriptionGetPostalDescription);
            TextViewBindingAdapter.setText(this.txtsubTittle, txtSubtittleGetSubtitle);
        }
    }

    public static BottomSheetMenuBinding bindView(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag written at build time. Any other tag, including none,
        // throws instead of binding the wrong view tree.
        if (!"layout/bottamsheetmenu_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new BottomSheetMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
