/*
 * Collects a quote request for a producer: date, time, headcount, notes and a delivery option,
 * plus a delivery address when one is needed. onCreate reads the TinyProducer extra, labels the
 * form, shows the producer's delivery options and picks a default, then loads the user's addresses
 * for that option. The choice of address lives in the shared address and phoneNumber fields, which
 * showAddresses and the row radio buttons keep up to date. Submit runs validateInputs, then
 * showQuotePreview, which also fills quoteFor. The preview's done button calls submitQuote, which
 * builds the request from those fields and shows a confirmation on HTTP 201. All network calls are
 * held in one CompositeSubscription that onDestroy releases.
 */
package com.briveno.android.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.api.AddressApi;
import com.briveno.android.api.QuotationApi;
import com.briveno.android.addresslocation.AddNewAddressActivity;
import com.briveno.android.databinding.ActivityMenuBuilderBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Address;
import com.briveno.android.model.Facets;
import com.briveno.android.model.QuoteRequestDTO;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.ui.CompatMinuteStepTimePickerDialog;
import com.briveno.android.ui.MinuteStepTimePickerDialog;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MenuBuilderActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private TinyProducer producer;
    private ActivityMenuBuilderBinding binding;
    /**
     * One of "COLLECTION", "DELIVERY" or "SELF_DELIVERY" once a radio is checked; it is sent to
     * both the address and quote calls.
     */
    private String deliveryType = "";
    /**
     * Request code for AddNewAddressActivity; onActivityResult reloads addresses only for this
     * code with RESULT_OK.
     */
    private int addressRequestCode = 6001;
    /**
     * Phone number of the selected address, passed on to AddNewAddressActivity.
     */
    private String phoneNumber = "";
    /**
     * The selected address, set by showAddresses for the default row or by a row click, and
     * cleared on each reload; buildQuoteRequest and the preview use it for non-collection orders.
     */
    private Address address;
    /**
     * Built by showQuotePreview from the headcount inputs and sent by buildQuoteRequest, so it is
     * only filled after a preview.
     */
    private String quoteFor = "";
    /**
     * Last loaded address list; validateInputs requires it to be non-empty for non-collection
     * orders.
     */
    public ArrayList<Address> addresses = new ArrayList<>();

    /**
     * Writes the picked time into timeInput as zero-padded "HH:mm" text, the form parseDateTime
     * later expects.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        @SuppressLint("WrongConstant")
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(11, hourOfDay);
            calendar.set(12, minute);
            String displayTime = "";
            // Pads single-digit hours, e.g. 9 becomes "09:" and 14 becomes "14:".
            if (calendar.get(11) < 10) {
                displayTime = displayTime + "0" + calendar.get(11) + ":";
            } else {
                displayTime = displayTime + calendar.get(11) + ":";
            }

            // Both branches give two digits; minute 5 becomes "05", minute 30 stays "30", so 9:05
            // shows as "09:05".
            if (minute < 10) {
                displayTime = displayTime + "0" + minute;
            } else {
                displayTime = displayTime + String.format("%02d", minute);
            }

            MenuBuilderActivity.this.binding.timeInput.setText(displayTime);
        }
    };

    /**
     * The picker's month is zero-based, so 1 is added; only the day is zero-padded, e.g. month
     * index 2 and day 7 give "year-3-07".
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = (view, y, m, d) -> {
        if(d < 10){
            setDateText(y, m + 1, "0"+d);
        } else{

            setDateText(y, m + 1, d + "");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Without this extra producer stays null, and the producer reads below would fail.
            this.producer = (TinyProducer) bundle.getSerializable("tinyProducer");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_builder);

        binding.titleText.setText(producer.getQuotationMetaVM().getMenuBuilderTitle());
        binding.whenLabel.setText(producer.getQuotationMetaVM().getWhenLabel());
        binding.forLabel.setText(producer.getQuotationMetaVM().getForLabel());
        binding.howLabel.setText(producer.getQuotationMetaVM().getHowLabel());
        binding.whereLabel.setText(producer.getQuotationMetaVM().getWhereLabel());
        binding.noteTitle.setText(producer.getQuotationMetaVM().getNotesLabel());

        subscriptions = new rx.subscriptions.CompositeSubscription();
        // The ids passed to showDialog pick the dialog in onCreateDialog: 999 is the date picker,
        // any other id the time picker.
        binding.timeInput.setOnClickListener(view -> showDialog(0));
        binding.dateInput.setOnClickListener(view -> showDialog(999));
        binding.submitButton.setOnClickListener(view -> {
            // The preview only opens once every required input passes.
            if(validateInputs()) showQuotePreview();
        });
        binding.briefSpecInput.setHint(producer.getQuotationMetaVM().getNotesDefaultText());

        // Opens the address form centred on the producer's location; its result returns through
        // onActivityResult with addressRequestCode.
        binding.addNewButton.setOnClickListener(view -> {
            Bundle bundleAddress = new Bundle();
            bundleAddress.putDouble("lat", producer.getLocation().getLat());
            bundleAddress.putDouble("lon", producer.getLocation().getLon());
            bundleAddress.putString("phone", phoneNumber);
            bundleAddress.putString("page", "ORDER");
            bundleAddress.putString("deliveryType", deliveryType);
            Intent intent = new Intent(this, AddNewAddressActivity.class);
            intent.putExtras(bundleAddress);
            startActivityForResult(intent, addressRequestCode);
        });

        // Collection shows the producer's address; the two delivery options show the user's
        // address list and the add button.
        binding.optionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.collectionRadio.getId() == checkedId) {
                deliveryType = "COLLECTION";
                hideDeliveryAddressFields();
            } else if (binding.deliveryRadio.getId() == checkedId) {
                deliveryType = "DELIVERY";
                showDeliveryAddressFields();
            } else if (binding.selfDeliveryRadio.getId() == checkedId) {
                deliveryType = "SELF_DELIVERY";
                showDeliveryAddressFields();
            }
        });

        binding.backImage.setOnClickListener(view -> finish());
        // Runs before loadAddresses so deliveryType holds the default option when the address
        // request is sent.
        setupDeliveryOptions();
        loadAddresses();
        // Filled for the collection case, which shows where the producer is.
        binding.chefAddress.setText(formatShortAddress(producer.getAddress()));
    }

    private void setDateText(int year, int month, String day) {
        // Produces "year-month-day", e.g. "year-3-07", which buildQuoteRequest joins with the time
        // before parsing.
        binding.dateInput.setText (year + "-" + month + "-" + day);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Calendar calendar = Calendar.getInstance();
        Dialog dialog;
        // The date picker opens on today.
        if (id == 999) {
            DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(MenuBuilderActivity.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Setting the minimum to one second before now blocks past days while today can still
            // be picked.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            dialog = datePickerDialog;
        } else {
            boolean is24hrFormat = true;
            // Only devices reporting release "7.0" get CompatMinuteStepTimePickerDialog; all
            // others get MinuteStepTimePickerDialog. Both open at the current hour and minute in
            // 24-hour mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.RELEASE.equals("7.0")) {
                dialog = new CompatMinuteStepTimePickerDialog(MenuBuilderActivity.this, 3, this.timeSetListener, Calendar.getInstance().getTime().getHours(), Calendar.getInstance().getTime().getMinutes(), is24hrFormat);
            } else {

                dialog = new MinuteStepTimePickerDialog(MenuBuilderActivity.this, this.timeSetListener, Calendar.getInstance().getTime().getHours(), Calendar.getInstance().getTime().getMinutes(), is24hrFormat);
            }
        }

        return dialog;
    }

    /**
     * Fetches the user's addresses near the producer's location for the current deliveryType; the
     * work runs on the application's scheduler and results are handled on the main thread.
     */
    public void loadAddresses() {
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        AddressApi addressService = ApiClient.createRxService(this, AddressApi.class);

        subscriptions.add(addressService.getLocalAddresses(producer.getLocation().getLat().doubleValue(), producer.getLocation().getLon().doubleValue(), deliveryType)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(addresses -> {
                    // A reload clears the selected address, and showAddresses picks the default
                    // again. A null or empty result clears the rows and keeps an empty list.
                    this.address = null;
                    if (addresses != null && addresses.size() > 0) {
                        this.addresses = addresses;
                        showAddresses(addresses);
                    } else {
                        this.addresses = new ArrayList<>();

                        ((LinearLayout) this.findViewById(R.id.addressview)).removeAllViews();
                    }
                    // Closes the dialog that showProgress opened, which onActivityResult and
                    // deleteAddress do before calling this.
                    hideProgress();
                }, error -> {
                    hideProgress();
                    if (error instanceof IOException) {
                        // Only I/O failures show the retry dialog, whose options close the app's
                        // task stack or retry this load; other errors just close the progress
                        // dialog.
                        DialogUtils.showNetworkError(this, this::finishAffinity, this::loadAddresses).show();
                    }
                }));
    }

    public void showProgress() {
        // Replaces the reference without closing an earlier dialog, so hideProgress only dismisses
        // the most recent one.
        this.progressDialog = ProgressDialog.show(this, "", this.getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds one row per address; rows sit in list order, so child index j of the container
     * matches list index j.
     */
    public void showAddresses(ArrayList<Address> addressesl) {
        LinearLayout addressview = (LinearLayout) this.findViewById(R.id.addressview);
        addressview.removeAllViews();

        for (int i = 0; i < addressesl.size(); ++i) {
            LinearLayout linearLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.view_address, null);
            TextView txtaddress = (TextView) linearLayout.findViewById(R.id.txtaddress);
            TextView delete = (TextView) linearLayout.findViewById(R.id.delete);
            txtaddress.setText(this.formatAddress((Address) addressesl.get(i)));
            if ((addressesl.get(i)).getAddressTag() != null) {
                ((TextView) linearLayout.findViewById(R.id.tittle)).setText((addressesl.get(i)).getAddressTag());
            } else {
                ((TextView) linearLayout.findViewById(R.id.tittle)).setText(this.getResources().getString(R.string.other));
            }

            // Row views get index-based ids (radio: i, text: i + 100, delete: i + 200) so they can be found again on selection
            RadioButton rbaddress_selection = (RadioButton) linearLayout.findViewById(R.id.rbaddress_selection);
            // These ids repeat in every row, so lookups must go through the row view, as the click
            // listener does with getChildAt(j).
            rbaddress_selection.setId(i);
            txtaddress.setId(i + 100);
            delete.setId(i + 200);
            // Each row flagged as default is checked and becomes the selection; if several are
            // flagged, the last one wins.
            if ((addressesl.get(i)).getDefaultAddress()) {
                rbaddress_selection.setChecked(true);
                txtaddress.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                address = addressesl.get(i);
                phoneNumber = addressesl.get(i).getPhoneNumber();
            } else {
                rbaddress_selection.setChecked(false);
                txtaddress.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            }

            addressview.addView(linearLayout);
            // Selecting a row makes it the chosen address, unchecks the other rows, and shows
            // address text and the delete option only for the chosen row.
            rbaddress_selection.setOnClickListener(clickedView -> {
                LinearLayout mainParent = (LinearLayout) MenuBuilderActivity.this.findViewById(R.id.addressview);
                // The radio's id equals its list index, so it can index the list directly.
                address = addressesl.get(rbaddress_selection.getId());
                phoneNumber = addressesl.get(rbaddress_selection.getId()).getPhoneNumber();
                for (int j = 0; j < addressesl.size(); ++j) {
                    if (j != clickedView.getId()) {
                        View parentView = mainParent.getChildAt(j);
                        RadioButton childradiobutton = (RadioButton) parentView.findViewById(j);
                        childradiobutton.setChecked(false);
                        TextView otherTxtaddress = (TextView) parentView.findViewById(j + 100);
                        otherTxtaddress.setVisibility(View.GONE);
                        TextView otherDelete = (TextView) parentView.findViewById(j + 200);
                        otherDelete.setVisibility(View.GONE);
                    } else {
                        View parentView = mainParent.getChildAt(j);
                        TextView activeTxtaddress = (TextView) parentView.findViewById(j + 100);
                        activeTxtaddress.setVisibility(View.VISIBLE);
                        TextView activeDelete = (TextView) parentView.findViewById(j + 200);
                        activeDelete.setVisibility(View.VISIBLE);
                    }
                }

            });
            delete.setOnClickListener(deleteView -> {
                // The confirmed action deletes the address held in the address field, which is the
                // currently selected one, not necessarily the row tapped.
                DialogUtils.showYesNo(this, null, this.getResources().getString(R.string.are_you_sure_you_want_to_delete), this.getResources().getString(R.string.no), this.getResources().getString(R.string.single_yes), null, () -> deleteAddress(this.address.getId())).show();

            });
        }

    }

    public String formatAddress(Address address) {
        StringBuilder addressBuilder = new StringBuilder();
        if (address != null) {
            if (address.getFullName() != null) {
                addressBuilder.append(address.getFullName()).append("\n");
            }

            if (address.getLine1() != null && !address.getLine1().equals("") && !address.getLine1().equals("null")) {
                addressBuilder.append(address.getLine1()).append("\n");
            }

            if (address.getLine2() != null && !address.getLine2().equals("") && !address.getLine2().equals("null")) {
                addressBuilder.append(address.getLine2()).append("\n");
            }

            if (address.getState() != null && !address.getState().equals("") && !address.getState().equals("null")) {
                addressBuilder.append(address.getState()).append("\n");
            }

            if (address.getPostCode() != null && !address.getPostCode().equals("") && !address.getPostCode().equals("null")) {
                addressBuilder.append(address.getPostCode()).append("\n");
            }

            if (address.getCountry() != null && !address.getCountry().equals("") && !address.getCountry().equals("null")) {
                addressBuilder.append(address.getCountry()).append("\n");
            }

            if (address.getPhoneNumber() != null && !address.getPhoneNumber().equals("") && !address.getPhoneNumber().equals("null")) {
                // The phone number is last and has no trailing newline.
                addressBuilder.append(address.getPhoneNumber());
            }
        }

        // A null address gives an empty string.
        return "" + addressBuilder;
    }

    /**
     * Sends updateAddress for the given id; HTTP 200 triggers a reload, which then closes the
     * progress dialog itself.
     */
    public void deleteAddress(String addressId) {
        this.showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        AddressApi addressService = ApiClient.createRxService(this, AddressApi.class);
        this.subscriptions.add(addressService.updateAddress(addressId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(response -> {
                    if (response.code() == 200) {
                        this.loadAddresses();
                    } else {
                        this.hideProgress();
                        // Shows the server's "Failure" response header as the error message.
                        DialogUtils.showError(this, response.headers().get("Failure")).show();
                    }

                }, error -> {
                    this.hideProgress();
                    if (error instanceof IOException) {
                        // The retry repeats the delete with the same id.
                        DialogUtils.showNetworkError(this, this::finishAffinity, () -> this.deleteAddress(addressId)).show();
                    }
                }));
    }

    private void setupDeliveryOptions() {
        // Only the three known option strings reveal a radio; any other value is ignored.
        String[] options = this.producer.getDeliveryOptions().toArray(new String[0]);
        int optionCount = options.length;

        for (int index = 0; index < optionCount; ++index) {
            String option = options[index];
            switch(option) {
                case "COLLECTION":
                    // The collection label comes from the bootstrap's regional facet whose code is
                    // "COLLECTION"; if none matches, the layout's text stays.
                    ArrayList<Facets> facets = BriveNoApplication.fromContext(this).getBootstrap().getRegionalMenuFacets().getOptionalDeliveryTypes().getFacets();

                    for (Facets f : facets) {
                        if (f.getCode().equals("COLLECTION")) this.binding.collectionRadio.setText(f.getDisplay());
                    }

                    this.binding.collectionRadio.setVisibility(View.VISIBLE);
                    break;
                case "DELIVERY":
                    this.binding.deliveryRadio.setVisibility(View.VISIBLE);
                    break;
                case "SELF_DELIVERY":
                    this.binding.selfDeliveryRadio.setVisibility(View.VISIBLE);
            }
        }

        // Checking a radio here also fires the group listener, which sets the same deliveryType
        // and visibility.
        this.selectDefaultDeliveryOption();
    }

    /**
     * Picks the first recognised option in the producer's list order and returns true; returns
     * false when none is recognised, leaving deliveryType empty.
     */
    private boolean selectDefaultDeliveryOption() {
        boolean selected = false;
        String[] options = this.producer.getDeliveryOptions().toArray(new String[0]);
        int optionCount = options.length;

        for (int index = 0; index < optionCount; ++index) {
            String option = options[index];
            switch(option) {
                case "COLLECTION":
                    this.binding.collectionRadio.setChecked(true);
                    this.deliveryType = option;
                    this.hideDeliveryAddressFields();
                    return true;
                case "DELIVERY":
                    this.binding.deliveryRadio.setChecked(true);
                    this.deliveryType = option;
                    this.showDeliveryAddressFields();
                    return true;
                case "SELF_DELIVERY":
                    this.binding.selfDeliveryRadio.setChecked(true);
                    this.deliveryType = option;
                    this.showDeliveryAddressFields();
                    return true;
            }
        }

        return selected;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled address form leaves the list as it was.
        if (requestCode == this.addressRequestCode && resultCode == RESULT_OK) {
            showProgress();
            loadAddresses();
        }

    }

    /**
     * Used for both delivery options: hides the producer's address and shows the user's addresses
     * and the add button.
     */
    private void showDeliveryAddressFields() {
        this.binding.collectionAddressLayout.setVisibility(View.GONE);
        this.binding.deliveryAddressLayout.setVisibility(View.VISIBLE);
        this.binding.addNewButton.setVisibility(View.VISIBLE);
    }

    private void hideDeliveryAddressFields() {
        this.binding.collectionAddressLayout.setVisibility(View.VISIBLE);
        this.binding.deliveryAddressLayout.setVisibility(View.GONE);
        this.binding.addNewButton.setVisibility(View.GONE);
    }

    /**
     * Posts the built request; only HTTP 201 counts as success, which closes the preview and opens
     * the confirmation. Any other code shows the server's "Failure" header and keeps the preview
     * open.
     */
    public void submitQuote(Dialog dialog) {
        showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        QuotationApi quotationService = ApiClient.createRxService(this, QuotationApi.class);

        subscriptions.add(quotationService.createQuote(this.buildQuoteRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(response -> {
                    if (response.code() == 201) {
                        hideProgress();
                        dialog.dismiss();
                        showQuoteConfirmation();
                    } else {
                        DialogUtils.showError(this, response.headers().get("Failure")).show();
                        hideProgress();
                    }
                }, error -> {
                    hideProgress();
                    // Every error, not only I/O, offers a retry that resubmits with the same
                    // preview dialog.
                    DialogUtils.showNetworkError(this, this::finishAffinity, () -> this.submitQuote(dialog)).show();
                }));
    }

    public void showQuoteConfirmation() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialogue_quote_details);
        dialog.setCanceledOnTouchOutside(false);
        Button btnDetail = (Button) dialog.findViewById(R.id.btndetails);
        TextView txtNote = (TextView) dialog.findViewById(R.id.txtnote);
        txtNote.setText(producer.getQuotationMetaVM().getViewDetailsMessage());
        // Leaves this form and opens the orders screen.
        btnDetail.setOnClickListener(view -> {
            dialog.dismiss();
            this.finish();
            this.startActivity(new Intent(this, MyOrderActivity.class));

        });
        dialog.show();
    }

    private QuoteRequestDTO buildQuoteRequest() {
        QuoteRequestDTO quotationRequest = new QuoteRequestDTO();
        // Non-collection orders use the selected address's id; collection uses the producer's
        // address id when there is one, and otherwise sends no address id.
        if (!deliveryType.equals("COLLECTION")) {
            quotationRequest.setDeliveryAddressId(this.address.getId());
        } else if(producer.getAddress() != null && producer.getAddress().getId() != null){
            quotationRequest.setDeliveryAddressId(producer.getAddress().getId());
        }
        quotationRequest.setDeliveryType(deliveryType);
        // Prefixing "" turns the editable text into a String; an empty field sends "".
        quotationRequest.setNotes("" + this.binding.briefSpecInput.getText());
        quotationRequest.setProducerId(producer.getProducerId());
        quotationRequest.setQuoteFor(this.quoteFor);

        // Joins the date and time texts, e.g. "year-3-07 09:05", parses them, and sends the
        // DateTime's string form.
        quotationRequest.setWhenYouWantIt("" + this.parseDateTime(this.binding.dateInput.getText() + " " + this.binding.timeInput.getText()));
        return quotationRequest;
    }

    private DateTime parseDateTime(String date) {
        // Parsed as a local date-time, then given the device's default time zone by toDateTime().
        return org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseLocalDateTime(date).toDateTime();
    }

    /**
     * Checks run in order and only the first failure is toasted: date, time, at least one
     * headcount, notes, then the address rule.
     */
    private boolean validateInputs() {
        boolean status = false;
        if (this.binding.dateInput.getText().toString().isEmpty()) {
            Toast.makeText(this, this.getResources().getString(R.string.select_a_date_to_proceed), Toast.LENGTH_SHORT).show();
        } else if (this.binding.timeInput.getText().toString().isEmpty()) {
            Toast.makeText(this, this.getResources().getString(R.string.select_a_time_to_proceed), Toast.LENGTH_SHORT).show();
        } else if (this.binding.adultsInput.getText().toString().isEmpty() && this.binding.childrenInput.getText().toString().isEmpty()) {
            Toast.makeText(this, this.getResources().getString(R.string.please_add_for_section_to_proceed), Toast.LENGTH_SHORT).show();
        } else if (this.binding.briefSpecInput.getText().toString().isEmpty()) {
            Toast.makeText(this, this.getResources().getString(R.string.please_add_What_would_you_like_to_proceed), Toast.LENGTH_SHORT).show();
        } else if (this.deliveryType.equals("COLLECTION") || this.addresses.size() != 0 && this.address != null && this.address.getId() != null) {
            status = true;
        } else {
            Toast.makeText(this, this.getResources().getString(R.string.please_add_the_delivery_address), Toast.LENGTH_SHORT).show();
        }

        return status;
    }

    /**
     * Fills a read-only summary of the form; edit just closes it and done submits, so the form
     * keeps its values.
     */
    public void showQuotePreview() {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialogue_quote_preview);
        dialog.setCanceledOnTouchOutside(false);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txtWhenPreview = (TextView) dialog.findViewById(R.id.txtwhen);
        TextView txtForPreview = (TextView) dialog.findViewById(R.id.txtfor);
        TextView txtWherePreview = (TextView) dialog.findViewById(R.id.txtwhere);
        TextView txtHowPreview = (TextView) dialog.findViewById(R.id.txthow);
        TextView txtNotePreview = (TextView) dialog.findViewById(R.id.txtnote);
        LinearLayout previewView = (LinearLayout) dialog.findViewById(R.id.preview_view);
        Button btnDetail = (Button) dialog.findViewById(R.id.btndetails);
        txtWhenPreview.setText(": " + this.binding.dateInput.getText() + " " + this.binding.timeInput.getText());
        txtTitle.setText(producer.getQuotationMetaVM().getPreviewTitle());

        // Both counts give "adults and children" wording, adults alone "adults"; otherwise
        // children alone, since validateInputs requires at least one count.
        if (!this.binding.adultsInput.getText().toString().isEmpty() && !this.binding.childrenInput.getText().toString().isEmpty()) {
            this.quoteFor = this.binding.adultsInput.getText() + this.getResources().getString(R.string.adults_and) + this.binding.childrenInput.getText() + this.getResources().getString(R.string.children);
            txtForPreview.setText(": " + this.quoteFor);
        } else if (!this.binding.adultsInput.getText().toString().isEmpty() && this.binding.childrenInput.getText().toString().isEmpty()) {
            this.quoteFor = this.binding.adultsInput.getText() + this.getResources().getString(R.string.adults);
            txtForPreview.setText(": " + this.quoteFor);
        } else {
            this.quoteFor = this.binding.childrenInput.getText() + this.getResources().getString(R.string.children);
            txtForPreview.setText(": " + this.quoteFor);
        }

        if (this.deliveryType.equals("COLLECTION")) {
            txtHowPreview.setText(this.getResources().getString(R.string.menu_builder_collection));
            txtWherePreview.setText(": " + this.formatShortAddress(this.producer.getAddress()));
        } else {
            txtHowPreview.setText(this.getResources().getString(R.string.menu_builder_delivery));
            if (this.address.getState() != null) {
                txtWherePreview.setText(": " + this.address.getLine1() + ",\n  " + this.address.getState());
            } else {
                txtWherePreview.setText(": " + this.address.getLine1());
            }
        }

        txtNotePreview.setText(this.binding.briefSpecInput.getText());
        dialog.findViewById(R.id.btnedit).setOnClickListener(editView -> dialog.dismiss() );
        // The preview dialog is passed on so submitQuote can close it after success.
        dialog.findViewById(R.id.btndone).setOnClickListener(doneView -> this.submitQuote(dialog) );
        btnDetail.setOnClickListener(detailView -> {

            this.finish();
            this.startActivity(new Intent(this, MyOrderActivity.class));

        });
        dialog.show();
    }

    public String formatShortAddress(Address address) {
        StringBuilder addressBuilder = new StringBuilder();
        if (address != null) {
            if (address.getFullName() != null) {
                addressBuilder.append(address.getFullName()).append("\n");
            }

            if (address.getLine1() != null && !address.getLine1().equals("") && !address.getLine1().equals("null")) {
                addressBuilder.append(address.getLine1()).append("\n");
            }

            if (address.getState() != null && !address.getState().equals("") && !address.getState().equals("null")) {
                addressBuilder.append(address.getState());
            }
        }

        return "" + addressBuilder;
    }

    @Override
    protected void onDestroy() {
        // Cancels any address, delete or quote request still pending so their callbacks do not
        // reach this finished screen.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the device locale, then the Calligraphy wrapper, to the base context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

}
