/*
 * Drives an order detail screen. It builds bindable text and visibility fields from an order
 * snapshot, reloads the order and its conversation from the server, sends chat messages and
 * submits a quote request. The timeline getters each look up stages in orderDetail's timeline map
 * and pick an icon, colour, label or time by a fixed priority among stages such as accepted,
 * rejected and cancelled. All network calls share one subscription field, so starting any call
 * cancels the one still held. reloadOrder hands its result to applyOrder, which starts
 * loadMessages and records the delivery address id that buildQuoteRequest later sends.
 */
package com.briveno.android.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.api.ConversationApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.QuotationApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Address;
import com.briveno.android.model.MessageRequestDto;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.OrderTimeLight;
import com.briveno.android.model.OrderTimeLine;
import com.briveno.android.model.OrderTimeLineStatus;
import com.briveno.android.model.QuoteRequestDTO;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.BuyingDetailsActivity;
import com.briveno.android.view.ReviewPopUpActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderDetailViewModel {
    /**
     * Used to reach resources and the application. Most methods also cast it to
     * BuyingDetailsActivity to drive its progress indicator and binding, so it must be that
     * activity for those calls to work.
     */
    private Context context;
    public OrderDetailVM orderDetail;
    public ObservableField<String> totalAmount;
    /**
     * These time fields start as empty strings, and nothing in this class sets them again. The
     * times shown come from the getter methods below, which read the timeline map directly.
     */
    public ObservableField<String> queuedTime;
    public ObservableField<String> acceptedTime;
    public ObservableField<String> collectedTime;
    public ObservableField<String> dispatchedTime;
    public ObservableField<String> reviewedTime;
    public ObservableField<String> deliveredTime;
    public ObservableField<String> deliveryAddressText;
    public ObservableField<String> producerName;
    public ObservableField<String> currencySymbol;
    public ObservableField<String> notesText;
    public ObservableField<String> deliveryPilotName;
    /**
     * Starts as GONE, and no method here changes it.
     */
    public ObservableInt actionVisibility;
    public ObservableInt pilotVisibility;
    public ObservableInt notesVisibility;
    /**
     * Stays empty until applyOrder has run once. If a quote is submitted before the first
     * successful reload, buildQuoteRequest sends this empty id.
     */
    private String deliveryAddressId = "";

    /**
     * Shared by reloadOrder, sendMessage, loadMessages and submitQuote. Each one unsubscribes the
     * previous value before storing its own, so at most one of these calls is followed at a time.
     */
    public Subscription subscription;

    /**
     * orderDetail must already carry a producer and a total amount, because initObservables
     * dereferences both without null checks.
     */
    public OrderDetailViewModel(Context context, OrderDetailVM orderDetail) {
        this.orderDetail = orderDetail;
        this.context = context;

        initObservables();
    }


    /**
     * Hands back to the activity, which closes itself with a result.
     */
    public void onback(View view) {
        ((BuyingDetailsActivity) context).closeWithResult();
    }

    private void initObservables() {

        // Read once, from the application's bootstrap regional config, when the view model is
        // built. A later config change does not reach this field.
        currencySymbol = new ObservableField<>(BriveNoApplication.fromContext(context).getBootstrap()
                .getRegionalConfig().getCurrencySymbol());
        producerName = new ObservableField<>(orderDetail.getProducer().getNickName());
        totalAmount = new ObservableField<>(orderDetail.getTotalAmount().getFormattedAmount());
        queuedTime = new ObservableField<>();
        queuedTime.set("");

        acceptedTime = new ObservableField<>();
        acceptedTime.set("");

        dispatchedTime = new ObservableField<>();
        dispatchedTime.set("");

        deliveredTime = new ObservableField<>();
        deliveredTime.set("");


        deliveryAddressText = new ObservableField<>();
        deliveryAddressText.set("");

        reviewedTime = new ObservableField<>();
        reviewedTime.set("");

        collectedTime = new ObservableField<>();
        collectedTime.set("");

        actionVisibility = new ObservableInt(View.GONE);
        notesVisibility = new ObservableInt(View.GONE);

        notesText = new ObservableField<>();
        notesText.set("");
        // Notes are shown only when they are non-null and non-empty. Otherwise notesVisibility
        // stays GONE and notesText stays "".
        if (orderDetail.getNotes() != null && !orderDetail.getNotes().isEmpty()) {
            notesVisibility.set(View.VISIBLE);
            notesText.set(orderDetail.getNotes());
        }

        // The pilot row is shown only when a pilot is set and the delivery type is not
        // "COLLECTION". The type is read only after the pilot check passes, so it must be non-null
        // whenever a pilot is present.
        if (orderDetail.getDeliveryPilot() != null && !orderDetail.getDeliveryType().equals("COLLECTION")) {
            pilotVisibility = new ObservableInt(View.VISIBLE);
            deliveryPilotName = new ObservableField<>(orderDetail.getDeliveryPilot().getName());
        } else {
            pilotVisibility = new ObservableInt(View.GONE);
            deliveryPilotName = new ObservableField<>("");
        }

    }

    public void reloadOrder() {
        ((BuyingDetailsActivity) context).showProgress();
        // Cancels any call still running, whether a message send, a quote or an earlier reload, so
        // a stale response cannot reach applyOrder or the activity after this call.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        // The request is subscribed on the application's scheduler and its results are observed on
        // the Android main thread, so applyOrder and the error handler can touch views. On
        // success, the progress indicator is hidden inside applyOrder, not here.
        subscription = ApiClient.createRxService(context, PaymentApi.class)
                .getOrder(orderDetail.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(
                        order -> applyOrder(order),
                        throwable -> {
                            ((BuyingDetailsActivity) context).hideProgress();
                            // The error dialog gets two actions: one ends the process with
                            // System.exit(0), the other calls reloadOrder again, which shows
                            // progress and cancels as above.
                            DialogUtils.showNetworkError(context, () -> {
                                System.exit(0);
                            }, this::reloadOrder).show();
                        }
                );
    }

    /**
     * Same flow as reloadOrder. On success it clears the input box and asks the activity to show
     * the returned message and focus it. A retry from the error dialog resends the same
     * messageRequestDto.
     */
    public void sendMessage(MessageRequestDto messageRequestDto) {
        ((BuyingDetailsActivity) context).showProgress();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, ConversationApi.class)
                .sendMessage(messageRequestDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(
                        message -> {
                            ((BuyingDetailsActivity) context).hideProgress();
                            ((BuyingDetailsActivity) context).binding.messageEditText.setText("");
                            ((BuyingDetailsActivity) context).displayMessagesAndFocus(message);

                        },
                        throwable -> {

                            ((BuyingDetailsActivity) context).hideProgress();

                            DialogUtils.showNetworkError(context, () -> {
                                System.exit(0);
                            }, () -> sendMessage(messageRequestDto)).show();
                        }
                );
    }

    /**
     * Runs without showing progress, and its error handler is empty, so a failed fetch leaves the
     * displayed conversation as it was.
     */
    public void loadMessages() {

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, ConversationApi.class)
                .getOrderConversation(orderDetail.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(
                        messages -> {
                            ((BuyingDetailsActivity) context).displayMessages(messages);
                        },
                        throwable -> {
                        }
                );
    }

    /**
     * Runs on the main thread with the fetched order. It copies the fresh timeline and status into
     * orderDetail, which every getter below reads, then restyles parts of the activity's binding.
     */
    private void applyOrder(Order order) {
        // Called first. It replaces the getOrder subscription held in the shared field, which has
        // already delivered this order, with the conversation request.
        loadMessages();
        // The fetched order must have a delivery with an address. The id kept here is what
        // buildQuoteRequest later sends.
        deliveryAddressId = order.getDelivery().getAddress().getId();
        orderDetail.setTimeline(order.getTimeline());
        orderDetail.setStatus(order.getStatus());
        final BuyingDetailsActivity activity = (BuyingDetailsActivity) context;
        OrderTimeLine reviewed = order.getTimelineMap().get(OrderTimeLineStatus.REVIEWED);
        if (reviewed != null) {
            // When a REVIEWED stage exists, the time and total texts are black ("#000000") if the
            // stage is actual and grey ("#999999") if not.
            activity.binding.txtTime.setTextColor(reviewed.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999"));
            activity.binding.totalText.setTextColor(reviewed.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999"));
        } else {
            // With no REVIEWED stage only txtTime is greyed; totalText keeps whatever colour it
            // already had.
            activity.binding.txtTime.setTextColor(Color.parseColor("#999999"));
        }

        // The message view is hidden for "COMPLETED" or "REJECTED" orders and never shown again
        // here, so a later reload with another status does not bring it back.
        if (orderDetail.getStatus().equals("COMPLETED") || orderDetail.getStatus().equals("REJECTED")) {
            activity.binding.messageview.setVisibility(View.GONE);
        }

        ((BuyingDetailsActivity) context).binding.imgReview.setImageResource(getReviewIcon());
        ((BuyingDetailsActivity) context).hideProgress();
        // Set last, after the progress indicator is hidden, through the bound observable rather
        // than the binding directly.
        deliveryAddressText.set(formatAddress(order.getDelivery().getAddress()));
    }

    /**
     * Returns "" when there is no DELIVERED stage or it has no time. Unlike most getters here, it
     * does not check isActual.
     */
    public String getDeliveredTime() {
        OrderTimeLine orderTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DELIVERED);
        if (orderTimeLine != null && orderTimeLine.getTime() != null) {
            return orderTimeLine.getFormattedTime();
        }
        return "";
    }

    // Skips parts that are missing, empty or the literal text "null"
    private String formatAddress(Address address) {
        StringBuilder stringBuilder = new StringBuilder();
        // Full name is only null-checked, unlike the later parts, so an empty or "null" name still
        // adds a line.
        if (address.getFullName() != null)
            stringBuilder.append(address.getFullName()).append("\n");
        if (address.getLine1() != null && !address.getLine1().equals("") && !address.getLine1().equals("null")) {
            stringBuilder.append(address.getLine1()).append("\n");
        }
        if (address.getLine2() != null && !address.getLine2().equals("") && !address.getLine2().equals("null")) {
            stringBuilder.append(address.getLine2()).append("\n");
        }
        if (address.getState() != null && !address.getState().equals("") && !address.getState().equals("null")) {
            stringBuilder.append(address.getState()).append("\n");
        }
        if (address.getPostCode() != null && !address.getPostCode().equals("") && !address.getPostCode().equals("null")) {
            stringBuilder.append(address.getPostCode()).append("\n");
        }
        if (address.getCountry() != null && !address.getCountry().equals("") && !address.getCountry().equals("null")) {
            stringBuilder.append(address.getCountry()).append("\n");
        }
        // Phone is the last part and gets no trailing newline. If the phone is skipped, the text
        // ends with the newline of the last part kept. Example: line1 "Flat 2", postcode "X1",
        // everything else missing gives "Flat 2\nX1\n".
        if (address.getPhoneNumber() != null && !address.getPhoneNumber().equals("") && !address.getPhoneNumber().equals("null")) {
            stringBuilder.append(address.getPhoneNumber());
        }

        // An address with every part missing yields "".
        return "" + stringBuilder;

    }

    /**
     * Quote orders read the QUOTE stage and others read QUEUED. An actual stage maps GREEN to
     * green, AMBER to amber and any other light to red. A stage that is not actual, or has no
     * entry, gives grey.
     */
    public int getQueuedIcon() {
        if (orderDetail.isQuote()) {
            OrderTimeLine quoteTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.QUOTE);
            if (quoteTimeLine != null) {
                return quoteTimeLine.isActual() ? (
                        quoteTimeLine.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_queued_green :
                                quoteTimeLine.getLight() == OrderTimeLight.AMBER ? R.drawable.ic_queued_amber :
                                        R.drawable.ic_queued_red
                ) : R.drawable.ic_queued_grey;
            }

        } else {

            OrderTimeLine queuedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.QUEUED);
            if (queuedTimeLine != null) {
                return queuedTimeLine.isActual() ? (
                        queuedTimeLine.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_queued_green :
                                queuedTimeLine.getLight() == OrderTimeLight.AMBER ? R.drawable.ic_queued_amber :
                                        R.drawable.ic_queued_red
                ) : R.drawable.ic_queued_grey;
            }

        }

        return R.drawable.ic_queued_grey;
    }

    /**
     * Priority is rejected, then accepted, then cancelled. The first stage that exists and is
     * actual yields black, because the inner isActual test repeats the outer one. With none of
     * them actual the colour is grey.
     */
    public int getAcceptedColor() {
        OrderTimeLine rejectedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        OrderTimeLine acceptedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        OrderTimeLine cancelledTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);

        return rejectedTimeLine != null && rejectedTimeLine.isActual() ? (rejectedTimeLine.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999")) :
                acceptedTimeLine != null && acceptedTimeLine.isActual() ? (acceptedTimeLine.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999")) :
                        cancelledTimeLine != null && cancelledTimeLine.isActual() ? (cancelledTimeLine.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999")) :
                                Color.parseColor("#999999");
    }

    /**
     * An actual ACCEPTED stage wins and its light picks green, amber or red. Otherwise an actual
     * rejection or cancellation gives the red accepted icon, and anything else gives grey.
     */
    public int getAcceptedIcon() {
        OrderTimeLine rejectedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        OrderTimeLine acceptedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        OrderTimeLine cancelledTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);

        return acceptedTimeLine != null && acceptedTimeLine.isActual() ? acceptedTimeLine.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_accepted_green :
                acceptedTimeLine.getLight() == OrderTimeLight.AMBER ? R.drawable.ic_accepted_amber : R.drawable.ic_accepted_red :
                rejectedTimeLine != null && rejectedTimeLine.isActual() ? R.drawable.ic_accepted_red :
                        cancelledTimeLine != null && cancelledTimeLine.isActual() ? R.drawable.ic_accepted_red :
                                R.drawable.ic_accepted_grey;
    }

    /**
     * Dispatched takes precedence over collected, each coloured by its light. A cancellation
     * counts only if ACCEPTED is also actual, and then shows the red accepted icon rather than a
     * collection icon. Example: cancelled but never accepted gives the grey collection icon.
     */
    public int getCollectionIcon() {
        OrderTimeLine dispatchedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DISPATCHED);
        OrderTimeLine collectedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.COLLECTED);
        OrderTimeLine cancelledTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        OrderTimeLine acceptedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);

        return dispatchedTimeLine != null && dispatchedTimeLine.isActual() ? (
                dispatchedTimeLine.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_collection_green :
                        dispatchedTimeLine.getLight() == OrderTimeLight.AMBER ? R.drawable.ic_collection_amber :
                                R.drawable.ic_collection_red
        ) : collectedTimeLine != null && collectedTimeLine.isActual() ? (
                collectedTimeLine.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_collection_green :
                        collectedTimeLine.getLight() == OrderTimeLight.AMBER ? R.drawable.ic_collection_amber :
                                R.drawable.ic_collection_red
        ) : cancelledTimeLine != null && cancelledTimeLine.isActual() && acceptedTimeLine != null && acceptedTimeLine.isActual() ? R.drawable.ic_accepted_red : R.drawable.ic_collection_grey;
    }

    /**
     * A missing DELIVERED stage and one that is not actual both fall through to the grey icon.
     * Only an actual stage is coloured by its light.
     */
    public int getDeliveryIcon() {
        OrderTimeLine deliveredTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DELIVERED);
        return deliveredTimeLine != null ? deliveredTimeLine.isActual() ? (
                deliveredTimeLine.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_delivery_green :
                        deliveredTimeLine.getLight() == OrderTimeLight.AMBER ? R.drawable.ic_delivery_amber :
                                R.drawable.ic_delivery_red
        ) : R.drawable.ic_delivery_grey : R.drawable.ic_delivery_grey;
    }

    /**
     * Same rule as getDeliveryIcon, applied to the REVIEWED stage. applyOrder calls it after
     * refreshing the timeline.
     */
    public int getReviewIcon() {
        OrderTimeLine reviewedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REVIEWED);
        return reviewedTimeLine != null ? reviewedTimeLine.isActual() ? (
                reviewedTimeLine.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_review_green :
                        reviewedTimeLine.getLight() == OrderTimeLight.AMBER ? R.drawable.ic_review_amber :
                                R.drawable.ic_review_red
        ) : R.drawable.ic_review_grey : R.drawable.ic_review_grey;
    }

    /**
     * Uses a different priority from getAcceptedColor: accepted wins over rejected, and rejected
     * wins over cancelled. With none actual it shows the plain accept label. Example: accepted and
     * later cancelled gives the accepted label.
     */
    public String getAcceptButtonText() {
        OrderTimeLine rejectedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        OrderTimeLine acceptedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        OrderTimeLine cancelledTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);

        return acceptedTimeLine != null && acceptedTimeLine.isActual() ? context.getResources().getString(R.string.accepted_order) :
                rejectedTimeLine != null && rejectedTimeLine.isActual() ? context.getResources().getString(R.string.rejected) :
                        cancelledTimeLine != null && cancelledTimeLine.isActual() ? context.getResources().getString(R.string.cancelled) :
                                context.getResources().getString(R.string.accept);
    }

    /**
     * Black when dispatch is actual, when the order was rejected, or when it was cancelled after
     * an actual acceptance. In every other case it is grey.
     */
    public int getDispatchColor() {
        OrderTimeLine rejectedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        OrderTimeLine acceptedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        OrderTimeLine cancelledTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        OrderTimeLine dispatchedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DISPATCHED);
        return dispatchedTimeLine != null && dispatchedTimeLine.isActual() ? (dispatchedTimeLine.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999")) :
                rejectedTimeLine != null && rejectedTimeLine.isActual() ? (rejectedTimeLine.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999")) :
                        cancelledTimeLine != null && cancelledTimeLine.isActual() && acceptedTimeLine != null && acceptedTimeLine.isActual() ? (cancelledTimeLine.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999")) :
                                Color.parseColor("#999999");

    }

    /**
     * Black only for an actual DELIVERED stage; a missing or non-actual stage gives grey.
     */
    public int getDeliveredColor() {
        OrderTimeLine deliveredTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DELIVERED);
        return deliveredTimeLine != null ? (deliveredTimeLine.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999")) :
                Color.parseColor("#999999");


    }

    /**
     * Opens the review screen only for "DELIVERED" or "COMPLETED" orders; for any other status a
     * tap does nothing. The status must be non-null. The whole orderDetail and its id are passed
     * as extras under "order" and "id".
     */
    public void openReview(View view) {
        if (orderDetail.getStatus().equals("DELIVERED") || orderDetail.getStatus().equals("COMPLETED")) {
            Intent reviewPopUp = new Intent(context, ReviewPopUpActivity.class);
            reviewPopUp.putExtra("order", orderDetail);
            reviewPopUp.putExtra("id", orderDetail.getOrderId());
            context.startActivity(reviewPopUp);
        }
    }

    /**
     * Uses the same QUOTE or QUEUED choice as getQueuedIcon. It does not check isActual, and
     * returns "" when the chosen stage is missing or has no time.
     */
    public String getQueuedTime() {
        if (orderDetail.isQuote()) {
            OrderTimeLine quoteTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.QUOTE);

            if (quoteTimeLine != null && quoteTimeLine.getTime() != null) {
                return quoteTimeLine.getFormattedTime();
            }
        } else {
            OrderTimeLine queuedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.QUEUED);

            if (queuedTimeLine != null && queuedTimeLine.getTime() != null) {
                return queuedTimeLine.getFormattedTime();
            }
        }
        return "";
    }

    /**
     * The "ready" label is used both for an actual collection and as the default. The cancelled
     * label appears only when ACCEPTED is also actual, matching getCollectionIcon.
     */
    public String getReadyText() {
        OrderTimeLine acceptedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        OrderTimeLine collectedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.COLLECTED);
        OrderTimeLine cancelledTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        OrderTimeLine dispatchedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DISPATCHED);
        return dispatchedTimeLine != null && dispatchedTimeLine.isActual() ? context.getResources().getString(R.string.dispatched) :
                collectedTimeLine != null && collectedTimeLine.isActual() ? context.getResources().getString(R.string.ready) :
                        cancelledTimeLine != null && cancelledTimeLine.isActual() && acceptedTimeLine != null && acceptedTimeLine.isActual() ? context.getResources().getString(R.string.cancelled) :
                                context.getResources().getString(R.string.ready);
    }

    /**
     * Each candidate must exist, be actual and carry a time. Rejected is checked before accepted
     * and cancelled, so a rejected order shows its rejection time. Returns "" when none qualifies.
     */
    public String getAcceptedTime() {

        OrderTimeLine rejectedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        OrderTimeLine acceptedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        OrderTimeLine cancelledTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);

        return rejectedTimeLine != null && rejectedTimeLine.isActual() && rejectedTimeLine.getTime() != null ? rejectedTimeLine.getFormattedTime() :
                acceptedTimeLine != null && acceptedTimeLine.isActual() && acceptedTimeLine.getTime() != null ? acceptedTimeLine.getFormattedTime() :
                        cancelledTimeLine != null && cancelledTimeLine.isActual() && cancelledTimeLine.getTime() != null ? cancelledTimeLine.getFormattedTime() :
                                "";
    }

    /**
     * Priority is dispatched, then delivered, then collected, each needing a time and being
     * actual. After that comes a cancellation that followed an actual acceptance. Example:
     * delivered and collected both actual, with no dispatch, gives the delivery time.
     */
    public String getCollectedTime() {
        OrderTimeLine deliveredTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DELIVERED);
        OrderTimeLine dispatchedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DISPATCHED);
        OrderTimeLine collectedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.COLLECTED);
        OrderTimeLine cancelledTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        OrderTimeLine acceptedTimeLine = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        return dispatchedTimeLine != null && dispatchedTimeLine.getTime() != null && dispatchedTimeLine.isActual() ? dispatchedTimeLine.getFormattedTime() :
                deliveredTimeLine != null && deliveredTimeLine.getTime() != null && deliveredTimeLine.isActual() ? deliveredTimeLine.getFormattedTime() :
                        collectedTimeLine != null && collectedTimeLine.getTime() != null && collectedTimeLine.isActual() ? collectedTimeLine.getFormattedTime() :
                                acceptedTimeLine != null && cancelledTimeLine != null && cancelledTimeLine.getTime() != null && acceptedTimeLine.isActual() && cancelledTimeLine.isActual() ? cancelledTimeLine.getFormattedTime() :
                                        "";
    }

    /**
     * Returns "" when there is no pilot or the pilot has no avatar URL, never null.
     */
    public String getPilotAvatarUrl() {
        return orderDetail.getDeliveryPilot() != null && orderDetail.getDeliveryPilot().getAvatarUrl() != null ?
                orderDetail.getDeliveryPilot().getAvatarUrl() : "";
    }

    /**
     * Shows progress, cancels any call still running and sends the request built from the current
     * order through the quotation API's cancelQuote call. A retry from the error dialog passes the
     * same dialog and notes again.
     */
    public void submitQuote(Dialog dialog, String quoteNotes) {
        ((BuyingDetailsActivity) context).showProgress();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, QuotationApi.class)
                .cancelQuote(buildQuoteRequest(quoteNotes))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(
                        response -> {
                            dialog.dismiss();
                            ((BuyingDetailsActivity) context).hideProgress();

                            // Only 200 and 201 count as success and finish the activity; the
                            // dialog is dismissed before the check in every case.
                            if (response.code() == 200 || response.code() == 201) {
                                dialog.dismiss();
                                ((BuyingDetailsActivity) context).finish();
                            } else {
                                // Any other status shows an error dialog whose text comes from the
                                // response's "Failure" header.
                                DialogUtils.showError(context, response.headers().get("Failure")).show();
                            }
                        },
                        throwable -> {
                            ((BuyingDetailsActivity) context).hideProgress();
                            // Unlike the other calls, the first action of this error dialog closes
                            // the activity and its affinity with finishAffinity instead of calling
                            // System.exit.
                            DialogUtils.showNetworkError(context, () -> {
                                ((BuyingDetailsActivity) context).finishAffinity();
                            }, () -> submitQuote(dialog, quoteNotes)).show();
                        }
                );
    }

    /**
     * Copies ids, delivery type, quote target, status and timing from orderDetail, plus the given
     * notes. The producer must be non-null. The delivery address id is whatever applyOrder last
     * stored, or "" before any reload.
     */
    private QuoteRequestDTO buildQuoteRequest(String notes) {
        final QuoteRequestDTO quoteRequestDTO = new QuoteRequestDTO();
        quoteRequestDTO.setOrderId(orderDetail.getOrderId());
        quoteRequestDTO.setDeliveryAddressId(deliveryAddressId);
        quoteRequestDTO.setDeliveryType(orderDetail.getDeliveryType());
        quoteRequestDTO.setNotes(notes);
        quoteRequestDTO.setProducerId(orderDetail.getProducer().getId());
        quoteRequestDTO.setQuoteFor(orderDetail.getQuoteFor());
        quoteRequestDTO.setStatus(orderDetail.getStatus());
        quoteRequestDTO.setWhenYouWantIt(orderDetail.getWhenYouWantIt());
        return quoteRequestDTO;
    }
}
