/*
 * Binds one row of the producer's menu list to its layout. Getters turn the wrapped menuDetailVm
 * into display text, colours, visibilities and a toggle state. Click handlers open the edit or
 * publish screen or change the menu's status on the server. The context must be a MyMenuActivity,
 * because clicks and status updates call its openScreen, showProgress, hideProgress,
 * onStatusChanged and onMenuDeleted. updateMenu lets a recycled row switch to another menu and
 * position and then refreshes every binding. Each row keeps at most one status request running,
 * and a new one unsubscribes the previous.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.briveno.android.R;
import com.briveno.android.api.MenuApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.createMenu.EditMenu;
import com.briveno.android.model.Facets;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.MenuPublishActivity;
import com.briveno.android.view.MyMenuActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MenuItemViewModel2 extends BaseObservable {
    private Context context;
    /**
     * Public label text read through getLabel. It starts empty and is set by whoever holds this
     * object.
     */
    public ObservableField<String> label = new ObservableField<>("");
    private menuDetailVm menu;
    /**
     * Row position, passed back to onStatusChanged so the activity knows which item changed.
     */
    private int pos;
    private ObservableBoolean checkedState;
    private ObservableBoolean enabledState;

    public MenuItemViewModel2(Context context,menuDetailVm menu , int pos) {

        this.menu = menu;
        this.context = context;
        this.pos=pos;

    }

    public String getName() {
        return menu.getName();
    }

    /**
     * A null quantity or Integer.MAX_VALUE shows nothing. Otherwise the count is padded, so 3
     * gives " 3 Left ".
     */
    public String getQuantityLabel() {

        String remaining;

        if (menu.getAvailableQuantity() == null || menu.getAvailableQuantity() == Integer.MAX_VALUE) {
            remaining = "";
        } else {
            remaining = " " + menu.getAvailableQuantity() + " Left ";

        }
        return remaining;
    }

    /**
     * Reparses the HH:mm:ss times and drops the seconds, so 08:30:00 and 14:00:00 give " 08:30  -
     * 14:00". A null or malformed time is caught and yields an empty string.
     */
    public String getAvailableTimeRange() {
        String formattedstartTime = "";
        try {
            SimpleDateFormat tm = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat tm2 = new SimpleDateFormat("HH:mm");
            Date parsedStartTime = tm.parse(menu.getAvailableFromTime());
            Date parsedEndTime = tm.parse(menu.getAvailableToTime());
            formattedstartTime = " " + tm2.format(parsedStartTime) + "  -  " + tm2.format(parsedEndTime);

        } catch (Exception e) {

        }
        return formattedstartTime;
    }

    /**
     * Normally returns the unit price's formatted amount. If formatting throws
     * NumberFormatException, the raw sale price amount is used instead. With neither price the
     * result is empty.
     */
    public String getPriceText() {
        String unitPrice = "";
        try {
            if (menu.getUnitPrice() != null) {

                unitPrice = menu.getUnitPrice().getFormattedAmount();
            }
        } catch (NumberFormatException e) {

            if (menu.getSalePrice() != null) {
                unitPrice = unitPrice + menu.getSalePrice().getAmount();
            }
        }

        return unitPrice;
    }

    public String getFirstImageUrl() {

        String url = "";
        // A null or empty image list yields an empty string rather than null.
        if (menu.getImageUrls() != null && !menu.getImageUrls().isEmpty()) {

            url = menu.getImageUrls().get(0);
        }

        return url;
    }

    /**
     * Returns black when MONDAY appears among the available day codes and light grey otherwise; an
     * empty list gives grey. The loop returns on the first match. The six getters below follow the
     * same rule for their own day code.
     */
    public int getMondayColor() {
        int color = 0;
        for (Facets facets : menu.getAvailableDays()) {
            if (facets.getCode().equals("MONDAY")) {
                color = Color.parseColor("#000000"); //The color u want
                return color;

            }

        }
        color = Color.parseColor("#f2f2f2");
        return color;
    }

    public int getTuesdayColor() {
        int color = 0;
        for (Facets facets : menu.getAvailableDays()) {
            if (facets.getCode().equals("TUESDAY")) {
                color = Color.parseColor("#000000"); //The color u want
                return color;

            }

        }
        color = Color.parseColor("#f2f2f2");
        return color;
    }

    public int getWednesdayColor() {
        int color = 0;
        for (Facets facets : menu.getAvailableDays()) {
            if (facets.getCode().equals("WEDNESDAY")) {
                color = Color.parseColor("#000000"); //The color u want
                return color;

            }
        }
        color = Color.parseColor("#f2f2f2");
        return color;
    }

    public int getThursdayColor() {
        int color = 0;
        for (Facets facets : menu.getAvailableDays()) {
            if (facets.getCode().equals("THURSDAY")) {
                color = Color.parseColor("#000000"); //The color u want
                return color;

            }
        }
        color = Color.parseColor("#f2f2f2");
        return color;
    }

    public int getFridayColor() {
        int color = 0;
        for (Facets facets : menu.getAvailableDays()) {
            if (facets.getCode().equals("FRIDAY")) {
                color = Color.parseColor("#000000"); //The color u want
                return color;

            }
        }
        color = Color.parseColor("#f2f2f2");
        return color;
    }

    public int getSaturdayColor() {
        int color = 0;
        for (Facets facets : menu.getAvailableDays()) {
            if (facets.getCode().equals("SATURDAY")) {
                color = Color.parseColor("#000000"); //The color you want
                return color;

            }
        }
        color = Color.parseColor("#f2f2f2");
        return color;
    }

    public int getSundayColor() {
        int color = 0;
        for (Facets facets : menu.getAvailableDays()) {
            if (facets.getCode().equals("SUNDAY")) {
                color = Color.parseColor("#000000"); //The color you want
                return color;

            }
        }
        color = Color.parseColor("#f2f2f2");
        return color;
    }


    public String getLabel() {
        return label.get();
    }


    /**
     * The toggle's state after the click decides the request: checked sends ACTIVATED and
     * unchecked sends DISABLED.
     */
    public void onToggleStatus(View view) {
        ToggleButton tb = (ToggleButton) view;
        if (tb.isChecked()) {
            changeStatus("ACTIVATED");
        } else {
            changeStatus("DISABLED");
        }

    }

    public void onPendingClick(View view) {
        Toast.makeText(context,"Pending",Toast.LENGTH_LONG).show();
    }

    public void onBlockedClick(View view) {
        Toast.makeText(context,"Blocked",Toast.LENGTH_LONG).show();
    }

    /**
     * Deletion runs only after the confirmation dialog's delete action.
     */
    public void onDeleteClick(View view) {
        confirmDelete();
    }

    public void onEditClick(View view) {
        Intent intent = new Intent(context, EditMenu.class);
        Bundle extra = new Bundle();
        extra.putSerializable("menu", menu);
        intent.putExtras(extra);
        ((MyMenuActivity) context).openScreen(intent);


    }


    /**
     * A menu with at least one image goes to MenuPublishActivity. One without images is sent to
     * EditMenu instead, with the same menu extra.
     */
    public void onPublishClick(View view) {
        Bundle extra = new Bundle();
        extra.putSerializable("menu", menu);
        if (menu.getImageUrls() != null && menu.getImageUrls().size() > 0) {
            Intent intent = new Intent(context, MenuPublishActivity.class);
            intent.putExtras(extra);
            ((MyMenuActivity) context).openScreen(intent);
        } else {
            Intent intent = new Intent(context, EditMenu.class);
            intent.putExtras(extra);
            ((MyMenuActivity) context).openScreen(intent);
        }
    }

    /**
     * Replaces the wrapped menu and position for a reused row. notifyChange makes the binding
     * re-read every getter.
     */
    public void updateMenu(menuDetailVm menu,int pos) {
        this.menu = menu;
        this.pos= pos;
        notifyChange();

    }

    ///////////////////////////////////Status update//////////////////////////
    private Subscription subscription;

    private void changeStatus(final String status) {
        ((MyMenuActivity ) context).showProgress();

        // A status request for this row that is still running is cancelled, so only the latest
        // result reaches the activity.
        if (subscription != null && !subscription.isUnsubscribed()) {

            subscription.unsubscribe();
        }

        final BriveNoApplication app = BriveNoApplication.fromContext(context);
        MenuApi service = ApiClient.createRxService(context, MenuApi.class);

        // Captured now so the callback reports the position at request time, even if updateMenu
        // rebinds the row meanwhile.
        final int requestPos = pos;
        subscription = service.updateMenuStatus(menu.getId(), status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(result -> {
                    ((MyMenuActivity ) context).hideProgress();
                    // DELETED goes to onMenuDeleted and every other status to onStatusChanged with
                    // the captured position. A failure only hides the progress indicator.
                    if (status.equals("DELETED")) {

                        ((MyMenuActivity ) context).onMenuDeleted();
                    } else {

                        ((MyMenuActivity ) context).onStatusChanged(status,requestPos);


                    }

                }, throwable -> {

                    ((MyMenuActivity) context).hideProgress();
                });

    }

    private void confirmDelete() {

        // Yes/No dialog whose positive action, labelled with delete1, sends the DELETED status.
        // The negative action has no callback.
        DialogUtils.showYesNo(context, null, context.getResources().getString(R.string.are_you_sure_you_want_to_delete), context.getResources().getString(R.string.no),
                context.getResources().getString(R.string.delete1), null, () -> {
                    changeStatus("DELETED");

                }).show();

    }


    /**
     * Each visibility getter returns a new ObservableInt, VISIBLE or GONE depending on the status
     * code. This group shows only for CREATED.
     */
    public ObservableInt getCreatedVisibility() {
        ObservableInt observableInt;

        if (menu.getStatus().getCode().equals("CREATED")) {

            observableInt = new ObservableInt(View.VISIBLE);
        } else {
            observableInt = new ObservableInt(View.GONE);
        }
        return observableInt;
    }

    public ObservableInt getBlockedVisibility() {
        ObservableInt observableInt;

        if (menu.getStatus().getCode().equals("BLOCKED")) {

            observableInt = new ObservableInt(View.VISIBLE);
        } else {
            observableInt = new ObservableInt(View.GONE);
        }
        return observableInt;
    }

    public ObservableInt getPendingVisibility() {
        ObservableInt observableInt;

        // EXPIRED shares the pending group with PENDING.
        if (menu.getStatus().getCode().equals("PENDING") || menu.getStatus().getCode().equals("EXPIRED")) {

            observableInt = new ObservableInt(View.VISIBLE);
        } else {
            observableInt = new ObservableInt(View.GONE);
        }
        return observableInt;
    }

    public ObservableInt getActivatedVisibility() {
        ObservableInt observableInt;

        // Both ACTIVATED and DISABLED show the toggle group. The toggle's checked position comes
        // from getActiveState.
        if (menu.getStatus().getCode().equals("ACTIVATED") || menu.getStatus().getCode().equals("DISABLED")) {


           if(menu.getStatus().getCode().equals("ACTIVATED")){
               checkedState=new ObservableBoolean(true);
           }else  if(menu.getStatus().getCode().equals("DISABLED")){
               checkedState=new ObservableBoolean(true);
           }
            observableInt = new ObservableInt(View.VISIBLE);


        } else {
            observableInt = new ObservableInt(View.GONE);
        }
        return observableInt;
    }



    /**
     * Only ACTIVATED yields true, while DISABLED and every other code yield false. enabledState is
     * set to the same value.
     */
    public ObservableBoolean getActiveState(){
        ObservableBoolean observableBoolean;
        switch(menu.getStatus().getCode()) {
            case "ACTIVATED":
                enabledState = new ObservableBoolean(true);
                observableBoolean=new ObservableBoolean(true);
                break;
            case "DISABLED":
                enabledState = new ObservableBoolean(false);
                observableBoolean=new ObservableBoolean(false);
                break;
            default:
                enabledState = new ObservableBoolean(false);
                observableBoolean=new ObservableBoolean(false);

        }

        return observableBoolean;
    }
}
