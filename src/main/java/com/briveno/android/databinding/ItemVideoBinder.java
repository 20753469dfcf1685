/*
 * Wraps an inflated item_video row, exposing the thumbnail and play-button image views by id and
 * keeping the root private. The binding holds a HelpDocumentsViewModel set through setVariable or
 * setViewModel, but no view reads it. As a result executeBindings only clears the dirty flag, and
 * setting the model requests no rebind.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briveno.android.R;
import com.briveno.android.viewmodel.HelpDocumentsViewModel;

/**
 * Holds a HelpDocumentsViewModel but binds nothing from it. The thumbnail and play button are
 * exposed by id; the caller loads the one and handles clicks on the other.
 */
public class ItemVideoBinder extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    public final ImageView thumbnail;
    public final ImageView playButton;
    private HelpDocumentsViewModel viewModel;
    private long mDirtyFlags = -1;

    static {
        // Both views are found by id at indexes 1 and 2; index 0 is the root.
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.play_button, 2);
    }

    public ItemVideoBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three entries for the root and the two id-mapped views; the 0 passed to super means
        // nothing is observed.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.playButton = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings
            // clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 51 is the id for viewModel here as well; any other id returns false.
        if (51 == variableId) {
            setViewModel((HelpDocumentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value, because executeBindings reads nothing from it.
     */
    public void setViewModel(HelpDocumentsViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemVideoBinder bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the item_video layout marker.
        if (!"layout/item_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoBinder(bindingComponent, view);
    }
}
