/*
 * Holds direct references to the views of a review popup, found once in the constructor, so
 * callers can read and wire them without per-view lookups. The views include five groups of poor,
 * just-ok and awesome entries, each entry made of a layout, an icon and a text view. They also
 * include a comment field and two further panels, noreview and reviewed, each with its own pair of
 * buttons. No variables or expressions are bound: the dirty-bit field only marks a pending pass,
 * and executeBindings simply clears it. Instances come from bind, which checks the root view's
 * layout tag before building the binding.
 */
package com.briveno.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.briveno.android.R;

public class ReviewPopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Every view but the root is found by resource id into slots 1 to 58; the root alone is found
     * by tag, at slot 0.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 4 hold the header views: title, item image, a plain divider View and item
        // name.
        viewsWithIds.put(R.id.txt_title, 1);
        viewsWithIds.put(R.id.itemimage, 2);
        viewsWithIds.put(R.id.view5, 3);
        viewsWithIds.put(R.id.itemname, 4);
        // From here each entry takes three consecutive slots in the order layout, icon, text; for
        // flavour poor that is 5, 6 and 7, and the next entry starts at 8.
        viewsWithIds.put(R.id.flavourpoorview, 5);
        viewsWithIds.put(R.id.flavourpoor, 6);
        viewsWithIds.put(R.id.flavourpoortext, 7);
        viewsWithIds.put(R.id.flavourjustokview, 8);
        viewsWithIds.put(R.id.flavourjustok, 9);
        viewsWithIds.put(R.id.flavourjustoktext, 10);
        viewsWithIds.put(R.id.flavourawesomeview, 11);
        viewsWithIds.put(R.id.flavourawesome, 12);
        viewsWithIds.put(R.id.flavourawesometext, 13);
        // Presentation follows flavour at slots 14 to 22, nine slots for its three entries.
        viewsWithIds.put(R.id.presentationpoorview, 14);
        viewsWithIds.put(R.id.presentationpoor, 15);
        viewsWithIds.put(R.id.presentationpoortext, 16);
        viewsWithIds.put(R.id.presentationjustokview, 17);
        viewsWithIds.put(R.id.presentationjustok, 18);
        viewsWithIds.put(R.id.presentationjustoktext, 19);
        viewsWithIds.put(R.id.presentationawesomeview, 20);
        viewsWithIds.put(R.id.presentationawesome, 21);
        viewsWithIds.put(R.id.presentationawesometext, 22);
        // Healthy uses slots 23 to 31; slot 32 then breaks the pattern with a single text view
        // before value for money resumes it at 33.
        viewsWithIds.put(R.id.healthypoorview, 23);
        viewsWithIds.put(R.id.healthypoor, 24);
        viewsWithIds.put(R.id.healthypoortext, 25);
        viewsWithIds.put(R.id.healthyjustokview, 26);
        viewsWithIds.put(R.id.healthyjustok, 27);
        viewsWithIds.put(R.id.healthyjustoktext, 28);
        viewsWithIds.put(R.id.healthyawesomeview, 29);
        viewsWithIds.put(R.id.healthyawesome, 30);
        viewsWithIds.put(R.id.healthyawesometext, 31);
        viewsWithIds.put(R.id.textView63, 32);
        viewsWithIds.put(R.id.valueformoneypoorview, 33);
        viewsWithIds.put(R.id.valueformoneypoor, 34);
        viewsWithIds.put(R.id.valueformoneypoortext, 35);
        viewsWithIds.put(R.id.valueformoneyjustokview, 36);
        viewsWithIds.put(R.id.valueformoneyjustok, 37);
        viewsWithIds.put(R.id.valueformoneyjustoktext, 38);
        viewsWithIds.put(R.id.valueformoneyawesomeview, 39);
        viewsWithIds.put(R.id.valueformoneyawesome, 40);
        viewsWithIds.put(R.id.valueformoneyawesometext, 41);
        // On-time uses slots 42 to 50, so the five groups take 45 slots in all (5 to 31 and 33 to
        // 50).
        viewsWithIds.put(R.id.ontimepoorview, 42);
        viewsWithIds.put(R.id.ontimepoor, 43);
        viewsWithIds.put(R.id.ontimepoortext, 44);
        viewsWithIds.put(R.id.ontimejustokview, 45);
        viewsWithIds.put(R.id.ontimejustok, 46);
        viewsWithIds.put(R.id.ontimejustoktext, 47);
        viewsWithIds.put(R.id.ontimeawesomeview, 48);
        viewsWithIds.put(R.id.ontimeawesome, 49);
        viewsWithIds.put(R.id.ontimeawesometext, 50);
        // Slots 51 to 54 are the noreview layout, the comment input and two buttons; slots 55 to
        // 58 are the reviewed layout, its text and a second pair of buttons.
        viewsWithIds.put(R.id.noreview, 51);
        viewsWithIds.put(R.id.etxcomment, 52);
        viewsWithIds.put(R.id.cancel, 53);
        viewsWithIds.put(R.id.btndone, 54);
        viewsWithIds.put(R.id.reviewed, 55);
        viewsWithIds.put(R.id.reviewtxt, 56);
        viewsWithIds.put(R.id.reviwedcancel, 57);
        viewsWithIds.put(R.id.revieweddone, 58);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x1.
     */
    private long dirtyFlags = -1;

    // views
    public final android.widget.Button doneButton;
    public final android.widget.Button cancelButton;
    public final android.widget.EditText commentInput;
    public final android.widget.ImageView flavourAwesomeIcon;
    public final android.widget.TextView flavourAwesomeText;
    public final android.widget.LinearLayout flavourAwesomeLayout;
    public final android.widget.ImageView flavourJustOkIcon;
    public final android.widget.TextView flavourJustOkText;
    public final android.widget.LinearLayout flavourJustOkLayout;
    public final android.widget.ImageView flavourPoorIcon;
    public final android.widget.TextView flavourPoorText;
    public final android.widget.LinearLayout flavourPoorLayout;
    public final android.widget.ImageView healthyAwesomeIcon;
    public final android.widget.TextView healthyAwesomeText;
    public final android.widget.LinearLayout healthyAwesomeLayout;
    public final android.widget.ImageView healthyJustOkIcon;
    public final android.widget.TextView healthyJustOkText;
    public final android.widget.LinearLayout healthyJustOkLayout;
    public final android.widget.ImageView healthyPoorIcon;
    public final android.widget.TextView healthyPoorText;
    public final android.widget.LinearLayout healthyPoorLayout;
    public final android.widget.ImageView itemImage;
    public final android.widget.TextView itemName;
    /**
     * Private, so callers reach the root layout through getRoot() rather than through a field.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout noReviewLayout;
    public final android.widget.ImageView onTimeAwesomeIcon;
    public final android.widget.TextView onTimeAwesomeText;
    public final android.widget.LinearLayout onTimeAwesomeLayout;
    public final android.widget.ImageView onTimeJustOkIcon;
    public final android.widget.TextView onTimeJustOkText;
    public final android.widget.LinearLayout onTimeJustOkLayout;
    public final android.widget.ImageView onTimePoorIcon;
    public final android.widget.TextView onTimePoorText;
    public final android.widget.LinearLayout onTimePoorLayout;
    public final android.widget.ImageView presentationAwesomeIcon;
    public final android.widget.TextView presentationAwesomeText;
    public final android.widget.LinearLayout presentationAwesomeLayout;
    public final android.widget.ImageView presentationJustOkIcon;
    public final android.widget.TextView presentationJustOkText;
    public final android.widget.LinearLayout presentationJustOkLayout;
    public final android.widget.ImageView presentationPoorIcon;
    public final android.widget.TextView presentationPoorText;
    public final android.widget.LinearLayout presentationPoorLayout;
    public final android.widget.LinearLayout reviewedLayout;
    public final android.widget.Button reviewedDoneButton;
    public final android.widget.TextView reviewText;
    public final android.widget.Button reviewedCancelButton;
    public final android.widget.TextView sectionTitleText;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView valueForMoneyAwesomeIcon;
    public final android.widget.TextView valueForMoneyAwesomeText;
    public final android.widget.LinearLayout valueForMoneyAwesomeLayout;
    public final android.widget.ImageView valueForMoneyJustOkIcon;
    public final android.widget.TextView valueForMoneyJustOkText;
    public final android.widget.LinearLayout valueForMoneyJustOkLayout;
    public final android.widget.ImageView valueForMoneyPoorIcon;
    public final android.widget.TextView valueForMoneyPoorText;
    public final android.widget.LinearLayout valueForMoneyPoorLayout;
    /**
     * Typed as a plain View, matching the slot-3 entry in viewsWithIds.
     */
    public final android.view.View divider;

    public ReviewPopupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, since nothing in this layout is bound to observable data.
        super(bindingComponent, root, 0);
        // 59 slots, 0 to 58, one for each entry in viewsWithIds plus the tagged root; the count
        // must exceed the highest slot index, or the reads below would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 59, includedLayouts, viewsWithIds);
        this.doneButton = (android.widget.Button) bindings[54];
        this.cancelButton = (android.widget.Button) bindings[53];
        this.commentInput = (android.widget.EditText) bindings[52];
        // Flavour awesome occupies slots 11, 12 and 13: its layout is 11, its icon 12 and its text
        // 13, matching the layout-icon-text order of the static map.
        this.flavourAwesomeIcon = (android.widget.ImageView) bindings[12];
        this.flavourAwesomeText = (android.widget.TextView) bindings[13];
        this.flavourAwesomeLayout = (android.widget.LinearLayout) bindings[11];
        this.flavourJustOkIcon = (android.widget.ImageView) bindings[9];
        this.flavourJustOkText = (android.widget.TextView) bindings[10];
        this.flavourJustOkLayout = (android.widget.LinearLayout) bindings[8];
        this.flavourPoorIcon = (android.widget.ImageView) bindings[6];
        this.flavourPoorText = (android.widget.TextView) bindings[7];
        this.flavourPoorLayout = (android.widget.LinearLayout) bindings[5];
        this.healthyAwesomeIcon = (android.widget.ImageView) bindings[30];
        this.healthyAwesomeText = (android.widget.TextView) bindings[31];
        this.healthyAwesomeLayout = (android.widget.LinearLayout) bindings[29];
        this.healthyJustOkIcon = (android.widget.ImageView) bindings[27];
        this.healthyJustOkText = (android.widget.TextView) bindings[28];
        this.healthyJustOkLayout = (android.widget.LinearLayout) bindings[26];
        this.healthyPoorIcon = (android.widget.ImageView) bindings[24];
        this.healthyPoorText = (android.widget.TextView) bindings[25];
        this.healthyPoorLayout = (android.widget.LinearLayout) bindings[23];
        this.itemImage = (android.widget.ImageView) bindings[2];
        this.itemName = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Cleared because the root was matched by its binding tag; views found by id are not
        // re-tagged.
        this.rootLayout.setTag(null);
        this.noReviewLayout = (android.widget.LinearLayout) bindings[51];
        this.onTimeAwesomeIcon = (android.widget.ImageView) bindings[49];
        this.onTimeAwesomeText = (android.widget.TextView) bindings[50];
        this.onTimeAwesomeLayout = (android.widget.LinearLayout) bindings[48];
        this.onTimeJustOkIcon = (android.widget.ImageView) bindings[46];
        this.onTimeJustOkText = (android.widget.TextView) bindings[47];
        this.onTimeJustOkLayout = (android.widget.LinearLayout) bindings[45];
        this.onTimePoorIcon = (android.widget.ImageView) bindings[43];
        this.onTimePoorText = (android.widget.TextView) bindings[44];
        this.onTimePoorLayout = (android.widget.LinearLayout) bindings[42];
        this.presentationAwesomeIcon = (android.widget.ImageView) bindings[21];
        this.presentationAwesomeText = (android.widget.TextView) bindings[22];
        this.presentationAwesomeLayout = (android.widget.LinearLayout) bindings[20];
        this.presentationJustOkIcon = (android.widget.ImageView) bindings[18];
        this.presentationJustOkText = (android.widget.TextView) bindings[19];
        this.presentationJustOkLayout = (android.widget.LinearLayout) bindings[17];
        this.presentationPoorIcon = (android.widget.ImageView) bindings[15];
        this.presentationPoorText = (android.widget.TextView) bindings[16];
        this.presentationPoorLayout = (android.widget.LinearLayout) bindings[14];
        this.reviewedLayout = (android.widget.LinearLayout) bindings[55];
        this.reviewedDoneButton = (android.widget.Button) bindings[58];
        this.reviewText = (android.widget.TextView) bindings[56];
        this.reviewedCancelButton = (android.widget.Button) bindings[57];
        this.sectionTitleText = (android.widget.TextView) bindings[32];
        this.titleText = (android.widget.TextView) bindings[1];
        this.valueForMoneyAwesomeIcon = (android.widget.ImageView) bindings[40];
        this.valueForMoneyAwesomeText = (android.widget.TextView) bindings[41];
        this.valueForMoneyAwesomeLayout = (android.widget.LinearLayout) bindings[39];
        this.valueForMoneyJustOkIcon = (android.widget.ImageView) bindings[37];
        this.valueForMoneyJustOkText = (android.widget.TextView) bindings[38];
        this.valueForMoneyJustOkLayout = (android.widget.LinearLayout) bindings[36];
        this.valueForMoneyPoorIcon = (android.widget.ImageView) bindings[34];
        this.valueForMoneyPoorText = (android.widget.TextView) bindings[35];
        this.valueForMoneyPoorLayout = (android.widget.LinearLayout) bindings[33];
        // The divider sits at slot 3, between the item image at 2 and the item name at 4.
        this.divider = (android.view.View) bindings[3];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Requests the first pass; since executeBindings only clears flags, the visible effect is
        // that hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with 0x1, the only flag this class uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll until the following executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to store, so the argument is ignored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock is the whole pass; with no expressions
            // there is nothing to apply to the views.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ReviewPopupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag makes this throw RuntimeException naming the tag, before the
        // constructor is reached.
        if (!"layout/activity_review_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewPopupBinding(bindingComponent, view);
    }
}
