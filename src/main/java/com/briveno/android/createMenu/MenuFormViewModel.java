/*
 * Backs the data-bound form for editing an existing menu. It seeds observable fields from the
 * passed menu details and the bootstrap config cached by the application, then refreshes that
 * config from the server. It validates the input and builds a Menu object for either local or
 * postal transport, then sends it. Most methods cast the context to EditMenu and read or drive its
 * binding, image lists, facet selections and progress dialog. A publish runs validation, a save
 * method, submitMenu, sequential picture uploads and then MenuPublishActivity; a draft runs
 * saveDraft, submitDraft, uploads and then finishes the activity.
 */
package com.briveno.android.createMenu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.DeliveryChargeApi;
import com.briveno.android.api.MenuApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Address;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.Facets;
import com.briveno.android.model.Menu;
import com.briveno.android.model.MenuAmountBreakDownRespose;
import com.briveno.android.model.MenuChargeBreakDowns;
import com.briveno.android.model.Money;
import com.briveno.android.model.PostalInfo;
import com.briveno.android.model.ProducerProfile;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.RegionalMenuFacetsObject;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.model.regionalMenuFacets;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.MenuPublishActivity;
import com.briveno.android.view.StaticPagesActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTimeZone;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MenuFormViewModel {


    /**
     * Latest price breakdown list from fetchPriceBreakDown, rendered by showBreakDowns; it stays
     * null until the first response arrives.
     */
    private ArrayList<MenuAmountBreakDownRespose> breakDowns;

    /**
     * initStockAndFields and the two stock click handlers set exactly one of unlimitedPortions and
     * limitedPortions to true; showPortionCount always matches limitedPortions, so the quantity
     * input appears only for limited stock.
     */
    public ObservableBoolean unlimitedPortions;
    public ObservableBoolean limitedPortions;
    public ObservableBoolean showPortionCount;

    /**
     * Each facet-section visibility is View.VISIBLE when its facet group has entries and View.GONE
     * when it has none; if the group itself is null in the cached config, the field is never
     * assigned and stays null. priceVisibility is assigned in both cases.
     */
    public ObservableInt rangeVisibility;
    public ObservableInt markersVisibility;
    public ObservableInt spicyVisibility;
    public ObservableInt coursesVisibility;
    public ObservableInt priceVisibility;
    public ObservableInt offerTextVisibility;


    /**
     * The placeholder hints start empty and are filled by switchToPostalLayout or
     * switchToLocalLayout from the regional facets.
     */
    public ObservableField<String> description;
    public ObservableField<String> descriptionHint;
    public ObservableField<String> dishNameHint;
    public ObservableField<String> highlightHint;

    public ObservableField<String> deliveryMessage;
    public ObservableField<String> name;
    public ObservableField<String> availableQuantity;
    public ObservableField<String> unitPrice;
    public ObservableField<String> highlight;
    public ObservableField<String> extraInfo;
    public ObservableField<String> extraInfoHint;
    /**
     * Regional label map from the bootstrap config; the keys read here are "Delivery" and
     * "PortionPrice".
     */
    public Map<String, String> labels;

    /**
     * One request object is reused across save attempts: each save overwrites the fields it sets
     * before sending, and submitDraft copies the server id back into it for the picture uploads.
     */
    public Menu menu = new Menu();
    /**
     * Guard for the permission callbacks: 0 lets the next granted permission open the picker, and
     * 1 blocks further opens until a slot click sets it back to 0.
     */
    private int pictureSourceChosen = 0;
    /**
     * Holds the non-null files copied from EditMenu.imageFiles by copyPictureFiles; both upload
     * chains read its size and its entries by index at every step.
     */
    private ArrayList<File> pictureFiles = new ArrayList<>();
    private Context context;
    /**
     * The menu details being edited; a successful submit replaces them with the server response,
     * and that copy is what MenuPublishActivity receives.
     */
    public menuDetailVm currentMenu;
    /**
     * Both values start from the cached bootstrap; loadRegionalData later replaces
     * regionalMenuFacets with the freshly fetched copy but leaves regionalConfig as it was.
     */
    private RegionalConfig regionalConfig;
    public regionalMenuFacets regionalMenuFacets;
    /**
     * Collects the subscriptions started by the bootstrap, menu, upload and price requests in this
     * class.
     */
    public CompositeSubscription subscriptions;
    /**
     * Used as the prefix of each amount in createChargeRow.
     */
    public ObservableField<String> currencySymbol;
    /**
     * Built once, in the constructor, by buildDeliveryOptionsText.
     */
    public ObservableField<String> deliveryOptionsText;
    public ObservableField<String> postalGuideLabel;
    public ObservableField<String> weightLabel;
    public ObservableField<String> heightLabel;
    public ObservableField<String> widthLabel;
    public ObservableField<String> lengthLabel;
    public ObservableField<String> preparationTimesText;
    public ObservableField<String> priceIncPostageLabel;

    /**
     * The order of steps matters. labels and subscriptions are assigned before
     * buildDeliveryOptionsText and initStockAndFields, because the first reads labels and the
     * second may start a price request that adds to subscriptions. loadRegionalData runs last
     * because its callback calls EditMenu.loadData with the refreshed facets.
     */
    public MenuFormViewModel(Context context, menuDetailVm currentMenu) {

        this.context = context;
        this.currentMenu = currentMenu;
        // Reads the bootstrap already cached in the application, so the form can be set up before
        // the refresh in loadRegionalData completes.
        this.regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();
        this.regionalMenuFacets = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets();
        this.labels = regionalConfig.getLabels();
        subscriptions = new CompositeSubscription();
        currencySymbol = new ObservableField<>(regionalConfig.getCurrencySymbol());
        deliveryOptionsText = new ObservableField<>("");
        postalGuideLabel = new ObservableField<>("");
        String lengthUnit = regionalConfig.getLengthUnit();
        // Each unit label is the resource text followed by the unit in parentheses with no space
        // between them: a string "Weight" and a unit "kg" give "Weight(kg)".
        weightLabel = new ObservableField<>(context.getResources().getString(R.string.weight) + "(" + regionalConfig.getWeightUnit() + ")");
        heightLabel = new ObservableField<>(context.getResources().getString(R.string.height) + "(" + lengthUnit + ")");
        widthLabel = new ObservableField<>(context.getResources().getString(R.string.width) + "(" + lengthUnit + ")");
        lengthLabel = new ObservableField<>(context.getResources().getString(R.string.length) + "(" + lengthUnit + ")");
        preparationTimesText = new ObservableField<>("");
        priceIncPostageLabel = new ObservableField<>("");
        buildDeliveryOptionsText();
        initStockAndFields();
        loadRegionalData();
    }

    /**
     * Seeds the observable fields from currentMenu. Integer.MAX_VALUE is the stored marker for
     * unlimited stock, the same value the save methods write when the unlimited option is chosen,
     * and a null quantity is also treated as unlimited. For example, 12 gives quantity "12" with
     * the limited option on, while MAX_VALUE gives an empty quantity with the unlimited option on.
     */
    private void initStockAndFields() {
        deliveryMessage = new ObservableField<>("");
        dishNameHint = new ObservableField<>("");
        highlightHint = new ObservableField<>("");
        descriptionHint = new ObservableField<>("");
        if (currentMenu.getAvailableQuantity() != null && currentMenu.getAvailableQuantity().intValue() != Integer.MAX_VALUE) {
            this.availableQuantity = new ObservableField<>(String.valueOf(currentMenu.getAvailableQuantity()));
            this.unlimitedPortions = new ObservableBoolean(false);
            this.limitedPortions = new ObservableBoolean(true);
            this.showPortionCount = new ObservableBoolean(true);
        } else {
            this.availableQuantity = new ObservableField<>("");
            this.unlimitedPortions = new ObservableBoolean(true);
            this.limitedPortions = new ObservableBoolean(false);
            this.showPortionCount = new ObservableBoolean(false);
        }
        this.name = new ObservableField<>(currentMenu.getName());
        this.description = new ObservableField<>(currentMenu.getDescription());
        this.extraInfo = new ObservableField<>("");
        this.extraInfoHint = new ObservableField<>("");
        this.unitPrice = new ObservableField<>(currentMenu.getUnitPrice() != null ? "" + currentMenu.getUnitPrice().getAmount() : "");
        // A menu that already has a price shows the breakdown section and starts a breakdown
        // request at once. This call has to come after priceVisibility is assigned, because the
        // response handler sets that field.
        if(currentMenu.getUnitPrice()!=null) {
            priceVisibility = new ObservableInt(View.VISIBLE);
            fetchPriceBreakDown();
        }else
            priceVisibility = new ObservableInt(View.GONE);
        this.highlight = new ObservableField<>(currentMenu.getHighlight());
        // A facet section is shown when its group has at least one facet and hidden when it has
        // none; a null group leaves the matching visibility field unassigned.
        if (regionalMenuFacets.getMenuRanges() != null) {
            if (regionalMenuFacets.getMenuRanges().getFacets().size() > 0)
                rangeVisibility = new ObservableInt(View.VISIBLE);
            else
                rangeVisibility = new ObservableInt(View.GONE);
        }

        if (regionalMenuFacets.getMarkers() != null) {
            if (regionalMenuFacets.getMarkers().getFacets().size() > 0) {
                markersVisibility = new ObservableInt(View.VISIBLE);
            } else
                markersVisibility = new ObservableInt(View.GONE);
        }

        if (regionalMenuFacets.getSpicyTypes() != null) {
            if ( regionalMenuFacets.getSpicyTypes().getFacets().size() > 0) {
                spicyVisibility = new ObservableInt(View.VISIBLE);
            } else
                spicyVisibility = new ObservableInt(View.GONE);
        }

        if (regionalMenuFacets.getCourses() != null) {
            if ( regionalMenuFacets.getCourses().getFacets().size() > 0) {
                coursesVisibility = new ObservableInt(View.VISIBLE);
            } else
                coursesVisibility = new ObservableInt(View.GONE);
        }

        // The offer text row is hidden for an empty placeholder and shown otherwise; a null
        // placeholder leaves offerTextVisibility unassigned.
        if(regionalMenuFacets.getOfferTextPlaceHolder()!=null){
            if(regionalMenuFacets.getOfferTextPlaceHolder().isEmpty())
                offerTextVisibility = new ObservableInt(View.GONE);
            else
                offerTextVisibility = new ObservableInt(View.VISIBLE);
        }

    }

    /**
     * Each section click clears the image in the matching slot on the activity; the four handlers
     * differ only in which slot they clear.
     */
    public void onSection1Click(View view) {
        ((EditMenu) context).clearFirstImage();
    }

    public void onSection2Click(View view) {
        ((EditMenu) context).clearSecondImage();
    }

    public void onSection3Click(View view) {
        ((EditMenu) context).clearThirdImage();
    }

    public void onSection4Click(View view) {
        ((EditMenu) context).clearFourthImage();
    }


    /**
     * Records the slot, "one" to "four", that the next chosen picture belongs to, opens the source
     * chooser and re-arms pictureSourceChosen. AlertDialog's show returns right away, so the reset
     * to 0 takes effect before the user picks a source.
     */
    public void onOptionOneClick(View view) {
        ((EditMenu) context).imageSlot = "one";
        showPictureSourceDialog();
        pictureSourceChosen = 0;
    }

    public void onOptionTwoClick(View view) {
        ((EditMenu) context).imageSlot = "two";
        showPictureSourceDialog();
        pictureSourceChosen = 0;
    }

    public void onOptionThreeClick(View view) {
        ((EditMenu) context).imageSlot = "three";
        showPictureSourceDialog();
        pictureSourceChosen = 0;
    }

    public void onOptionFourClick(View view) {
        ((EditMenu) context).imageSlot = "four";
        showPictureSourceDialog();
        pictureSourceChosen = 0;
    }

    /**
     * The text-change handlers copy each edit into the matching observable, so validation and the
     * save methods read the current input.
     */
    public void onQuantityChanged(CharSequence s, int start, int before, int count) {
        availableQuantity.set(s.toString());
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        name.set(s.toString());
    }

    public void onDescriptionChanged(CharSequence s, int start, int before, int count) {
        description.set(s.toString());
    }


    /**
     * Every non-empty edit starts a new breakdown request, while an empty field only updates the
     * value. A partial entry such as "." fails formatPrice, so fetchPriceBreakDown shows the
     * invalid-number toast.
     */
    public void onPriceChanged(CharSequence s, int start, int before, int count) {
        unitPrice.set(s.toString());
        if (s.length() > 0)
            fetchPriceBreakDown();

    }

    /**
     * Checks the typed weight against the regional limit while the user types. A lone "." is
     * skipped because it cannot be parsed. With a limit of 20, input "25" shows a toast naming the
     * limit and unit and clears edit27, while "2." parses as 2.0 and passes.
     */
    public void onWeightChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0 && !".".contentEquals(s))
            try {
                double weight = Double.parseDouble(s.toString());
                if (weight > regionalConfig.getWeightLimit()) {
                    Toast.makeText(context, context.getResources().getString(R.string.weight_should_be_below) + " " + regionalConfig.getWeightLimit() + regionalConfig.getWeightUnit(), Toast.LENGTH_LONG).show();
                    ((EditMenu) context).binding.edit27.setText("");
                }
            } catch (NumberFormatException ex) {
                // incomplete or malformed number while typing; ignored
            }
    }


    public void onHighlightChanged(CharSequence s, int start, int before, int count) {
        highlight.set(s.toString());
    }

    /**
     * Switches to unlimited stock and empties the quantity, so switching back to limited stock
     * needs a new number.
     */
    public void onNoStockLimitClick(View view) {

        unlimitedPortions.set(true);
        limitedPortions.set(false);
        showPortionCount.set(false);
        availableQuantity.set("");
    }

    /**
     * Switches to limited stock; the quantity text is left as it is.
     */
    public void onStockLimitClick(View view) {
        limitedPortions.set(true);
        unlimitedPortions.set(false);
        showPortionCount.set(true);
    }


    /**
     * A checked radioThree selects the local path and any other state selects the postal path.
     * Each path validates first and saves only when validation returns true.
     */
    public void onSaveClick(View view) {

        if (((EditMenu) context).binding.radioThree.isChecked()) {
            if (validateLocalMenu())
                saveLocalMenu();
        } else {
            if (validatePostalMenu())
                savePostalMenu();
        }
    }


    /**
     * Refreshes the bootstrap from the server behind a progress dialog. On success it stores the
     * new bootstrap in the application, passes the new facets and currency code to the activity,
     * calls EditMenu.loadData and sets the postal guide label. On an IOException the network error
     * dialog offers to exit the process or to retry, which calls this method again; any other
     * error only closes the progress dialog.
     */
    private void loadRegionalData() {
        ((EditMenu) context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        BootstrapApi service = ApiClient.createRxService(context, BootstrapApi.class);
        subscriptions.add(
                service.getBootstrap(buildBootStrapDto())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler()).subscribe(response -> {
                    // Storing the bootstrap first keeps the application cache in step with the
                    // facets the form is about to use.
                    BriveNoApplication.fromContext(context).saveBootstrap(response.body());
                    regionalMenuFacets = response.body().getRegionalMenuFacets();
                   ((EditMenu) context).currencyCode =  response.body().getRegionalConfig().getCurrencyCode();
                    ((EditMenu) context).regionalMenuFacets = regionalMenuFacets;
                    ((EditMenu) context).loadData();
                    ((EditMenu) context).hideProgress();
                    postalGuideLabel.set(response.body().getRegionalConfig().getPostalGuideLabel());

                }, e -> {
                    ((EditMenu) context).hideProgress();
                    if (e instanceof IOException) {
                        DialogUtils.showNetworkError(context, () -> {
                            System.exit(0);
                        }, () -> {
                            loadRegionalData();
                        }).show();
                    }
                }));
    }

    /**
     * Builds the bootstrap request for postal menus in the device time zone, sent as its Joda zone
     * ID such as Europe/London. Coordinates come from the producer profile's location, or from the
     * address stored in the application when the profile has none. With no logged-in user, or with
     * neither location, lat and lon stay unset.
     */
    private BootStrapDTO buildBootStrapDto() {
        BootStrapDTO dto = new BootStrapDTO();
        dto.setPostalMenus(true);
        dto.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        User user = UserSingleton.getInstance().getUser();
        if (user != null) {
            ProducerProfile profile = user.getProducerProfile();
            if (profile != null && profile.getLocation() != null) {
                dto.setLat(profile.getLocation().getLat());
                dto.setLon(profile.getLocation().getLon());
            } else {
                Address address = BriveNoApplication.fromContext(context).getAddress();
                if (address != null && address.getLocation() != null) {
                    dto.setLat(address.getLocation().getLat());
                    dto.setLon(address.getLocation().getLon());
                }
            }
        }

        return dto;
    }

    /**
     * Validates the local form in a fixed order and reports only the first failure, as a snackbar
     * through showFieldError or as a toast, and then returns false. It refreshes pictureFiles and
     * puts the kept image URLs on menu before any check, so these side effects happen even when
     * validation fails. A facet group is enforced only when it is non-empty and marked mandatory.
     */
    private boolean validateLocalMenu() {
        copyPictureFiles();
        List<String> list = new ArrayList<String>();
        // Only URL entries longer than five characters are kept, so empty or very short slot
        // values are not sent.
        for (int i = 0; i < ((EditMenu) context).imageUrls.size(); i++) {
            if (((EditMenu) context).imageUrls.get(i).length() > 5) {
                list.add(((EditMenu) context).imageUrls.get(i));
            }
        }
        menu.setImageUrls(list);

        if ("".equals(name.get())) {
            showFieldError(((EditMenu) context).binding.edit13, context.getResources().getString(R.string.name_is_required));
            ((EditMenu) context).binding.edit13.requestFocus();
        } else if ("".equals(description.get())) {
            showFieldError(((EditMenu) context).binding.editText15, context.getResources().getString(R.string.menu_description_is_required));
            ((EditMenu) context).binding.editText15.requestFocus();
        } else if (!(unlimitedPortions.get() || limitedPortions.get())) {
            showFieldError(((EditMenu) context).binding.radioGroup, context.getResources().getString(R.string.no_of_portions_for_sale_is_required));
        } else if (limitedPortions.get() && "".equals(availableQuantity.get())) {
            showFieldError(((EditMenu) context).binding.radioGroup, context.getResources().getString(R.string.available_plates_is_required));
            ((EditMenu) context).binding.nameEdit.requestFocus();
        } else if ("".equals(unitPrice.get())) {
            showFieldError(((EditMenu) context).binding.radioGroup, context.getResources().getString(R.string.price_is_required));
            ((EditMenu) context).binding.edit22.requestFocus();
        } else if (formatPrice() == null) {
            Toast.makeText(context, context.getResources().getString(R.string.invalid_number_format), Toast.LENGTH_SHORT).show();
        } else if (((EditMenu) context).regionalMenuFacets.getPortionSizes().getFacets().size() > 0 && ((EditMenu) context).regionalMenuFacets.getPortionSizes().isMandatory() && ((EditMenu) context).countSelected(((EditMenu) context).regionalMenuFacets.getPortionSizes().getFacets()) == 0) {
            showFieldError(((EditMenu) context).binding.portionSizesView, ((EditMenu) context).regionalMenuFacets.getPortionSizes().getMandatoryValidation());
        } else if (((EditMenu) context).regionalMenuFacets.getDays().getFacets().size() > 0 && ((EditMenu) context).regionalMenuFacets.getDays().isMandatory() && ((EditMenu) context).countSelected(((EditMenu) context).regionalMenuFacets.getDays().getFacets()) == 0) {
            showFieldError(((EditMenu) context).binding.availableDaysView, ((EditMenu) context).regionalMenuFacets.getDays().getMandatoryValidation());
        } else if (((EditMenu) context).regionalMenuFacets.getCuisines().getFacets().size() > 0 && ((EditMenu) context).regionalMenuFacets.getCuisines().isMandatory() && ((EditMenu) context).countSelected(((EditMenu) context).regionalMenuFacets.getCuisines().getFacets()) == 0) {
            showFieldError(((EditMenu) context).binding.cuisineView, ((EditMenu) context).regionalMenuFacets.getCuisines().getMandatoryValidation());
        } else if (((EditMenu) context).regionalMenuFacets.getTypes().getFacets().size() > 0 && ((EditMenu) context).regionalMenuFacets.getTypes().isMandatory() && ((EditMenu) context).countSelected(((EditMenu) context).regionalMenuFacets.getTypes().getFacets()) == 0) {
            showFieldError(((EditMenu) context).binding.suitableView, ((EditMenu) context).regionalMenuFacets.getTypes().getMandatoryValidation());
        } else if (((EditMenu) context).regionalMenuFacets.getAllergens().getFacets().size() > 0 && ((EditMenu) context).regionalMenuFacets.getAllergens().isMandatory() && ((EditMenu) context).countSelected(((EditMenu) context).regionalMenuFacets.getAllergens().getFacets()) == 0) {
            showFieldError(((EditMenu) context).binding.allergenView, ((EditMenu) context).regionalMenuFacets.getAllergens().getMandatoryValidation());
        } else if (((EditMenu) context).regionalMenuFacets.getCourses().getFacets().size() > 0 && ((EditMenu) context).regionalMenuFacets.getCourses().isMandatory() && ((EditMenu) context).countSelected(((EditMenu) context).regionalMenuFacets.getCourses().getFacets()) == 0) {
            showFieldError(((EditMenu) context).binding.suitableView, ((EditMenu) context).regionalMenuFacets.getCourses().getMandatoryValidation());
        } else if (((EditMenu) context).binding.prepSpinner.getSelectedItemPosition() == 0) {
            showFieldError(((EditMenu) context).binding.servedView, ((EditMenu) context).regionalMenuFacets.getPreparationTimes().getMandatoryValidation());
        } else if (((EditMenu) context).binding.collectionFromSpinner.getSelectedItemPosition() == 0) {
            showFieldError(((EditMenu) context).binding.servedView, ((EditMenu) context).regionalMenuFacets.getCollectFromHours().getMandatoryValidation());
        } else if (((EditMenu) context).binding.collectionToSpinner.getSelectedItemPosition() == 0) {
            showFieldError(((EditMenu) context).binding.servedView, ((EditMenu) context).regionalMenuFacets.getCollectToHours().getMandatoryValidation());
        } else {
            // The picture check runs only when no image URL was kept and the activity has at least
            // one picture slot. It fails when every slot is null and passes when at least one slot
            // holds a file.
            if (menu.getImageUrls().size() == 0 && ((EditMenu) context).imageFiles.size() > 0) {
                int picturesCount = 0;
                for (int i = 0; i < ((EditMenu) context).imageFiles.size(); i++) {
                    if (((EditMenu) context).imageFiles.get(i) != null)
                        picturesCount++;
                }
                if (picturesCount == 0) {
                    Toast.makeText(context, context.getResources().getString(R.string.please_choose_a_picture), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Opens the static page screen, passing the regional postal guide URL as the URL extra and its
     * label as the TITLE extra.
     */
    public void onPostalGuideClick(View view) {
        Intent i = new Intent(context, StaticPagesActivity.class);
        i.putExtra("URL", regionalConfig.getPostalGuideUrl());
        i.putExtra("TITLE", regionalConfig.getPostalGuideLabel());
        context.startActivity(i);
    }

    /**
     * Postal version of validateLocalMenu, with the same first-failure rule and the same side
     * effects. Cuisines are checked only while cuisineView is visible. After that, a postal
     * preparation choice, mandatory allergens, container and postal menu type, an expiry choice
     * and a non-empty weight are required. It calls equals on the observable values directly, so
     * those values must be non-null here.
     */
    private boolean validatePostalMenu() {

        copyPictureFiles();
        List<String> list = new ArrayList<String>();

        for (int i = 0; i < ((EditMenu) context).imageUrls.size(); i++) {
            if (((EditMenu) context).imageUrls.get(i).length() > 5) {
                list.add(((EditMenu) context).imageUrls.get(i));
            }
        }
        menu.setImageUrls((list));
        EditMenu activity = ((EditMenu) context);

        if (name.get().equals("")) {
            showFieldError(activity.binding.edit13, context.getResources().getString(R.string.name_is_required));
            activity.binding.edit13.requestFocus();
        } else if (description.get().equals("")) {
            showFieldError(activity.binding.editText15, context.getResources().getString(R.string.menu_description_is_required));
            activity.binding.editText15.requestFocus();
        } else if (!(unlimitedPortions.get() || limitedPortions.get())) {
            showFieldError(activity.binding.radioGroup, context.getResources().getString(R.string.no_of_portions_for_sale_is_required));
        } else if (limitedPortions.get() && availableQuantity.get().equals("")) {
            showFieldError(activity.binding.radioGroup, context.getResources().getString(R.string.available_plates_is_required));
            activity.binding.nameEdit.requestFocus();
        } else if (unitPrice.get().equals("")) {
            showFieldError(activity.binding.radioGroup, context.getResources().getString(R.string.price_is_required));
            activity.binding.edit22.requestFocus();
        } else if (formatPrice() == null)
            Toast.makeText(context, context.getResources().getString(R.string.invalid_number_format), Toast.LENGTH_SHORT).show();
        else if (activity.binding.cuisineView.getVisibility() == View.VISIBLE && activity.regionalMenuFacets.getCuisines().getFacets().size() > 0 && activity.regionalMenuFacets.getCuisines().isMandatory() && activity.countSelected(activity.regionalMenuFacets.getCuisines().getFacets()) == 0) {
            showFieldError(activity.binding.cuisineView, activity.regionalMenuFacets.getCuisines().getMandatoryValidation());
        } else if (activity.binding.postalPrepSpinner.getSelectedItemPosition() == 0)
            showFieldError(activity.binding.servedView, activity.regionalMenuFacets.getPostalPreparationTimes().getMandatoryValidation());
        else if (activity.regionalMenuFacets.getAllergens().getFacets().size() > 0 && activity.regionalMenuFacets.getAllergens().isMandatory() && activity.countSelected(activity.regionalMenuFacets.getAllergens().getFacets()) == 0)
            showFieldError(activity.binding.suitableView, activity.regionalMenuFacets.getAllergens().getMandatoryValidation());
        else if (activity.regionalMenuFacets.getPostalContainer().getFacets().size() > 0 && activity.regionalMenuFacets.getPostalContainer().isMandatory() && activity.countSelected(activity.regionalMenuFacets.getPostalContainer().getFacets()) == 0)
            showFieldError(activity.binding.postalContainerView, activity.regionalMenuFacets.getPostalContainer().getMandatoryValidation());
        else if (activity.regionalMenuFacets.getPostalMenuType().getFacets().size() > 0 && activity.regionalMenuFacets.getPostalMenuType().isMandatory() && activity.countSelected(activity.regionalMenuFacets.getPostalMenuType().getFacets()) == 0)
            showFieldError(activity.binding.postalMenuTypeView, activity.regionalMenuFacets.getPostalMenuType().getMandatoryValidation());
        else if (activity.binding.expirySpinner.getSelectedItemPosition() == 0)
            showFieldError(activity.binding.expiryView, activity.regionalMenuFacets.getExpiry().getMandatoryValidation());
        else if (activity.binding.edit27.getText().toString().isEmpty())
            showFieldError(activity.binding.edit27, context.getResources().getString(R.string.weight_is_required));
        else {

            // Uses the same picture rule as the local path, but shows the error against the first
            // image view.
            if (menu.getImageUrls().size() == 0 && ((EditMenu) context).imageFiles.size() > 0) {
                int picturesCount = 0;
                for (int i = 0; i < ((EditMenu) context).imageFiles.size(); i++) {
                    if (((EditMenu) context).imageFiles.get(i) != null)
                        picturesCount++;
                }
                if (picturesCount == 0) {
                    showFieldError(activity.binding.imageOne, context.getResources().getString(R.string.picture_is_required));
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Asks the view's parent to give the view focus, which scrolls a scrolling parent so the view
     * is on screen, then shows the message in a long snackbar on the activity's coordinator
     * layout.
     */
    private void showFieldError(View view, String message) {
        view.getParent().requestChildFocus(view, view);
        Snackbar.make(((EditMenu) context).binding.coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Copies the validated local form into menu and submits it. Unlimited stock is stored as
     * Integer.MAX_VALUE. The price is the currency code, a space and the two-decimal value, so
     * code EUR and input "4,5" give "EUR 4.50". Multi-select groups become lists of selected
     * codes. The single-choice groups (portion size, classification and spicy) keep the code of
     * the last selected facet.
     */
    private void saveLocalMenu() {
        menu.setId(currentMenu.getId());
        menu.setTransport("LOCAL");
        menu.setName(name.get());
        menu.setDescription(description.get());

        if (limitedPortions.get()) {
            // Validation has already required a non-empty quantity whenever the limited option is
            // on.
            menu.setAvailableQuantity(Integer.parseInt(availableQuantity.get()));
        } else {
            menu.setAvailableQuantity(Integer.MAX_VALUE);
        }

        if (formatPrice() != null) {
            menu.setUnitPrice(
                    ((EditMenu) context).currencyCode + " " + formatPrice());

            for (Facets facets : ((EditMenu) context).regionalMenuFacets.getPortionSizes().getFacets()) {
                if (facets.isSelection())
                    menu.setPortionSize(facets.getCode());
            }

            List<String> selectedDays = new ArrayList<>();
            for (Facets facets : ((EditMenu) context).regionalMenuFacets.getDays().getFacets()) {
                if (facets.isSelection())
                    selectedDays.add(facets.getCode());
            }
            menu.setAvailableDays(selectedDays);
            List<String> selectedCuisines = new ArrayList<>();
            for (Facets facets : ((EditMenu) context).regionalMenuFacets.getCuisines().getFacets()) {
                if (facets.isSelection())
                    selectedCuisines.add(facets.getCode());
            }
            menu.setCuisines(selectedCuisines);

            List<String> selectedAllergens = new ArrayList<>();
            for (Facets facets : ((EditMenu) context).regionalMenuFacets.getAllergens().getFacets()) {
                if (facets.isSelection())
                    selectedAllergens.add(facets.getCode());
            }
            menu.setAllergens(selectedAllergens);
            List<String> selectedTypes = new ArrayList<>();
            for (Facets facets : ((EditMenu) context).regionalMenuFacets.getTypes().getFacets()) {
                if (facets.isSelection())
                    selectedTypes.add(facets.getCode());
            }
            menu.setTypes(selectedTypes);

            List<String> selectedCourses = new ArrayList<>();
            for (Facets facets : ((EditMenu) context).regionalMenuFacets.getCourses().getFacets()) {
                if (facets.isSelection())
                    selectedCourses.add(facets.getCode());
            }
            menu.setCourses(selectedCourses);

            List<String> selectedMarkers = new ArrayList<>();
            for (Facets facets : ((EditMenu) context).regionalMenuFacets.getMarkers().getFacets()) {
                if (facets.isSelection())
                    selectedMarkers.add(facets.getCode());
            }
            menu.setMarkers(selectedMarkers);

            // Spinner positions index straight into the facet lists, so the spinner rows must line
            // up with those lists. The preparation time code is parsed as minutes with
            // Integer.parseInt, so it must be numeric.
            menu.setCollectionTimeInMins(Integer.parseInt(((EditMenu) context).regionalMenuFacets.getPreparationTimes().getFacets().get(((EditMenu) context).binding.prepSpinner.getSelectedItemPosition()).getCode()));
            menu.setAvailableFromTime(((EditMenu) context).regionalMenuFacets.getCollectFromHours().getFacets().get(((EditMenu) context).binding.collectionFromSpinner.getSelectedItemPosition()).getCode());
            menu.setAvailableToTime(((EditMenu) context).regionalMenuFacets.getCollectToHours().getFacets().get(((EditMenu) context).binding.collectionToSpinner.getSelectedItemPosition()).getCode());

            for (Facets facets : ((EditMenu) context).regionalMenuFacets.getClassifications().getFacets()) {
                if (facets.isSelection())
                    menu.setClassification(facets.getCode());
            }

            // Ingredients depend on the chosen classification: the ingredient map is looked up by
            // that code, and an empty list is sent when the map has no entry for it.
            ArrayList<String> ingredients = new ArrayList<>();
            if (((EditMenu) context).regionalMenuFacets.getIngredients().get(menu.getClassification()) != null) {
                for (Facets facets : ((EditMenu) context).regionalMenuFacets.getIngredients().get(menu.getClassification()).getFacets()) {
                    if (facets.isSelection())
                        ingredients.add(facets.getCode());
                }
            }
            menu.setIngredients(ingredients);

            for (Facets facets : ((EditMenu) context).regionalMenuFacets.getSpicyTypes().getFacets()) {
                if (facets.isSelection())
                    menu.setSpicy(facets.getCode());
            }


            menu.setHighlight(highlight.get());
            menu.setDraft(false);
            // submitMenu sends menu and later reads pictureFiles; both were filled during this
            // validate-and-save pass.
            submitMenu();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.invalid_number_format), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the validated postal form into menu and submits it. Price and stock follow the same
     * rules as the local path. Postal details go into a PostalInfo: the selected types and
     * containers, the expiry in days from the spinner's facet code, the required weight, and
     * pieces, height, length and width only when their fields are non-empty.
     */
    private void savePostalMenu() {
        EditMenu activity = ((EditMenu) context);
        menu.setId(currentMenu.getId());
        menu.setTransport("POSTAL");
        menu.setName(name.get());
        menu.setDescription(description.get());
        if (limitedPortions.get()) {
            menu.setAvailableQuantity(Integer.parseInt(availableQuantity.get()));
        } else {
            menu.setAvailableQuantity(Integer.MAX_VALUE);
        }


        String formattedPrice = formatPrice();
        if (formattedPrice != null) {
            menu.setUnitPrice(activity.currencyCode + " " + formattedPrice);

            for (Facets facets : activity.regionalMenuFacets.getPortionSizes().getFacets()) {
                if (facets.isSelection())
                    menu.setPortionSize(facets.getCode());
            }

            List<String> selectedDays = new ArrayList<>();
            for (Facets facets : activity.regionalMenuFacets.getDays().getFacets()) {
                selectedDays.add(facets.getCode());
            }
            menu.setAvailableDays(selectedDays);

            ArrayList<String> selectedCuisines = new ArrayList<>();
            for (Facets facets : activity.regionalMenuFacets.getCuisines().getFacets()) {
                if (facets.isSelection())
                    selectedCuisines.add(facets.getCode());
            }
            menu.setCuisines(selectedCuisines);

            List<String> selectedCourses = new ArrayList<>();
            // Postal menus carry the single course code POSTAL and a collection time of 0 instead
            // of the user's course and time choices.
            selectedCourses.add("POSTAL");
            menu.setCourses(selectedCourses);
            menu.setCollectionTimeInMins(0);

            for (Facets facets : activity.regionalMenuFacets.getClassifications().getFacets()) {
                if (facets.isSelection())
                    menu.setClassification(facets.getCode());
            }

            ArrayList<String> ingredients = new ArrayList<>();
            if (activity.regionalMenuFacets.getIngredients().get(menu.getClassification()) != null) {
                for (Facets facets : activity.regionalMenuFacets.getIngredients().get(menu.getClassification()).getFacets()) {
                    if (facets.isSelection())
                        ingredients.add(facets.getCode());
                }
            }
            menu.setIngredients(ingredients);

            for (Facets facets : activity.regionalMenuFacets.getSpicyTypes().getFacets()) {
                if (facets.isSelection())
                    menu.setSpicy(facets.getCode());
            }

            List<String> selectedAllergens = new ArrayList<>();
            for (Facets facets : activity.regionalMenuFacets.getAllergens().getFacets()) {
                if (facets.isSelection())
                    selectedAllergens.add(facets.getCode());
            }
            menu.setAllergens(selectedAllergens);

            List<String> selectedMarkers = new ArrayList<>();
            for (Facets facets : activity.regionalMenuFacets.getMarkers().getFacets()) {
                if (facets.isSelection())
                    selectedMarkers.add(facets.getCode());
            }
            menu.setMarkers(selectedMarkers);

            // Postal information
            PostalInfo postalInfo = new PostalInfo();

            List<String> selectedPackagingTypes = new ArrayList<>();
            for (Facets facets : activity.regionalMenuFacets.getPostalMenuType().getFacets()) {
                if (facets.isSelection())
                    selectedPackagingTypes.add(facets.getCode());
            }
            postalInfo.setType(selectedPackagingTypes);

            List<String> selectedContainers = new ArrayList<>();
            for (Facets facets : activity.regionalMenuFacets.getPostalContainer().getFacets()) {
                if (facets.isSelection())
                    selectedContainers.add(facets.getCode());
            }
            postalInfo.setContainer(selectedContainers);

            // Validation has already rejected position 0, so this reads a real expiry facet and
            // parses its code as a number of days.
            postalInfo.setExpiryInDays(Integer.parseInt(activity.regionalMenuFacets.getExpiry().getFacets().get(activity.binding.expirySpinner.getSelectedItemPosition()).getCode()));

            if (!activity.binding.edit76.getText().toString().isEmpty())
                postalInfo.setNumberOfPieces(Integer.parseInt(activity.binding.edit76.getText().toString()));
            // validatePostalMenu required edit27 to be non-empty, so this parse has input. Weight
            // accepts decimals, while the size fields are parsed as whole numbers.
            postalInfo.setWeight(Double.parseDouble(activity.binding.edit27.getText().toString()));

            if (!activity.binding.edit33.getText().toString().isEmpty())
                postalInfo.setHeight(Integer.parseInt(activity.binding.edit33.getText().toString()));
            if (!activity.binding.edit29.getText().toString().isEmpty())
                postalInfo.setLength(Integer.parseInt(activity.binding.edit29.getText().toString()));
            if (!activity.binding.edit31.getText().toString().isEmpty())
                postalInfo.setWidth(Integer.parseInt(activity.binding.edit31.getText().toString()));

            // This is guarded by its own check, so position 0 leaves the delivery days unset.
            if (activity.binding.postalPrepSpinner.getSelectedItemPosition() > 0) {
                postalInfo.setPostalDeliveryInDays(Integer.parseInt(activity.regionalMenuFacets.getPostalPreparationTimes().getFacets().get(activity.binding.postalPrepSpinner.getSelectedItemPosition()).getCode()));
            }
            menu.setPostalInfo(postalInfo);
            menu.setDraft(false);
            menu.setHighlight(highlight.get());
            submitMenu();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.invalid_number_format), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads the file at pictureFiles[index] as the multipart part "uploadImage" to the menu's
     * picture endpoint, then chains to the next index. The progress text counts from 1, so index 1
     * of three files shows "2/3". After the last file succeeds it opens MenuPublishActivity for a
     * result with currentMenu. An IOException offers to close the app task or to retry the same
     * index; any other error only hides the progress dialog and ends the chain.
     */
    private void uploadPicture(int index) {

        ((EditMenu) context).showProgress(context.getResources().getString(R.string.uploading_image)+ (index + 1) + "/" + pictureFiles.size() + "..");
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        File image = new File(pictureFiles.get(index).getPath());

        MenuApi service = ApiClient.createRxService(context, MenuApi.class);
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        MultipartBody.Part photoPart =
                MultipartBody.Part.createFormData("uploadImage", image.getName(), photo);
        // The URL uses currentMenu's id, which submitMenu has just replaced with the server's
        // response.
        String url = BriveNoApplication.apiBaseUrl + "/briveno/api/menus/" + currentMenu.getId() + "/picture";

        subscriptions.add(
                service.uploadMenuPhoto(url,
                        photoPart)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(response -> {
                            if (pictureFiles.size() - 1 == index) {
                                ((EditMenu) context).hideProgress();
                                Bundle bundle = new Bundle();
                                Intent newMenu = new Intent(context, MenuPublishActivity.class);
                                bundle.putSerializable("menu", currentMenu);
                                newMenu.putExtras(bundle);
                                ((EditMenu) context).startForResultWithIntent(newMenu);

                            } else {
                                ((EditMenu) context).hideProgress();
                                uploadPicture(index + 1);
                            }
                        }, e -> {
                            // Concatenating with "" turns a null message into the text "null"
                            // before it is logged.
                            Log.e("Errorr", e.getMessage() + "");
                            ((EditMenu) context).hideProgress();
                            if (e instanceof IOException) {
                                DialogUtils.showNetworkError(context, () -> {
                                    ((EditMenu) context).finishAffinity();
                                }, () -> {
                                    uploadPicture(index);
                                }).show();
                            }
                        })
        );
    }

    /**
     * Rebuilds pictureFiles from the activity's image slots and skips null slots, so slots [f1,
     * null, f3] give [f1, f3].
     */
    private void copyPictureFiles() {
        pictureFiles.clear();
        for (File file : ((EditMenu) context).imageFiles) {
            if (file != null)
                pictureFiles.add(file);
        }
    }

    /**
     * Sends the assembled menu. A 200 or 201 response replaces currentMenu with the response body.
     * It then either starts the upload chain at index 0 or, when there are no pictures, opens
     * MenuPublishActivity at once. Any other status shows the server's "Failure" header in an
     * error dialog; transport errors are only logged.
     */
    private void submitMenu() {
        ((EditMenu) context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        MenuApi service = ApiClient.createRxService(context, MenuApi.class);
        subscriptions.add(
                service.updateMenu(menu)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(response -> {
                            if (response.code() == 201 || response.code() == 200) {
                                currentMenu = response.body();

                                ((EditMenu) context).hideProgress();
                                // The upload chain also ends by opening MenuPublishActivity, so
                                // both branches lead to the publish screen.
                                if (pictureFiles.size() > 0) {
                                    // upload pictures
                                    uploadPicture(0);
                                } else {
                                    Bundle bundle = new Bundle();
                                    Intent newMenu = new Intent(context, MenuPublishActivity.class);
                                    bundle.putSerializable("menu", currentMenu);
                                    newMenu.putExtras(bundle);
                                    ((EditMenu) context).startForResultWithIntent(newMenu);
                                }
                            } else {
                                DialogUtils.showError(context, response.headers().get("Failure")).show();
                                ((EditMenu) context).hideProgress();
                            }
                        }, e -> {
                            ((EditMenu) context).hideProgress();
                            Log.e("Errorr", e.getMessage() + "");

                        }));

    }

    /**
     * Offers three items; items 0 and 1 start the permission requests, and item 2 or dismissing
     * the dialog does nothing.
     */
    private void showPictureSourceDialog() {
        CharSequence[] options = new CharSequence[]{
                context.getResources().getString(R.string.pictures),
                context.getResources().getString(R.string.capture_picture),
                context.getResources().getString(R.string.cancel),
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.attach));
        builder.setItems(options, (dialog, item) -> {
            if (item == 0) {
                requestGalleryPicture();
            } else if (item == 1) {
                requestCameraPicture();
            }

        });
        builder.show();
    }

    private void requestCameraPicture() {
        new com.tbruyelle.rxpermissions.RxPermissions(((EditMenu) context))
                .requestEach("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe((rx.functions.Action1<com.tbruyelle.rxpermissions.Permission>) permission -> {
                    // requestEach emits one result per requested permission, so two grants can
                    // both reach this callback. Setting pictureSourceChosen to 1 after the first
                    // opening keeps the activity from being opened twice.
                    if (permission.granted && pictureSourceChosen == 0) {
                        ((EditMenu) context).openGallery();
                        pictureSourceChosen = 1;
                    }
                });
    }

    /**
     * Turns a comma into the decimal point and formats the result to two decimals with an English
     * locale, so the output always uses a dot: "12,5" gives "12.50" and "7" gives "7.00". A parse
     * failure returns null, which callers treat as an invalid number; for example "1,234.5"
     * becomes "1.234.5" and fails.
     */
    private String formatPrice() {
        String portionPriceString = unitPrice.get().replaceAll(",", ".");
        double price;
        String formatted;

        try {
            price = Double.parseDouble(portionPriceString);
            formatted = String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    price
            );
        } catch (Exception e) {
            formatted = null;
        }
        return formatted;
    }

    private void requestGalleryPicture() {
        new com.tbruyelle.rxpermissions.RxPermissions(((EditMenu) context))
                .requestEach("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe((rx.functions.Action1<com.tbruyelle.rxpermissions.Permission>) permission -> {
                    // Uses the same once-only pattern as requestCameraPicture, here for the
                    // storage read and write permissions.
                    if (permission.granted && pictureSourceChosen == 0) {
                        ((EditMenu) context).openCamera();
                        pictureSourceChosen = 1;
                    }
                });

    }

    /**
     * A menu whose status code is ACTIVATED gets a clear-data dialog, where one answer finishes
     * the activity and the other does nothing. For any other status the dialog asks whether to
     * keep a draft: one answer finishes without saving, and the other runs saveDraft, which
     * finishes the activity after its requests complete.
     */
    public void onCloseClick() {
        if (currentMenu.getStatus().getCode().equals("ACTIVATED")) {
            DialogUtils.showYesNo(context,
                    null, context.getResources().getString(R.string.do_you_wish_to_clear_the_data),
                    context.getResources().getString(R.string.no),
                    context.getResources().getString(R.string.single_yes),
                    null,
                    () -> {
                        ((EditMenu) context).finish();
                    }).show();
        } else {
            DialogUtils.showYesNo(context,
                    null, context.getResources().getString(R.string.do_you_wish_to_keep_this_draft),
                    context.getResources().getString(R.string.no),
                    context.getResources().getString(R.string.single_yes),
                    () -> {
                        ((EditMenu) context).finish();
                    },
                    () -> {
                        saveDraft();
                    }).show();
        }
    }

    /**
     * Draft version of uploadPicture, with the same sequential chain. It builds the URL from
     * menu's id, copied from the response by submitDraft, and finishes the activity after the last
     * file. Any error only hides the progress dialog and leaves the activity open.
     */
    private void uploadPictureAndFinish(int index) {

        ((EditMenu) context).showProgress(context.getResources().getString(R.string.uploading_image)+ (index + 1) + "/" + pictureFiles.size() + "..");
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        File image = new File(pictureFiles.get(index).getPath());

        MenuApi service = ApiClient.createRxService(context, MenuApi.class);
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        MultipartBody.Part photoPart =
                MultipartBody.Part.createFormData("uploadImage", image.getName(), photo);
        String url = BriveNoApplication.apiBaseUrl + "/briveno/api/menus/" + menu.getId() + "/picture";

        subscriptions.add(
                service.uploadMenuPhoto(url,
                        photoPart)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(response -> {
                            if (pictureFiles.size() - 1 == index) {
                                ((EditMenu) context).hideProgress();
                                ((EditMenu) context).finish();

                            } else {
                                ((EditMenu) context).hideProgress();
                                uploadPictureAndFinish(index + 1);
                            }
                        }, e -> {
                            ((EditMenu) context).hideProgress();
                        })
        );
    }

    /**
     * Asks the delivery charge service for earnings breakdowns at the formatted price. The
     * transport is the stored one unless radioFour is checked, which forces POSTAL. On success the
     * price section is shown and the list is rendered by showBreakDowns; errors are only logged.
     */
    public void fetchPriceBreakDown() {
        DeliveryChargeApi api = ApiClient.createRxService(context, DeliveryChargeApi.class);

        if (formatPrice() == null) {
            Toast.makeText(context, context.getResources().getString(R.string.invalid_number_format), Toast.LENGTH_SHORT).show();
        } else {
            String transport = currentMenu.getTransport();
            if (((EditMenu) context).binding.radioFour.isChecked())
                transport = "POSTAL";
            subscriptions.add(
                    api.getMenuChargeBreakdown(formatPrice(), transport)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .subscribe(breakDownResponses -> {
                                priceVisibility.set(View.VISIBLE);
                                breakDowns = breakDownResponses;
                                showBreakDowns();
                            }, e -> {
                                Log.e("ERR", e.getMessage() + "");
                            })
            );
        }
    }


    /**
     * Builds a dialog with no title that lists one breakdown's rows; outside taps do not close it,
     * and the close button dismisses it. A row titled "DRAW LINE" becomes a divider, a row with no
     * amount becomes a tag heading, and any other row becomes a charge line.
     */
    public void showChargeBreakDown(MenuAmountBreakDownRespose breakDown) {

        Dialog breakDownDialog = new Dialog(context);
        breakDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        breakDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        breakDownDialog.setContentView(R.layout.dialogue_menu_charge_break_down);
        breakDownDialog.setCanceledOnTouchOutside(false);
        LinearLayout amount_items = (LinearLayout) breakDownDialog.findViewById(R.id.amount_items);
        breakDownDialog.findViewById(R.id.btnclose).setOnClickListener(v -> {
            breakDownDialog.dismiss();
        });

        for (MenuChargeBreakDowns breakDowns : breakDown.getMenuChargeBreakDowns()) {
            if (breakDowns.getTitle().equals("DRAW LINE"))
                amount_items.addView(createDrawLine());
            else if (breakDowns.getAmount() == null)
                amount_items.addView(createTagView(breakDowns.getTitle()));
            else
                amount_items.addView(createChargeRow(breakDowns));

        }
        breakDownDialog.show();
    }

    private TextView createTagView(String title) {
        TextView textView = (TextView) ((EditMenu) context).getLayoutInflater().inflate(R.layout.view_tags, null);
        textView.setText(title);
        return textView;
    }

    private LinearLayout createDrawLine() {
        return (LinearLayout) ((EditMenu) context).getLayoutInflater().inflate(R.layout.view_charge_break_down_line, null);
    }

    /**
     * Fills one charge line. The amount text starts with "- " for a negative row, followed by the
     * currency symbol, a space and the amount formatted by Money.formattedAmount with "%.2f". A
     * non-empty info string is added as an extra info view; getInfo must not return null here.
     */
    private LinearLayout createChargeRow(MenuChargeBreakDowns breakDowns) {
        LinearLayout itemView = (LinearLayout) ((EditMenu) context).getLayoutInflater().inflate(R.layout.view_order_charge_breakdown, null);
        ((TextView) itemView.findViewById(R.id.texttitle)).setText(breakDowns.getTitle());
        String amt = "";
        if (breakDowns.isNegativeAmount()) {
            amt += "- ";
        }
        amt += currencySymbol.get() + " " + Money.formattedAmount("%.2f", breakDowns.getAmount().getAmount() + "");
        ((TextView) itemView.findViewById(R.id.txt_amt)).setText(amt);
        // The row's own info text view stays hidden; a non-empty info gets an info view instead.
        itemView.findViewById(R.id.txtinfo).setVisibility(View.GONE);
        if (!breakDowns.getInfo().equals("")) {
            TextView textView = (TextView) ((EditMenu) context).getLayoutInflater().inflate(R.layout.view_info, null);
            textView.setText(breakDowns.getInfo());
            itemView.addView(textView);
        }
        return itemView;
    }

    /**
     * Joins the display names of the producer's delivery options with commas and no spaces, in the
     * order of the regional facet list rather than the profile's list. The DELIVERY code uses the
     * regional "Delivery" label instead of its display text. For example, facets [PICKUP,
     * DELIVERY] and profile options [DELIVERY, PICKUP] give the PICKUP display, a comma, then the
     * label. Needs a logged-in user with a producer profile.
     */
    private void buildDeliveryOptionsText() {
        String options = "";
        RegionalMenuFacetsObject object = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getAllDeliveryOptions();
        for (Facets facets : object.getFacets()) {
            for (String value : UserSingleton.getInstance().getUser().getProducerProfile().getDeliveryOptions()) {
                if (value.equals(facets.getCode())) {
                    // The empty-string test decides whether a separator is needed, so if the first
                    // name is empty the next entry gets no comma before it.
                    if ("".equals(options)) {

                        if (facets.getCode().equals("DELIVERY"))
                            options += labels.get("Delivery");
                        else
                            options += facets.getDisplay();
                    } else {
                        options += ",";
                        if (facets.getCode().equals("DELIVERY"))
                            options += labels.get("Delivery");
                        else
                            options += facets.getDisplay();
                    }
                }
            }
        }
        deliveryOptionsText.set(options);
    }


    /**
     * Replaces the breakdown rows with one inflated row per response, showing the name, the chef
     * earning, the help text and, when present, the delivery charge text after "  + ". Tapping the
     * help text opens that item's detailed dialog. The section title is set from each item in
     * turn, so the last item's header is the one shown, and an empty header hides the title.
     */
    private void showBreakDowns() {
        ((EditMenu) context).binding.brakdownView.removeAllViews();
        for (MenuAmountBreakDownRespose breakDown : breakDowns) {
            LinearLayout linearLayout = (LinearLayout) ((EditMenu) context).getLayoutInflater().inflate(R.layout.view_menu_charge_breakdown, null);
            ((TextView) linearLayout.findViewById(R.id.displayName)).setText(breakDown.getDisplayName());
            ((TextView) linearLayout.findViewById(R.id.price)).setText(breakDown.getChefEarning().getFormatted());
            ((TextView) linearLayout.findViewById(R.id.more_details)).setText(breakDown.getHelpText());
            if (breakDown.getDeliveryChargeText() != null) {
                ((TextView) linearLayout.findViewById(R.id.extracharge)).setText("  + " + breakDown.getDeliveryChargeText());
            }
            linearLayout.findViewById(R.id.more_details).setOnClickListener(v -> {
                showChargeBreakDown(breakDown);
            });
            ((EditMenu) context).binding.brakdownView.addView(linearLayout);
            ((EditMenu) context).binding.txtTittle.setText(breakDown.getHeader());
            if (breakDown.getHeader().equals(""))
                ((EditMenu) context).binding.txtTittle.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a draft from whatever has been filled in, without validation, and sends it with draft
     * set to true. Spinners at position 0 give null times, an empty or unparsable price becomes
     * null, and having no spicy selection clears spicy. The postal branch fills PostalInfo only
     * with fields that have input.
     */
    private void saveDraft() {
        EditMenu activity = ((EditMenu) context);
        copyPictureFiles();
        menu.setId(currentMenu.getId());

        // The transport follows the radio state at save time, not the transport stored on the
        // menu.
        if (((EditMenu) context).binding.radioThree.isChecked()) {
            menu.setTransport("LOCAL");
            if (activity.binding.prepSpinner.getSelectedItemPosition() == 0)
                menu.setCollectionTimeInMins(null);
            else
                menu.setCollectionTimeInMins(Integer.parseInt(activity.regionalMenuFacets.getPreparationTimes().getFacets().get(activity.binding.prepSpinner.getSelectedItemPosition()).getCode()));

        } else {
            menu.setTransport("POSTAL");
            // Postal drafts carry a collection time of 0, as published postal menus do.
            menu.setCollectionTimeInMins(0);

            PostalInfo postalInfo = new PostalInfo();

            List<String> selectedPackagingTypes = new ArrayList<>();
            for (Facets facets : activity.regionalMenuFacets.getPostalMenuType().getFacets()) {
                if (facets.isSelection())
                    selectedPackagingTypes.add(facets.getCode());
            }
            postalInfo.setType(selectedPackagingTypes);

            List<String> selectedContainers = new ArrayList<>();
            for (Facets facets : activity.regionalMenuFacets.getPostalContainer().getFacets()) {
                if (facets.isSelection())
                    selectedContainers.add(facets.getCode());
            }
            postalInfo.setContainer(selectedContainers);

            // Expiry is optional in a draft: position 0 leaves it unset.
            if (activity.binding.expirySpinner.getSelectedItemPosition() > 0) {
                postalInfo.setExpiryInDays(Integer.parseInt(activity.regionalMenuFacets.getExpiry().getFacets().get(activity.binding.expirySpinner.getSelectedItemPosition()).getCode()));
            }

            if (!activity.binding.edit76.getText().toString().isEmpty())
                postalInfo.setNumberOfPieces(Integer.parseInt(activity.binding.edit76.getText().toString()));

            if (!activity.binding.edit27.getText().toString().isEmpty())
                postalInfo.setWeight(Double.parseDouble(activity.binding.edit27.getText().toString()));

            if (!activity.binding.edit33.getText().toString().isEmpty())
                postalInfo.setHeight(Integer.parseInt(activity.binding.edit33.getText().toString()));

            if (!activity.binding.edit29.getText().toString().isEmpty())
                postalInfo.setLength(Integer.parseInt(activity.binding.edit29.getText().toString()));

            if (!activity.binding.edit31.getText().toString().isEmpty())
                postalInfo.setWidth(Integer.parseInt(activity.binding.edit31.getText().toString()));

            if (activity.binding.postalPrepSpinner.getSelectedItemPosition() > 0) {
                postalInfo.setPostalDeliveryInDays(Integer.parseInt(activity.regionalMenuFacets.getPostalPreparationTimes().getFacets().get(activity.binding.postalPrepSpinner.getSelectedItemPosition()).getCode()));
            }
            menu.setPostalInfo(postalInfo);
        }


        menu.setName(name.get());
        menu.setDescription(description.get());
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ((EditMenu) context).imageUrls.size(); i++) {
            if (((EditMenu) context).imageUrls.get(i).length() > 5) {
                list.add(((EditMenu) context).imageUrls.get(i));
            }
        }
        menu.setImageUrls(list);
        if (limitedPortions.get()) {
            // An empty limited quantity is skipped, so menu keeps any quantity it held from an
            // earlier save attempt in this session.
            if (!"".equals(availableQuantity.get()))
                menu.setAvailableQuantity(Integer.parseInt(availableQuantity.get()));
        } else {
            menu.setAvailableQuantity(Integer.MAX_VALUE);
        }

        // An empty price sends null, and a non-empty price that formatPrice rejects also sends
        // null instead of blocking the draft.
        if (unitPrice.get().equals("")) {
            menu.setUnitPrice(null);
        } else {
            String formattedPrice = formatPrice();
            if (formattedPrice != null) {
                menu.setUnitPrice(activity.currencyCode + " " + formattedPrice);
            } else
                menu.setUnitPrice(null);

        }

        List<String> selectedAllergens = new ArrayList<>();
        for (Facets facets : activity.regionalMenuFacets.getAllergens().getFacets()) {
            if (facets.isSelection())
                selectedAllergens.add(facets.getCode());
        }
        menu.setAllergens(selectedAllergens);

        List<String> selectedDays = new ArrayList<>();
        for (Facets facets : activity.regionalMenuFacets.getDays().getFacets()) {
            if (facets.isSelection())
                selectedDays.add(facets.getCode());
        }
        menu.setAvailableDays(selectedDays);

        ArrayList<String> selectedCuisines = new ArrayList<>();
        for (Facets facets : activity.regionalMenuFacets.getCuisines().getFacets()) {
            if (facets.isSelection()) {
                selectedCuisines.add(facets.getCode());
            }
        }
        menu.setCuisines(selectedCuisines);

        List<String> selectedTypes = new ArrayList<>();
        for (Facets facets : activity.regionalMenuFacets.getTypes().getFacets()) {
            if (facets.isSelection()) {
                selectedTypes.add(facets.getCode());
            }
        }
        menu.setTypes(selectedTypes);

        List<String> selectedCourses = new ArrayList<>();
        for (Facets facets : activity.regionalMenuFacets.getCourses().getFacets()) {
            if (facets.isSelection()) {
                selectedCourses.add(facets.getCode());
            }
        }
        menu.setCourses(selectedCourses);

        ArrayList<String> selectedMarkers = new ArrayList<>();
        for (Facets facets : activity.regionalMenuFacets.getMarkers().getFacets()) {
            if (facets.isSelection()) {
                selectedMarkers.add(facets.getCode());
            }
        }
        menu.setMarkers(selectedMarkers);


        for (Facets facets : activity.regionalMenuFacets.getPortionSizes().getFacets()) {
            if (facets.isSelection())
                menu.setPortionSize(facets.getCode());
        }


        // Position 0 is the placeholder and clears the time; any other position uses the code of
        // the facet at that position.
        if (activity.binding.collectionFromSpinner.getSelectedItemPosition() == 0)
            menu.setAvailableFromTime(null);
        else if (activity.regionalMenuFacets.getCollectFromHours().getFacets().get(activity.binding.collectionFromSpinner.getSelectedItemPosition()) != null)
            menu.setAvailableFromTime(activity.regionalMenuFacets.getCollectFromHours().getFacets().get(activity.binding.collectionFromSpinner.getSelectedItemPosition()).getCode());

        if (activity.binding.collectionToSpinner.getSelectedItemPosition() == 0)
            menu.setAvailableToTime(null);
        else
            menu.setAvailableToTime(activity.regionalMenuFacets.getCollectToHours().getFacets().get(activity.binding.collectionToSpinner.getSelectedItemPosition()).getCode());

        for (Facets facets : activity.regionalMenuFacets.getClassifications().getFacets()) {
            if (facets.isSelection())
                menu.setClassification(facets.getCode());
        }

        ArrayList<String> ingredients = new ArrayList<>();
        if (activity.regionalMenuFacets.getIngredients().get(menu.getClassification()) != null) {
            for (Facets facets : activity.regionalMenuFacets.getIngredients().get(menu.getClassification()).getFacets()) {
                if (facets.isSelection())
                    ingredients.add(facets.getCode());
            }
        }
        menu.setIngredients(ingredients);

        // count records whether any spicy facet is selected, so a draft with none clears the value
        // instead of keeping one from an earlier save.
        int count = 0;
        for (Facets facets : activity.regionalMenuFacets.getSpicyTypes().getFacets()) {
            if (facets.isSelection()) {
                menu.setSpicy(facets.getCode());
                count++;
            }
        }
        if (count == 0)
            menu.setSpicy(null);

        menu.setHighlight(highlight.get());
        menu.setDraft(true);
        submitDraft();
    }

    /**
     * Sends the draft. Only status 200 counts as success here: it replaces currentMenu, copies its
     * id to menu, then uploads the pictures and finishes, or finishes at once when there are none.
     * Other status codes show the "Failure" header. An IOException offers to close the app task or
     * to retry, and any other error finishes the activity.
     */
    private void submitDraft() {
        ((EditMenu) context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        MenuApi service = ApiClient.createRxService(context, MenuApi.class);
        subscriptions.add(
                service.updateMenu(menu)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(response -> {
                            if (response.code() == 200) {
                                ((EditMenu) context).hideProgress();
                                currentMenu = response.body();
                                // uploadPictureAndFinish builds its URL from menu's id, so this
                                // copy must happen before the chain starts.
                                menu.setId(currentMenu.getId());
                                if (pictureFiles.size() > 0) {
                                    // upload pictures
                                    uploadPictureAndFinish(0);
                                } else {
                                    ((EditMenu) context).finish();
                                }
                            } else {
                                DialogUtils.showError(context, response.headers().get("Failure")).show();
                                ((EditMenu) context).hideProgress();
                            }
                        }, e -> {
                            ((EditMenu) context).hideProgress();
                            if (e instanceof IOException) {
                                DialogUtils.showNetworkError(context, () -> {
                                    ((EditMenu) context).finishAffinity();
                                }, () -> {
                                    submitDraft();
                                }).show();
                            } else
                                ((EditMenu) context).finish();
                        }));
    }

    /**
     * Both transport handlers pass the stored transport, so the applyTransport answer puts the
     * radio back to the transport the menu already has.
     */
    public void onPostalToLocalClick(View view) {
        String message = regionalMenuFacets.getPostalLocalChangeMessage();
        showTransportChangeDialog(message, currentMenu.getTransport());
    }

    public void onLocalToPostalClick(View view) {
        String message = regionalMenuFacets.getLocalPostalChangeMessage();
        showTransportChangeDialog(message, currentMenu.getTransport());
    }

    /**
     * Shows the regional change message with No and Yes answers. One answer reapplies the given
     * transport to the radios; the other deletes this menu through discardMenu and restarts
     * creation.
     */
    public void showTransportChangeDialog(String message, String transport) {

        DialogUtils.showYesNo(context,
                null, message,
                context.getResources().getString(R.string.no),
                context.getResources().getString(R.string.single_yes),
                () -> {
                    applyTransport(transport);
                },
                () -> {
                    discardMenu();
                }).show();
    }

    private void applyTransport(String transport) {

        // Only "LOCAL" selects radioThree; any other value, including "POSTAL", selects radioFour.
        if (transport.equals("LOCAL"))
            ((EditMenu) context).binding.radioThree.setChecked(true);
        else
            ((EditMenu) context).binding.radioFour.setChecked(true);

    }

    /**
     * Marks the menu DELETED on the server, then finishes this screen and opens CreateMenu with
     * the extras from=EDIT and type set to the old transport. The response status is not checked,
     * and errors only hide the progress dialog.
     */
    private void discardMenu() {
        ((EditMenu) context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        MenuApi service = ApiClient.createRxService(context, MenuApi.class);
        subscriptions.add(service.updateMenuStatus(currentMenu.getId(), "DELETED")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(response -> {
                    ((EditMenu) context).finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "EDIT");
                    bundle.putString("type", currentMenu.getTransport());
                    Intent createNewMenu = new Intent(context, CreateMenu.class);
                    createNewMenu.putExtras(bundle);
                    context.startActivity(createNewMenu);
                    ((EditMenu) context).hideProgress();
                }, e -> {
                    ((EditMenu) context).hideProgress();

                })
        );
    }

    /**
     * Checks radioFour and hides the local-only sections: days, delivery types, cuisine, portion
     * sizes, courses, served and the local preparation spinner. It then shows the postal sections
     * and swaps hints and messages to their postal texts. Hiding cuisineView also turns off the
     * cuisine check in validatePostalMenu.
     */
    public void switchToPostalLayout() {
        EditMenu activity = ((EditMenu) context);
        ((EditMenu) context).binding.radioFour.setChecked(true);

        activity.binding.availableDaysView.setVisibility(View.GONE);
        activity.binding.deliveryTypesView.setVisibility(View.GONE);
        activity.binding.cuisineView.setVisibility(View.GONE);
        activity.binding.portionSizesView.setVisibility(View.GONE);
        activity.binding.courseList.setVisibility(View.GONE);
        activity.binding.servedView.setVisibility(View.GONE);
        activity.binding.prepSpinner.setVisibility(View.GONE);
        // The postal guide title is shown only when the guide URL is non-null and non-empty,
        // matching the page that onPostalGuideClick opens.
        if(regionalConfig.getPostalGuideUrl()!=null&&!regionalConfig.getPostalGuideUrl().isEmpty())
            activity.binding.titleTextView.setVisibility(View.VISIBLE);
        else
            activity.binding.titleTextView.setVisibility(View.GONE);

        activity.binding.postalPrepSpinner.setVisibility(View.VISIBLE);
        activity.binding.postalContainerView.setVisibility(View.VISIBLE);
        activity.binding.postalMenuTypeView.setVisibility(View.VISIBLE);
        activity.binding.expiryView.setVisibility(View.VISIBLE);
        activity.binding.postalWeightView.setVisibility(View.VISIBLE);
        activity.binding.postalWidthView.setVisibility(View.VISIBLE);
        // The preparation label and placeholder texts come from the regional facets that
        // loadRegionalData may have replaced.
        preparationTimesText.set(regionalMenuFacets.getPostalPreparationTimes().getDisplay());
        descriptionHint.set(regionalMenuFacets.getPostalDescriptionPlaceHolder());
        deliveryMessage.set(regionalMenuFacets.getPostalDeliveryMessage());
        dishNameHint.set(regionalMenuFacets.getPostalDishNamePlaceHolder());
        priceIncPostageLabel.set(context.getResources().getString(R.string.price_inc_postage));
        highlightHint.set(regionalMenuFacets.getPostalHighlightTextPlaceHolder());
    }

    /**
     * Reverse of switchToPostalLayout: it checks radioThree, shows the local sections, hides the
     * postal ones and the guide title, and restores the local hints; the price label comes from
     * the regional "PortionPrice" label.
     */
    public void switchToLocalLayout() {
        EditMenu activity = ((EditMenu) context);
        activity.binding.radioThree.setChecked(true);
        activity.binding.availableDaysView.setVisibility(View.VISIBLE);
        activity.binding.deliveryTypesView.setVisibility(View.VISIBLE);
        activity.binding.cuisineView.setVisibility(View.VISIBLE);
        activity.binding.portionSizesView.setVisibility(View.VISIBLE);
        activity.binding.courseList.setVisibility(View.VISIBLE);
        activity.binding.servedView.setVisibility(View.VISIBLE);
        activity.binding.prepSpinner.setVisibility(View.VISIBLE);
        activity.binding.postalPrepSpinner.setVisibility(View.GONE);
        activity.binding.postalWidthView.setVisibility(View.GONE);
        activity.binding.postalContainerView.setVisibility(View.GONE);
        activity.binding.postalMenuTypeView.setVisibility(View.GONE);
        activity.binding.expiryView.setVisibility(View.GONE);
        activity.binding.postalWeightView.setVisibility(View.GONE);
        activity.binding.titleTextView.setVisibility(View.GONE);
        descriptionHint.set(regionalMenuFacets.getDescriptionPlaceHolder());
        deliveryMessage.set(regionalMenuFacets.getLocalDeliveryMessage());
        dishNameHint.set(regionalMenuFacets.getDishNamePlaceHolder());
        highlightHint.set(regionalMenuFacets.getOfferTextPlaceHolder());
        preparationTimesText.set(regionalMenuFacets.getPreparationTimes().getDisplay());
        priceIncPostageLabel.set(labels.get("PortionPrice"));
    }
    
}
