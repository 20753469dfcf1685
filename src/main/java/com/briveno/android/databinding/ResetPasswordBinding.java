/*
 * Holds direct references to the reset-password screen's views, found once when the binding is
 * constructed, so callers can wire them up themselves. It declares no variables and no
 * expressions, so its dirty-bit field only records that a pass is pending, and executeBindings
 * does nothing but clear it. Instances come from bind, which checks the root view's layout tag
 * first.
 */
package com.briveno.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.briveno.android.R;

public class ResetPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 8 are filled by resource id; only the root at slot 0 is found by its binding tag,
     * so it is the only view whose tag is cleared.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.textView69, 3);
        viewsWithIds.put(R.id.password_view, 4);
        viewsWithIds.put(R.id.etxt_password, 5);
        viewsWithIds.put(R.id.confirm_view, 6);
        viewsWithIds.put(R.id.etxt_confirm_password, 7);
        viewsWithIds.put(R.id.btnsubmit, 8);
    }

    private long dirtyFlags = -1;

    // views
    public final android.widget.ImageView backImage;
    public final android.widget.Button submitButton;
    public final android.support.design.widget.TextInputLayout confirmPasswordLayout;
    public final android.widget.EditText confirmPasswordInput;
    public final android.widget.EditText passwordInput;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.design.widget.TextInputLayout passwordLayout;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;

    public ResetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 to 8; for example, R.id.etxt_password maps to slot 5, which becomes
        // passwordInput.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.backImage = (android.widget.ImageView) bindings[2];
        this.submitButton = (android.widget.Button) bindings[8];
        this.confirmPasswordLayout = (android.support.design.widget.TextInputLayout) bindings[6];
        this.confirmPasswordInput = (android.widget.EditText) bindings[7];
        this.passwordInput = (android.widget.EditText) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordLayout = (android.support.design.widget.TextInputLayout) bindings[4];
        this.titleText = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it keeps hasPendingBindings true until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable field exists, so the argument is not stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits is the whole pass, since there are no bound expressions to apply.
            this.dirtyFlags = 0;
        }
    }

    public static ResetPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag differs or is null makes this throw RuntimeException before
        // construction.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPasswordBinding(bindingComponent, view);
    }
}
