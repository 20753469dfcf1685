/*
 * Gives typed access to the feedback screen's views without any variables or expressions. The
 * constructor fills sixteen slots through mapBindings: fifteen views by id, plus the root in slot
 * 0. executeBindings only clears the dirty bits, so callers work with the public view fields
 * directly, for example to attach listeners or switch sections.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.briveno.android.R;

public class ActivityFeedbackBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Ids map to slots 1 to 15 and slot 0 is the root, which is why the constructor passes an
     * array size of 16.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.toolbar, 1);
        viewIdIndexes.put(R.id.back, 2);
        viewIdIndexes.put(R.id.textView69, 3);
        viewIdIndexes.put(R.id.reviewscrollview, 4);
        viewIdIndexes.put(R.id.btnnotrealy, 5);
        viewIdIndexes.put(R.id.btnrating, 6);
        viewIdIndexes.put(R.id.ratingview, 7);
        viewIdIndexes.put(R.id.btncolserating, 8);
        viewIdIndexes.put(R.id.feedback, 9);
        viewIdIndexes.put(R.id.feedbackview, 10);
        viewIdIndexes.put(R.id.btnclose, 11);
        viewIdIndexes.put(R.id.btncomment, 12);
        viewIdIndexes.put(R.id.commentview, 13);
        viewIdIndexes.put(R.id.etxtcomment, 14);
        viewIdIndexes.put(R.id.btnsubmit, 15);
    }

    public final android.widget.ImageView btnback;
    public final android.widget.TextView btnClose;
    public final android.widget.TextView btncolserating;
    public final android.widget.TextView btncomment;
    public final android.widget.TextView btnnotrealy;
    public final android.widget.TextView btnrating;
    public final android.widget.TextView btnsubmit;
    public final android.widget.LinearLayout commentview;
    public final android.widget.EditText etxtcomment;
    public final android.widget.TextView feedback;
    public final android.widget.LinearLayout feedbackview;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout ratingview;
    public final android.widget.ScrollView reviewscrollview;
    public final android.widget.TextView textView69;
    public final android.support.v7.widget.Toolbar toolbar;
    // binding flags
    private long mDirtyFlags = -1;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means no observable fields are tracked.
        super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdIndexes);
        this.btnback = (android.widget.ImageView) bindings[2];
        this.btnClose = (android.widget.TextView) bindings[11];
        this.btncolserating = (android.widget.TextView) bindings[8];
        this.btncomment = (android.widget.TextView) bindings[12];
        this.btnnotrealy = (android.widget.TextView) bindings[5];
        this.btnrating = (android.widget.TextView) bindings[6];
        this.btnsubmit = (android.widget.TextView) bindings[15];
        this.commentview = (android.widget.LinearLayout) bindings[13];
        this.etxtcomment = (android.widget.EditText) bindings[14];
        this.feedback = (android.widget.TextView) bindings[9];
        this.feedbackview = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view untagged here; every other view is located by id.
        this.mboundView0.setTag(null);
        this.ratingview = (android.widget.LinearLayout) bindings[7];
        this.reviewscrollview = (android.widget.ScrollView) bindings[4];
        this.textView69 = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single bit 0x1 marks a pending full rebind. Since executeBindings writes
                // nothing, its only visible effect is that hasPendingBindings returns true until
                // that pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock, matching the reset in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing from outside can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and the flags cleared under the lock. Nothing else is bound, so
            // the pass ends here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, or a RuntimeException reports the
        // tag that was found.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

}
