/*
 * Binds the my-requests screen to a RequestsPresenter, which here only receives clicks. The other
 * views are exposed as fields for the screen's own code. No observable fields are registered, so
 * the binding reruns only when the presenter is set or everything is invalidated. Both click
 * listeners are created once and read the presenter at click time. As a result, executeBindings
 * attaches them on a full invalidation and otherwise changes nothing.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.viewmodel.RequestsPresenter;

public class MyRequestsBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final ImageView backButton;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView editText;
    public final RelativeLayout emptyView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final ImageView menuButton;
    public final TextView titleText;
    public final TextView subtitleText;
    private final LinearLayout rootLayout;
    private final View.OnClickListener menuClickListener;
    private final View.OnClickListener backClickListener;
    private RequestsPresenter viewModel;
    /**
     * Bits: 0x1 means the presenter was replaced and 0x2 means everything is invalid. All bits are
     * set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar2, 5);
        sViewsWithIds.put(R.id.txt_title1, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.emptyview, 9);
        sViewsWithIds.put(R.id.imageView4, 10);
        sViewsWithIds.put(R.id.editText2, 11);
    }

    public MyRequestsBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Twelve slots. Slots 0 to 2 are the tag-found root, back button and menu button, and
        // slots 3 to 11 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[3];
        this.editText = (TextView) bindings[11];
        this.emptyView = (RelativeLayout) bindings[9];
        this.imageView = (ImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.toolbar = (Toolbar) bindings[5];
        this.menuButton = (ImageView) bindings[2];
        this.menuButton.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.subtitleText = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        menuClickListener = new OnClickListener(this, 2);
        // _internalCallbackOnClick switches on these source ids: 2 belongs to the menu button and
        // 1 to the back button.
        backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is routed to setViewModel. Any other id returns false.
        if (40 == variableId) {
            setViewModel((RequestsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null, which makes clicks do nothing. The scheduled pass changes no view, because
     * clicks read the presenter only when they happen.
     */
    public void setViewModel(RequestsPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Returns whatever setViewModel last stored, which may be null.
     */
    public RequestsPresenter getViewModel() {
        return viewModel;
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
        com.briveno.android.viewmodel.RequestsPresenter viewModel = this.viewModel;

        // Example: after the constructor the bits are 0x2, so the first pass attaches both
        // listeners. A later setViewModel sets only 0x1, and 0x1 & 0x2 is 0, so the listeners are
        // not attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.menuButton.setOnClickListener(menuClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Any source id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.briveno.android.viewmodel.RequestsPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The presenter is read into a local once, so the null check and the call use the
                // same object even if it is replaced on another thread in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.briveno.android.viewmodel.RequestsPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Rejects any root whose tag is not this layout's marker. A missing tag fails the check
     * because the literal is the receiver of equals.
     */
    public static MyRequestsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_requests_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyRequestsBinding(bindingComponent, view);
    }

}
