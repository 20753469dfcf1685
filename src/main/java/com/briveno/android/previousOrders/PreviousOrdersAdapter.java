/*
 * Feeds a RecyclerView listing the user's past orders, with order rows plus a paging row that
 * shows either a spinner or an error with retry. Callers append with addOrder/addOrders, drop rows
 * with removeOrder/clear and flag paging failures with setLoadMoreError, and each change sends a
 * matching notify call so only the affected rows redraw. Binding an order row sets a status label
 * and colour, picks which of the pay, collect, collected and review controls to show from the
 * order status and real-time delivery state, and sets a delivery-type label and icon from the
 * regional facets in the application bootstrap. Clicks open detail, payment, review or pickup
 * screens; the pickup screens and reorder cast the context to MyOrderActivity. Retry on the paging
 * row clears the error and asks loadMoreListener to refresh.
 */
package com.briveno.android.previousOrders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Facets;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.pickUp.ToCollected;
import com.briveno.android.pickUp.ToPickUp;
import com.briveno.android.util.Refreshable;
import com.briveno.android.view.BuyingDetailsActivity;
import com.briveno.android.view.QuotePayActivity;
import com.briveno.android.view.ReviewPopUpActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * View type 0 is an order row and view type 1 is the paging row; getItemViewType and
 * onBindViewHolder both rely on these two values.
 */
public class PreviousOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, getItemViewType renders the last list position as the paging row instead of an
     * order row.
     */
    private boolean hasMore = false;
    /**
     * Read when the paging row binds: true shows the error layout and hides the spinner, false
     * does the reverse.
     */
    private boolean showError = false;
    private Context context;
    private List<OrderDetailVM> orders;
    /**
     * Read once at construction and reused on each bind to find the display name for COLLECTION
     * orders.
     */
    private ArrayList<Facets> optionalDeliveryFacets;
    /**
     * Called from the paging row's retry click to fetch the next page.
     */
    private Refreshable loadMoreListener;
    /**
     * Kept across calls: setLoadMoreError overwrites it only when given a non-null message.
     */
    private String errorMessage;

    /**
     * The context must reach a BriveNoApplication with a loaded bootstrap, because the optional
     * delivery facets are read here right away.
     */
    public PreviousOrdersAdapter(Context context) {
        this.context = context;
        orders = new ArrayList<>();
        optionalDeliveryFacets = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getOptionalDeliveryTypes().getFacets();
    }


    /**
     * Any view type other than 0 inflates the progress layout, so only 0 yields an
     * OrderViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorder, parent, false);
            viewHolder = new OrderViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            viewHolder = new LoadMoreViewHolder(v);
        }


        return viewHolder;
    }

    /**
     * The holder cast in each case matches the class chosen in onCreateViewHolder for the same
     * view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 1: {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;

                if (showError) {
                    loadMoreViewHolder.errorLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.mProgressBar.setVisibility(View.GONE);
                    // With no stored message, the generic unknown-error string is shown instead.
                    loadMoreViewHolder.errorText.setText(errorMessage != null ? errorMessage : context.getString(R.string.error_msg_unknown));
                } else {
                    loadMoreViewHolder.errorLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 0: {
                // Uses the adapter position directly as the list index, because order rows and
                // list entries share indices.
                final OrderDetailVM order = orders.get(position);
                final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                orderViewHolder.orderNumberText.setText("#" + order.getOrderNumber());
                orderViewHolder.deliveryDateText.setText(order.getDisplayDelivery().getTime());

                // Sets order status text and color
                if (order.getCurrentStatus().getStatus() != null) {
                    // Each known status maps to a localized label, and all branches colour the
                    // text with the status's colour code; a null status leaves the row's previous
                    // label and colour in place.
                    switch (order.getCurrentStatus().getStatus().toString()) {
                        case "PAY":
                            // Color.parseColor throws IllegalArgumentException if the colour code
                            // is not a valid colour string such as #RRGGBB.
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.pay_capital));
                            break;

                        case "QUOTE":
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.quote));
                            break;

                        case "COLLECTED":
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.collect));
                            break;

                        case "QUOTED":
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.quoted));
                            break;

                        case "ACCEPTED":
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.accepted_order));
                            break;

                        case "DELIVERED":
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.deliver_ed));
                            break;
                        case "REVIEWED":
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.reviewed));
                            break;
                        case "REJECTED":
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.rejected));
                            break;
                        case "CANCELLED":
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.cancelled));
                            break;
                        case "QUEUED":
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            orderViewHolder.orderStatusText.setText(context.getResources().getString(R.string.queued));
                            break;

                        // Unknown statuses are shown as their own name with only the first letter
                        // kept in capitals.
                        default:
                            orderViewHolder.orderStatusText.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                            String status = order.getCurrentStatus().getStatus().toString();
                            // For example, a status named IN_TRANSIT keeps "I" and lowercases
                            // "N_TRANSIT", giving "In_transit".
                            orderViewHolder.orderStatusText.setText(status.substring(0, 1) + status.substring(1).toLowerCase());
                            break;
                    }
                }

                // These setters run whatever the status, so the time and amount are refreshed on
                // each bind.
                orderViewHolder.statusTimeText.setText(order.getCurrentStatus().getFormattedDateTime());
                orderViewHolder.orderAmountText.setText(order.getTotalAmount().getFormattedAmount());

                // Checks if order is in Quote or not
                if (order.isQuote() && order.getStatus().equals("PENDING")) {
                    // A pending quote shows the collection panel with the pay button alone, hiding
                    // the collect, collected and review controls.
                    orderViewHolder.collectionViewLayout.setVisibility(View.VISIBLE);
                    orderViewHolder.normalViewLayout.setVisibility(View.GONE);
                    orderViewHolder.collectButton.setVisibility(View.GONE);
                    orderViewHolder.collectedButton.setVisibility(View.GONE);
                    orderViewHolder.reviewIcon.setVisibility(View.GONE);
                    orderViewHolder.payButton.setVisibility(View.VISIBLE);
                } else if (getCollectionVisibility(order) == 0 || getPickupVisibility(order) == 0 || order.getStatus().equals("DELIVERED")) {

                    // This branch covers a collect action, a started pickup or a delivered order;
                    // the visibility helpers return View.VISIBLE, which is 0, when their button
                    // applies.
                    orderViewHolder.normalViewLayout.setVisibility(View.GONE);
                    orderViewHolder.collectionViewLayout.setVisibility(View.VISIBLE);
                    orderViewHolder.collectButton.setVisibility(getCollectionVisibility(order));
                    orderViewHolder.collectedButton.setVisibility(getPickupVisibility(order));
                    orderViewHolder.reviewIcon.setVisibility(View.GONE);
                    orderViewHolder.payButton.setVisibility(View.GONE);
                    // A delivered order overrides the helper results so that the review icon is
                    // the only control shown.
                    if (order.getStatus().equals("DELIVERED")) {
                        orderViewHolder.payButton.setVisibility(View.GONE);
                        orderViewHolder.collectButton.setVisibility(View.GONE);
                        orderViewHolder.collectedButton.setVisibility(View.GONE);
                        orderViewHolder.reviewIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    // All other orders show the plain row layout and hide the collection panel.
                    orderViewHolder.collectionViewLayout.setVisibility(View.GONE);
                    orderViewHolder.normalViewLayout.setVisibility(View.VISIBLE);
                }


                // bindDeliveryType also writes the delivery label into the chef-name text view as
                // a side effect.
                orderViewHolder.deliveryTypeIcon.setImageDrawable(bindDeliveryType(order, orderViewHolder.chefNameText));
                // Views order details on click
                orderViewHolder.orderClickLayout.setOnClickListener(view -> {
                    // Listeners are reassigned on each bind, so a recycled holder always acts on
                    // the order bound last.
                    Intent buyingDetailsIntent = new Intent(context, BuyingDetailsActivity.class);
                    buyingDetailsIntent.putExtra("order", order);
                    context.startActivity(buyingDetailsIntent);
                });

                orderViewHolder.collectedButton.setOnClickListener(view -> {
                    // Both pickup buttons use request code 4002, so MyOrderActivity gets the same
                    // code back from either screen; the cast throws ClassCastException if the
                    // context is any other activity.
                    Intent buyingDetailsIntent = new Intent(context, ToCollected.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", order);
                    buyingDetailsIntent.putExtras(bundle);
                    ((MyOrderActivity) context).startActivityForResult(buyingDetailsIntent, 4002);
                });
                orderViewHolder.collectButton.setOnClickListener(view -> {
                    Intent buyingDetailsIntent = new Intent(context, ToPickUp.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", order);
                    buyingDetailsIntent.putExtras(bundle);
                    ((MyOrderActivity) context).startActivityForResult(buyingDetailsIntent, 4002);
                });
                orderViewHolder.reviewIcon.setOnClickListener(view -> {
                    // The review screen opens only for DELIVERED or COMPLETED orders; a click on
                    // any other status does nothing.
                    if (order.getStatus().equals("DELIVERED") || order.getStatus().equals("COMPLETED")) {
                        Intent reviewIntent = new Intent(context, ReviewPopUpActivity.class);
                        reviewIntent.putExtra("order", order);
                        reviewIntent.putExtra("id", order.getOrderId());
                        context.startActivity(reviewIntent);
                    }
                });
                // Opens quote payment on click
                orderViewHolder.payButton.setOnClickListener(view -> {
                    // The order is passed as an extra under the key "order", the same key the
                    // other screens use.
                    Intent buyingDetailsIntent = new Intent(context, QuotePayActivity.class);
                            buyingDetailsIntent.putExtra("order", order);
                    context.startActivity(buyingDetailsIntent);
                });

                // Reorders the order on click
                orderViewHolder.reorderButton.setOnClickListener(view -> {
                    // The current time is formatted to the minute and parsed back, dropping
                    // seconds: 14:37:52 becomes 14:37 in the default time zone before being passed
                    // on as an ISO string.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                    ((MyOrderActivity) context).startReorder(order.getProducer().getId(), parseOrderDateTime(sdf.format(Calendar.getInstance().getTime())).toString(), order.getItems(), order.getDeliveryType());
                });
                break;
            }
        }
    }

    /**
     * Counts every list entry, including the one the paging row takes when hasMore is true.
     */
    @Override
    public int getItemCount() {
        return null == orders ? 0 : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // On an empty list the comparison is against -1, so no position matches and no paging row
        // appears.
        return position == orders.size() - 1 && hasMore ? 1 : 0;
    }

    /**
     * Notifies only the new last position so that the list animates the single insertion.
     */
    public void addOrder(OrderDetailVM order) {
        orders.add(order);
        notifyItemInserted(orders.size() - 1);

    }

    /**
     * Adds one by one so that each item gets its own insert notification rather than a full
     * refresh.
     */
    public void addOrders(List<OrderDetailVM> orders) {
        for (OrderDetailVM order : orders) {
            addOrder(order);
        }
    }

    /**
     * Finds the order with equals; an order not in the list is ignored without any notification.
     */
    public void removeOrder(OrderDetailVM order) {
        int position = orders.indexOf(order);
        if (position > -1) {
            orders.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Resets paging first, then removes from the front one row at a time, sending one removal
     * notification per order.
     */
    public void clear() {
        hasMore = false;
        while (getItemCount() > 0) {
            removeOrder(getOrder(0));
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public OrderDetailVM getOrder(int position) {
        return orders.get(position);

    }

    /**
     * Sets the load more error state for the adapter.
     */
    public void setLoadMoreError(boolean showError, String errorMessage) {
        // The flag is stored before the notify so that the rebind of the last row reads the new
        // state.
        this.showError = showError;
        // Only the last position is redrawn, because that is where the paging row sits.
        notifyItemChanged(orders.size() - 1);
        // A null message leaves the earlier one in place, so a later error with no message shows
        // the stale text rather than the generic one.
        if (errorMessage != null) {
            this.errorMessage = errorMessage;
        }

    }

    /**
     * Parses a date-time string in the yyyy-MM-dd HH:mm format.
     */
    private DateTime parseOrderDateTime(String orderDate) {
        // The string is read as a local date-time with no zone and then placed in the device's
        // default zone.
        return org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseLocalDateTime(orderDate).toDateTime();
    }

    /**
     * Check pickup delivery status
     */
    public int getPickupVisibility(OrderDetailVM currentOrder) {
        // Returns View.VISIBLE only when a real-time delivery exists and its pickup status is
        // exactly STARTED_PICKUP; a null delivery or a null status gives View.GONE.
        if (currentOrder.getRealTimeDelivery() != null && currentOrder.getRealTimeDelivery().getPickupDeliveryStatus() != null) {
            if (currentOrder.getRealTimeDelivery().getPickupDeliveryStatus().equals("STARTED_PICKUP")) {
                return View.VISIBLE;
            } else {
                return View.GONE;
            }
        } else {
            return View.GONE;
        }
    }

    /**
     * Check Collection enable status
     */
    public int getCollectionVisibility(OrderDetailVM currentOrder) {
        // Needs an ACCEPTED order with customer collection enabled, a COLLECTION delivery type and
        // no STARTED_PICKUP status; that last check means this method and getPickupVisibility
        // never both return View.VISIBLE.
        if (currentOrder.getStatus().equals("ACCEPTED") &&
                currentOrder.isEnableCustomerCollection() &&
                currentOrder.getDeliveryType().equals("COLLECTION") &&
                (currentOrder.getRealTimeDelivery() == null ||
                        currentOrder.getRealTimeDelivery().getPickupDeliveryStatus() == null ||
                        !currentOrder.getRealTimeDelivery().getPickupDeliveryStatus().equals("STARTED_PICKUP"))) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * binds delivery type and image
     */
    public Drawable bindDeliveryType(OrderDetailVM currentOrder, TextView deliveryOptionText) {
        // Sets the label text and returns the icon; a null delivery type falls through to the
        // general delivery branch.
        Drawable icon;
        if (currentOrder.getDeliveryType() != null && currentOrder.getDeliveryType().equals("POSTAL_DELIVERY")) {
            // Uses the first postal facet, so an empty postal facet list throws
            // IndexOutOfBoundsException.
            deliveryOptionText.setText(BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getPostalDeliveryTypes().getFacets().get(0).getDisplay().toUpperCase());
            icon = context.getResources().getDrawable(R.drawable.ic_postal_icon);
        } else if (currentOrder.getDeliveryType() != null && currentOrder.getDeliveryType().equals("COLLECTION")) {
            // The loop does not stop at a match, so the last COLLECTION facet wins; with no match,
            // the text view keeps its previous text.
            for (Facets facet : optionalDeliveryFacets) {
                if (facet.getCode().equals("COLLECTION")) {
                    deliveryOptionText.setText(facet.getDisplay().toUpperCase());
                }
            }
            icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_collectionsvg, null);
        } else {
            // Unlike the collection list, this facet list is fetched from the bootstrap on each
            // bind.
            ArrayList<Facets> deliveryFacets = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getAllDeliveryOptions().getFacets();
            for (Facets facet : deliveryFacets) {
                if (facet.getCode().equals("DELIVERY")) {
                    deliveryOptionText.setText(facet.getDisplay().toUpperCase());
                }
            }
            icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_delivery, null);
        }

        return icon;
    }


    /**
     * View holder for an order in the previous orders list.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder so that binds can reuse them without repeated
         * findViewById calls.
         */
        private TextView reorderButton;
        private TextView chefNameText;
        private TextView orderStatusText;
        private TextView deliveryDateText;
        private TextView orderNumberText;
        private TextView statusTimeText;
        private TextView orderAmountText;
        private LinearLayout orderClickLayout, normalViewLayout, collectionViewLayout;
        private Button collectButton, collectedButton, payButton;
        private ImageView deliveryTypeIcon;
        private ImageView reviewIcon;

        /**
         * The ids must exist in the item_myorder layout; any missing one leaves its field null and
         * fails at the first bind that uses it.
         */
        OrderViewHolder(View itemView) {
            super(itemView);
            reorderButton = itemView.findViewById(R.id.btn_reorder);
            chefNameText = itemView.findViewById(R.id.txt_chefname);
            orderStatusText = itemView.findViewById(R.id.txt_orderStatus);
            deliveryDateText = itemView.findViewById(R.id.txt_ddate);
            orderNumberText = itemView.findViewById(R.id.txt_did);
            statusTimeText = itemView.findViewById(R.id.txt_status_time);
            orderAmountText = itemView.findViewById(R.id.txt_order_amount);
            orderClickLayout = itemView.findViewById(R.id.view_click);
            normalViewLayout = itemView.findViewById(R.id.normal_view);
            collectionViewLayout = itemView.findViewById(R.id.collection_view);
            collectButton = itemView.findViewById(R.id.btn_collect);
            collectedButton = itemView.findViewById(R.id.btn_collected);
            payButton = itemView.findViewById(R.id.btn_pay);
            deliveryTypeIcon = itemView.findViewById(R.id.img_dtype);
            reviewIcon = itemView.findViewById(R.id.img_review);
        }
    }


    /**
     * View holder for a load more progress indicator
     */
    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views from the item_progress layout that switch between the spinner and the error state.
         */
        private ProgressBar mProgressBar;
        private ImageButton retryButton;
        private TextView errorText;
        private LinearLayout errorLayout;

        /**
         * The holder is its own click listener, so the retry button and the whole error area both
         * trigger onClick.
         */
        public LoadMoreViewHolder(View view) {
            super(view);
            mProgressBar = (ProgressBar) view.findViewById(R.id.loadmore_progress);
            retryButton = (ImageButton) view.findViewById(R.id.loadmore_retry);
            errorText = (TextView) view.findViewById(R.id.loadmore_errortxt);
            errorLayout = (LinearLayout) view.findViewById(R.id.loadmore_errorlayout);

            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    // The error is cleared before the refresh so that the row shows the spinner
                    // while the next page loads.
                    setLoadMoreError(false, null);
                    loadMoreListener.refresh();
                    break;
            }
        }
    }


}
