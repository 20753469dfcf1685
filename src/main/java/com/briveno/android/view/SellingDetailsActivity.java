/*
 * Shows the detail screen for one selling order and lets the seller chat about it and accept or
 * reject a quote. onCreate reads the serialized order from the intent extras and labels the
 * delivery type using the application's bootstrap facets. It then builds the charge breakdown rows
 * and decides which chat and quote controls are visible. Sending, loading and quote submission go
 * through SellingDetailsViewModel, which is given this activity; the public methods showMessages,
 * refreshMessages, showProgressDialog, hideProgressDialog and closeScreen are the callbacks left
 * for it. The screen registers itself in the static BriveNoApplication.fcmManager slot so pushed
 * messages can refresh the chat, and every exit path clears that slot again.
 */
package com.briveno.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.briveno.android.R;
import com.briveno.android.databinding.ActivitySellingDetailsBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.fcm.UnreadCountListener;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.viewmodel.SellingDetailsViewModel;
import com.briveno.android.model.Conversation;
import com.briveno.android.model.Facets;
import com.briveno.android.model.LocalChargeBreakDownRow;
import com.briveno.android.model.Message;
import com.briveno.android.model.MessageRequestDto;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.util.LocaleUtils;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SellingDetailsActivity extends AppCompatActivity implements UnreadCountListener {
    /**
     * Set when the launch intent carries a "chat" extra or after a pushed message arrives;
     * showMessages scrolls to the newest message only while this is true.
     */
    public boolean chatOpened = false;
    /**
     * Each showProgressDialog call replaces this reference, and hideProgressDialog dismisses only
     * the dialog it currently points to.
     */
    public ProgressDialog progressDialog;
    public ActivitySellingDetailsBinding binding;
    /**
     * Taken from the "order" extra; every method dereferences it without a null check, so the
     * activity must be started with that extra.
     */
    private OrderDetailVM orderDetail;
    private SellingDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderDetail = (OrderDetailVM) extras.getSerializable("order");
            // Only the presence of the "chat" extra matters; its value is never read.
            if (extras.getString("chat") != null) {
                chatOpened = true;
            }
        }

        // The binding must exist before the view model is created and bound, because later steps
        // in onCreate write straight into its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selling_details);
        viewModel = new SellingDetailsViewModel(this, orderDetail);
        binding.setViewModel(viewModel);
        // Registers this screen so incoming message notifications reach refreshUnreadCount;
        // closeScreen, onBackPressed and onDestroy reset it to null.
        BriveNoApplication.fcmManager = this;
        // The order number is appended directly to the string resource, with no separator added
        // here.
        binding.titleText.setText(getResources().getString(R.string.order_details) + orderDetail.getOrderNumber());

        // Collection orders and any rejected order show the display text of the optional-delivery
        // facet whose code is COLLECTION. If no facet matches, typesText keeps its layout text; if
        // several match, the last one wins.
        if (orderDetail.getDeliveryType().equals("COLLECTION") || orderDetail.getStatus().equals("REJECTED")) {
            for (Facets facets : BriveNoApplication.fromContext(this).getBootstrap().getRegionalMenuFacets().getOptionalDeliveryTypes().getFacets()) {
                if (facets.getCode().equals("COLLECTION")) {
                    binding.typesText.setText(facets.getDisplay());
                }
            }
        } else if (orderDetail.getDeliveryType().equals("POSTAL_DELIVERY")) {
            // Postal orders show the first postal facet whatever its code, and an empty facet list
            // makes get(0) throw IndexOutOfBoundsException.
            binding.typesText.setText(BriveNoApplication.fromContext(this).getBootstrap()
                    .getRegionalMenuFacets().getPostalDeliveryTypes().getFacets().get(0).getDisplay());

        } else {
            binding.typesText.setText(getResources().getString(R.string.delivery));
        }

        binding.sendButton.setOnClickListener(v -> {
            // Only an empty field is refused; a message of spaces alone is still sent.
            if (binding.messageEdit.getText().toString().equals("")) {
                Toast.makeText(SellingDetailsActivity.this, getResources().getString(R.string.please_enter_a_message), Toast.LENGTH_SHORT).show();
            } else {
                sendMessage();
            }
        });

        renderChargeBreakdown();

        // The chat panel is hidden for finished, rejected or cancelled orders, and also whenever
        // the order disables chat. In every other state it keeps the visibility set by the layout.
        if (orderDetail.getStatus().equals("COMPLETED")
                || orderDetail.getStatus().equals("REJECTED")
                || orderDetail.getStatus().equals("CANCELLED")
                || orderDetail.getDisableChat()
                || orderDetail.getStatus().equals("CANCELLED_WITH_CHEF_PAYOUT")) {
            binding.chatView.setVisibility(View.GONE);
        }

        // These two labels are fixed English strings rather than resources, so they are not
        // localized.
        if (orderDetail.isQuote()) {
            binding.queuedText.setText("Quote");
        } else {
            binding.queuedText.setText("Queued");
        }

        binding.acceptButton.setOnClickListener(v -> showQuoteAgreeDialog());

        binding.rejectButton.setOnClickListener(v -> showQuoteRejectDialog());
        // The accept/reject buttons appear only for a quote that is still PENDING or an order
        // whose status is QUOTE. Otherwise they keep the visibility the layout gives them.
        if ((orderDetail.isQuote() && orderDetail.getStatus().equals("PENDING")) || orderDetail.getStatus().equals("QUOTE"))
            binding.viewButtonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Indeterminate dialog with an empty title; it is not cancelable because the four-argument
     * show overload is used.
     */
    public void showProgressDialog() {
        progressDialog = ProgressDialog.show(SellingDetailsActivity.this, "", getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The container is cleared first, so calling this again rebuilds the rows instead of appending
     * duplicates. Rows whose title matches no case are skipped. A null title makes the String
     * switch throw NullPointerException.
     */
    public void renderChargeBreakdown() {
        binding.rowItemsLayout.removeAllViews();
        for (LocalChargeBreakDownRow localChargeBreakDownRow : orderDetail.getLocalChargeBreakDownRows()) {
            switch (localChargeBreakDownRow.getTitle()) {
                case "MENU_NAME":
                    addChargeRow(localChargeBreakDownRow);
                    break;
                case "DRAW LINE":
                    addDividerRow();
                    break;
                case "SUBTOTAL":
                    addSubtotalRow(localChargeBreakDownRow);
                    break;
                case "DELIVERY":
                    addChargeRow(localChargeBreakDownRow);
                    break;
                case "SELLER_DISCOUNT":
                    addChargeRow(localChargeBreakDownRow);
                    break;
                case "COMMISSION":
                    addChargeRow(localChargeBreakDownRow);
                    break;
                case "TOTAL":
                    addTotalRow(localChargeBreakDownRow);
                    break;
            }
        }
    }

    private void addDividerRow() {
        // Inflating with a null parent drops the root layout parameters from the XML, so addView
        // gives the row the container's default parameters.
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.view_charge_break_down_line, null);
        binding.rowItemsLayout.addView(view);
    }

    private void addChargeRow(LocalChargeBreakDownRow localChargeBreakDownRow) {
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.row_selling_item, null);
        TextView qtyText = view.findViewById(R.id.qty);
        TextView amountText = view.findViewById(R.id.txtamount);

        qtyText.setText(localChargeBreakDownRow.getDisplayText());
        // Negative rows get a "- " prefix in front of the already formatted amount, so "2.00"
        // becomes "- 2.00". Subtotal and total rows never get this prefix.
        if (localChargeBreakDownRow.isNegative()) {
            amountText.setText("- " + localChargeBreakDownRow.getFormattedAmount());
        } else {
            amountText.setText(localChargeBreakDownRow.getFormattedAmount());
        }

        binding.rowItemsLayout.addView(view);
    }

    private void addSubtotalRow(LocalChargeBreakDownRow localChargeBreakDownRow) {
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.row_selling_sub_total, null);
        TextView qtyText = view.findViewById(R.id.qty);
        TextView amountText = view.findViewById(R.id.txtamount);

        qtyText.setText(localChargeBreakDownRow.getDisplayText());
        amountText.setText(localChargeBreakDownRow.getFormattedAmount());

        binding.rowItemsLayout.addView(view);
    }

    private void addTotalRow(LocalChargeBreakDownRow localChargeBreakDownRow) {
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.row_selling_total, null);
        TextView qtyText = view.findViewById(R.id.qty);
        TextView amountText = view.findViewById(R.id.txtamount);

        qtyText.setText(localChargeBreakDownRow.getDisplayText());
        amountText.setText(localChargeBreakDownRow.getFormattedAmount());

        binding.rowItemsLayout.addView(view);
    }

    /**
     * The pilot dialog opens only when the pilot, its name and its avatar URL are all present;
     * otherwise the click does nothing. The mobile number is not checked and may be shown empty.
     */
    public void onClickDelivery(View view) {

        if (orderDetail.getDeliveryPilot() != null
                && orderDetail.getDeliveryPilot().getName() != null && orderDetail.getDeliveryPilot().getAvatarUrl() != null) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogue_pinpilot);
            dialog.setCanceledOnTouchOutside(true);

            final ProgressBar pilotProgress = (ProgressBar) dialog.findViewById(R.id.pilotprograss);
            final ImageView pilotImage = (ImageView) dialog.findViewById(R.id.pilotimage);

            TextView pilotname = (TextView) dialog.findViewById(R.id.txtpilotname);
            pilotname.setText(orderDetail.getDeliveryPilot().getName());

            TextView pilotmob = (TextView) dialog.findViewById(R.id.txtpilotmob);
            pilotmob.setText(orderDetail.getDeliveryPilot().getMobile());


            // The avatar loads after the dialog is already shown. Both listener callbacks only
            // hide the spinner and return false, so Glide still puts the image, or its failure
            // handling, into the view itself.
            Glide.with(SellingDetailsActivity.this)
                    .load(orderDetail.getDeliveryPilot().getAvatarUrl())
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException arg0,
                                                    Object arg1, Target<Drawable> arg2, boolean arg3) {
                            pilotProgress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable arg0,
                                                       Object arg1, Target<Drawable> arg2, DataSource arg3,
                                                       boolean arg4) {
                            pilotProgress.setVisibility(View.GONE);
                            return false;
                        }

                    })
                    .into(pilotImage);
            dialog.show();
        }
    }

    private void sendMessage() {
        MessageRequestDto messageRequestDto = new MessageRequestDto();
        // Concatenating with "" turns the field's Editable into a plain String.
        messageRequestDto.setMessage("" + binding.messageEdit.getText());
        // The ORDER context together with the order id ties the message to this order's thread.
        messageRequestDto.setContext("ORDER");
        messageRequestDto.setContextId(orderDetail.getOrderId());
        viewModel.sendMessage(messageRequestDto);
    }

    /**
     * Rebuilds the whole conversation from scratch. Messages whose sender is the order's producer
     * use view_chat_to and every other sender uses view_chat. Each avatar is looked up in the
     * users map by sender id, so a sender missing from that map causes a NullPointerException.
     */
    public void showMessages(Message message) {
        binding.messageContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        for (Conversation conversation : message.getMessages()) {
            // A null sender id throws here, because equals is called on it.
            if (conversation.getSenderId().equals(orderDetail.getProducer().getId())) {
                View chatView1 = inflater.inflate(R.layout.view_chat_to, null);
                TextView messageText = chatView1.findViewById(R.id.txt_mesg);
                TextView messageDate = chatView1.findViewById(R.id.txt_date);
                ImageView userImage = chatView1.findViewById(R.id.user_pro_image);
                GlideProvider.withFragment(SellingDetailsActivity.this)
                        .load(message.getUsers().get(conversation.getSenderId()).getAvatarUrl())
                        .apply(new RequestOptions().centerInside())
                        .into(userImage);
                messageText.setText(conversation.getText());
                messageDate.setText(conversation.getFormattedPostedDate());
                binding.messageContainer.addView(chatView1);
            } else {
                View chatView1 = inflater.inflate(R.layout.view_chat, null);
                TextView messageText = chatView1.findViewById(R.id.txt_mesg);
                TextView messageDate = chatView1.findViewById(R.id.txt_date);
                ImageView userImage = chatView1.findViewById(R.id.user_pro_image);
                GlideProvider.withFragment(SellingDetailsActivity.this)
                        .load(message.getUsers().get(conversation.getSenderId()).getAvatarUrl())
                        .apply(new RequestOptions().centerInside())
                        .into(userImage);
                messageText.setText(conversation.getText());
                messageDate.setText(conversation.getFormattedPostedDate());
                binding.messageContainer.addView(chatView1);

            }
        }

        // The jump to the newest message happens only when the screen was opened for chat or a
        // pushed message has arrived.
        if (chatOpened) {
            scrollChatToBottom();
        }
    }

    /**
     * Builds the same rows as showMessages, but instead of scrolling it ends by focusing the
     * message field so the input stays in view.
     */
    public void refreshMessages(Message message) {
        binding.messageContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        for (Conversation conversation : message.getMessages()) {
            if (conversation.getSenderId().equals(orderDetail.getProducer().getId())) {
                View chatView1 = inflater.inflate(R.layout.view_chat_to, null);
                TextView messageText = chatView1.findViewById(R.id.txt_mesg);
                TextView messageDate = chatView1.findViewById(R.id.txt_date);
                ImageView userImage = chatView1.findViewById(R.id.user_pro_image);
                GlideProvider.withFragment(SellingDetailsActivity.this)
                        .load(message.getUsers().get(conversation.getSenderId()).getAvatarUrl())
                        .apply(new RequestOptions().centerInside())
                        .into(userImage);
                messageText.setText(conversation.getText());
                messageDate.setText(conversation.getFormattedPostedDate());
                binding.messageContainer.addView(chatView1);
            } else {
                View chatView1 = inflater.inflate(R.layout.view_chat, null);
                TextView messageText = chatView1.findViewById(R.id.txt_mesg);
                TextView messageDate = chatView1.findViewById(R.id.txt_date);
                ImageView userImage = chatView1.findViewById(R.id.user_pro_image);
                GlideProvider.withFragment(SellingDetailsActivity.this)
                        .load(message.getUsers().get(conversation.getSenderId()).getAvatarUrl())
                        .apply(new RequestOptions().centerInside())
                        .into(userImage);
                messageText.setText(conversation.getText());
                messageDate.setText(conversation.getFormattedPostedDate());
                binding.messageContainer.addView(chatView1);

            }
        }

        // Calling requestChildFocus on the field's parent asks the enclosing scroll container to
        // bring the input field into view.
        binding.messageEdit.getParent().requestChildFocus(binding.messageEdit, binding.messageEdit);
    }

    private void scrollChatToBottom() {
        // Posted so the scroll runs after the new rows are laid out and the content height reflects them.
        binding.scrollView.post(() -> {
            // The scroll view's single child is its content, so scrolling to that child's bottom
            // edge shows the last message.
            binding.scrollView.scrollTo(0, binding.scrollView.getChildAt(0).getBottom());
            // Focusing the send button's row keeps the input area on screen after the jump.
            binding.sendButton.getParent().requestChildFocus(binding.sendButton, binding.sendButton);

        });
    }

    /**
     * Called through UnreadCountListener while this activity is registered as fcmManager. Setting
     * chatOpened first makes the reloaded list scroll to the bottom. Each call lowers the global
     * unread count by exactly one.
     */
    @Override
    public void refreshUnreadCount() {
        chatOpened = true;
        viewModel.loadMessages();
        BriveNoApplication.unreadMessageCount--;
    }

    /**
     * This does the same as onBackPressed: it unregisters the screen, reports RESULT_OK with an
     * empty intent and finishes.
     */
    public void closeScreen() {
        BriveNoApplication.fcmManager = null;
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key always finishes with RESULT_OK
        // instead of using the default handling.
        BriveNoApplication.fcmManager = null;
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slot is cleared only while it still points to this instance, so destroying an older
        // screen cannot unregister a newer one that took the slot.
        if (BriveNoApplication.fcmManager == this) {
            BriveNoApplication.fcmManager = null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied first, and Calligraphy then wraps the localized context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    /**
     * Builds a modal dialog in which the seller enters the agreed amount. btnedit closes it
     * without submitting. btndone passes the dialog and the parsed amount to submitQuote and
     * leaves the dialog open here.
     */
    public void showQuoteAgreeDialog() {
        final Dialog dialog = new Dialog(SellingDetailsActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView, because Android refuses window
        // features once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_quote_agree);
        dialog.setCanceledOnTouchOutside(false);

        AutoCompleteTextView adultText = dialog.findViewById(R.id.txtadults);

        dialog.findViewById(R.id.btnedit).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btndone).setOnClickListener(v -> {
            // For example "150.5" is submitted as 150.5. A leading minus sign also parses, so "-5"
            // reaches submitQuote.
            if (!adultText.getText().toString().isEmpty()) {
                // Text that does not parse as a Double, e.g. "." or "12,5", is treated like an
                // empty field.
                double amount;
                try {
                    amount = Double.parseDouble(adultText.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(SellingDetailsActivity.this, getResources().getString(R.string.please_enter_the_agreed_amount), Toast.LENGTH_LONG).show();
                    return;
                }
                viewModel.submitQuote(dialog, amount);
            } else {
                Toast.makeText(SellingDetailsActivity.this, getResources().getString(R.string.please_enter_the_agreed_amount), Toast.LENGTH_LONG).show();
            }
        });

        dialog.show();
    }

    /**
     * Builds a modal dialog listing the reject reasons from the bootstrap as radio buttons.
     * Choosing "Something else" reveals a free-text field, and btndone submits either the chosen
     * label or that free text through submitNotes.
     */
    public void showQuoteRejectDialog() {
        final Dialog dialog = new Dialog(SellingDetailsActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_quote_reject);
        dialog.setCanceledOnTouchOutside(false);

        AutoCompleteTextView otherEdit = dialog.findViewById(R.id.txtadults);

        dialog.findViewById(R.id.btnedit).setOnClickListener(v -> dialog.dismiss());

        final RadioGroup radioGroup = dialog.findViewById(R.id.reasonviews);
        ArrayList<String> radioButtons = BriveNoApplication.fromContext(SellingDetailsActivity.this).getBootstrap().getQuoteRejectReasons();
        // The button ids are assigned as list indexes starting at 0, which never collides with -1,
        // the value RadioGroup reports when nothing is checked.
        int radioId = 0;

        // The free-text field stays hidden until the "Something else" reason is chosen.
        otherEdit.setVisibility(View.GONE);

        // If the reasons list is null the group stays empty, so btndone can only ever show the
        // select-a-reason toast.
        if (radioButtons != null) {
            for (final String reason : radioButtons) {
                RadioButton newRadioButton = new RadioButton(SellingDetailsActivity.this);
                newRadioButton.setText(reason);
                newRadioButton.setId(radioId);
                radioGroup.addView(newRadioButton);
                radioId++;

                newRadioButton.setOnClickListener(v -> {
                    if (reason.equals("Something else")) {
                        otherEdit.setVisibility(View.VISIBLE);
                    } else {
                        // Choosing any other reason clears text typed for "Something else" before
                        // hiding the field.
                        otherEdit.setText("");
                        otherEdit.setVisibility(View.GONE);
                    }
                });
            }
        }

        dialog.findViewById(R.id.btndone).setOnClickListener(v -> {
            int selectedId = radioGroup.getCheckedRadioButtonId();
            if (selectedId == -1) {
                Toast.makeText(SellingDetailsActivity.this, getResources().getString(R.string.please_select_the_reject_reason), Toast.LENGTH_LONG).show();
            } else {
                // The lookup relies on the index ids assigned above to find the checked button.
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                String selectedReason = radioButton.getText().toString();
                // The choice is matched by its label text. For "Something else" the typed text is
                // sent instead of the label, and an empty field only shows a toast.
                if (selectedReason.equals("Something else")) {
                    if (!otherEdit.getText().toString().isEmpty()) {
                        viewModel.submitNotes(dialog, otherEdit.getText().toString());
                    } else {
                        Toast.makeText(SellingDetailsActivity.this, getResources().getString(R.string.please_enter_the_reject_reason), Toast.LENGTH_LONG).show();
                    }
                } else {
                    viewModel.submitNotes(dialog, selectedReason);
                }
            }
        });

        dialog.show();
    }
}
