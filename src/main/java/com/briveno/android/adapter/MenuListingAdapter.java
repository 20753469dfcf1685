/*
 * Shows orderable menu listings in a RecyclerView inside an OrderActivity, filling each row by
 * hand with name, availability, image, prices and stock left. Tapping a row adds one unit to the
 * activity's order. Tapping the details icon opens a dialog whose MenuItemViewModel shows
 * ingredients, allergens, markers and reviews and can set the cart quantity. The adapter is also
 * that view model's reviews listener, and it keeps the newest dialog's review list in a field so
 * onReviewsLoaded can fill it. Because context is cast to OrderActivity, the adapter needs that
 * activity as its context.
 */
package com.briveno.android.adapter;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.briveno.android.R;
import com.briveno.android.adapters.ReviewAdapter;
import com.briveno.android.databinding.DialogueMenuDetailsBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.viewmodel.MenuItemViewModel;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.Item;
import com.briveno.android.model.MenuListingVM;
import com.briveno.android.model.reviewDto;
import com.briveno.android.ui.RoundRectCornerImageView;
import com.briveno.android.view.OrderActivity;

import java.util.Collections;
import java.util.List;

public class MenuListingAdapter extends RecyclerView.Adapter implements MenuItemViewModel.ReviewsListener{

    /**
     * Replaced as a whole by setMenuListings, and positions index straight into it.
     */
    private List<MenuListingVM> menuListings;
    private android.content.Context context;
    /**
     * Read once at construction, and only its presence is checked: it decides whether the sale
     * price is shown.
     */
    private String priceFormat;
    /**
     * Holds the review list of the most recently opened details dialog, so onReviewsLoaded writes
     * to whichever dialog set it last.
     */
    private RecyclerView reviewRecycler;

    public MenuListingAdapter(android.content.Context context)
    {
        this.context = context;
        this.menuListings = Collections.emptyList();
        priceFormat = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getPriceFormat();
    }

    /**
     * Swaps the list without notifying RecyclerView, so the caller has to refresh the view, and
     * null is allowed because getItemCount checks for it.
     */
    public void setMenuListings(List<MenuListingVM> menuListings)
    {
        this.menuListings = menuListings;
    }

    public MenuListingHolder createHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_menu_order, parent, false);
        return new MenuListingHolder(view);
    }

    /**
     * Each shown field is set, cleared or hidden on every bind, because a recycled holder still
     * shows the previous listing's values.
     */
    public void bindViewHolder(final MenuListingHolder menuListingHolder, int pos){

        final MenuListingVM menuListing = menuListings.get(pos);
        menuListingHolder.nameText.setText(menuListing.getName());
        menuListingHolder.availabilityText.setText(menuListing.getDisplayAvailableIn().getText());

        // Only an available quantity of exactly 0 blocks the add with a toast; a null quantity
        // skips the check, and the listing is added with quantity "1".
        menuListingHolder.menuItemLayout.setOnClickListener( view ->
        {
            if (menuListing.getAvailableQuantity() != null && menuListing.getAvailableQuantity() ==0){
                Toast.makeText(context, context.getResources().getString(R.string.lastone), Toast.LENGTH_LONG).show();
                return;
            }
           ((OrderActivity)context).addItem(toChefMenu(menuListing),"1");

        });
        menuListingHolder.unitText.setText(menuListing.getDisplayAvailableIn().getUnit());

        // Loads the first image URL; with no URLs Glide is given a null model, so the placeholder
        // replaces any image left in the recycled view.
        if (menuListing.getImageUrls() != null && menuListing.getImageUrls().size() > 0) {
            GlideProvider.withContext(menuListingHolder.feedImage.getContext()).load(menuListing.getImageUrls().get(0)).apply(new RequestOptions().placeholder(R.drawable.ic_no_img)).into(menuListingHolder.feedImage);
        } else {
            GlideProvider.withContext(menuListingHolder.feedImage.getContext()).load((String) null).apply(new RequestOptions().placeholder(R.drawable.ic_no_img)).into(menuListingHolder.feedImage);
        }

        // The sale price is shown only when both it and the price format exist; otherwise the text
        // is cleared so no stale price remains.
        if (menuListing.getSalePrice() != null && priceFormat != null) {
            menuListingHolder.salePriceText.setText(menuListing.getSalePrice().getFormattedAmount());
        } else {
            menuListingHolder.salePriceText.setText("");
        }

        // No else branch here, because the block below hides the strike price whenever either
        // price is missing.
        if (menuListing.getUnitPrice() != null) {
            menuListingHolder.strikePriceText.setText(menuListing.getUnitPrice().getFormattedAmount());
        }

        // The strike price shows only when both prices exist and their amounts differ, e.g. sale 8
        // against unit 10 shows 10 struck out, while equal amounts hide it.
        if (menuListing.getSalePrice() != null && menuListing.getUnitPrice() != null) {
            if (menuListing.getSalePrice().getAmount() == menuListing.getUnitPrice().getAmount()) {
                menuListingHolder.strikePriceText.setVisibility(View.GONE);
            } else {
                menuListingHolder.strikePriceText.setVisibility(View.VISIBLE);
            }
        } else {
            menuListingHolder.strikePriceText.setVisibility(View.GONE);
        }

        // Integer.MAX_VALUE, like null, leaves the text blank; otherwise 3 gives "3 more left" and
        // 0 or less gives "Last one".
        if (menuListing.getAvailableQuantity() != null && menuListing.getAvailableQuantity() != Integer.MAX_VALUE) {
            int availableQty = menuListing.getAvailableQuantity();
            menuListingHolder.availableQtyText.setText(availableQty <= 0 ? "Last one" : availableQty + " more left");
        } else {
            menuListingHolder.availableQtyText.setText("");
        }

        // OR-ing keeps the existing paint flags, and repeating it on each rebind changes nothing
        // because the bit is already set.
        menuListingHolder.strikePriceText.setPaintFlags(menuListingHolder.strikePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        menuListingHolder.detailsIcon.setOnClickListener(view1 ->
        {
            // Each tap builds a new dialog and view model, starting from the quantity the cart
            // already holds for this listing, or 1.
            Dialog dialog = new Dialog(context);
            DialogueMenuDetailsBinding itemRowCreateMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialogue_menu_details, null, false);
            dialog.setContentView(itemRowCreateMenuBinding.getRoot());
            MenuItemViewModel menuItemViewModel = new MenuItemViewModel(dialog,context,menuListing,getQuantityInCart(menuListing.getId())+"",this);
            itemRowCreateMenuBinding.setViewModel(menuItemViewModel);
            dialog.setCanceledOnTouchOutside(true);
            menuItemViewModel.bindSpicy(itemRowCreateMenuBinding.spicyView,itemRowCreateMenuBinding.spicyIcon);
            // Overwriting this field points onReviewsLoaded at this dialog's list, which stays
            // empty until the view model reports reviews.
            reviewRecycler = itemRowCreateMenuBinding.reviewList;
            reviewRecycler.setNestedScrollingEnabled(false);
            ReviewAdapter reviewAdapter = new ReviewAdapter();
            reviewRecycler.setAdapter(reviewAdapter);
            reviewRecycler.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(context));

            menuItemViewModel.bindIngredients(itemRowCreateMenuBinding.ingredientList);
            // Allergen and marker lists are bound only when non-empty; otherwise their headings
            // are hidden.
            if (menuListing.getAllergens() != null && menuListing.getAllergens().size() > 0) {
                menuItemViewModel.bindAllergens(itemRowCreateMenuBinding.allergensList);
            } else {
                itemRowCreateMenuBinding.allergensText.setVisibility(View.GONE);
            }
            if (menuListing.getMarkers() != null && menuListing.getMarkers().size() > 0) {
                menuItemViewModel.bindMarkers(itemRowCreateMenuBinding.markersList);
            } else {
                itemRowCreateMenuBinding.markersText.setVisibility(View.GONE);
            }

            // Both sections toggle on GONE: a collapsed section expands with an up arrow, and any
            // other state collapses with a down arrow.
            itemRowCreateMenuBinding.ingredientsMainView.setOnClickListener(view2 ->
            {
                if (itemRowCreateMenuBinding.ingredientsView.getVisibility() == View.GONE) {
                    itemRowCreateMenuBinding.ingredientsToggle.setImageResource(R.drawable.ic_arrow_up);
                    menuItemViewModel.expandView(itemRowCreateMenuBinding.ingredientsView);
                } else {
                    itemRowCreateMenuBinding.ingredientsToggle.setImageResource(R.drawable.ic_arrow_down);
                    menuItemViewModel.collapseView(itemRowCreateMenuBinding.ingredientsView);
                }
            });
            itemRowCreateMenuBinding.reviewMainView.setOnClickListener(view13 ->
            {
                if (itemRowCreateMenuBinding.reviewView.getVisibility() == View.GONE) {
                    itemRowCreateMenuBinding.reviewIcon.setImageResource(R.drawable.ic_arrow_up);
                    menuItemViewModel.expandView(itemRowCreateMenuBinding.reviewView);
                } else {
                    itemRowCreateMenuBinding.reviewIcon.setImageResource(R.drawable.ic_arrow_down);
                    menuItemViewModel.collapseView(itemRowCreateMenuBinding.reviewView);
                }
            });

            // Passes the dialog's quantity text, not the fixed "1" used by the row tap, then
            // closes the dialog.
            itemRowCreateMenuBinding.addButton.setOnClickListener(view -> {
                ((OrderActivity) context).changeItemQuantity(toChefMenu(menuListing), menuItemViewModel.quantityText.get());
                dialog.dismiss();
            });
            dialog.show();
        });

    }

    /**
     * Returns the quantity of the first cart item whose menu id matches, or 1 when none does, so
     * the dialog then opens showing one unit.
     */
    private int getQuantityInCart(String id) {
        for (Item item : ((OrderActivity) context).viewModel.items) {
            if (id.equals(item.getMenuInfo().getId())) {
                return item.getQuantity();
            }
        }
        return 1;
    }

    @Override
    public int getItemCount()
    {
        // Guards against the null list that setMenuListings accepts.
        return menuListings !=null ? menuListings.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MenuListingHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter; its views are
     * looked up once, in the constructor.
     */
    public class MenuListingHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout menuItemLayout;
        public RoundRectCornerImageView feedImage;
        public TextView salePriceText;
        public TextView strikePriceText;
        public TextView availableQtyText;
        public TextView nameText;
        public TextView availabilityText;
        public TextView unitText;
        public ImageView detailsIcon;

        public MenuListingHolder(View view)
        {
            super(view);
            menuItemLayout = (LinearLayout) view.findViewById(R.id.menuitem);
            feedImage = (RoundRectCornerImageView) view.findViewById(R.id.feedImage1);
            salePriceText = (TextView) view.findViewById(R.id.txtmenusalerate);
            strikePriceText = (TextView) view.findViewById(R.id.strikeprice);
            availableQtyText = (TextView) view.findViewById(R.id.availableqty);
            nameText = (TextView) view.findViewById(R.id.txtmenuname);
            availabilityText = (TextView) view.findViewById(R.id.menuavailability);
            unitText = (TextView) view.findViewById(R.id.txtmenuunit);
            detailsIcon = (ImageView) view.findViewById(R.id.menudtails);
        }
    }

    /**
     * Called by the view model; reuses the ReviewAdapter set on the newest dialog's list, gives it
     * the reviews and redraws it.
     */
    @Override
    public void onReviewsLoaded(List<reviewDto> reviews) {
        ReviewAdapter reviewAdapter = (ReviewAdapter) reviewRecycler.getAdapter();
        reviewAdapter.setReviews(reviews);
        reviewAdapter.notifyDataSetChanged();
    }

    /**
     * Copies only name, id, quantity, prices and availability into a new ChefMenu; any other
     * ChefMenu field keeps its default.
     */
    private ChefMenu toChefMenu(MenuListingVM item) {
        ChefMenu chefMenu = new ChefMenu();
        chefMenu.setName(item.getName());
        chefMenu.setId(item.getId());
        chefMenu.setAvailableQuantity(item.getAvailableQuantity());
        chefMenu.setUnitPrice(item.getUnitPrice());
        chefMenu.setSalePrice(item.getSalePrice());
        chefMenu.setDisplayAvailableIn(item.getDisplayAvailableIn());
        return chefMenu;
    }
}
