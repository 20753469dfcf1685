/*
 * Holds references to a video list screen's toolbar, back button, title and RecyclerView, and
 * accepts a VideoListPresenter under variable id 51. No view is driven from the model:
 * executeBindings only clears the dirty bits, so anything shown in videoList is set through the
 * exposed view references.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;

public class VideosBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The four non-root views are found by resource id and placed in slots 1 to 4; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.textView69, 3);
        sViewsWithIds.put(R.id.videolist, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v7.widget.RecyclerView videoList;
    // variables
    @Nullable
    private com.briveno.android.viewmodel.VideoListPresenter mViewModel;
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x2, and hasPendingBindings reports
     * that until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public VideosBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, consistent with the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.videoList = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 51 is the binding variable id of the view model
            if (51 == variableId) {
                setViewModel((com.briveno.android.viewmodel.VideoListPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briveno.android.viewmodel.VideoListPresenter viewModel) {
        // Only stores the reference; it sets no dirty bit, requests no rebind, and no other method
        // here reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static VideosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_videos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideosBinding(bindingComponent, view);
    }
}
