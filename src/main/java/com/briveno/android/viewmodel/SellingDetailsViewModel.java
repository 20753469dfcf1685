/*
 * Backs a data-bound detail screen for one order. The constructor fills observable fields from the
 * passed OrderDetailVM, then fetches the full order to show the delivery address and notes, and
 * after that the order's conversation. The icon, color, label and time getters read the order's
 * timeline map on every call and turn entries such as ACCEPTED, CANCELLED or DISPATCHED into
 * drawables, black or grey text, strings and formatted times. Message sending, quote creation and
 * rejection use the same Rx pattern and share one subscription field, so starting any request
 * cancels the one still running.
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
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.OrderTimeLight;
import com.briveno.android.model.OrderTimeLine;
import com.briveno.android.model.OrderTimeLineStatus;
import com.briveno.android.model.QuoteRequestDTO;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.ReviewPopUpActivity;
import com.briveno.android.view.SellingDetailsActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SellingDetailsViewModel {

    /**
     * Must be a SellingDetailsActivity because the progress, finish and message calls all cast it.
     * Any other Context throws ClassCastException on the first such cast, which happens in the
     * constructor through loadOrder.
     */
    Context context;
    public OrderDetailVM orderDetail;
    /**
     * Starts empty and is set only when the fetched order has non-empty notes; notesVisibility
     * becomes VISIBLE at the same moment.
     */
    public ObservableField<String> notes;

    /**
     * Order matters: initFields must create notes and notesVisibility before loadOrder's callback
     * writes to them. Field initializers such as addressText and deliveryAddressId have already
     * run here, even though they appear later in the class.
     */
    public SellingDetailsViewModel(Context context, OrderDetailVM orderDetail) {
        this.context = context;
        this.orderDetail = orderDetail;
        initFields();
        loadOrder();
    }

    /**
     * pilotName and pilotVisibility are created once in initFields from whether the order has a
     * delivery pilot, and are never updated afterwards.
     */
    public ObservableField<String> pilotName;
    public ObservableInt pilotVisibility;
    public ObservableInt notesVisibility;
    /**
     * Both are filled once in initFields, so later timeline changes only show up if a new view
     * model is built.
     */
    public ObservableField<String> collectedTime;
    public ObservableField<String> deliveryTime;
    /**
     * These three start hidden and empty, and only loadOrder's success callback fills them, and
     * only for SELF_DELIVERY or POSTAL_DELIVERY orders.
     */
    public ObservableField<String> addressText = new ObservableField<>("");
    public ObservableField<String> addressLabel = new ObservableField<>("");
    public ObservableInt addressVisibility = new ObservableInt(View.GONE);



    private void initFields() {
        collectedTime = new ObservableField<>("");
        notes = new ObservableField<>("");
        deliveryTime = new ObservableField<>("");
        // getDeliveryType must be non-null or equals throws. Self-delivery shows the display
        // delivery's time; every other type shows its daytime value.
        if (orderDetail.getDeliveryType().equals("SELF_DELIVERY")) {
            deliveryTime.set(orderDetail.getDisplayDelivery().getTime());
        } else {
            deliveryTime.set(orderDetail.getDisplayDelivery().getDaytime());
        }
        // Shows the collected time, or the cancellation time when an accepted order was cancelled,
        // as worked out in getCollectedTime.
        collectedTime.set(getCollectedTime());
        notesVisibility = new ObservableInt(View.GONE);
        if (orderDetail.getDeliveryPilot() != null) {
            pilotVisibility = new ObservableInt(View.VISIBLE);
            pilotName = new ObservableField<>(orderDetail.getDeliveryPilot().getName());
        } else {
            pilotVisibility = new ObservableInt(View.GONE);
            pilotName = new ObservableField<>("");
        }
    }

    public void onback(View v) {
        ((SellingDetailsActivity) context).closeScreen();

    }

    /**
     * Every request method uses this field. Each one unsubscribes the previous request before
     * storing its own, so at most one call is tracked and a newer call drops the older one's
     * result.
     */
    private Subscription subscription;

    private void loadOrder() {
        ((SellingDetailsActivity) context).showProgressDialog();
        // Cancel any request still in flight before starting a new one.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        // The request runs on the application's scheduler and results are observed on the main
        // thread, so the callbacks can touch observable fields and the activity directly. The same
        // pattern repeats in each request method below.
        subscription = ApiClient.createRxService(context, PaymentApi.class)
                .getOrder(orderDetail.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(orderRetrieveResponse -> {
                    // Saved for buildQuoteRequest and buildNotesRequest, and stays "" if this
                    // fetch fails. The response must have a delivery with an address, or this line
                    // throws inside the callback.
                    deliveryAddressId = orderRetrieveResponse.getDelivery().getAddress().getId();
                    // Only these two delivery types show the address, each with its own label. Any
                    // other type leaves the address block GONE.
                    if (orderDetail.getDeliveryType().equals("SELF_DELIVERY")) {
                        addressVisibility.set(View.VISIBLE);
                        addressLabel.set(context.getResources().getString(R.string.delivery_address));
                        addressText.set(formatAddress(orderRetrieveResponse.getDelivery().getAddress()));

                    } else if (orderDetail.getDeliveryType().equals("POSTAL_DELIVERY")) {
                        addressVisibility.set(View.VISIBLE);
                        addressLabel.set(context.getResources().getString(R.string.postal_address));
                        addressText.set(formatAddress(orderRetrieveResponse.getDelivery().getAddress()));
                    }
                    if (orderRetrieveResponse.getNotes() != null && !orderRetrieveResponse.getNotes().isEmpty()) {
                        notesVisibility.set(View.VISIBLE);
                        notes.set(orderRetrieveResponse.getNotes());
                    }
                    // Messages are fetched only after the order arrives, and loadMessages replaces
                    // the shared subscription. The error path only hides the dialog, so a failed
                    // order fetch never requests the conversation.
                    loadMessages();
                    ((SellingDetailsActivity) context).hideProgressDialog();
                }, ignored -> ((SellingDetailsActivity) context).hideProgressDialog());
    }
    /**
     * Address id from the last successful loadOrder, sent with every quote and rejection.
     */
    private String deliveryAddressId = "";
    // Builds a multi-line address; empty parts and the literal "null" are skipped.
    private String formatAddress(Address o) {
        StringBuilder s = new StringBuilder();
        // Unlike the other parts, the full name is checked only for null, so an empty or "null"
        // name is still written on its own line.
        if (o.getFullName() != null) {
            s.append(o.getFullName()).append("\n");
        }
        if (o.getLine1() != null && !o.getLine1().equals("") && !o.getLine1().equals("null")) {
            s.append(o.getLine1()).append("\n");

        }
        if (o.getLine2() != null && !o.getLine2().equals("") && !o.getLine2().equals("null")) {
            s.append(o.getLine2()).append("\n");

        }
        if (o.getState() != null && !o.getState().equals("") && !o.getState().equals("null")) {
            s.append(o.getState()).append("\n");
        }
        if (o.getPostCode() != null && !o.getPostCode().equals("") && !o.getPostCode().equals("null")) {
            s.append(o.getPostCode()).append("\n");

        }
        if (o.getCountry() != null && !o.getCountry().equals("") && !o.getCountry().equals("null")) {
            s.append(o.getCountry()).append("\n");
        }
        // The phone number comes last and gets no newline, so a missing phone leaves a trailing
        // newline. For example, with only line1 "A" and postcode "B" set, the result is "A\nB\n".
        if (o.getPhoneNumber() != null && !o.getPhoneNumber().equals("") && !o.getPhoneNumber().equals("null")) {
            s.append(o.getPhoneNumber());
        }
        return s.toString();
    }

    /**
     * Quote orders read the QUOTE entry and others read QUEUED. A missing or not-yet-actual entry
     * gives grey; an actual one maps GREEN to green, AMBER to amber and any other light to red.
     */
    public int getQueuedIconRes() {
        if (orderDetail.isQuote()) {
            OrderTimeLine queued = orderDetail.getTimelineMap().get(OrderTimeLineStatus.QUOTE);
            if (queued != null) {
                return queued.isActual() ? (queued.getLight() == OrderTimeLight.GREEN) ? R.drawable.ic_queued_green : ((queued.getLight() == OrderTimeLight.AMBER) ? R.drawable.ic_queued_amber : R.drawable.ic_queued_red) : R.drawable.ic_queued_grey;
            }
        } else {
            OrderTimeLine queued = orderDetail.getTimelineMap().get(OrderTimeLineStatus.QUEUED);
            if (queued != null) {
                return queued.isActual() ? (queued.getLight() == OrderTimeLight.GREEN) ? R.drawable.ic_queued_green : ((queued.getLight() == OrderTimeLight.AMBER) ? R.drawable.ic_queued_amber : R.drawable.ic_queued_red) : R.drawable.ic_queued_grey;
            }
        }
        return R.drawable.ic_queued_grey;
    }

    /**
     * Returns black when a rejection, acceptance or cancellation has actually happened, and grey
     * otherwise. Each branch is entered only when its entry is actual, so the inner choice always
     * gives black.
     */
    public int getAcceptedTextColor() {
        int color;
        final OrderTimeLine rejected = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        final OrderTimeLine accepted = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        final OrderTimeLine cancelled = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        if (rejected != null && rejected.isActual()) {
            color = rejected.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999");
        } else if (accepted != null && accepted.isActual()) {
            color = accepted.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999");
        } else if (cancelled != null && cancelled.isActual()) {
            color = cancelled.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999");
        } else {
            color = Color.parseColor("#999999");
        }
        return color;
    }

    /**
     * Acceptance wins: an actual acceptance takes its icon from its light even if the order was
     * also rejected or cancelled. A rejection or cancellation without an acceptance shows the red
     * accepted icon.
     */
    public int getAcceptedIconRes() {

        final OrderTimeLine rejected = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        final OrderTimeLine accepted = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        final OrderTimeLine cancelled = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        int iconRes;
        if (accepted != null && accepted.isActual()) {
            iconRes = accepted.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_accepted_green : ((accepted.getLight() == OrderTimeLight.AMBER) ? R.drawable.ic_accepted_amber : R.drawable.ic_accepted_red);
        } else if (rejected != null && rejected.isActual()) {
            iconRes = R.drawable.ic_accepted_red;
        } else if (cancelled != null && cancelled.isActual()) {
            iconRes = R.drawable.ic_accepted_red;
        } else {
            iconRes = R.drawable.ic_accepted_grey;
        }
        return iconRes;
    }

    /**
     * Dispatch outranks collection, and both use their light. A cancellation counts only after an
     * actual acceptance and then reuses the red accepted drawable; a cancellation before
     * acceptance leaves this step grey.
     */
    public int getCollectionIconRes() {
        int iconRes;
        final OrderTimeLine dispatched = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DISPATCHED);
        final OrderTimeLine collected = orderDetail.getTimelineMap().get(OrderTimeLineStatus.COLLECTED);
        final OrderTimeLine cancelled = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        final OrderTimeLine accepted = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        if (dispatched != null && dispatched.isActual()) {
            iconRes = dispatched.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_collection_green : ((dispatched.getLight() == OrderTimeLight.AMBER) ? R.drawable.ic_collection_amber : R.drawable.ic_collection_red);
        } else if (collected != null && collected.isActual()) {
            iconRes = collected.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_collection_green : ((collected.getLight() == OrderTimeLight.AMBER) ? R.drawable.ic_collection_amber : R.drawable.ic_collection_red);
        } else if (cancelled != null && cancelled.isActual() && accepted != null && accepted.isActual()) {
            iconRes = R.drawable.ic_accepted_red;
        } else {
            iconRes = R.drawable.ic_collection_grey;
        }
        return iconRes;
    }

    /**
     * Delivery and review icons follow the same rule: grey unless the entry exists and is actual,
     * then green, amber or red by its light.
     */
    public int getDeliveryIconRes() {
        OrderTimeLine delivery = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DELIVERED);
        return delivery != null ? (delivery.isActual() ? (delivery.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_delivery_green : ((delivery.getLight() == OrderTimeLight.AMBER) ? R.drawable.ic_delivery_amber : R.drawable.ic_delivery_red)) : R.drawable.ic_delivery_grey) : R.drawable.ic_delivery_grey;
    }

    public int getReviewIconRes() {
        OrderTimeLine review = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REVIEWED);
        return review != null ? (review.isActual() ? (review.getLight() == OrderTimeLight.GREEN ? R.drawable.ic_review_green : ((review.getLight() == OrderTimeLight.AMBER) ? R.drawable.ic_review_amber : R.drawable.ic_review_red)) : R.drawable.ic_review_grey) : R.drawable.ic_review_grey;
    }

    /**
     * Uses the same precedence as getAcceptedIconRes: accepted, then rejected, then cancelled.
     * With none of them actual it falls back to R.string.accept.
     */
    public String getAcceptButtonText() {
        String acceptText;

        final OrderTimeLine rejected = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        final OrderTimeLine accepted = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        final OrderTimeLine cancelled = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        if (accepted != null && accepted.isActual()) {
            acceptText = context.getResources().getString(R.string.accepted_order);
        } else if (rejected != null && rejected.isActual()) {
            acceptText = context.getResources().getString(R.string.rejected);
        } else if (cancelled != null && cancelled.isActual()) {
            acceptText = context.getResources().getString(R.string.cancelled);
        } else {
            acceptText = context.getResources().getString(R.string.accept);
        }
        return acceptText;
    }

    /**
     * The ready string is used both when the order is collected and when nothing in this step has
     * happened yet. Only a dispatch, or a cancellation after acceptance, changes the label.
     */
    public String getReadyText() {
        String readyText;
        final OrderTimeLine dispatched = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DISPATCHED);
        final OrderTimeLine accepted = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        final OrderTimeLine collected = orderDetail.getTimelineMap().get(OrderTimeLineStatus.COLLECTED);
        final OrderTimeLine cancelled = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);

        if (dispatched != null && dispatched.isActual()) {
            readyText = context.getResources().getString(R.string.dispatched);
        } else if (collected != null && collected.isActual()) {
            readyText = context.getResources().getString(R.string.ready);
        } else if (cancelled != null && cancelled.isActual() && accepted != null && accepted.isActual()) {
            readyText = context.getResources().getString(R.string.cancelled);
        } else {
            readyText = context.getResources().getString(R.string.ready);
        }
        return readyText;
    }

    /**
     * Returns black when the order was dispatched, rejected, cancelled after acceptance or
     * collected, and grey otherwise. A rejection turns this text black even though
     * getCollectionIconRes ignores rejections.
     */
    public int getCollectionTextColor() {
        int color;
        final OrderTimeLine dispatched = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DISPATCHED);
        final OrderTimeLine collected = orderDetail.getTimelineMap().get(OrderTimeLineStatus.COLLECTED);
        final OrderTimeLine rejected = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        final OrderTimeLine accepted = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        final OrderTimeLine cancelled = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);


        if (dispatched != null && dispatched.isActual()) {
            color = dispatched.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999");
        } else if (rejected != null && rejected.isActual()) {
            color = rejected.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999");
        } else if (cancelled != null && cancelled.isActual() && accepted != null && accepted.isActual()) {
            color = cancelled.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999");
        } else if (collected != null && collected.isActual()) {
            color = collected.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999");
        } else {
            color = Color.parseColor("#999999");
        }
        return color;
    }

    /**
     * Delivered and reviewed text turns black once its step is actual, and stays grey when the
     * entry is missing or pending.
     */
    public int getDeliveredTextColor() {
        OrderTimeLine delivery = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DELIVERED);
        return delivery != null ? (delivery.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999")) : Color.parseColor("#999999");
    }

    public int getReviewTextColor() {
        OrderTimeLine review = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REVIEWED);
        return review != null ? (review.isActual() ? Color.parseColor("#000000") : Color.parseColor("#999999")) : Color.parseColor("#999999");

    }

    /**
     * Opens the review screen only for COMPLETED orders, passing the order and its id as extras;
     * for other statuses the click does nothing. getStatus must be non-null.
     */
    public void onReviewClick(View v) {
        if (orderDetail.getStatus().equals("COMPLETED")) {
            Intent i = new Intent(context, ReviewPopUpActivity.class);
            i.putExtra("order", orderDetail);
            i.putExtra("id", orderDetail.getOrderId());
            context.startActivity(i);
        }
    }

    /**
     * Picks the entry the same way as getQueuedIconRes but checks only that a time exists, not
     * that the step is actual. Returns "" when there is no entry or no time.
     */
    public String getQueuedTime() {
        if (orderDetail.isQuote()) {
            OrderTimeLine queued = orderDetail.getTimelineMap().get(OrderTimeLineStatus.QUOTE);
            if (queued != null && queued.getTime() != null) {
                return queued.getFormattedTime();
            }
        } else {
            OrderTimeLine queued = orderDetail.getTimelineMap().get(OrderTimeLineStatus.QUEUED);
            if (queued != null && queued.getTime() != null) {
                return queued.getFormattedTime();
            }
        }
        return "";
    }

    /**
     * Here the rejection time outranks the acceptance time, the reverse of the icon and label
     * order. Each candidate must be actual and have a time, otherwise the result is "".
     */
    public String getAcceptedTime() {
        final OrderTimeLine rejected = orderDetail.getTimelineMap().get(OrderTimeLineStatus.REJECTED);
        final OrderTimeLine accepted = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        final OrderTimeLine cancelled = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        if (rejected != null && rejected.isActual() && rejected.getTime() != null) {
            return rejected.getFormattedTime();
        } else if (accepted != null && accepted.isActual() && accepted.getTime() != null) {
            return accepted.getFormattedTime();
        } else if (cancelled != null && cancelled.isActual() && cancelled.getTime() != null) {
            return cancelled.getFormattedTime();
        } else {
            return "";
        }
    }

    /**
     * A collected entry's time is shown even when that step is not actual. Otherwise the
     * cancellation time is shown only when both the acceptance and the cancellation are actual.
     */
    public String getCollectedTime() {
        OrderTimeLine collected = orderDetail.getTimelineMap().get(OrderTimeLineStatus.COLLECTED);
        final OrderTimeLine cancelled = orderDetail.getTimelineMap().get(OrderTimeLineStatus.CANCELLED);
        final OrderTimeLine accepted = orderDetail.getTimelineMap().get(OrderTimeLineStatus.ACCEPTED);
        if (collected != null && collected.getTime() != null) {
            return collected.getFormattedTime();
        } else if (accepted != null && cancelled != null && cancelled.getTime() != null && accepted.isActual() && cancelled.isActual()) {
            return cancelled.getFormattedTime();
        } else {
            return "";
        }
    }

    public String getDeliveredTime() {
        OrderTimeLine delivered = orderDetail.getTimelineMap().get(OrderTimeLineStatus.DELIVERED);
        if (delivered != null && delivered.getTime() != null) {
            return delivered.getFormattedTime();
        } else {
            return "";
        }
    }

    /**
     * Never returns null: a missing pilot and a missing avatar URL both give "".
     */
    public String getPilotAvatarUrl() {
        return orderDetail.getDeliveryPilot() != null ? (orderDetail.getDeliveryPilot().getAvatarUrl()!=null?orderDetail.getDeliveryPilot().getAvatarUrl():"") : "";
    }


    /**
     * On success this clears the message box and passes the returned message to the activity. On
     * failure it shows a network error dialog with two callbacks: one ends the process through
     * System.exit, the other retries with the same dto.
     */
    public void sendMessage(final MessageRequestDto messageDto) {
        ((SellingDetailsActivity) context).showProgressDialog();
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, ConversationApi.class)
                .sendMessage(messageDto).observeOn(AndroidSchedulers
                        .mainThread()).subscribeOn(app.getScheduler())
                .subscribe(message -> {
                    ((SellingDetailsActivity) context).binding.messageEdit.setText("");
                    ((SellingDetailsActivity) context).hideProgressDialog();
                    ((SellingDetailsActivity) context).refreshMessages(message);

                }, e -> {
                    ((SellingDetailsActivity) context).hideProgressDialog();
                    DialogUtils.showNetworkError(context, () -> System.exit(0), () -> sendMessage(messageDto)
                    ).show();
                });
    }

    /**
     * Fetches the conversation without a progress dialog. Errors are ignored, so showMessages is
     * not called and the current list stays as it is.
     */
    public void loadMessages() {
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, ConversationApi.class)
                .getOrderConversation(orderDetail.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(conversation -> ((SellingDetailsActivity) context).showMessages(conversation), e -> {
                });

    }


    /**
     * Sends the amount as a new quote built by buildQuoteRequest. Any HTTP response closes the
     * input dialog, and a 200 or 201 also finishes the activity. A transport failure keeps the
     * dialog open and offers finishAffinity or a retry with the same dialog and amount.
     */
    public void submitQuote(Dialog dialog,Double quotationAmount) {
        ((SellingDetailsActivity) context).showProgressDialog();
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, QuotationApi.class)
                .createQuote(buildQuoteRequest(quotationAmount)).observeOn(AndroidSchedulers
                        .mainThread()).subscribeOn(app.getScheduler())
                .subscribe(apiResponse -> {
                    dialog.dismiss();
                    ((SellingDetailsActivity) context).hideProgressDialog();
                    // Any status other than 200/201 carries its reason in the "Failure" header.
                    if (apiResponse.code() == 200 || apiResponse.code() == 201) {
                        dialog.dismiss();
                        ((SellingDetailsActivity) context).finish();
                    } else {
                        DialogUtils.showError(context, apiResponse.headers().get("Failure")).show();
                    }
                }, e -> {
                    ((SellingDetailsActivity) context).hideProgressDialog();
                    DialogUtils.showNetworkError(context, () -> ((SellingDetailsActivity) context).finishAffinity(), () -> submitQuote(dialog,quotationAmount)
                    ).show();
                });
    }

    /**
     * The given text becomes the request's notes instead of the order's own notes, which
     * submitQuote sends. The retry callback resubmits the same text, and the other callback closes
     * the task through finishAffinity.
     */
    public void submitNotes(Dialog dialog,String notes) {
        ((SellingDetailsActivity) context).showProgressDialog();
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        // Sends the reject reason through rejectQuote. On 200 or 201 the screen finishes;
        // otherwise the "Failure" header is shown.
        subscription = ApiClient.createRxService(context, QuotationApi.class)
                .rejectQuote(buildNotesRequest(notes)).observeOn(AndroidSchedulers
                        .mainThread()).subscribeOn(app.getScheduler())
                .subscribe(apiResponse -> {
                    dialog.dismiss();
                    ((SellingDetailsActivity) context).hideProgressDialog();
                    if (apiResponse.code() == 200 || apiResponse.code() == 201) {
                        dialog.dismiss();
                        ((SellingDetailsActivity) context).finish();
                    } else {
                        DialogUtils.showError(context, apiResponse.headers().get("Failure")).show();
                    }
                }, e -> {
                    ((SellingDetailsActivity) context).hideProgressDialog();
                    DialogUtils.showNetworkError(context, () -> ((SellingDetailsActivity) context).finishAffinity(), () -> submitNotes(dialog,notes)
                    ).show();
                });
    }

    /**
     * Copies the order's id, delivery type, notes, producer id, quote target, status and requested
     * time, and adds the amount and the address id saved by loadOrder. getProducer must be
     * non-null.
     */
    private QuoteRequestDTO buildQuoteRequest(Double quotationAmount) {
        QuoteRequestDTO dto = new QuoteRequestDTO();
        dto.setOrderId(orderDetail.getOrderId());
        dto.setAmount(quotationAmount);
        dto.setDeliveryAddressId(deliveryAddressId);
        dto.setDeliveryType(orderDetail.getDeliveryType());
        dto.setNotes(orderDetail.getNotes());
        dto.setProducerId(orderDetail.getProducer().getId());
        dto.setQuoteFor(orderDetail.getQuoteFor());
        dto.setStatus(orderDetail.getStatus());
        dto.setWhenYouWantIt(orderDetail.getWhenYouWantIt());
        return dto;
    }

    /**
     * Sets the same fields as buildQuoteRequest except the amount, which stays unset, and uses the
     * given notes instead of the order's.
     */
    private QuoteRequestDTO buildNotesRequest(String notes) {
        QuoteRequestDTO dto = new QuoteRequestDTO();
        dto.setOrderId(orderDetail.getOrderId());
        dto.setDeliveryAddressId(deliveryAddressId);
        dto.setDeliveryType(orderDetail.getDeliveryType());
        dto.setNotes(notes);
        dto.setProducerId(orderDetail.getProducer().getId());
        dto.setQuoteFor(orderDetail.getQuoteFor());
        dto.setStatus(orderDetail.getStatus());
        dto.setWhenYouWantIt(orderDetail.getWhenYouWantIt());
        return dto;
    }

}
