/*
 * Holds the observable state and click and text handlers for a data-bound screen where a user
 * builds a producer profile in wizard steps and uploads avatar, kitchen and document images. The
 * constructor reads the cached user and the cached bootstrap config, seeds every field from the
 * user's producer profile or from defaults, and decides which wizard steps show. Text handlers
 * copy edits into the fields; save handlers validate them, build a ProducerProfile, submit it and
 * then reload the user into UserSingleton. Every network call joins one CompositeSubscription, and
 * the context must be a BecomePinChefActivity, since most methods cast it.
 */
package com.briveno.android.viewmodel;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Address;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.Certification;
import com.briveno.android.model.ChefProfileWizard;
import com.briveno.android.model.Images;
import com.briveno.android.model.Location;
import com.briveno.android.model.Performance;
import com.briveno.android.model.ProducerProfile;
import com.briveno.android.model.Regulatory;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.BecomePinChefActivity;
import com.briveno.android.view.StaticPagesActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTimeZone;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A plain class with no Android ViewModel base, so nothing in it clears or unsubscribes
 * subscriptions; whoever holds the instance has to do that.
 */
public class BecomePinChefViewModel {

    /**
     * Cast to BecomePinChefActivity throughout, so any other Context type fails with
     * ClassCastException at the first cast that runs, which can already happen inside the
     * constructor.
     */
    private Context context;
    /**
     * Snapshot taken from UserSingleton in the constructor. refreshUser replaces the singleton's
     * user but never this field, so getters such as getKitchenImage1 and getAvatarUrl keep reading
     * the profile as it was when the screen was built.
     */
    public User user;
    public Regulatory regulatory;

    public CompositeSubscription subscriptions;
    /**
     * Request code handed to startActivityForResult in startSignIn; the activity's result handling
     * must compare against this same value to recognise the sign-in reply.
     */
    public int signInRequestCode = 4001;
    public ObservableBoolean profileEnabled;
    public ObservableField<String> certStatusText;
    /**
     * Starts as an empty field, but initFields may swap in a new object holding the saved
     * instruction, and onDeliveryInstructionChanged swaps in another if that value is null.
     */
    public ObservableField<String> deliveryInstruction = new ObservableField<>("");

    public ObservableField<String> chefName;
    public ObservableField<String> aboutMe;
    public ObservableField<String> aboutCooking;
    /**
     * Visible hint for the delivery instruction: filled from the AddressHint label in the
     * constructor, cleared when a saved address exists, and toggled by
     * onDeliveryInstructionChanged as the text becomes empty or not.
     */
    public ObservableField<String> addressHint = new ObservableField<>("");
    public ObservableField<String> addressLine1;
    public ObservableField<String> addressLine2 = new ObservableField<>("");
    public ObservableField<String> contactNumber = new ObservableField<>("");
    public ObservableField<String> city;
    public ObservableField<String> state;
    public ObservableField<String> country;
    public ObservableField<String> postCode;
    public ObservableField<String> certId;
    public ObservableField<String> certExpiry;
    public ObservableInt percentageValue;
    public ObservableInt introVisibility;
    public ObservableInt chefDetailsVisibility;
    public ObservableInt certStatusVisibility;
    public ObservableInt certEditVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt certRenewVisibility;
    public ObservableField<String> percentageText;
    public ObservableBoolean certValid;
    public ObservableBoolean documentsRead;
    public ObservableBoolean certMissing;
    /**
     * Set to true at the end of initFields in both branches, so it is always true once the
     * constructor returns.
     */
    public ObservableBoolean loaded;
    /**
     * Coordinates kept as text. validateAddress, validateDelivery and buildProducerProfile look at
     * the length of these strings, not at their numeric value, to decide whether a location was
     * chosen.
     */
    public ObservableField<String> latitudeText;
    public ObservableField<String> longitudeText;

    /**
     * Label texts supplied by the caller; only the AddressHint and AboutCooking keys are read
     * here, and a key absent from the map gives a null field value.
     */
    public Map<String, String> labels;

    // Wizard steps visibility and titles
    public ObservableInt chefProfileVisibility;
    public ObservableInt addressDetailsVisibility;
    public ObservableInt deliveryOptionsVisibility;
    public ObservableInt personalDocumentsVisibility;
    public ObservableInt foodBusinessVisibility;
    public ObservableInt paymentDetailsVisibility;
    public ObservableInt documentsVisibility;

    public ObservableField<String> chefProfileTitle;
    public ObservableField<String> addressDetailsTitle;
    public ObservableField<String> deliveryOptionsTitle;
    public ObservableField<String> personalDocumentsTitle;
    public ObservableField<String> foodBusinessTitle;
    public ObservableField<String> paymentDetailsTitle;
    public ObservableField<String> documentsTitle;

    /**
     * Guards the permission callbacks: requestEach emits one result per permission, so without
     * this flag granting both permissions would open the picker twice. 0 means nothing has been
     * opened yet, 1 means the picker was opened for the current request.
     */
    private int permissionState = 0;

    /**
     * Order matters: labels is assigned before initFields reads it, and initWizardSteps needs a
     * bootstrap already cached in the application; if getBootstrap returns null, its call chain
     * throws NullPointerException.
     */
    public BecomePinChefViewModel(Context context, Regulatory regulatory, Map<String, String> labels) {
        this.context = context;
        this.regulatory = regulatory;
        this.labels = labels;
        user = UserSingleton.getInstance().getUser();
        subscriptions = new CompositeSubscription();
        // Set before initFields so that a saved address can clear it again there.
        addressHint.set(labels.get("AddressHint"));
        initFields();
        initWizardSteps();
        updateCertificationStatus();
    }

    /**
     * Only errors raised as HttpException with status 401 match. An observable that emits Response
     * objects reports HTTP codes through onNext instead, where this check never runs.
     */
    private static boolean isUnauthorized(Throwable e) {
        return e instanceof HttpException && ((HttpException) e).code() == 401;
    }

    public String getAvatarUrl() {
        return user.getAvatarUrl();
    }

    /**
     * Returns the URL of the first image whose type is KITCHEN1, or "" when there is no producer
     * profile or no match. On a match it also hides one button and shows another on the activity's
     * binding, so every data-binding evaluation of this getter can change view state.
     */
    public String getKitchenImage1() {
        if (user.getProducerProfile() != null) {
            for (Images item :  user.getProducerProfile().getKitchenImageUrls()) {
                // equals is called on the image type, so an entry with a null type throws
                // NullPointerException here.
                if (item.getType().equals("KITCHEN1")) {
                    ((BecomePinChefActivity)context).binding.imgButtonLocate.setVisibility(View.GONE);
                    ((BecomePinChefActivity)context).binding.imgEditDelivery.setVisibility(View.VISIBLE);
                    return item.getImageUrl();
                }
            }
        }
        return "";
    }
    /**
     * Same lookup for KITCHEN2, except that a match hides and shows a different pair of views on
     * the activity's binding.
     */
    public String getKitchenImage2() {

        if (user.getProducerProfile() != null) {
            for (Images item : user.getProducerProfile().getKitchenImageUrls()) {
                if (item.getType().equals("KITCHEN2")) {
                    ((BecomePinChefActivity)context).binding.imgEditAddress.setVisibility(View.GONE);
                    ((BecomePinChefActivity)context).binding.imgEditPayment.setVisibility(View.VISIBLE);
                    return item.getImageUrl();
                }
            }
        }
        return "";
    }

    /**
     * Comes from the regulatory object given to the constructor, not from the user.
     */
    public String getLogoUrl() {
        return regulatory.getLogo();
    }

    /**
     * Builds every observable from the cached user. With a producer profile, values come from it
     * with fallbacks (user name, default about-me text, user contact number), and the
     * certification controls depend on whether a certificate id is stored. Without one, all text
     * starts empty, progress is 0%, certification is marked missing and the details form shows
     * instead of the intro. Several branches also call into the activity to change views directly.
     */
    private void initFields() {
        // aboutCooking is always taken from labels, whichever branch runs below.
        aboutCooking = new ObservableField<>(labels.get("AboutCooking"));
        if (user.getProducerProfile() != null) {
            if (user.getProducerProfile().getChefName() != null) {
                chefName = new ObservableField<>(user.getProducerProfile().getChefName());
            } else {
                chefName = new ObservableField<>(user.getName());
            }
            // An existing profile opens on the intro with the details hidden; the three
            // certification visibilities start visible and are narrowed further down.
            chefDetailsVisibility = new ObservableInt(View.GONE);
            introVisibility = new ObservableInt(View.VISIBLE);
            certStatusVisibility = new ObservableInt(View.VISIBLE);
            certRenewVisibility = new ObservableInt(View.VISIBLE);
            certEditVisibility = new ObservableInt(View.VISIBLE);
            // certValid starts true and nothing below sets it false; when the certificate id is
            // missing, only certMissing flips to true.
            certValid = new ObservableBoolean(true);
            certMissing = new ObservableBoolean(false);
            profileEnabled = new ObservableBoolean(true);
            if (user.getProducerProfile().isReadDocuments()) {
                documentsRead = new ObservableBoolean(true);
            } else {
                documentsRead = new ObservableBoolean(false);
            }
            if (user.getProducerProfile().getAboutMe() != null) {
                aboutMe = new ObservableField<>(user.getProducerProfile().getAboutMe());
            } else {
                aboutMe = new ObservableField<>(context.getString(R.string.default_about_me));
            }
            if (user.getProducerProfile().getContactNumber() != null) {
                // set on the existing field keeps the object created at declaration, unlike most
                // fields here, which get a new ObservableField each time.
                contactNumber.set(user.getProducerProfile().getContactNumber());
            } else {
                contactNumber.set(user.getContactNumber());
            }


            // Both values come from the stored percentage; for example 40 gives percentageValue 40
            // and percentageText "40%". Neither is touched again after initFields.
            percentageValue = new ObservableInt(user.getProducerProfile().getPercentageCompleted());
            percentageText = new ObservableField<>(user.getProducerProfile().getPercentageCompleted() + "%");
            // A saved address switches the activity into map edit mode, fills the address fields
            // from it and clears the instruction hint.
            if (user.getProducerProfile().getAddress() != null) {
                ((BecomePinChefActivity)context).showMapEditMode();
                addressLine1 = new ObservableField<>(user.getProducerProfile().getAddress().getLine1());
                addressLine2 = new ObservableField<>(user.getProducerProfile().getAddress().getLine2());
                deliveryInstruction = new ObservableField<>(user.getProducerProfile().getAddress().getDeliveryInstruction());
                addressHint.set("");
                city = new ObservableField<>(user.getProducerProfile().getAddress().getCity());
                state = new ObservableField<>(user.getProducerProfile().getAddress().getState());
                country = new ObservableField<>(user.getProducerProfile().getAddress().getCountry());
                postCode = new ObservableField<>(user.getProducerProfile().getAddress().getPostCode());
                // The state is skipped only when it is exactly ""; a null state is joined as the
                // text "null", so city Leeds, state null, country UK gives "Leeds, null, UK".
                if ("".equals(user.getProducerProfile().getAddress().getState())) {
                    ((BecomePinChefActivity)context).binding.txtcitycontry.setText(user.getProducerProfile().getAddress().getCity()
                            + ", " + user.getProducerProfile().getAddress().getCountry());
                } else {
                    ((BecomePinChefActivity)context).binding.txtcitycontry.setText(user.getProducerProfile().getAddress().getCity()
                            + ", " + user.getProducerProfile().getAddress().getState()
                            + ", " + user.getProducerProfile().getAddress().getCountry());
                }
            } else {
                // With no saved address every address field starts as "", so later equals("") and
                // length() calls on them do not meet null.
                addressLine1 = new ObservableField<>("");
                addressLine2 = new ObservableField<>("");
                deliveryInstruction = new ObservableField<>("");
                city = new ObservableField<>("");
                state = new ObservableField<>("");
                country = new ObservableField<>("");
                postCode = new ObservableField<>("");
            }
            // A certification object alone is not enough: the id must be non-null and non-empty
            // for the status view to show and the edit and renew controls to hide; otherwise the
            // edit path shows and the activity's food-safety text appears.
            if (user.getProducerProfile().getCertification() != null) {
                certId = new ObservableField<>(user.getProducerProfile().getCertification().getId());
                certExpiry = new ObservableField<>(user.getProducerProfile().getCertification().getExpiry());
                if (user.getProducerProfile().getCertification().getId() != null
                        && !user.getProducerProfile().getCertification().getId().equals("")) {
                    certStatusVisibility.set(View.VISIBLE);
                    certEditVisibility.set(View.GONE);
                    certRenewVisibility.set(View.GONE);
                    certValid.set(true);
                } else {
                    certStatusVisibility.set(View.GONE);
                    certEditVisibility.set(View.VISIBLE);
                    certRenewVisibility.set(View.VISIBLE);
                    certMissing.set(true);
                    ((BecomePinChefActivity)context).showFoodSafetyText();
                }
            } else {
                // No certification at all is handled the same way as an empty id, with empty id
                // and expiry fields.
                certId = new ObservableField<>("");
                certExpiry = new ObservableField<>("");
                certStatusVisibility.set(View.GONE);
                certEditVisibility.set(View.VISIBLE);
                certRenewVisibility.set(View.VISIBLE);
                certMissing.set(true);
                ((BecomePinChefActivity)context).showFoodSafetyText();
            }
            // Coordinates become text through "" + value, so a latitude of 51.5 becomes "51.5";
            // that text is what the length checks elsewhere measure.
            if (user.getProducerProfile().getLocation() != null) {
                latitudeText = new ObservableField<>("" + user.getProducerProfile().getLocation().getLat());
                longitudeText = new ObservableField<>("" + user.getProducerProfile().getLocation().getLon());
            } else {
                latitudeText = new ObservableField<>("");
                longitudeText = new ObservableField<>("");
            }
        } else {
            // No producer profile yet: the details form shows instead of the intro, the profile is
            // disabled and certification is both not valid and missing. deliveryInstruction keeps
            // the empty field from its declaration.
            documentsRead = new ObservableBoolean(false);
            chefName = new ObservableField<>(user.getName());
            chefDetailsVisibility = new ObservableInt(View.VISIBLE);
            introVisibility = new ObservableInt(View.GONE);
            certStatusVisibility = new ObservableInt(View.GONE);
            certRenewVisibility = new ObservableInt(View.VISIBLE);
            certEditVisibility = new ObservableInt(View.VISIBLE);
            certValid = new ObservableBoolean(false);
            certMissing = new ObservableBoolean(true);
            ((BecomePinChefActivity)context).showFoodSafetyText();
            profileEnabled = new ObservableBoolean(false);
            aboutMe = new ObservableField<>(context.getString(R.string.default_about_me));
            contactNumber.set(user.getContactNumber());

            percentageValue = new ObservableInt(0);
            percentageText = new ObservableField<>("0%");
            addressLine1 = new ObservableField<>("");
            addressLine2 = new ObservableField<>("");
            city = new ObservableField<>("");
            state =  new ObservableField<>("");
            country = new ObservableField<>("");
            postCode = new ObservableField<>("");
            certId = new ObservableField<>("");
            certExpiry = new ObservableField<>("");
            latitudeText = new ObservableField<>("");
            longitudeText = new ObservableField<>("");
        }
        loaded = new ObservableBoolean(true);
    }

    /**
     * The signature matches the onTextChanged callback that data binding calls; only the new text
     * is used and start, before and count are ignored, as in every handler down to
     * onDeliveryInstructionChanged.
     */
    public void onNameChanged(CharSequence text, int start, int before, int count) {
        chefName.set(text.toString());
    }

    public void onContactChanged(CharSequence text, int start, int before, int count) {
        contactNumber.set(text.toString());
    }

    public void onAboutChanged(CharSequence text, int start, int before, int count) {
        aboutMe.set(text.toString());
    }

    public void onLine1Changed(CharSequence text, int start, int before, int count) {
        addressLine1.set(text.toString());
    }

    public void onLine2Changed(CharSequence text, int start, int before, int count) {
        addressLine2.set(text.toString());
    }

    public void onCityChanged(CharSequence text, int start, int before, int count) {
        city.set(text.toString());
    }

    public void onStateChanged(CharSequence text, int start, int before, int count) {
        state.set(text.toString());
    }

    public void onCountryChanged(CharSequence text, int start, int before, int count) {
        country.set(text.toString());
    }

    public void onPostCodeChanged(CharSequence text, int start, int before, int count) {
        postCode.set(text.toString());
    }

    public void onCertIdChanged(CharSequence text, int start, int before, int count) {
        certId.set(text.toString());
    }

    public void onCertExpiryChanged(CharSequence text, int start, int before, int count) {
        certExpiry.set(text.toString());
    }

    /**
     * When the field holds null, a new field object replaces it; a binding that already holds the
     * old object keeps observing that one, not the replacement.
     */
    public void onDeliveryInstructionChanged(CharSequence text, int start, int before, int count) {
        if (deliveryInstruction.get() == null) {
            deliveryInstruction = new ObservableField<>("");
        }
        deliveryInstruction.set(text.toString());
        // The hint is the reverse of the text: an empty instruction restores the AddressHint
        // label, and any character clears it.
        if (text.length() == 0) {
            addressHint.set(labels.get("AddressHint"));
        } else {
            addressHint.set("");
        }
    }

    /**
     * Maps the certification status string to a message; CERTIFIED, EXPIRE_SOON and EXPIRED also
     * recolour the activity header, and EXPIRED adds a red warning. A status outside the six cases
     * leaves certStatusText null, and a null status makes the String switch throw
     * NullPointerException.
     */
    private void updateCertificationStatus() {
        if (user.getProducerProfile() != null && user.getProducerProfile().getCertification() != null) {
            switch (user.getProducerProfile().getCertification().getStatus()) {
                // PENDING gets an empty message, like having no certification, but without the
                // food-safety prompt.
                case "PENDING":
                    certStatusText = new ObservableField<>("");
                    break;
                case "AWAITING_DOCS":
                    certStatusText = new ObservableField<>(context.getResources().getString(R.string.awaiting_documents));
                    break;
                case "SUBMITTED":
                    certStatusText = new ObservableField<>(context.getResources().getString(R.string.submitted_for_certification));
                    break;
                case "CERTIFIED":
                    certStatusText = new ObservableField<>(context.getResources().getString(R.string.certified));
                    ((BecomePinChefActivity)context).applyHeaderColor("#85e0b4");
                    break;
                case "EXPIRE_SOON":
                    certStatusText = new ObservableField<>(context.getResources().getString(R.string.expiring_soon_please_renew));
                    ((BecomePinChefActivity)context).applyHeaderColor("#ffc766");
                    break;
                case "EXPIRED":
                    certStatusText = new ObservableField<>(context.getResources().getString(R.string.expired_please_renew));
                    ((BecomePinChefActivity)context).applyHeaderColor("#ff9899");
                    ((BecomePinChefActivity)context).showRedWarning();
                    break;
            }
        } else {
            // No profile or no certification: an empty message plus the food-safety prompt, which
            // initFields may already have shown moments before.
            certStatusText = new ObservableField<>("");
            ((BecomePinChefActivity)context).showFoodSafetyText();
        }
    }

    /**
     * Assembles the whole request body from the current fields, whichever wizard step is saving;
     * wizardType only records which step sent it. chefName fills both chefName and displayName,
     * percentageCompleted is always 100, performance values are constants, and delivery options
     * are read from the activity's selection.
     */
    private ProducerProfile buildProducerProfile(String wizardType) {
        ProducerProfile producerProfile = new ProducerProfile();
        producerProfile.setAboutMe(aboutMe.get());
        producerProfile.setChefName(chefName.get());
        producerProfile.setDisplayName(chefName.get());
        producerProfile.setContactNumber(contactNumber.get());
        producerProfile.setChefProfileWizardType(wizardType);

        producerProfile.setPercentageCompleted(100);


        // Location and address are dropped only when both coordinate texts are at most four
        // characters, e.g. "" and "", or "0.0" and "0.0". If just one is longer, parseDouble still
        // runs on both, so an empty text on the other side throws NumberFormatException.
        if (latitudeText.get().length() <= 4 && longitudeText.get().length() <= 4) {
            producerProfile.setAddress(null);
            producerProfile.setLocation(null);
        } else {

            Location location = new Location();
            location.setLon(Double.parseDouble(longitudeText.get()));
            location.setLat(Double.parseDouble(latitudeText.get()));
            producerProfile.setLocation(location);

            Address address = new Address();
            address.setAddressTag("Trading Address");
            // The id of the stored address is copied from UserSingleton, which refreshUser
            // updates, rather than from the user field of this class.
            if (UserSingleton.getInstance().getUser().getProducerProfile() != null
                    && UserSingleton.getInstance().getUser().getProducerProfile().getAddress() != null) {
                address.setId(UserSingleton.getInstance().getUser().getProducerProfile().getAddress().getId());
            }
            // If line 1 is blank then copy line 2 into line 1.
            if (addressLine1.get().equals("")) {
                // A single filled line therefore always ends up in line1 with line2 empty; line3
                // is sent empty in both branches.
                address.setLine1(addressLine2.get());
                address.setLine2("");
                address.setLine3("");
            } else {
                address.setLine1(addressLine1.get());
                address.setLine2(addressLine2.get());
                address.setLine3("");
            }
            // The address repeats the chef name and contact number, so editing either field also
            // changes the address that is sent.
            address.setFullName(chefName.get());
            address.setPhoneNumber(contactNumber.get());
            address.setCity(city.get());
            address.setState(state.get());
            address.setPostCode(postCode.get());
            address.setCountry(country.get());
            address.setDeliveryInstruction(deliveryInstruction.get());
            producerProfile.setAddress(address);
        }

        Performance performance = new Performance();
        performance.setEf(0.7);
        performance.setGrade(1);
        producerProfile.setPerformance(performance);

        // Delivery options come from the activity's selectedDeliveryTypes, so steps that never
        // touch delivery still resend the current selection.
        producerProfile.setDeliveryOptions(((BecomePinChefActivity)context).selectedDeliveryTypes);

        // A certification is always sent, holding empty strings when nothing was entered; no
        // status is set on it here.
        Certification certification = new Certification();
        certification.setId(certId.get());
        certification.setExpiry(certExpiry.get());
        producerProfile.setCertification(certification);

        return producerProfile;
    }

    /**
     * Shows progress, sends the profile built from the current fields, and handles the reply on
     * the main thread. A response code of 400 counts as a rejection, shown as the
     * country-locked toast. A successful response refreshes the cached user and shows the success
     * message.
     */
    public void saveProfile(String progressMessage, String wizardType, String successMessage) {
        ((BecomePinChefActivity)context).showProgress(progressMessage);
        // Built once before the request; the success handler reads the location from this same
        // object, not from the fields, which may have changed meanwhile.
        ProducerProfile profile = buildProducerProfile(wizardType);
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        ProfileApi producerProfileApi = ApiClient.createRxService(context, ProfileApi.class);
        // observeOn appears before subscribeOn, but RxJava applies subscribeOn wherever it is
        // placed, so the request runs on the application's scheduler and both callbacks run on the
        // main thread.
        subscriptions.add(producerProfileApi
                .submitProducerOnboarding(profile)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(r -> {
                    ((BecomePinChefActivity)context).hideProgress();
                    // Only a successful response counts as saved; 400 is treated as a refusal.
                    if (r.isSuccessful()) {
                        // Refresh bootstrap cache for new location
                        if (profile.getLocation() != null) {
                            // fetchBootstrapForLocation further skips coordinates where either one
                            // is exactly 0.
                            fetchBootstrapForLocation(profile.getLocation().getLat(), profile.getLocation().getLon());
                        }
                        // Runs alongside the bootstrap fetch; neither waits for the other.
                        refreshUser();
                        Toast.makeText(context, successMessage, Toast.LENGTH_LONG).show();
                    } else if (r.code() == 400) {
                        showCountryLockedToast();
                    }
                }, e -> {
                    // A 401 opens sign-in directly and this branch does not hide the progress; an
                    // IOException, such as a dropped connection, hides it and offers a retry; any
                    // other error only hides it.
                    if (isUnauthorized(e)) {
                        startSignIn();
                    } else if (e instanceof IOException) {
                        ((BecomePinChefActivity)context).hideProgress();
                        // Retrying calls saveProfile with the same arguments, so the profile is
                        // rebuilt from the fields as they are when the retry is chosen.
                        showSaveErrorDialog(progressMessage, wizardType, successMessage);
                    } else {
                        ((BecomePinChefActivity)context).hideProgress();
                    }
                }));
    }

    private void showCountryLockedToast() {
        Toast toast = Toast.makeText(context, context.getResources().getString(R.string.you_cannot_change_the_country), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Opens the social sign-in screen with the boolean extra buyactivity set to true and expects
     * the reply under signInRequestCode.
     */
    public void startSignIn() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity", true);
        Intent i = new Intent(context, SocialSignInActivity.class);
        i.putExtras(bundle);
        ((BecomePinChefActivity)context).startActivityForResult(i, signInRequestCode);
    }

    /**
     * Reloads the profile from the server, hands it to the application's saveUser and to
     * UserSingleton with its activated flag and id, then asks the activity to update its status
     * views. Errors are ignored, so a failed reload leaves the cached user and the progress
     * indicator as they were.
     */
    private void refreshUser(){
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        ProfileApi profileApi = ApiClient.createRxService(context, ProfileApi.class);
        subscriptions.add(
                profileApi.getProfile()

                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(u -> {
                                    ((BecomePinChefActivity)context).hideProgress();
                                    // UserSingleton is the copy buildProducerProfile reads the
                                    // address id from, so this keeps later saves pointing at the
                                    // latest stored address.
                                    BriveNoApplication.fromContext(context).saveUser(u);
                                    UserSingleton.getInstance().setUser(u, u.getActivated(), u.getId());
                                    ((BecomePinChefActivity)context).updateProfileStatuses();
                                },
                                e -> {

                                }));
    }

    /**
     * The chosen index decides the action: 0 (Pictures) goes through requestGalleryPick, 1
     * (Capture Picture) through requestCameraCapture, and 2 (Cancel) matches neither branch, so
     * the dialog just closes.
     */
    private void showImagePickerDialog() {
        final CharSequence[] items = {"Pictures", "Capture Picture", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Attach");

        builder.setItems(items, (dialog, which) -> {
            if (which == 0) {
                requestGalleryPick();
            } else if (which == 1) {
                requestCameraCapture();
            }
        });
        builder.show();
    }

    /**
     * Asks for camera and write-storage permissions. Each granted result can open the activity's
     * pickImage, but permissionState lets only the first through, so one grant is enough; if both
     * are denied nothing opens, and errors are ignored.
     */
    private void requestCameraCapture() {
        permissionState = 0;
        com.tbruyelle.rxpermissions.RxPermissions permissions = new com.tbruyelle.rxpermissions.RxPermissions((BecomePinChefActivity) context);
        permissions.requestEach(
                android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(p -> {
            if (p.granted && permissionState == 0) {
                ((BecomePinChefActivity)context).pickImage();
                permissionState = 1;
            }
        }, t -> {
        });
    }

    /**
     * Same pattern with read and write storage, except that the action is the activity's takePhoto
     * and errors are logged.
     */
    private void requestGalleryPick() {
        permissionState = 0;
        com.tbruyelle.rxpermissions.RxPermissions permissions = new com.tbruyelle.rxpermissions.RxPermissions((BecomePinChefActivity) context);
        permissions.requestEach(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(p -> {
            if (p.granted && permissionState == 0) {
                ((BecomePinChefActivity)context).takePhoto();
                permissionState = 1;
            }
        }, t -> {
            // Concatenating "" turns a null error message into the text "null" before it is
            // logged.
            Log.e("ERRORR", t.getMessage() + "");
        });
    }

    /**
     * Only imageType is set; imageSlot keeps whatever an earlier kitchen or identity click stored.
     */
    public void onProfilePhotoClick(View view) {
        ((BecomePinChefActivity)context).imageType = "PROFILE";
        showImagePickerDialog();
    }

    /**
     * Saves without any validation, unlike the chef profile, address and delivery handlers.
     */
    public void onFoodRegistrationSave(View view) {
        saveProfile(context.getResources().getString(R.string.home_chef_food_registration_updating), "FOOD_BUSINESS_REGISTRATION", context.getResources().getString(R.string.food_registration_updated));
    }

    /**
     * Saves only when validation passes; a failing check has already shown its own toast.
     */
    public void onChefProfileSave(View view) {
        if (validateChefProfile())
            saveProfile(context.getResources().getString(R.string.home_chef_profile_updating), "CHEF_PROFILE", context.getResources().getString(R.string.home_chef_profile_updated));
    }

    public void onAddressSave(View view) {
        if (validateAddress())
            saveProfile(context.getResources().getString(R.string.home_chef_address_updating), "ADDRESS_DETAILS", context.getResources().getString(R.string.home_chef_address_updated));
    }

    public void onDeliverySave(View view) {
        if (validateDelivery())
            saveProfile(context.getResources().getString(R.string.home_chef_option_updating), "DELIVERY_OPTIONS", context.getResources().getString(R.string.delivery_options_updated));
    }

    /**
     * One of the two callbacks closes every activity in the task with finishAffinity, the other
     * repeats the save with the same arguments.
     */
    private void showSaveErrorDialog(String progressMessage, String wizardType, String successMessage) {
        Dialog dialog = DialogUtils.showNetworkError(context, () -> {
            ((BecomePinChefActivity)context).finishAffinity();
        }, () -> {
            saveProfile(progressMessage, wizardType, successMessage);
        });
        dialog.show();
    }

    public void onShowDialogClick(View view) {
        ((BecomePinChefActivity)context).showDialog(1);
    }

    private boolean validateAddress() {
        boolean isSelected = true;
        if (latitudeText.get().length() < 4 || longitudeText.get().length() < 4) {
            isSelected = false;
            Toast.makeText(context, context.getResources().getString(R.string.please_select_location_through_map), Toast.LENGTH_LONG).show();
        } else if (addressLine1.get().equals("")) {  // Checks AddressLine1 cannot be blank
            isSelected = false;
            Toast.makeText(context, context.getResources().getString(R.string.address_Line_1_is_required) , Toast.LENGTH_LONG).show();
        } else if (  ((BecomePinChefActivity)context).binding.etLastName.getText().toString().equals("")) {  // Checks name cannot be blank
            isSelected = false;
            Toast.makeText(context, context.getResources().getString(R.string.name_is_required) , Toast.LENGTH_LONG).show();
        } else if (((BecomePinChefActivity)context).binding.etProvince.getText().toString().equals("India") && ((BecomePinChefActivity)context).binding.etContactNumber.getText().toString().equals("")){
            isSelected = false;
            Toast.makeText(context, context.getResources().getString(R.string.address_hint_is_required) , Toast.LENGTH_LONG).show();
        }
        return isSelected;
    }

    private boolean validateDelivery() {
        boolean isSelected = true;
        // Needs coordinate texts longer than four characters, then at least one delivery type, and
        // refuses a selection holding both DELIVERY and SELF_DELIVERY. A four-character text such
        // as "51.5" passes validateAddress yet fails here.
        if (latitudeText.get().length() <= 4 || longitudeText.get().length() <= 4) {
            isSelected = false;
            Toast.makeText(context, context.getResources().getString(R.string.chef_address_is_required), Toast.LENGTH_LONG).show();
        } else if (((BecomePinChefActivity)context).selectedDeliveryTypes.size() == 0) {
            isSelected = false;
            Toast.makeText(context, context.getResources().getString(R.string.delivery_option_is_required), Toast.LENGTH_LONG).show();
        } else if ((((BecomePinChefActivity)context).selectedDeliveryTypes.size() != 0)
                && ((BecomePinChefActivity)context).selectedDeliveryTypes.contains("DELIVERY")
                && ((BecomePinChefActivity)context).selectedDeliveryTypes.contains("SELF_DELIVERY")) {
            isSelected = false;
            Toast.makeText(context, context.getResources().getString(R.string.can_select_only_delivery_or_self_delivery), Toast.LENGTH_LONG).show();
        }
        return isSelected;
    }

    /**
     * The name is checked before the about-me text; only an exact "" fails, so text made of spaces
     * passes.
     */
    private boolean validateChefProfile() {
        boolean isSelected = true;
        if (chefName.get().equals("")) {
            isSelected = false;
            Toast.makeText(context, context.getResources().getString(R.string.chef_name_is_required), Toast.LENGTH_LONG).show();
        } else if (aboutMe.get().equals("")) {
            isSelected = false;
            Toast.makeText(context, context.getResources().getString(R.string.about_us_is_required), Toast.LENGTH_LONG).show();
        }
        return isSelected;
    }

    /**
     * Blanks the status message while keeping its view visible.
     */
    public void onCertBannerClosed(View view) {
        certStatusVisibility.set(View.VISIBLE);
        certStatusText.set("");
    }

    /**
     * The view must be a CheckBox; its checked state after the click is sent as is, and
     * documentsRead itself is not changed here.
     */
    public void onDocumentsReadToggled(View view) {
        if (((CheckBox)view).isChecked()) {
            saveDocumentsRead(true);
        } else {
            saveDocumentsRead(false);
        }
    }

    /**
     * Switches from the status view to the editable certification fields and shows the food-safety
     * prompt.
     */
    public void onCertEditClick(View view) {
        certStatusVisibility.set(View.GONE);
        certEditVisibility.set(View.VISIBLE);
        ((BecomePinChefActivity)context).showFoodSafetyText();
    }

    /**
     * Skips the call when either coordinate is 0; the Double arguments are unboxed for that
     * comparison, so a null throws NullPointerException. On success the bootstrap is cached and
     * its regional menu facets go to the activity's delivery options; any error only hides the
     * progress.
     */
    public void loadRegionalMenus(Double latitude, Double longitude) {
        if (latitude != 0 && longitude != 0) {
            ((BecomePinChefActivity)context).showProgress("Loading..");
            BriveNoApplication application = BriveNoApplication.fromContext(context);
            BootstrapApi bootstrapApi = ApiClient.createRxService(context, BootstrapApi.class);
            BootStrapDTO bootStrapDTO = buildBootstrapDto(latitude, longitude);
            subscriptions.add(
                    bootstrapApi.getBootstrap(bootStrapDTO)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(application.getScheduler())
                            .subscribe(
                                    r -> {
                                        BriveNoApplication.fromContext(context).saveBootstrap(r.body());
                                        ((BecomePinChefActivity)context).showDeliveryOptions(r.body().getRegionalMenuFacets());
                                        ((BecomePinChefActivity)context).hideProgress();
                                    },
                                    e -> ((BecomePinChefActivity)context).hideProgress()));
        }
    }

    /**
     * Opens the regulatory page, passing its URL and short name to StaticPagesActivity as the URL
     * and TITLE extras.
     */
    public void onStaticPageClick(View view) {
        openStaticPage(regulatory.getUrl(), regulatory.getShortName());
    }

    private void openStaticPage(String url, String title) {
        Intent intent = new Intent(context, StaticPagesActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    public void onBackClick(View view) {
        ((BecomePinChefActivity)context).finish();
    }

    /**
     * The image is scaled to exactly 512x512, ignoring its aspect ratio. It is then PNG-encoded;
     * PNG is lossless, so the quality value of 100 has no effect. An IOException offers a retry of
     * the whole upload with the same file. Other errors only hide the progress.
     */
    public void uploadAvatar(String successMessage, File file) {
        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
        // A file that BitmapFactory cannot decode ends here with no progress, toast or error, so
        // the caller gets no signal.
        if (bm == null) {
            return;
        }
        // The original file is decoded at full size first; e.g. a 4000x3000 photo becomes 512x512,
        // shrunk more across than down.
        bm = Bitmap.createScaledBitmap(bm, 512, 512, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        ((BecomePinChefActivity)context).showProgress(context.getResources().getString(R.string.uploading_image));
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        ProfileApi updateProfileApi = ApiClient.createRxService(context, ProfileApi.class);
        // The part is named "file" and keeps the original file name even though its content is now
        // PNG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        String url = BriveNoApplication.apiBaseUrl + "/briveno/api/account/avatar";
        subscriptions.add(
                updateProfileApi.uploadFile(url, formData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(p -> {
                                    ((BecomePinChefActivity)context).hideProgress();
                                    Toast.makeText(context, successMessage, Toast.LENGTH_LONG).show();
                                    // The reload lets the new avatar reach UserSingleton; the user
                                    // field of this class keeps the old one.
                                    refreshUser();
                                },
                                e -> {
                                    ((BecomePinChefActivity)context).hideProgress();
                                    if (e instanceof IOException) {
                                        Dialog dialog = DialogUtils.showNetworkError(context, () -> {
                                            ((BecomePinChefActivity)context).finishAffinity();
                                        }, () -> {
                                            uploadAvatar(successMessage, file);
                                        });
                                        dialog.show();
                                    }
                                }));
    }

    /**
     * Quiet counterpart of loadRegionalMenus used after a successful save: same zero check and
     * request, but no progress or view update, a missing body is not cached, and errors are
     * ignored.
     */
    private void fetchBootstrapForLocation(Double latitude, Double longitude) {
        if (latitude != 0 && longitude != 0) {
            BriveNoApplication application = BriveNoApplication.fromContext(context);
            BootstrapApi bootstrapApi = ApiClient.createRxService(context, BootstrapApi.class);
            BootStrapDTO bootStrapDTO = buildBootstrapDto(latitude, longitude);
            subscriptions.add(
                    bootstrapApi.getBootstrap(bootStrapDTO)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(application.getScheduler())
                            .subscribe(
                                    r -> {
                                        if (r.body() != null) {
                                            BriveNoApplication.fromContext(context).saveBootstrap(r.body());
                                        }
                                    },
                                    e -> {
                                    }));
        }
    }

    /**
     * postalMenus is always true. The time zone is the device default turned into a Joda
     * DateTimeZone and then into text by "" +, which gives its id, e.g. Europe/London.
     */
    private BootStrapDTO buildBootstrapDto(Double latitude, Double longitude) {
        BootStrapDTO bootStrapDTO = new BootStrapDTO();
        bootStrapDTO.setPostalMenus(true);
        bootStrapDTO.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        bootStrapDTO.setLat(latitude);
        bootStrapDTO.setLon(longitude);
        return bootStrapDTO;
    }

    /**
     * Makes the view visible, measures its natural height with unspecified width and height, then
     * animates the layout height from 0 to that value. The final height stays fixed in pixels, so
     * later content changes do not resize the view.
     */
    public void expandView(View view) {
        view.setVisibility(View.VISIBLE);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = createHeightAnimator(0, view.getMeasuredHeight(), view);
        animator.start();
    }

    /**
     * Animates from the current laid-out height to 0 and sets GONE only when the animation ends;
     * the layout height stays at 0, the same value expandView starts from.
     */
    public void collapseView(View view) {
        int finalHeight = view.getHeight();
        ValueAnimator animator = createHeightAnimator(finalHeight, 0, view);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Each frame writes the animated int into the view's layout params and reapplies them, which
     * requests a new layout pass. No duration is set, so the ValueAnimator default of 300 ms
     * applies.
     */
    private ValueAnimator createHeightAnimator(int start, int end, View view) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        return animator;
    }

    /**
     * Reads the chef-profile wizard list from the cached bootstrap's regional config; each known
     * type sets one title and one visibility field. A type absent from the list leaves its pair
     * null, a repeated type overwrites the earlier pair, and unknown types are ignored.
     */
    private void initWizardSteps() {
        for (ChefProfileWizard wizard : BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getChefProfileWizard()) {
            switch (wizard.getType()) {
                case "CHEF_PROFILE":
                    chefProfileTitle = new ObservableField<>(wizard.getDisplayName());
                    if (wizard.isVisible())
                        chefProfileVisibility = new ObservableInt(View.VISIBLE);
                    else
                        chefProfileVisibility = new ObservableInt(View.GONE);
                    break;
                case "ADDRESS_DETAILS":
                    addressDetailsTitle = new ObservableField<>(wizard.getDisplayName());
                    if (wizard.isVisible())
                        addressDetailsVisibility = new ObservableInt(View.VISIBLE);
                    else
                        addressDetailsVisibility = new ObservableInt(View.GONE);
                    break;
                case "DELIVERY_OPTIONS":
                    deliveryOptionsTitle = new ObservableField<>(wizard.getDisplayName());
                    if (wizard.isVisible())
                        deliveryOptionsVisibility = new ObservableInt(View.VISIBLE);
                    else
                        deliveryOptionsVisibility = new ObservableInt(View.GONE);
                    break;
                case "PERSONAL_DOCUMENTS":
                    personalDocumentsTitle = new ObservableField<>(wizard.getDisplayName());
                    if (wizard.isVisible())
                        personalDocumentsVisibility = new ObservableInt(View.VISIBLE);
                    else
                        personalDocumentsVisibility = new ObservableInt(View.GONE);
                    break;
                case "FOOD_BUSINESS_REGISTRATION":
                    foodBusinessTitle = new ObservableField<>(wizard.getDisplayName());
                    if (wizard.isVisible())
                        foodBusinessVisibility = new ObservableInt(View.VISIBLE);
                    else
                        foodBusinessVisibility = new ObservableInt(View.GONE);
                    break;
                case "PAYMENT_DETAILS":
                    paymentDetailsTitle = new ObservableField<>(wizard.getDisplayName());
                    if (wizard.isVisible())
                        paymentDetailsVisibility = new ObservableInt(View.VISIBLE);
                    else
                        paymentDetailsVisibility = new ObservableInt(View.GONE);
                    break;
                case "DOCUMENTS":
                    documentsTitle = new ObservableField<>(wizard.getDisplayName());
                    if (wizard.isVisible())
                        documentsVisibility = new ObservableInt(View.VISIBLE);
                    else
                        documentsVisibility = new ObservableInt(View.GONE);
                    break;
            }
        }
    }

    /**
     * This and the three handlers below differ only in slot ("one" to "four") and type (KITCHAN
     * for one and two, IDENTITY for three and four). The dialog does not block, so permissionState
     * is reset as soon as it opens, before any choice; the request methods reset it again.
     */
    public void onKitchenOneClick(View view) {
        ((BecomePinChefActivity)context).imageSlot = "one";
        ((BecomePinChefActivity)context).imageType = "KITCHAN";
        showImagePickerDialog();
        permissionState = 0;
    }
    public void onKitchenTwoClick(View view) {
        ((BecomePinChefActivity)context).imageSlot = "two";
        ((BecomePinChefActivity)context).imageType = "KITCHAN";
        showImagePickerDialog();
        permissionState = 0;
    }
    public void onIdentityOneClick(View view) {
        ((BecomePinChefActivity)context).imageSlot = "three";
        ((BecomePinChefActivity)context).imageType = "IDENTITY";
        showImagePickerDialog();
        permissionState = 0;
    }
    public void onIdentityTwoClick(View view) {
        ((BecomePinChefActivity)context).imageSlot = "four";
        ((BecomePinChefActivity)context).imageType = "IDENTITY";
        showImagePickerDialog();
        permissionState = 0;
    }

    /**
     * Same decode, scale and encode steps as uploadAvatar, but the part is named fileToUpload and
     * the kitchen image type is appended to the query as is, e.g. KITCHEN1 gives
     * kitchenImageType=KITCHEN1.
     */
    public void uploadKitchenImage(String successMessage, String kitchenImageType, File file) {
        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
        if (bm == null) {
            return;
        }
        bm = Bitmap.createScaledBitmap(bm, 512, 512, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        ((BecomePinChefActivity)context).showProgress(context.getResources().getString(R.string.uploading_image));
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        ProfileApi uploadImage = ApiClient.createRxService(context, ProfileApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("fileToUpload",file.getName(), requestBody);
        String urlString = BriveNoApplication.apiBaseUrl + "/briveno/api/self/kitchen-image-upload?kitchenImageType="+ kitchenImageType;
        subscriptions.add(
                uploadImage.uploadDocument(urlString, formData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(p -> {
                                    ((BecomePinChefActivity)context).hideProgress();
                                    Toast.makeText(context, successMessage, Toast.LENGTH_LONG).show();
                                    refreshUser();
                                },
                                e -> {
                                    ((BecomePinChefActivity)context).hideProgress();
                                    if (e instanceof IOException) {
                                        Dialog dialog = DialogUtils.showNetworkError(context, () -> {
                                            ((BecomePinChefActivity)context).finishAffinity();
                                        }, () -> {
                                            uploadKitchenImage(successMessage, kitchenImageType, file);
                                        });
                                        dialog.show();
                                    }
                                }));
    }
    /**
     * Same steps against the document upload URL, with documentType in the query; an undecodable
     * file skips the whole body. On an IOException it calls itself at once, with no dialog or
     * delay, so while the connection stays down the upload and its progress repeat until a call
     * succeeds or fails another way.
     */
    public void uploadDocumentImage(String successMessage,String documentType,File file) {
        Bitmap bmToCheckNull = BitmapFactory.decodeFile(file.getPath());
        if (bmToCheckNull != null) {
            Bitmap bm = Bitmap.createScaledBitmap(bmToCheckNull, 512, 512, true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bytes = stream.toByteArray();
            ((BecomePinChefActivity) context).showProgress(context.getResources().getString(R.string.uploading_image));
            BriveNoApplication application = BriveNoApplication.fromContext(context);
            ProfileApi uploadDocumentImage = ApiClient.createRxService(context, ProfileApi.class);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
            MultipartBody.Part formData = MultipartBody.Part.createFormData("fileToUpload", file.getName(), requestBody);
            String urlString = BriveNoApplication.apiBaseUrl + "/briveno/api/self/document-image-upload?documentType=" + documentType;
            subscriptions.add(
                    uploadDocumentImage.uploadMedia(urlString, formData)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(application.getScheduler())
                            .subscribe(p -> {
                                        ((BecomePinChefActivity) context).hideProgress();
                                        Toast.makeText(context, successMessage, Toast.LENGTH_LONG).show();
                                        refreshUser();
                                    },
                                    e -> {
                                        ((BecomePinChefActivity) context).hideProgress();
                                        if (e instanceof IOException) {
                                            uploadDocumentImage(successMessage, documentType, file);
                                        }
                                    }));
        }
    }
    /**
     * Sends the read flag and reloads the user on success. Any error, not only an IOException,
     * shows the network-error dialog, whose retry resends the same value.
     */
    private void saveDocumentsRead(boolean read) {
        ((BecomePinChefActivity)context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        ProfileApi readDocuments = ApiClient.createRxService(context, ProfileApi.class);
        subscriptions.add(
                readDocuments.markDocumentRead(read)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(p -> {
                                    ((BecomePinChefActivity) context).hideProgress();
                                    refreshUser();
                                },
                                e -> {
                                    ((BecomePinChefActivity) context).hideProgress();
                                    Dialog dialog = DialogUtils.showNetworkError(context,
                                            ()-> {
                                                ((BecomePinChefActivity)context).finishAffinity();
                                            }, ()-> {
                                            saveDocumentsRead(read);
                                    } );
                                    dialog.show();
                                }));
    }
}
