/*
 * Binds the edit-menu screen's views to a MenuFormViewModel. The constructor looks up the layout's
 * views once, and executeBindings copies the view model's observable fields, facet display strings
 * and labels into them. Click callbacks and text-change relays carry user input back to the view
 * model. State flows through the mDirtyFlags bit set: setViewModel, invalidateAll and the
 * onFieldNChanged handlers set bits under a lock, and executeBindings takes and clears them, then
 * re-reads and rewrites only the views tied to those bits. Each observable field has a fixed slot
 * 0–24 that must agree across updateRegistration, onFieldChange and its dirty bit 1 << slot, while
 * bits 25 and 26 stand for the view model and a full refresh.
 */
package com.briveno.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.createMenu.MenuFormViewModel;

public class ActivityEditMenuBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings there are no included layouts to turn into nested bindings, so every
     * view in the tree is handled by this one binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    /**
     * Maps the R.id of each view that has an id but no binding expression to its slot in the
     * bindings array. mapBindings uses it to place those views at indices 57 to 104, after the
     * views at 0 to 56 that it finds by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must be unique and must match the index the constructor reads for the
        // same view; for example toolbar is put at 57 and read back from bindings[57].
        sViewsWithIds.put(R.id.toolbar, 57);
        sViewsWithIds.put(R.id.back, 58);
        sViewsWithIds.put(R.id.textView69, 59);
        sViewsWithIds.put(R.id.viewline, 60);
        sViewsWithIds.put(R.id.svaddmenu, 61);
        sViewsWithIds.put(R.id.img_one, 62);
        sViewsWithIds.put(R.id.img_two, 63);
        sViewsWithIds.put(R.id.img_three, 64);
        sViewsWithIds.put(R.id.img_four, 65);
        sViewsWithIds.put(R.id.transportrgroup, 66);
        sViewsWithIds.put(R.id.txtnamehint, 67);
        sViewsWithIds.put(R.id.rgroup, 68);
        sViewsWithIds.put(R.id.priceview, 69);
        sViewsWithIds.put(R.id.txttittle, 70);
        sViewsWithIds.put(R.id.brakdownview, 71);
        sViewsWithIds.put(R.id.portionSizes_view, 72);
        sViewsWithIds.put(R.id.portionsizeview, 73);
        sViewsWithIds.put(R.id.postal_weight_view, 74);
        sViewsWithIds.put(R.id.txt_le, 75);
        sViewsWithIds.put(R.id.txtnoofpieces, 76);
        sViewsWithIds.put(R.id.postalwidth_view, 77);
        sViewsWithIds.put(R.id.postalcontainer_view, 78);
        sViewsWithIds.put(R.id.postalcontainerlist, 79);
        sViewsWithIds.put(R.id.postal_menu_type_view, 80);
        sViewsWithIds.put(R.id.postal_menu_typelist, 81);
        sViewsWithIds.put(R.id.available_days_view, 82);
        sViewsWithIds.put(R.id.dayslist, 83);
        sViewsWithIds.put(R.id.cuisine_view, 84);
        sViewsWithIds.put(R.id.cuisinelist, 85);
        sViewsWithIds.put(R.id.suitablefor_view, 86);
        sViewsWithIds.put(R.id.suitablelist, 87);
        sViewsWithIds.put(R.id.courselist, 88);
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
        // The highest index, 104, is why the constructor asks mapBindings for an array of 105; any
        // further id-only view would need index 105 and a larger array.
        sViewsWithIds.put(R.id.deliveryTypescontainer, 104);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView allergenList;
    /**
     * allergenView and the other views taken from indices 57–104, such as the RecyclerViews,
     * BSpinners and containers, are only looked up here; executeBindings never writes to them.
     */
    @NonNull
    public final android.widget.LinearLayout allergenView;
    /**
     * Shown or hidden from viewModel.priceVisibility in slot 24; with no view model the value
     * falls back to 0, which is View.VISIBLE, so the row stays visible.
     */
    @NonNull
    public final android.widget.LinearLayout optionalRow;
    @NonNull
    public final android.widget.LinearLayout availableDaysView;
    /**
     * Shows the days facet's display string, refreshed only when the view model is set or
     * everything is invalidated, because regionalMenuFacets is read as a plain field with no
     * change registration.
     */
    @NonNull
    public final android.widget.TextView daysText;
    /**
     * No listener is attached to backButton in this class; it is only looked up by id.
     */
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.LinearLayout brakdownView;
    /**
     * A click goes through mCallback14 to viewModel.onSaveClick; the listener is attached once, on
     * the full-refresh pass started by invalidateAll.
     */
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final com.briveno.android.ui.BSpinner collectionFromSpinner;
    @NonNull
    public final com.briveno.android.ui.BSpinner collectionToSpinner;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Its visibility comes from viewModel.coursesVisibility in slot 22, not from any expiry field,
     * so changes to coursesVisibility show or hide this row.
     */
    @NonNull
    public final android.widget.LinearLayout expiryRow;
    /**
     * Shows the courses facet's display string and, like daysText, refreshes only on a new view
     * model or a full refresh.
     */
    @NonNull
    public final android.widget.TextView coursesText;
    @NonNull
    public final android.support.v7.widget.RecyclerView courseList;
    @NonNull
    public final android.widget.LinearLayout cuisineView;
    @NonNull
    public final android.widget.TextView cuisinesText;
    @NonNull
    public final android.support.v7.widget.RecyclerView cuisineList;
    @NonNull
    public final android.support.v7.widget.RecyclerView daysList;
    @NonNull
    public final android.widget.LinearLayout deliveryTypesView;
    @NonNull
    public final android.widget.LinearLayout deliveryTypesContainer;
    /**
     * Its text follows viewModel.deliveryMessage, slot 2, and changes on its own whenever that
     * field is set.
     */
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Enabled from showPortionCount in slot 12, which reads false and so disables it when no view
     * model is bound; its text is availableQuantity and TextChangeRelayA forwards its edits.
     */
    @NonNull
    public final android.widget.EditText nameEdit;
    @NonNull
    public final com.briveno.android.ui.BSpinner expirySpinner;
    @NonNull
    public final android.widget.LinearLayout expiryView;
    /**
     * The eight image buttons each dispatch through the callback with their own number: odd
     * numbers 1, 3, 5, 7 reach onOptionOne to onOptionFourClick, even numbers 2, 4, 6, 8 reach
     * onSection1 to onSection4Click.
     */
    @NonNull
    public final android.widget.ImageButton imageButton7;
    @NonNull
    public final android.widget.ImageButton imageButton1;
    @NonNull
    public final android.widget.ImageButton imageButton5;
    @NonNull
    public final android.widget.ImageButton imageButton3;
    @NonNull
    public final android.widget.ImageButton imageButton8;
    @NonNull
    public final android.widget.ImageButton imageButton2;
    @NonNull
    public final android.widget.ImageButton imageButton6;
    @NonNull
    public final android.widget.ImageButton imageButton4;
    @NonNull
    public final android.widget.ImageView imageFour;
    @NonNull
    public final android.widget.ImageView imageOne;
    @NonNull
    public final android.widget.ImageView imageThree;
    @NonNull
    public final android.widget.ImageView imageTwo;
    @NonNull
    public final android.widget.LinearLayout ingredientsView;
    @NonNull
    public final android.support.v7.widget.RecyclerView markersList;
    /**
     * Visibility follows viewModel.markersVisibility in slot 0; the default 0 keeps it visible
     * when there is no view model.
     */
    @NonNull
    public final android.widget.LinearLayout classificationRow;
    /**
     * Private text-only targets named after their binding index. executeBindings fills each with a
     * label or a facet display string, for example mboundView20 shows the PortionPrice label and
     * mboundView47 the allergens facet.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.TextView mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView54;
    /**
     * Visibility follows viewModel.rangeVisibility in slot 8, bit 0x100.
     */
    @NonNull
    public final android.widget.LinearLayout weightRow;
    @NonNull
    public final android.widget.LinearLayout menuRangesContainer;
    @NonNull
    public final android.widget.LinearLayout menuClassificationContainer;
    @NonNull
    public final android.widget.LinearLayout portionSizesView;
    @NonNull
    public final android.widget.LinearLayout portionSizeRow;
    @NonNull
    public final android.widget.LinearLayout postalMenuTypeView;
    @NonNull
    public final android.support.v7.widget.RecyclerView postalMenuTypeList;
    /**
     * Shows postalGuideLabel, slot 13, and is also clickable: a click goes through mCallback13 to
     * onPostalGuideClick.
     */
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.LinearLayout postalWeightView;
    @NonNull
    public final android.widget.LinearLayout postalContainerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView postalContainerList;
    @NonNull
    public final android.widget.TextView postalMenuTypeText;
    @NonNull
    public final com.briveno.android.ui.BSpinner postalPrepSpinner;
    @NonNull
    public final android.widget.LinearLayout postalWidthView;
    @NonNull
    public final com.briveno.android.ui.BSpinner prepSpinner;
    @NonNull
    public final android.widget.LinearLayout priceView;
    /**
     * Checked state follows limitedPortions in slot 11; a click goes through mCallback12 to
     * onStockLimitClick.
     */
    @NonNull
    public final android.widget.RadioButton radioOne;
    /**
     * Its label is the Unlimited entry of viewModel.labels, its checked state follows
     * unlimitedPortions in slot 1, and a click reaches onNoStockLimitClick through mCallback11.
     */
    @NonNull
    public final android.widget.RadioButton radioTwo;
    /**
     * A click goes through mCallback10 to onPostalToLocalClick; no text or checked state is bound
     * here.
     */
    @NonNull
    public final android.widget.RadioButton radioThree;
    /**
     * A click goes through mCallback9 to onLocalToPostalClick; no text or checked state is bound
     * here.
     */
    @NonNull
    public final android.widget.RadioButton radioFour;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.LinearLayout servedView;
    @NonNull
    public final android.widget.LinearLayout spicyTypesContainer;
    /**
     * Visibility follows viewModel.spicyVisibility in slot 4, bit 0x10.
     */
    @NonNull
    public final android.widget.LinearLayout containerRowB;
    @NonNull
    public final android.widget.LinearLayout suitableView;
    @NonNull
    public final android.widget.TextView suitableText;
    @NonNull
    public final android.support.v7.widget.RecyclerView suitableList;
    @NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * Shows currencySymbol, slot 16, next to the price entered in edit22.
     */
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView titleTextViewTitle;
    @NonNull
    public final android.widget.TextView textView34;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView textView9;
    @NonNull
    public final android.widget.RadioGroup transportRadioGroup;
    @NonNull
    public final android.widget.TextView txtLe;
    /**
     * Text is viewModel.description, slot 10, the hint is descriptionHint, slot 3, and
     * TextChangeRelayE forwards edits to onDescriptionChanged.
     */
    @NonNull
    public final android.widget.EditText editText15;
    @NonNull
    public final android.widget.TextView text14;
    @NonNull
    public final android.widget.TextView text42;
    /**
     * edit33, edit29 and edit31 all take heightLabel as their hint, and text32 shows the same
     * string; widthLabel goes only to text30 and lengthLabel only to text28.
     */
    @NonNull
    public final android.widget.EditText edit33;
    @NonNull
    public final android.widget.TextView text32;
    @NonNull
    public final android.widget.EditText edit29;
    @NonNull
    public final android.widget.TextView text28;
    /**
     * Text is viewModel.name, slot 7, the hint is dishNameHint, slot 21, and TextChangeRelayB
     * forwards edits to the view model's onTextChanged.
     */
    @NonNull
    public final android.widget.EditText edit13;
    @NonNull
    public final android.widget.TextView txtNameHint;
    @NonNull
    public final android.widget.EditText edit76;
    @NonNull
    public final android.widget.TextView text16;
    @NonNull
    public final android.widget.TextView text41;
    @NonNull
    public final android.widget.EditText edit22;
    /**
     * Text is highlight, slot 17, the hint is highlightHint, slot 19, visibility is
     * offerTextVisibility, slot 9, and TextChangeRelayF forwards edits to onHighlightChanged.
     */
    @NonNull
    public final android.widget.EditText edit55;
    @NonNull
    public final android.widget.TextView txtTittle;
    /**
     * Its hint is weightLabel, slot 6, also shown in mboundView26; TextChangeRelayC forwards its
     * edits to onWeightChanged.
     */
    @NonNull
    public final android.widget.EditText edit27;
    @NonNull
    public final android.widget.EditText edit31;
    /**
     * Shows widthLabel, slot 14, bit 0x4000.
     */
    @NonNull
    public final android.widget.TextView text30;
    @NonNull
    public final View viewLine;
    /**
     * Pending work, laid out in the flag mapping at the end of the class: bits 0–24 for observable
     * fields, bit 25 for the view model and bit 26 for a full refresh. It starts at -1L, all bits
     * set, and the constructor's invalidateAll replaces that with bit 26 alone. After that, every
     * read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * One relay per watched EditText: A for nameEdit, B for edit13, C for edit27, D for edit22, E
     * for editText15 and F for edit55. Each stays null until the first pass that has a view model.
     */
    private TextChangeRelayA relayA;
    private TextChangeRelayB relayB;
    private TextChangeRelayC relayC;
    private TextChangeRelayD relayD;
    private TextChangeRelayE relayE;
    private TextChangeRelayF relayF;
    /**
     * The only variable of this binding, id 51. It may be null; then every read in executeBindings
     * keeps its default and each click callback does nothing.
     */
    @Nullable
    private MenuFormViewModel viewModel;
    /**
     * Fourteen click listeners, one per source id 1–14, each built around this binding so that a
     * click calls _internalCallbackOnClick with that id. They are final and look up the view model
     * only when clicked, so swapping view models never needs them reattached.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Builds the binding for an already inflated root. mapBindings collects the views into an
     * array indexed by binding slot, the fields take typed references from it, and invalidateAll
     * schedules the first full pass. bindingComponent may be null and is passed on to the base
     * class and mapBindings.
     */
    public ActivityEditMenuBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the number of observable slots this binding can listen to, matching localFieldId
        // 0–24 in onFieldChange and the 25 updateRegistration calls in executeBindings.
        super(bindingComponent, root, 25);
        // An array of 105 covers the tag-located views at 0–56 and the id-only views at 57–104
        // from sViewsWithIds; every index from 0 to 104 is read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 105, sIncludedLayouts, sViewsWithIds);
        this.allergenList = (android.support.v7.widget.RecyclerView) bindings[100];
        this.allergenView = (android.widget.LinearLayout) bindings[99];
        this.optionalRow = (android.widget.LinearLayout) bindings[24];
        // Clears the layout tag mapBindings used to locate this bound view. Views found by id
        // through sViewsWithIds are left alone, which is why they get no setTag(null).
        this.optionalRow.setTag(null);
        this.availableDaysView = (android.widget.LinearLayout) bindings[82];
        this.daysText = (android.widget.TextView) bindings[36];
        this.daysText.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[58];
        this.brakdownView = (android.widget.LinearLayout) bindings[71];
        this.saveButton = (android.widget.Button) bindings[56];
        this.saveButton.setTag(null);
        this.collectionFromSpinner = (com.briveno.android.ui.BSpinner) bindings[94];
        this.collectionToSpinner = (com.briveno.android.ui.BSpinner) bindings[95];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.expiryRow = (android.widget.LinearLayout) bindings[39];
        this.expiryRow.setTag(null);
        this.coursesText = (android.widget.TextView) bindings[40];
        this.coursesText.setTag(null);
        this.courseList = (android.support.v7.widget.RecyclerView) bindings[88];
        this.cuisineView = (android.widget.LinearLayout) bindings[84];
        this.cuisinesText = (android.widget.TextView) bindings[37];
        this.cuisinesText.setTag(null);
        this.cuisineList = (android.support.v7.widget.RecyclerView) bindings[85];
        this.daysList = (android.support.v7.widget.RecyclerView) bindings[83];
        this.deliveryTypesView = (android.widget.LinearLayout) bindings[103];
        this.deliveryTypesContainer = (android.widget.LinearLayout) bindings[104];
        this.titleText = (android.widget.TextView) bindings[12];
        this.titleText.setTag(null);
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
        this.imageFour = (android.widget.ImageView) bindings[65];
        this.imageOne = (android.widget.ImageView) bindings[62];
        this.imageThree = (android.widget.ImageView) bindings[64];
        this.imageTwo = (android.widget.ImageView) bindings[63];
        this.ingredientsView = (android.widget.LinearLayout) bindings[97];
        this.markersList = (android.support.v7.widget.RecyclerView) bindings[101];
        this.classificationRow = (android.widget.LinearLayout) bindings[48];
        this.classificationRow.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.weightRow = (android.widget.LinearLayout) bindings[50];
        this.weightRow.setTag(null);
        this.menuRangesContainer = (android.widget.LinearLayout) bindings[102];
        this.menuClassificationContainer = (android.widget.LinearLayout) bindings[96];
        this.portionSizesView = (android.widget.LinearLayout) bindings[72];
        this.portionSizeRow = (android.widget.LinearLayout) bindings[73];
        this.postalMenuTypeView = (android.widget.LinearLayout) bindings[80];
        this.postalMenuTypeList = (android.support.v7.widget.RecyclerView) bindings[81];
        this.titleTextView = (android.widget.TextView) bindings[23];
        this.titleTextView.setTag(null);
        this.postalWeightView = (android.widget.LinearLayout) bindings[74];
        this.postalContainerView = (android.widget.LinearLayout) bindings[78];
        this.postalContainerList = (android.support.v7.widget.RecyclerView) bindings[79];
        this.postalMenuTypeText = (android.widget.TextView) bindings[35];
        this.postalMenuTypeText.setTag(null);
        this.postalPrepSpinner = (com.briveno.android.ui.BSpinner) bindings[90];
        this.postalWidthView = (android.widget.LinearLayout) bindings[77];
        this.prepSpinner = (com.briveno.android.ui.BSpinner) bindings[89];
        this.priceView = (android.widget.LinearLayout) bindings[69];
        this.radioOne = (android.widget.RadioButton) bindings[18];
        this.radioOne.setTag(null);
        this.radioTwo = (android.widget.RadioButton) bindings[17];
        this.radioTwo.setTag(null);
        this.radioThree = (android.widget.RadioButton) bindings[11];
        this.radioThree.setTag(null);
        this.radioFour = (android.widget.RadioButton) bindings[10];
        this.radioFour.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[68];
        this.servedView = (android.widget.LinearLayout) bindings[93];
        this.spicyTypesContainer = (android.widget.LinearLayout) bindings[98];
        this.containerRowB = (android.widget.LinearLayout) bindings[45];
        this.containerRowB.setTag(null);
        this.suitableView = (android.widget.LinearLayout) bindings[86];
        this.suitableText = (android.widget.TextView) bindings[38];
        this.suitableText.setTag(null);
        this.suitableList = (android.support.v7.widget.RecyclerView) bindings[87];
        this.scrollView = (android.widget.ScrollView) bindings[61];
        this.headerText = (android.widget.TextView) bindings[21];
        this.headerText.setTag(null);
        this.titleTextViewTitle = (android.widget.TextView) bindings[59];
        this.textView34 = (android.widget.TextView) bindings[34];
        this.textView34.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[57];
        this.textView9 = (android.widget.TextView) bindings[9];
        this.textView9.setTag(null);
        this.transportRadioGroup = (android.widget.RadioGroup) bindings[66];
        this.txtLe = (android.widget.TextView) bindings[75];
        this.editText15 = (android.widget.EditText) bindings[15];
        this.editText15.setTag(null);
        this.text14 = (android.widget.TextView) bindings[14];
        this.text14.setTag(null);
        this.text42 = (android.widget.TextView) bindings[42];
        this.text42.setTag(null);
        this.edit33 = (android.widget.EditText) bindings[33];
        this.edit33.setTag(null);
        this.text32 = (android.widget.TextView) bindings[32];
        this.text32.setTag(null);
        this.edit29 = (android.widget.EditText) bindings[29];
        this.edit29.setTag(null);
        this.text28 = (android.widget.TextView) bindings[28];
        this.text28.setTag(null);
        this.edit13 = (android.widget.EditText) bindings[13];
        this.edit13.setTag(null);
        this.txtNameHint = (android.widget.TextView) bindings[67];
        this.edit76 = (android.widget.EditText) bindings[76];
        this.text16 = (android.widget.TextView) bindings[16];
        this.text16.setTag(null);
        this.text41 = (android.widget.TextView) bindings[41];
        this.text41.setTag(null);
        this.edit22 = (android.widget.EditText) bindings[22];
        this.edit22.setTag(null);
        this.edit55 = (android.widget.EditText) bindings[55];
        this.edit55.setTag(null);
        this.txtTittle = (android.widget.TextView) bindings[70];
        this.edit27 = (android.widget.EditText) bindings[27];
        this.edit27.setTag(null);
        this.edit31 = (android.widget.EditText) bindings[31];
        this.edit31.setTag(null);
        this.text30 = (android.widget.TextView) bindings[30];
        this.text30.setTag(null);
        this.viewLine = (android.view.View) bindings[60];
        // Stores this binding as the root view's tag, so the binding can later be fetched from the
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The number given to each listener is the sourceId the switch in _internalCallbackOnClick
        // receives, so it must match the case that calls the intended handler; for example 11
        // reaches onNoStockLimitClick and is attached to radioTwo.
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 13);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 14);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs last, after every field and callback exists, because the pass it schedules writes
        // to those views and attaches those callbacks.
        invalidateAll();
    }

    /**
     * Forces every binding to be refreshed on the next pass, including attaching the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 26 alone is enough because every mask in
                // executeBindings includes 0x4000000, so work already pending is still covered.
                // Example: pending 0x20 becomes 0x4000000, and the unitPrice blocks with mask
                // 0x6000020 still run.
                mDirtyFlags = 0x4000000L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings; no view is touched
        // here.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which covers the time between a change notification and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for setting binding variables by id; only id 51 is recognised, and the
     * value must be a MenuFormViewModel or null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the id of the viewModel variable
        if (51 == variableId) {
            setViewModel((MenuFormViewModel) variable);
        }
        else {
            // Unknown ids are reported as not handled and leave the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model. Passing null is allowed: the next pass then drops every field
     * registration, removes the text watchers and writes default values into the bound views.
     */
    public void setViewModel(@Nullable MenuFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 25 selects every block whose mask includes 0x2000000, which is all of them
            // except the listener attachment at 0x4000000, so the new model's fields are
            // re-registered and re-read.
            mDirtyFlags |= 0x2000000L;
        }
        // Notifies observers of this binding that variable 51 changed.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered through updateRegistration reports a
     * change; localFieldId is the slot it was registered under. Returning true marks work as
     * pending and leads the base class to schedule a rebind, while false means there is nothing to
     * do. The cast in each case must match the type of the field registered in that slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onField1Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onField2Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onField3Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onField4Changed((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onField5Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onField6Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onField7Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onField8Changed((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onField9Changed((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onField10Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onField11Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onField12Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onField13Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onField14Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onField15Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onField16Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onField17Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onField18Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onField19Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onField20Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onField21Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onField22Changed((android.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onField23Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onField24Changed((android.databinding.ObservableInt) object, fieldId);
        }
        // Only slots 0–24 are ever registered in executeBindings, so any other id simply reports
        // no work.
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableInt, ObservableBoolean or ObservableField reports when its
     * value is set, so only that id sets bit 0 (0x1) for markersVisibility; any other property id
     * returns false. The next pass then rewrites classificationRow's visibility.
     */
    private boolean onField0Changed(android.databinding.ObservableInt ViewModelMarkersVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, unlimitedPortions: sets 0x2, after which the next pass re-reads the boolean and
     * rechecks radioTwo.
     */
    private boolean onField1Changed(android.databinding.ObservableBoolean ViewModelUnlimitedPortions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, deliveryMessage: sets 0x4, after which the next pass rewrites titleText.
     */
    private boolean onField2Changed(android.databinding.ObservableField<java.lang.String> ViewModelDeliveryMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, descriptionHint: sets 0x8, after which the next pass resets editText15's hint
     * without touching its text.
     */
    private boolean onField3Changed(android.databinding.ObservableField<java.lang.String> ViewModelDescriptionHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, spicyVisibility: sets 0x10, after which the next pass re-applies containerRowB's
     * visibility.
     */
    private boolean onField4Changed(android.databinding.ObservableInt ViewModelSpicyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, unitPrice: sets 0x20, after which the next pass writes the new price into edit22.
     */
    private boolean onField5Changed(android.databinding.ObservableField<java.lang.String> ViewModelUnitPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, weightLabel: sets 0x40, after which the next pass updates both mboundView26's text
     * and edit27's hint.
     */
    private boolean onField6Changed(android.databinding.ObservableField<java.lang.String> ViewModelWeightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, name: sets 0x80, after which the next pass writes the name into edit13.
     */
    private boolean onField7Changed(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, rangeVisibility: sets 0x100, after which the next pass re-applies weightRow's
     * visibility.
     */
    private boolean onField8Changed(android.databinding.ObservableInt ViewModelRangeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, offerTextVisibility: sets 0x200, after which the next pass re-applies visibility to
     * both mboundView54 and edit55.
     */
    private boolean onField9Changed(android.databinding.ObservableInt ViewModelOfferTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, description: sets 0x400, after which the next pass writes the text of editText15.
     */
    private boolean onField10Changed(android.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, limitedPortions: sets 0x800, after which the next pass updates radioOne's checked
     * state.
     */
    private boolean onField11Changed(android.databinding.ObservableBoolean ViewModelLimitedPortions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, showPortionCount: sets 0x1000, after which the next pass enables or disables
     * nameEdit.
     */
    private boolean onField12Changed(android.databinding.ObservableBoolean ViewModelShowPortionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, postalGuideLabel: sets 0x2000, after which the next pass rewrites titleTextView.
     */
    private boolean onField13Changed(android.databinding.ObservableField<java.lang.String> ViewModelPostalGuideLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, widthLabel: sets 0x4000, after which the next pass rewrites text30.
     */
    private boolean onField14Changed(android.databinding.ObservableField<java.lang.String> ViewModelWidthLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, availableQuantity: sets 0x8000, after which the next pass writes the value into
     * nameEdit.
     */
    private boolean onField15Changed(android.databinding.ObservableField<java.lang.String> ViewModelAvailableQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, currencySymbol: sets 0x10000, after which the next pass rewrites headerText.
     */
    private boolean onField16Changed(android.databinding.ObservableField<java.lang.String> ViewModelCurrencySymbol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, highlight: sets 0x20000, after which the next pass writes edit55's text.
     */
    private boolean onField17Changed(android.databinding.ObservableField<java.lang.String> ViewModelHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, lengthLabel: sets 0x40000, after which the next pass rewrites text28.
     */
    private boolean onField18Changed(android.databinding.ObservableField<java.lang.String> ViewModelLengthLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, highlightHint: sets 0x80000, after which the next pass resets edit55's hint.
     */
    private boolean onField19Changed(android.databinding.ObservableField<java.lang.String> ViewModelHighlightHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, deliveryOptionsText: sets 0x100000, after which the next pass rewrites
     * mboundView53.
     */
    private boolean onField20Changed(android.databinding.ObservableField<java.lang.String> ViewModelDeliveryOptionsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, dishNameHint: sets 0x200000, after which the next pass resets edit13's hint.
     */
    private boolean onField21Changed(android.databinding.ObservableField<java.lang.String> ViewModelDishNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, coursesVisibility: sets 0x400000, after which the next pass re-applies expiryRow's
     * visibility.
     */
    private boolean onField22Changed(android.databinding.ObservableInt ViewModelCoursesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, heightLabel: sets 0x800000, after which the next pass updates three hints (edit33,
     * edit29, edit31) and text32.
     */
    private boolean onField23Changed(android.databinding.ObservableField<java.lang.String> ViewModelHeightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, priceVisibility: sets 0x1000000, after which the next pass re-applies optionalRow's
     * visibility.
     */
    private boolean onField24Changed(android.databinding.ObservableInt ViewModelPriceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes the pending bits, re-reads and re-registers the view-model
     * fields those bits select, and only then writes the views tied to the same bits. All reads
     * happen before any write, so every view in a pass gets values read in that same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // written sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass works against one model, even if
        // setViewModel runs meanwhile.
        com.briveno.android.createMenu.MenuFormViewModel viewModel = this.viewModel;
        // Defaults used when the view model or a field is null: null for strings, 0 for ints
        // (View.VISIBLE when used as a visibility) and false for booleans. These are the values
        // the views receive in that case.
        android.databinding.ObservableInt viewModelMarkersVisibility = null;
        int viewModelMarkersVisibilityGet = 0;
        android.databinding.ObservableBoolean viewModelUnlimitedPortions = null;
        boolean viewModelUnlimitedPortionsGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelDeliveryMessage = null;
        java.lang.String viewModelDeliveryMessageGet = null;
        TextChangeRelayA boundRelayA = null;
        TextChangeRelayB boundRelayB = null;
        TextChangeRelayC boundRelayC = null;
        TextChangeRelayD boundRelayD = null;
        TextChangeRelayE boundRelayE = null;
        TextChangeRelayF boundRelayF = null;
        com.briveno.android.model.regionalMenuFacets viewModelRegionalMenuFacets = null;
        java.util.Map<java.lang.String,java.lang.String> viewModelLabels = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsAllergens = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsExpiry = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsClassifications = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsDays = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsPostalMenuType = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsCourses = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsSpicyTypes = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsCollectFromHours = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsPreparationTimes = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsPortionSizes = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsTypes = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsMarkers = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsMenuRanges = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsTransport = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsCuisines = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsPostalContainer = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalMenuFacetsDeliveryTypes = null;
        java.lang.String viewModelRegionalMenuFacetsAllergensGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsExpiryGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsClassificationsGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsDaysGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsPostalMenuTypeGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsCoursesGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsSpicyTypesGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsCollectFromHoursGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsPreparationTimesGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsPortionSizesGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsTypesGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsMarkersGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsMenuRangesGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsTransportGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsCuisinesGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsPostalContainerGetDisplay = null;
        java.lang.String viewModelRegionalMenuFacetsDeliveryTypesGetDisplay = null;
        java.lang.String viewModelLabelsMenuContains = null;
        java.lang.String viewModelLabelsUnlimited = null;
        java.lang.String viewModelLabelsNumberOfPortions = null;
        java.lang.String viewModelLabelsPortionPrice = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescriptionHint = null;
        java.lang.String viewModelDescriptionHintGet = null;
        android.databinding.ObservableInt viewModelSpicyVisibility = null;
        int viewModelSpicyVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelUnitPrice = null;
        java.lang.String viewModelUnitPriceGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWeightLabel = null;
        java.lang.String viewModelWeightLabelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableInt viewModelRangeVisibility = null;
        int viewModelRangeVisibilityGet = 0;
        android.databinding.ObservableInt viewModelOfferTextVisibility = null;
        int viewModelOfferTextVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        android.databinding.ObservableBoolean viewModelLimitedPortions = null;
        boolean viewModelLimitedPortionsGet = false;
        android.databinding.ObservableBoolean viewModelShowPortionCount = null;
        boolean viewModelShowPortionCountGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelPostalGuideLabel = null;
        java.lang.String viewModelPostalGuideLabelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWidthLabel = null;
        java.lang.String viewModelWidthLabelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvailableQuantity = null;
        java.lang.String viewModelAvailableQuantityGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrencySymbol = null;
        java.lang.String viewModelCurrencySymbolGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHighlight = null;
        java.lang.String viewModelHighlightGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLengthLabel = null;
        java.lang.String viewModelLengthLabelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHighlightHint = null;
        java.lang.String viewModelHighlightHintGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDeliveryOptionsText = null;
        java.lang.String viewModelDeliveryOptionsTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDishNameHint = null;
        java.lang.String viewModelDishNameHintGet = null;
        android.databinding.ObservableInt viewModelCoursesVisibility = null;
        int viewModelCoursesVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelHeightLabel = null;
        java.lang.String viewModelHeightLabelGet = null;
        android.databinding.ObservableInt viewModelPriceVisibility = null;
        int viewModelPriceVisibilityGet = 0;

        // 0x7ffffff is bits 0–26 together. With no bit set, every read and write below is skipped,
        // since each mask lies within it.
        if ((dirtyFlags & 0x7ffffffL) != 0) {


            // Mask 0x6000001 is bit 0 plus the view-model and full-refresh bits, so
            // markersVisibility is re-read when it changes, when a new view model arrives or on a
            // full refresh; every field block below has the same shape with its own bit.
            if ((dirtyFlags & 0x6000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.markersVisibility
                        viewModelMarkersVisibility = viewModel.markersVisibility;
                    }
                    // Registers slot 0 on the current observable and drops any earlier one. With a
                    // null view model this passes null and removes the registration, so a replaced
                    // model's field can no longer dirty this binding.
                    updateRegistration(0, viewModelMarkersVisibility);


                    // The value is read after registering, so a change made just after the read
                    // still notifies this binding and leads to another pass.
                    if (viewModelMarkersVisibility != null) {
                        // read viewModel.markersVisibility.get()
                        viewModelMarkersVisibilityGet = viewModelMarkersVisibility.get();
                    }
            }
            // unlimitedPortions uses slot 1 and bit 0x2; its boolean later drives radioTwo's
            // checked state.
            if ((dirtyFlags & 0x6000002L) != 0) {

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
            // deliveryMessage uses slot 2 and bit 0x4; its string later becomes titleText's text.
            if ((dirtyFlags & 0x6000004L) != 0) {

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
            // Only bits 25 and 26 reach this block. regionalMenuFacets and labels are read as
            // plain values with no registration, so changes inside them appear only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6000000L) != 0) {

                    if (viewModel != null) {
                        // text change relays are created once and rebound to the current view model
                        boundRelayA = (((relayA == null) ? (relayA = new TextChangeRelayA()) : relayA).bind(viewModel));
                        boundRelayB = (((relayB == null) ? (relayB = new TextChangeRelayB()) : relayB).bind(viewModel));
                        // read viewModel.regionalMenuFacets
                        viewModelRegionalMenuFacets = viewModel.regionalMenuFacets;
                        boundRelayC = (((relayC == null) ? (relayC = new TextChangeRelayC()) : relayC).bind(viewModel));
                        boundRelayD = (((relayD == null) ? (relayD = new TextChangeRelayD()) : relayD).bind(viewModel));
                        boundRelayE = (((relayE == null) ? (relayE = new TextChangeRelayE()) : relayE).bind(viewModel));
                        // read viewModel.labels
                        viewModelLabels = viewModel.labels;
                        boundRelayF = (((relayF == null) ? (relayF = new TextChangeRelayF()) : relayF).bind(viewModel));
                    }


                    // If regionalMenuFacets is null, every facet stays null and so does each
                    // display string below, which clears the matching text views.
                    if (viewModelRegionalMenuFacets != null) {
                        viewModelRegionalMenuFacetsAllergens = viewModelRegionalMenuFacets.getAllergens();
                        viewModelRegionalMenuFacetsExpiry = viewModelRegionalMenuFacets.getExpiry();
                        viewModelRegionalMenuFacetsClassifications = viewModelRegionalMenuFacets.getClassifications();
                        viewModelRegionalMenuFacetsDays = viewModelRegionalMenuFacets.getDays();
                        viewModelRegionalMenuFacetsPostalMenuType = viewModelRegionalMenuFacets.getPostalMenuType();
                        viewModelRegionalMenuFacetsCourses = viewModelRegionalMenuFacets.getCourses();
                        viewModelRegionalMenuFacetsSpicyTypes = viewModelRegionalMenuFacets.getSpicyTypes();
                        viewModelRegionalMenuFacetsCollectFromHours = viewModelRegionalMenuFacets.getCollectFromHours();
                        viewModelRegionalMenuFacetsPreparationTimes = viewModelRegionalMenuFacets.getPreparationTimes();
                        viewModelRegionalMenuFacetsPortionSizes = viewModelRegionalMenuFacets.getPortionSizes();
                        viewModelRegionalMenuFacetsTypes = viewModelRegionalMenuFacets.getTypes();
                        viewModelRegionalMenuFacetsMarkers = viewModelRegionalMenuFacets.getMarkers();
                        viewModelRegionalMenuFacetsMenuRanges = viewModelRegionalMenuFacets.getMenuRanges();
                        viewModelRegionalMenuFacetsTransport = viewModelRegionalMenuFacets.getTransport();
                        viewModelRegionalMenuFacetsCuisines = viewModelRegionalMenuFacets.getCuisines();
                        viewModelRegionalMenuFacetsPostalContainer = viewModelRegionalMenuFacets.getPostalContainer();
                        viewModelRegionalMenuFacetsDeliveryTypes = viewModelRegionalMenuFacets.getDeliveryTypes();
                    }
                    // labels is a Map read by fixed keys; a missing key yields null and the view
                    // it feeds shows no text. Example: without an "Unlimited" entry radioTwo gets
                    // null text but keeps its checked state.
                    if (viewModelLabels != null) {
                        viewModelLabelsMenuContains = viewModelLabels.get("MenuContains");
                        viewModelLabelsUnlimited = viewModelLabels.get("Unlimited");
                        viewModelLabelsNumberOfPortions = viewModelLabels.get("NumberOfPortions");
                        viewModelLabelsPortionPrice = viewModelLabels.get("PortionPrice");
                    }
                    // Each facet's getDisplay is called only when that facet exists; a null
                    // allergens facet leaves mboundView47 empty while the other facet views still
                    // fill.
                    if (viewModelRegionalMenuFacetsAllergens != null) {
                        viewModelRegionalMenuFacetsAllergensGetDisplay = viewModelRegionalMenuFacetsAllergens.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsExpiry != null) {
                        viewModelRegionalMenuFacetsExpiryGetDisplay = viewModelRegionalMenuFacetsExpiry.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsClassifications != null) {
                        viewModelRegionalMenuFacetsClassificationsGetDisplay = viewModelRegionalMenuFacetsClassifications.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsDays != null) {
                        viewModelRegionalMenuFacetsDaysGetDisplay = viewModelRegionalMenuFacetsDays.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsPostalMenuType != null) {
                        viewModelRegionalMenuFacetsPostalMenuTypeGetDisplay = viewModelRegionalMenuFacetsPostalMenuType.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsCourses != null) {
                        viewModelRegionalMenuFacetsCoursesGetDisplay = viewModelRegionalMenuFacetsCourses.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsSpicyTypes != null) {
                        viewModelRegionalMenuFacetsSpicyTypesGetDisplay = viewModelRegionalMenuFacetsSpicyTypes.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsCollectFromHours != null) {
                        viewModelRegionalMenuFacetsCollectFromHoursGetDisplay = viewModelRegionalMenuFacetsCollectFromHours.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsPreparationTimes != null) {
                        viewModelRegionalMenuFacetsPreparationTimesGetDisplay = viewModelRegionalMenuFacetsPreparationTimes.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsPortionSizes != null) {
                        viewModelRegionalMenuFacetsPortionSizesGetDisplay = viewModelRegionalMenuFacetsPortionSizes.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsTypes != null) {
                        viewModelRegionalMenuFacetsTypesGetDisplay = viewModelRegionalMenuFacetsTypes.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsMarkers != null) {
                        viewModelRegionalMenuFacetsMarkersGetDisplay = viewModelRegionalMenuFacetsMarkers.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsMenuRanges != null) {
                        viewModelRegionalMenuFacetsMenuRangesGetDisplay = viewModelRegionalMenuFacetsMenuRanges.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsTransport != null) {
                        viewModelRegionalMenuFacetsTransportGetDisplay = viewModelRegionalMenuFacetsTransport.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsCuisines != null) {
                        viewModelRegionalMenuFacetsCuisinesGetDisplay = viewModelRegionalMenuFacetsCuisines.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsPostalContainer != null) {
                        viewModelRegionalMenuFacetsPostalContainerGetDisplay = viewModelRegionalMenuFacetsPostalContainer.getDisplay();
                    }
                    if (viewModelRegionalMenuFacetsDeliveryTypes != null) {
                        viewModelRegionalMenuFacetsDeliveryTypesGetDisplay = viewModelRegionalMenuFacetsDeliveryTypes.getDisplay();
                    }
            }
            // descriptionHint uses slot 3 and bit 0x8 and feeds only editText15's hint.
            if ((dirtyFlags & 0x6000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionHint
                        viewModelDescriptionHint = viewModel.descriptionHint;
                    }
                    updateRegistration(3, viewModelDescriptionHint);


                    if (viewModelDescriptionHint != null) {
                        // read viewModel.descriptionHint.get()
                        viewModelDescriptionHintGet = viewModelDescriptionHint.get();
                    }
            }
            // spicyVisibility uses slot 4 and bit 0x10; the int goes straight to setVisibility, so
            // it is expected to be one of the View visibility constants.
            if ((dirtyFlags & 0x6000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spicyVisibility
                        viewModelSpicyVisibility = viewModel.spicyVisibility;
                    }
                    updateRegistration(4, viewModelSpicyVisibility);


                    if (viewModelSpicyVisibility != null) {
                        // read viewModel.spicyVisibility.get()
                        viewModelSpicyVisibilityGet = viewModelSpicyVisibility.get();
                    }
            }
            // unitPrice uses slot 5 and bit 0x20; the string is written as is into edit22.
            if ((dirtyFlags & 0x6000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitPrice
                        viewModelUnitPrice = viewModel.unitPrice;
                    }
                    updateRegistration(5, viewModelUnitPrice);


                    if (viewModelUnitPrice != null) {
                        // read viewModel.unitPrice.get()
                        viewModelUnitPriceGet = viewModelUnitPrice.get();
                    }
            }
            // weightLabel uses slot 6 and bit 0x40; the same string serves as a label and as a
            // hint.
            if ((dirtyFlags & 0x6000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightLabel
                        viewModelWeightLabel = viewModel.weightLabel;
                    }
                    updateRegistration(6, viewModelWeightLabel);


                    if (viewModelWeightLabel != null) {
                        // read viewModel.weightLabel.get()
                        viewModelWeightLabelGet = viewModelWeightLabel.get();
                    }
            }
            // name uses slot 7 and bit 0x80 and feeds edit13's text.
            if ((dirtyFlags & 0x6000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(7, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // rangeVisibility uses slot 8 and bit 0x100 and drives weightRow.
            if ((dirtyFlags & 0x6000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeVisibility
                        viewModelRangeVisibility = viewModel.rangeVisibility;
                    }
                    updateRegistration(8, viewModelRangeVisibility);


                    if (viewModelRangeVisibility != null) {
                        // read viewModel.rangeVisibility.get()
                        viewModelRangeVisibilityGet = viewModelRangeVisibility.get();
                    }
            }
            // offerTextVisibility uses slot 9 and bit 0x200 and drives two views at once.
            if ((dirtyFlags & 0x6000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offerTextVisibility
                        viewModelOfferTextVisibility = viewModel.offerTextVisibility;
                    }
                    updateRegistration(9, viewModelOfferTextVisibility);


                    if (viewModelOfferTextVisibility != null) {
                        // read viewModel.offerTextVisibility.get()
                        viewModelOfferTextVisibilityGet = viewModelOfferTextVisibility.get();
                    }
            }
            // description uses slot 10 and bit 0x400 and feeds editText15's text.
            if ((dirtyFlags & 0x6000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(10, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // limitedPortions uses slot 11 and bit 0x800; its boolean drives radioOne's checked
            // state.
            if ((dirtyFlags & 0x6000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.limitedPortions
                        viewModelLimitedPortions = viewModel.limitedPortions;
                    }
                    updateRegistration(11, viewModelLimitedPortions);


                    if (viewModelLimitedPortions != null) {
                        // read viewModel.limitedPortions.get()
                        viewModelLimitedPortionsGet = viewModelLimitedPortions.get();
                    }
            }
            // showPortionCount uses slot 12 and bit 0x1000 and controls whether nameEdit is
            // enabled.
            if ((dirtyFlags & 0x6001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPortionCount
                        viewModelShowPortionCount = viewModel.showPortionCount;
                    }
                    updateRegistration(12, viewModelShowPortionCount);


                    if (viewModelShowPortionCount != null) {
                        // read viewModel.showPortionCount.get()
                        viewModelShowPortionCountGet = viewModelShowPortionCount.get();
                    }
            }
            // postalGuideLabel uses slot 13 and bit 0x2000 and feeds titleTextView's text.
            if ((dirtyFlags & 0x6002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postalGuideLabel
                        viewModelPostalGuideLabel = viewModel.postalGuideLabel;
                    }
                    updateRegistration(13, viewModelPostalGuideLabel);


                    if (viewModelPostalGuideLabel != null) {
                        // read viewModel.postalGuideLabel.get()
                        viewModelPostalGuideLabelGet = viewModelPostalGuideLabel.get();
                    }
            }
            if ((dirtyFlags & 0x6004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.widthLabel
                        viewModelWidthLabel = viewModel.widthLabel;
                    }
                    updateRegistration(14, viewModelWidthLabel);


                    if (viewModelWidthLabel != null) {
                        // read viewModel.widthLabel.get()
                        viewModelWidthLabelGet = viewModelWidthLabel.get();
                    }
            }
            // availableQuantity uses slot 15 and bit 0x8000 and feeds nameEdit's text.
            if ((dirtyFlags & 0x6008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableQuantity
                        viewModelAvailableQuantity = viewModel.availableQuantity;
                    }
                    updateRegistration(15, viewModelAvailableQuantity);


                    if (viewModelAvailableQuantity != null) {
                        // read viewModel.availableQuantity.get()
                        viewModelAvailableQuantityGet = viewModelAvailableQuantity.get();
                    }
            }
            // currencySymbol uses slot 16 and bit 0x10000 and feeds headerText.
            if ((dirtyFlags & 0x6010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currencySymbol
                        viewModelCurrencySymbol = viewModel.currencySymbol;
                    }
                    updateRegistration(16, viewModelCurrencySymbol);


                    if (viewModelCurrencySymbol != null) {
                        // read viewModel.currencySymbol.get()
                        viewModelCurrencySymbolGet = viewModelCurrencySymbol.get();
                    }
            }
            // highlight uses slot 17 and bit 0x20000 and feeds edit55's text.
            if ((dirtyFlags & 0x6020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highlight
                        viewModelHighlight = viewModel.highlight;
                    }
                    updateRegistration(17, viewModelHighlight);


                    if (viewModelHighlight != null) {
                        // read viewModel.highlight.get()
                        viewModelHighlightGet = viewModelHighlight.get();
                    }
            }
            if ((dirtyFlags & 0x6040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lengthLabel
                        viewModelLengthLabel = viewModel.lengthLabel;
                    }
                    updateRegistration(18, viewModelLengthLabel);


                    if (viewModelLengthLabel != null) {
                        // read viewModel.lengthLabel.get()
                        viewModelLengthLabelGet = viewModelLengthLabel.get();
                    }
            }
            // highlightHint uses slot 19 and bit 0x80000 and feeds edit55's hint.
            if ((dirtyFlags & 0x6080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highlightHint
                        viewModelHighlightHint = viewModel.highlightHint;
                    }
                    updateRegistration(19, viewModelHighlightHint);


                    if (viewModelHighlightHint != null) {
                        // read viewModel.highlightHint.get()
                        viewModelHighlightHintGet = viewModelHighlightHint.get();
                    }
            }
            if ((dirtyFlags & 0x6100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryOptionsText
                        viewModelDeliveryOptionsText = viewModel.deliveryOptionsText;
                    }
                    updateRegistration(20, viewModelDeliveryOptionsText);


                    if (viewModelDeliveryOptionsText != null) {
                        // read viewModel.deliveryOptionsText.get()
                        viewModelDeliveryOptionsTextGet = viewModelDeliveryOptionsText.get();
                    }
            }
            if ((dirtyFlags & 0x6200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dishNameHint
                        viewModelDishNameHint = viewModel.dishNameHint;
                    }
                    updateRegistration(21, viewModelDishNameHint);


                    if (viewModelDishNameHint != null) {
                        // read viewModel.dishNameHint.get()
                        viewModelDishNameHintGet = viewModelDishNameHint.get();
                    }
            }
            // coursesVisibility uses slot 22 and bit 0x400000 and drives expiryRow.
            if ((dirtyFlags & 0x6400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coursesVisibility
                        viewModelCoursesVisibility = viewModel.coursesVisibility;
                    }
                    updateRegistration(22, viewModelCoursesVisibility);


                    if (viewModelCoursesVisibility != null) {
                        // read viewModel.coursesVisibility.get()
                        viewModelCoursesVisibilityGet = viewModelCoursesVisibility.get();
                    }
            }
            // heightLabel uses slot 23 and bit 0x800000 and is written to four views later in the
            // pass.
            if ((dirtyFlags & 0x6800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heightLabel
                        viewModelHeightLabel = viewModel.heightLabel;
                    }
                    updateRegistration(23, viewModelHeightLabel);


                    if (viewModelHeightLabel != null) {
                        // read viewModel.heightLabel.get()
                        viewModelHeightLabelGet = viewModelHeightLabel.get();
                    }
            }
            // priceVisibility, slot 24, is the only field whose mask is 0x7000000: bit 24 sits
            // next to bits 25 and 26, so the three combine into one hex digit.
            if ((dirtyFlags & 0x7000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceVisibility
                        viewModelPriceVisibility = viewModel.priceVisibility;
                    }
                    updateRegistration(24, viewModelPriceVisibility);


                    if (viewModelPriceVisibility != null) {
                        // read viewModel.priceVisibility.get()
                        viewModelPriceVisibilityGet = viewModelPriceVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7000000L) != 0) {

            // The default 0 keeps optionalRow visible when there is no view model or no
            // priceVisibility field.
            this.optionalRow.setVisibility(viewModelPriceVisibilityGet);
        }
        // Writes that depend only on the view model itself or a full refresh: facet display
        // strings, label texts and the six text watchers.
        if ((dirtyFlags & 0x6000000L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when the new text equals what it
            // already shows, so repeated passes don't reset cursors or fire watchers needlessly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.daysText, viewModelRegionalMenuFacetsDaysGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coursesText, viewModelRegionalMenuFacetsCoursesGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cuisinesText, viewModelRegionalMenuFacetsCuisinesGetDisplay);
            // setTextWatcher replaces the watcher it installed earlier on nameEdit. A null relay,
            // as when no view model is bound, removes the watcher, so typing then reaches no
            // handler.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, boundRelayA, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            // Label texts come from the labels map by key: PortionPrice here, Unlimited for
            // radioTwo, MenuContains for text14 and NumberOfPortions for text16.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelLabelsPortionPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewModelRegionalMenuFacetsPortionSizesGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, viewModelRegionalMenuFacetsCollectFromHoursGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, viewModelRegionalMenuFacetsClassificationsGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView46, viewModelRegionalMenuFacetsSpicyTypesGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, viewModelRegionalMenuFacetsAllergensGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView49, viewModelRegionalMenuFacetsMarkersGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView51, viewModelRegionalMenuFacetsMenuRangesGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView52, viewModelRegionalMenuFacetsDeliveryTypesGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postalMenuTypeText, viewModelRegionalMenuFacetsPostalMenuTypeGetDisplay);
            // radioTwo's label comes from the Unlimited entry, while its checked state is set
            // further down from unlimitedPortions.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.radioTwo, viewModelLabelsUnlimited);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.suitableText, viewModelRegionalMenuFacetsTypesGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView34, viewModelRegionalMenuFacetsPostalContainerGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, viewModelRegionalMenuFacetsTransportGetDisplay);
            // editText15's watcher is RelayE, which forwards to onDescriptionChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText15, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, boundRelayE, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text14, viewModelLabelsMenuContains);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text42, viewModelRegionalMenuFacetsExpiryGetDisplay);
            // edit13's watcher is RelayB, which forwards to the view model's onTextChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit13, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, boundRelayB, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text16, viewModelLabelsNumberOfPortions);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text41, viewModelRegionalMenuFacetsPreparationTimesGetDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit22, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, boundRelayD, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            // edit55's watcher is RelayF, which forwards to onHighlightChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit55, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, boundRelayF, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            // edit27's watcher is RelayC, which forwards to onWeightChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit27, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, boundRelayC, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
        }
        // Only a full refresh attaches the click listeners; bit 25 alone does not, because the
        // listeners read the current view model at click time.
        if ((dirtyFlags & 0x4000000L) != 0) {

            this.saveButton.setOnClickListener(mCallback14);
            this.imageButton7.setOnClickListener(mCallback7);
            this.imageButton1.setOnClickListener(mCallback1);
            this.imageButton5.setOnClickListener(mCallback5);
            this.imageButton3.setOnClickListener(mCallback3);
            this.imageButton8.setOnClickListener(mCallback8);
            this.imageButton2.setOnClickListener(mCallback2);
            this.imageButton6.setOnClickListener(mCallback6);
            this.imageButton4.setOnClickListener(mCallback4);
            this.titleTextView.setOnClickListener(mCallback13);
            this.radioOne.setOnClickListener(mCallback12);
            this.radioTwo.setOnClickListener(mCallback11);
            this.radioThree.setOnClickListener(mCallback10);
            this.radioFour.setOnClickListener(mCallback9);
        }
        // The mask is bit 22, coursesVisibility, with bits 25 and 26, yet the target is expiryRow.
        if ((dirtyFlags & 0x6400000L) != 0) {

            this.expiryRow.setVisibility(viewModelCoursesVisibilityGet);
        }
        // Rewrites titleText whenever deliveryMessage changes; a null value clears it.
        if ((dirtyFlags & 0x6000004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDeliveryMessageGet);
        }
        // With no view model showPortionCount reads false, so nameEdit is disabled.
        if ((dirtyFlags & 0x6001000L) != 0) {

            this.nameEdit.setEnabled(viewModelShowPortionCountGet);
        }
        // The watcher on nameEdit is set earlier in this method, so on a pass that also writes
        // this text the write reaches onQuantityChanged whenever the text really changes.
        if ((dirtyFlags & 0x6008000L) != 0) {

            // nameEdit shows availableQuantity, and its watcher reports to
            // onQuantityChanged. The dish name goes to edit13.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelAvailableQuantityGet);
        }
        // Default 0 (View.VISIBLE) applies when markersVisibility is missing.
        if ((dirtyFlags & 0x6000001L) != 0) {

            this.classificationRow.setVisibility(viewModelMarkersVisibilityGet);
        }
        // One string serves both as mboundView26's label and as edit27's hint, so they always
        // match.
        if ((dirtyFlags & 0x6000040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, viewModelWeightLabelGet);
            this.edit27.setHint(viewModelWeightLabelGet);
        }
        // Rewrites mboundView53 from deliveryOptionsText.
        if ((dirtyFlags & 0x6100000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView53, viewModelDeliveryOptionsTextGet);
        }
        // One value hides or shows both the label and the highlight field, so they never differ in
        // visibility.
        if ((dirtyFlags & 0x6000200L) != 0) {

            this.mboundView54.setVisibility(viewModelOfferTextVisibilityGet);
            this.edit55.setVisibility(viewModelOfferTextVisibilityGet);
        }
        // weightRow's visibility comes from rangeVisibility.
        if ((dirtyFlags & 0x6000100L) != 0) {

            this.weightRow.setVisibility(viewModelRangeVisibilityGet);
        }
        // titleTextView's text comes from postalGuideLabel; its click listener is attached
        // separately on the full-refresh pass.
        if ((dirtyFlags & 0x6002000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelPostalGuideLabelGet);
        }
        // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state differs, so
        // an unchanged value causes no check-change events.
        if ((dirtyFlags & 0x6000800L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOne, viewModelLimitedPortionsGet);
        }
        // radioTwo's checked state follows unlimitedPortions independently of radioOne's, as each
        // has its own slot and bit.
        if ((dirtyFlags & 0x6000002L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioTwo, viewModelUnlimitedPortionsGet);
        }
        // containerRowB's visibility comes from spicyVisibility.
        if ((dirtyFlags & 0x6000010L) != 0) {

            this.containerRowB.setVisibility(viewModelSpicyVisibilityGet);
        }
        // headerText shows currencySymbol.
        if ((dirtyFlags & 0x6010000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelCurrencySymbolGet);
        }
        // The hint and text of editText15 come from separate slots, 3 and 10, so each refreshes on
        // its own.
        if ((dirtyFlags & 0x6000008L) != 0) {

            this.editText15.setHint(viewModelDescriptionHintGet);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText15, viewModelDescriptionGet);
        }
        // Three EditTexts share heightLabel as their hint and text32 shows it, all refreshed
        // together when slot 23 changes.
        if ((dirtyFlags & 0x6800000L) != 0) {

            this.edit33.setHint(viewModelHeightLabelGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text32, viewModelHeightLabelGet);
            this.edit29.setHint(viewModelHeightLabelGet);
            this.edit31.setHint(viewModelHeightLabelGet);
        }
        // text28 shows lengthLabel.
        if ((dirtyFlags & 0x6040000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text28, viewModelLengthLabelGet);
        }
        // edit13's hint comes from dishNameHint.
        if ((dirtyFlags & 0x6200000L) != 0) {

            this.edit13.setHint(viewModelDishNameHintGet);
        }
        // edit13 carries the dish name; RelayB, installed above, sees this write when the text
        // differs.
        if ((dirtyFlags & 0x6000080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edit13, viewModelNameGet);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {

            // edit22 shows unitPrice and reports edits through TextChangeRelayD to
            // onPriceChanged. Its currency symbol is shown separately in headerText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edit22, viewModelUnitPriceGet);
        }
        // edit55's hint comes from highlightHint, independent of its text.
        if ((dirtyFlags & 0x6080000L) != 0) {

            this.edit55.setHint(viewModelHighlightHintGet);
        }
        // edit55's text comes from highlight; RelayF, installed above, sees this write when the
        // text differs.
        if ((dirtyFlags & 0x6020000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edit55, viewModelHighlightGet);
        }
        // text30 shows widthLabel and is the last write of the pass.
        if ((dirtyFlags & 0x6004000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text30, viewModelWidthLabelGet);
        }
        // batch finished
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.briveno.android.createMenu.MenuFormViewModel viewModel1 = viewModel;

        // sourceId is the number each listener was built with in the constructor, and
        // callbackArg_0 is the clicked view, passed on unchanged. An id outside 1–14 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1:
            {
                // Every case skips the call when no view model is bound, so a click before
                // setViewModel is dropped. Source 1 is imageButton1.
                if (viewModel1 != null) {
                    viewModel1.onOptionOneClick(callbackArg_0);
                }
                break;
            }
            case 2:
            {
                // Source 2 is imageButton2.
                if (viewModel1 != null) {
                    viewModel1.onSection1Click(callbackArg_0);
                }
                break;
            }
            case 3:
            {
                // Source 3 is imageButton3.
                if (viewModel1 != null) {
                    viewModel1.onOptionTwoClick(callbackArg_0);
                }
                break;
            }
            case 4:
            {
                // Source 4 is imageButton4.
                if (viewModel1 != null) {
                    viewModel1.onSection2Click(callbackArg_0);
                }
                break;
            }
            case 5:
            {
                // Source 5 is imageButton5.
                if (viewModel1 != null) {
                    viewModel1.onOptionThreeClick(callbackArg_0);
                }
                break;
            }
            case 6:
            {
                // Source 6 is imageButton6.
                if (viewModel1 != null) {
                    viewModel1.onSection3Click(callbackArg_0);
                }
                break;
            }
            case 7:
            {
                // Source 7 is imageButton7.
                if (viewModel1 != null) {
                    viewModel1.onOptionFourClick(callbackArg_0);
                }
                break;
            }
            case 8:
            {
                // Source 8 is imageButton8.
                if (viewModel1 != null) {
                    viewModel1.onSection4Click(callbackArg_0);
                }
                break;
            }
            case 9:
            {
                // Source 9 is radioFour.
                if (viewModel1 != null) {
                    viewModel1.onLocalToPostalClick(callbackArg_0);
                }
                break;
            }
            case 10:
            {
                // Source 10 is radioThree.
                if (viewModel1 != null) {
                    viewModel1.onPostalToLocalClick(callbackArg_0);
                }
                break;
            }
            case 11:
            {
                // Source 11 is radioTwo, whose checked state is also bound from unlimitedPortions.
                if (viewModel1 != null) {
                    viewModel1.onNoStockLimitClick(callbackArg_0);
                }
                break;
            }
            case 12:
            {
                // Source 12 is radioOne, whose checked state is also bound from limitedPortions.
                if (viewModel1 != null) {
                    viewModel1.onStockLimitClick(callbackArg_0);
                }
                break;
            }
            case 13:
            {
                // Source 13 is titleTextView, the view showing postalGuideLabel.
                if (viewModel1 != null) {
                    viewModel1.onPostalGuideClick(callbackArg_0);
                }
                break;
            }
            case 14:
            {
                // Source 14 is saveButton.
                if (viewModel1 != null) {
                    viewModel1.onSaveClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Builds a binding for a root view inflated from this layout. The tag check makes sure the
     * view tree has the shape the fixed slot indices assume.
     */
    public static ActivityEditMenuBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_edit_menu_0".equals(view.getTag())) {
            // Any other tag, including null, fails at once with the tag in the message, before any
            // view is cast.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditMenuBinding(bindingComponent, view);
    }

    /**
     * Forwards text changes on nameEdit to onQuantityChanged. One instance is kept per
     * binding and rebound on each view-model change.
     */
    public static class TextChangeRelayA implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        /**
         * The view model to forward to; bind sets it on each pass that reads the view model.
         */
        private MenuFormViewModel value;

        /**
         * Returns null for a null model, so executeBindings hands setTextWatcher nothing and no
         * watcher is installed for this field; otherwise returns this same instance with the new
         * target.
         */
        public TextChangeRelayA bind(MenuFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the TextWatcher.onTextChanged arguments on unchanged: the text, the start
            // index, the number of replaced characters and the number of new ones.
            this.value.onQuantityChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards edit13 edits to the view model's onTextChanged; bind follows the same null rule as
     * TextChangeRelayA.
     */
    public static class TextChangeRelayB implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private MenuFormViewModel value;

        public TextChangeRelayB bind(MenuFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Called for each edit to edit13, including the setText of viewModel.name when the
            // text differs.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards edits of edit27, whose hint is weightLabel, to onWeightChanged.
     */
    public static class TextChangeRelayC implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private MenuFormViewModel value;

        public TextChangeRelayC bind(MenuFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onWeightChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards text changes on edit22, the unit price field, to onPriceChanged.
     */
    public static class TextChangeRelayD implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private MenuFormViewModel value;

        /**
         * The same null rule as the other relays: no model means no watcher on edit22.
         */
        public TextChangeRelayD bind(MenuFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPriceChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards editText15 edits, including the setText of description when the text differs, to
     * onDescriptionChanged.
     */
    public static class TextChangeRelayE implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private MenuFormViewModel value;

        public TextChangeRelayE bind(MenuFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onDescriptionChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards edit55 edits to onHighlightChanged; the field's visibility is set separately from
     * offerTextVisibility.
     */
    public static class TextChangeRelayF implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private MenuFormViewModel value;

        public TextChangeRelayF bind(MenuFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Receives the arguments exactly as the TextWatcher gets them; the view model decides
            // what to do with them.
            this.value.onHighlightChanged(arg0, arg1, arg2, arg3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.markersVisibility
        flag 1 (0x2L): viewModel.unlimitedPortions
        flag 2 (0x4L): viewModel.deliveryMessage
        flag 3 (0x8L): viewModel.descriptionHint
        flag 4 (0x10L): viewModel.spicyVisibility
        flag 5 (0x20L): viewModel.unitPrice
        flag 6 (0x40L): viewModel.weightLabel
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel.rangeVisibility
        flag 9 (0x200L): viewModel.offerTextVisibility
        flag 10 (0x400L): viewModel.description
        flag 11 (0x800L): viewModel.limitedPortions
        flag 12 (0x1000L): viewModel.showPortionCount
        flag 13 (0x2000L): viewModel.postalGuideLabel
        flag 14 (0x4000L): viewModel.widthLabel
        flag 15 (0x8000L): viewModel.availableQuantity
        flag 16 (0x10000L): viewModel.currencySymbol
        flag 17 (0x20000L): viewModel.highlight
        flag 18 (0x40000L): viewModel.lengthLabel
        flag 19 (0x80000L): viewModel.highlightHint
        flag 20 (0x100000L): viewModel.deliveryOptionsText
        flag 21 (0x200000L): viewModel.dishNameHint
        flag 22 (0x400000L): viewModel.coursesVisibility
        flag 23 (0x800000L): viewModel.heightLabel
        flag 24 (0x1000000L): viewModel.priceVisibility
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): invalidateAll
     flag mapping end*/
}
