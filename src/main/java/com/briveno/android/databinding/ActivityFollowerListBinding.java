/*
 * Binds the follower-list screen to a FollowerViewModel and to two observables inside it,
 * followButtonVisibility and displayName. setFollower sets bit 0x4. A change in either observable
 * reaches onFieldChange, which sets 0x1 or 0x2. executeBindings then recomputes only the parts
 * whose mask matches. Each pass calls updateRegistration to point the observable listeners at the
 * current follower's objects, so later changes keep arriving. The follow click reaches the view
 * model through one reused OnClickListenerImpl attached to two views.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.briveno.android.R;

public class ActivityFollowerListBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Slots 4 to 10 come from view ids and slots 0 to 3 are the untagged views, so the constructor
     * passes an array size of 11.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.toolbar, 4);
        viewIdIndexes.put(R.id.back, 5);
        viewIdIndexes.put(R.id.textView69, 6);
        viewIdIndexes.put(R.id.txtfollow, 7);
        viewIdIndexes.put(R.id.chef_img, 8);
        viewIdIndexes.put(R.id.followercount, 9);
        viewIdIndexes.put(R.id.followerlist, 10);
    }

    public final android.widget.ImageView back;
    public final android.widget.ImageButton btnfollow;
    public final android.widget.ImageView chefImg;
    public final android.widget.TextView followercount;
    public final android.support.v7.widget.RecyclerView followerlist;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView textView69;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtfollow;
    public final android.widget.LinearLayout txtfollowlayout;
    // variables
    private com.briveno.android.viewmodel.FollowerViewModel mFollower;
    // listeners
    private OnClickListenerImpl mFollowerOnFollowClickAndroidViewView;
    // binding flags: 0x1 = follow button visibility, 0x2 = display name, 0x4 = follower changed, 0x8 = full rebind
    private long mDirtyFlags = -1;

    public ActivityFollowerListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 passed to super is the number of observable slots. Slot 0 is used for the
        // visibility observable and slot 1 for the name observable, in both updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndexes);
        this.back = (android.widget.ImageView) bindings[5];
        this.btnfollow = (android.widget.ImageButton) bindings[2];
        this.btnfollow.setTag(null);
        this.chefImg = (android.widget.ImageView) bindings[8];
        this.followercount = (android.widget.TextView) bindings[9];
        this.followerlist = (android.support.v7.widget.RecyclerView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView69 = (android.widget.TextView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.txtfollow = (android.widget.TextView) bindings[7];
        this.txtfollowlayout = (android.widget.LinearLayout) bindings[1];
        this.txtfollowlayout.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 matches every mask in executeBindings (0xf, 0xc, 0xd and 0xe), so a full
                // rebind re-reads and rewrites everything.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1, the id passed to notifyPropertyChanged in setFollower, is accepted; any other
        // id returns false.
        if (1 == variableId) {
            setFollower((com.briveno.android.viewmodel.FollowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies inside 0xc, 0xd and 0xe, so a new follower refreshes the listener, the
     * visibility and the name together.
     */
    public void setFollower(com.briveno.android.viewmodel.FollowerViewModel Follower) {
        this.mFollower = Follower;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the visibility observable and
        // 1 is the display name. Any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeFollowerFollowButtonVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeFollowerDisplayName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowerFollowButtonVisibility(android.databinding.ObservableInt FollowerFollowButtonVisibility, int fieldId) {
        // Only a fieldId of 0 counts as a change here. Other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: the visibility changes, the flags become 0x1, and only the 0xd
                    // branches match, since 0x1 & 0xc and 0x1 & 0xe are 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowerDisplayName(android.databinding.ObservableField<java.lang.String> FollowerDisplayName, int fieldId) {
        // Same rule for the name. Bit 0x2 matches only the 0xe branches.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and the flags reset under the lock, so a change that arrives
            // mid-pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briveno.android.viewmodel.FollowerViewModel follower = mFollower;
        int followerFollowButtonVisibilityGet = 0;
        java.lang.String followerDisplayNameGet = null;
        OnClickListenerImpl followerOnFollowClickAndroidViewView = null;
        android.databinding.ObservableInt followerFollowButtonVisibility = null;
        android.databinding.ObservableField<java.lang.String> followerDisplayName = null;

        // 0xf means any bit is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc covers a new follower or a full rebind. The listener depends on neither
            // observable, so changes to them skip this branch.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (follower != null) {
                        // read follower::onFollowClick
                        followerOnFollowClickAndroidViewView = (((mFollowerOnFollowClickAndroidViewView == null) ? (mFollowerOnFollowClickAndroidViewView = new OnClickListenerImpl()) : mFollowerOnFollowClickAndroidViewView).setValue(follower));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (follower != null) {
                        // read follower.followButtonVisibility
                        followerFollowButtonVisibility = follower.getFollowButtonVisibility();
                    }
                    // Registers the current visibility observable in slot 0, replacing the one
                    // registered before, so that its changes call onFieldChange with localFieldId
                    // 0.
                    updateRegistration(0, followerFollowButtonVisibility);


                    // If there is no observable the value stays 0, and setVisibility(0) makes the
                    // layout View.VISIBLE.
                    if (followerFollowButtonVisibility != null) {
                        // read follower.followButtonVisibility.get()
                        followerFollowButtonVisibilityGet = followerFollowButtonVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (follower != null) {
                        // read follower.displayName
                        followerDisplayName = follower.displayName;
                    }
                    // Registers the current name observable in slot 1, replacing the previous one.
                    updateRegistration(1, followerDisplayName);


                    // With no follower or no name observable the text is set to null.
                    if (followerDisplayName != null) {
                        // read follower.displayName.get()
                        followerDisplayNameGet = followerDisplayName.get();
                    }
            }
        }
        // Each write block uses the same mask as its read block, so it only writes values computed
        // in this pass.
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views share one listener. With a null follower both receive null and lose their
            // click.
            this.btnfollow.setOnClickListener(followerOnFollowClickAndroidViewView);
            this.txtfollowlayout.setOnClickListener(followerOnFollowClickAndroidViewView);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, followerDisplayNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only txtfollowlayout is hidden or shown; btnfollow's visibility is not bound.
            this.txtfollowlayout.setVisibility(followerFollowButtonVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.FollowerViewModel value;
        /**
         * Returns null when given null, so setOnClickListener detaches the click instead of
         * keeping a holder with no target.
         */
        public OnClickListenerImpl setValue(com.briveno.android.viewmodel.FollowerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only attached after setValue was given a non-null follower.
            this.value.onFollowClick(arg0);
        }
    }
    public static ActivityFollowerListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, or a RuntimeException reports the
        // tag that was found.
        if (!"layout/activity_follower_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFollowerListBinding(bindingComponent, view);
    }

}
