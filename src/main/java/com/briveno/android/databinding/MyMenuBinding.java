/*
 * Binds the my-menu screen to a HolidayPresenter. The presenter's observable progressVisibility
 * drives the progress bar, and clicks on the back button and the toggle button are forwarded to
 * the presenter. Changes to the observed value or to the presenter set dirty bits and schedule
 * executeBindings, which re-registers the observer and pushes the current visibility. Both click
 * listeners are built once in the constructor and look up the presenter only when a click arrives.
 * A replaced presenter therefore receives later clicks without the listeners being reattached.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.briveno.android.R;
import com.briveno.android.viewmodel.HolidayPresenter;

public class MyMenuBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backButton;
    public final View line;
    public final RecyclerView myMenuList;
    public final ProgressBar progressBar;
    public final ToggleButton toggleButton;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    /**
     * Built once in the constructor and attached on full passes only.
     */
    private final View.OnClickListener toggleClickListener;
    private final View.OnClickListener backClickListener;
    private HolidayPresenter viewModel;
    /**
     * Bits: 0x1 means progressVisibility changed, 0x2 means the presenter was replaced, and 0x4
     * means everything is invalid. All bits are set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textView69, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.mymenulist, 8);
    }

    public MyMenuBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, kept in slot 0 as viewModel.progressVisibility.
        super(bindingComponent, root, 1);
        // Nine slots. Slots 1 to 3 are the tag-found back button, toggle and progress bar, and
        // slots 4 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.line = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myMenuList = (RecyclerView) bindings[8];
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.toggleButton = (ToggleButton) bindings[2];
        this.toggleButton.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        this.titleText = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        // _internalCallbackOnClick switches on these source ids, so they must stay in step: 1 is
        // the back button and 2 the toggle.
        toggleClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes every mask in executeBindings, including the 0x4-only listener step.
            mDirtyFlags = 0x4L;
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
        // Only variable id 20 is routed to setViewModel. Any other id returns false.
        if (20 == variableId) {
            setViewModel((HolidayPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HolidayPresenter viewModel) {
        // Accepts null. The next pass then stops observing, and clicks do nothing.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast holds because slot 0 only ever observes viewModel.progressVisibility,
                // an ObservableInt.
                return onChangeViewModelValue((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for a whole-field change, which schedules a rebind of the progress bar.
     */
    private boolean onChangeViewModelValue(ObservableInt viewModelValue, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Stays 0 when there is no presenter or no progressVisibility. 0 is View.VISIBLE, so the
        // bar is then shown.
        int viewModelValueGet = 0x0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelValue = null;
        com.briveno.android.viewmodel.HolidayPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelValue = viewModel.progressVisibility;
                }
                // Points observed slot 0 at the current presenter's field on every pass and drops
                // the previous one. If the field is null, nothing is observed.
                updateRegistration(0, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelValueGet = viewModelValue.get();
                }
        }
        // Runs only on a full invalidation such as the first pass. A pass with only 0x1 or 0x2 set
        // skips it, because the listeners read the presenter at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.toggleButton.setOnClickListener(toggleClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is passed through unchanged, so it must be one of the View visibility
            // constants.
            this.progressBar.setVisibility(viewModelValueGet);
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
                com.briveno.android.viewmodel.HolidayPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The presenter is read into a local once, so the null check and the call use the
                // same object even if setViewModel runs on another thread in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briveno.android.viewmodel.HolidayPresenter viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHolidayClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Rejects any root whose tag is not this layout's marker. A missing tag fails the check
     * because the literal is the receiver of equals.
     */
    public static MyMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_mymenu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMenuBinding(bindingComponent, view);
    }

}
