/*
 * Binds one navigation drawer row. The view model's name goes into the text view, its observable
 * visibility goes to the icon, and a cached click listener forwarding to onItemClick goes onto the
 * root. executeBindings splits the work by mask: 0x5 (view model or full rebind) refreshes name
 * and listener, while 0x7 also covers a visibility-only change and refreshes the icon. Each pass
 * re-registers slot 1 on whatever ObservableInt the view model returns, so replacing that object
 * moves the listener with it.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.viewmodel.NavDrawerItemViewModel;

/**
 * Binds one drawer row to a NavDrawerItemViewModel: the name, the extra icon's visibility and the
 * row click (onItemClick). Slot 0 observes the view model (updateItem calls notifyChange) and slot
 * 1 its visibility. Dirty bits: 0x1 view model, 0x2 visibility, 0x4 full rebind.
 */
public class ItemNavDrawerBinder extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    private NavDrawerItemViewModel viewModel;
    /**
     * Created on first need and reused on every later pass; only its target view model changes.
     */
    private OnClickListenerImpl mViewModelOnItemClick;
    private long mDirtyFlags = -1;

    public ItemNavDrawerBinder(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: the view model and its visibility.
        super(bindingComponent, root, 2);
        // Three views found by binding tags: root, name text and icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x5 and 0x7 masks, so a full rebind refreshes every view.
            mDirtyFlags = 0x4L;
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
        // Id 15 selects setViewModel; other ids return false.
        if (15 == variableId) {
            setViewModel((NavDrawerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NavDrawerItemViewModel ViewModel) {
        // Moves slot 0's listener to the new view model; the visibility slot is re-registered
        // during the rebind, not here.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public NavDrawerItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NavDrawerItemViewModel) object, fieldId);
            case 1:
                // Slot 1 fires when the ObservableInt's value is set and marks only the visibility
                // bit.
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NavDrawerItemViewModel ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the view model dirty; named property
        // changes return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        OnClickListenerImpl viewModelOnItemClick = null;
        ObservableInt viewModelVisibility = null;
        int viewModelVisibilityGet = 0;
        NavDrawerItemViewModel viewModel = this.viewModel;

        // Example: a visibility change sets only 0x2; 0x2 & 0x7 is nonzero, so the visibility is
        // reread, but 0x2 & 0x5 is 0, so name and listener are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel::onItemClick
                    viewModelOnItemClick = (((mViewModelOnItemClick == null) ? (mViewModelOnItemClick = new OnClickListenerImpl()) : mViewModelOnItemClick).setValue(viewModel));
                }
            }
            if (viewModel != null) {
                // read viewModel.visibility
                viewModelVisibility = viewModel.getVisibility();
            }
            // Runs on every pass that reaches here; a null visibility or a null view model
            // unregisters slot 1.
            updateRegistration(1, viewModelVisibility);
            // When the ObservableInt is null the value stays 0, which is View.VISIBLE.
            if (viewModelVisibility != null) {
                // read viewModel.visibility.get()
                viewModelVisibilityGet = viewModelVisibility.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With no view model the listener variable is null, which removes any earlier click
            // listener from the row.
            this.rootLayout.setOnClickListener(viewModelOnItemClick);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applies the raw int as the visibility, so the observable must hold a View visibility
            // constant.
            this.mboundView2.setVisibility(viewModelVisibilityGet);
        }
    }

    /**
     * Holds the view model that a click is forwarded to; setValue returns null for a null model,
     * so the row is never given a listener without a target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private NavDrawerItemViewModel value;

        public OnClickListenerImpl setValue(NavDrawerItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }

    /**
     * Rejects any view not tagged with the item_nav_drawer marker.
     */
    public static ItemNavDrawerBinder bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_nav_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNavDrawerBinder(bindingComponent, view);
    }
}
