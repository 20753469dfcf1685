/*
 * Binds the inflated home-fragment layout to typed view fields. The constructor has mapBindings
 * walk the view tree once into a 35-slot array, using viewIdsMap to place each view with an id at
 * its slot, then casts each slot into a final field. A ProfileAlertViewModel can be stored through
 * setVariable or setViewModel, but executeBindings writes nothing to the views; the dirty-flag
 * methods only track whether a rebind is pending. Callers get an instance from bind, which checks
 * the root's layout tag first.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.viewmodel2.ProfileAlertViewModel;

@SuppressWarnings("unchecked")
public class FragmentHomeBinding extends ViewDataBinding {
    
    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * the same slot numbers, so changing an entry here means changing the matching cast there.
     * Slot 0 is left for the root.
     */
    private static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
    static {
        viewIdsMap.put(R.id.appbar, 1);
        viewIdsMap.put(R.id.collapsing, 2);
        viewIdsMap.put(R.id.bottom_sheet, 3);
        viewIdsMap.put(R.id.collapse_view, 4);
        viewIdsMap.put(R.id.clearFilter, 5);
        viewIdsMap.put(R.id.view_place_picker, 6);
        viewIdsMap.put(R.id.imageView56, 7);
        viewIdsMap.put(R.id.current_place, 8);
        viewIdsMap.put(R.id.filterview, 9);
        viewIdsMap.put(R.id.criteria, 10);
        viewIdsMap.put(R.id.imgcriteria, 11);
        viewIdsMap.put(R.id.menutype, 12);
        viewIdsMap.put(R.id.imgmenutype, 13);
        viewIdsMap.put(R.id.selectionfilterview, 14);
        viewIdsMap.put(R.id.spdelivery, 15);
        viewIdsMap.put(R.id.imgdelivery, 16);
        viewIdsMap.put(R.id.spdistance, 17);
        viewIdsMap.put(R.id.imgdistance, 18);
        viewIdsMap.put(R.id.placeview, 19);
        viewIdsMap.put(R.id.imageView51, 20);
        viewIdsMap.put(R.id.filterapplytext, 21);
        viewIdsMap.put(R.id.filterapplyview, 22);
        viewIdsMap.put(R.id.filtercount, 23);
        viewIdsMap.put(R.id.imageView18, 24);
        viewIdsMap.put(R.id.filter, 25);
        viewIdsMap.put(R.id.query_text_view, 26);
        viewIdsMap.put(R.id.query_text_clear, 27);
        viewIdsMap.put(R.id.query_text, 28);
        viewIdsMap.put(R.id.menuview, 29);
        viewIdsMap.put(R.id.swipe_refresh_layout, 30);
        viewIdsMap.put(R.id.menulist, 31);
        viewIdsMap.put(R.id.noservice, 32);
        viewIdsMap.put(R.id.welcometext, 33);
        viewIdsMap.put(R.id.welcomegreeting, 34);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.LinearLayout bottomSheet;
    @NonNull
    public final android.widget.TextView clearFilterText;
    @NonNull
    public final android.widget.ImageView collapseView;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.Spinner criteriaSpinner;
    @NonNull
    public final android.widget.TextView currentPlaceText;
    @NonNull
    public final android.widget.TextView filterButton;
    @NonNull
    public final android.widget.TextView filterApplyText;
    @NonNull
    public final android.widget.RelativeLayout filterApplyView;
    @NonNull
    public final android.widget.TextView filterCountText;
    @NonNull
    public final android.widget.LinearLayout filterView;
    @NonNull
    public final android.widget.ImageView filterIcon;
    @NonNull
    public final android.widget.ImageView placeIcon;
    @NonNull
    public final android.widget.ImageView locationIcon;
    @NonNull
    public final android.widget.ImageView criteriaIcon;
    @NonNull
    public final android.widget.ImageView deliveryIcon;
    @NonNull
    public final android.widget.ImageView distanceIcon;
    @NonNull
    public final android.widget.ImageView menuTypeIcon;
    @NonNull
    public final android.widget.RelativeLayout noServiceView;
    @NonNull
    public final android.widget.RelativeLayout menuView;
    @NonNull
    public final android.support.v7.widget.RecyclerView menuList;
    @NonNull
    public final android.widget.RelativeLayout placePickerView;
    /**
     * Slot 0, the root passed to the constructor; it is private, so callers reach it through
     * getRoot.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout queryTextView;
    @NonNull
    public final android.widget.TextView welcomeText;
    @NonNull
    public final android.widget.TextView welcomeGreetingText;
    @NonNull
    public final android.widget.RelativeLayout placeView;
    @NonNull
    public final android.widget.TextView queryText;
    @NonNull
    public final android.widget.ImageButton queryTextClear;
    @NonNull
    public final android.widget.Spinner menuTypeSpinner;
    // variables
    private ProfileAlertViewModel viewModel;
    // bit flags of the bindings waiting for a rebind
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to super is the count of observable fields this binding listens to. None are
     * registered here, so no local field id ever reaches onFieldChange.
     */
    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 35 slots: slot 0 for the root and slots 1 to 34 from viewIdsMap. Each cast
        // below expects the view type found at that slot, and a mismatch throws ClassCastException
        // during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, includedLayouts, viewIdsMap);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.bottomSheet = (android.widget.LinearLayout) bindings[3];
        this.clearFilterText = (android.widget.TextView) bindings[5];
        this.collapseView = (android.widget.ImageView) bindings[4];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.criteriaSpinner = (android.widget.Spinner) bindings[10];
        this.currentPlaceText = (android.widget.TextView) bindings[8];
        this.filterButton = (android.widget.TextView) bindings[25];
        this.filterApplyText = (android.widget.TextView) bindings[21];
        this.filterApplyView = (android.widget.RelativeLayout) bindings[22];
        this.filterCountText = (android.widget.TextView) bindings[23];
        this.filterView = (android.widget.LinearLayout) bindings[9];
        this.filterIcon = (android.widget.ImageView) bindings[24];
        this.placeIcon = (android.widget.ImageView) bindings[20];
        this.locationIcon = (android.widget.ImageView) bindings[7];
        this.criteriaIcon = (android.widget.ImageView) bindings[11];
        this.deliveryIcon = (android.widget.ImageView) bindings[16];
        this.distanceIcon = (android.widget.ImageView) bindings[18];
        this.menuTypeIcon = (android.widget.ImageView) bindings[13];
        this.noServiceView = (android.widget.RelativeLayout) bindings[32];
        this.menuView = (android.widget.RelativeLayout) bindings[29];
        this.menuList = (android.support.v7.widget.RecyclerView) bindings[31];
        this.placePickerView = (android.widget.RelativeLayout) bindings[6];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared, because mapBindings found it by that tag; setRootTag
        // below then records this binding on the root.
        this.rootLayout.setTag(null);
        this.queryTextView = (android.widget.LinearLayout) bindings[26];
        this.welcomeText = (android.widget.TextView) bindings[33];
        this.welcomeGreetingText = (android.widget.TextView) bindings[34];
        this.placeView = (android.widget.RelativeLayout) bindings[19];
        this.queryText = (android.widget.TextView) bindings[28];
        this.queryTextClear = (android.widget.ImageButton) bindings[27];
        this.menuTypeSpinner = (android.widget.Spinner) bindings[12];
        // These four fields are declared after the constructor, but as finals they still must be
        // assigned exactly once here.
        this.selectionFilterView = (android.widget.LinearLayout) bindings[14];
        this.deliverySpinner = (android.widget.Spinner) bindings[15];
        this.distanceSpinner = (android.widget.Spinner) bindings[17];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[30];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules a rebind.
        invalidateAll();
    }
    @NonNull
    public final android.widget.LinearLayout selectionFilterView;
    @NonNull
    public final android.widget.Spinner deliverySpinner;
    @NonNull
    public final android.widget.Spinner distanceSpinner;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Assigns the flags instead of OR-ing them, so any earlier bits are dropped; 0x2 is the only
     * bit this class sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the initial -1 before the constructor calls
     * invalidateAll; executeBindings resets the flags to zero.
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
     * Id 51 is the only variable this layout accepts; any other id leaves state untouched and
     * returns false. A value of another type passed with id 51 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setViewModel((ProfileAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model reference; unlike invalidateAll it sets no flag and requests no rebind.
     */
    public void setViewModel(@Nullable ProfileAlertViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    /**
     * No observable is registered here (the count given to super is 0), so no change is ever
     * marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so hasPendingBindings reports false afterward; no
     * view is written from the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a view whose tag equals this layout's tag string. Any other tag, including
     * null, makes equals return false and throws RuntimeException before a binding is built.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(component, view);
    }
}
