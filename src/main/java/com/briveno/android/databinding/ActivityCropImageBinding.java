/*
 * Wraps the inflated crop-image layout, exposing its views as fields and wiring three buttons to
 * an ImageEditViewModel. setViewModel stores the model, registers it for change notifications and
 * sets a dirty bit, and onFieldChange with onViewModelChanged sets the same bit when the model
 * reports a change. executeBindings then reads and clears the bits under the object lock. If any
 * bit in 0x3 is set, it attaches reusable listener holders that forward clicks on actionButton,
 * saveButton and rotateButton to onCancelClicked, onSave and onRotate. invalidateAll forces a full
 * pass by setting bit 0x2.
 */
package com.briveno.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ActivityCropImageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by resource id. The number each is put under
        // is its slot in the array mapBindings returns, so toolbar lands in slot 4 and
        // cropImageView in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briveno.android.R.id.toolbar, 4);
        sViewsWithIds.put(com.briveno.android.R.id.crop_image_view, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView actionButton;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final com.isseiaoki.simplecropview.CropImageView cropImageView;
    @NonNull
    private final android.widget.Button rotateButton;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.briveno.android.viewmodel.ImageEditViewModel viewModel;
    // listeners
    private OnRotateClickListener rotateListener;
    /**
     * Each listener holder here and just above is created on the first pass with a non-null view
     * model and then reused, with setValue swapping the model it forwards to.
     */
    private OnSaveClickListener saveListener;
    private OnActionClickListener actionListener;

    // setters
    public void setViewModel(@Nullable com.briveno.android.viewmodel.ImageEditViewModel viewModel) {
        // Registers the model in local observer slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0, which the switch there routes to onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, and it is ORed in so a pending 0x2 from
            // invalidateAll is kept. For example, right after construction the flags are 0x2, and
            // this makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under variable id 32, the same id setVariable accepts for this
        // model.
        notifyPropertyChanged(32);
        // Schedules executeBindings rather than touching the buttons here, so the listeners are
        // rewired on the pending binding pass and not inside this call.
        super.requestRebind();
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag or a different one fails the equals check, a null tag included, and the
        // method throws instead of wrapping a view from another layout.
        if (!"layout/activity_crop_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCropImageBinding(bindingComponent, view);
    }
    public ActivityCropImageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The third argument reserves one observed-field slot, which setViewModel uses at index 0.
        super(bindingComponent, root, 1);
        // Returns six slots: 0 to 3 hold the tagged views and 4 and 5 the id-mapped views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // The tagged views have their binding tags cleared once captured, while toolbar and
        // cropImageView are reached by id and are left as they are.
        this.container.setTag(null);
        this.actionButton = (android.widget.ImageView) bindings[1];
        this.actionButton.setTag(null);
        this.saveButton = (android.widget.Button) bindings[3];
        this.saveButton.setTag(null);
        this.cropImageView = (com.isseiaoki.simplecropview.CropImageView) bindings[5];
        this.rotateButton = (android.widget.Button) bindings[2];
        this.rotateButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        // setRootTag links the root view back to this binding, and invalidateAll then queues the
        // first pass. With no model set yet, that pass sets all three click listeners to null.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because executeBindings rebinds
                // everything whenever any bit in 0x3 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, whether set by setViewModel, a model change or invalidateAll,
            // means executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32 is handled, and the cast throws ClassCastException if another type is passed
        // for it. Every other id returns false, so callers can tell the value was not applied.
        if (32 == variableId) {
            setViewModel((com.briveno.android.viewmodel.ImageEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.briveno.android.viewmodel.ImageEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.briveno.android.viewmodel.ImageEditViewModel ImageEditViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty and returns true. Any other field id is ignored and
        // causes no rebind, since the bindings here use only the model's methods and read none of
        // its properties.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while binding runs sets
            // fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnActionClickListener viewModelOnSave2AndroidViewViewOnClickListener = null;
        OnActionClickListener androidViewViewOnClickListener = null;
        OnSaveClickListener viewModelOnSaveAndroidViewViewOnClickListener = null;
        com.briveno.android.viewmodel.ImageEditViewModel viewModel = this.viewModel;
        OnRotateClickListener viewModelOnRotateAndroidViewViewOnClickListener = null;
        OnSaveClickListener androidViewViewOnClickListener1 = null;
        OnRotateClickListener androidViewViewOnClickListener2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, all three locals stay null, so the setOnClickListener calls
                // below remove the click handlers. With a model, each holder is created once and
                // setValue points it at the current model.
                if (viewModel != null) {
                    // read viewModel::onCancel2
                    androidViewViewOnClickListener = (((actionListener == null) ? (actionListener = new OnActionClickListener()) : actionListener).setValue(viewModel));
                    // read viewModel::onSave
                    androidViewViewOnClickListener1 = (((saveListener == null) ? (saveListener = new OnSaveClickListener()) : saveListener).setValue(viewModel));
                    // read viewModel::onRotate
                    androidViewViewOnClickListener2 = (((rotateListener == null) ? (rotateListener = new OnRotateClickListener()) : rotateListener).setValue(viewModel));
                }
            viewModelOnSave2AndroidViewViewOnClickListener = androidViewViewOnClickListener;
            viewModelOnSaveAndroidViewViewOnClickListener = androidViewViewOnClickListener1;
            viewModelOnRotateAndroidViewViewOnClickListener = androidViewViewOnClickListener2;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // actionButton forwards to the model's onCancelClicked.
            this.actionButton.setOnClickListener(viewModelOnSave2AndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(viewModelOnSaveAndroidViewViewOnClickListener);
            this.rotateButton.setOnClickListener(viewModelOnRotateAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnSaveClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.ImageEditViewModel value;
        public OnSaveClickListener setValue(com.briveno.android.viewmodel.ImageEditViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener, so a button is
            // not left wired to a holder whose value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so a later setValue on this reused holder redirects
            // clicks without reattaching the listener.
            this.value.onSave(arg0); 
        }
    }
    public static class OnRotateClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.ImageEditViewModel value;
        public OnRotateClickListener setValue(com.briveno.android.viewmodel.ImageEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRotate(arg0); 
        }
    }
    public static class OnActionClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.ImageEditViewModel value;
        public OnActionClickListener setValue(com.briveno.android.viewmodel.ImageEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClicked(arg0); 
        }
    }
    /**
     * All bits set at start means hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
}
