/*
 * Runs the producer's menu screen and holiday dialog: it loads menus for a listener and lets the
 * user pick, save or delete a holiday date range through ProfileApi. Each request runs on the
 * application's scheduler, is observed on the main thread and is added to subscriptions. Date
 * picks fill holidayFromDate and holidayToDate, which buildHolidayJson sends on save. Successful
 * replies replace and persist the UserSingleton user, then sync the holiday switch and toolbar
 * colour; a 401 opens sign-in, and other failures show a quit-or-retry dialog. The context must be
 * a MyMenuActivity, or the casts throughout throw ClassCastException.
 */
package com.briveno.android.viewmodel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.briveno.android.R;
import com.briveno.android.api.MenuApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.MyMenuActivity;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import retrofit2.HttpException;

import rx.subscriptions.CompositeSubscription;

public class HolidayPresenter {

    private List<menuDetailVm> menus;
    private Context context;
    /**
     * Request code passed with the sign-in activity that openSignIn launches.
     */
    public int requestCode=4001;
    /**
     * Spinner created by showProgress and kept so that hideProgress can dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Text of the chosen start date, fixed at 00:00 local time; empty until a start date is
     * picked, and kept across dialogs because it lives on the presenter.
     */
    String holidayFromDate="";
    /**
     * Text of the chosen end date, fixed at 23:59 of the picked day.
     */
    String holidayToDate="";
    /**
     * Collects every request started here, so the owner can cancel them all together.
     */
    public CompositeSubscription subscriptions;
    private OnMenusLoadedListener listener;
    /**
     * Created by loadMenus, so it is null before the first call.
     */
    public ObservableInt progressVisibility;


    public HolidayPresenter(Context context, OnMenusLoadedListener listener) {
        this.context = context;
        this.listener = listener;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * True only for a Retrofit HttpException with status 401; that case opens sign-in instead of
     * the network error dialog.
     */
    private static boolean isUnauthorized(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == 401;
    }

    /**
     * Fetches the menu list, stores it and hands it to the listener. On a non-401 failure the
     * dialog offers quit (finishAffinity) or retry, and retry calls this method again, which
     * creates a fresh progressVisibility.
     */
    public void loadMenus() {
        progressVisibility=new ObservableInt(View.VISIBLE);
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        final MenuApi api = ApiClient.createRxService(context, MenuApi.class);

        subscriptions.add(
                api.getMenus()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(menus -> {
                                    this.menus = menus;
                                    progressVisibility.set(View.GONE);
                                    // The listener is optional; without one the menus are only
                                    // stored.
                                    if (listener != null) {
                                        listener.onMenusLoaded(this.menus);
                                    }
                                }
                                , throwable -> {
                                    progressVisibility.set(View.GONE);
                                    if (HolidayPresenter.isUnauthorized(throwable)) {
                                        openSignIn();
                                    } else {
                                        final Dialog dialog = DialogUtils.showNetworkError(context,
                                                () -> ((MyMenuActivity) context).finishAffinity(),
                                                this::loadMenus);
                                        dialog.show();
                                    }
                                }
                        ));
    }
    /**
     * Starts SocialSignInActivity for a result, with requestCode and the buyactivity flag set to
     * true; the result returns to the MyMenuActivity that context must be.
     */
    public void openSignIn() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity", true);
        Intent intent = new Intent(context, SocialSignInActivity.class);
        intent.putExtras(bundle);
        ((MyMenuActivity)context).startActivityForResult(intent, requestCode);

    }
    public void onBackClick(View view) {
        ((MyMenuActivity)context).finish();
    }
    /**
     * Shows an indeterminate dialog with an empty title and keeps it in progressDialog for
     * hideProgress.
     */
    public void showProgress() {
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {
        // Does nothing if no dialog was ever shown or if it is already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Receives the menu list on the main thread after a successful load.
     */
    public interface OnMenusLoadedListener {
        void onMenusLoaded(List<menuDetailVm> menus);
    }
    public void onHolidayClick(View view) {
        showHolidayDialog();
    }
    /**
     * Builds the holiday dialog. With a future holiday stored, both fields show the stored dates,
     * taps on the fields are ignored and the clear link is shown; otherwise the user picks two
     * dates and the bottom title saves them.
     */
    public void showHolidayDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        // ColorDrawable(0) is fully transparent, so only the content layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_holiday_calender);
        final EditText etxt_start_date = (EditText) dialog.findViewById(R.id.etxt_start_date);
        final EditText etxt_end_date = (EditText) dialog.findViewById(R.id.etxt_end_date);
        etxt_start_date.setOnClickListener(v -> {
            // Stored dates are read-only: the picker opens only while no future holiday is set.
            if(!UserSingleton.getInstance().getUser().isFutureHolidaySet()) {
                pickDate(etxt_start_date,true);
            }
        });
        etxt_end_date.setOnClickListener(v -> {
            if(!UserSingleton.getInstance().getUser().isFutureHolidaySet()) {
                pickDate(etxt_end_date,false);
            }
        });
        final TextView txtclear = (TextView) dialog.findViewById(R.id.txt_clear);
        View btnclose = dialog.findViewById(R.id.btn_close);
        // Closing restores the switch to the user's current holiday state
        btnclose.setOnClickListener(view -> {
            // On holiday maps to an unchecked switch and a grey toolbar; not on holiday maps to a
            // checked switch and an orange toolbar.
            if(UserSingleton.getInstance().getUser().getProducerProfile().isOnHoliday()){ {
                ((MyMenuActivity) context).binding.toggleButton.setChecked(false);
                ((MyMenuActivity) context).binding.toolbar.setBackgroundColor(Color.parseColor("#878787"));
            }
            }else{
                ((MyMenuActivity) context).binding.toggleButton.setChecked(true);
                ((MyMenuActivity) context).binding.toolbar.setBackgroundColor(Color.parseColor("#FF713D"));
            }

            dialog.dismiss();
        });
        // A stored range fills both fields and shows the clear link, which in turn blocks the add
        // action.
        if(UserSingleton.getInstance().getUser().isFutureHolidaySet()){
            txtclear.setVisibility(View.VISIBLE);
            etxt_start_date.setText(UserSingleton.getInstance().getUser().getFormattedHolidayFromDate());
            etxt_end_date.setText(UserSingleton.getInstance().getUser().getFormattedHolidayToDate());
        }
        // deleteHoliday runs only from the confirmation's delete action and receives this dialog's
        // views so it can clear them.
        txtclear.setOnClickListener(view ->{
            Dialog delHolidayDialog = DialogUtils.showYesNo(context,null,context.getResources().getString(R.string.Are_you_sure_you_want_to_delete_this_Holiday_Date),
                    context.getResources().getString(R.string.no),context.getResources().getString(R.string.delete1),null,
                    () -> deleteHoliday(etxt_start_date,etxt_end_date,txtclear));
            delHolidayDialog.show();



        });
        View txtadd = dialog.findViewById(R.id.txt_bottom_title);
        txtadd.setOnClickListener(v -> {
            // While a holiday is stored, or the clear link is showing, the add action does
            // nothing, so a second range cannot be saved over the first.
            if (UserSingleton.getInstance().getUser().isFutureHolidaySet() || txtclear.getVisibility()==View.VISIBLE){

            }else {
                // Both fields must be filled. The start field is checked first, so when both are
                // empty only the from-date toast appears.
                if (etxt_start_date.getText().toString().isEmpty()) {
                    Toast.makeText(context, context.getResources().getString(R.string.please_select_from_date), Toast.LENGTH_LONG).show();
                } else if (etxt_end_date.getText().toString().isEmpty()) {
                    Toast.makeText(context, context.getResources().getString(R.string.please_select_to_date), Toast.LENGTH_LONG).show();
                } else {
                    // The request sends the values held in holidayFromDate and holidayToDate, not
                    // the text shown in the fields.
                    JsonObject obrequest = buildHolidayJson();
                    saveHoliday(obrequest, dialog);
                }
            }

        });
        // The back key restores the switch the same way closing does, then dismisses. The listener
        // returns true for every key, so no key reaches the dialog's default handling.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                if(UserSingleton.getInstance().getUser().getProducerProfile().isOnHoliday()){ {
                    ((MyMenuActivity) context).binding.toggleButton.setChecked(false);
                    ((MyMenuActivity) context).binding.toolbar.setBackgroundColor(Color.parseColor("#878787"));
                }
                }else{
                    ((MyMenuActivity) context).binding.toggleButton.setChecked(true);
                    ((MyMenuActivity) context).binding.toolbar.setBackgroundColor(Color.parseColor("#FF713D"));
                }
                dialog.dismiss();
            }

            return true;
        });
        dialog.show();
    }

    /**
     * Opens a date picker that starts at today. The field shows day-month-year with a 1-based
     * month, and the matching presenter field gets the parsed date: month index 2 and day 5 give
     * the text 5-3-<year> and, for a start date, <year>-3-5 00:00.
     */
    private void pickDate(EditText txtView, boolean isFrom) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
            txtView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            // The holiday starts at the beginning of the first day and ends at the end of the last day
            if(isFrom){
                // Appending "" stores DateTime.toString, which is ISO-8601 text with the zone
                // offset.
                holidayFromDate = parseDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " 00:00")+"";
            }else {
                holidayToDate = parseDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " 23:59")+"";
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
    /**
     * Parses "yyyy-MM-dd HH:mm" as a local date-time and places it in the default time zone; text
     * that does not match throws IllegalArgumentException.
     */
    private DateTime parseDate(String date){
        return org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseLocalDateTime(date).toDateTime();
    }
    /**
     * Request body holding the two stored strings; an empty string is sent as it is if that date
     * was never picked.
     */
    private JsonObject buildHolidayJson() {
        JsonObject json = new JsonObject();
        json.addProperty("holidayFromDate", holidayFromDate);
        json.addProperty("holidayToDate", holidayToDate);
        return json;
    }
    /**
     * Posts the range through addProducerHoliday. Only 200 and 201 count as success; any other
     * code shows the text of the Failure header. A timeout after 50 seconds or any other error
     * goes to the error branch, where retry resends the same body for the same dialog.
     */
    public void saveHoliday(JsonObject map, Dialog dialog) {
        showProgress();
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        final ProfileApi profileApi = ApiClient.createRxService(context, ProfileApi.class);
        subscriptions.add(profileApi.addProducerHoliday(map)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .timeout(50L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            hideProgress();
                            if (response.code() != 200 && response.code() != 201) {
                                final Dialog d = DialogUtils.showError(context, response.headers().get("Failure"));
                                d.show();
                            } else {
                                // The reply body is the updated user: it replaces the singleton
                                // user and is passed to saveUser.
                                UserSingleton.getInstance().setUser(response.body(),response.body().getActivated(),response.body().getId());
                                BriveNoApplication.fromContext(context).saveUser(response.body());
                                // The switch follows the server's isOnHoliday value, not the state
                                // the user tapped.
                                if(response.body().getProducerProfile().isOnHoliday()){
                                    ((MyMenuActivity) context).binding.toggleButton.setChecked(false);
                                    ((MyMenuActivity) context).binding.toolbar.setBackgroundColor(Color.parseColor("#878787"));
                                }else{
                                    ((MyMenuActivity) context).binding.toggleButton.setChecked(true);
                                    ((MyMenuActivity) context).binding.toolbar.setBackgroundColor(Color.parseColor("#FF713D"));
                                }
                                dialog.dismiss();


                            }

                        }
                        , throwable -> {
                            hideProgress();
                            if (HolidayPresenter.isUnauthorized(throwable)) {
                                openSignIn();
                            } else {
                                Dialog d = DialogUtils.showNetworkError(context,
                                        () -> ((MyMenuActivity) context).finishAffinity(),
                                        () -> saveHoliday(map, dialog));

                                d.show();

                            }

                        }));
    }
    /**
     * Runs after the user confirms deletion. It calls getProducerHolidays and, on a 200 or 201
     * reply, stores the returned user, sets the switch to checked with an orange toolbar, empties
     * both fields and hides the clear link so the dialog accepts a new range.
     */
    public void deleteHoliday(EditText etxt_start_date, EditText etxt_end_date, TextView txtclear) {
        showProgress();
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        final ProfileApi profileApi = ApiClient.createRxService(context, ProfileApi.class);
        subscriptions.add(profileApi.getProducerHolidays()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .timeout(50L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            hideProgress();
                            if (response.code() != 200 && response.code() != 201) {
                                final Dialog d = DialogUtils.showError(context, response.headers().get("Failure"));
                                d.show();
                            } else {
                                UserSingleton.getInstance().setUser(response.body(),response.body().getActivated(),response.body().getId());
                                BriveNoApplication.fromContext(context).saveUser(response.body());
                                ((MyMenuActivity) context).binding.toggleButton.setChecked(true);
                                ((MyMenuActivity) context).binding.toolbar.setBackgroundColor(Color.parseColor("#FF713D"));
                                etxt_start_date.setText("");
                                etxt_end_date.setText("");
                                txtclear.setVisibility(View.GONE);

                            }

                        }
                        , throwable -> {
                            hideProgress();
                            if (HolidayPresenter.isUnauthorized(throwable)) {
                                openSignIn();
                            } else {
                                // Retry repeats the call with the same dialog views.
                                Dialog d = DialogUtils.showNetworkError(context,
                                        () -> ((MyMenuActivity) context).finishAffinity(),
                                        () -> deleteHoliday(etxt_start_date, etxt_end_date, txtclear));

                                d.show();

                            }

                        }));
    }

}
