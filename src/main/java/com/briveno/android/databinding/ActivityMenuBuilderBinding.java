/*
 * Holds typed references to every id'd view of a menu-builder screen and tracks whether a binding
 * pass is pending. The constructor has the base class walk the root view into a 31-slot array,
 * uses the static id table to find each view's slot, and casts each slot into a field.
 * invalidateAll and executeBindings share mDirtyFlags under a lock on this instance: the first
 * sets a bit and requests a rebind, the second takes and clears the bits. bind checks the root's
 * layout tag before building a binding.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.TinyProducer;

public class ActivityMenuBuilderBinding extends ViewDataBinding {
    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is reserved for the
     * root, so the ids take 1 to 30.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.txt_tittle, 3);
        sViewsWithIds.put(R.id.detailedscrool, 4);
        sViewsWithIds.put(R.id.txt_when, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.txt_for, 8);
        sViewsWithIds.put(R.id.txtadults, 9);
        sViewsWithIds.put(R.id.txtchildrens, 10);
        sViewsWithIds.put(R.id.txt_how, 11);
        sViewsWithIds.put(R.id.rbgroup, 12);
        sViewsWithIds.put(R.id.rbdelivery, 13);
        sViewsWithIds.put(R.id.rbselfdelivery, 14);
        sViewsWithIds.put(R.id.rbcollection, 15);
        sViewsWithIds.put(R.id.delview, 16);
        sViewsWithIds.put(R.id.txt_where, 17);
        sViewsWithIds.put(R.id.btnaddnew, 18);
        sViewsWithIds.put(R.id.deliveryaddress_view, 19);
        sViewsWithIds.put(R.id.view30, 20);
        sViewsWithIds.put(R.id.textView17, 21);
        sViewsWithIds.put(R.id.addressview, 22);
        sViewsWithIds.put(R.id.collectionaddress_view, 23);
        sViewsWithIds.put(R.id.collectionview, 24);
        sViewsWithIds.put(R.id.imageView14, 25);
        sViewsWithIds.put(R.id.txtcolloection, 26);
        sViewsWithIds.put(R.id.chefaddress, 27);
        sViewsWithIds.put(R.id.txt_note_tittle, 28);
        sViewsWithIds.put(R.id.txtbrifspec, 29);
        sViewsWithIds.put(R.id.btnsumbit, 30);
    }
    // views
    public final LinearLayout addressLayout;
    public final ImageView backImage;
    public final TextView addNewButton;
    public final Button submitButton;
    public final TextView chefAddress;
    public final LinearLayout collectionAddressLayout;
    public final RelativeLayout collectionLayout;
    public final AutoCompleteTextView dateInput;
    public final LinearLayout deliveryAddressLayout;
    public final RelativeLayout deliveryOptionLayout;
    public final ScrollView detailScroll;
    public final ImageView imageView;
    /**
     * The root LinearLayout sits at slot 0 and stays private; only the id'd children are exposed.
     */
    private final LinearLayout mboundView0;
    public final RadioButton collectionRadio;
    public final RadioButton deliveryRadio;
    public final RadioGroup optionGroup;
    public final RadioButton selfDeliveryRadio;
    public final TextView sectionLabel;
    public final AutoCompleteTextView timeInput;
    public final Toolbar toolbar;
    public final TextView forLabel;
    public final TextView howLabel;
    public final TextView noteTitle;
    public final TextView titleText;
    public final TextView whenLabel;
    public final TextView whereLabel;
    public final AutoCompleteTextView adultsInput;
    public final EditText briefSpecInput;
    public final AutoCompleteTextView childrenInput;
    public final TextView collectionLabel;
    public final LinearLayout dividerView;
    private TinyProducer mProducer;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityMenuBuilderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 31 is the root slot plus the 30 table entries; a slot number at or above it
        // would not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.addressLayout = (LinearLayout) bindings[22];
        this.backImage = (ImageView) bindings[2];
        this.addNewButton = (TextView) bindings[18];
        this.submitButton = (Button) bindings[30];
        this.chefAddress = (TextView) bindings[27];
        this.collectionAddressLayout = (LinearLayout) bindings[23];
        this.collectionLayout = (RelativeLayout) bindings[24];
        this.dateInput = (AutoCompleteTextView) bindings[6];
        this.deliveryAddressLayout = (LinearLayout) bindings[19];
        this.deliveryOptionLayout = (RelativeLayout) bindings[16];
        this.detailScroll = (ScrollView) bindings[4];
        this.imageView = (ImageView) bindings[25];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag string that bind checks; setRootTag below then attaches this
        // binding to the root under the library's own tag key.
        this.mboundView0.setTag(null);
        this.collectionRadio = (RadioButton) bindings[15];
        this.deliveryRadio = (RadioButton) bindings[13];
        this.optionGroup = (RadioGroup) bindings[12];
        this.selfDeliveryRadio = (RadioButton) bindings[14];
        this.sectionLabel = (TextView) bindings[21];
        this.timeInput = (AutoCompleteTextView) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        this.forLabel = (TextView) bindings[8];
        this.howLabel = (TextView) bindings[11];
        this.noteTitle = (TextView) bindings[28];
        this.titleText = (TextView) bindings[3];
        this.whenLabel = (TextView) bindings[5];
        this.whereLabel = (TextView) bindings[17];
        this.adultsInput = (AutoCompleteTextView) bindings[9];
        this.briefSpecInput = (EditText) bindings[29];
        this.childrenInput = (AutoCompleteTextView) bindings[10];
        this.collectionLabel = (TextView) bindings[26];
        this.dividerView = (LinearLayout) bindings[20];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so the first frame runs executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock keeps the flag write from interleaving with the read-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, e.g. 0x2 after invalidateAll or -1 before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids it does not own so the caller can tell the variable was not
        // accepted: setVariable(52, p) stores p and returns true, setVariable(7, p) returns false.
        boolean variableSet = true;
        // 52 is the generated id of the producer variable
        if (52 == variableId) {
            // A non-TinyProducer value passed with id 52 fails this cast with ClassCastException.
            setProducer((TinyProducer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setProducer(TinyProducer Producer) {
        this.mProducer = Producer;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero local fields, so no observable is registered and
        // this always declines to trigger a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and zeroing it in one locked step means a bit set by another thread
        // after this point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityMenuBuilderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal side also handles a null tag, which fails the check and
        // throws rather than raising a NullPointerException.
        if (!"layout/activity_menu_builder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMenuBuilderBinding(bindingComponent, view);
    }
}
