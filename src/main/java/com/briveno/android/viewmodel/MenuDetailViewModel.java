/*
 * Backs the menu preview and publish screen. The constructor fills observable display strings from
 * the passed menu summary and the app's bootstrap, then fetches the full menu and shows the
 * delivery rows named in its delivery options. Texts depend on transport: LOCAL menus show the
 * collection time and local preparation facet, and other transports use the postal preparation,
 * expiry and delivery-day facets. Facet lists are joined into comma-separated strings, and
 * producer disclaimers become numbered TextViews in the activity's layout. The context must be a
 * MenuPublishActivity, because progress, images, disclaimers, back navigation and publishing all
 * go through it, and the bootstrap must already be loaded.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.api.MenuApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Facets;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.model.regionalMenuFacets;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.MenuPublishActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.subscriptions.CompositeSubscription;

public class MenuDetailViewModel extends BaseObservable {

    private Context context;
    public menuDetailVm menuDetail;
    /**
     * Region facets from the bootstrap, used to map preparation, expiry and postal delivery codes
     * to display labels.
     */
    public regionalMenuFacets regionalMenuFacets;

    /**
     * The delivery row visibilities start as GONE in bindFields, and only the menu fetch sets them
     * to VISIBLE.
     */
    public ObservableInt deliveryVisibility;
    public ObservableInt postalVisibility;
    public ObservableInt localVisibility;
    public ObservableInt collectionVisibility;
    public ObservableInt postalDeliveryVisibility;
    public ObservableField<String> collectionText;
    public ObservableField<String> deliveryText;
    public ObservableField<String> postalDeliveryText;
    public ObservableField<String> collectionTimeText;
    private ObservableField<String> availableDaysText;

    public ObservableField<String> unitPrice;
    public ObservableField<String> menuName;
    public ObservableField<String> typesText;
    public ObservableField<String> postalTypesText;
    public ObservableField<String> postalContainerText;
    public ObservableField<String> description;
    public ObservableField<String> preparationTime;
    public ObservableField<String> availableTimes;
    public ObservableField<String> expiryText;
    public ObservableField<String> cuisinesText;
    public ObservableField<String> coursesText;
    public ObservableField<String> allergensText;
    public ObservableField<String> markersText;
    public ObservableInt disclaimersVisibility;

    public ObservableField<String> widthLabel;
    public ObservableField<String> heightLabel;
    public ObservableField<String> lengthLabel;
    public ObservableField<String> weightLabel;

    public ObservableField<String> currencySymbol;

    /**
     * Holds the fetch and publish requests, so unsubscribing it drops any reply still pending.
     */
    public CompositeSubscription subscriptions;

    public MenuDetailViewModel(Context context, menuDetailVm menuDetail) {
        this.context = context;
        // Read before bindFields, which looks up preparation, expiry and postal labels in these
        // facets.
        regionalMenuFacets = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets();
        currencySymbol = new ObservableField<>(BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getCurrencySymbol());

        this.menuDetail = menuDetail;
        this.subscriptions = new CompositeSubscription();
        // bindFields must run before loadMenuDetails, because the fetch callback sets the delivery
        // observables that bindFields creates.
        bindFields();
        loadMenuDetails();
    }

    private void bindFields() {

        //Default
        postalDeliveryVisibility = new ObservableInt(View.GONE);
        deliveryVisibility = new ObservableInt(View.GONE);
        collectionVisibility = new ObservableInt(View.GONE);

        collectionText = new ObservableField<>("");
        deliveryText = new ObservableField<>("");
        postalDeliveryText = new ObservableField<>("");

        // Weight uses the region's weight unit and the other three labels share the length unit,
        // giving labels such as Height(cm).
        String lengthUnit = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getLengthUnit();

        weightLabel = new ObservableField<>(context.getResources().getString(R.string.weight) +
        "(" + BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getWeightUnit() + ")");

        heightLabel = new ObservableField<>(context.getResources().getString(R.string.height) +
                "(" + lengthUnit + ")");

        widthLabel = new ObservableField<>(context.getResources().getString(R.string.width) +
                "(" + lengthUnit + ")");

        lengthLabel = new ObservableField<>(context.getResources().getString(R.string.length) +
                "(" + lengthUnit + ")");

        // These defaults are overwritten or replaced by the transport branch below.
        preparationTime = new ObservableField<>("");
        expiryText = new ObservableField<>("");

        //End Default

        if(menuDetail.getTransport().equals("LOCAL")) {
            // Transport must be non-null. For LOCAL, collectionTimeText is set only when
            // collection minutes are present and otherwise stays null; for example, 90 minutes
            // shows 1:30 hr.
            if(menuDetail.getCollectionTimeInMins()!=null)
                collectionTimeText = new ObservableField<>(formatCollectionTime(menuDetail.getCollectionTimeInMins()));

            localVisibility = new ObservableInt(View.VISIBLE);
            postalVisibility = new ObservableInt(View.GONE);
            preparationTime.set(regionalMenuFacets.getPreparationTimes().getDisplay());

            expiryText = new ObservableField<>("");
        }

        else{
            // Any transport other than LOCAL is treated as postal. The expiry and delivery labels
            // come from matching the day counts, turned into strings, against facet codes.
            preparationTime.set(regionalMenuFacets.getPostalPreparationTimes().getDisplay());
            localVisibility = new ObservableInt(View.GONE);
            postalVisibility = new ObservableInt(View.VISIBLE);
            expiryText = new ObservableField<>(getExpiryLabel(menuDetail.getPostalInfo().getExpiryInDays()+""));

            collectionTimeText = new ObservableField<>(
                    getPostalDeliveryLabel(menuDetail.getPostalInfo().getPostalDeliveryInDays()+""));
        }

        // Falls back to an empty price when there is no unit price or no formatted amount.
        if(menuDetail.getUnitPrice()!=null && menuDetail.getUnitPrice().getFormattedAmount()!=null )
            unitPrice = new ObservableField<>(menuDetail.getUnitPrice().getFormattedAmount());
        else
            unitPrice = new ObservableField<>("");

        menuName = new ObservableField<>(menuDetail.getName());

        // Visibility is GONE when there is at least one producer disclaimer and VISIBLE when the
        // list is empty.
        if(menuDetail.getProducerDisclaimers().size()>0)
            disclaimersVisibility = new ObservableInt(View.GONE);
        else
            disclaimersVisibility = new ObservableInt(View.VISIBLE);

        StringBuilder typesBuilder = new StringBuilder();
        int index =0;
        // A comma is added only while more types follow, so A, B and C become A,B,C with no
        // spaces, and an empty list gives an empty string. The loops below use the same rule
        // through index < size - 1.
        for (Facets type : menuDetail.getTypes()) {
            typesBuilder.append(type.getDisplay());
            index++;
            if(menuDetail.getTypes().size()>index)
                typesBuilder.append(",");

        }
        typesText = new ObservableField<>(typesBuilder.toString());

        // The postal type and container texts are built only for a transport of exactly POSTAL;
        // otherwise postalTypesText and postalContainerText stay null.
        if(menuDetail.getTransport().equals("POSTAL")){
            StringBuilder postalTypesBuilder = new StringBuilder();
            int indx =0;
            for (Facets type : menuDetail.getPostalInfoVm().getType()) {
                if(indx<menuDetail.getPostalInfo().getType().size()-1)
                    postalTypesBuilder.append(type.getDisplay()).append(",");
                else
                    postalTypesBuilder.append(type.getDisplay());

                indx++;
            }
            postalTypesText = new ObservableField<>(postalTypesBuilder.toString());


            StringBuilder postalContainerBuilder = new StringBuilder();
            int indxContainer =0;
            for (Facets container : menuDetail.getPostalInfoVm().getContainer()) {
                if(indxContainer<menuDetail.getPostalInfoVm().getContainer().size()-1)
                    postalContainerBuilder.append(container.getDisplay()).append(",");
                else
                    postalContainerBuilder.append(container.getDisplay());

                indxContainer++;
            }
            postalContainerText = new ObservableField<>(postalContainerBuilder.toString());

        }


        StringBuilder daysBuilder = new StringBuilder();
        int indxDays =0;
        for (Facets type : menuDetail.getAvailableDays()) {
            if(indxDays<menuDetail.getAvailableDays().size()-1)
                daysBuilder.append(type.getDisplay()).append(",");
            else
                daysBuilder.append(type.getDisplay());

            indxDays++;
        }
        availableDaysText = new ObservableField<>(daysBuilder.toString());


        StringBuilder cuisinesBuilder = new StringBuilder();
        int indexCuisines =0;
        for (Facets cuisine : menuDetail.getCuisines()) {

            if(indexCuisines<menuDetail.getCuisines().size()-1)
                cuisinesBuilder.append(cuisine.getDisplay()).append(",");
            else
                cuisinesBuilder.append(cuisine.getDisplay());

            indexCuisines++;
        }
        cuisinesText = new ObservableField<>(cuisinesBuilder.toString());

        StringBuilder allergensBuilder = new StringBuilder();
        int indexAllergens =0;
        for (Facets allergen : menuDetail.getAllergens()) {

            if(indexAllergens<menuDetail.getAllergens().size()-1)
                allergensBuilder.append(allergen.getDisplay()).append(",");
            else
                allergensBuilder.append(allergen.getDisplay());

            indexAllergens++;
        }
        allergensText = new ObservableField<>(allergensBuilder.toString());


        StringBuilder coursesBuilder = new StringBuilder();
        int indexCourses =0;
        for (Facets type : menuDetail.getCourses()) {
            if(indexCourses<menuDetail.getCourses().size()-1)
                coursesBuilder.append(type.getDisplay()).append(",");
            else
                coursesBuilder.append(type.getDisplay());

            indexCourses++;
        }
        coursesText = new ObservableField<>(coursesBuilder.toString());

        StringBuilder markerBuilder = new StringBuilder();
        int indexMarkers =0;
        for (Facets type : menuDetail.getMarkers()) {
            if(indexMarkers<menuDetail.getMarkers().size()-1)
                markerBuilder.append(type.getDisplay()).append(",");
            else
                markerBuilder.append(type.getDisplay());

            indexMarkers++;
        }
        markersText = new ObservableField<>(markerBuilder.toString());


        description = new ObservableField<>(menuDetail.getDescription());

        // This is an empty string when either time is missing or cannot be parsed.
        availableTimes = new ObservableField<>(formatAvailableTime());

        // Runs last, after every field exists. It adds views to the activity's binding, so that
        // binding must already be inflated.
        showDisclaimers();
    }


    /**
     * Parses both times as HH:mm:ss and formats them again as HH:mm, joined by two spaces, a dash
     * and two spaces. For example, 09:30:00 and 17:00:00 give 09:30  -  17:00. Any exception,
     * including a null time, leaves the result empty.
     */
    private String formatAvailableTime(){
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("hh:mm");
        SimpleDateFormat _24HourSDF1;
        SimpleDateFormat _12HourSDF;
        String _12Hour = "";

        try {
            _24HourSDF1 = new SimpleDateFormat("HH:mm:ss");
            _12HourSDF = new SimpleDateFormat("HH:mm");
            Date _24HourDt = _24HourSDF1.parse(menuDetail.getAvailableFromTime());
            Date _24HourDt1 = _24HourSDF1.parse(menuDetail.getAvailableToTime());
            _12Hour = _12HourSDF.format(_24HourDt) + "  -  " +_12HourSDF.format(_24HourDt1);
        } catch (Exception e) {
        }

        return _12Hour;
    }

    public String getProducerAvatarUrl() {
        return menuDetail.getProducer().getAvatarUrl();
    }


    /**
     * Hands back navigation to the activity, so the context must be a MenuPublishActivity.
     */
    public void onBackClick(View v) {
        ((MenuPublishActivity)this.context).onBackPressed();
    }

    /**
     * Under an hour shows minutes, whole hours show hours, and anything else shows hours:minutes;
     * for example, 45 gives 45 min, 120 gives 2 hr and 90 gives 1:30 hr.
     */
    private String formatCollectionTime(int mins){
        if(mins<60)
            return mins + " min";
        else if (mins%60==0)
            return (mins/60)+ " hr";
        else
            return (mins/60)+":"+(mins%60)+" hr";
    }

    /**
     * Each day getter returns #000000 when its day code appears in the available days and #f2f2f2
     * otherwise.
     */
    public int getMondayColor(){
            for (Facets type : menuDetail.getAvailableDays()) {
                if(type.getCode().equals("MONDAY"))
                    return Color.parseColor("#000000");
            }
            return Color.parseColor("#f2f2f2");

    }

    public int getTuesdayColor(){
        for (Facets type : menuDetail.getAvailableDays()) {
            if(type.getCode().equals("TUESDAY"))
                return Color.parseColor("#000000");
        }
        return Color.parseColor("#f2f2f2");
    }


    public int getWednesdayColor(){
        for (Facets type : menuDetail.getAvailableDays()) {
            if(type.getCode().equals("WEDNESDAY"))
                return Color.parseColor("#000000");
        }
        return Color.parseColor("#f2f2f2");
    }

    public int getThursdayColor(){
        for (Facets type : menuDetail.getAvailableDays()) {
            if(type.getCode().equals("THURSDAY"))
                return Color.parseColor("#000000");
        }
        return Color.parseColor("#f2f2f2");
    }

    public int getFridayColor(){
        for (Facets type : menuDetail.getAvailableDays()) {
            if(type.getCode().equals("FRIDAY"))
                return Color.parseColor("#000000");
        }
        return Color.parseColor("#f2f2f2");
    }

    public int getSaturdayColor(){
        for (Facets type : menuDetail.getAvailableDays()) {
            if(type.getCode().equals("SATURDAY"))
                return Color.parseColor("#000000");
        }
        return Color.parseColor("#f2f2f2");
    }

    public int getSundayColor(){
        for (Facets type : menuDetail.getAvailableDays()) {
            if(type.getCode().equals("SUNDAY"))
                return Color.parseColor("#000000");
        }
        return Color.parseColor("#f2f2f2");
    }


    public void onPublishClick(View v) {
        publishMenu();
    }

    /**
     * Sets the menu status to CREATED while the activity shows progress. On success, a review
     * toast appears unless the activity's menu status code is ACTIVATED, and then the activity's
     * back() runs.
     */
    private void publishMenu(){

        ((MenuPublishActivity)context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        MenuApi menuService = ApiClient.createRxService(context, MenuApi.class);
        subscriptions.add(
                menuService.updateMenuStatus(menuDetail.getId(), "CREATED")
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(menuDto -> {
                                    ((MenuPublishActivity)context).hideProgress();
                                    // Reads the status from the activity's menuDetail, not from
                                    // this view model's menuDetail. loadMenuDetails replaces the
                                    // activity's copy with the fetched menu when that menu had
                                    // image URLs.
                                    if(!((MenuPublishActivity)context).menuDetail.getStatus().getCode().equals("ACTIVATED"))
                                        Toast.makeText(context, context.getResources().getString(R.string.your_menu_is_being_reviewed_and_will_be_listed_soon), Toast.LENGTH_LONG).show();

                                    ((MenuPublishActivity)context).back();

                        }, error -> {
                            ((MenuPublishActivity)context).hideProgress();

                                // Every failure shows the network dialog. One action finishes the
                                // activity along with its affinity, and the other calls
                                // publishMenu again, which repeats the whole request.
                                DialogUtils.showNetworkError(context,
                                        () -> ((MenuPublishActivity)context).finishAffinity(),
                                        () -> publishMenu()).show();


                        }));
    }

    /**
     * Fetches the full menu. The activity's menuDetail is replaced only when imageUrls is
     * non-null, and the first image, if any, is shown.
     */
    private void loadMenuDetails() {

        ((MenuPublishActivity)context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        MenuApi menuService = ApiClient.createRxService(context, MenuApi.class);
        // The menu is fetched by id on the app scheduler and delivered on the main thread, where
        // the activity and the observable fields are updated.
        subscriptions.add(
                menuService.getMenu(menuDetail.getId())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(menu -> {
                            ((MenuPublishActivity)context).hideProgress();

                            if (menu.getImageUrls() != null) {
                                if (!menu.getImageUrls().isEmpty())
                                    ((MenuPublishActivity)context).showMenuImage(menu.getImageUrls().get(0), menu);
                                ((MenuPublishActivity)context).menuDetail = menu;
                            }

                            // COLLECTION and POSTAL_DELIVERY each fill their own row, and any
                            // other code shows the general delivery row, so when several such
                            // codes appear the last one's text wins. DELIVERY itself uses the
                            // region's Delivery label instead of the facet's display text.
                            for (Facets facets : menu.getDeliveryOptions()) {
                                switch (facets.getCode()) {
                                    case "COLLECTION":
                                        collectionVisibility.set(View.VISIBLE);
                                        collectionText.set(facets.getDisplay());
                                        break;
                                    case "POSTAL_DELIVERY":
                                        postalDeliveryVisibility.set(View.VISIBLE);
                                        postalDeliveryText.set(facets.getDisplay());
                                        break;
                                    default:
                                        deliveryVisibility.set(View.VISIBLE);
                                        if(facets.getCode().equals("DELIVERY"))
                                            deliveryText.set(BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getLabels().get("Delivery"));
                                        else
                                            deliveryText.set(facets.getDisplay());
                                }
                            }

                        }, error -> {
                                // Errors hide the progress and are logged, and no dialog is shown.
                                ((MenuPublishActivity)context).hideProgress();
                                Log.e("Errorr", ""+error.getMessage());

                        }));
    }

    /**
     * Adds one TextView per disclaimer, with ids counting up from 10101 and text numbered from 1;
     * for example, a second disclaimer Contains nuts becomes 2. Contains nuts. Calling this again
     * appends the same views a second time.
     */
    private void showDisclaimers(){
        int index =0;
        for (String disclaimer : menuDetail.getProducerDisclaimers()){
            TextView textview = new TextView(context);
            textview.setId(10101+index);
            textview.setText((index+1) + ". " + disclaimer);
            textview.setTextColor(Color.parseColor("#000000"));
            // setTextSize with a single argument uses scaled pixels.
            textview.setTextSize(12);
            ((MenuPublishActivity)context).menuPublishBinding.disclaimersLayout.addView(textview);
            index++;
        }

    }

    /**
     * Maps a postal delivery day count to its label by matching the trimmed string against the
     * postal preparation time facet codes; no match gives an empty string.
     */
    private String getPostalDeliveryLabel(String days){
        for (Facets type : regionalMenuFacets.getPostalPreparationTimes().getFacets()) {
            if(days.trim().equals(type.getCode()))
                return type.getDisplay();
        }
        return "";
    }

    /**
     * Does the same lookup against the expiry facets but without trimming, so the code must match
     * exactly.
     */
    private String getExpiryLabel(String days){
        for (Facets type : regionalMenuFacets.getExpiry().getFacets()) {
            if(days.equals(type.getCode()))
                return type.getDisplay();
        }
        return "";
    }


}
