/*
 * Connects the activity_gps_off layout to a LocationViewModel: it shows the view model's
 * gpsMessage text in messageText and forwards clicks on enableGpsButton and cancelButton to the
 * view model. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind, and executeBindings later takes those bits and updates only the views they cover. Bit
 * 0x1 marks a gpsMessage change, 0x2 a new view model, and 0x4 a full invalidation that also
 * attaches the click listeners. Each click passes through an OnClickListener carrying a source id
 * back to _internalCallbackOnClick, which reads the view model at the moment of the click.
 */
package com.briveno.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.viewmodel.LocationViewModel;

public class ActivityGpsOffBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts; sViewsWithIds lists views found by
     * resource id rather than by a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backImage;
    public final TextView enableGpsButton;
    public final ImageView iconImage;
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private LocationViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.TextView cancelButton;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    public final TextView messageText;

    static {
        sIncludes = null;
        // Slots 4 to 8 are found by resource id; slots 0 to 3 are the root and the three tagged
        // views, so the array size 9 in the constructor covers indices 0 to 8. The field names
        // differ from the ids: backImage is R.id.back, titleText is R.id.textView69, contentLayout
        // is R.id.relativeLayout, iconImage is R.id.imageView6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.textView69, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.imageView6, 8);
    }

    public ActivityGpsOffBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Slot 0 is viewModel.gpsMessage, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backImage = ((android.widget.ImageView) bindings[5]);
        this.enableGpsButton = ((android.widget.TextView) bindings[2]);
        // Views 1 to 3 and the root are the ones with binding expressions; their tag is cleared
        // once they are captured.
        this.enableGpsButton.setTag(null);
        this.iconImage = ((android.widget.ImageView) bindings[8]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.contentLayout = ((android.widget.RelativeLayout) bindings[7]);
        this.cancelButton = ((android.widget.TextView) bindings[3]);
        this.cancelButton.setTag(null);
        this.titleText = ((android.widget.TextView) bindings[6]);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[4]);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Called last, after both callbacks exist, so the first executeBindings can attach them
        // and read the message.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, which drops pending 0x1 or 0x2 bits; nothing is lost
                // because 0x4 alone passes both 0x7 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs, since that is the only
            // place the flags are reset to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the id of the viewModel variable, the same id passed to notifyPropertyChanged; any
        // other id leaves the binding untouched and reports false.
        if (8 == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so bits already pending survive, for example a pending message change 0x1
            // becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(android.databinding.ObservableField<String> ViewModelMessage, int fieldId) {
        // fieldId 0 is the change ObservableField.set reports for its whole value; returning true
        // asks the base class to rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a bit set by a concurrent setter is either
        // handled in this pass or left for the next, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.gpsMessage.get()
        String viewModelMessageGet = null;
        // localize variables for thread safety
        // viewModel
        LocationViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the message. Example: gpsMessage.set(...) sets 0x1, 0x1 &
        // 0x7 is nonzero so the text is refreshed, while 0x1 & 0x4 is 0 so the listeners are left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.gpsMessage
            android.databinding.ObservableField<String> viewModelMessage = null;
            if (viewModel != null) {
                viewModelMessage = viewModel.gpsMessage;
            }
            // Moves the slot-0 observer to the current gpsMessage; with no view model the value is
            // null and no field stays observed.
            updateRegistration(0, viewModelMessage);
            if (viewModelMessage != null) {
                viewModelMessageGet = viewModelMessage.get();
            }
        }
        // Listeners are attached only on full invalidation; they need no reattachment when the
        // view model changes because each click looks it up.
        if ((dirtyFlags & 0x4L) != 0) {
            this.enableGpsButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the view model or its message is null, the text is set to null.
            TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
        }
    }


    public static ActivityGpsOffBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Precondition: view must be the root of activity_gps_off whose tag reads
        // "layout/activity_gps_off_0"; any other tag, including null, throws a RuntimeException
        // showing the actual tag.
        if (!"layout/activity_gps_off_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGpsOffBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                LocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before a view model is set is dropped silently.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEnableGpsClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from cancelButton and calls onSearchPlaceClick.
            case 2: {
                // localize variables for thread safety
                // viewModel
                LocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSearchPlaceClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
