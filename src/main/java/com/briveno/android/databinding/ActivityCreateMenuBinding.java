/*
 * Connects the create-menu screen's views to a CreateMenuViewModel through Android data binding.
 * The constructor captures 105 view slots from the inflated layout, and executeBindings copies
 * view model values into those views. Change tracking runs through one bit mask, mDirtyFlags: bits
 * 0 to 25 each stand for one observable field, bit 26 for a newly set view model and bit 27 for
 * invalidateAll. Observable changes enter through onFieldChange, which sets a bit; the pass that
 * follows reads and clears the mask and rewrites only the views tied to set bits. User input flows
 * the other way: fourteen click listeners meet in _internalCallbackOnClick, and six
 * TextChangeForwarder classes pass text edits to view model methods.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;

/**
 * Implementing OnClickListener.Listener lets every generated click listener below hold this
 * binding and call back into _internalCallbackOnClick with its own source id. One dispatch method
 * therefore serves all fourteen clickable views.
 */
public class ActivityCreateMenuBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the array that mapBindings returns. These views
        // are found by id, not by binding tag, and executeBindings writes to none of them; they
        // are only exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots for id-only views start at 56, just past slots 0 to 55, which hold the views that
        // carry binding expressions.
        sViewsWithIds.put(R.id.toolbar, 56);
        sViewsWithIds.put(R.id.back, 57);
        sViewsWithIds.put(R.id.textView69, 58);
        sViewsWithIds.put(R.id.viewline, 59);
        sViewsWithIds.put(R.id.svaddmenu, 60);
        sViewsWithIds.put(R.id.img_one, 61);
        sViewsWithIds.put(R.id.img_two, 62);
        sViewsWithIds.put(R.id.img_three, 63);
        sViewsWithIds.put(R.id.img_four, 64);
        sViewsWithIds.put(R.id.transportrgroup, 65);
        sViewsWithIds.put(R.id.txtnamehint, 66);
        sViewsWithIds.put(R.id.rgroup, 67);
        sViewsWithIds.put(R.id.priceview, 68);
        sViewsWithIds.put(R.id.txttittle, 69);
        sViewsWithIds.put(R.id.brakdownview, 70);
        sViewsWithIds.put(R.id.portionSizes_view, 71);
        sViewsWithIds.put(R.id.portionsizeview, 72);
        sViewsWithIds.put(R.id.postal_weight_view, 73);
        sViewsWithIds.put(R.id.txtnoofpieces, 74);
        sViewsWithIds.put(R.id.postal_width_view, 75);
        sViewsWithIds.put(R.id.postalcontainer_view, 76);
        sViewsWithIds.put(R.id.postalcontainerlist, 77);
        sViewsWithIds.put(R.id.postal_menu_type_view, 78);
        sViewsWithIds.put(R.id.postal_menu_typelist, 79);
        sViewsWithIds.put(R.id.available_days_view, 80);
        sViewsWithIds.put(R.id.dayslist, 81);
        sViewsWithIds.put(R.id.cuisine_view, 82);
        sViewsWithIds.put(R.id.cuisinelist, 83);
        sViewsWithIds.put(R.id.suitablefor_view, 84);
        sViewsWithIds.put(R.id.suitablelist, 85);
        sViewsWithIds.put(R.id.course_view, 86);
        sViewsWithIds.put(R.id.courselist, 87);
        sViewsWithIds.put(R.id.layout, 88);
        sViewsWithIds.put(R.id.prepairtime, 89);
        sViewsWithIds.put(R.id.postalprepairtime, 90);
        sViewsWithIds.put(R.id.expiry_view, 91);
        sViewsWithIds.put(R.id.expiry, 92);
        sViewsWithIds.put(R.id.servedview, 93);
        sViewsWithIds.put(R.id.collectionfromtime, 94);
        sViewsWithIds.put(R.id.collectiontotime, 95);
        sViewsWithIds.put(R.id.menuclassificationconer, 96);
        sViewsWithIds.put(R.id.ingredients_view, 97);
        sViewsWithIds.put(R.id.spicyTypescontainer, 98);
        sViewsWithIds.put(R.id.allergenceview, 99);
        sViewsWithIds.put(R.id.allergencelist, 100);
        sViewsWithIds.put(R.id.markerslist, 101);
        sViewsWithIds.put(R.id.menuRangescontainer, 102);
        sViewsWithIds.put(R.id.deliveryTypes_view, 103);
        // 104 is the highest slot, which is why the constructor asks mapBindings for an array of
        // 105 entries.
        sViewsWithIds.put(R.id.deliveryTypescontainer, 104);
    }
    // views
    public final android.support.v7.widget.RecyclerView allergenList;
    public final android.widget.LinearLayout allergenView;
    /**
     * Its visibility follows the view model's breakdownVisibility, which is tracked as local field
     * 25.
     */
    public final android.widget.LinearLayout container24;
    public final android.widget.LinearLayout availableDaysView;
    public final android.widget.TextView textView36;
    public final android.widget.ImageView backImage;
    public final android.widget.LinearLayout priceBreakdownView;
    public final android.widget.Button button55;
    public final com.briveno.android.ui.BSpinner collectFromSpinner;
    public final com.briveno.android.ui.BSpinner collectToSpinner;
    public final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.widget.LinearLayout courseView;
    public final android.widget.TextView textView39;
    public final android.support.v7.widget.RecyclerView courseList;
    public final android.widget.LinearLayout cuisineView;
    public final android.widget.TextView textView37;
    public final android.support.v7.widget.RecyclerView cuisineList;
    public final android.support.v7.widget.RecyclerView dayList;
    public final android.widget.LinearLayout deliveryTypesView;
    public final android.widget.LinearLayout deliveryTypesContainer;
    public final android.widget.TextView textView12;
    /**
     * Despite its name, this edit shows the view model's availablePlates text, is enabled by
     * platesInputVisible and reports typing to onPlatesChanged.
     */
    public final android.widget.EditText nameEdit;
    public final com.briveno.android.ui.BSpinner expirySpinner;
    public final android.widget.LinearLayout expiryView;
    public final android.widget.ImageButton imageButton7;
    public final android.widget.ImageButton imageButton1;
    public final android.widget.ImageButton imageButton5;
    public final android.widget.ImageButton imageButton3;
    public final android.widget.ImageButton imageButton8;
    public final android.widget.ImageButton imageButton2;
    public final android.widget.ImageButton imageButton6;
    public final android.widget.ImageButton imageButton4;
    public final android.widget.ImageView imageFour;
    public final android.widget.ImageView imageOne;
    public final android.widget.ImageView imageThree;
    public final android.widget.ImageView imageTwo;
    public final android.widget.LinearLayout ingredientsView;
    public final android.widget.LinearLayout layoutContainer;
    public final android.support.v7.widget.RecyclerView markersList;
    public final android.widget.LinearLayout container47;
    /**
     * These private text views are written only by executeBindings, with facet display strings or
     * view model labels, so nothing outside the binding needs to reach them.
     */
    private final android.widget.TextView textView20;
    private final android.widget.TextView textView25;
    private final android.widget.TextView textView26;
    private final android.widget.TextView textView42;
    private final android.widget.TextView textView43;
    private final android.widget.TextView textView45;
    private final android.widget.TextView textView46;
    private final android.widget.TextView textView48;
    private final android.widget.TextView textView50;
    private final android.widget.TextView textView51;
    private final android.widget.TextView textView52;
    private final android.widget.TextView textView53;
    public final android.widget.LinearLayout container49;
    public final android.widget.LinearLayout menuRangesContainer;
    public final android.widget.LinearLayout menuClassificationView;
    public final android.widget.LinearLayout portionSizesView;
    public final android.widget.LinearLayout portionSizeView;
    public final android.widget.LinearLayout postalMenuTypeView;
    public final android.support.v7.widget.RecyclerView postalMenuTypeList;
    public final android.widget.TextView textView23;
    public final android.widget.LinearLayout postalWeightView;
    public final android.widget.LinearLayout postalWidthView;
    public final android.widget.LinearLayout postalContainerView;
    public final android.support.v7.widget.RecyclerView postalContainerList;
    public final android.widget.TextView textView35;
    public final com.briveno.android.ui.BSpinner postalPrepareTimeSpinner;
    public final com.briveno.android.ui.BSpinner prepareTimeSpinner;
    public final android.widget.LinearLayout priceView;
    public final android.widget.RadioButton radioButton18;
    public final android.widget.RadioButton radioButton17;
    public final android.widget.RadioButton radioButton11;
    public final android.widget.RadioButton radioButton10;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.LinearLayout servedView;
    public final android.widget.LinearLayout spicyTypesContainer;
    public final android.widget.LinearLayout container44;
    public final android.widget.LinearLayout suitableForView;
    public final android.widget.TextView textView38;
    public final android.support.v7.widget.RecyclerView suitableList;
    /**
     * Taken from slot 60, which the id table assigns to the svaddmenu view.
     */
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView textView21;
    public final android.widget.TextView textView58;
    public final android.widget.TextView textView34;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView textView9;
    public final android.widget.RadioGroup transportRadioGroup;
    public final android.widget.EditText editText15;
    public final android.widget.TextView textView14;
    public final android.widget.TextView textView41;
    public final android.widget.EditText editText33;
    public final android.widget.TextView textView32;
    public final android.widget.EditText editText29;
    public final android.widget.TextView textView28;
    public final android.widget.EditText editText13;
    public final android.widget.TextView textView66;
    public final android.widget.EditText editText74;
    public final android.widget.TextView textView16;
    public final android.widget.TextView textView40;
    public final android.widget.EditText editText22;
    public final android.widget.EditText editText54;
    public final android.widget.TextView textViewTitle69;
    public final android.widget.EditText editText27;
    public final android.widget.EditText editText31;
    public final android.widget.TextView textView30;
    public final android.view.View viewLine59;
    // variables
    private com.briveno.android.createMenu.CreateMenuViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Created lazily on the first binding pass that has a view model, then reused and rebound to
     * each new view model instead of being rebuilt.
     */
    private TextChangeForwarder1 textForwarder1;
    private TextChangeForwarder2 textForwarder2;
    private TextChangeForwarder5 textForwarder5;
    private TextChangeForwarder4 textForwarder4;
    private TextChangeForwarder3 textForwarder3;
    private TextChangeForwarder6 textForwarder6;

    // State
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding over an already inflated root. The view model stays null until
     * setViewModel runs, so the first pass reads no values. The field initialiser fills
     * mDirtyFlags with ones, and invalidateAll at the end replaces that with the single invalidate
     * bit.
     */
    public ActivityCreateMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the number of observable slots this binding can register, matching local field ids
        // 0 to 25 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 26);
        // Walks the view tree once. Views found by id through sViewsWithIds land in slots 56 to
        // 104, and views carrying binding tags land in their tag's slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 105, sIncludes, sViewsWithIds);
        this.allergenList = (android.support.v7.widget.RecyclerView) bindings[100];
        this.allergenView = (android.widget.LinearLayout) bindings[99];
        this.container24 = (android.widget.LinearLayout) bindings[24];
        // Clearing the binding tag after capture frees the view's tag, and the lookup tag is not
        // needed again.
        this.container24.setTag(null);
        this.availableDaysView = (android.widget.LinearLayout) bindings[80];
        this.textView36 = (android.widget.TextView) bindings[36];
        this.textView36.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[57];
        this.priceBreakdownView = (android.widget.LinearLayout) bindings[70];
        this.button55 = (android.widget.Button) bindings[55];
        this.button55.setTag(null);
        this.collectFromSpinner = (com.briveno.android.ui.BSpinner) bindings[94];
        this.collectToSpinner = (com.briveno.android.ui.BSpinner) bindings[95];
        // Slot 0 is the root of the layout, the view passed in as root.
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.courseView = (android.widget.LinearLayout) bindings[86];
        this.textView39 = (android.widget.TextView) bindings[39];
        this.textView39.setTag(null);
        this.courseList = (android.support.v7.widget.RecyclerView) bindings[87];
        this.cuisineView = (android.widget.LinearLayout) bindings[82];
        this.textView37 = (android.widget.TextView) bindings[37];
        this.textView37.setTag(null);
        this.cuisineList = (android.support.v7.widget.RecyclerView) bindings[83];
        this.dayList = (android.support.v7.widget.RecyclerView) bindings[81];
        this.deliveryTypesView = (android.widget.LinearLayout) bindings[103];
        this.deliveryTypesContainer = (android.widget.LinearLayout) bindings[104];
        this.textView12 = (android.widget.TextView) bindings[12];
        this.textView12.setTag(null);
        // Slot 19 comes from the view's binding tag, not from the id table.
        this.nameEdit = (android.widget.EditText) bindings[19];
        this.nameEdit.setTag(null);
        this.expirySpinner = (com.briveno.android.ui.BSpinner) bindings[92];
        this.expiryView = (android.widget.LinearLayout) bindings[91];
        this.imageButton7 = (android.widget.ImageButton) bindings[7];
        this.imageButton7.setTag(null);
        this.imageButton1 = (android.widget.ImageButton) bindings[1];
        this.imageButton1.setTag(null);
        this.imageButton5 = (android.widget.ImageButton) bindings[5];
        this.imageButton5.setTag(null);
        this.imageButton3 = (android.widget.ImageButton) bindings[3];
        this.imageButton3.setTag(null);
        this.imageButton8 = (android.widget.ImageButton) bindings[8];
        this.imageButton8.setTag(null);
        this.imageButton2 = (android.widget.ImageButton) bindings[2];
        this.imageButton2.setTag(null);
        this.imageButton6 = (android.widget.ImageButton) bindings[6];
        this.imageButton6.setTag(null);
        this.imageButton4 = (android.widget.ImageButton) bindings[4];
        this.imageButton4.setTag(null);
        this.imageFour = (android.widget.ImageView) bindings[64];
        this.imageOne = (android.widget.ImageView) bindings[61];
        this.imageThree = (android.widget.ImageView) bindings[63];
        this.imageTwo = (android.widget.ImageView) bindings[62];
        this.ingredientsView = (android.widget.LinearLayout) bindings[97];
        this.layoutContainer = (android.widget.LinearLayout) bindings[88];
        this.markersList = (android.support.v7.widget.RecyclerView) bindings[101];
        this.container47 = (android.widget.LinearLayout) bindings[47];
        this.container47.setTag(null);
        this.textView20 = (android.widget.TextView) bindings[20];
        this.textView20.setTag(null);
        this.textView25 = (android.widget.TextView) bindings[25];
        this.textView25.setTag(null);
        this.textView26 = (android.widget.TextView) bindings[26];
        this.textView26.setTag(null);
        this.textView42 = (android.widget.TextView) bindings[42];
        this.textView42.setTag(null);
        this.textView43 = (android.widget.TextView) bindings[43];
        this.textView43.setTag(null);
        this.textView45 = (android.widget.TextView) bindings[45];
        this.textView45.setTag(null);
        this.textView46 = (android.widget.TextView) bindings[46];
        this.textView46.setTag(null);
        this.textView48 = (android.widget.TextView) bindings[48];
        this.textView48.setTag(null);
        this.textView50 = (android.widget.TextView) bindings[50];
        this.textView50.setTag(null);
        this.textView51 = (android.widget.TextView) bindings[51];
        this.textView51.setTag(null);
        this.textView52 = (android.widget.TextView) bindings[52];
        this.textView52.setTag(null);
        this.textView53 = (android.widget.TextView) bindings[53];
        this.textView53.setTag(null);
        this.container49 = (android.widget.LinearLayout) bindings[49];
        this.container49.setTag(null);
        this.menuRangesContainer = (android.widget.LinearLayout) bindings[102];
        this.menuClassificationView = (android.widget.LinearLayout) bindings[96];
        this.portionSizesView = (android.widget.LinearLayout) bindings[71];
        this.portionSizeView = (android.widget.LinearLayout) bindings[72];
        this.postalMenuTypeView = (android.widget.LinearLayout) bindings[78];
        this.postalMenuTypeList = (android.support.v7.widget.RecyclerView) bindings[79];
        this.textView23 = (android.widget.TextView) bindings[23];
        this.textView23.setTag(null);
        this.postalWeightView = (android.widget.LinearLayout) bindings[73];
        this.postalWidthView = (android.widget.LinearLayout) bindings[75];
        this.postalContainerView = (android.widget.LinearLayout) bindings[76];
        this.postalContainerList = (android.support.v7.widget.RecyclerView) bindings[77];
        this.textView35 = (android.widget.TextView) bindings[35];
        this.textView35.setTag(null);
        this.postalPrepareTimeSpinner = (com.briveno.android.ui.BSpinner) bindings[90];
        this.prepareTimeSpinner = (com.briveno.android.ui.BSpinner) bindings[89];
        this.priceView = (android.widget.LinearLayout) bindings[68];
        this.radioButton18 = (android.widget.RadioButton) bindings[18];
        this.radioButton18.setTag(null);
        this.radioButton17 = (android.widget.RadioButton) bindings[17];
        this.radioButton17.setTag(null);
        this.radioButton11 = (android.widget.RadioButton) bindings[11];
        this.radioButton11.setTag(null);
        this.radioButton10 = (android.widget.RadioButton) bindings[10];
        this.radioButton10.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[67];
        this.servedView = (android.widget.LinearLayout) bindings[93];
        this.spicyTypesContainer = (android.widget.LinearLayout) bindings[98];
        this.container44 = (android.widget.LinearLayout) bindings[44];
        this.container44.setTag(null);
        this.suitableForView = (android.widget.LinearLayout) bindings[84];
        this.textView38 = (android.widget.TextView) bindings[38];
        this.textView38.setTag(null);
        this.suitableList = (android.support.v7.widget.RecyclerView) bindings[85];
        this.scrollView = (android.widget.ScrollView) bindings[60];
        this.textView21 = (android.widget.TextView) bindings[21];
        this.textView21.setTag(null);
        this.textView58 = (android.widget.TextView) bindings[58];
        this.textView34 = (android.widget.TextView) bindings[34];
        this.textView34.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[56];
        this.textView9 = (android.widget.TextView) bindings[9];
        this.textView9.setTag(null);
        this.transportRadioGroup = (android.widget.RadioGroup) bindings[65];
        this.editText15 = (android.widget.EditText) bindings[15];
        this.editText15.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[14];
        this.textView14.setTag(null);
        this.textView41 = (android.widget.TextView) bindings[41];
        this.textView41.setTag(null);
        this.editText33 = (android.widget.EditText) bindings[33];
        this.editText33.setTag(null);
        this.textView32 = (android.widget.TextView) bindings[32];
        this.textView32.setTag(null);
        this.editText29 = (android.widget.EditText) bindings[29];
        this.editText29.setTag(null);
        this.textView28 = (android.widget.TextView) bindings[28];
        this.textView28.setTag(null);
        this.editText13 = (android.widget.EditText) bindings[13];
        this.editText13.setTag(null);
        this.textView66 = (android.widget.TextView) bindings[66];
        this.editText74 = (android.widget.EditText) bindings[74];
        this.textView16 = (android.widget.TextView) bindings[16];
        this.textView16.setTag(null);
        this.textView40 = (android.widget.TextView) bindings[40];
        this.textView40.setTag(null);
        this.editText22 = (android.widget.EditText) bindings[22];
        this.editText22.setTag(null);
        this.editText54 = (android.widget.EditText) bindings[54];
        this.editText54.setTag(null);
        this.textViewTitle69 = (android.widget.TextView) bindings[69];
        this.editText27 = (android.widget.EditText) bindings[27];
        this.editText27.setTag(null);
        this.editText31 = (android.widget.EditText) bindings[31];
        this.editText31.setTag(null);
        this.textView30 = (android.widget.TextView) bindings[30];
        this.textView30.setTag(null);
        this.viewLine59 = (android.view.View) bindings[59];
        // Tags the root with this binding so that later lookups from the root view can recover
        // this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Each listener pairs this binding with a source id from 1 to 14. A click calls
        // _internalCallbackOnClick with that id. The listeners are attached to their views only in
        // executeBindings, and only when the invalidate bit is set.
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 13);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 14);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        // Marks the invalidate bit and schedules the first pass, which attaches the click
        // listeners and pushes default values into the views.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Bit 27 is part of every block mask in executeBindings, so the next
     * pass rereads every value and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced; they are not
                // lost, because bit 27 already makes every block run.
                mDirtyFlags = 0x8000000l;
        }
        // Schedules the binding pass in which executeBindings runs.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, covering field changes, a new view model
     * and invalidation alike.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the mask, so the check
            // never sees a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the data binding library. Only variable id 51 is known here, so any
     * other id returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 51 is the variable id this binding uses for its view model, the same id
        // notifyPropertyChanged sends in setViewModel.
        if (51 == variableId) {
            setViewModel((com.briveno.android.createMenu.CreateMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the view model and marks bit 26. Every block mask in executeBindings includes that
     * bit, so the next pass rereads every observable, re-registers them against the new view
     * model, and rebinds the forwarders, labels and facets.
     */
    public void setViewModel(com.briveno.android.createMenu.CreateMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock because executeBindings swaps the mask to zero on the binding
            // thread. An unguarded OR could be lost in that swap.
            mDirtyFlags |= 0x4000000l;
        }
        // Tells anyone observing this binding that variable 51 changed.
        notifyPropertyChanged(51);
        // Without this request the new view model would not be shown until some other change
        // triggered a pass.
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * slot given at registration, from 0 to 25, and each slot has its own handler that sets one
     * dirty bit. An unknown slot returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Example: a change to markersVisibility arrives as slot 0. Its handler sets bit 0x1,
            // and the next executeBindings finds 0x1 inside mask 0xc000001, so only container47's
            // visibility is refreshed.
            case 0 :
                return onChangeViewModelMarkersVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelUnlimitedPortions((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDeliveryMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSpicyTypesVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelPreparationTimeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelWeightLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMenuName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMenuRangesVisibility((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelPriceLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelOfferTextVisibility((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelLimitedPortions((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelPlatesInputVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelPostalGuideLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelWidthLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelAvailablePlates((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelCurrencySymbol((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelHighlight((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelLengthLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelOfferTextHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelDeliveryOptionsText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelDishNameHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelHeightLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelBreakdownVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 only when fieldId is BR._all, which is how the single-value observables report a
     * change. Any other fieldId returns false and leaves the view untouched.
     */
    private boolean onChangeViewModelMarkersVisibility(android.databinding.ObservableInt ViewModelMarkersVisibility, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers the 0xc000002 blocks, which reread unlimitedPortions and set
     * radioButton17's checked state.
     */
    private boolean onChangeViewModelUnlimitedPortions(android.databinding.ObservableBoolean ViewModelUnlimitedPortions, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 triggers the 0xc000004 blocks, which put deliveryMessage into textView12.
     */
    private boolean onChangeViewModelDeliveryMessage(android.databinding.ObservableField<java.lang.String> ViewModelDeliveryMessage, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the hint of editText15 from descriptionHint.
     */
    private boolean onChangeViewModelDescriptionHint(android.databinding.ObservableField<java.lang.String> ViewModelDescriptionHint, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes container44's visibility from spicyTypesVisibility.
     */
    private boolean onChangeViewModelSpicyTypesVisibility(android.databinding.ObservableInt ViewModelSpicyTypesVisibility, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes textView40 from preparationTimeText.
     */
    private boolean onChangeViewModelPreparationTimeText(android.databinding.ObservableField<java.lang.String> ViewModelPreparationTimeText, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites editText22 from price. That edit also carries the price forwarder, so a
     * changed value is reported back through onPriceChanged.
     */
    private boolean onChangeViewModelPrice(android.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds weightLabel to both textView26's text and editText27's hint.
     */
    private boolean onChangeViewModelWeightLabel(android.databinding.ObservableField<java.lang.String> ViewModelWeightLabel, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 rewrites editText13 from menuName.
     */
    private boolean onChangeViewModelMenuName(android.databinding.ObservableField<java.lang.String> ViewModelMenuName, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes container49's visibility from menuRangesVisibility.
     */
    private boolean onChangeViewModelMenuRangesVisibility(android.databinding.ObservableInt ViewModelMenuRangesVisibility, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes textView20 from priceLabel.
     */
    private boolean onChangeViewModelPriceLabel(android.databinding.ObservableField<java.lang.String> ViewModelPriceLabel, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the visibility of textView53 and editText54 together, so both show or hide
     * as a pair.
     */
    private boolean onChangeViewModelOfferTextVisibility(android.databinding.ObservableInt ViewModelOfferTextVisibility, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 rewrites editText15 from description.
     */
    private boolean onChangeViewModelDescription(android.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 sets radioButton18's checked state from limitedPortions.
     */
    private boolean onChangeViewModelLimitedPortions(android.databinding.ObservableBoolean ViewModelLimitedPortions, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 enables or disables nameEdit from platesInputVisible.
     */
    private boolean onChangeViewModelPlatesInputVisible(android.databinding.ObservableBoolean ViewModelPlatesInputVisible, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes the text of textView23, the same view whose click goes to
     * onPostalGuideClick.
     */
    private boolean onChangeViewModelPostalGuideLabel(android.databinding.ObservableField<java.lang.String> ViewModelPostalGuideLabel, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 feeds widthLabel to editText31's hint and textView30's text.
     */
    private boolean onChangeViewModelWidthLabel(android.databinding.ObservableField<java.lang.String> ViewModelWidthLabel, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 rewrites nameEdit from availablePlates.
     */
    private boolean onChangeViewModelAvailablePlates(android.databinding.ObservableField<java.lang.String> ViewModelAvailablePlates, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 refreshes textView21 from currencySymbol.
     */
    private boolean onChangeViewModelCurrencySymbol(android.databinding.ObservableField<java.lang.String> ViewModelCurrencySymbol, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 rewrites editText54 from highlight.
     */
    private boolean onChangeViewModelHighlight(android.databinding.ObservableField<java.lang.String> ViewModelHighlight, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 feeds lengthLabel to editText29's hint and textView28's text.
     */
    private boolean onChangeViewModelLengthLabel(android.databinding.ObservableField<java.lang.String> ViewModelLengthLabel, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 refreshes the hint of editText54 from offerTextHint.
     */
    private boolean onChangeViewModelOfferTextHint(android.databinding.ObservableField<java.lang.String> ViewModelOfferTextHint, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 refreshes textView52 from deliveryOptionsText.
     */
    private boolean onChangeViewModelDeliveryOptionsText(android.databinding.ObservableField<java.lang.String> ViewModelDeliveryOptionsText, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 refreshes the hint of editText13 from dishNameHint.
     */
    private boolean onChangeViewModelDishNameHint(android.databinding.ObservableField<java.lang.String> ViewModelDishNameHint, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 is the highest field bit below the view model bits; with them it forms mask
     * 0xd000000 for editText33's hint and textView32.
     */
    private boolean onChangeViewModelHeightLabel(android.databinding.ObservableField<java.lang.String> ViewModelHeightLabel, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 forms mask 0xe000000 with bits 26 and 27 and drives container24's visibility.
     */
    private boolean onChangeViewModelBreakdownVisibility(android.databinding.ObservableInt ViewModelBreakdownVisibility, int fieldId) {
        if (fieldId == com.briveno.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It reads each observable whose bit (or the view model or invalidate
     * bit) is set, re-registers it, and then writes the affected views. Values that are not read
     * stay at their defaults, but every write is guarded by the same mask as its read, so a
     * default is never written by mistake.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives while the pass runs
        // sets a fresh bit and causes another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setViewModel runs on
        // another thread meanwhile.
        com.briveno.android.createMenu.CreateMenuViewModel viewModel = mViewModel;
        // These defaults are what the views receive when there is no view model or an observable
        // is null: 0 equals View.VISIBLE, false leaves buttons unchecked and edits disabled, and
        // null clears the text.
        int viewModelMarkersVisibilityGet = 0;
        boolean viewModelUnlimitedPortionsGet = false;
        java.lang.String viewModelDeliveryMessageGet = null;
        java.lang.String viewModelDescriptionHintGet = null;
        int viewModelSpicyTypesVisibilityGet = 0;
        java.lang.String viewModelPreparationTimeTextGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelWeightLabelGet = null;
        java.lang.String viewModelMenuNameGet = null;
        int viewModelMenuRangesVisibilityGet = 0;
        java.lang.String viewModelPriceLabelGet = null;
        int viewModelOfferTextVisibilityGet = 0;
        java.lang.String viewModelDescriptionGet = null;
        boolean viewModelLimitedPortionsGet = false;
        boolean viewModelPlatesInputVisibleGet = false;
        java.lang.String viewModelPostalGuideLabelGet = null;
        java.lang.String viewModelWidthLabelGet = null;
        java.lang.String viewModelAvailablePlatesGet = null;
        java.lang.String viewModelCurrencySymbolGet = null;
        java.lang.String viewModelHighlightGet = null;
        java.lang.String viewModelLengthLabelGet = null;
        java.lang.String viewModelOfferTextHintGet = null;
        java.lang.String viewModelDeliveryOptionsTextGet = null;
        java.lang.String viewModelDishNameHintGet = null;
        java.lang.String viewModelHeightLabelGet = null;
        int viewModelBreakdownVisibilityGet = 0;
        // Stay null when there is no view model, which makes setTextWatcher install no change
        // callback on the edits.
        TextChangeForwarder1 viewModelOnPlatesChanged = null;
        TextChangeForwarder2 viewModelOnTextChanged = null;
        TextChangeForwarder3 viewModelOnWeightChanged = null;
        TextChangeForwarder4 viewModelOnPriceChanged = null;
        TextChangeForwarder5 viewModelOnDescriptionChanged = null;
        TextChangeForwarder6 viewModelOnHighlightChanged = null;
        // Labels and facets are read only under the view model and invalidate bits. A change
        // inside them is not observed and shows only after setViewModel or invalidateAll.
        java.util.Map<java.lang.String, java.lang.String> viewModelLabels = null;
        java.lang.String labelsMenuContains = null;
        java.lang.String labelsUnlimited = null;
        java.lang.String labelsNumberOfPortions = null;
        java.lang.String allergensDisplay = null;
        java.lang.String expiryDisplay = null;
        java.lang.String classificationsDisplay = null;
        java.lang.String daysDisplay = null;
        java.lang.String postalMenuTypeDisplay = null;
        java.lang.String coursesDisplay = null;
        java.lang.String spicyTypesDisplay = null;
        java.lang.String collectFromHoursDisplay = null;
        java.lang.String portionSizesDisplay = null;
        java.lang.String typesDisplay = null;
        java.lang.String markersDisplay = null;
        java.lang.String menuRangesDisplay = null;
        java.lang.String transportDisplay = null;
        java.lang.String cuisinesDisplay = null;
        java.lang.String postalContainerDisplay = null;
        java.lang.String deliveryTypesDisplay = null;

        // 0xfffffff covers bits 0 to 27. When none is set, every read is skipped, and the write
        // blocks below skip too because each mask lies inside this range.
        if ((dirtyFlags & 0xfffffffl) != 0) {
            // 0xc000001 is bit 0 plus the view model bit 0x4000000 and the invalidate bit
            // 0x8000000. Example: after setViewModel, dirtyFlags is 0x4000000, which passes this
            // mask and every other 0xc...-style mask, so every observable is reread.
            if ((dirtyFlags & 0xc000001l) != 0) {
                android.databinding.ObservableInt viewModelMarkersVisibility = null;
                if (viewModel != null) {
                    // read viewModel.markersVisibility
                    viewModelMarkersVisibility = viewModel.markersVisibility;
                }
                // Registers this binding as the listener for slot 0 on the current observable, so
                // later changes come back through onFieldChange as local id 0. Passing null, as
                // happens with no view model, drops the old registration so a previous view
                // model's observable no longer marks bits.
                updateRegistration(0, viewModelMarkersVisibility);
                if (viewModelMarkersVisibility != null) {
                    // read viewModel.markersVisibility.get()
                    viewModelMarkersVisibilityGet = viewModelMarkersVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc000002l) != 0) {
                android.databinding.ObservableBoolean viewModelUnlimitedPortions = null;
                if (viewModel != null) {
                    // read viewModel.unlimitedPortions
                    viewModelUnlimitedPortions = viewModel.unlimitedPortions;
                }
                updateRegistration(1, viewModelUnlimitedPortions);
                if (viewModelUnlimitedPortions != null) {
                    // read viewModel.unlimitedPortions.get()
                    viewModelUnlimitedPortionsGet = viewModelUnlimitedPortions.get();
                }
            }
            if ((dirtyFlags & 0xc000004l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDeliveryMessage = null;
                if (viewModel != null) {
                    // read viewModel.deliveryMessage
                    viewModelDeliveryMessage = viewModel.deliveryMessage;
                }
                updateRegistration(2, viewModelDeliveryMessage);
                if (viewModelDeliveryMessage != null) {
                    // read viewModel.deliveryMessage.get()
                    viewModelDeliveryMessageGet = viewModelDeliveryMessage.get();
                }
            }
            // 0xc000000 holds only the view model and invalidate bits. Forwarders, labels and
            // facets have no observable slot, so this block runs only on a new view model or a
            // full invalidate.
            if ((dirtyFlags & 0xc000000l) != 0) {
                com.briveno.android.model.regionalMenuFacets viewModelRegionalMenuFacets = null;
                if (viewModel != null) {
                    // forwarders are created once and rebound to the current view model
                    viewModelOnPlatesChanged = ((textForwarder1 == null) ? (textForwarder1 = new TextChangeForwarder1()) : textForwarder1).bind(viewModel);
                    viewModelOnTextChanged = ((textForwarder2 == null) ? (textForwarder2 = new TextChangeForwarder2()) : textForwarder2).bind(viewModel);
                    // read viewModel.regionalMenuFacets
                    viewModelRegionalMenuFacets = viewModel.regionalMenuFacets;
                    viewModelOnWeightChanged = ((textForwarder3 == null) ? (textForwarder3 = new TextChangeForwarder3()) : textForwarder3).bind(viewModel);
                    viewModelOnPriceChanged = ((textForwarder4 == null) ? (textForwarder4 = new TextChangeForwarder4()) : textForwarder4).bind(viewModel);
                    viewModelOnDescriptionChanged = ((textForwarder5 == null) ? (textForwarder5 = new TextChangeForwarder5()) : textForwarder5).bind(viewModel);
                    // read viewModel.labels
                    viewModelLabels = viewModel.labels;
                    viewModelOnHighlightChanged = ((textForwarder6 == null) ? (textForwarder6 = new TextChangeForwarder6()) : textForwarder6).bind(viewModel);
                }
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsAllergens = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsExpiry = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsClassifications = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsDays = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsPostalMenuType = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsCourses = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsSpicyTypes = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsCollectFromHours = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsPortionSizes = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsTypes = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsMarkers = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsMenuRanges = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsTransport = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsCuisines = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsPostalContainer = null;
                com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsDeliveryTypes = null;
                    // A null facets object leaves every display string null, and setText then
                    // empties the matching text views.
                    if (viewModelRegionalMenuFacets != null) {
                        // read viewModel.regionalMenuFacets.allergens
                        viewModelRegionalMenuFacetsAllergens = viewModelRegionalMenuFacets.getAllergens();
                        // read viewModel.regionalMenuFacets.expiry
                        viewModelRegionalMenuFacetsExpiry = viewModelRegionalMenuFacets.getExpiry();
                        // read viewModel.regionalMenuFacets.classifications
                        viewModelRegionalMenuFacetsClassifications = viewModelRegionalMenuFacets.getClassifications();
                        // read viewModel.regionalMenuFacets.days
                        viewModelRegionalMenuFacetsDays = viewModelRegionalMenuFacets.getDays();
                        // read viewModel.regionalMenuFacets.postalMenuType
                        viewModelRegionalMenuFacetsPostalMenuType = viewModelRegionalMenuFacets.getPostalMenuType();
                        // read viewModel.regionalMenuFacets.courses
                        viewModelRegionalMenuFacetsCourses = viewModelRegionalMenuFacets.getCourses();
                        // read viewModel.regionalMenuFacets.spicyTypes
                        viewModelRegionalMenuFacetsSpicyTypes = viewModelRegionalMenuFacets.getSpicyTypes();
                        // read viewModel.regionalMenuFacets.collectFromHours
                        viewModelRegionalMenuFacetsCollectFromHours = viewModelRegionalMenuFacets.getCollectFromHours();
                        // read viewModel.regionalMenuFacets.portionSizes
                        viewModelRegionalMenuFacetsPortionSizes = viewModelRegionalMenuFacets.getPortionSizes();
                        // read viewModel.regionalMenuFacets.types
                        viewModelRegionalMenuFacetsTypes = viewModelRegionalMenuFacets.getTypes();
                        // read viewModel.regionalMenuFacets.markers
                        viewModelRegionalMenuFacetsMarkers = viewModelRegionalMenuFacets.getMarkers();
                        // read viewModel.regionalMenuFacets.menuRanges
                        viewModelRegionalMenuFacetsMenuRanges = viewModelRegionalMenuFacets.getMenuRanges();
                        // read viewModel.regionalMenuFacets.transport
                        viewModelRegionalMenuFacetsTransport = viewModelRegionalMenuFacets.getTransport();
                        // read viewModel.regionalMenuFacets.cuisines
                        viewModelRegionalMenuFacetsCuisines = viewModelRegionalMenuFacets.getCuisines();
                        // read viewModel.regionalMenuFacets.postalContainer
                        viewModelRegionalMenuFacetsPostalContainer = viewModelRegionalMenuFacets.getPostalContainer();
                        // read viewModel.regionalMenuFacets.deliveryTypes
                        viewModelRegionalMenuFacetsDeliveryTypes = viewModelRegionalMenuFacets.getDeliveryTypes();
                    }
                // A missing key yields null from the map and leaves the matching view's text
                // empty; an absent map has the same effect.
                if (viewModelLabels != null) {
                    // read viewModel.labels["MenuContains"]
                    labelsMenuContains = viewModelLabels.get("MenuContains");
                    // read viewModel.labels["Unlimited"]
                    labelsUnlimited = viewModelLabels.get("Unlimited");
                    // read viewModel.labels["NumberOfPortions"]
                    labelsNumberOfPortions = viewModelLabels.get("NumberOfPortions");
                }
                // A missing facet entry leaves its display string null; each display string goes
                // to a single view in the write section.
                if (viewModelRegionalMenuFacetsAllergens != null) {
                    allergensDisplay = viewModelRegionalMenuFacetsAllergens.getDisplay();
                }
                if (viewModelRegionalMenuFacetsExpiry != null) {
                    expiryDisplay = viewModelRegionalMenuFacetsExpiry.getDisplay();
                }
                if (viewModelRegionalMenuFacetsClassifications != null) {
                    classificationsDisplay = viewModelRegionalMenuFacetsClassifications.getDisplay();
                }
                if (viewModelRegionalMenuFacetsDays != null) {
                    daysDisplay = viewModelRegionalMenuFacetsDays.getDisplay();
                }
                if (viewModelRegionalMenuFacetsPostalMenuType != null) {
                    postalMenuTypeDisplay = viewModelRegionalMenuFacetsPostalMenuType.getDisplay();
                }
                if (viewModelRegionalMenuFacetsCourses != null) {
                    coursesDisplay = viewModelRegionalMenuFacetsCourses.getDisplay();
                }
                if (viewModelRegionalMenuFacetsSpicyTypes != null) {
                    spicyTypesDisplay = viewModelRegionalMenuFacetsSpicyTypes.getDisplay();
                }
                if (viewModelRegionalMenuFacetsCollectFromHours != null) {
                    collectFromHoursDisplay = viewModelRegionalMenuFacetsCollectFromHours.getDisplay();
                }
                if (viewModelRegionalMenuFacetsPortionSizes != null) {
                    portionSizesDisplay = viewModelRegionalMenuFacetsPortionSizes.getDisplay();
                }
                if (viewModelRegionalMenuFacetsTypes != null) {
                    typesDisplay = viewModelRegionalMenuFacetsTypes.getDisplay();
                }
                if (viewModelRegionalMenuFacetsMarkers != null) {
                    markersDisplay = viewModelRegionalMenuFacetsMarkers.getDisplay();
                }
                if (viewModelRegionalMenuFacetsMenuRanges != null) {
                    menuRangesDisplay = viewModelRegionalMenuFacetsMenuRanges.getDisplay();
                }
                if (viewModelRegionalMenuFacetsTransport != null) {
                    transportDisplay = viewModelRegionalMenuFacetsTransport.getDisplay();
                }
                if (viewModelRegionalMenuFacetsCuisines != null) {
                    cuisinesDisplay = viewModelRegionalMenuFacetsCuisines.getDisplay();
                }
                if (viewModelRegionalMenuFacetsPostalContainer != null) {
                    postalContainerDisplay = viewModelRegionalMenuFacetsPostalContainer.getDisplay();
                }
                if (viewModelRegionalMenuFacetsDeliveryTypes != null) {
                    deliveryTypesDisplay = viewModelRegionalMenuFacetsDeliveryTypes.getDisplay();
                }
            }
            // Each block below follows the same shape as the markers block: take the observable
            // from the view model, register it in its slot, then read its value if it is not null.
            if ((dirtyFlags & 0xc000008l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDescriptionHint = null;
                if (viewModel != null) {
                    // read viewModel.descriptionHint
                    viewModelDescriptionHint = viewModel.descriptionHint;
                }
                updateRegistration(3, viewModelDescriptionHint);
                if (viewModelDescriptionHint != null) {
                    viewModelDescriptionHintGet = viewModelDescriptionHint.get();
                }
            }
            if ((dirtyFlags & 0xc000010l) != 0) {
                android.databinding.ObservableInt viewModelSpicyTypesVisibility = null;
                if (viewModel != null) {
                    // read viewModel.spicyTypesVisibility
                    viewModelSpicyTypesVisibility = viewModel.spicyTypesVisibility;
                }
                updateRegistration(4, viewModelSpicyTypesVisibility);
                if (viewModelSpicyTypesVisibility != null) {
                    viewModelSpicyTypesVisibilityGet = viewModelSpicyTypesVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc000020l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPreparationTimeText = null;
                if (viewModel != null) {
                    // read viewModel.preparationTimeText
                    viewModelPreparationTimeText = viewModel.preparationTimeText;
                }
                updateRegistration(5, viewModelPreparationTimeText);
                if (viewModelPreparationTimeText != null) {
                    viewModelPreparationTimeTextGet = viewModelPreparationTimeText.get();
                }
            }
            if ((dirtyFlags & 0xc000040l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPrice = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                }
                updateRegistration(6, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
            if ((dirtyFlags & 0xc000080l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelWeightLabel = null;
                if (viewModel != null) {
                    // read viewModel.weightLabel
                    viewModelWeightLabel = viewModel.weightLabel;
                }
                updateRegistration(7, viewModelWeightLabel);
                if (viewModelWeightLabel != null) {
                    viewModelWeightLabelGet = viewModelWeightLabel.get();
                }
            }
            if ((dirtyFlags & 0xc000100l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelMenuName = null;
                if (viewModel != null) {
                    // read viewModel.menuName
                    viewModelMenuName = viewModel.menuName;
                }
                updateRegistration(8, viewModelMenuName);
                if (viewModelMenuName != null) {
                    viewModelMenuNameGet = viewModelMenuName.get();
                }
            }
            if ((dirtyFlags & 0xc000200l) != 0) {
                android.databinding.ObservableInt viewModelMenuRangesVisibility = null;
                if (viewModel != null) {
                    // read viewModel.menuRangesVisibility
                    viewModelMenuRangesVisibility = viewModel.menuRangesVisibility;
                }
                updateRegistration(9, viewModelMenuRangesVisibility);
                if (viewModelMenuRangesVisibility != null) {
                    viewModelMenuRangesVisibilityGet = viewModelMenuRangesVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc000400l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPriceLabel = null;
                if (viewModel != null) {
                    // read viewModel.priceLabel
                    viewModelPriceLabel = viewModel.priceLabel;
                }
                updateRegistration(10, viewModelPriceLabel);
                if (viewModelPriceLabel != null) {
                    viewModelPriceLabelGet = viewModelPriceLabel.get();
                }
            }
            if ((dirtyFlags & 0xc000800l) != 0) {
                android.databinding.ObservableInt viewModelOfferTextVisibility = null;
                if (viewModel != null) {
                    // read viewModel.offerTextVisibility
                    viewModelOfferTextVisibility = viewModel.offerTextVisibility;
                }
                updateRegistration(11, viewModelOfferTextVisibility);
                if (viewModelOfferTextVisibility != null) {
                    viewModelOfferTextVisibilityGet = viewModelOfferTextVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc001000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(12, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0xc002000l) != 0) {
                android.databinding.ObservableBoolean viewModelLimitedPortions = null;
                if (viewModel != null) {
                    // read viewModel.limitedPortions
                    viewModelLimitedPortions = viewModel.limitedPortions;
                }
                updateRegistration(13, viewModelLimitedPortions);
                if (viewModelLimitedPortions != null) {
                    viewModelLimitedPortionsGet = viewModelLimitedPortions.get();
                }
            }
            if ((dirtyFlags & 0xc004000l) != 0) {
                android.databinding.ObservableBoolean viewModelPlatesInputVisible = null;
                if (viewModel != null) {
                    // read viewModel.platesInputVisible
                    viewModelPlatesInputVisible = viewModel.platesInputVisible;
                }
                updateRegistration(14, viewModelPlatesInputVisible);
                if (viewModelPlatesInputVisible != null) {
                    viewModelPlatesInputVisibleGet = viewModelPlatesInputVisible.get();
                }
            }
            if ((dirtyFlags & 0xc008000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPostalGuideLabel = null;
                if (viewModel != null) {
                    // read viewModel.postalGuideLabel
                    viewModelPostalGuideLabel = viewModel.postalGuideLabel;
                }
                updateRegistration(15, viewModelPostalGuideLabel);
                if (viewModelPostalGuideLabel != null) {
                    viewModelPostalGuideLabelGet = viewModelPostalGuideLabel.get();
                }
            }
            if ((dirtyFlags & 0xc010000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelWidthLabel = null;
                if (viewModel != null) {
                    // read viewModel.widthLabel
                    viewModelWidthLabel = viewModel.widthLabel;
                }
                updateRegistration(16, viewModelWidthLabel);
                if (viewModelWidthLabel != null) {
                    viewModelWidthLabelGet = viewModelWidthLabel.get();
                }
            }
            if ((dirtyFlags & 0xc020000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelAvailablePlates = null;
                if (viewModel != null) {
                    // read viewModel.availablePlates
                    viewModelAvailablePlates = viewModel.availablePlates;
                }
                updateRegistration(17, viewModelAvailablePlates);
                if (viewModelAvailablePlates != null) {
                    viewModelAvailablePlatesGet = viewModelAvailablePlates.get();
                }
            }
            if ((dirtyFlags & 0xc040000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelCurrencySymbol = null;
                if (viewModel != null) {
                    // read viewModel.currencySymbol
                    viewModelCurrencySymbol = viewModel.currencySymbol;
                }
                updateRegistration(18, viewModelCurrencySymbol);
                if (viewModelCurrencySymbol != null) {
                    viewModelCurrencySymbolGet = viewModelCurrencySymbol.get();
                }
            }
            if ((dirtyFlags & 0xc080000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelHighlight = null;
                if (viewModel != null) {
                    // read viewModel.highlight
                    viewModelHighlight = viewModel.highlight;
                }
                updateRegistration(19, viewModelHighlight);
                if (viewModelHighlight != null) {
                    viewModelHighlightGet = viewModelHighlight.get();
                }
            }
            if ((dirtyFlags & 0xc100000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelLengthLabel = null;
                if (viewModel != null) {
                    // read viewModel.lengthLabel
                    viewModelLengthLabel = viewModel.lengthLabel;
                }
                updateRegistration(20, viewModelLengthLabel);
                if (viewModelLengthLabel != null) {
                    viewModelLengthLabelGet = viewModelLengthLabel.get();
                }
            }
            if ((dirtyFlags & 0xc200000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelOfferTextHint = null;
                if (viewModel != null) {
                    // read viewModel.offerTextHint
                    viewModelOfferTextHint = viewModel.offerTextHint;
                }
                updateRegistration(21, viewModelOfferTextHint);
                if (viewModelOfferTextHint != null) {
                    viewModelOfferTextHintGet = viewModelOfferTextHint.get();
                }
            }
            if ((dirtyFlags & 0xc400000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDeliveryOptionsText = null;
                if (viewModel != null) {
                    // read viewModel.deliveryOptionsText
                    viewModelDeliveryOptionsText = viewModel.deliveryOptionsText;
                }
                updateRegistration(22, viewModelDeliveryOptionsText);
                if (viewModelDeliveryOptionsText != null) {
                    viewModelDeliveryOptionsTextGet = viewModelDeliveryOptionsText.get();
                }
            }
            if ((dirtyFlags & 0xc800000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDishNameHint = null;
                if (viewModel != null) {
                    // read viewModel.dishNameHint
                    viewModelDishNameHint = viewModel.dishNameHint;
                }
                updateRegistration(23, viewModelDishNameHint);
                if (viewModelDishNameHint != null) {
                    viewModelDishNameHintGet = viewModelDishNameHint.get();
                }
            }
            // 0xd000000 is bit 24 (0x1000000) plus the view model and invalidate bits; the mask
            // looks different only because bit 24 shares its hex digit with them.
            if ((dirtyFlags & 0xd000000l) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelHeightLabel = null;
                if (viewModel != null) {
                    // read viewModel.heightLabel
                    viewModelHeightLabel = viewModel.heightLabel;
                }
                updateRegistration(24, viewModelHeightLabel);
                if (viewModelHeightLabel != null) {
                    viewModelHeightLabelGet = viewModelHeightLabel.get();
                }
            }
            // 0xe000000 is bit 25 (0x2000000) plus bits 26 and 27, for the same reason.
            if ((dirtyFlags & 0xe000000l) != 0) {
                android.databinding.ObservableInt viewModelBreakdownVisibility = null;
                if (viewModel != null) {
                    // read viewModel.breakdownVisibility
                    viewModelBreakdownVisibility = viewModel.breakdownVisibility;
                }
                updateRegistration(25, viewModelBreakdownVisibility);
                if (viewModelBreakdownVisibility != null) {
                    viewModelBreakdownVisibilityGet = viewModelBreakdownVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe000000l) != 0) {
            // The ObservableInt is passed straight to setVisibility, so the view model must hold
            // one of the View visibility constants there.
            this.container24.setVisibility(viewModelBreakdownVisibilityGet);
        }
        // Facet texts, label texts and all six text watchers are written only on a new view model
        // or a full invalidate, matching the block that read them.
        if ((dirtyFlags & 0xc000000l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, daysDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView39, coursesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView37, cuisinesDisplay);
            // Only the on-change slot is used; before, after and inverse listeners are null.
            // Because the watchers are installed here, ahead of the setText calls further down, a
            // setText that changes an edit's contents in this same pass is reported to the view
            // model through its forwarder.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnPlatesChanged,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, portionSizesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView42, collectFromHoursDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, classificationsDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, spicyTypesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, allergensDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView48, markersDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView50, menuRangesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView51, deliveryTypesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView35, postalMenuTypeDisplay);
            // The same radio button takes its label from the Unlimited entry and its checked state
            // from unlimitedPortions further down.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton17, labelsUnlimited);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, typesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView34, postalContainerDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, transportDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText15, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnDescriptionChanged,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, labelsMenuContains);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView41, expiryDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText13, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnTextChanged,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, labelsNumberOfPortions);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText22, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnPriceChanged,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText54, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnHighlightChanged,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText27, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnWeightChanged,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
        }
        // Checks only bit 27, so listeners are attached by invalidateAll, including the one in the
        // constructor, but not on setViewModel. The listeners look up mViewModel at click time, so
        // a later view model still receives clicks.
        if ((dirtyFlags & 0x8000000l) != 0) {
            this.button55.setOnClickListener(mCallback14);
            this.imageButton7.setOnClickListener(mCallback7);
            this.imageButton1.setOnClickListener(mCallback1);
            this.imageButton5.setOnClickListener(mCallback5);
            this.imageButton3.setOnClickListener(mCallback3);
            this.imageButton8.setOnClickListener(mCallback8);
            this.imageButton2.setOnClickListener(mCallback2);
            this.imageButton6.setOnClickListener(mCallback6);
            this.imageButton4.setOnClickListener(mCallback4);
            this.textView23.setOnClickListener(mCallback13);
            this.radioButton18.setOnClickListener(mCallback12);
            this.radioButton17.setOnClickListener(mCallback11);
            this.radioButton11.setOnClickListener(mCallback10);
            this.radioButton10.setOnClickListener(mCallback9);
        }
        // The mask matches the read block for deliveryMessage, so the view is written only when
        // the value was actually reread in this pass.
        if ((dirtyFlags & 0xc000004l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, viewModelDeliveryMessageGet);
        }
        if ((dirtyFlags & 0xc004000l) != 0) {
            // Disabling the edit does not remove its text watcher; only its enabled state follows
            // platesInputVisible.
            this.nameEdit.setEnabled(viewModelPlatesInputVisibleGet);
        }
        if ((dirtyFlags & 0xc020000l) != 0) {
            // nameEdit has its watcher installed above, so when this changes the displayed text,
            // the new text is reported back through onPlatesChanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelAvailablePlatesGet);
        }
        if ((dirtyFlags & 0xc000001l) != 0) {
            // Uses the same visibility-constant rule as container24.
            this.container47.setVisibility(viewModelMarkersVisibilityGet);
        }
        if ((dirtyFlags & 0xc000400l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, viewModelPriceLabelGet);
        }
        if ((dirtyFlags & 0xc000080l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, viewModelWeightLabelGet);
            // A single label serves as both the caption in textView26 and the placeholder in
            // editText27.
            this.editText27.setHint(viewModelWeightLabelGet);
        }
        if ((dirtyFlags & 0xc400000l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView52, viewModelDeliveryOptionsTextGet);
        }
        if ((dirtyFlags & 0xc000800l) != 0) {
            // Both views take one value, so the offer caption and its input always show or hide
            // together.
            this.textView53.setVisibility(viewModelOfferTextVisibilityGet);
            this.editText54.setVisibility(viewModelOfferTextVisibilityGet);
        }
        if ((dirtyFlags & 0xc000200l) != 0) {
            this.container49.setVisibility(viewModelMenuRangesVisibilityGet);
        }
        if ((dirtyFlags & 0xc008000l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, viewModelPostalGuideLabelGet);
        }
        if ((dirtyFlags & 0xc002000l) != 0) {
            // With no view model this unchecks the button, since the boolean default is false.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton18, viewModelLimitedPortionsGet);
        }
        if ((dirtyFlags & 0xc000002l) != 0) {
            // radioButton17 and radioButton18 take their checked states from two separate
            // observables; the binding does not keep them mutually exclusive itself.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton17, viewModelUnlimitedPortionsGet);
        }
        if ((dirtyFlags & 0xc000010l) != 0) {
            this.container44.setVisibility(viewModelSpicyTypesVisibilityGet);
        }
        if ((dirtyFlags & 0xc040000l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, viewModelCurrencySymbolGet);
        }
        if ((dirtyFlags & 0xc000008l) != 0) {
            this.editText15.setHint(viewModelDescriptionHintGet);
        }
        if ((dirtyFlags & 0xc001000l) != 0) {
            // editText15 gets its hint from descriptionHint and its text from description through
            // separate masks, so either can change without rewriting the other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText15, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xd000000l) != 0) {
            this.editText33.setHint(viewModelHeightLabelGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView32, viewModelHeightLabelGet);
        }
        if ((dirtyFlags & 0xc100000l) != 0) {
            this.editText29.setHint(viewModelLengthLabelGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, viewModelLengthLabelGet);
        }
        if ((dirtyFlags & 0xc800000l) != 0) {
            this.editText13.setHint(viewModelDishNameHintGet);
        }
        if ((dirtyFlags & 0xc000100l) != 0) {
            // Like the other bound edits, a content change here passes through editText13's
            // watcher to onTextChanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText13, viewModelMenuNameGet);
        }
        if ((dirtyFlags & 0xc000020l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView40, viewModelPreparationTimeTextGet);
        }
        if ((dirtyFlags & 0xc000040l) != 0) {
            // A price that reaches the view here is reported back to onPriceChanged through
            // editText22's watcher when the text differs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText22, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xc200000l) != 0) {
            this.editText54.setHint(viewModelOfferTextHintGet);
        }
        if ((dirtyFlags & 0xc080000l) != 0) {
            // Written after editText54's hint, and inside a view that may be hidden by
            // offerTextVisibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText54, viewModelHighlightGet);
        }
        if ((dirtyFlags & 0xc010000l) != 0) {
            this.editText31.setHint(viewModelWidthLabelGet);
            // The last write of the pass; the order of these blocks is not important because each
            // touches views no other block writes, apart from shared edits whose hint and text are
            // separate.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView30, viewModelWidthLabelGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.briveno.android.createMenu.CreateMenuViewModel viewModel = mViewModel;
        // Maps the source id given to each listener in the constructor to a view model method. A
        // null view model makes every case a no-op, so clicks before setViewModel are dropped.
        switch (sourceId) {
            // Id 1 is attached to imageButton1; odd ids 1, 3, 5 and 7 go to the option handlers
            // and even ids 2, 4, 6 and 8 to the picture handlers.
            case 1: {
                if (viewModel != null) {
                    viewModel.onOptionOneClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onPictureOneClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onOptionTwoClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onPictureTwoClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onOptionThreeClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onPictureThreeClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.onOptionFourClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.onPictureFourClick(callbackArg_0);
                }
                break;
            }
            // Ids 9 and 10 belong to radioButton10 and radioButton11, the local and postal
            // transport choices.
            case 9: {
                if (viewModel != null) {
                    viewModel.onLocalTransportClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                if (viewModel != null) {
                    viewModel.onPostalTransportClick(callbackArg_0);
                }
                break;
            }
            // Ids 11 and 12 belong to radioButton17 and radioButton18; their checked states are
            // later reset from the view model's observables on rebind.
            case 11: {
                if (viewModel != null) {
                    viewModel.onUnlimitedPortionsClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                if (viewModel != null) {
                    viewModel.onLimitedPortionsClick(callbackArg_0);
                }
                break;
            }
            // Id 13 belongs to textView23, whose text is the postal guide label.
            case 13: {
                if (viewModel != null) {
                    viewModel.onPostalGuideClick(callbackArg_0);
                }
                break;
            }
            // Id 14 belongs to button55.
            case 14: {
                if (viewModel != null) {
                    viewModel.onPublishClick(callbackArg_0);
                }
                break;
            }
            // No listener uses an id outside 1 to 14, so this branch does nothing.
            default:
                break;
        }
    }
// Listeners
    public static class TextChangeForwarder1 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        /**
         * Set by bind on each pass that has a view model; the forwarder reads it on every text
         * change.
         */
        private com.briveno.android.createMenu.CreateMenuViewModel viewModel;
        /**
         * Stores the view model and returns this, or null when the view model is null.
         * executeBindings then hands setTextWatcher null instead of a forwarder whose callback
         * would call into a missing view model.
         */
        public TextChangeForwarder1 bind(com.briveno.android.createMenu.CreateMenuViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes the adapter's text change arguments through unchanged: s is the new text, and
            // count characters starting at start replaced before old ones.
            viewModel.onPlatesChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern as TextChangeForwarder1, sending editText13's changes to onTextChanged.
     */
    public static class TextChangeForwarder2 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.briveno.android.createMenu.CreateMenuViewModel viewModel;
        public TextChangeForwarder2 bind(com.briveno.android.createMenu.CreateMenuViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            viewModel.onTextChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern, sending editText27's changes to onWeightChanged.
     */
    public static class TextChangeForwarder3 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.briveno.android.createMenu.CreateMenuViewModel viewModel;
        public TextChangeForwarder3 bind(com.briveno.android.createMenu.CreateMenuViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            viewModel.onWeightChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern, sending editText22's changes to onPriceChanged.
     */
    public static class TextChangeForwarder4 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.briveno.android.createMenu.CreateMenuViewModel viewModel;
        public TextChangeForwarder4 bind(com.briveno.android.createMenu.CreateMenuViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            viewModel.onPriceChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern, sending editText15's changes to onDescriptionChanged.
     */
    public static class TextChangeForwarder5 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.briveno.android.createMenu.CreateMenuViewModel viewModel;
        public TextChangeForwarder5 bind(com.briveno.android.createMenu.CreateMenuViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            viewModel.onDescriptionChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern, sending editText54's changes to onHighlightChanged.
     */
    public static class TextChangeForwarder6 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.briveno.android.createMenu.CreateMenuViewModel viewModel;
        public TextChangeForwarder6 bind(com.briveno.android.createMenu.CreateMenuViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            viewModel.onHighlightChanged(s, start, before, count);
        }
    }
    /**
     * Creates a binding over a view already inflated from this layout. The check below rejects a
     * root from any other layout before any cast can fail.
     */
    public static ActivityCreateMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's generated tag. A different or missing tag throws a
        // RuntimeException naming the tag that was found.
        if (!"layout/activity_create_menu_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityCreateMenuBinding(bindingComponent, view);
    }
}
