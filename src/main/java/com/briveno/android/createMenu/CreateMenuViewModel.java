/*
 * Runs the menu-creation form shown by CreateMenu: it holds the bound form state, checks it, fills
 * a Menu object, sends it to the server and then uploads the chosen pictures one after another.
 * The constructor starts a bootstrap fetch at once, and its success handler sets regionalConfig
 * and the facet lists. The transport switch, weight check, price breakdown and publish paths all
 * read those values, so they depend on that fetch having finished. The transport choice is kept in
 * two radio buttons on the activity binding; switchToLocal and switchToPostal set them, and
 * validation, publishing and pricing read them back. Publishing goes validate, fill menu, create
 * request, then a chain of picture uploads that ends at MenuPublishActivity. A draft takes the
 * same create-then-upload chain with lenient filling and ends by finishing the screen.
 */
package com.briveno.android.createMenu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.briveno.android.signinandlogin.SocialSignInActivity;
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

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class CreateMenuViewModel {

    /**
     * The activity that owns the form. It is cast to CreateMenu for its binding, image slots,
     * progress display and facet state, starting with the bootstrap fetch the constructor
     * triggers, so any other kind of Context fails with a ClassCastException.
     */
    private Context context;
    /**
     * Collects the network subscriptions this object starts: the bootstrap fetch, menu creation,
     * picture uploads and charge breakdown requests.
     */
    public CompositeSubscription subscriptions;
    /**
     * The two click handlers keep these portion flags mutually exclusive. Both validators fail
     * while neither is true.
     */
    public ObservableBoolean unlimitedPortions ;
    public ObservableBoolean limitedPortions ;
    /**
     * Starts as GONE and is set by updateVisibilities once the bootstrap arrives. The marker,
     * spicy, course and offer-text visibilities below hold null until that method first runs.
     */
    public ObservableInt menuRangesVisibility;
    public ObservableInt markersVisibility ;
    public ObservableInt spicyTypesVisibility ;
    public ObservableInt coursesVisibility ;
    public ObservableInt offerTextVisibility ;
    /**
     * One request object that the publish and draft paths fill in place and createMenu sends.
     * After a 201 response it also carries the server id used in the picture upload URLs. Any
     * value a path does not set, such as postalInfo on the local path, keeps whatever the object
     * already held.
     */
    public Menu menu = new Menu() ;
    /**
     * Request code passed when SocialSignInActivity is launched after a 401 response.
     */
    public int signInRequestCode = 4001 ;
    /*temp object to hold menu details from post request*/
    private menuDetailVm createdMenu = new menuDetailVm() ;

    /**
     * The non-null image files that copyPictures takes from CreateMenu.imageFiles. Both upload
     * chains index into this list, so its size decides how many uploads run and what the progress
     * counter shows.
     */
    private ArrayList<File> pictures = new ArrayList<>() ;
    // set once a picture source has been launched, so a permission result starts it only once
    private int pictureActionPending = 0 ;
    /**
     * Read once from the cached bootstrap. switchToLocal takes the PortionPrice label from here,
     * not from the freshly loaded response.
     */
    public Map<String,String> labels ;
    public regionalMenuFacets regionalMenuFacets ;
    /**
     * The latest list from fetchChargeBreakDown, which showBreakDowns turns into rows.
     */
    private ArrayList<MenuAmountBreakDownRespose> breakDowns;
    /**
     * Null until loadRegionalConfig succeeds. The weight limit and unit, the postal guide link and
     * the price format all come from this object.
     */
    public RegionalConfig regionalConfig;
    /**
     * Becomes VISIBLE when a breakdown arrives. Either transport switch sets it back to GONE and
     * clears the price.
     */
    public ObservableInt breakdownVisibility ;
    /**
     * The raw text of the plates field. It is parsed with Integer.parseInt only when limited
     * portions are chosen.
     */
    public ObservableField<String> availablePlates ;
    public ObservableField<String> menuName;
    public ObservableField<String> postalGuideLabel;
    public ObservableBoolean platesInputVisible;
    public ObservableField<String> description;
    public ObservableField<String> price;
    public ObservableField<String> highlight ;
    public ObservableField<String> noteText ;
    public ObservableField<String> infoText ;
    public ObservableField<String> deliveryOptionsText ;
    public ObservableField<String> currencySymbol ;
    public ObservableField<String> deliveryMessage ;
    public ObservableField<String> dishNameHint ;
    public ObservableField<String> offerTextHint ;
    public ObservableField<String> descriptionHint;
    public ObservableField<String> weightLabel;
    public ObservableField<String> heightLabel;
    public ObservableField<String> widthLabel;
    public ObservableField<String> lengthLabel;
    public ObservableField<String> preparationTimeText ;
    public ObservableField<String> priceLabel;

    /**
     * Binds every observable to an initial value and then starts a fresh bootstrap fetch. The
     * fetch comes last because its success handler writes into postalGuideLabel, currencySymbol
     * and the other observables, so they must already exist.
     */
    public CreateMenuViewModel(final android.content.Context androidContext) {
        this.context = androidContext ;
        // The cached bootstrap gives the bindings values before the network answers.
        // loadRegionalConfig later replaces regionalMenuFacets but never labels.
        labels = BriveNoApplication.fromContext(androidContext).getBootstrap().getRegionalConfig().getLabels() ;
        regionalMenuFacets = BriveNoApplication.fromContext(androidContext).getBootstrap().getRegionalMenuFacets() ;
        subscriptions = new CompositeSubscription() ;
        unlimitedPortions = new ObservableBoolean(false) ;
        limitedPortions = new ObservableBoolean(false) ;
        menuRangesVisibility = new ObservableInt(View.GONE);
        breakdownVisibility = new ObservableInt(View.GONE);
        availablePlates = new ObservableField<>("") ;
        menuName = new ObservableField<>("") ;
        postalGuideLabel = new ObservableField<>("") ;
        platesInputVisible = new ObservableBoolean(false) ;
        description = new ObservableField<>("") ;
        price= new ObservableField<>("") ;
        highlight = new ObservableField<>("") ;
        noteText = new ObservableField<>("") ;
        infoText = new ObservableField<>("") ;
        deliveryOptionsText = new ObservableField<>("") ;
        currencySymbol= new ObservableField<>("") ;
        deliveryMessage = new ObservableField<>("") ;
        dishNameHint = new ObservableField<>("") ;
        offerTextHint = new ObservableField<>("") ;
        descriptionHint = new ObservableField<>("") ;
        // The weight label uses the region's weight unit and the three dimension labels use its
        // length unit. For example, with a length unit of cm the height label is the height
        // resource text followed by (cm).
        String lengthUnit = BriveNoApplication.fromContext(androidContext).getBootstrap().getRegionalConfig().getLengthUnit();
        weightLabel= new ObservableField<>(androidContext.getResources().getString(R.string.weight)+"("+BriveNoApplication.fromContext(androidContext).getBootstrap().getRegionalConfig().getWeightUnit()+")");
        heightLabel = new ObservableField<>(androidContext.getResources().getString(R.string.height)+"("+lengthUnit+")");
        widthLabel = new ObservableField<>(androidContext.getResources().getString(R.string.width)+"("+lengthUnit+")");
        lengthLabel = new ObservableField<>(androidContext.getResources().getString(R.string.length)+"("+lengthUnit+")");
        preparationTimeText = new ObservableField<>("") ;
        priceLabel = new ObservableField<>("") ;
        loadRegionalConfig();
    }

    /**
     * True only for a Retrofit HttpException with status 401. The network error handlers use it to
     * send the user to sign-in instead of showing an error.
     */
    private static boolean isUnauthorized(Throwable t) {
        return t instanceof HttpException && ((HttpException) t).code() == 401;
    }

    /**
     * Each picture click asks the activity to clear the image in its own slot. The four handlers
     * differ only in which slot they clear.
     */
    public void onPictureOneClick(View view) {
        ((CreateMenu) context).clearFirstImage();
    }

    public void onPictureTwoClick(View view) {
        ((CreateMenu) context).clearSecondImage();
    }

    public void onPictureThreeClick(View view) {
        ((CreateMenu) context).clearThirdImage();
    }

    public void onPictureFourClick(View view) {
        ((CreateMenu) context).clearFourthImage();
    }

    /**
     * Records which slot the next picked picture should fill, then offers the gallery or the
     * camera.
     */
    public void onOptionOneClick(View view) {
        ((CreateMenu) context).imageSlot = "one" ;
        showPictureSourceDialog();
        // builder.show returns before the user picks anything, so this reset runs first. That lets
        // the next granted permission launch a chooser exactly once for this slot.
        pictureActionPending = 0 ;
    }

    public void onOptionTwoClick(View view) {
        ((CreateMenu) context).imageSlot = "two" ;
        showPictureSourceDialog();
        pictureActionPending = 0 ;
    }

    public void onOptionThreeClick(View view) {
        ((CreateMenu) context).imageSlot = "three" ;
        showPictureSourceDialog();
        pictureActionPending = 0 ;
    }

    public void onOptionFourClick(View view) {
        ((CreateMenu) context).imageSlot = "four" ;
        showPictureSourceDialog();
        pictureActionPending = 0 ;
    }

    /**
     * The text callbacks copy the field text into the observables that validation and publishing
     * read. Only the new text s is used.
     */
    public void onPlatesChanged(CharSequence s, int start, int before, int count) {
        availablePlates.set(s.toString());
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        menuName.set(s.toString());
    }

    public void onDescriptionChanged(CharSequence s, int start, int before, int count) {
        description.set(s.toString());
    }

    /**
     * Every non-empty edit asks for a fresh breakdown. Typing 12.50 sends five requests, for 1,
     * 12, 12., 12.5 and 12.50. Emptying the field sends none and leaves the last breakdown on
     * screen.
     */
    public void onPriceChanged(CharSequence s, int start, int before, int count) {
        price.set(s.toString());
        if(s.length()>0){
            fetchChargeBreakDown();
        }
    }

    /**
     * Checks each edit of the weight field against the region's limit. Empty text and a lone dot
     * are skipped because they are normal partial input, and other text that cannot be parsed,
     * such as 1.2.3, is ignored without a message.
     */
    public void onWeightChanged(CharSequence s, int start, int before, int count) {
        if(s.length()>0 && !".".contentEquals(s)){
            try{
                // With a limit of 5, a weight of 5 passes and 5.1 shows the toast and clears the
                // field. Clearing calls this method again with empty text, and the length check
                // skips it.
                if(Double.parseDouble(s.toString())>regionalConfig.getWeightLimit()){
                    Toast.makeText(context,context.getResources().getString(R.string.weight_should_be_below)+" "+regionalConfig.getWeightLimit()+regionalConfig.getWeightUnit(),Toast.LENGTH_LONG).show();
                    ((CreateMenu) context).createMenuBinding.editText27.setText("");
                }
            }
            catch(NumberFormatException nfe)
            {
            }
        }
    }

    public void onHighlightChanged(CharSequence s, int start, int before, int count) {
        highlight.set(s.toString());
    }

    /**
     * Unlimited portions hide the plates input and empty it. Publishing then sends
     * Integer.MAX_VALUE as the available quantity.
     */
    public void onUnlimitedPortionsClick(View view) {
       unlimitedPortions.set(true);
       limitedPortions.set(false);
       platesInputVisible.set(false);
        availablePlates.set("");
    }

    /**
     * Any plates value typed earlier is kept. Validation then requires the field to be non-empty.
     */
    public void onLimitedPortionsClick(View view) {
        limitedPortions.set(true);
        unlimitedPortions.set(false);
        platesInputVisible.set(true);
    }

    public void onLocalTransportClick(View view) {
        switchToLocal();
    }


    public void onPostalTransportClick(View view) {
        switchToPostal();
    }

    /**
     * Opens the region's postal guide page with its label as the title. This needs regionalConfig
     * to be loaded.
     */
    public void onPostalGuideClick(View view) {
        Intent intent = new Intent(context, StaticPagesActivity.class);
        intent.putExtra("URL", regionalConfig.getPostalGuideUrl());
        intent.putExtra("TITLE",regionalConfig.getPostalGuideLabel());

        context.startActivity(intent);
    }

    /**
     * radioButton10 is what switchToLocal checks, so it selects the local rules; any other state is
     * validated and published as postal.
     */
    public void onPublishClick(View view) {
    if(((CreateMenu) context).createMenuBinding.radioButton10.isChecked()) {
        // Each validator shows at most one error and returns false, so nothing is sent until every
        // check passes on a single click.
        if (isLocalMenuValid()) {
            publishLocalMenu();
        }
    }
      else{
        if(isPostalMenuValid()){
            publishPostalMenu();
        }
      }
    }

    /**
     * Checks the local form in a fixed order and reports only the first rule that fails, as a
     * Snackbar or a toast. It returns true only when every check passes. copyPictures runs first,
     * so the list the upload chain later reads matches the images checked here.
     */
    private boolean isLocalMenuValid() {
        boolean ret = false ;
        CreateMenu createMenu = (CreateMenu) context ;
        copyPictures();
        // imageFiles holds one entry per slot and may contain nulls, so a non-empty list still
        // needs a count of real files. An empty list and all-null slots both produce the picture
        // error.
        if(createMenu.imageFiles.size() > 0){
            int count = 0 ;
            for(int i = 0 ;i<createMenu.imageFiles.size();i++){
                if(createMenu.imageFiles.get(i) != null){
                    count ++ ;
                }
            }
            if(count == 0){
                showFieldError(createMenu.createMenuBinding.imageOne,this.context.getResources().getString(R.string.picture_is_required));
            } else if(menuName.get().equals("")) {
                showFieldError(createMenu.createMenuBinding.editText13, this.context.getResources().getString(R.string.name_is_required));
                createMenu.createMenuBinding.editText13.requestFocus();
            } else if(description.get().equals("")){
                showFieldError(createMenu.createMenuBinding.editText15,this.context.getResources().getString(R.string.menu_description_is_required));
                createMenu.createMenuBinding.editText15.requestFocus();
            } else if(!(unlimitedPortions.get() || limitedPortions.get())){
                showFieldError(createMenu.createMenuBinding.radioGroup,this.context.getResources().getString(R.string.no_of_portions_for_sale_is_required));
            } else if(limitedPortions.get() && availablePlates.get().equals("")){
                showFieldError(createMenu.createMenuBinding.radioGroup,this.context.getResources().getString(R.string.available_plates_is_required));
                createMenu.createMenuBinding.nameEdit.requestFocus();
            } else if(price.get().equals("")){
                showFieldError(createMenu.createMenuBinding.radioGroup,this.context.getResources().getString(R.string.price_is_required));
                createMenu.createMenuBinding.editText22.requestFocus();
            } else if(formatPrice() == null) {
                Toast.makeText(this.context, this.context.getResources().getString(R.string.invalid_number_format), Toast.LENGTH_SHORT).show();
            } else if(createMenu.regionalMenuFacets.getPortionSizes().getFacets().size() > 0 && createMenu.regionalMenuFacets.getPortionSizes().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getPortionSizes().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.portionSizesView,createMenu.regionalMenuFacets.getPortionSizes().getMandatoryValidation());
            } else if(createMenu.regionalMenuFacets.getDays().getFacets().size() > 0 && createMenu.regionalMenuFacets.getDays().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getDays().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.availableDaysView,createMenu.regionalMenuFacets.getDays().getMandatoryValidation());
            } else if(createMenu.regionalMenuFacets.getCuisines().getFacets().size() > 0 && createMenu.regionalMenuFacets.getCuisines().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getCuisines().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.cuisineView,createMenu.regionalMenuFacets.getCuisines().getMandatoryValidation());
            } else if(createMenu.regionalMenuFacets.getTypes().getFacets().size() > 0 && createMenu.regionalMenuFacets.getTypes().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getTypes().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.suitableForView,createMenu.regionalMenuFacets.getTypes().getMandatoryValidation());
            }else if(createMenu.regionalMenuFacets.getAllergens().getFacets().size() > 0 && createMenu.regionalMenuFacets.getAllergens().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getAllergens().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.allergenView,createMenu.regionalMenuFacets.getAllergens().getMandatoryValidation());
            } else if(createMenu.regionalMenuFacets.getCourses().getFacets().size() > 0 && createMenu.regionalMenuFacets.getCourses().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getCourses().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.courseView,createMenu.regionalMenuFacets.getCourses().getMandatoryValidation());
            } else if(createMenu.createMenuBinding.prepareTimeSpinner.getSelectedItemPosition() == 0){
                showFieldError(createMenu.createMenuBinding.layoutContainer,createMenu.regionalMenuFacets.getPreparationTimes().getMandatoryValidation());
            }else if(createMenu.createMenuBinding.collectFromSpinner.getSelectedItemPosition() == 0){
                showFieldError(createMenu.createMenuBinding.layoutContainer,createMenu.regionalMenuFacets.getCollectFromHours().getMandatoryValidation());
            }else if(createMenu.createMenuBinding.collectToSpinner.getSelectedItemPosition() == 0){
                showFieldError(createMenu.createMenuBinding.layoutContainer,createMenu.regionalMenuFacets.getCollectToHours().getMandatoryValidation());
            } else {
                ret = true ;
            }
        }else{
            showFieldError(createMenu.createMenuBinding.imageOne,
                    this.context.getResources().getString(R.string.picture_is_required));
        }
        return ret ;
    }

    /**
     * The postal version of the same first-failure checks. It shares the picture, name,
     * description, portion and price rules. Instead of the local days, sizes, types, courses and
     * collection hours, it requires postal preparation time, allergens, container, meal type,
     * expiry and weight.
     */
    private boolean isPostalMenuValid() {
        boolean ret = false ;
        CreateMenu createMenu = (CreateMenu) context ;
        copyPictures();
        if(createMenu.imageFiles.size() > 0){
            int count = 0 ;
            for(int i = 0 ;i<createMenu.imageFiles.size();i++){
                if(createMenu.imageFiles.get(i) != null){
                    count ++ ;
                }
            }
            if(count == 0){
                showFieldError(createMenu.createMenuBinding.imageOne,this.context.getResources().getString(R.string.picture_is_required));
            } else if(menuName.get().equals("")) {
                showFieldError(createMenu.createMenuBinding.editText13, this.context.getResources().getString(R.string.name_is_required));
                createMenu.createMenuBinding.editText13.requestFocus();
            } else if(description.get().equals("")){
                showFieldError(createMenu.createMenuBinding.editText15,this.context.getResources().getString(R.string.menu_description_is_required));
                createMenu.createMenuBinding.editText15.requestFocus();
            } else if(!(unlimitedPortions.get() || limitedPortions.get())){
                showFieldError(createMenu.createMenuBinding.radioGroup,this.context.getResources().getString(R.string.no_of_portions_for_sale_is_required));
            } else if(limitedPortions.get() && availablePlates.get().equals("")){
                showFieldError(createMenu.createMenuBinding.radioGroup,this.context.getResources().getString(R.string.available_plates_is_required));
                createMenu.createMenuBinding.nameEdit.requestFocus();
            } else if(price.get().equals("")){
                showFieldError(createMenu.createMenuBinding.radioGroup,this.context.getResources().getString(R.string.price_is_required));
                createMenu.createMenuBinding.editText22.requestFocus();
            } else if(formatPrice() == null) {
                Toast.makeText(this.context, this.context.getResources().getString(R.string.invalid_number_format), Toast.LENGTH_SHORT).show();
            }  else if(createMenu.createMenuBinding.cuisineView.getVisibility() == View.VISIBLE && createMenu.regionalMenuFacets.getCuisines().getFacets().size() > 0 && createMenu.regionalMenuFacets.getCuisines().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getCuisines().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.cuisineView,createMenu.regionalMenuFacets.getCuisines().getMandatoryValidation());
            }else if(createMenu.createMenuBinding.postalPrepareTimeSpinner.getSelectedItemPosition() == 0){
                showFieldError(createMenu.createMenuBinding.layoutContainer,createMenu.regionalMenuFacets.getPostalPreparationTimes().getMandatoryValidation());
            } else if(createMenu.regionalMenuFacets.getAllergens().getFacets().size() > 0 && createMenu.regionalMenuFacets.getAllergens().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getAllergens().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.allergenView,createMenu.regionalMenuFacets.getAllergens().getMandatoryValidation());
            } else if(createMenu.regionalMenuFacets.getPostalContainer().getFacets().size() > 0 && createMenu.regionalMenuFacets.getPostalContainer().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getPostalContainer().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.postalContainerView,createMenu.regionalMenuFacets.getPostalContainer().getMandatoryValidation());
            } else if(createMenu.regionalMenuFacets.getPostalMenuType().getFacets().size() > 0 && createMenu.regionalMenuFacets.getPostalMenuType().isMandatory() && createMenu.countSelected(createMenu.regionalMenuFacets.getPostalMenuType().getFacets()) == 0){
                showFieldError(createMenu.createMenuBinding.postalMenuTypeView,createMenu.regionalMenuFacets.getPostalMenuType().getMandatoryValidation());
            } else if(createMenu.createMenuBinding.expirySpinner.getSelectedItemPosition() == 0){
                showFieldError(createMenu.createMenuBinding.expiryView,createMenu.regionalMenuFacets.getExpiry().getMandatoryValidation());
            }  else if(createMenu.createMenuBinding.editText27.getText().toString().isEmpty()){
                showFieldError(createMenu.createMenuBinding.editText27,this.context.getResources().getString(R.string.weight_is_required));
            }
            else {
                ret = true ;
            }
        }else{
            showFieldError(createMenu.createMenuBinding.imageOne,
                    this.context.getResources().getString(R.string.picture_is_required));
        }
        return ret ;
    }

    /**
     * The Snackbar is anchored on rootLayout. The field must have a parent, which is asked to give it
     * focus so the field is brought into view.
     */
    private void showFieldError(View view, String error) {
        Snackbar snackbar = Snackbar
                .make(((CreateMenu)context).createMenuBinding.rootLayout, error, Snackbar.LENGTH_LONG);
        snackbar.show();
        ViewParent parent = view.getParent();
        parent.requestChildFocus(view, view);
    }

    /**
     * Fills the shared menu for a local publish after isLocalMenuValid has passed, then calls
     * submitMenu. Multi-choice facet groups become lists of the selected codes. Single-choice
     * groups (portion size, classification, spicy type) keep the code of the last selected entry
     * the loop reaches.
     */
    private void publishLocalMenu() {
        CreateMenu createMenu = (CreateMenu)context ;
        menu.setTransport("LOCAL");
        menu.setName(menuName.get());
        menu.setDescription(description.get());

        if(limitedPortions.get()){
            // Validation only made sure this text is non-empty. Unlimited portions send
            // Integer.MAX_VALUE instead.
            menu.setAvailableQuantity(Integer.parseInt(availablePlates.get()));
        }else{
            menu.setAvailableQuantity(Integer.MAX_VALUE);
        }

       // formatPrice returns a two-decimal string with a dot, so the price is sent as the currency
       // code, a space and the amount. For example, 7,5 with code EUR becomes EUR 7.50.
       String defaultLocale = formatPrice() ;

        if(defaultLocale != null) {
            menu.setUnitPrice(createMenu.currencyCode + " " + defaultLocale);
            List<String> allergenList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getAllergens().getFacets()) {
                if (facets.isSelection()) {
                    allergenList.add(facets.getCode());
                }
            }
            menu.setAllergens(allergenList);

            List<String> dayList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getDays().getFacets()) {
                if (facets.isSelection()) {
                    dayList.add(facets.getCode());
                }
            }
            menu.setAvailableDays(dayList);

            ArrayList<String> cuisList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getCuisines().getFacets()) {
                if (facets.isSelection()) {
                    cuisList.add(facets.getCode());
                }
            }
            menu.setCuisines(cuisList);

            List<String> menuList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getTypes().getFacets()) {
                if (facets.isSelection()) {
                    menuList.add(facets.getCode());
                }
            }
            menu.setTypes(menuList);

            List<String> courseList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getCourses().getFacets()) {
                if (facets.isSelection()) {
                    courseList.add(facets.getCode());
                }
            }
            menu.setCourses(courseList);

            ArrayList<String> markerList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getMarkers().getFacets()) {
                if (facets.isSelection()) {
                    markerList.add(facets.getCode());
                }
            }
            menu.setMarkers(markerList);

            for (Facets facets : createMenu.regionalMenuFacets.getPortionSizes().getFacets()) {
                if (facets.isSelection()) {
                    menu.setPortionSize(facets.getCode());
                }
            }

            // Spinner positions index the facet lists directly, so the list entry at position 0 is
            // the one validation ruled out. The code of the chosen preparation time is parsed as a
            // whole number of minutes.
            menu.setCollectionTimeInMins(Integer.parseInt(createMenu.regionalMenuFacets.getPreparationTimes().getFacets().get(createMenu.createMenuBinding.prepareTimeSpinner.getSelectedItemPosition()).getCode()));
            menu.setAvailableFromTime(createMenu.regionalMenuFacets.getCollectFromHours().getFacets().get(createMenu.createMenuBinding.collectFromSpinner.getSelectedItemPosition()).getCode());
            menu.setAvailableToTime(createMenu.regionalMenuFacets.getCollectToHours().getFacets().get(createMenu.createMenuBinding.collectToSpinner.getSelectedItemPosition()).getCode());

            for (Facets facets : createMenu.regionalMenuFacets.getClassifications().getFacets()) {
                if (facets.isSelection()) {
                    menu.setClassification(facets.getCode());
                }
            }

            // Ingredient facets are grouped in a map by classification code. Only the group for
            // the classification just chosen is read, and if there is no such group an empty list
            // is sent.
            ArrayList<String> ingredientList = new ArrayList<>();
            if (createMenu.regionalMenuFacets.getIngredients().get(menu.getClassification()) != null) {
                for (Facets facets : ((RegionalMenuFacetsObject) createMenu.regionalMenuFacets.getIngredients().get(menu.getClassification())).getFacets()) {
                    if (facets.isSelection()) {
                        ingredientList.add(facets.getCode());
                    }
                }
            }

            menu.setIngredients(ingredientList);
            for (Facets facets : createMenu.regionalMenuFacets.getSpicyTypes().getFacets()) {
                if (facets.isSelection()) {
                    menu.setSpicy(facets.getCode());
                }
            }
            // false marks a published menu. fillDraftMenu sends the same request with true.
            menu.setDraft(false);
            menu.setHighlight(highlight.get());
            submitMenu();
        }
        else{
            Toast.makeText(this.context,this.context.getResources().getString(R.string.invalid_number_format),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The postal counterpart of publishLocalMenu. It differs by sending every day code whatever
     * the selection, a single POSTAL course, a collection time of zero, and a PostalInfo built
     * from the postal facets and the dimension fields.
     */
    private void publishPostalMenu() {
        CreateMenu createMenu = (CreateMenu)context ;
        menu.setTransport("POSTAL");
        menu.setName(menuName.get());
        menu.setDescription(description.get());

        if(limitedPortions.get()){
            menu.setAvailableQuantity(Integer.parseInt(availablePlates.get()));
        }else{
            menu.setAvailableQuantity(Integer.MAX_VALUE);
        }
        String defaultLocale = formatPrice() ;

        if(defaultLocale != null) {
            menu.setUnitPrice(createMenu.currencyCode + " " + defaultLocale);

            for (Facets facets : createMenu.regionalMenuFacets.getPortionSizes().getFacets()) {
                if (facets.isSelection()) {
                    menu.setPortionSize(facets.getCode());
                }
            }

            // The days view is hidden in postal mode, so every day code the region lists is sent.
            List<String> dayList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getDays().getFacets()) {
                dayList.add(facets.getCode());
            }
            menu.setAvailableDays(dayList);

            ArrayList<String> cuisList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getCuisines().getFacets()) {
                if (facets.isSelection()) {
                    cuisList.add(facets.getCode());
                }
            }
            menu.setCuisines(cuisList);

            // Postal menus carry POSTAL as their only course. Types are not set on this path, so
            // the shared menu sends whatever it already holds.
            List<String> typeList = new ArrayList<>();
            typeList.add("POSTAL");
            menu.setCourses(typeList);

            menu.setCollectionTimeInMins(0);

            for (Facets facets : createMenu.regionalMenuFacets.getClassifications().getFacets()) {
                if (facets.isSelection()) {
                    menu.setClassification(facets.getCode());
                }
            }

            ArrayList<String> ingredientList = new ArrayList<>();
            if (createMenu.regionalMenuFacets.getIngredients().get(menu.getClassification()) != null) {
                for (Facets facets : ((RegionalMenuFacetsObject) createMenu.regionalMenuFacets.getIngredients().get(menu.getClassification())).getFacets()) {
                    if (facets.isSelection()) {
                        ingredientList.add(facets.getCode());
                    }
                }
            }

            menu.setIngredients(ingredientList);
            for (Facets facets : createMenu.regionalMenuFacets.getSpicyTypes().getFacets()) {
                if (facets.isSelection()) {
                    menu.setSpicy(facets.getCode());
                }
            }
            List<String> allergenList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getAllergens().getFacets()) {
                if (facets.isSelection()) {
                    allergenList.add(facets.getCode());
                }
            }
            menu.setAllergens(allergenList);

            ArrayList<String> markerList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getMarkers().getFacets()) {
                if (facets.isSelection()) {
                    markerList.add(facets.getCode());
                }
            }
            menu.setMarkers(markerList);


            PostalInfo postalInfo = new PostalInfo();

            ArrayList<String> mealTypeList = new ArrayList<>();

            for (Facets facets : createMenu.regionalMenuFacets.getPostalMenuType().getFacets()) {
                if (facets.isSelection()) {
                    mealTypeList.add(facets.getCode());
                }
            }
            postalInfo.setType(mealTypeList);

            ArrayList<String> containerList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getPostalContainer().getFacets()) {
                if (facets.isSelection()) {
                    containerList.add(facets.getCode());
                }
            }
            postalInfo.setContainer(containerList);
            // Expiry and postal delivery days are read by spinner position, like the local times.
            // Validation has already ruled out position 0 for both.
            postalInfo.setExpiryInDays(Integer.parseInt(createMenu.regionalMenuFacets.getExpiry().getFacets().get(createMenu.createMenuBinding.expirySpinner.getSelectedItemPosition()).getCode()));
            // Each optional dimension is set only when it has text. Weight is parsed as a decimal,
            // while pieces, height, length and width must be whole numbers.
            if (!createMenu.createMenuBinding.editText74.getText().toString().isEmpty()) {
                postalInfo.setNumberOfPieces(Integer.parseInt(createMenu.createMenuBinding.editText74.getText().toString()));
            }
            if (!createMenu.createMenuBinding.editText27.getText().toString().isEmpty()) {

                postalInfo.setWeight(Double.parseDouble(createMenu.createMenuBinding.editText27.getText().toString()));
            }

            if (!createMenu.createMenuBinding.editText33.getText().toString().isEmpty()) {
                postalInfo.setHeight(Integer.parseInt(createMenu.createMenuBinding.editText33.getText().toString()));
            }

            if (!createMenu.createMenuBinding.editText29.getText().toString().isEmpty()) {
                postalInfo.setLength(Integer.parseInt(createMenu.createMenuBinding.editText29.getText().toString()));
            }
            if (!createMenu.createMenuBinding.editText31.getText().toString().isEmpty()) {
                postalInfo.setWidth(Integer.parseInt(createMenu.createMenuBinding.editText31.getText().toString()));
            }
            postalInfo.setPostalDeliveryInDays(Integer.parseInt(createMenu.regionalMenuFacets.getPostalPreparationTimes().getFacets().get(createMenu.createMenuBinding.postalPrepareTimeSpinner.getSelectedItemPosition()).getCode()));

            menu.setPostalInfo(postalInfo);
            menu.setDraft(false);
            menu.setHighlight(highlight.get());
            submitMenu();
        }
        else{
            Toast.makeText(this.context,this.context.getResources().getString(R.string.invalid_number_format),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the shared menu on the app scheduler and handles the answer on the main thread. A 201
     * keeps the returned details, copies the new id into menu for the picture URLs and starts the
     * uploads at index 0. Any other status shows the text of the response's Failure header.
     */
    private void submitMenu() {
        ((CreateMenu)context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        final BriveNoApplication app = BriveNoApplication.fromContext(context);
        MenuApi service = ApiClient.createRxService(context, MenuApi.class);
        subscriptions.add(service.createMenu(menu)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(result -> {
                    if(result.code() == 201) {
                        ((CreateMenu)context).hideProgress();
                        this.createdMenu = result.body();
                        menu.setId(createdMenu.getId());
                        uploadPicture(0) ;
                    } else {
                        DialogUtils.showError(context,result.headers().get("Failure")).show();
                        ((CreateMenu)context).hideProgress();
                    }

                }, throwable -> {
                    ((CreateMenu)context).hideProgress();
                    // A network failure offers two choices: leave the task through finishAffinity,
                    // or run submitMenu again with the same menu. A 401 opens sign-in, and any
                    // other error only hides the progress indicator.
                    if(throwable instanceof IOException){
                        DialogUtils.showNetworkError(context, () -> ((CreateMenu)context).finishAffinity(), this::submitMenu).show();
                    } else if(isUnauthorized(throwable)) {
                        requestSignIn();
                    }
                }));
    }

    /**
     * Starts the social sign-in screen for a result, with the buyactivity flag set in its extras,
     * under signInRequestCode.
     */
    public void requestSignIn() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity",true);
        Intent intent = new Intent(context, SocialSignInActivity.class);
        intent.putExtras(bundle);
        ((CreateMenu)context).startActivityForResult(intent, signInRequestCode);
    }

    /**
     * Sends pictures[index] as a multipart part named uploadImage to the menu's picture endpoint.
     * After each success it calls itself with the next index, so uploads run strictly one at a
     * time. Once the last one succeeds, it opens MenuPublishActivity with the created menu
     * details.
     */
    private void uploadPicture(final int index) {
        ((CreateMenu)context).showProgress(context.getResources().getString(R.string.uploading_image)+(index+1)+"/"+ pictures.size()+"..");

        final BriveNoApplication app = BriveNoApplication.fromContext(context);
        File file = new File(pictures.get(index).getPath());
        MenuApi service = ApiClient.createRxService(context, MenuApi.class);
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        final MultipartBody.Part part = MultipartBody.Part.createFormData("uploadImage", file.getName(), filePart);

        // The URL uses the id copied from the create response, so this may only run after a 201.
        final String url = BriveNoApplication.apiBaseUrl + "/briveno/api/menus/" + this.menu.getId() + "/picture";
        subscriptions.add(service.uploadMenuPhoto(url ,  part )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(result -> {
                    // index equals size minus one only for the last picture. With three pictures,
                    // indices 0 and 1 move on to the next index, and index 2 opens the publish
                    // screen.
                    if(pictures.size()-1 == index) {
                        ((CreateMenu)context).hideProgress();
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(context, MenuPublishActivity.class);
                        bundle.putSerializable("menu",createdMenu);
                        intent.putExtras(bundle);
                        ((CreateMenu)context).launchForResult(intent);
                    } else {
                        ((CreateMenu)context).hideProgress();
                        uploadPicture(index+1);
                    }
                }, throwable -> {
                    Log.e("Errorr",""+throwable.getMessage());
                    ((CreateMenu)context).hideProgress();
                    if(throwable instanceof IOException){
                        // A retry uploads only the index that failed. Pictures already sent are
                        // not sent again.
                        DialogUtils.showNetworkError(context, () -> ((CreateMenu)context).finishAffinity(), ()-> uploadPicture(index)).show();
                    } else if(isUnauthorized(throwable)) {
                        requestSignIn();
                    }
                }));
    }

    /**
     * Rebuilds pictures from the activity's slot list and drops empty slots. Slots [a, null, c,
     * null] give [a, c], so two uploads run and the progress counts to 2.
     */
    private void copyPictures() {
        pictures.clear() ;
        for(File file : ((CreateMenu) context).imageFiles){
            if(file != null){
                pictures.add(file) ;
            }
        }
    }



  /**
   * Prepares the price text for sending. Commas become dots, the text is parsed as a double and
   * written back with two decimals under Locale.ENGLISH, so the separator is a dot whatever the
   * device locale. For example, 3,5 gives 3.50 and 10 gives 10.00. 1,000.50 turns into 1.000.50,
   * which fails to parse and returns null, as does empty or non-numeric text.
   */
  private String formatPrice(){
      String result = null ;
      String value = price.get().replaceAll(",", ".");


        try{
            double priceAsNo = Double.parseDouble(value) ;
           result =  String.format(Locale.ENGLISH, "%.2f", priceAsNo);

        }catch (Exception ex){
        }
      return result;
  }
    /**
     * Fetches the bootstrap for the user's timezone and location and stores it in the application.
     * The new facets, config and currency are pushed into both this object and CreateMenu before
     * populateAllSections and updateVisibilities read them. The transport dialog then opens for
     * new menus; when source is EDIT, no dialog is shown.
     */
    private void loadRegionalConfig() {
        ((CreateMenu)context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        final BriveNoApplication app = BriveNoApplication.fromContext(context);
        BootstrapApi service = ApiClient.createRxService(context, BootstrapApi.class);
        subscriptions.add(service.getBootstrap(buildBootStrapDto())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(result -> {
                    BriveNoApplication.fromContext(context).saveBootstrap(result.body());
                    this.regionalMenuFacets = result.body().getRegionalMenuFacets() ;
                    this.regionalConfig = result.body().getRegionalConfig() ;
                    postalGuideLabel.set(regionalConfig.getPostalGuideLabel());
                    ((CreateMenu)context).regionalMenuFacets = this.regionalMenuFacets ;
                    ((CreateMenu)context).currencyCode = result.body().getRegionalConfig().getCurrencyCode() ;
                    currencySymbol.set(result.body().getRegionalConfig().getCurrencySymbol());
                    ((CreateMenu)context).populateAllSections();
                    updateVisibilities();
                    ((CreateMenu)context).hideProgress();
                    // Uses the labels from this response rather than the labels field read in the
                    // constructor.
                    updateDeliveryOptions(result.body().getRegionalConfig().getLabels());
                    if(!((CreateMenu)context).source.equals("EDIT")){
                        showTransportDialog(result.body().getRegionalConfig().getPostalMenuCreateMessage());
                    }
                }, throwable -> {
                    ((CreateMenu)context).hideProgress();
                    // Only an I/O failure gets a retry dialog. Any other error just hides the
                    // progress indicator.
                    if (throwable instanceof java.io.IOException) {
                        DialogUtils.showNetworkError(context, () -> ((CreateMenu)context).finishAffinity(), this::loadRegionalConfig).show();
                    }
                }));
    }

    /**
     * Asks the user to choose local or postal delivery before filling in the form. Local starts
     * checked, and the OK text applies the choice through switchToLocal or switchToPostal.
     */
    private void showTransportDialog( String message) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_create_menu);
        // Touching outside cannot dismiss the dialog, so it closes only through OK or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        final RadioButton rb1=(RadioButton) dialog.findViewById(R.id.rblocal);
        rb1.setChecked(true);
        final RadioButton rb2=(RadioButton) dialog.findViewById(R.id.rbpostal);
        final TextView txtok=(TextView) dialog.findViewById(R.id.txt_bottom_title);
        final TextView txt1=(TextView) dialog.findViewById(R.id.txt_display);
        final TextView txt2=(TextView) dialog.findViewById(R.id.txt_display1);
        txt2.setText(regionalMenuFacets.getPostalDeliveryMessage());
        txt1.setText(regionalMenuFacets.getLocalDeliveryMessage());

        // The facet with code LOCAL labels the local button, and every other transport facet
        // labels the postal one. If there are several non-local codes, the last one wins.
        for(Facets f : regionalMenuFacets.getTransport().getFacets()){
            if(f.getCode().equals("LOCAL")){
                rb1.setText(f.getDisplay());
            }else{
                rb2.setText(f.getDisplay());
            }
        }

        // Each button unchecks the other when clicked and swaps which explanation is visible, so
        // only one transport stays checked.
        rb1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(rb1.isChecked()) {
                    txt1.setVisibility(View.VISIBLE);
                    txt2.setVisibility(View.GONE);
                    rb2.setChecked(false);
                }
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(rb2.isChecked()) {
                    txt1.setVisibility(View.GONE);
                    txt2.setVisibility(View.VISIBLE);
                    rb1.setChecked(false);
                }
            }
        });

        txtok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              // One button starts checked and each click unchecks the other, so the toast branch
              // covers only the case where neither is checked.
              if(rb1.isChecked() || rb2.isChecked()){
                    if(rb1.isChecked()){
                        switchToLocal();
                        dialog.dismiss();
                    }
                  if(rb2.isChecked()){
                      switchToPostal();
                      dialog.dismiss();
                  }
              }else {
                  Toast.makeText(context,"Please choose transport type",Toast.LENGTH_LONG).show();
              }
            }
        });

        // back key falls back to a local menu; all keys are consumed
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                   switchToLocal();
                    dialog.dismiss();
                }
                return true;
            }
        });

        dialog.show();

    }

    /**
     * Puts the form into postal mode. It checks radioButton11, which onPublishClick and
     * fetchChargeBreakDown read, hides the local-only sections and shows the postal ones. It also
     * switches the hints, preparation text and price label to their postal versions.
     */
    private void switchToPostal(){
        CreateMenu createMenu = (CreateMenu) context ;
        ((CreateMenu) context).createMenuBinding.radioButton11.setChecked(true);

        createMenu.createMenuBinding.availableDaysView.setVisibility(View.GONE);
        createMenu.createMenuBinding.deliveryTypesView.setVisibility(View.GONE);
        createMenu.createMenuBinding.cuisineView.setVisibility(View.GONE);
        createMenu.createMenuBinding.portionSizesView.setVisibility(View.GONE);
        createMenu.createMenuBinding.courseView.setVisibility(View.GONE);
        createMenu.createMenuBinding.servedView.setVisibility(View.GONE);
        createMenu.createMenuBinding.prepareTimeSpinner.setVisibility(View.GONE);
        createMenu.createMenuBinding.postalPrepareTimeSpinner.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.postalContainerView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.postalMenuTypeView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.expiryView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.postalWeightView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.postalWidthView.setVisibility(View.VISIBLE);
        // The postal guide link is shown only when the region supplies a non-empty guide URL. This
        // line needs regionalConfig to be loaded.
        if(regionalConfig.getPostalGuideUrl()!=null && !regionalConfig.getPostalGuideUrl().isEmpty()) {
            createMenu.createMenuBinding.textView23.setVisibility(View.VISIBLE);
        }else{
            createMenu.createMenuBinding.textView23.setVisibility(View.GONE);
        }
        descriptionHint.set(regionalMenuFacets.getPostalDescriptionPlaceHolder());
        deliveryMessage.set(regionalMenuFacets.getPostalDeliveryMessage());
        dishNameHint.set(regionalMenuFacets.getPostalDishNamePlaceHolder());
        offerTextHint.set(regionalMenuFacets.getPostalHighlightTextPlaceHolder());
        preparationTimeText.set(regionalMenuFacets.getPostalPreparationTimes().getDisplay()) ;
        priceLabel.set(context.getResources().getString(R.string.price_inc_postage)) ;
        // The price is cleared and the breakdown hidden because the charges depend on the
        // transport. The next price entered fetches a breakdown for the new mode.
        price.set("") ;
        breakdownVisibility.set(View.GONE);

    }

    /**
     * The local mirror of switchToPostal. The guide link is always hidden here, and the price
     * label comes from the PortionPrice entry in labels.
     */
    private void switchToLocal(){
        CreateMenu createMenu = (CreateMenu) context ;
        createMenu.createMenuBinding.radioButton10.setChecked(true);

        createMenu.createMenuBinding.availableDaysView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.deliveryTypesView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.cuisineView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.portionSizesView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.courseView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.servedView.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.textView23.setVisibility(View.GONE);
        createMenu.createMenuBinding.prepareTimeSpinner.setVisibility(View.VISIBLE);
        createMenu.createMenuBinding.postalPrepareTimeSpinner.setVisibility(View.GONE);

        createMenu.createMenuBinding.postalContainerView.setVisibility(View.GONE);
        createMenu.createMenuBinding.postalMenuTypeView.setVisibility(View.GONE);
        createMenu.createMenuBinding.expiryView.setVisibility(View.GONE);
        createMenu.createMenuBinding.postalWeightView.setVisibility(View.GONE);
        createMenu.createMenuBinding.postalWidthView.setVisibility(View.GONE);
        descriptionHint.set(regionalMenuFacets.getDescriptionPlaceHolder());
        deliveryMessage.set(regionalMenuFacets.getLocalDeliveryMessage());
        dishNameHint.set(regionalMenuFacets.getDishNamePlaceHolder());
        offerTextHint.set(regionalMenuFacets.getOfferTextPlaceHolder());
        preparationTimeText.set(regionalMenuFacets.getPreparationTimes().getDisplay()) ;
        priceLabel.set((labels.get("PortionPrice")));
        price.set("") ;
        breakdownVisibility.set(View.GONE);
    }

    /**
     * Builds the bootstrap request from the device timezone and a location. Coordinates come from
     * the producer profile's location, or from the saved address when the profile has none. With
     * no signed-in user, no coordinates are set.
     */
    private BootStrapDTO buildBootStrapDto() {
        // initialize timezone and latitude and longitude
        BootStrapDTO dto = new BootStrapDTO() ;
        // The default Java timezone is converted to a Joda zone, whose string form is its ID, such
        // as Europe/Paris.
        dto.setTimeZone(""+ DateTimeZone.forTimeZone(TimeZone.getDefault()));

        User user = UserSingleton.getInstance().getUser() ;
        if(user != null){
            ProducerProfile profile = user.getProducerProfile() ;
            if(profile != null && profile.getLocation() != null){
                dto.setLat(profile.getLocation().getLat());
                dto.setLon(profile.getLocation().getLon());
            } else {
                Address address = BriveNoApplication.fromContext(context).getAddress();
                if(address != null && address.getLocation() != null) {
                    dto.setLat(address.getLocation().getLat());
                    dto.setLon(address.getLocation().getLon());
                }
            }
        }

        return dto ;
    }

    /**
     * Turns each optional facet group into a visibility: VISIBLE when the group exists and has at
     * least one option, GONE when it is null or empty. The offer text is shown only when its
     * placeholder is non-null and non-empty.
     */
    private void updateVisibilities() {
        // nullity checks for server received null values for sections

        if(regionalMenuFacets.getMenuRanges() != null){
            if(regionalMenuFacets.getMenuRanges().getFacets().size() > 0) {
                menuRangesVisibility.set(View.VISIBLE);
            } else {
                menuRangesVisibility.set(View.GONE);
            }
        }else{
            menuRangesVisibility.set(View.GONE);
        }

        // These fields get a new ObservableInt here each time. They hold null until this method
        // first runs.
        if(regionalMenuFacets.getMarkers() != null){
            if(regionalMenuFacets.getMarkers().getFacets().size() > 0) {
                markersVisibility = new ObservableInt(View.VISIBLE);
            } else {
                markersVisibility = new ObservableInt(View.GONE);
            }
        }else{
            markersVisibility = new ObservableInt(View.GONE);
        }

        if(regionalMenuFacets.getSpicyTypes() != null){
        if(regionalMenuFacets.getSpicyTypes().getFacets().size() > 0) {
            spicyTypesVisibility = new ObservableInt(View.VISIBLE);
        } else {
            spicyTypesVisibility = new ObservableInt(View.GONE);
        }
        }else{
            spicyTypesVisibility = new ObservableInt(View.GONE);
        }

        if(regionalMenuFacets.getCourses() != null){
            if(regionalMenuFacets.getCourses().getFacets().size() > 0) {
                coursesVisibility = new ObservableInt(View.VISIBLE);
            } else {
                coursesVisibility = new ObservableInt(View.GONE);
            }
        }else{
            coursesVisibility = new ObservableInt(View.GONE);
        }
        if(regionalMenuFacets.getOfferTextPlaceHolder() != null){
            if(regionalMenuFacets.getOfferTextPlaceHolder().equals("")){
                offerTextVisibility = new ObservableInt(View.GONE);
            }else{
                offerTextVisibility = new ObservableInt(View.VISIBLE);
            }
        }else{
            offerTextVisibility = new ObservableInt(View.GONE);
        }


    }

    /**
     * Offers gallery, camera and cancel. Choosing cancel (index 2) or dismissing the dialog does
     * nothing.
     */
    private void showPictureSourceDialog() {
        CharSequence[] items = {context.getResources().getString(R.string.pictures),context.getResources().getString(R.string.capture_picture),context.getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.attach));
        builder.setItems(items, (dialog, item) -> {
            if (item == 0) {
                requestGalleryPicture() ;
            } else if (item == 1) {
                requestCameraPicture() ;
            }
        });
        builder.show();
    }

    /**
     * requestEach emits one result per permission, so when both are granted the callback runs
     * twice. pictureActionPending lets only the first grant launch a chooser, until an option
     * click resets it. A denied permission launches nothing.
     */
    private void requestCameraPicture() {
        new com.tbruyelle.rxpermissions.RxPermissions((CreateMenu)this.context).requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        if (pictureActionPending == 0) {
                            ((CreateMenu) this.context).launchGalleryChooser();
                            pictureActionPending = 1;
                        }
                    }
        });
    }

    /**
     * Uses the same one-launch gate as requestCameraPicture, here for the read and write storage
     * permissions.
     */
    private void requestGalleryPicture() {
        new com.tbruyelle.rxpermissions.RxPermissions((CreateMenu)this.context).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        if (pictureActionPending == 0) {
                            ((CreateMenu) this.context).launchCameraChooser();
                            pictureActionPending = 1;
                        }
                    }
        });
    }

    /**
     * Asks whether to keep the form as a draft. One answer finishes the screen without saving; the
     * other builds and submits a draft through fillDraftMenu.
     */
    public void confirmExit() {
        DialogUtils.showYesNo(context,
                null,
                context.getResources().getString(R.string.do_you_wish_to_keep_this_draft),
                context.getResources().getString(R.string.no),context.getResources().getString(R.string.single_yes),
                () -> {
                    ((CreateMenu)context).finish();
                },
                () -> {
                    fillDraftMenu();
                })
                .show();

    }

    /**
     * Fills the shared menu from whatever the form holds, without validation, and submits it as a
     * draft. Unchosen spinners and an empty or unparsable price become null. Limited portions with
     * no plates count leave the quantity unchanged, and spicy becomes null when no spicy option is
     * selected.
     */
    private void fillDraftMenu() {
        CreateMenu createMenu = (CreateMenu) context ;
        copyPictures();
        // The transport follows the same radio button that publishing reads. The postal branch
        // sets expiry and delivery days only when their spinners are past position 0.
        if(createMenu.createMenuBinding.radioButton10.isChecked()){
            menu.setTransport("LOCAL");
          if(createMenu.createMenuBinding.prepareTimeSpinner.getSelectedItemPosition() == 0){
              menu.setCollectionTimeInMins(null);
          }else {
              menu.setCollectionTimeInMins(Integer.parseInt(createMenu.regionalMenuFacets.getPreparationTimes().getFacets().get(createMenu.createMenuBinding.prepareTimeSpinner.getSelectedItemPosition()).getCode()));
          }
        }
        else{
            PostalInfo postalInfo = new PostalInfo();
            menu.setCollectionTimeInMins(0);
            menu.setTransport("POSTAL");
            if(createMenu.createMenuBinding.postalPrepareTimeSpinner.getSelectedItemPosition() > 0){
                postalInfo.setPostalDeliveryInDays(Integer.parseInt(createMenu.regionalMenuFacets.getPostalPreparationTimes().getFacets().get(createMenu.createMenuBinding.postalPrepareTimeSpinner.getSelectedItemPosition()).getCode()));
            }
            ArrayList<String> mealTypeList = new ArrayList<>();

            // Meal types and containers are collected the same way as in publishPostalMenu. Both
            // may be empty lists in a draft.
            for (Facets facets : createMenu.regionalMenuFacets.getPostalMenuType().getFacets()) {
                if (facets.isSelection()) {
                    mealTypeList.add(facets.getCode());
                }
            }
            postalInfo.setType(mealTypeList);

            ArrayList<String> containerList = new ArrayList<>();
            for (Facets facets : createMenu.regionalMenuFacets.getPostalContainer().getFacets()) {
                if (facets.isSelection()) {
                    containerList.add(facets.getCode());
                }
            }
            postalInfo.setContainer(containerList);
            if(createMenu.createMenuBinding.expirySpinner.getSelectedItemPosition() > 0) {
                postalInfo.setExpiryInDays(Integer.parseInt(createMenu.regionalMenuFacets.getExpiry().getFacets().get(createMenu.createMenuBinding.expirySpinner.getSelectedItemPosition()).getCode()));
            }
            if(!createMenu.createMenuBinding.editText74.getText().toString().isEmpty()){
                postalInfo.setNumberOfPieces(Integer.parseInt(createMenu.createMenuBinding.editText74.getText().toString()));
            }
            if(!createMenu.createMenuBinding.editText27.getText().toString().isEmpty()){

                postalInfo.setWeight(Double.parseDouble(createMenu.createMenuBinding.editText27.getText().toString()));
            }

            if(!createMenu.createMenuBinding.editText33.getText().toString().isEmpty()){
                postalInfo.setHeight(Integer.parseInt(createMenu.createMenuBinding.editText33.getText().toString()));
            }

            if(!createMenu.createMenuBinding.editText29.getText().toString().isEmpty()){
                postalInfo.setLength(Integer.parseInt(createMenu.createMenuBinding.editText29.getText().toString()));
            }
            if(!createMenu.createMenuBinding.editText31.getText().toString().isEmpty()){
                postalInfo.setWidth(Integer.parseInt(createMenu.createMenuBinding.editText31.getText().toString()));
            }
            menu.setPostalInfo(postalInfo);
        }

        menu.setName(menuName.get());
        menu.setDescription(description.get());

        // Limited portions with an empty plates field skip setAvailableQuantity, so the menu keeps
        // its previous quantity.
        if(limitedPortions.get()){
            if(!"".equals(availablePlates.get())) {
                menu.setAvailableQuantity(Integer.parseInt(availablePlates.get()));
            }
        }else{
            menu.setAvailableQuantity(Integer.MAX_VALUE);
        }
        // An empty price and one that formatPrice cannot parse are both sent as null rather than
        // stopping the draft.
        if(price.get().equals("")){
            menu.setUnitPrice(null);
        } else{
            String defaultLocale = formatPrice() ;
            if(defaultLocale != null) {
                menu.setUnitPrice(createMenu.currencyCode + " " + defaultLocale);
            }else{
                menu.setUnitPrice(null);
            }
            }

        List<String> allergenList = new ArrayList<>() ;
        for(Facets facets : createMenu.regionalMenuFacets.getAllergens().getFacets()) {
            if(facets.isSelection()){
                allergenList.add(facets.getCode()) ;
            }
        }
        menu.setAllergens(allergenList);

        List<String> dayList = new ArrayList<>() ;
        for(Facets facets : createMenu.regionalMenuFacets.getDays().getFacets()) {
            if(facets.isSelection()){
                dayList.add(facets.getCode()) ;
            }
        }
        menu.setAvailableDays(dayList);

        ArrayList<String> cuisList = new ArrayList<>() ;
        for(Facets facets : createMenu.regionalMenuFacets.getCuisines().getFacets()) {
            if(facets.isSelection()){
                cuisList.add(facets.getCode()) ;
            }
        }
        menu.setCuisines(cuisList);

        List<String> menuList = new ArrayList<>() ;
        for(Facets facets : createMenu.regionalMenuFacets.getTypes().getFacets()) {
            if(facets.isSelection()){
                menuList.add(facets.getCode()) ;
            }
        }
        menu.setTypes(menuList);

        List<String> courseList = new ArrayList<>() ;
        for(Facets facets : createMenu.regionalMenuFacets.getCourses().getFacets()) {
            if(facets.isSelection()){
                courseList.add(facets.getCode()) ;
            }
        }
        menu.setCourses(courseList);

        ArrayList<String> markerList = new ArrayList<>() ;
        for(Facets facets : createMenu.regionalMenuFacets.getMarkers().getFacets()) {
            if(facets.isSelection()){
                markerList.add(facets.getCode()) ;
            }
        }
        menu.setMarkers(markerList);

        for(Facets facets : createMenu.regionalMenuFacets.getPortionSizes().getFacets()) {
            if(facets.isSelection()){
                menu.setPortionSize(facets.getCode());
            }
        }
        // Position 0 of a collection spinner means not chosen and is sent as null.
        if(createMenu.createMenuBinding.collectFromSpinner.getSelectedItemPosition() == 0){
            menu.setAvailableFromTime(null);
        }
        else if(createMenu.regionalMenuFacets.getCollectFromHours().getFacets().get(createMenu.createMenuBinding.collectFromSpinner.getSelectedItemPosition()) != null){
            menu.setAvailableFromTime(createMenu.regionalMenuFacets.getCollectFromHours().getFacets().get(createMenu.createMenuBinding.collectFromSpinner.getSelectedItemPosition()).getCode());
        }

        if(createMenu.createMenuBinding.collectToSpinner.getSelectedItemPosition() == 0){
            menu.setAvailableToTime(null);
        }
        else{
            menu.setAvailableToTime(createMenu.regionalMenuFacets.getCollectToHours().getFacets().get(createMenu.createMenuBinding.collectToSpinner.getSelectedItemPosition()).getCode());
        }




        for(Facets facets : createMenu.regionalMenuFacets.getClassifications().getFacets()) {
            if(facets.isSelection()){
                menu.setClassification(facets.getCode()) ;
            }
        }

        ArrayList<String> ingredientList = new ArrayList<>() ;
        if(createMenu.regionalMenuFacets.getIngredients().get(menu.getClassification()) != null){
            for(Facets facets : ((RegionalMenuFacetsObject) createMenu.regionalMenuFacets.getIngredients().get(menu.getClassification())).getFacets()) {
                if(facets.isSelection()){
                    ingredientList.add(facets.getCode()) ;
                }
            }
        }

        menu.setIngredients(ingredientList) ;
        // Counts the selected spicy options so that selecting none clears a value left by an
        // earlier fill. When several are selected, the last code is kept.
        int spicyFacet = 0 ;
        for(Facets facets : createMenu.regionalMenuFacets.getSpicyTypes().getFacets()) {
            if(facets.isSelection()){
                menu.setSpicy(facets.getCode()) ;
                spicyFacet++ ;
            }
        }
        if(spicyFacet == 0){
            menu.setSpicy(null);
        }

        menu.setHighlight(highlight.get());
        menu.setDraft(true);
        submitDraft() ;

    }

    /**
     * Sends the same create request as submitMenu. Success continues with uploadDraftPicture, and
     * errors other than I/O or 401 close the screen instead of leaving the user on it.
     */
    private void submitDraft() {
        ((CreateMenu)context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        final BriveNoApplication app = BriveNoApplication.fromContext(context);
        MenuApi service = ApiClient.createRxService(context, MenuApi.class);
        subscriptions.add(service.createMenu(menu)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(result -> {
                    if(result.code() == 201) {
                        ((CreateMenu)context).hideProgress();
                        this.createdMenu = result.body();
                        menu.setId(createdMenu.getId());
                        uploadDraftPicture(0) ;
                    } else {
                        DialogUtils.showError(context,result.headers().get("Failure")).show();
                        ((CreateMenu)context).hideProgress();
                    }

                }, throwable -> {
                    ((CreateMenu)context).hideProgress();
                    if(throwable instanceof IOException){
                        DialogUtils.showNetworkError(context, () -> ((CreateMenu)context).finishAffinity(), this::submitDraft).show();
                    } else if(isUnauthorized(throwable)) {
                        requestSignIn();
                    } else {
                        ((CreateMenu)context).finish();
                    }
                }));
    }
    /**
     * The draft version of the upload chain, with the same multipart request and per-index retry.
     * After the last picture succeeds, the screen simply finishes without opening the publish
     * screen.
     */
    private void uploadDraftPicture(final int index) {
        ((CreateMenu)context).showProgress(context.getResources().getString(R.string.uploading_image)+(index+1)+"/"+ pictures.size()+"..");

        final BriveNoApplication app = BriveNoApplication.fromContext(context);
        File file = new File(pictures.get(index).getPath());
        MenuApi service = ApiClient.createRxService(context, MenuApi.class);
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        final MultipartBody.Part part = MultipartBody.Part.createFormData("uploadImage", file.getName(), filePart);

        final String url = BriveNoApplication.apiBaseUrl + "/briveno/api/menus/" + this.menu.getId() + "/picture";
        subscriptions.add(service.uploadMenuPhoto(url ,  part )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(result -> {
                    if(pictures.size()-1 == index) {
                       ((CreateMenu)context).finish();
                    } else {
                        ((CreateMenu)context).hideProgress();
                        uploadDraftPicture(index+1);
                    }
                }, throwable -> {
                    ((CreateMenu)context).hideProgress();
                    if(throwable instanceof IOException){
                        DialogUtils.showNetworkError(context, () -> ((CreateMenu)context).finishAffinity(), () -> uploadDraftPicture(index)).show();
                    } else if(isUnauthorized(throwable)) {
                        requestSignIn();
                    }
                }));
    }
    /**
     * The transport sent follows radioButton11, which switchToPostal checks. Failures are only logged, and
     * any breakdown already shown stays as it was.
     */
    public void fetchChargeBreakDown(){
        DeliveryChargeApi service = ApiClient.createRxService(context, DeliveryChargeApi.class);
       // formatPrice is called again to build the request. Both calls read the same text, so the
       // value checked is the value sent.
       if(formatPrice() == null){
           Toast.makeText(context,context.getResources().getString(R.string.invalid_number_format),Toast.LENGTH_SHORT).show();
       }else{

        String orderType = ((CreateMenu)context).createMenuBinding.radioButton11.isChecked()? "POSTAL":"LOCAL";
           // Runs on the io scheduler rather than the app scheduler the other requests use.
           subscriptions.add(service.getMenuChargeBreakdown(formatPrice(),orderType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(result -> {
                    // Success shows the breakdown area, keeps the list and rebuilds every row from
                    // it.
                    breakdownVisibility.set(View.VISIBLE);
                    this.breakDowns = result;
                    showBreakDowns();
                }, throwable -> {

                    Log.e("ERR","" + throwable.getMessage());
                }));
    }
    }

    /**
     * Shows one breakdown's charge lines in a dialog that only the close button dismisses. Lines
     * are added in the order the server sent them.
     */
    public void showChargeBreakDown(final MenuAmountBreakDownRespose breakDownRespose) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_menu_charge_break_down);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.amount_items);
        View btnClose = dialog.findViewById(R.id.btnclose);
        btnClose.setOnClickListener(view -> dialog.dismiss());


        // A DRAW LINE title becomes a separator, a null amount marks a heading row shown as a tag,
        // and any other entry becomes a row with a title and an amount. getTitle must be non-null
        // for the first check.
        for(MenuChargeBreakDowns breakDowns: breakDownRespose.getMenuChargeBreakDowns()){
            // a "DRAW LINE" entry stands for a separator line
            if(breakDowns.getTitle().equals("DRAW LINE")){
                ll.addView(lineView());
            }
            else {
                if (breakDowns.getAmount() == null) {
                    ll.addView(tagView(breakDowns.getTitle()));
                }
                else{
                    ll.addView(cncharges(breakDowns));
                }
            }
        }

        dialog.show();

    }
    private TextView tagView(String title){
        TextView textView = (TextView)((CreateMenu)context).getLayoutInflater().inflate(R.layout.view_tags, null);
        textView.setText(title);
        return  textView;
    }
    private LinearLayout lineView(){
        LinearLayout tagView = (LinearLayout) ((CreateMenu)context).getLayoutInflater().inflate(R.layout.view_charge_break_down_line,null);
        return tagView;
    }
    /**
     * Builds one amount row: the title, then the currency symbol and the amount formatted with the
     * region's price format. The layout's own txtinfo line stays hidden, and the info text is
     * added as an extra child view instead.
     */
    private LinearLayout cncharges(MenuChargeBreakDowns sno){
        LinearLayout view = (LinearLayout) ((CreateMenu)context).getLayoutInflater().inflate(R.layout.view_order_charge_breakdown,null);

        TextView textView = (TextView) view.findViewById(R.id.texttitle);
        textView.setText(sno.getTitle());

        // Negative entries get a leading minus and space. With the symbol £, a negative entry
        // reads - £ followed by the formatted amount, and a positive one reads £ followed by it.
        String valuesStr = (sno.isNegativeAmount() ? "" + "- " : "") + this.currencySymbol.get() + " " + Money.formattedAmount(regionalConfig.getPriceFormat(), "" + sno.getAmount().getAmount());
        TextView txtvalue = (TextView) view.findViewById(R.id.txt_amt);
        txtvalue.setText(valuesStr);
        TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtinfo.setVisibility(View.GONE);


        // getInfo must be non-null here. An empty string means no info line is added.
        if(!sno.getInfo().equals("")) {
            TextView tagView = (TextView) ((CreateMenu) context).getLayoutInflater().inflate(R.layout.view_info, null);
            tagView.setText(sno.getInfo());
            view.addView(tagView);
        }


        return view;
    }
    /**
     * Builds the comma-separated list of the producer's delivery options, ordered by the region's
     * facet list rather than the producer's list. DELIVERY is shown with the Delivery label and
     * other codes with their facet display text. Facets PICKUP then DELIVERY with producer options
     * [DELIVERY, PICKUP] give the PICKUP display, a comma with no space, then the Delivery label.
     * A signed-in user with a producer profile is required.
     */
    private void updateDeliveryOptions( Map<String,String> labels) {
        StringBuilder deliveryOptions = new StringBuilder();
        for (Facets facets : BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getAllDeliveryOptions().getFacets()) {
            if(UserSingleton.getInstance().getUser().getProducerProfile().getDeliveryOptions() != null){
                for (String option: UserSingleton.getInstance().getUser().getProducerProfile().getDeliveryOptions()){
                if(option.equals(facets.getCode())){
                    // The first match is appended on its own and each later one gets a leading
                    // comma, so no separator trails the text.
                    if(deliveryOptions.toString().equals("")){
                        if(facets.getCode().equals("DELIVERY")){
                            deliveryOptions.append(labels.get("Delivery"));
                        }else{
                            deliveryOptions.append(facets.getDisplay());
                        }
                    }
                    else{
                        deliveryOptions.append(",");
                        if(facets.getCode().equals("DELIVERY")){
                            deliveryOptions.append(labels.get("Delivery"));
                        }else{
                            deliveryOptions.append(facets.getDisplay());
                        }
                    }
                }
                }

            }

        }
        deliveryOptionsText.set(deliveryOptions.toString());
    }

    /**
     * The container is emptied first so repeated price changes do not stack rows. An empty header
     * hides textViewTitle69. A later response with a header sets the text but does not make textViewTitle69 visible again.
     */
    private void showBreakDowns() {

        ((CreateMenu)context).createMenuBinding.priceBreakdownView.removeAllViews();
        // One row per response entry, showing the chef earning and, when present, the delivery
        // charge text after three spaces and a plus sign.
        for(final MenuAmountBreakDownRespose r: breakDowns){
            LinearLayout breakdown = (LinearLayout)((CreateMenu)context).getLayoutInflater().inflate(R.layout.view_menu_charge_breakdown, null);

            TextView displayName = (TextView) breakdown.findViewById(R.id.displayName) ;
            displayName.setText(r.getDisplayName());

            String priceStr =this.currencySymbol.get() + " "+ Money.formattedAmount(regionalConfig.getPriceFormat(),""+r.getChefEarning().getAmount());
            TextView price = (TextView) breakdown.findViewById(R.id.price) ;
            price.setText(priceStr);

            if(r.getDeliveryChargeText() != null){
                TextView extraCharge = (TextView) breakdown.findViewById(R.id.extracharge) ;
                String deliveryCharge = "   +" + r.getDeliveryChargeText();
                extraCharge.setText(deliveryCharge);
            }

            View chargesBreakDownView = breakdown.findViewById(R.id.more_details) ;
            // Each row's details view opens showChargeBreakDown with that entry's own lines.
            chargesBreakDownView.setOnClickListener(v -> showChargeBreakDown(r));




            ((CreateMenu)context).createMenuBinding.priceBreakdownView.addView(breakdown);
            // getHeader must be non-null. The header is applied entry by entry, so the last entry
            // decides what textViewTitle69 ends up showing.
            if(r.getHeader().equals("")){
                ((CreateMenu)context).createMenuBinding.textViewTitle69.setVisibility(View.GONE);
            }else{
                ((CreateMenu)context).createMenuBinding.textViewTitle69.setText(r.getHeader());
            }
        }
    }

}
