/*
 * Binds the splash layout, keeping references to the root layout and the splash ImageView, which
 * is found by its view id. A SplashPresenter can be passed through setVariable with id 29 or
 * through setViewModel, which keeps it in mViewModel. The dirty flag is set by invalidateAll and
 * cleared by executeBindings, which writes nothing to the views.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briveno.android.R;
import com.briveno.android.viewmodel.SplashPresenter;

public class SplashScreenBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the splash image's view id to slot 1; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgsplash, 1);
    }
    // views
    public final ImageView splashImage;
    private final RelativeLayout rootLayout;
    // variables
    private SplashPresenter mViewModel;
    /**
     * All bits set, so a rebind counts as pending until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root and the splash image. Only the root's tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.splashImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, replacing any bits already set.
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
        // Only id 29 is accepted. Other ids return false.
        if (29 == variableId) {
            setViewModel((SplashPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SplashPresenter ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock makes hasPendingBindings false after this pass.
            mDirtyFlags = 0;
        }
    }
    public static SplashScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag causes a RuntimeException naming that
        // tag.
        if (!"layout/splashscreen_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashScreenBinding(bindingComponent, view);
    }
}
