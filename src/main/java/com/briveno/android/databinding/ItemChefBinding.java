/*
 * Binds a chef card layout to a ChefViewModel. The constructor looks up sixteen views. A new view
 * model passed to the setter, or a change notice from the registered one, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the view model and its producer, and writes texts, colours, backgrounds and
 * the avatar into the views. bind attaches the class to an existing view and throws when the
 * root's tag does not match this layout.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.briveno.android.R;
import com.briveno.android.viewmodel.ChefViewModel;

public class ItemChefBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the array returned by mapBindings, for views that are located
     * by id rather than by a binding tag; here they fill slots 10 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardView;
    public final LinearLayout fullView;
    public final CircularImageView profileImage;
    public final ImageView assuredImage;
    public final ImageView imageView5;
    public final ImageView signatureImage;
    public final RelativeLayout ratingView;
    private ChefViewModel itemChefViewModel;
    public final TextView titleText;
    private final TextView deliveryText;
    private final TextView priceText;
    private final TextView experienceText;
    private final TextView distanceText;
    private final TextView placeText;
    public final View view4;
    public final TextView nameText;
    public final TextView badgeText;
    /**
     * Bit 0x1 means the view model changed and 0x2 means everything must be rebound. Starting at
     * -1 sets every bit, so hasPendingBindings already reports true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds.put(R.id.full_view, 10);
        sViewsWithIds.put(R.id.imgassured, 11);
        sViewsWithIds.put(R.id.ratingview, 12);
        sViewsWithIds.put(R.id.imageView5, 13);
        sViewsWithIds.put(R.id.signatureimage, 14);
        sViewsWithIds.put(R.id.view4, 15);
    }

    public ItemChefBinding(DataBindingComponent bindingComponent, View root)
    {
        // The last argument reserves one observer slot, which setItemChefViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Returns 16 views in slots 0 to 15: slots 0 to 9 come from binding tags in the layout,
        // and 10 to 15 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        // The tag is cleared only on views that mapBindings found by tag; the id-mapped views
        // assigned from slots 10 to 15 keep their tags.
        this.cardView.setTag(null);
        this.profileImage = (CircularImageView) bindings[1];
        this.profileImage.setTag(null);
        this.fullView = (LinearLayout) bindings[10];
        this.imageView5 = (ImageView) bindings[13];
        this.assuredImage = (ImageView) bindings[11];
        this.placeText = (TextView) bindings[5];
        this.placeText.setTag(null);
        this.distanceText = (TextView) bindings[6];
        this.distanceText.setTag(null);
        this.experienceText = (TextView) bindings[7];
        this.experienceText.setTag(null);
        this.priceText = (TextView) bindings[8];
        this.priceText.setTag(null);
        this.deliveryText = (TextView) bindings[9];
        this.deliveryText.setTag(null);
        this.ratingView = (RelativeLayout) bindings[12];
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.signatureImage = (ImageView) bindings[14];
        this.badgeText = (TextView) bindings[2];
        this.badgeText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.view4 = (View) bindings[15];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if no view
        // model is ever set; in that case every text is null and the title colour is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assigns rather than ORs, because bit 0x2 alone already passes the 0x3 test in
            // executeBindings and forces a full rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding untouched.
        if (9 == variableId)
        {
            setItemChefViewModel((ChefViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemChefViewModel(ChefViewModel ItemChefViewModel)
    {
        // Moves observer slot 0 to the new view model, so change notices from the previous one
        // stop reaching onFieldChange. This must run before the field is assigned.
        updateRegistration(0, ItemChefViewModel);
        this.itemChefViewModel = ItemChefViewModel;
        synchronized(this)
        {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public ChefViewModel getItemChefViewModel()
    {
        return itemChefViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                // Slot 0 is the only registered observable, so any other slot falls through and
                // returns false.
                return onChefViewModelChange((ChefViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChefViewModelChange(ChefViewModel ChefViewModel, int fieldId)
    {
        // Only field id 0 marks the binding dirty. A notice for any other property id returns
        // false and schedules no rebind, so the views keep their old values.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: if a setter runs during the rest of this method, it
        // sets fresh bits that the next pass handles instead of losing them.
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemChefViewModelTextColor = 0;
        String itemChefViewModelDistance = null;
        int itemChefViewModelBadgeBackgroundColor = 0;
        String itemChefViewModelTitle = null;
        String itemChefViewModelDeliveryCost = null;
        com.briveno.android.model.TinyProducer itemChefViewModelProducer = null;
        String itemChefViewModelProducerDeliveryText = null;
        android.graphics.drawable.Drawable itemChefViewModelTitleBackground = null;
        String itemChefViewModelProfileImage = null;
        String itemChefViewModelPlace = null;
        String itemChefViewModelExperience = null;
        String itemChefViewModelBadgeContent = null;
        String itemChefViewModelProducerName = null;

        ChefViewModel itemChefViewModel = this.itemChefViewModel;

        // Example: after the constructor the flags are 2, and 2 & 3 = 2, so this block runs. After
        // setItemChefViewModel they are 1, and 1 & 3 = 1, so it runs again.
        if ((dirtyFlags & 0x3L) != 0)
        {



                // With a null view model every local keeps its default: null strings, a null
                // drawable and colour 0.
                if (itemChefViewModel != null) {
                    // read itemChefViewModel.reviewStarsTextColor
                    itemChefViewModelTextColor = itemChefViewModel.getReviewStarsTextColor();
                    // read itemChefViewModel.statusColor
                    itemChefViewModelBadgeBackgroundColor = itemChefViewModel.getStatusColor();
                    // read itemChefViewModel.reviewScoreText
                    itemChefViewModelTitle = itemChefViewModel.getReviewScoreText();
                    // read itemChefViewModel.cuisinesText
                    itemChefViewModelDeliveryCost = itemChefViewModel.getCuisinesText();
                    // read itemChefViewModel.producer
                    itemChefViewModelProducer = itemChefViewModel.producer;
                    // read itemChefViewModel.avatarUrl
                    itemChefViewModelProfileImage = itemChefViewModel.getAvatarUrl();
                    // read itemChefViewModel.reviewStarsDrawable
                    itemChefViewModelTitleBackground = itemChefViewModel.getReviewStarsDrawable();
                    // read itemChefViewModel.reviewCountText
                    itemChefViewModelExperience = itemChefViewModel.getReviewCountText();
                    // read itemChefViewModel.statusText
                    itemChefViewModelBadgeContent = itemChefViewModel.getStatusText();
                }


            // producer is read directly as a field. When it is null, the place, distance, delivery
            // text and name stay null and their TextViews get null text.
            if (itemChefViewModelProducer != null) {
                // read itemChefViewModel.producer.distance
                itemChefViewModelDistance = itemChefViewModelProducer.getDistance();
                // read itemChefViewModel.producer.deliveryText
                itemChefViewModelProducerDeliveryText = itemChefViewModelProducer.getDeliveryText();
                // read itemChefViewModel.producer.place
                itemChefViewModelPlace = itemChefViewModelProducer.getPlace();
                // read itemChefViewModel.producer.name
                itemChefViewModelProducerName = itemChefViewModelProducer.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the avatar URL, possibly null, to SplashPresenter.loadImageUrl together with
            // profileImage; what happens to the image is decided there.
            com.briveno.android.viewmodel.SplashPresenter.loadImageUrl(this.profileImage, itemChefViewModelProfileImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.placeText, itemChefViewModelPlace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, itemChefViewModelDistance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.experienceText, itemChefViewModelExperience);
            // The cuisines text is written into priceText, while the review score, star drawable
            // and star colour all go to titleText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemChefViewModelDeliveryCost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, itemChefViewModelProducerDeliveryText);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, itemChefViewModelTitleBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemChefViewModelTitle);
            this.titleText.setTextColor(itemChefViewModelTextColor);
            // The status colour int is turned into a drawable before being set as the badge
            // background; with no view model the colour passed is 0.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeText, android.databinding.adapters.Converters.convertColorToDrawable(itemChefViewModelBadgeBackgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, itemChefViewModelBadgeContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemChefViewModelProducerName);
        }
    }
    public static ItemChefBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Calling equals on the literal means a null tag just fails the check and throws this
        // RuntimeException instead of a NullPointerException.
        if (!"layout/item_chef_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChefBinding(bindingComponent, view);
    }
}
