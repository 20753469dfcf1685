/*
 * Shows a menu passed in through the intent's "menu" extra, binds it to a MenuDetailViewModel and
 * lists its ingredients with their icons in a grid. The public methods let other code swap in a
 * new menu and image, close the screen, or show and hide a progress dialog. Both ways out report
 * RESULT_OK. The "type" extra tells them apart: a back press returns "update" with the current
 * menu, and back() returns "done" with no menu.
 */
package com.briveno.android.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.createMenu.CreateMenuItemViewModel;
import com.briveno.android.databinding.ItemIngredientsPublishBinding;
import com.briveno.android.databinding.MenuPublishBinding;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.viewmodel.MenuDetailViewModel;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MenuPublishActivity extends AppCompatActivity {

    /**
     * Read from the "menu" extra in onCreate, replaced by showMenuImage, and returned to the
     * caller by onBackPressed.
     */
    public menuDetailVm menuDetail;
    public MenuPublishBinding menuPublishBinding;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuPublishBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_menupublish);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // Read back as the same type that onBackPressed stores with putSerializable. When the
            // intent has no extras, menuDetail stays null.
            menuDetail = (menuDetailVm) bundle.get("menu");

        }
        menuPublishBinding.setViewModel(new MenuDetailViewModel(this, menuDetail));
        // Has to run after menuDetail is read, because the adapter and its binder take every row
        // from menuDetail.getIngredients().
        setupIngredients(menuPublishBinding.ingredientsList);
    }


    /**
     * Keeps the given menu so a later back press returns it, then has Glide load the status string
     * as the image source into imgMenu.
     */
    public void showMenuImage(String status, menuDetailVm menuDetail) {
        this.menuDetail = menuDetail;
        Glide.with(this)
                .load(status)
                .into(menuPublishBinding.imgMenu);
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", "update");
        bundle.putSerializable("menu", menuDetail);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void back() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", "done");
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each call creates a new indeterminate dialog with an empty title and overwrites the field,
     * so hideProgress can close only the latest one.
     */
    public void showProgress(String status) {
        progressDialog = ProgressDialog.show(this, "", status, true);
    }

    public void hideProgress() {

        // Does nothing if no dialog was shown yet or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied to the base context first and the Calligraphy wrapper goes
        // around the result, so this activity gets both the locale's resources and the wrapped
        // fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    /**
     * Shows the menu's ingredients with their icons in a three-column grid.
     */
    private void setupIngredients(RecyclerView menuRequestList) {
        // Icon addresses are built as base + "/" + ingredient code + ".jpg". For a base of B and a
        // code of C, the binder loads "B/C.jpg".
        String iconBaseUrl = BriveNoApplication.fromContext(MenuPublishActivity.this).getBootstrap().getRegionalMenuFacets().getIconsBaseUrl();
        BindingAdapter2<ItemIngredientsPublishBinding> ingredientAdapter = new BindingAdapter2(MenuPublishActivity.this, menuDetail.getIngredients(), R.layout.item_ingredients_publish);

        // Runs for every row the grid binds, recycled ones included, so the view model and icon
        // are set again for the current position each time.
        ingredientAdapter.setBinder((binding, position) -> {
            ItemIngredientsPublishBinding itemIngredientsPublishBinding = (ItemIngredientsPublishBinding) binding;
            itemIngredientsPublishBinding.setIngredient(new CreateMenuItemViewModel(MenuPublishActivity.this, menuDetail.getIngredients().get(position)));
            Uri uri = Uri.parse(iconBaseUrl + "/" + menuDetail.getIngredients().get(position).getCode() + ".jpg");
            Glide.with(MenuPublishActivity.this)
                    .load(uri)
                    .into(itemIngredientsPublishBinding.ingredientIcon);

        });
        // Turns off nested scrolling for the grid, which matters when it sits inside another
        // scrolling container.
        menuRequestList.setNestedScrollingEnabled(false);
        menuRequestList.setAdapter(ingredientAdapter);
        // Three columns, so seven ingredients take three rows and the last row holds one.
        menuRequestList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }
}
