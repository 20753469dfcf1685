/*
 * Drives the producer's menu list through a HolidayPresenter. The presenter loads menus and
 * reports them to onMenusLoaded, which hands the list to the single MenuDetailAdapter created in
 * setupList. onCreate also sets the holiday toggle artwork, its checked state and the toolbar
 * colour from the user's producer profile, and closes the task if there is none. The public
 * methods onMenuDeleted, onStatusChanged and openScreen let other code reload the list, patch one
 * row's status, or start an edit screen whose OK result reloads it.
 */
package com.briveno.android.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.briveno.android.R;
import com.briveno.android.adapter.MenuDetailAdapter;
import com.briveno.android.databinding.MyMenuBinding;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.viewmodel.HolidayPresenter;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the producer's menus and shows the holiday toggle. Menus reload on every resume and when
 * an edit started through openScreen returns OK.
 */
public class MyMenuActivity extends AppCompatActivity implements HolidayPresenter.OnMenusLoadedListener {

    public MyMenuBinding binding;
    /**
     * Taken from UserSingleton in onCreate. If it is null or has no producer profile, the task is
     * closed.
     */
    public User user;
    private HolidayPresenter holidayPresenter;
    private ProgressDialog progressDialog;
    private List<menuDetailVm> menuDetails;
    /**
     * onActivityResult reloads only for this request code, so edit screens must be opened through
     * openScreen.
     */
    private int requestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_mymenu);
        holidayPresenter = new HolidayPresenter(this, this);
        binding.setViewModel(holidayPresenter);
        setupList(binding.myMenuList);
        user = UserSingleton.getInstance().getUser();
        // Without a user and producer profile, finishAffinity closes this activity and the ones
        // below it in the same task.
        if (user != null && user.getProducerProfile() != null) {
            // Only the exact key "en" picks the English toggle drawable; every other language key
            // gets the _fr variant.
            if (user.getLangKey().equals("en")) {
                binding.toggleButton.setBackgroundResource(R.drawable.toggle_available_holiday);

            } else
                binding.toggleButton.setBackgroundResource(R.drawable.toggle_available_holiday_fr);

            // On holiday the toggle is unchecked and the toolbar grey; when available, the toggle
            // is checked and the toolbar orange.
            if (user.getProducerProfile().isOnHoliday()) {
                binding.toggleButton.setChecked(false);
                binding.toolbar.setBackgroundColor(Color.parseColor("#878787"));
            } else {
                binding.toggleButton.setChecked(true);
                binding.toolbar.setBackgroundColor(Color.parseColor("#FF713D"));
            }
        } else
            finishAffinity();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so this is the first load too, and the list refreshes
        // each time the user comes back.
        holidayPresenter.loadMenus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter's subscriptions when the activity goes away.
        SubscriptionUtils.unsubscribe(holidayPresenter.subscriptions);
    }

    @Override
    public void onMenusLoaded(List<menuDetailVm> menuDetails) {
        // Kept so onStatusChanged can change an entry by its position.
        this.menuDetails = menuDetails;
        // The adapter is the one setupList installed during onCreate.
        MenuDetailAdapter menuDetailAdapter = (MenuDetailAdapter) binding.myMenuList.getAdapter();
        if (menuDetailAdapter != null)
            menuDetailAdapter.setMenuDetails(this.menuDetails);


        menuDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int resultCode, int resultsCode, Intent data) {
        if (resultsCode == RESULT_OK) {
            if (resultCode == requestCode) {
                holidayPresenter.loadMenus();
            }
        }
    }

    /**
     * The adapter starts empty; its data arrives later through setMenuDetails in onMenusLoaded.
     */
    private void setupList(RecyclerView menuRequestList) {

        MenuDetailAdapter menuDetailAdapter = new MenuDetailAdapter();
        menuRequestList.setAdapter(menuDetailAdapter);

        menuRequestList.setLayoutManager(new LinearLayoutManager(this));

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    public void onMenuDeleted() {
        holidayPresenter.loadMenus();
    }

    /**
     * Patches one row's status code in place and redraws, with no reload from the presenter.
     * position indexes the list last passed to onMenusLoaded, so that call must have happened
     * first.
     */
    public void onStatusChanged(String status, int position) {
        MenuDetailAdapter menuDetailAdapter = (MenuDetailAdapter) binding.myMenuList.getAdapter();
        menuDetails.get(position).getStatus().setCode(status);
        menuDetailAdapter.setMenuDetails(menuDetails);
        menuDetailAdapter.notifyDataSetChanged();
    }

    public void openScreen(Intent intent) {
        startActivityForResult(intent, requestCode);
    }

    public void showProgress() {
        // Each call replaces the stored dialog, so hideProgress closes only the latest one.
        progressDialog = ProgressDialog.show(this, "", "Updating..", true);
    }

    public void hideProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }
}
