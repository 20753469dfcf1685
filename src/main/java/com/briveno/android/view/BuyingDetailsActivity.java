/*
 * Shows one order from the buyer's side, built from the OrderDetailVM passed in the intent's
 * "order" extra: title, delivery label and icon, the item or quote charge list, the quote pay and
 * reject controls, and the order chat. Loading and sending messages, reloading the order and
 * submitting a quote rejection are handed to an OrderDetailViewModel created with this activity
 * and order. The activity registers itself in the static BriveNoApplication.fcmManager, so
 * refreshUnreadCount reloads the chat. It unregisters when it finishes through closeWithResult or
 * back, or in onDestroy.
 */
package com.briveno.android.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ActivityBuyingDetailsBinding;
import com.briveno.android.fcm.UnreadCountListener;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.model.Conversation;
import com.briveno.android.model.Facets;
import com.briveno.android.model.LocalChargeBreakDownRow;
import com.briveno.android.model.Message;
import com.briveno.android.model.MessageRequestDto;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.viewmodel.OrderDetailViewModel;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BuyingDetailsActivity extends AppCompatActivity implements UnreadCountListener {
    /**
     * Replaced by each showProgress call, so hideProgress can only dismiss the most recently shown
     * dialog.
     */
    public ProgressDialog progressDialog;
    private OrderDetailViewModel viewModel;
    public ActivityBuyingDetailsBinding binding;
    /**
     * Assigned only in onCreate from the intent extra, so getDeliveryIcon, renderOrderItems and
     * the chat sender check always read that copy.
     */
    private OrderDetailVM order;
    // When set, the chat is scrolled to the bottom after the messages are shown
    public boolean chatRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "chat" extra only needs to be present; its value is never read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Later lines call methods on order without a null check, so the "order" extra must be
            // present.
            order = (OrderDetailVM) bundle.getSerializable("order");
            if (bundle.getString("chat") != null) {
                chatRequested = true;
            }
        }
        // Registered as the message listener here; it is cleared in closeWithResult,
        // onBackPressed and onDestroy.
        BriveNoApplication.fcmManager = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buying_details);
        // Created after the binding is inflated and before it is bound, because the layout is
        // bound to this view model.
        viewModel = new OrderDetailViewModel(this, order);
        binding.setViewModel(viewModel);
        // The order number is appended directly after the localized label, with no separator added
        // here.
        binding.appbarTittle.setText(getResources().getString(R.string.order_details) + order.getOrderNumber());
        binding.imgdtpey.setImageDrawable(getDeliveryIcon());
        renderOrderItems();
        binding.btnSend.setOnClickListener(view -> {
            // Only an exactly empty field is rejected; whitespace-only text still goes to
            // sendMessage.
            if (binding.messageEditText.getText().toString().equals("")) {
                Toast.makeText(BuyingDetailsActivity.this, getResources().getString(R.string.please_enter_a_message), Toast.LENGTH_SHORT).show();
            } else {
                sendMessage();
            }
        });
        // Chat is closed for finished orders or when disabled
        if (order.getStatus().equals("COMPLETED") || order.getStatus().equals("REJECTED") || order.getStatus().equals("CANCELLED") || order.getDisableChat() || order.getStatus().equals("CANCELLED_WITH_CHEF_PAYOUT")) {
            binding.chatView.setVisibility(View.GONE);
        }
        // A PENDING quote shows the pay button labelled with the formatted total, e.g. " Proceed
        // to pay (12.50)" for a total formatted as "12.50". A quote still in QUOTE status keeps
        // imgView but hides the pay button.
        if (order.isQuote() && order.getStatus().equals("PENDING")) {
            binding.imgView.setVisibility(View.VISIBLE);
            String totalAmount = order.getTotalAmount().getFormattedAmount();
            binding.payButton.setText(" Proceed to pay (" + totalAmount + ")");
        } else if (order.isQuote() && order.getStatus().equals("QUOTE")) {
            binding.imgView.setVisibility(View.VISIBLE);
            binding.payButton.setVisibility(View.GONE);
        }
        if (order.isQuote()) {
            binding.txtqueued.setText(getResources().getString(R.string.quote));
        } else {
            binding.txtqueued.setText(getResources().getString(R.string.queued));
        }
        // The pay screen receives the same order, and this activity finishes so back does not
        // return to the unpaid quote.
        binding.payButton.setOnClickListener(view -> {
            Intent intent = new Intent(BuyingDetailsActivity.this, QuotePayActivity.class);
            intent.putExtra("order", order);
            startActivity(intent);
            finish();
        });
        binding.btncancel.setOnClickListener(view -> showRejectDialog());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so the view model reloads the order on every return to the
        // screen, including the first display.
        viewModel.reloadOrder();
    }

    /**
     * Besides returning the icon, it sets txtType and txtTypeOne for the order's delivery type.
     * Any type other than COLLECTION or POSTAL_DELIVERY falls to the generic delivery label and
     * icon.
     */
    public Drawable getDeliveryIcon() {
        Drawable drawable;

        if (order.getDeliveryType().equals("COLLECTION")) {
            // Every optional delivery facet is checked, so the last one with code COLLECTION sets
            // the label; if none matches, txtTypeOne keeps its layout text.
            for (Facets facets : BriveNoApplication.fromContext(this).
                    getBootstrap().
                    getRegionalMenuFacets().
                    getOptionalDeliveryTypes().getFacets()) {
                if (facets.getCode().equals("COLLECTION")) {
                    binding.txtTypeOne.setText(facets.getDisplay());
                }
            }
            binding.txtType.setText(getResources().getString(R.string.collect_from));
            drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_collectionsvg, null);
        } else if (order.getDeliveryType().equals("POSTAL_DELIVERY")) {
            // Uses the first postal delivery facet, so that facet list must not be empty.
            binding.txtTypeOne.setText(BriveNoApplication.fromContext(this).
                    getBootstrap().
                    getRegionalMenuFacets().
                    getPostalDeliveryTypes().getFacets().get(0).getDisplay());
            binding.txtType.setText(getResources().getString(R.string.postal_to));
            drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_postal_icon, null);
        } else {
            binding.txtTypeOne.setText(getResources().getString(R.string.delivery));
            binding.txtType.setText(getResources().getString(R.string.deliver_to));
            drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_delivery, null);
        }
        return drawable;

    }

    /**
     * Clears itemList first, so calling it again rebuilds the list rather than appending duplicate
     * rows.
     */
    public void renderOrderItems() {
        binding.itemList.removeAllViews();
        if (order.isQuote()) {
            binding.totalView.setVisibility(View.GONE);
            Log.e("BuyingDetails", new Gson().toJson(order.getCustomerLocalChargeBreakDownRows()));
            // Each row title selects the row layout. MENU_NAME, DELIVERY and SELLER_DISCOUNT share
            // the item row, "DRAW LINE" adds a divider, and titles not listed add nothing. A null
            // title would throw, since a string switch calls hashCode on it.
            for (LocalChargeBreakDownRow row : order.getCustomerLocalChargeBreakDownRows()) {
                switch (row.getTitle()) {
                    case "MENU_NAME":
                        addItemRow(row);
                        break;
                    case "DRAW LINE":
                        addDividerLine();
                        break;
                    case "SUBTOTAL":
                        addSubTotalRow(row);
                        break;
                    case "DELIVERY":
                        addItemRow(row);
                        break;
                    case "TOTAL":
                        addTotalRow(row);
                        break;
                    case "SELLER_DISCOUNT":
                        addItemRow(row);
                        break;
                }
            }
        } else {
            // Non-quote orders show the separate total view and one row per item with the view
            // model's currency symbol, the menu name and the quantity.
            binding.totalView.setVisibility(View.VISIBLE);
            for (int i = 0; i < order.getItems().size(); i++) {
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.view_selling_item, null);
                TextView itemnametext = (TextView) layout.findViewById(R.id.txt_itemname);
                TextView currencysymbole = (TextView) layout.findViewById(R.id.currencysymbole);
                currencysymbole.setText(viewModel.currencySymbol.get());
                itemnametext.setText(order.getItems().get(i).getMenuInfo().getName());
                TextView txtqty = (TextView) layout.findViewById(R.id.qty);
                // Concatenating with "" turns the quantity into text for setText.
                txtqty.setText("" + order.getItems().get(i).getQuantity());
                binding.itemList.addView(layout);

            }

        }
    }

    /**
     * Same text and amount as an item row, but using the subtotal layout and never adding a minus
     * sign.
     */
    private void addSubTotalRow(LocalChargeBreakDownRow row) {
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.row_selling_sub_total, null);
        TextView qty = (TextView) layout.findViewById(R.id.qty);
        TextView amount = (TextView) layout.findViewById(R.id.txtamount);
        qty.setText(row.getDisplayText());
        amount.setText(row.getFormattedAmount());
        binding.itemList.addView(layout);
    }

    private void addDividerLine() {
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.view_charge_break_down_line, null);
        binding.itemList.addView(layout);
    }

    private void addItemRow(LocalChargeBreakDownRow row) {
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.row_selling_item, null);
        TextView qty = (TextView) layout.findViewById(R.id.qty);
        TextView amount = (TextView) layout.findViewById(R.id.txtamount);
        qty.setText(row.getDisplayText());
        // Negative rows get a "- " prefix, so a row formatted as "2.00" is shown as "- 2.00".
        if (row.isNegative()) {
            amount.setText("- " + row.getFormattedAmount());
        } else {
            amount.setText(row.getFormattedAmount());
        }
        binding.itemList.addView(layout);
    }

    /**
     * Uses the total layout and, like the subtotal row, ignores isNegative.
     */
    private void addTotalRow(LocalChargeBreakDownRow row) {
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.row_selling_total, null);
        TextView qty = (TextView) layout.findViewById(R.id.qty);
        TextView amount = (TextView) layout.findViewById(R.id.txtamount);
        qty.setText(row.getDisplayText());
        amount.setText(row.getFormattedAmount());
        binding.itemList.addView(layout);
    }

    public void showProgress() {
        // Indeterminate, with an empty title.
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the view model's pending subscription so it does not deliver results to a
        // destroyed activity.
        SubscriptionUtils.unsubscribe(viewModel.subscription);
        // Cleared only while it still points to this instance, so a newer instance that registered
        // itself afterwards stays registered.
        if (BriveNoApplication.fcmManager == this) {
            BriveNoApplication.fcmManager = null;
        }
    }

    /**
     * Shows the pilot dialog only when a pilot exists with both a name and an avatar URL; the
     * mobile number is shown even if null.
     */
    public void onClickDelivery(View view) {
        if (order.getDeliveryPilot() != null) {
            if (order.getDeliveryPilot().getName() != null && order.getDeliveryPilot().getAvatarUrl() != null) {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialogue_pinpilot);
                dialog.setCanceledOnTouchOutside(true);
                final ProgressBar pilotProgress = (ProgressBar) dialog.findViewById(R.id.pilotprograss);
                ImageView pilotImage = (ImageView) dialog.findViewById(R.id.pilotimage);
                // The progress bar is hidden once the avatar load finishes, whether it failed or not
                Glide.with(this).load(order.getDeliveryPilot().getAvatarUrl()).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pilotProgress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        pilotProgress.setVisibility(View.GONE);
                        return false;
                    }
                }).into(pilotImage);
                TextView pilotName = (TextView) dialog.findViewById(R.id.txtpilotname);
                pilotName.setText(order.getDeliveryPilot().getName());
                TextView pilotPN = (TextView) dialog.findViewById(R.id.txtpilotmob);
                pilotPN.setText(order.getDeliveryPilot().getMobile());
                dialog.show();
            }
        }
    }

    private void sendMessage() {
        MessageRequestDto messageRequestDto = new MessageRequestDto();
        // Concatenating with "" turns the Editable into a String.
        messageRequestDto.setMessage("" + binding.messageEditText.getText());
        // The "ORDER" context and this order's id attach the message to this order's conversation.
        messageRequestDto.setContext("ORDER");
        messageRequestDto.setContextId(order.getOrderId());
        viewModel.sendMessage(messageRequestDto);
    }

    /**
     * Rebuilds the whole chat from the message list on every call. Each sender's avatar is looked
     * up by sender id in the users map, so a sender missing from that map would throw.
     */
    public void displayMessages(Message message) {
        binding.msgView.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(getBaseContext().LAYOUT_INFLATER_SERVICE);
        for (Conversation conversation : message.getMessages()) {
            // Messages sent by the consumer use the "to" layout
            if (conversation.getSenderId().equals(order.getConsumer().getId())) {
                View to = inflater.inflate(R.layout.view_chat_to, null);
                TextView txt_mesg = (TextView) to.findViewById(R.id.txt_mesg);
                TextView txt_date = (TextView) to.findViewById(R.id.txt_date);
                ImageView user_pro_image = (ImageView) to.findViewById(R.id.user_pro_image);
                GlideProvider.withContext(this).load(message.getUsers().get(conversation.getSenderId()).getAvatarUrl()).apply(new RequestOptions().centerInside()).into(user_pro_image);
                txt_mesg.setText(conversation.getText());
                txt_date.setText(conversation.getFormattedPostedDate());
                binding.msgView.addView(to);

            } else {
                View from = inflater.inflate(R.layout.view_chat, null);
                TextView txt_mesg = (TextView) from.findViewById(R.id.txt_mesg);
                TextView txt_date = (TextView) from.findViewById(R.id.txt_date);
                ImageView user_pro_image = (ImageView) from.findViewById(R.id.user_pro_image);
                GlideProvider.withContext(this).load(message.getUsers().get(conversation.getSenderId()).getAvatarUrl()).apply(new RequestOptions().centerInside()).into(user_pro_image);
                txt_mesg.setText(conversation.getText());
                txt_date.setText(conversation.getFormattedPostedDate());
                binding.msgView.addView(from);
            }
        }
        // chatRequested is never reset here, so once it is set, every later refresh also scrolls.
        if (chatRequested) {
            scrollChatToBottom();
        }

    }

    /**
     * Renders the chat exactly like displayMessages but never scrolls. Instead it asks the message
     * field's parent to bring the field into view.
     */
    public void displayMessagesAndFocus(Message message) {
        binding.msgView.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(getBaseContext().LAYOUT_INFLATER_SERVICE);
        for (Conversation conversation : message.getMessages()) {
            if (conversation.getSenderId().equals(order.getConsumer().getId())) {
                View to = inflater.inflate(R.layout.view_chat_to, null);
                TextView txt_mesg = (TextView) to.findViewById(R.id.txt_mesg);
                TextView txt_date = (TextView) to.findViewById(R.id.txt_date);
                ImageView user_pro_image = (ImageView) to.findViewById(R.id.user_pro_image);
                GlideProvider.withContext(this).load(message.getUsers().get(conversation.getSenderId()).getAvatarUrl()).apply(new RequestOptions().centerInside()).into(user_pro_image);
                txt_mesg.setText(conversation.getText());
                txt_date.setText(conversation.getFormattedPostedDate());
                binding.msgView.addView(to);

            } else {
                View from = inflater.inflate(R.layout.view_chat, null);
                TextView txt_mesg = (TextView) from.findViewById(R.id.txt_mesg);
                TextView txt_date = (TextView) from.findViewById(R.id.txt_date);
                ImageView user_pro_image = (ImageView) from.findViewById(R.id.user_pro_image);
                GlideProvider.withContext(this).load(message.getUsers().get(conversation.getSenderId()).getAvatarUrl()).apply(new RequestOptions().centerInside()).into(user_pro_image);
                txt_mesg.setText(conversation.getText());
                txt_date.setText(conversation.getFormattedPostedDate());
                binding.msgView.addView(from);
            }
        }
        binding.messageEditText.getParent().requestChildFocus(binding.messageEditText, binding.messageEditText);
    }

    private void scrollChatToBottom() {
        // Posted so it runs after the new message views are laid out, when the first child's
        // bottom reflects their height.
        binding.scrollView.post(() -> {
            binding.scrollView.scrollTo(0, binding.scrollView.getChildAt(0).getBottom());
            binding.btnSend.getParent().requestChildFocus(binding.btnSend, binding.btnSend);
        });
    }

    @Override
    public void refreshUnreadCount() {
        // Set before reloading so the refreshed chat scrolls to the newest message.
        chatRequested = true;
        viewModel.loadMessages();
        // Lowers the global unread count by exactly one per callback, however many messages the
        // reload returns.
        BriveNoApplication.unreadMessageCount--;
    }

    public void closeWithResult() {
        // Cleared before finishing so incoming messages stop reaching this activity; onBackPressed
        // below does the same.
        BriveNoApplication.fcmManager = null;
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        BriveNoApplication.fcmManager = null;
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied first, and the resulting context is then wrapped by
        // Calligraphy.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    /**
     * Quote rejection dialog: one radio button per reason from the bootstrap, plus a free-text
     * field that is required only for "Something else". btnedit dismisses without submitting.
     */
    public void showRejectDialog() {
        final Dialog dialog = new Dialog(BuyingDetailsActivity.this);
        // Transparent window background, so only the dialog layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_quote_reject);
        dialog.setCanceledOnTouchOutside(false);
        AutoCompleteTextView editReason = (AutoCompleteTextView) dialog.findViewById(R.id.txtadults);
        dialog.findViewById(R.id.btnedit).setOnClickListener(v -> {
            dialog.dismiss();
        });
        RadioGroup radiogroup = (RadioGroup) dialog.findViewById(R.id.reasonviews);
        ArrayList<String> reject_reason = BriveNoApplication.fromContext(this).getBootstrap().getQuoteCancelReasons();
        // Hidden until "Something else" is picked.
        editReason.setVisibility(View.GONE);
        if (reject_reason != null) {
            int i = 0;
            for (final String r : reject_reason) {
                RadioButton texViee = new RadioButton(BuyingDetailsActivity.this);
                texViee.setText(r);
                // Buttons get ids 0, 1, 2… in list order. With three reasons,
                // getCheckedRadioButtonId returns 0–2, or -1 when nothing is checked.
                texViee.setId(i);
                radiogroup.addView(texViee);
                i++;
                // The free-text field is only shown for the "Something else" reason
                texViee.setOnClickListener(view -> {
                    if (r.equals("Something else")) {
                        editReason.setVisibility(View.VISIBLE);
                    } else {
                        // Choosing another reason clears any typed text as well as hiding the
                        // field.
                        editReason.setText("");
                        editReason.setVisibility(View.GONE);
                    }
                });

            }
        }
        dialog.findViewById(R.id.btndone).setOnClickListener(v -> {
            int radiobuttonid = radiogroup.getCheckedRadioButtonId();
            // -1 is RadioGroup's value for no selection. With a null reason list the group is
            // empty, so every tap on done shows this toast.
            if (radiobuttonid == -1) {
                Toast.makeText(BuyingDetailsActivity.this, getResources().getString(R.string.please_select_the_reject_reason), Toast.LENGTH_LONG).show();
            } else {
                RadioButton radioButton = (RadioButton) radiogroup.findViewById(radiobuttonid);
                String selectedreason = radioButton.getText().toString();
                // Matched by exact text, so the submitted reason is the typed text for "Something
                // else" and the button label for every other reason.
                if (selectedreason.equals("Something else")) {
                    if (!editReason.getText().toString().isEmpty()) {
                        viewModel.submitQuote(dialog, editReason.getText().toString());
                    } else {
                        Toast.makeText(BuyingDetailsActivity.this, getResources().getString(R.string.please_enter_the_reject_reason), Toast.LENGTH_LONG).show();
                    }
                } else {
                    viewModel.submitQuote(dialog, selectedreason);
                }
            }
        });
        dialog.show();
    }
}
