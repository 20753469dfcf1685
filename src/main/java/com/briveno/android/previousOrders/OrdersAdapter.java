/*
 * Shows a seller's orders in a RecyclerView and runs the actions a seller can take on each one.
 * The owning fragment fills the list page by page. While more pages may follow, it appends a blank
 * OrderDetailVM that binds as a loading or error footer. Binding picks which action button a row
 * shows from the order's status and delivery settings. Those buttons open detail or delivery
 * screens, show an accept/reject dialog, or send an update through one shared Rx subscription;
 * each successful update calls the fragment's refreshOrders, which reloads the list from the first
 * page.
 */
package com.briveno.android.previousOrders;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.api.DeliveryService;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Facets;
import com.briveno.android.model.LocalChargeBreakDownRow;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.selfdelivery.ToDeliver;
import com.briveno.android.selfdelivery.ToDelivered;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.SellingDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Orders in display order. While loadingMore is set, the last element is the blank placeholder
     * added by addLoadingFooter rather than a real order.
     */
    private List<OrderDetailVM> orders;
    private Context context;
    /**
     * Only the dialog from the latest showProgress call is kept, and hideProgress dismisses just
     * that one.
     */
    private ProgressDialog progressDialog;
    /**
     * Shared by updateOrderStatus, dispatchOrder and collectOrder. Each one unsubscribes whatever
     * is stored here before storing its own request, so starting one action cancels a result still
     * pending from another.
     */
    private Subscription subscription;
    /**
     * Read once, at construction, from the bootstrap data; bindDeliveryIcon uses it only to label
     * COLLECTION orders.
     */
    private ArrayList<Facets> deliveryFacets;
    /**
     * Receives refreshOrders after a successful update and refresh from the footer's retry; both
     * reload page 0.
     */
    private SellingOrdersFragment listener;

    /**
     * True while the fragment expects more pages; it is what makes the last row render as the
     * footer.
     */
    private boolean loadingMore = false;
    /**
     * When true, the footer shows the error layout and message instead of the spinner.
     */
    private boolean loadFailed = false;
    private String errorMessage;

    public OrdersAdapter(Context context, SellingOrdersFragment listener) {
        this.context = context;
        this.listener = listener;
        orders = new ArrayList<>();
        deliveryFacets = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getOptionalDeliveryTypes().getFacets();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // View type 0 is an order row; any other value, in practice the 1 from getItemViewType,
        // gets the footer layout.
        if (viewType == 0) {
            View v1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mysales, parent, false);
            viewHolder = new OrderViewHolder(v1);
        } else {
            View v1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            viewHolder = new FooterViewHolder(v1);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                // Declared final so each click lambda below acts on the order bound now. The
                // listeners are set again on every bind, so a recycled holder never keeps acting
                // on an earlier order.
                final OrderDetailVM order = orders.get(position);
                ((OrderViewHolder) viewHolder).orderNumberView.setText("#" + order.getOrderNumber());
                ((OrderViewHolder) viewHolder).deliveryTimeView.setText(order.getDisplayDelivery().getTime());
                ((OrderViewHolder) viewHolder).statusView.setTextColor(Color.parseColor(order.getCurrentStatus().getColorCode()));
                // With a null status the status text is not set, so it keeps whatever the recycled
                // holder last showed.
                if (order.getCurrentStatus().getStatus() != null) {
                    switch (order.getCurrentStatus().getStatus().toString()) {
                        case "QUEUED":
                            ((OrderViewHolder) viewHolder).statusView.setText
                                    (context.getResources().getString(R.string.queued));
                            break;
                        case "REJECTED":
                            ((OrderViewHolder) viewHolder).statusView.setText(context.getResources().getString(R.string.rejected));
                            break;
                        case "QUOTE":
                            ((OrderViewHolder) viewHolder).statusView.setText(context.getResources().getString(R.string.quote));
                            break;
                        case "PAY":
                            ((OrderViewHolder) viewHolder).statusView.setText(context.getResources().getString(R.string.pay_capital));
                            break;
                        case "QUOTED":
                            ((OrderViewHolder) viewHolder).statusView.setText(context.getResources().getString(R.string.quoted));
                            break;
                        case "COLLECTED":
                            ((OrderViewHolder) viewHolder).statusView.setText(context.getResources().getString(R.string.collect));
                            break;
                        case "DELIVERED":
                            ((OrderViewHolder) viewHolder).statusView.setText(context.getResources().getString(R.string.deliver_ed));
                            break;
                        case "REVIEWED":
                            ((OrderViewHolder) viewHolder).statusView.setText(context.getResources().getString(R.string.reviewed));
                            break;
                        case "CANCELLED":
                            ((OrderViewHolder) viewHolder).statusView.setText(context.getResources().getString(R.string.cancelled));
                            break;
                        case "ACCEPTED":
                            ((OrderViewHolder) viewHolder).statusView.setText(
                                    context.getResources().getString(R.string.accepted_order));
                            break;
                        default:
                            // Unknown statuses are title-cased from their name, for example
                            // "DISPATCHED" becomes "D" + "ispatched" = "Dispatched".
                            String orderStatus = order.getCurrentStatus().getStatus().toString();
                            ((OrderViewHolder) viewHolder).statusView.setText(orderStatus.substring(0, 1) + orderStatus.substring(1).toLowerCase());
                            break;
                    }
                }
                ((OrderViewHolder) viewHolder).statusTimeView.setText(order.getCurrentStatus().getFormattedDateTime());
                ((OrderViewHolder) viewHolder).amountView.setText(order.getTotalAmount().getFormattedAmount());
                ((OrderViewHolder) viewHolder).deliveryTypeImage.setImageDrawable(bindDeliveryIcon(order, ((OrderViewHolder) viewHolder).chefNameView));

                // The branches are tried in order and the first match wins, so an order in QUOTE
                // status never reaches the accept or delivery buttons. Each branch sets the other
                // buttons' visibility explicitly because holders are recycled and keep what an
                // earlier order set. The first two tests read the current status, while the later
                // helpers read getStatus on the order itself.
                if (order.isQuote() && order.getCurrentStatus().getStatus() != null && order.getCurrentStatus().getStatus().toString().equals("QUOTE")) {
                    ((OrderViewHolder) viewHolder).normalView.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).toDeliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).acceptButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).dispatchButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionView.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).quoteButton.setVisibility(View.VISIBLE);
                } else if (order.getEnablePostalDelivery() && order.getCurrentStatus().getStatus() != null && order.getCurrentStatus().getStatus().toString().equals("ACCEPTED")) {
                    ((OrderViewHolder) viewHolder).normalView.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).toDeliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).acceptButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).dispatchButton.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).collectionView.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).quoteButton.setVisibility(View.GONE);
                } else if (paidVisibility(order.getStatus()) == 0) {
                    ((OrderViewHolder) viewHolder).normalView.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).toDeliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).dispatchButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).acceptButton.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).collectionView.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).quoteButton.setVisibility(View.GONE);
                } else if (selfDeliveryVisibility(order) == 0) {
                    ((OrderViewHolder) viewHolder).normalView.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionView.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).acceptButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).dispatchButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).toDeliveredButton.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).quoteButton.setVisibility(View.GONE);
                } else if (collectedVisibility(order) == 0) {
                    ((OrderViewHolder) viewHolder).normalView.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionView.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).acceptButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).toDeliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).dispatchButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).quoteButton.setVisibility(View.GONE);
                } else if (order.isEnableChefCollection()) {
                    ((OrderViewHolder) viewHolder).normalView.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionView.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).acceptButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).toDeliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).deliveredButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).dispatchButton.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).collectionButton.setVisibility(View.VISIBLE);
                    ((OrderViewHolder) viewHolder).quoteButton.setVisibility(View.GONE);
                } else {
                    ((OrderViewHolder) viewHolder).collectionView.setVisibility(View.GONE);
                    ((OrderViewHolder) viewHolder).normalView.setVisibility(View.VISIBLE);
                }

                ((OrderViewHolder) viewHolder).acceptButton.setOnClickListener(view -> showAcceptDialog(order));
                ((OrderViewHolder) viewHolder).clickArea.setOnClickListener(view -> {
                    // The row body and the quote button both open the same detail screen, with the
                    // order attached as the "order" extra.
                    Intent intent = new Intent(context, SellingDetailsActivity.class);
                    intent.putExtra("order", order);
                    context.startActivity(intent);
                });
                ((OrderViewHolder) viewHolder).toDeliveredButton.setOnClickListener(view -> openDeliver(order));
                ((OrderViewHolder) viewHolder).deliveredButton.setOnClickListener(view -> openDelivered(order));
                ((OrderViewHolder) viewHolder).collectionButton.setOnClickListener(view -> collectOrder(order.getOrderId()));
                ((OrderViewHolder) viewHolder).quoteButton.setOnClickListener(view -> {
                    Intent intent = new Intent(context, SellingDetailsActivity.class);
                    intent.putExtra("order", order);
                    context.startActivity(intent);
                });
                ((OrderViewHolder) viewHolder).dispatchButton.setOnClickListener(view -> dispatchOrder(order.getOrderId()));
                break;
            // Footer row: loadFailed chooses between the error layout and the spinner. When no
            // message has been stored, a generic unknown-error string is shown.
            case 1:
                FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                if (loadFailed) {
                    footerViewHolder.errorLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.mProgressBar.setVisibility(View.GONE);

                    footerViewHolder.errorText.setText(errorMessage != null ?
                            errorMessage :
                            context.getString(R.string.error_msg_unknown));

                } else {
                    footerViewHolder.errorLayout.setVisibility(View.GONE);
                    footerViewHolder.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the placeholder footer row when one is present.
        return (orders == null) ? 0 : orders.size();
    }

    // While more pages may follow, the last row is the loading footer
    @Override
    public int getItemViewType(int position) {
        // Example: with 21 entries and loadingMore true, position 20 is type 1 and positions 0 to
        // 19 are order rows; with loadingMore false every position is type 0.
        return (position == orders.size() - 1 && loadingMore) ? 1 : 0;
    }

    public void addOrder(OrderDetailVM order) {
        // Each insertion is announced on its own, so adding 20 orders to a list of n fires 20
        // notifyItemInserted calls at positions n through n+19.
        orders.add(order);
        notifyItemInserted(orders.size() - 1);
    }

    public void addOrders(List<OrderDetailVM> orders) {
        for (OrderDetailVM order : orders) {
            addOrder(order);
        }
    }

    public void removeOrder(OrderDetailVM order) {
        // indexOf compares with equals, so the first element equal to the argument is the one
        // removed.
        int position = orders.indexOf(order);
        if (position > -1) {
            orders.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Reset first so that, once real orders are added again, their last row is not rendered as
        // the footer.
        loadingMore = false;
        // Removes from index 0 until empty, announcing each removal; an empty list exits at once.
        while (getItemCount() > 0) {
            removeOrder(getOrder(0));
        }
    }

    public void addLoadingFooter() {
        loadingMore = true;
        // The blank placeholder fills the extra position that getItemViewType maps to the footer.
        // It must be taken out with removeLoadingFooter before more real orders are appended.
        addOrder(new OrderDetailVM());
    }

    public void removeLoadingFooter() {
        loadingMore = false;

        // Assumes the footer is the last element; on an empty list the position is -1 and getOrder
        // throws IndexOutOfBoundsException.
        int position = orders.size() - 1;
        OrderDetailVM item = getOrder(position);

        if (item != null) {
            orders.remove(position);
            notifyItemRemoved(position);
        }
    }

    public OrderDetailVM getOrder(int position) {
        return orders.get(position);
    }

    public void setLoadError(boolean error, String message) {
        // Rebinds the last row so the footer switches between error and spinner. A null message
        // keeps the previous errorMessage.
        loadFailed = error;
        notifyItemChanged(orders.size() - 1);
        if (message != null) {
            errorMessage = message;
        }
    }

    /**
     * Looks up every view of an order row once, so binding only has to set values and visibility.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNumberView;
        private TextView chefNameView;
        private TextView deliveryTimeView;
        private TextView statusView;
        private TextView statusTimeView;
        private TextView amountView;
        private LinearLayout clickArea;
        private LinearLayout normalView;
        private LinearLayout collectionView;
        private ImageView deliveryTypeImage;
        private Button acceptButton;
        private Button toDeliveredButton;
        private Button deliveredButton;
        private Button quoteButton;
        private Button collectionButton;
        private Button dispatchButton;

        OrderViewHolder(View itemView) {
            super(itemView);
            chefNameView = (TextView) itemView.findViewById(R.id.txt_chefname);
            statusView = (TextView) itemView.findViewById(R.id.txt_orderStatus);
            deliveryTimeView = (TextView) itemView.findViewById(R.id.txt_ddate);
            orderNumberView = (TextView) itemView.findViewById(R.id.txt_did);
            statusTimeView = (TextView) itemView.findViewById(R.id.txt_status_time);
            amountView = (TextView) itemView.findViewById(R.id.txt_order_amount);
            clickArea = (LinearLayout) itemView.findViewById(R.id.view_click);
            normalView = (LinearLayout) itemView.findViewById(R.id.normal_view);
            collectionView = (LinearLayout) itemView.findViewById(R.id.collection_view);
            deliveryTypeImage = (ImageView) itemView.findViewById(R.id.img_dtype);
            acceptButton = (Button) itemView.findViewById(R.id.btn_accept);
            toDeliveredButton = (Button) itemView.findViewById(R.id.btn_to_delivered);
            deliveredButton = (Button) itemView.findViewById(R.id.btn_delivered);
            collectionButton = (Button) itemView.findViewById(R.id.btn_collection);
            dispatchButton = (Button) itemView.findViewById(R.id.btn_dispatch);
            quoteButton = (Button) itemView.findViewById(R.id.btn_quote);
        }
    }

    /**
     * Footer row with a spinner and an error area. The retry button and the whole error layout are
     * routed to the same onClick.
     */
    protected class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout errorLayout;
        private ProgressBar mProgressBar;
        private ImageButton retryButton;
        private TextView errorText;

        public FooterViewHolder(View itemView) {
            super(itemView);

            mProgressBar = (ProgressBar) itemView.findViewById(R.id.loadmore_progress);
            retryButton = (ImageButton) itemView.findViewById(R.id.loadmore_retry);
            errorText = (TextView) itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);

            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Tapping retry or the error area switches the footer back to the spinner and reloads
            // the list from its first page.
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    setLoadError(false, null);
                    listener.refresh();
                    break;
            }
        }
    }

    /**
     * Writes the label of the order's delivery type into deliveryText and returns the matching
     * icon. Postal orders use the first postal facet, COLLECTION searches the cached optional
     * types, and any other type, null included, searches all delivery options for the DELIVERY
     * code. Labels are uppercased. If no facet matches, the text keeps what the recycled view last
     * held; if several match, the last one wins.
     */
    public Drawable bindDeliveryIcon(OrderDetailVM order, TextView deliveryText) {
        Drawable imageDrawable;

        if ("POSTAL_DELIVERY".equals(order.getDeliveryType())) {
            // The postal facet list must not be empty, because get(0) throws
            // IndexOutOfBoundsException on an empty list.
            deliveryText.setText(BriveNoApplication.fromContext(context)
                    .getBootstrap().getRegionalMenuFacets().getPostalDeliveryTypes().getFacets().get(0).getDisplay().toUpperCase()
            );
            imageDrawable = context.getResources().getDrawable(R.drawable.ic_postal_icon);
        } else if ("COLLECTION".equals(order.getDeliveryType())) {
            for (Facets type : deliveryFacets) {
                if (type.getCode().equals("COLLECTION")) {
                    deliveryText.setText(type
                            .getDisplay().toUpperCase()
                    );
                }
            }
            imageDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_collectionsvg, null);
        } else {
            for (Facets type :
                    BriveNoApplication.fromContext(context)
                            .getBootstrap().getRegionalMenuFacets().getAllDeliveryOptions().getFacets()) {
                if (type.getCode().equals("DELIVERY")) {
                    deliveryText.setText(type
                            .getDisplay().
                                    toUpperCase());
                }

            }
            imageDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_delivery, null);
        }

        return imageDrawable;
    }


    /**
     * Sends the new status as a query parameter on the order's URL; for example, status ACCEPTED
     * and id 42 give ".../briveno/api/orders/42?status=ACCEPTED". Only a 200 response counts as
     * success: it hides the progress, reloads the list and closes the dialog. Any other code, 204
     * included, shows the text of the response's Failure header and also closes the dialog.
     */
    private void updateOrderStatus(String status, Dialog dialog, String id) {
        showProgress();
        String url = BriveNoApplication.apiBaseUrl + "/briveno/api/orders/" + id + "?status=" + status;
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication briveNoApplication = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, PaymentApi.class)
                .updateResource(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(briveNoApplication.getScheduler())
                .subscribe(response -> {
                    if (response.code() == 200) {
                        hideProgress();
                        listener.refreshOrders();
                        dialog.dismiss();
                    } else {
                        hideProgress();
                        DialogUtils.showError(context, response.headers().get("Failure")).show();
                        dialog.dismiss();
                    }

                }, throwable -> {
                    hideProgress();
                    DialogUtils.showNetworkError(context, () -> System.exit(0),
                            () -> updateOrderStatus(status, dialog, id)).show();
                });
    }

    /**
     * Opens ToDeliver with the order in the extras. The context must be a MySalesActivity, or the
     * cast throws ClassCastException. The result returns to that activity with request code 4002.
     */
    public void openDeliver(OrderDetailVM order) {
        Intent intent = new Intent(context, ToDeliver.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        ((MySalesActivity) context).startActivityForResult(intent, 4002);
    }

    /**
     * Same as openDeliver but for ToDelivered. Because both use request code 4002, the activity
     * cannot tell the two results apart by code alone.
     */
    public void openDelivered(OrderDetailVM order) {
        Intent intent = new Intent(context, ToDelivered.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        ((MySalesActivity) context).startActivityForResult(intent, 4002);
    }


    /**
     * Builds the accept/reject dialog from the order's charge breakdown, collection time, trip
     * time and notes. Accept sends ACCEPTED at once, while reject first goes through the
     * confirmation in confirmSoldOut.
     */
    public void showAcceptDialog(OrderDetailVM orderDetailsVM) {
        final Dialog dialog = new Dialog(context);
        // 0x00000000 is fully transparent ARGB, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_order_accept_reject);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout mainLay = (LinearLayout) dialog.findViewById(R.id.viewitems);

        addChargeBreakdown(mainLay, dialog, orderDetailsVM);

        TextView txtcollection = (TextView) dialog.findViewById(R.id.txtcollection);
        txtcollection.setText(orderDetailsVM.getDisplayDelivery().getDaytime());
        TextView txtdelivery = (TextView) dialog.findViewById(R.id.txtdelivery);
        // For a 12-minute trip this reads "12 min (" followed by the display distance and ")".
        txtdelivery.setText(orderDetailsVM.getTripDistanceInMinutes() + " min (" + orderDetailsVM.getDisplayDistance() + ")");

        TextView notestext = (TextView) dialog.findViewById(R.id.txtnotes);
        // Null or empty notes hide the notes line rather than showing it blank.
        if (orderDetailsVM.getNotes() != null && !orderDetailsVM.getNotes().isEmpty()) {
            notestext.setText(orderDetailsVM.getNotes());
        } else {
            notestext.setVisibility(View.GONE);
        }

        View accept = dialog.findViewById(R.id.btnaccept);
        accept.setOnClickListener(view -> {
            updateOrderStatus("ACCEPTED", dialog, orderDetailsVM.getOrderId());
        });
        View reject = dialog.findViewById(R.id.btnreject);
        reject.setOnClickListener(view -> {
            confirmSoldOut("REJECTED", dialog, orderDetailsVM.getOrderId());
        });
        dialog.show();
    }

    /**
     * Marks the order dispatched through its /dispatched URL. The flow matches updateOrderStatus
     * but has no dialog to close, and the retry callback repeats the dispatch for the same id.
     */
    private void dispatchOrder(String orderId) {
        showProgress();
        String url = (BriveNoApplication.apiBaseUrl + "/briveno/api/orders/" + orderId + "/dispatched");
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication briveNoApplication = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, PaymentApi.class)
                .updateResource(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(briveNoApplication.getScheduler())
                .subscribe(response -> {
                    if (response.code() == 200) {
                        hideProgress();
                        listener.refreshOrders();
                    } else {
                        hideProgress();
                        DialogUtils.showError(context, response.headers().get("Failure")).show();
                    }

                }, throwable -> {
                    hideProgress();
                    DialogUtils.showNetworkError(context, () -> System.exit(0),
                            () -> dispatchOrder(orderId)).show();
                });
    }

    /**
     * Asks for confirmation before the status is sent. Only one callback is supplied, with the
     * other slot left null, and it runs updateOrderStatus with the given status, dialog and id.
     */
    private void confirmSoldOut(String status, Dialog dialog, String orderId) {
        DialogUtils.showYesNo(context, null, context.getResources().getString(R.string.sold_out_means)
                , context.getResources().getString(R.string.no), context.getResources().
                        getString(R.string.single_yes), null, () -> {
                    updateOrderStatus(status, dialog, orderId);
                }).show();
    }

    public void showProgress() {
        // Each call creates a new indeterminate dialog and overwrites the field; the message is a
        // fixed literal rather than a string resource.
        progressDialog = ProgressDialog.show(context, "", "Updating..", true);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Walks the rows in order and appends a line to miscBreakdown for each listed charge title and
     * a divider for "DRAW LINE". The TOTAL row goes into the dialog's fixed total views instead,
     * and any other title is skipped. A null title throws NullPointerException in the string
     * switch.
     */
    private void addChargeBreakdown(LinearLayout miscBreakdown, final Dialog dialog, OrderDetailVM orderDetailsVM) {
        for (LocalChargeBreakDownRow row : orderDetailsVM.getLocalChargeBreakDownRows()) {
            switch (row.getTitle()) {
                case "SUBTOTAL":
                case "COMMISSION":
                case "SELLER_DISCOUNT":
                case "DELIVERY":
                case "MENU_NAME":
                    addChargeRow(row, miscBreakdown);
                    break;
                case "TOTAL":
                    final TextView txttotal = (TextView) dialog.findViewById(R.id.txttotal);
                    txttotal.setText(row.getFormattedAmount());
                    TextView totaltext = (TextView) dialog.findViewById(R.id.totaltext);
                    totaltext.setText(row.getDisplayText());
                    break;
                case "DRAW LINE":
                    addDrawLine(miscBreakdown);
                    break;
            }
        }
    }

    private void addChargeRow(LocalChargeBreakDownRow row, LinearLayout miscBreakdown) {
        LinearLayout buyOrderItem = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_buy_order_item, null);
        TextView orderItemName = (TextView) buyOrderItem.findViewById(R.id.itemname);
        TextView orderItemAmount = (TextView) buyOrderItem.findViewById(R.id.itemamount);
        orderItemName.setText(row.getDisplayText());
        // Negative rows get a leading minus; for example, an amount formatted "2.50" is shown as
        // "- 2.50".
        if (row.isNegative()) {
            orderItemAmount.setText("- " + row.getFormattedAmount());
        } else {
            orderItemAmount.setText(row.getFormattedAmount());
        }
        miscBreakdown.addView(buyOrderItem);
    }

    private void addDrawLine(LinearLayout miscBreakdown) {
        LinearLayout chargeBreakDownLine = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.row_charge_break_down_line, null);
        miscBreakdown.addView(chargeBreakDownLine);
    }

    /**
     * Returns View.VISIBLE (0) only for "PAID", and onBindViewHolder compares the result with 0.
     * The status must be non-null, since equals is called on it.
     */
    public int paidVisibility(String status) {
        if (status.equals("PAID")) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Visible only when all three hold: status ACCEPTED, delivery type SELF_DELIVERY and
     * self-delivery enabled on the order.
     */
    public int selfDeliveryVisibility(OrderDetailVM orderDetailVM) {
        if (orderDetailVM.getStatus().equals("ACCEPTED") && "SELF_DELIVERY".equals(orderDetailVM.getDeliveryType()) && orderDetailVM.getEnableSelfDelivery()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Visible for a COLLECTED self-delivery order, which then gets the delivered button in
     * onBindViewHolder.
     */
    public int collectedVisibility(OrderDetailVM orderDetailVM) {
        if (orderDetailVM.getStatus().equals("COLLECTED") && "SELF_DELIVERY".equals(orderDetailVM.getDeliveryType())) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Confirms pickup of the order through the delivery service; on success the list reloads from
     * page 0.
     */
    private void collectOrder(String orderId) {
        showProgress();
        // Cancels any request still pending in the shared subscription before it is replaced.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        BriveNoApplication briveNoApplication = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, DeliveryService.class)
                .collectPickup(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(briveNoApplication.getScheduler())
                .subscribe(aVoid -> {
                    hideProgress();
                    listener.refreshOrders();
                }, throwable -> {
                    // Failures hide the progress dialog and offer the same network error dialog
                    // as the other updates.
                    hideProgress();
                    DialogUtils.showNetworkError(context, () -> System.exit(0),
                            () -> collectOrder(orderId)).show();
                });
    }

}
