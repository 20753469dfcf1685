/*
 * Shows the conversation list, bolding unread rows, and opens the linked selling or buying order
 * when a row is tapped. loadInbox and refreshUnreadCount both fetch conversations and bind them
 * through BindingAdapter2. refreshUnreadCount is the UnreadCountListener callback, reached because
 * onCreateView registers this fragment as BriveNoApplication.fcmManager. One Subscription field is
 * shared by the list fetch and both order lookups, so starting one cancels any in flight, and
 * onDestroyView cancels what is left. Order screens are started under request code 900.
 */
package com.briveno.android.homePagesView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.api.ConversationApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ItemInboxBinding;
import com.briveno.android.fcm.UnreadCountListener;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.model.Message;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.BuyingDetailsActivity;
import com.briveno.android.view.SellingDetailsActivity;

import java.io.IOException;
import java.util.List;

import rx.Subscription;

public class InboxFragment extends Fragment implements UnreadCountListener {

    private ProgressDialog progressDialog;
    private RecyclerView inboxList;
    private RelativeLayout emptyView;

    private Subscription subscription;

    public InboxFragment() {
        //Required empty default constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        inboxList = (RecyclerView) view.findViewById(R.id.myorderlist);
        emptyView = (RelativeLayout) view.findViewById(R.id.emptyview);


        // From here on, push-driven refreshUnreadCount calls reach this fragment until a
        // HomeActivity tab clears fcmManager.
        BriveNoApplication.fcmManager = this;

        // Fetched on every view creation, so a detach and reattach from HomeActivity refetches the
        // list.
        loadInbox();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing first stops late callbacks from touching emptyView and inboxList once the
        // view is gone.
        SubscriptionUtils.unsubscribe(subscription);
        hideProgress();
        super.onDestroyView();
    }

    /**
     * The progress dialog is hidden on both success and error. Only IOException brings up the
     * dialog offering finishAffinity or a retry. Other errors are only logged.
     */
    public void loadInbox() {
        showProgress();
        ConversationApi conversationApi = ApiClient.createRxService(getContext(), ConversationApi.class);
        SubscriptionUtils.unsubscribe(subscription);

        BriveNoApplication app = BriveNoApplication.fromContext(getContext());

        subscription = conversationApi.getConversation()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(messages -> {
                    // An empty result swaps the list for the empty view and keeps the previous
                    // adapter.
                    if (messages.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        inboxList.setVisibility(View.VISIBLE);
                        bindInboxItems(messages);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        inboxList.setVisibility(View.GONE);
                    }

                    hideProgress();
                }, e -> {
                    hideProgress();
                    if (e instanceof IOException) {
                        // The dialog's first action finishes every activity in the task, the
                        // second calls loadInbox again.
                        DialogUtils.showNetworkError(getActivity(), getActivity()::finishAffinity, () -> loadInbox()).show();
                    } else {
                        Log.e("Error", "" + e.getMessage());
                    }
                });
    }

    /**
     * Builds a new adapter each call; the binder styles one row per position from
     * messages.get(position).
     */
    private void bindInboxItems(List<Message> messages) {
        BindingAdapter2 adapter =
                new BindingAdapter2<>(getActivity(), messages, R.layout.item_inbox);
        // One flag per row, so repeated taps on one unread row lower
        // BriveNoApplication.unreadMessageCount once: e.g. 3 unread, row 0 tapped twice, count 2.
        // Flags restart as false with each new binding.
        boolean[] counted = new boolean[messages.size()];
        adapter.setBinder((binding, position) -> {
            ItemInboxBinding inboxBinding = (ItemInboxBinding) binding;
            inboxBinding.orderText.setText(messages.get(position).getContextNumber());

            inboxBinding.timeText.setText(messages.get(position).getFormattedLastConversationDate());

            inboxBinding.nameText.setText(messages.get(position).getLastConversation().getName());
            inboxBinding.msgText.setText(messages.get(position).getSubject());

            // getColorCode must be a string Color.parseColor accepts, such as #RRGGBB, or
            // parseColor throws IllegalArgumentException.
            inboxBinding.statusText.setTextColor(Color.parseColor(messages.get(position).getColorCode()));
            // Read rows use normal weight and a fixed muted color; unread rows use bold and black
            // on the order, time and name texts.
            if (messages.get(position).getRead()) {
                inboxBinding.statusText.setTypeface(null, Typeface.NORMAL);
                inboxBinding.orderText.setTypeface(null, Typeface.NORMAL);
                inboxBinding.timeText.setTypeface(null, Typeface.NORMAL);
                inboxBinding.nameText.setTypeface(null, Typeface.NORMAL);

                inboxBinding.orderText.setTextColor(Color.parseColor("#6C6E6E"));
                inboxBinding.timeText.setTextColor(Color.parseColor("#6C6E6E"));
                inboxBinding.nameText.setTextColor(Color.parseColor("#6C6E6E"));

            } else {

                inboxBinding.statusText.setTypeface(null, Typeface.BOLD);
                inboxBinding.orderText.setTypeface(null, Typeface.BOLD);
                inboxBinding.timeText.setTypeface(null, Typeface.BOLD);
                inboxBinding.nameText.setTypeface(null, Typeface.BOLD);

                inboxBinding.orderText.setTextColor(Color.parseColor("#000000"));
                inboxBinding.timeText.setTextColor(Color.parseColor("#000000"));
                inboxBinding.nameText.setTextColor(Color.parseColor("#000000"));
            }
            // Capitalises only the first letter: e.g. DELIVERED becomes Delivered. substring(0, 1)
            // needs a status of at least one character.
            inboxBinding.statusText.setText(messages.get(position).getTimeLineStatus().substring(0, 1).toUpperCase() +
                    messages.get(position).getTimeLineStatus().substring(1).toLowerCase());
            GlideProvider.withContext(getActivity())
                    .load(messages.get(position).getLastConversation().getAvatarUrl())
                    .into(inboxBinding.userImage);

            inboxBinding.rootLayout.setOnClickListener(v -> {

                if (!messages.get(position).getRead() && !counted[position]) {
                    counted[position] = true;
                    BriveNoApplication.unreadMessageCount--;
                }

                // The sales-order flag picks the SELLING lookup, otherwise BUYING; both pass the
                // row's context id.
                if (messages.get(position).getSalesOrderConversation()) {
                    openSellingOrder(messages.get(position).getContextId());
                } else {
                    openBuyingOrder(messages.get(position).getContextId());
                }

            });

        });

        // A new LinearLayoutManager is attached on each bind, alongside the new adapter.
        inboxList.setNestedScrollingEnabled(false);
        inboxList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        inboxList.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds the lookup URL from apiBaseUrl with the context id as orderId, then opens the first
     * returned order in SellingDetailsActivity.
     */
    public void openSellingOrder(String contextId) {

        showProgress();

        String url = BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/SELLING/all?orderId=" + contextId;
        SubscriptionUtils.unsubscribe(subscription);

        BriveNoApplication app = BriveNoApplication.fromContext(getActivity());
        subscription = ApiClient.createRxService(getActivity(), PaymentApi.class)
                .getOrderDetailsByUrl(url)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(orderDetailsList -> {
                    hideProgress();

                    Intent intent = new Intent(getActivity(), SellingDetailsActivity.class);
                    // Only the first entry is used, since the query filters by a single order id.
                    intent.putExtra("order", orderDetailsList.get(0));
                    intent.putExtra("chat", "frominbox");
                    // Started from the activity, so the result reaches
                    // HomeActivity.onActivityResult, where code 900 with RESULT_OK reloads the
                    // messages fragment.
                    getActivity().startActivityForResult(intent, 900);

                }, e -> {
                    hideProgress();
                    if (e instanceof IOException) {
                        DialogUtils.showNetworkError(getActivity(), () -> getActivity().finishAffinity(), () -> openSellingOrder(contextId)).show();
                    } else {
                        Log.e("Error", "" + e.getMessage());
                    }
                });

    }

    /**
     * Same flow as openSellingOrder for the BUYING path.
     */
    public void openBuyingOrder(String contextId) {
        showProgress();

        String url = BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/BUYING/all?orderId=" + contextId;
        SubscriptionUtils.unsubscribe(subscription);

        BriveNoApplication app = BriveNoApplication.fromContext(getActivity());
        subscription = ApiClient.createRxService(getActivity(), PaymentApi.class)
                .getOrderDetailsByUrl(url)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(orderDetailsList -> {
                    hideProgress();

                    // Same extras and request code as the selling path, only the target screen
                    // differs.
                    Intent intent = new Intent(getActivity(), BuyingDetailsActivity.class);
                    intent.putExtra("order", orderDetailsList.get(0));
                    intent.putExtra("chat", "frominbox");
                    getActivity().startActivityForResult(intent, 900);

                }, e -> {
                    hideProgress();
                    if (e instanceof IOException) {
                        DialogUtils.showNetworkError(getActivity(), () -> getActivity().finishAffinity(), () -> openBuyingOrder(contextId)).show();
                    } else {
                        Log.e("Error", "" + e.getMessage());
                    }
                });

    }

    /**
     * Each call closes any earlier dialog, then creates a new one and replaces the reference, so
     * hideProgress dismisses the latest one.
     */
    public void showProgress() {
        hideProgress();
        // Needs both getContext and getActivity, so it is called only while attached.
        progressDialog = ProgressDialog.show(getContext(), "",
                getActivity().getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {
        // The isShowing check avoids dismissing a dialog already closed; the reference is kept
        // rather than cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void refreshUnreadCount() {
        try {
            ConversationApi conversationApi = ApiClient.createRxService(getContext(), ConversationApi.class);
            SubscriptionUtils.unsubscribe(subscription);

            BriveNoApplication app = BriveNoApplication.fromContext(getContext());

            subscription = conversationApi.getConversation()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(app.getScheduler())
                    .subscribe(messages -> {
                        if (messages.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            inboxList.setVisibility(View.VISIBLE);
                            bindInboxItems(messages);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            inboxList.setVisibility(View.GONE);
                        }

                        hideProgress();
                    }, throwable -> {
                    });

        } catch (Exception e) {
            Log.e("Notification", "Notification Comes getting null pointer");
        }
    }
}
