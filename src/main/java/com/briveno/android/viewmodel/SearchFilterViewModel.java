/*
 * Drives the search filter screen. The constructor seeds the summary and sort banner from
 * application-wide statics. applySearchFilter sends the chosen criteria to the search endpoint and
 * updates the result area, the Apply button background and hasMenus from the reply. The context
 * must be a FilterPageActivity whose menusBinding is already inflated. Each summary from a
 * successful search is written back to a static, so the next instance starts with it.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.Log;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.homePagesView.FilterPageActivity;
import com.briveno.android.model.Facets;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.model.regionalMenuFacets;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class SearchFilterViewModel {
    private Context context;
    public regionalMenuFacets regionalFacets;
    public ObservableField<String> searchSummary;
    public ObservableInt bannerVisibility;
    public ObservableField<String> bannerText;
    /**
     * True only after a search whose summary does not contain No menus found; any failure sets it
     * back to false.
     */
    public boolean hasMenus = false;
    /**
     * Day facets from the bootstrap; this stays null when the bootstrap has no regional menu
     * facets.
     */
    public ArrayList<Facets> dayFacets;

    public CompositeSubscription subscriptions;


    public SearchFilterViewModel(Context context, regionalMenuFacets facets){
        this.context = context;
        regionalFacets = facets;
        subscriptions = new CompositeSubscription();

        if(BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets()!=null)
            dayFacets = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getDays().getFacets();

        // BriveNoApplication.sortOrder must be non-null, because isEmpty is called on it below; an
        // empty order hides the banner.
        searchSummary = new ObservableField<>(BriveNoApplication.searchSummary);
        bannerText = new ObservableField<>(BriveNoApplication.sortOrder);

        if(BriveNoApplication.sortOrder.isEmpty())
            bannerVisibility = new ObservableInt(View.GONE);
        else
            bannerVisibility = new ObservableInt(View.VISIBLE);
    }

    public void applySearchFilter(SearchCriteria criteria){
        // Changes the caller's criteria, and the retry below sends this same object again with the
        // flag already set.
        criteria.setNoRegionalConfig(true);
        ((FilterPageActivity)context).menusBinding.resultLayout.setVisibility(View.GONE);
        ((FilterPageActivity)context).menusBinding.searchProgress.setVisibility(View.VISIBLE);
        BriveNoApplication app = BriveNoApplication.fromContext(context);

        BootstrapApi menuService = ApiClient.createRxService(context, BootstrapApi.class);
        subscriptions.add(
                menuService.searchMenus(criteria)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(result -> {
                            ((FilterPageActivity)context).menusBinding.searchProgress.setVisibility(View.GONE);
                            ((FilterPageActivity)context).menusBinding.resultLayout.setVisibility(View.VISIBLE);

                            searchSummary.set(result.getSearchSummary());
                            // Also stored in a static, so a later SearchFilterViewModel starts
                            // from this summary.
                            BriveNoApplication.searchSummary = result.getSearchSummary();

                            // Menus count as found unless the server's summary contains the exact
                            // text No menus found, and the Apply button background follows that
                            // result.
                            if(!result.getSearchSummary().contains("No menus found")){
                                ((FilterPageActivity)context).menusBinding.btnApply.setBackgroundResource(R.drawable.button_back_ground);
                                hasMenus = true;
                            }

                            else{
                                ((FilterPageActivity)context).menusBinding.btnApply.setBackgroundResource(R.drawable.button_back_ground_gray);
                                hasMenus = false;
                            }

                        }, error -> {

                            // A failure shows the result area again, greys the button, clears
                            // hasMenus and opens a dialog whose actions either finish the activity
                            // along with its affinity or run the search again. Anything thrown
                            // while doing this is only logged.
                            try {
                                ((FilterPageActivity)context).menusBinding.searchProgress.setVisibility(View.GONE);
                                ((FilterPageActivity)context).menusBinding.resultLayout.setVisibility(View.VISIBLE);
                                ((FilterPageActivity)context).menusBinding.btnApply.setBackgroundResource(R.drawable.button_back_ground_gray);
                                hasMenus = false;
                                DialogUtils.showNetworkError(context,
                                        () -> ((FilterPageActivity)context).finishAffinity(),
                                        () -> applySearchFilter(criteria)).show();

                            }
                            catch (Exception ex) {
                                Log.e("EXception", "Error loading when aply filter");
                            }

                        }));
    }

}
