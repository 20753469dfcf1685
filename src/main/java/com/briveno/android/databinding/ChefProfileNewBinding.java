/*
 * Binds the chef profile layout to a ChefProfilePresenter. The constructor resolves every view
 * into a fixed slot array, casts the slots to typed fields and schedules a full bind. A long bit
 * mask records what changed: one bit per observable presenter field, one for a new presenter and
 * one for full invalidation. executeBindings snapshots and clears that mask, re-reads only the
 * values whose bits are set and pushes them into text, visibility and image views. Observables
 * registered during a bind report back through onFieldChange, which sets their bit so the next
 * pass picks them up, and clicks on seven views reach the presenter through
 * _internalCallbackOnClick.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.briveno.android.R;
import com.briveno.android.viewmodel.ChefProfilePresenter;
import com.briveno.android.viewmodel.SplashPresenter;

public class ChefProfileNewBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, 15
     * through 39. Slots 0 through 14 are views found by their layout tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView69, 15);
        sViewsWithIds.put(R.id.tv_view, 16);
        sViewsWithIds.put(R.id.ratingview, 17);
        sViewsWithIds.put(R.id.chefstar, 18);
        sViewsWithIds.put(R.id.user_view, 19);
        sViewsWithIds.put(R.id.imgbusinesslogo, 20);
        sViewsWithIds.put(R.id.txtbusinessname, 21);
        sViewsWithIds.put(R.id.view_space, 22);
        sViewsWithIds.put(R.id.view_space2, 23);
        sViewsWithIds.put(R.id.imghygienelogo, 24);
        sViewsWithIds.put(R.id.view_marker, 25);
        sViewsWithIds.put(R.id.view_space3, 26);
        sViewsWithIds.put(R.id.orderinfoview, 27);
        sViewsWithIds.put(R.id.datetimeview, 28);
        sViewsWithIds.put(R.id.datelist, 29);
        sViewsWithIds.put(R.id.txt_warning, 30);
        sViewsWithIds.put(R.id.timelist, 31);
        sViewsWithIds.put(R.id.menuview, 32);
        sViewsWithIds.put(R.id.courselist, 33);
        sViewsWithIds.put(R.id.menulist, 34);
        sViewsWithIds.put(R.id.nomenuview, 35);
        sViewsWithIds.put(R.id.fab, 36);
        sViewsWithIds.put(R.id.holiday_banner, 37);
        sViewsWithIds.put(R.id.business_logo_layout, 38);
        sViewsWithIds.put(R.id.business_logo_label, 39);
    }
    // variables
    private ChefProfilePresenter mViewModel;
    // runtime
    private long mDirtyFlags = -1L;
    // views
    public final ImageView backButton;
    public final ImageButton closeButton;
    public final TextView titleText;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView courseList;
    public final RecyclerView dateList;
    public final LinearLayout dateTimeView;
    public final FloatingActionButton fab;
    public final TextView holidayBanner;
    public final LinearLayout businessLogoLayout;
    public final TextView businessLogoLabel;
    public final ImageView chefStar;
    public final CircularImageView businessLogo;
    public final ImageView hygieneLogo;
    public final CircularImageView imageView5;
    /**
     * profileIcon through placeText are private and are written only by executeBindings or given
     * listeners there, so outside code cannot reach them through this binding.
     */
    private final TextView profileIcon;
    private final LinearLayout reviewCountLayout;
    private final TextView reviewCountText;
    private final LinearLayout followersCountLayout;
    private final TextView followersCountText;
    private final LinearLayout followLayout;
    private final TextView placeText;
    public final RecyclerView menuList;
    public final LinearLayout menuView;
    public final LinearLayout noMenuView;
    public final LinearLayout orderInfoView;
    public final RelativeLayout ratingView;
    public final TextView reviewsButton;
    public final TextView textView69;
    public final RecyclerView timeList;
    public final TextView tvView;
    public final TextView txtWarning;
    public final TextView txtBusinessName;
    public final TextView followText;
    public final TextView producerNameText;
    public final LinearLayout userView;
    public final LinearLayout viewMarker;
    public final View viewSpace;
    public final View viewSpace2;
    public final View viewSpace3;
    // listeners
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener followLayoutClickListener;
    private final View.OnClickListener reviewsClickListener;
    private final View.OnClickListener followersCountClickListener;
    private final View.OnClickListener reviewCountClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener followTextClickListener;

    public ChefProfileNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable slots this binding tracks: local field ids 0 through
        // 6, the same ids handled in onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 7);
        // 40 is the total slot count, one more than the highest index used below (39).
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        // Views found through a layout tag (slots 0 through 14) have that tag cleared once they
        // are captured. Views found by id through sViewsWithIds keep their own tags.
        this.backButton.setTag(null);
        this.closeButton = (ImageButton) bindings[3];
        this.closeButton.setTag(null);
        this.titleText = (TextView) bindings[18];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.courseList = (RecyclerView) bindings[33];
        this.dateList = (RecyclerView) bindings[29];
        this.dateTimeView = (LinearLayout) bindings[28];
        this.fab = (FloatingActionButton) bindings[36];
        this.holidayBanner = (TextView) bindings[37];
        this.businessLogoLayout = (LinearLayout) bindings[38];
        this.businessLogoLabel = (TextView) bindings[39];
        this.chefStar = (ImageView) bindings[8];
        this.chefStar.setTag(null);
        this.businessLogo = (CircularImageView) bindings[20];
        this.hygieneLogo = (ImageView) bindings[24];
        this.imageView5 = (CircularImageView) bindings[6];
        this.imageView5.setTag(null);
        this.profileIcon = (TextView) bindings[10];
        this.profileIcon.setTag(null);
        this.reviewCountLayout = (LinearLayout) bindings[11];
        this.reviewCountLayout.setTag(null);
        this.reviewCountText = (TextView) bindings[12];
        this.reviewCountText.setTag(null);
        this.followersCountLayout = (LinearLayout) bindings[13];
        this.followersCountLayout.setTag(null);
        this.followersCountText = (TextView) bindings[14];
        this.followersCountText.setTag(null);
        this.followLayout = (LinearLayout) bindings[2];
        this.followLayout.setTag(null);
        this.placeText = (TextView) bindings[9];
        this.placeText.setTag(null);
        this.menuList = (RecyclerView) bindings[34];
        this.menuView = (LinearLayout) bindings[32];
        this.noMenuView = (LinearLayout) bindings[35];
        this.orderInfoView = (LinearLayout) bindings[27];
        this.ratingView = (RelativeLayout) bindings[17];
        this.reviewsButton = (TextView) bindings[7];
        this.reviewsButton.setTag(null);
        this.textView69 = (TextView) bindings[15];
        this.timeList = (RecyclerView) bindings[31];
        this.tvView = (TextView) bindings[16];
        this.txtWarning = (TextView) bindings[30];
        this.txtBusinessName = (TextView) bindings[21];
        this.followText = (TextView) bindings[4];
        this.followText.setTag(null);
        this.producerNameText = (TextView) bindings[5];
        this.producerNameText.setTag(null);
        this.userView = (LinearLayout) bindings[19];
        this.viewMarker = (LinearLayout) bindings[25];
        this.viewSpace = (View) bindings[22];
        this.viewSpace2 = (View) bindings[23];
        this.viewSpace3 = (View) bindings[26];
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        // Each listener carries this binding plus a source id. A click calls back into
        // _internalCallbackOnClick with that id, which picks the presenter method.
        followLayoutClickListener = new OnClickListener(this, 2);
        reviewsClickListener = new OnClickListener(this, 5);
        followersCountClickListener = new OnClickListener(this, 7);
        reviewCountClickListener = new OnClickListener(this, 6);
        closeClickListener = new OnClickListener(this, 3);
        followTextClickListener = new OnClickListener(this, 4);
        // Runs last, after every field and listener exists, so the first bind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask instead of OR-ing into it. Every block mask in
                // executeBindings includes 0x100, so this single bit still forces every value to
                // be re-read and the listeners to be attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new presenter or full invalidation,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 24 is the variable id this binding answers to; any other id leaves the binding untouched
        // and returns false so the caller knows it was not applied.
        if (24 == variableId) {
            setViewModel((ChefProfilePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChefProfilePresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every value block mask, so swapping the presenter re-reads all
            // seven observables and the avatar URL. It is not in the listener mask, so listeners
            // stay attached and simply reach the new presenter at click time.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 24 changed before the rebind is queued.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. An unknown
        // index returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDistanceAndTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelReviewCount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelOwnProfileVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFollowersCount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPlace((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelProducerName((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelAssuredVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDistanceAndTime(ObservableField<String> ViewModelDistanceAndTime, int fieldId) {
        // Only field id 0, a whole-value change, sets the dirty bit. Any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReviewCount(ObservableField<String> ViewModelReviewCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnProfileVisibility(ObservableInt ViewModelOwnProfileVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowersCount(ObservableField<String> ViewModelFollowersCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlace(ObservableField<String> ViewModelPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProducerName(ObservableField<String> ViewModelProducerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAssuredVisibility(ObservableInt ViewModelAssuredVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while this pass
        // runs sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDistanceAndTimeGet = null;
        String viewModelReviewCountGet = null;
        ObservableInt viewModelAssuredVisibility = null;
        String viewModelFollowersCountGet = null;
        ObservableInt viewModelOwnProfileVisibility = null;
        String viewModelAvatarUrl = null;
        String viewModelPlaceGet = null;
        ChefProfilePresenter viewModel = mViewModel;
        ObservableField<String> viewModelProducerName = null;
        String viewModelProducerNameGet = null;
        ObservableField<String> viewModelDistanceAndTime = null;
        ObservableField<String> viewModelReviewCount = null;
        int viewModelOwnProfileVisibilityGet = 0;
        ObservableField<String> viewModelFollowersCount = null;
        ObservableField<String> viewModelPlace = null;
        int viewModelAssuredVisibilityGet = 0;

        // 0x1ff covers bits 0 through 8. For example, if only reviewCount changed, the mask is
        // 0x2: 0x2 & 0x182 is nonzero, so reviewCount is read and reviewCountText is set, while
        // 0x2 & 0x181 is zero, so distanceAndTime is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distanceAndTime
                        viewModelDistanceAndTime = viewModel.distanceAndTime;
                    }
                    // Re-registering on each read moves the listener onto whichever observable the
                    // current presenter holds. With no presenter the value is null and the earlier
                    // registration is dropped.
                    updateRegistration(0, viewModelDistanceAndTime);


                    // With a null presenter or field, the string stays null and the view text is
                    // cleared, and visibility stays 0, which is View.VISIBLE.
                    if (viewModelDistanceAndTime != null) {
                        // read viewModel.distanceAndTime.get()
                        viewModelDistanceAndTimeGet = viewModelDistanceAndTime.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewCount
                        viewModelReviewCount = viewModel.reviewCount;
                    }
                    updateRegistration(1, viewModelReviewCount);


                    if (viewModelReviewCount != null) {
                        // read viewModel.reviewCount.get()
                        viewModelReviewCountGet = viewModelReviewCount.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ownProfileVisibility
                        viewModelOwnProfileVisibility = viewModel.getOwnProfileVisibility();
                    }
                    updateRegistration(2, viewModelOwnProfileVisibility);


                    if (viewModelOwnProfileVisibility != null) {
                        // read viewModel.ownProfileVisibility.get()
                        viewModelOwnProfileVisibilityGet = viewModelOwnProfileVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followersCount
                        viewModelFollowersCount = viewModel.followersCount;
                    }
                    updateRegistration(3, viewModelFollowersCount);


                    if (viewModelFollowersCount != null) {
                        // read viewModel.followersCount.get()
                        viewModelFollowersCountGet = viewModelFollowersCount.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.place
                        viewModelPlace = viewModel.place;
                    }
                    updateRegistration(4, viewModelPlace);


                    if (viewModelPlace != null) {
                        // read viewModel.place.get()
                        viewModelPlaceGet = viewModelPlace.get();
                    }
            }
            // The avatar URL is a plain getter with no observable, so only a new presenter (0x80)
            // or full invalidation (0x100) refreshes the image. A later change inside the
            // presenter shows up only on one of those.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvatarUrl()
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.producerName
                        viewModelProducerName = viewModel.producerName;
                    }
                    updateRegistration(5, viewModelProducerName);


                    if (viewModelProducerName != null) {
                        // read viewModel.producerName.get()
                        viewModelProducerNameGet = viewModelProducerName.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assuredVisibility
                        viewModelAssuredVisibility = viewModel.assuredVisibility;
                    }
                    updateRegistration(6, viewModelAssuredVisibility);


                    if (viewModelAssuredVisibility != null) {
                        // read viewModel.assuredVisibility.get()
                        viewModelAssuredVisibilityGet = viewModelAssuredVisibility.get();
                    }
            }
        }
        // Listeners are set only on full invalidation. They read mViewModel at click time, so a
        // presenter swap does not need to reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.reviewCountLayout.setOnClickListener(reviewCountClickListener);
            this.followersCountLayout.setOnClickListener(followersCountClickListener);
            this.followLayout.setOnClickListener(followLayoutClickListener);
            this.reviewsButton.setOnClickListener(reviewsClickListener);
            this.followText.setOnClickListener(followTextClickListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The observable int is passed directly as the visibility constant, so the presenter
            // must hold one of View.VISIBLE, INVISIBLE or GONE.
            this.chefStar.setVisibility(viewModelAssuredVisibilityGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            SplashPresenter.loadImageUrl(this.imageView5, viewModelAvatarUrl);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // profileIcon shows the distance-and-time string.
            TextViewBindingAdapter.setText(this.profileIcon, viewModelDistanceAndTimeGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.reviewCountText, viewModelReviewCountGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.followersCountText, viewModelFollowersCountGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.followLayout.setVisibility(viewModelOwnProfileVisibilityGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.placeText, viewModelPlaceGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.producerNameText, viewModelProducerNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // viewModel
        ChefProfilePresenter viewModel = mViewModel;
        // mViewModel is read once into a local before the switch, so a presenter swapped in
        // mid-click cannot slip between the null check and the call. Ids 2, 3 and 4 (follow
        // layout, close button, follow text) all call onFollowClick.
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.onBackClick(view);
                }
                break;
            case 2:
            case 3:
            case 4:
                if (viewModel != null) {
                    viewModel.onFollowClick(view);
                }
                break;
            case 5:
                if (viewModel != null) {
                    viewModel.onReviewsClick(view);
                }
                break;
            // Id 6 comes from the review count layout and calls the same handler as the reviews
            // button (id 5).
            case 6:
                if (viewModel != null) {
                    viewModel.onReviewsClick(view);
                }
                break;
            case 7:
                if (viewModel != null) {
                    viewModel.onFollowersClick(view);
                }
                break;
            default:
                break;
        }
    }

    public static ChefProfileNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view whose tag names this layout is accepted. Anything else, including a
        // missing tag, throws and reports the tag that was found.
        if (!"layout/activity_chef_profile_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChefProfileNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.distanceAndTime
        flag 1 (0x2L): viewModel.reviewCount
        flag 2 (0x4L): viewModel.ownProfileVisibility
        flag 3 (0x8L): viewModel.followersCount
        flag 4 (0x10L): viewModel.place
        flag 5 (0x20L): viewModel.producerName
        flag 6 (0x40L): viewModel.assuredVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
