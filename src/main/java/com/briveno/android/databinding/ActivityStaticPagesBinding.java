/*
 * Binds the static-pages screen's views to a StaticPagesPresenter. Its only behaviour is that taps
 * on back and on tvClose both call the presenter's onCloseClicked through one shared
 * BackClickListener. setViewModel and invalidateAll record dirty bits and request a rebind, and
 * executeBindings later consumes the bits and reinstalls that listener. The class implements no
 * callback interface; the listener object is set on the views directly.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;

public class ActivityStaticPagesBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 come from ids; slots 0 to 2 (mboundView0, back, tvClose) are filled without id
     * entries and have their tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar2, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.activity_pin_store, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.prograss, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout activityPinStore;
    @NonNull
    public final android.widget.ImageView back;
    /**
     * The root view in slot 0, kept private because here it is needed only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar2;
    @NonNull
    public final android.widget.ImageView tvClose;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    @Nullable
    private com.briveno.android.viewmodel.StaticPagesPresenter viewModel;
    // listeners
    private BackClickListener backClickListener;

    // General
    private long mDirtyFlags = -1L;

    public ActivityStaticPagesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityStaticPagesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
              );
        this.activityPinStore = (android.widget.RelativeLayout) bindings[5];
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.toolbar2 = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvClose = (android.widget.ImageView) bindings[2];
        this.tvClose.setTag(null);
        this.txtTitle = (android.widget.TextView) bindings[4];
        this.webView = (android.webkit.WebView) bindings[6];
        setRootTag(root);
        // Leaves bit 0x2 pending so the first executeBindings sets the close listener; with no
        // presenter yet, that listener is null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recognises only id 51; any other id returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 51 :
                setViewModel((com.briveno.android.viewmodel.StaticPagesPresenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.briveno.android.viewmodel.StaticPagesPresenter ViewModel) {
        // Bit 0x1 together with the rebind request makes the next pass reinstall the listener for
        // the new presenter.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the base class was told there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock so a concurrent setViewModel is not lost but triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briveno.android.viewmodel.StaticPagesPresenter viewModel = this.viewModel;
        BackClickListener viewModelOnCloseClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // One BackClickListener is created lazily and reused, re-pointed at whichever
                    // presenter is current.
                    if (backClickListener == null) {
                        backClickListener = new BackClickListener();
                    }
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = backClickListener.withViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share the same listener, so both reach onCloseClicked. A null presenter
            // sets a null listener on both, clearing their handlers.
            this.back.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
            this.tvClose.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
        }
    }

    public static ActivityStaticPagesBinding bind(@NonNull View view, DataBindingComponent component) {
        // A root without this layout's tag, or with no tag, causes a RuntimeException rather than
        // a binding.
        if (!"layout/activity_static_pages_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStaticPagesBinding(component, view);
    }

    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.StaticPagesPresenter value;
        public BackClickListener withViewModel(com.briveno.android.viewmodel.StaticPagesPresenter value) {
            this.value = value;
            // Returns null for a null presenter instead of a listener with no target.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCloseClicked(view);
        }
    }
}
