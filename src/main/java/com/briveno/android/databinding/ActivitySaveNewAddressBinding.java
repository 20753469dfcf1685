/*
 * Holds direct references to the views of the save-new-address screen, resolved once from an
 * inflated view tree so callers can reach the map, form fields and buttons without repeated
 * lookups. The static table tells the library which slot in the bindings array each view id fills,
 * and the constructor casts every slot into its typed field. No variables or observable fields are
 * declared, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only
 * sets and clears a single bit and never writes to a view. bind accepts only a root whose tag
 * names this layout.
 */
package com.briveno.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.briveno.android.R;

public class ActivitySaveNewAddressBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; slot 0 is left out because
     * it is the root, so slots 1 to 26 plus the root give the 27 entries requested in the
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.textView69, 3);
        sViewsWithIds.put(R.id.scrollView4, 4);
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.displaylocationview, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.nameview, 8);
        sViewsWithIds.put(R.id.etxtname, 9);
        sViewsWithIds.put(R.id.mobileview, 10);
        sViewsWithIds.put(R.id.etxtmobile, 11);
        sViewsWithIds.put(R.id.address1view, 12);
        sViewsWithIds.put(R.id.etxtdoorno, 13);
        sViewsWithIds.put(R.id.address1view2, 14);
        sViewsWithIds.put(R.id.etxtline2, 15);
        sViewsWithIds.put(R.id.etxtcity, 16);
        sViewsWithIds.put(R.id.etxtstate, 17);
        sViewsWithIds.put(R.id.zipcodeview, 18);
        sViewsWithIds.put(R.id.etxtzipcode, 19);
        sViewsWithIds.put(R.id.etxtcontry, 20);
        sViewsWithIds.put(R.id.txtcitycontry, 21);
        sViewsWithIds.put(R.id.tagview, 22);
        sViewsWithIds.put(R.id.etxt_tag, 23);
        sViewsWithIds.put(R.id.helpview, 24);
        sViewsWithIds.put(R.id.etxt_delivery_instruction, 25);
        sViewsWithIds.put(R.id.btn_save, 26);
    }
    // views
    public final android.support.design.widget.TextInputLayout address1Layout;
    public final android.support.design.widget.TextInputLayout address2Layout;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView saveButton;
    public final android.widget.RelativeLayout displayLocationView;
    public final android.support.v7.widget.AppCompatEditText deliveryInstructionEdit;
    public final android.support.v7.widget.AppCompatEditText tagEdit;
    public final android.support.v7.widget.AppCompatEditText cityEdit;
    public final android.support.v7.widget.AppCompatEditText countryEdit;
    public final android.support.v7.widget.AppCompatEditText doorNoEdit;
    public final android.support.v7.widget.AppCompatEditText line2Edit;
    public final android.support.v7.widget.AppCompatEditText mobileEdit;
    public final android.support.v7.widget.AppCompatEditText nameEdit;
    public final android.support.v7.widget.AppCompatEditText stateEdit;
    public final android.support.v7.widget.AppCompatEditText zipcodeEdit;
    public final android.support.design.widget.TextInputLayout helpLayout;
    public final android.widget.LinearLayout locationLayout;
    public final com.google.android.gms.maps.MapView mapView;
    /**
     * Slot 0, the root view itself; it is private and only used to clear its tag.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.support.design.widget.TextInputLayout mobileLayout;
    public final android.support.design.widget.TextInputLayout nameLayout;
    public final android.widget.ScrollView scrollView;
    public final android.support.design.widget.TextInputLayout tagLayout;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView cityCountryText;
    public final android.support.design.widget.TextInputLayout zipcodeLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll replaces the
     * value with the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySaveNewAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the number of observable fields this binding can listen to; there are
        // none, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        // Walks the view tree and fills a 27-entry array, using sViewsWithIds to place each view;
        // each cast below must match the view type in the layout at that slot, or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.address1Layout = (android.support.design.widget.TextInputLayout) bindings[12];
        this.address2Layout = (android.support.design.widget.TextInputLayout) bindings[14];
        this.backButton = (android.widget.ImageView) bindings[2];
        this.saveButton = (android.widget.TextView) bindings[26];
        this.displayLocationView = (android.widget.RelativeLayout) bindings[6];
        this.deliveryInstructionEdit = (android.support.v7.widget.AppCompatEditText) bindings[25];
        this.tagEdit = (android.support.v7.widget.AppCompatEditText) bindings[23];
        this.cityEdit = (android.support.v7.widget.AppCompatEditText) bindings[16];
        this.countryEdit = (android.support.v7.widget.AppCompatEditText) bindings[20];
        this.doorNoEdit = (android.support.v7.widget.AppCompatEditText) bindings[13];
        this.line2Edit = (android.support.v7.widget.AppCompatEditText) bindings[15];
        this.mobileEdit = (android.support.v7.widget.AppCompatEditText) bindings[11];
        this.nameEdit = (android.support.v7.widget.AppCompatEditText) bindings[9];
        this.stateEdit = (android.support.v7.widget.AppCompatEditText) bindings[17];
        this.zipcodeEdit = (android.support.v7.widget.AppCompatEditText) bindings[19];
        this.helpLayout = (android.support.design.widget.TextInputLayout) bindings[24];
        this.locationLayout = (android.widget.LinearLayout) bindings[7];
        this.mapView = (com.google.android.gms.maps.MapView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset to null once the root has been captured into slot 0.
        this.rootLayout.setTag(null);
        this.mobileLayout = (android.support.design.widget.TextInputLayout) bindings[10];
        this.nameLayout = (android.support.design.widget.TextInputLayout) bindings[8];
        this.scrollView = (android.widget.ScrollView) bindings[4];
        this.tagLayout = (android.support.design.widget.TextInputLayout) bindings[22];
        this.titleText = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.cityCountryText = (android.widget.TextView) bindings[21];
        this.zipcodeLayout = (android.support.design.widget.TextInputLayout) bindings[18];
        // Stores this binding on the root view so the view can later lead back to it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // invalidate bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use, so a pass that is
        // clearing the flags is never seen halfway.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the argument is not stored; true is returned for
        // any id.
        return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; with no bound expressions there is nothing to
        // apply, so the snapshot goes unused and the call only ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySaveNewAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, raises a
        // RuntimeException that names the tag found.
        if (!"layout/activity_save_new_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaveNewAddressBinding(bindingComponent, view);
    }
    }
