/*
 * Fills an item_review row from a ReviewItemViewModel: the reviewer avatar, the review comment,
 * the star score with its background and text colour, and the reply author, text and visibility.
 * Setting the view model, a whole-object change on it, or a change of its replyVisibility each
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, reads only what those bits require and writes the views. The reply row's visibility is
 * refreshed on every pass, while the other views are rewritten only for the view model bit or a
 * full rebind.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.model.reviewDto;
import com.briveno.android.viewmodel.ReviewItemViewModel;

/**
 * Binds an item_review row to a ReviewItemViewModel. Slot 0 observes the view model (setReview
 * calls notifyChange) and slot 1 its replyVisibility. Dirty bits: 0x1 view model, 0x2
 * replyVisibility, 0x4 full rebind.
 */
public class ItemReviewBinder extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private ReviewItemViewModel itemMenuReview;
    private long mDirtyFlags = -1;

    public ReviewItemViewModel getItemMenuReview() {
        return itemMenuReview;
    }

    public ItemReviewBinder(DataBindingComponent bindingComponent, View root) {
        // super reserves two observable slots, which updateRegistration uses with ids 0 and 1.
        super(bindingComponent, root, 2);
        // Seven entries: the root and six views, all found through layout tags, and each tag is
        // cleared below once the view is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 forces every guarded block in executeBindings to run, because both the 0x5 mask
            // and the 0x7 mask include it.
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
        // 12 is the binding-variable id for itemMenuReview; any other id is reported as not
        // handled.
        if (12 == variableId) {
            setItemMenuReview((ReviewItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemMenuReview(ReviewItemViewModel ItemMenuReview) {
        // Registering slot 0 first moves the change listener from the previous view model to the
        // new one, or drops it when null is passed.
        updateRegistration(0, ItemMenuReview);
        this.itemMenuReview = ItemMenuReview;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 1 holds the replyVisibility that executeBindings registers on each pass.
                return onChangeItemMenuReview((ReviewItemViewModel) object, fieldId);
            case 1:
                return onChangeItemMenuReviewReplyVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemMenuReview(ReviewItemViewModel ItemMenuReview, int fieldId) {
        // A fieldId of 0 means the whole object changed; a change to a single named property is
        // not tracked and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemMenuReviewReplyVisibility(ObservableInt ItemMenuReviewReplyVisibility, int fieldId) {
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
        String itemMenuReviewReviewerAvatarUrl = null;
        reviewDto itemMenuReviewReview = null;
        String itemMenuReviewReviewComment = null;
        String itemMenuReviewReviewReviewerScore = null;
        Drawable itemMenuReviewReviewStarsDrawable = null;
        int itemMenuReviewReviewStarsTextColor = 0;
        ObservableInt itemMenuReviewReplyVisibility = null;
        int itemMenuReviewReplyVisibilityGet = 0;
        String itemMenuReviewReplyAuthor = null;
        String itemMenuReviewReplyComment = null;
        ReviewItemViewModel itemMenuReview = this.itemMenuReview;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is the view model bit or the full-rebind bit; a change of replyVisibility alone
            // (0x2) skips these reads.
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemMenuReview != null) {
                    // read itemMenuReview.reviewerAvatarUrl
                    itemMenuReviewReviewerAvatarUrl = itemMenuReview.getReviewerAvatarUrl();
                    // read itemMenuReview.review
                    itemMenuReviewReview = itemMenuReview.review;
                    // read itemMenuReview.reviewStarsDrawable
                    itemMenuReviewReviewStarsDrawable = itemMenuReview.getReviewStarsDrawable();
                    // read itemMenuReview.reviewStarsTextColor
                    itemMenuReviewReviewStarsTextColor = itemMenuReview.getReviewStarsTextColor();
                    // read itemMenuReview.replyAuthor
                    itemMenuReviewReplyAuthor = itemMenuReview.getReplyAuthor();
                    // read itemMenuReview.replyComment
                    itemMenuReviewReplyComment = itemMenuReview.getReplyComment();
                }
                // With no review, the comment and the score stay null even when the view model is
                // present.
                if (itemMenuReviewReview != null) {
                    // read itemMenuReview.review.comment
                    itemMenuReviewReviewComment = itemMenuReviewReview.getComment();
                    // read String.valueOf(itemMenuReview.review.reviewerScore)
                    itemMenuReviewReviewReviewerScore = String.valueOf(itemMenuReviewReview.getReviewerScore());
                }
            }
            if (itemMenuReview != null) {
                // read itemMenuReview.replyVisibility
                itemMenuReviewReplyVisibility = itemMenuReview.replyVisibility;
            }
            // Re-registering slot 1 on every pass keeps the listener on the ObservableInt that the
            // current view model holds; a null view model unregisters it.
            updateRegistration(1, itemMenuReviewReplyVisibility);
            if (itemMenuReviewReplyVisibility != null) {
                // read itemMenuReview.replyVisibility.get()
                itemMenuReviewReplyVisibilityGet = itemMenuReviewReplyVisibility.get();
            }
        }
        // Example: a replyVisibility change sets only 0x2, so this block is skipped and the text,
        // image and colours keep their previous values.
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar goes through the static SplashPresenter.loadImageUrl with the view and
            // the URL; the URL stays null when there is no view model.
            com.briveno.android.viewmodel.SplashPresenter.loadImageUrl(this.mboundView1, itemMenuReviewReviewerAvatarUrl);
            TextViewBindingAdapter.setText(this.mboundView2, itemMenuReviewReviewComment);
            ViewBindingAdapter.setBackground(this.mboundView3, itemMenuReviewReviewStarsDrawable);
            TextViewBindingAdapter.setText(this.mboundView3, itemMenuReviewReviewReviewerScore);
            // With no view model the text colour is set to 0, which as an ARGB int is fully
            // transparent.
            this.mboundView3.setTextColor(itemMenuReviewReviewStarsTextColor);
            TextViewBindingAdapter.setText(this.mboundView5, itemMenuReviewReplyAuthor);
            TextViewBindingAdapter.setText(this.mboundView6, itemMenuReviewReplyComment);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Without a view model or a replyVisibility the value stays 0, which is View.VISIBLE,
            // so the reply row is shown.
            this.mboundView4.setVisibility(itemMenuReviewReplyVisibilityGet);
        }
    }

    public static ItemReviewBinder bind(View view, DataBindingComponent bindingComponent) {
        // Binding requires the item_review layout marker on the root; any other tag throws.
        if (!"layout/item_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReviewBinder(bindingComponent, view);
    }
}
