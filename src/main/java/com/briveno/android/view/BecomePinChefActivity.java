/*
 * Drives the screen where a user fills in a chef profile: it first fetches regional configuration,
 * and only when that succeeds does it create the view model, build the delivery-option checkboxes
 * and document links, and paint each section's review status. Section headers work as an accordion
 * that opens one panel and closes the others; the payment panel toggles on its own. Images come
 * from the chooser or the crop screen through onActivityResult. The public imageType and imageSlot
 * fields decide whether a file becomes the avatar, a kitchen photo or an identity or address proof
 * before the view model uploads it. Address results from the picker screen are copied into the
 * view model's observable fields, and the view model is then asked to load regional menus for the
 * new coordinates.
 */
package com.briveno.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.addresslocation.AddNewAddressActivity;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.BecomePinchefProfileBinding;
import com.briveno.android.viewmodel.BecomePinChefViewModel;
import com.briveno.android.model.Address;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.ChefProfileStatus;
import com.briveno.android.model.DocumentInfo;
import com.briveno.android.model.Facets;
import com.briveno.android.model.Images;
import com.briveno.android.model.Regulatory;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.model.regionalMenuFacets;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.SubscriptionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Registers itself as the chooser listener, so onImageChosen receives files picked through
 * takePhoto or pickImage once handleChooserResult has submitted the activity result.
 */
public class BecomePinChefActivity extends AppCompatActivity implements ImageChooserListener {

    /**
     * Request code for the address picker started in activatePlacePicker; onActivityResult matches
     * it to read the returned Address.
     */
    final private int addressRequestCode = 501;

    /**
     * Regional label map from the bootstrap response; showDeliveryOptions reads its "Delivery"
     * entry, so it must be filled first.
     */
    Map<String, String> labels;
    /**
     * Holds only the most recently shown dialog, because showProgress replaces it without
     * dismissing an earlier one.
     */
    public ProgressDialog progressDialog;
    /**
     * Created afresh by each takePhoto or pickImage call and needed later by handleChooserResult;
     * it stays null until one of those runs.
     */
    private ImageChooserManager imageChooserManager;
    /**
     * Holds the value returned by choose() in pickImage; takePhoto does not set it.
     */
    private String filePath;
    public BecomePinchefProfileBinding binding;
    /**
     * Assigned only in the bootstrap success callback, so every handler that calls into it relies
     * on loadBootstrapData having succeeded.
     */
    private BecomePinChefViewModel viewModel;
    /**
     * Kept so onDestroy can cancel a bootstrap request that is still running.
     */
    private Subscription bootstrapSubscription;
    /**
     * Regulatory data from the regional config; its help URL and long name make up the linked
     * texts.
     */
    private Regulatory regulatory;
    /**
     * Last file taken from a crop result; isImageValid reads its length, so it must point at the
     * same file that is being checked.
     */
    public File imageFile = null;
    /**
     * Delivery codes that are currently ticked; showDeliveryOptions rebuilds the list and the
     * checkbox listeners edit it. A code can appear more than once, and remove drops only one
     * copy.
     */
    public ArrayList<String> selectedDeliveryTypes = null;
    /**
     * Slot key read when an image arrives: "one" and "two" select the kitchen images, "three" and
     * "four" select the identity and address proofs, and any other value is ignored.
     */
    public String imageSlot = "";
    /**
     * Image kind read when an image arrives: "IDENTITY" uploads without cropping, "PROFILE" crops
     * in avatar mode and goes to the avatar upload, and any other value crops in full mode and
     * goes to the kitchen handler.
     */
    public String imageType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and binds the layout before the network call, because the bootstrap callbacks
        // write into binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_become_pinchef_profile);
        // No view model exists at this point; it is created when this request succeeds.
        loadBootstrapData();
    }

    /**
     * Shows proofs that were already uploaded, taken from the cached user, and applies the same
     * button swaps that onImageChosen makes after a fresh upload.
     */
    private void loadDocumentImages() {
        User user = UserSingleton.getInstance().getUser();
        // A user without a producer profile has nothing to show, so the loop is skipped.
        if (user.getProducerProfile() != null) {
            for (Images images : user.getProducerProfile().getPersonalDocuments()) {

                // Address proofs load into proofTwo and identity proofs into proofOne; other
                // document types are ignored, and a later entry of the same type loads into the
                // same view.
                if (images.getType().equals("ADDRESS_PROOF")) {
                    binding.radioButton1.setVisibility(View.GONE);
                    binding.radioButton2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(images.getImageUrl()).into(binding.proofTwo);
                } else if (images.getType().equals("IDENTITY_PROOF")) {
                    binding.proofOneButton.setVisibility(View.GONE);
                    binding.proofTwoButton.setVisibility(View.VISIBLE);
                    Glide.with(this).load(images.getImageUrl()).into(binding.proofOne);
                }
            }
        }
    }


    /**
     * Toggles the profile panel. Opening it closes every other accordion section and points only
     * its own arrow up; closing it leaves the other sections as they are.
     */
    public void pinchefheaderviewClick(View v) {
        if (binding.pinchefProfileView.getVisibility() == View.GONE) {
            binding.pinchefProfileView.setVisibility(View.VISIBLE);
            // Some panels change through the view model's expand and collapse helpers and others
            // by plain visibility; every header uses the same mechanism for a given panel, so keep
            // them paired when you add a section.
            viewModel.collapseView(binding.deliveryView2);
            viewModel.collapseView(binding.personalDocView2);
            binding.foodRegView2.setVisibility(View.GONE);
            binding.addressExpandView.setVisibility(View.GONE);
            viewModel.collapseView(binding.pinchefDocView);
            binding.ingredientsupdown.setImageResource(R.drawable.ic_arrow_up);
            binding.addressUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.deliveryUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.personalDocUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.foodRegUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.docUpDownImage.setImageResource(R.drawable.ic_arrow_down);
        } else {
            binding.pinchefProfileView.setVisibility(View.GONE);
            binding.ingredientsupdown.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Applies the same accordion rule to the address panel: opening it leaves only this panel
     * visible, with its arrow up.
     */
    public void pinchefaddressheaderviewClick(View v) {
        if (binding.addressExpandView.getVisibility() == View.GONE) {
            binding.addressExpandView.setVisibility(View.VISIBLE);
            binding.ingredientsupdown.setImageResource(R.drawable.ic_arrow_down);
            binding.addressUpDownImage.setImageResource(R.drawable.ic_arrow_up);
            binding.deliveryUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.personalDocUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.foodRegUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.docUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.foodRegView2.setVisibility(View.GONE);
            binding.pinchefProfileView.setVisibility(View.GONE);
            viewModel.collapseView(binding.deliveryView2);
            viewModel.collapseView(binding.personalDocView2);
            viewModel.collapseView(binding.pinchefDocView);
        } else {
            binding.addressExpandView.setVisibility(View.GONE);
            binding.addressUpDownImage.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Toggles the delivery panel. The GONE check decides the direction, so the next tap reopens
     * the panel only once it is GONE again.
     */
    public void pinchefdeliveryviewClick(View v) {
        if (binding.deliveryView2.getVisibility() == View.GONE) {
            viewModel.expandView(binding.deliveryView2);
            binding.ingredientsupdown.setImageResource(R.drawable.ic_arrow_down);
            binding.addressUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.deliveryUpDownImage.setImageResource(R.drawable.ic_arrow_up);
            binding.personalDocUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.foodRegUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.docUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.pinchefProfileView.setVisibility(View.GONE);
            binding.foodRegView2.setVisibility(View.GONE);
            binding.addressExpandView.setVisibility(View.GONE);
            viewModel.collapseView(binding.personalDocView2);
            viewModel.collapseView(binding.pinchefDocView);
        } else {
            viewModel.collapseView(binding.deliveryView2);
            binding.deliveryUpDownImage.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Toggles the personal-documents panel under the same accordion rule, closing the profile,
     * food-registration, address, delivery and documentation panels when it opens.
     */
    public void pinchefpersonaldocviewClick(View v) {
        if (binding.personalDocView2.getVisibility() == View.GONE) {
            viewModel.expandView(binding.personalDocView2);
            binding.ingredientsupdown.setImageResource(R.drawable.ic_arrow_down);
            binding.addressUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.deliveryUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.personalDocUpDownImage.setImageResource(R.drawable.ic_arrow_up);
            binding.foodRegUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.docUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.pinchefProfileView.setVisibility(View.GONE);
            binding.foodRegView2.setVisibility(View.GONE);
            binding.addressExpandView.setVisibility(View.GONE);
            viewModel.collapseView(binding.deliveryView2);
            viewModel.collapseView(binding.pinchefDocView);
        } else {
            viewModel.collapseView(binding.personalDocView2);
            binding.personalDocUpDownImage.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Toggles the food-registration panel by plain visibility and collapses the helper-driven
     * panels when it opens.
     */
    public void pincheffoodregviewClick(View v) {
        if (binding.foodRegView2.getVisibility() == View.GONE) {
            binding.foodRegView2.setVisibility(View.VISIBLE);
            binding.pinchefProfileView.setVisibility(View.GONE);
            binding.addressExpandView.setVisibility(View.GONE);
            viewModel.collapseView(binding.deliveryView2);
            viewModel.collapseView(binding.personalDocView2);
            viewModel.collapseView(binding.pinchefDocView);
            binding.ingredientsupdown.setImageResource(R.drawable.ic_arrow_down);
            binding.addressUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.deliveryUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.personalDocUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.foodRegUpDownImage.setImageResource(R.drawable.ic_arrow_up);
            binding.docUpDownImage.setImageResource(R.drawable.ic_arrow_down);
        } else {
            binding.foodRegView2.setVisibility(View.GONE);

            binding.foodRegUpDownImage.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Toggles the documentation panel and resets every other section arrow to down when it opens.
     */
    public void pinchefdocumentationviewClick(View v) {
        if (binding.pinchefDocView.getVisibility() == View.GONE) {
            viewModel.expandView(binding.pinchefDocView);
            binding.pinchefProfileView.setVisibility(View.GONE);
            binding.foodRegView2.setVisibility(View.GONE);
            binding.addressExpandView.setVisibility(View.GONE);
            viewModel.collapseView(binding.deliveryView2);
            viewModel.collapseView(binding.personalDocView2);
            binding.ingredientsupdown.setImageResource(R.drawable.ic_arrow_down);
            binding.addressUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.deliveryUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.personalDocUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.foodRegUpDownImage.setImageResource(R.drawable.ic_arrow_down);
            binding.docUpDownImage.setImageResource(R.drawable.ic_arrow_up);
        } else {
            viewModel.collapseView(binding.pinchefDocView);
            binding.docUpDownImage.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * The payment panel toggles independently and is not part of the accordion; the other headers
     * never close it.
     */
    public void pinchefbankdetailviewClick(View v) {
        if (binding.paymentView2.getVisibility() == View.GONE) {
            viewModel.expandView(binding.paymentView2);
            binding.pinchefpaymentupdown.setImageResource(R.drawable.ic_arrow_up);
        } else {
            viewModel.collapseView(binding.paymentView2);
            binding.pinchefpaymentupdown.setImageResource(R.drawable.ic_arrow_down);
        }
    }


    // Shows each profile section's review status: button text, status icon and any action-required note.
    public void updateProfileStatuses() {
        // Reads the cached user; each status entry's type selects a section, and its status
        // selects the icon and, for some sections, the button text.
        User user = UserSingleton.getInstance().getUser();
        if (user.getProducerProfile() != null) {
            // Status types other than the six handled here are skipped, and any status outside the
            // four named values falls to default and gets the verified icon.
            for (ChefProfileStatus status : user.getProducerProfile().getChefProfileStatuses()) {
                switch (status.getType()) {
                    case "ADDRESS_DETAILS":
                        switch (status.getStatus()) {
                            case "PENDING":
                                // A pending address section keeps the save caption; every other
                                // address state says update.
                                binding.quaternaryButton.setText(getResources().getString(R.string.save));
                                binding.addressBlockStatusImage.setImageResource(R.drawable.ic_pending);
                                break;
                            case "INCOMPLETE":
                                binding.quaternaryButton.setText(getResources().getString(R.string.update));
                                binding.addressBlockStatusImage.setImageResource(R.drawable.ic_incomplete);
                                break;
                            case "COMPLETE":
                                binding.quaternaryButton.setText(getResources().getString(R.string.update));
                                binding.addressBlockStatusImage.setImageResource(R.drawable.ic_completed);
                                break;
                            case "ACTION_REQUIRED":
                                binding.quaternaryButton.setText(getResources().getString(R.string.update));
                                // Action required also expands the address panel and shows the
                                // action text from the status.
                                binding.addressExpandView.setVisibility(View.VISIBLE);
                                binding.addressBlockStatusImage.setImageResource(R.drawable.ic_warning);
                                binding.addressactionrequired.setText(status.getActionRequired());
                                break;
                            default:
                                binding.quaternaryButton.setText(getResources().getString(R.string.update));
                                binding.addressBlockStatusImage.setImageResource(R.drawable.ic_verified);
                        }
                        break;
                    case "PERSONAL_DOCUMENTS":
                        switch (status.getStatus()) {
                            case "PENDING":
                                // Personal documents change only the icon, plus the action text
                                // when action is required; this section has no button to relabel.
                                binding.personalDocBlockStatusImage.setImageResource(R.drawable.ic_pending);
                                break;
                            case "INCOMPLETE":
                                binding.personalDocBlockStatusImage.setImageResource(R.drawable.ic_incomplete);
                                break;
                            case "COMPLETE":
                                binding.personalDocBlockStatusImage.setImageResource(R.drawable.ic_completed);
                                break;
                            case "ACTION_REQUIRED":
                                binding.personalDocBlockStatusImage.setImageResource(R.drawable.ic_warning);
                                binding.personaldocactionrequiredview.setVisibility(View.VISIBLE);
                                binding.personaldocactionrequired.setText(status.getActionRequired());
                                break;
                            default:
                                binding.personalDocBlockStatusImage.setImageResource(R.drawable.ic_verified);
                        }
                        break;
                    case "FOOD_BUSINESS_REGISTRATION":
                        switch (status.getStatus()) {
                            case "PENDING":
                                binding.deliveryProfileButton.setText(getResources().getString(R.string.save));
                                binding.foodRegBlockStatusImage.setImageResource(R.drawable.ic_pending);
                                break;
                            case "INCOMPLETE":
                                // Incomplete food registration leaves the button text as it was.
                                binding.foodRegBlockStatusImage.setImageResource(R.drawable.ic_incomplete);
                                break;
                            case "COMPLETE":
                                binding.deliveryProfileButton.setText(getResources().getString(R.string.update));
                                binding.foodRegBlockStatusImage.setImageResource(R.drawable.ic_completed);
                                break;
                            case "ACTION_REQUIRED":
                                binding.deliveryProfileButton.setText(getResources().getString(R.string.update));
                                binding.foodRegBlockStatusImage.setImageResource(R.drawable.ic_warning);
                                binding.foodregactionrequiredview.setVisibility(View.VISIBLE);
                                binding.foodregactionrequired.setText(status.getActionRequired());
                                break;
                            default:
                                binding.deliveryProfileButton.setText(getResources().getString(R.string.update));
                                binding.foodRegBlockStatusImage.setImageResource(R.drawable.ic_verified);
                        }
                        break;
                    case "DELIVERY_OPTIONS":
                        switch (status.getStatus()) {
                            case "PENDING":
                                binding.primaryButton.setText(getResources().getString(R.string.save));
                                binding.deliveryBlockStatusImage.setImageResource(R.drawable.ic_pending);
                                break;
                            case "INCOMPLETE":
                                binding.primaryButton.setText(getResources().getString(R.string.update));
                                binding.deliveryBlockStatusImage.setImageResource(R.drawable.ic_incomplete);
                                break;
                            case "COMPLETE":
                                binding.primaryButton.setText(getResources().getString(R.string.update));
                                binding.deliveryBlockStatusImage.setImageResource(R.drawable.ic_completed);
                                break;
                            case "ACTION_REQUIRED":
                                binding.primaryButton.setText(getResources().getString(R.string.update));
                                binding.deliveryactionrequiredview.setVisibility(View.VISIBLE);
                                binding.deliveryBlockStatusImage.setImageResource(R.drawable.ic_warning);
                                binding.deliveryactionrequired.setText(status.getActionRequired());
                                break;
                            default:
                                // For delivery options, both pending and the default case use
                                // save, while the other sections with buttons say update in their
                                // default case.
                                binding.primaryButton.setText(getResources().getString(R.string.save));
                                binding.deliveryBlockStatusImage.setImageResource(R.drawable.ic_verified);
                        }
                        break;

                    case "DOCUMENTS":
                        switch (status.getStatus()) {
                            // The documents section changes only the icon, plus the action text
                            // when action is required.
                            case "PENDING":
                                binding.docBlockStatusImage.setImageResource(R.drawable.ic_pending);
                                break;
                            case "INCOMPLETE":
                                binding.docBlockStatusImage.setImageResource(R.drawable.ic_incomplete);
                                break;
                            case "COMPLETE":
                                binding.docBlockStatusImage.setImageResource(R.drawable.ic_completed);
                                break;
                            case "ACTION_REQUIRED":
                                binding.docBlockStatusImage.setImageResource(R.drawable.ic_warning);
                                binding.docreadactionrequiredview.setVisibility(View.VISIBLE);
                                binding.docreadactionrequired.setText(status.getActionRequired());
                                break;
                            default:
                                binding.docBlockStatusImage.setImageResource(R.drawable.ic_verified);
                        }
                        break;
                    case "CHEF_PROFILE":
                        switch (status.getStatus()) {
                            case "PENDING":
                                // The chef profile section uses save only while pending; every
                                // other state says update.
                                binding.tertiaryButton.setText(getResources().getString(R.string.save));
                                binding.blockStatusImage.setImageResource(R.drawable.ic_pending);
                                break;
                            case "INCOMPLETE":
                                binding.tertiaryButton.setText(getResources().getString(R.string.update));
                                binding.blockStatusImage.setImageResource(R.drawable.ic_incomplete);
                                break;
                            case "COMPLETE":
                                binding.tertiaryButton.setText(getResources().getString(R.string.update));
                                binding.blockStatusImage.setImageResource(R.drawable.ic_completed);
                                break;
                            case "ACTION_REQUIRED":
                                binding.tertiaryButton.setText(getResources().getString(R.string.update));
                                binding.blockStatusImage.setImageResource(R.drawable.ic_warning);
                                binding.profileactionrequiredview.setVisibility(View.VISIBLE);
                                binding.profileactionrequired.setText(status.getActionRequired());
                                break;
                            default:
                                binding.tertiaryButton.setText(getResources().getString(R.string.update));
                                binding.blockStatusImage.setImageResource(R.drawable.ic_verified);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void applyHeaderColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, such as
        // one with no leading hash or an unknown colour name.
        binding.viewFssai.setBackgroundColor(Color.parseColor(color));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.innerViewFssai.getLayoutParams();
        // setMargins takes pixels, so these values of 15 are not scaled for screen density.
        lp.setMargins(15, 15, 15, 15);
        binding.innerViewFssai.setLayoutParams(lp);
    }

    public void showRedWarning() {
        // Parsed from a fixed hex string; showFoodSafetyText sets the text itself.
        binding.textView49.setTextColor(Color.parseColor("#ff3f42"));
    }


    /**
     * Passes chooser results to the manager, which calls back into onImageChosen. If submit
     * throws, including when no manager was created in this instance, a retry toast is shown
     * instead.
     */
    public void handleChooserResult(final int requestCode, final Intent data) {
        try {
            imageChooserManager.submit(requestCode, data);
        } catch (final Exception ex) {
            Toast.makeText(this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 291 and 294 are the request codes the image chooser was started with
        if (resultCode == Activity.RESULT_OK
                && (requestCode == 291
                || requestCode == 294)) {
            // Only successful results for the two chooser codes started by takePhoto and pickImage
            // reach the manager.
            handleChooserResult(requestCode, data);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // A successful result for 1001 closes this screen.
            finish();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // Code 101 returns coordinates as doubles, and getDouble gives 0.0 for a missing key;
            // for example, lat 12.5 shows as "12.5" and a missing value as "0.0".
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                binding.txtlatitude.setText("" + bundle.getDouble("lat"));
                binding.txtlongitude.setText("" + bundle.getDouble("lon"));
            }
        } else if (requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The picker returns a serializable Address under "address"; fillAddress
                // repopulates the fields and the billing address panel is then shown.
                Address address = (Address) bundle.getSerializable("address");
                fillAddress(address);
                binding.billingAddressView.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 1779) {
            // Result of CropImageActivity
            if (imageType.equals("PROFILE"))
                onProfileImageChosen(resultCode, data);
            else
                onKitchenImageChosen(resultCode, data);
        } else if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            // Code 10011 returns a Uri in the intent data; a null intent gives a null Uri, which
            // cropImage ignores.
            Uri imagePath = data == null ? null : data.getData();
            cropImage(imagePath);
        } else if (requestCode == viewModel.signInRequestCode) {
            // Any result for the view model's sign-in code, successful or not, triggers a profile
            // save with the wait message.
            viewModel.saveProfile(getResources().getString(R.string.please_wait_a_moment), "", "");
        } else
            super.onActivityResult(requestCode, resultCode, data);
        // Runs after every branch, including the super call, so a progress dialog left open by a
        // chooser or crop flow is closed.
        hideProgress();
    }

    public void showFoodSafetyText() {
        // Appends an HTML anchor made from the regulator's help URL and long name to the localized
        // lead text; regulatory must already be set by bootstrap.
        String fulltext = getResources().getString(R.string.food_safty) + " "
                + "<a href=" + regulatory.getHelpUrl() + ">" + regulatory.getLongName() + "</a>";

        // Html.fromHtml renders the anchor markup as a link span instead of showing the raw tags.
        binding.textView49.setText(Html.fromHtml(fulltext));
        Linkify.addLinks(binding.textView49, Linkify.WEB_URLS);
        binding.textView49.setVisibility(View.VISIBLE);
    }

    private void onProfileImageChosen(int resultCode, Intent data) {
        // Handles the crop result in avatar mode and uses it only when the result is successful
        // and carries a file_path extra.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras().getString("file_path") != null) {
                // Stored in the field because isImageValid measures the length of imageFile.
                imageFile = new File(data.getExtras().getString("file_path"));
                final Uri uri = Uri.fromFile(imageFile);
                // A rejected image gets a toast from isImageValid, and nothing is uploaded.
                if (isImageValid(uri))
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (imageFile != null) {
                                // Uploads a new File built from the same path, then shows the
                                // local file at once instead of waiting for the upload.
                                viewModel.uploadAvatar(getResources().getString(R.string.profile_image_updated), new File(imageFile.getPath()));
                                Glide.with(BecomePinChefActivity.this).asBitmap().load("" + uri).into(new BitmapImageViewTarget(((ImageView) findViewById(R.id.imgprofile))) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        // Wraps the decoded bitmap in a circular drawable so the
                                        // avatar appears as a circle.
                                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        imageDrawable.setCircular(true);
                                        ((ImageView) findViewById(R.id.imgprofile)).setImageDrawable(imageDrawable);
                                    }
                                });
                            }
                        }
                    });
            }
        }
    }

    /**
     * Accepts an image only when the file is at most 5 MB and its decoded height is at least 300
     * pixels. The size check runs first, so an oversized file reports its size even if it is also
     * too short.
     */
    private boolean isImageValid(Uri uri) {
        boolean isImageValid = false;
        // 5 * 1024 * 1024 = 5,242,880 bytes; a file of exactly that size passes, because the test
        // is strictly greater than.
        final int maxSize = 5 * 1024 * 1024;
        final int width = 300;

        // Only the image bounds are decoded
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels; if decoding fails they are -1, which is below 300 and so rejected.
        options.inJustDecodeBounds = true;
        File file = new File(uri.getPath());
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        // The length comes from imageFile, not from uri; the caller builds uri from imageFile, so
        // both name the same file. For example, a 6,000,000-byte file fails here, and a
        // 1,000,000-byte file 280 pixels tall fails the next test.
        if (imageFile.length() > maxSize) {
            Toast.makeText(BecomePinChefActivity.this, getResources().getString(R.string.image_size_is_too_high_please_select_5MB_below), Toast.LENGTH_LONG).show();
        } else if (options.outHeight < width) {
            Toast.makeText(BecomePinChefActivity.this, getResources().getString(R.string.image_is_too_small), Toast.LENGTH_LONG).show();
        } else {
            isImageValid = true;
        }
        return isImageValid;
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onImagesChosen(ChosenImages images) {

    }

    @Override
    public void onImageChosen(ChosenImage image) {
        Log.e("NOTNULL", "" + image.getFilePathOriginal());
        // Moves the work to the UI thread, because it loads into ImageViews and changes view
        // visibility.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (image != null) {
                    // Identity-type images skip cropping and upload at their original path. Slot
                    // three is the identity proof and slot four the address proof, which matches
                    // loadDocumentImages.
                    if (imageType.equals("IDENTITY")) {
                        Uri file = Uri.fromFile(new File(image.getFilePathOriginal()));
                        switch (imageSlot) {
                            case "three":
                                Glide.with(BecomePinChefActivity.this).load("" + file).into(binding.proofOne);
                                binding.proofOneButton.setVisibility(View.GONE);
                                binding.proofTwoButton.setVisibility(View.VISIBLE);
                                viewModel.uploadDocumentImage(getResources().getString(R.string.identity_proof_updated), "IDENTITY_PROOF", new File(image.getFilePathOriginal()));
                                break;
                            case "four":
                                Glide.with(BecomePinChefActivity.this).load("" + file).into(binding.proofTwo);
                                binding.radioButton1.setVisibility(View.GONE);
                                binding.radioButton2.setVisibility(View.VISIBLE);
                                viewModel.uploadDocumentImage(getResources().getString(R.string.address_proof_updated), "ADDRESS_PROOF", new File(image.getFilePathOriginal()));
                                break;
                        }
                    } else {
                        // Every other image type goes through the crop screen, whose result comes
                        // back with request code 1779.
                        final Uri file = Uri.fromFile(new File(image.getFilePathOriginal()));
                        cropImage(file);
                    }
                }
            }
        });
    }

    /**
     * Starts the chooser with request code 291; each call replaces the manager and clears its old
     * files before choosing.
     */
    public void takePhoto() {
        try {
            imageChooserManager = new ImageChooserManager(this, 291, true);
            imageChooserManager.setImageChooserListener(this);
            imageChooserManager.clearOldFiles();
            imageChooserManager.choose();
        } catch (Exception e) {
            Toast.makeText(BecomePinChefActivity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like takePhoto but uses code 294 and stores the returned path in filePath.
     */
    public void pickImage() {
        try {
            imageChooserManager = new ImageChooserManager(this, 294, true);
            imageChooserManager.setImageChooserListener(this);
            imageChooserManager.clearOldFiles();
            filePath = imageChooserManager.choose();
        } catch (Exception e) {
            Toast.makeText(BecomePinChefActivity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Opens the picker on the current date from the device calendar.
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(this, dateSetListener, yy, mm, dd);
    }

    // Writes the picked date as yyyy-MM-dd
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onDateSet(DatePicker view, int yearOne, int monthOfYear,
                              int dayOfMonth) {
            // Calendar months are zero-based, so one is added, and month and day are padded to two
            // digits. For example, monthOfYear 2 and dayOfMonth 7 append "-03" and "-07" after the
            // year.
            StringBuilder date = new StringBuilder();
            date.append(yearOne).append("-");
            if (monthOfYear + 1 < 10)
                date.append("0").append((monthOfYear + 1));
            else {
                date.append((monthOfYear + 1));
            }
            if (dayOfMonth < 10)
                date.append("-0").append(dayOfMonth);
            else date.append("-").append(dayOfMonth);

            // The formatted date goes into the view model's certExpiry field.
            viewModel.certExpiry.set(date.toString());
        }
    };


    /**
     * Launches the crop screen for the file's path. The mode string is "userprofile" for PROFILE
     * and "fullImage" otherwise, and the result comes back to onActivityResult with code 1779.
     */
    private void cropImage(Uri file) {
        if (file != null) {
            String filePath = file.getPath();
            String isFullImage = null;
            if (imageType.equals("PROFILE"))
                isFullImage = "userprofile";
            else
                isFullImage = "fullImage";

            startActivityForResult(CropImageActivity.createIntent(BecomePinChefActivity.this, filePath, isFullImage), 1779);
        }
    }

    public void showProgress(String message) {
        // Shows an indeterminate dialog with no title. Each call creates a new dialog and the
        // field keeps only the latest, so hideProgress can close only that one.
        progressDialog = ProgressDialog.show(BecomePinChefActivity.this, "", message, true);
    }

    public void hideProgress() {
        // The isShowing check makes calls with no dialog open do nothing, which happens often from
        // onActivityResult and onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void activatePlacePicker(View view) {
        // Starts the address screen at the app's origin coordinates, with an empty phone and page
        // "BECOME"; its result comes back with addressRequestCode.
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", BriveNoApplication.originLat);
        bundle.putDouble("lon", BriveNoApplication.originLng);
        bundle.putString("phone", "");
        bundle.putString("page", "BECOME");
        Intent returnIntent = new Intent(BecomePinChefActivity.this, AddNewAddressActivity.class);
        returnIntent.putExtras(bundle);
        startActivityForResult(returnIntent, addressRequestCode);
    }

    private void fillAddress(Address address) {
        clearAddressFields();
        viewModel.latitudeText.set(String.valueOf(address.getLocation().getLat()));
        viewModel.longitudeText.set(String.valueOf(address.getLocation().getLon()));
        viewModel.addressLine2.set(address.getLine2());
        viewModel.city.set(address.getCity());
        viewModel.state.set(address.getState());
        viewModel.postCode.set(address.getPostCode());
        viewModel.country.set(address.getCountry());
        // An empty state is left out of the summary: city A, an empty state and country C give "A,
        // C", while state S gives "A, S, C".
        if ("".equals(address.getState()))
            binding.txtcitycontry.setText(address.getCity() + ", " + address.getCountry());
        else
            binding.txtcitycontry.setText(address.getCity() + ", " + address.getState() + ", " + address.getCountry());
        // Town and country stay read-only; only street and postcode become editable.
        enableAddressFields();
        // Asks the view model to load regional menus for the picked coordinates.
        viewModel.loadRegionalMenus(address.getLocation().getLat(), address.getLocation().getLon());
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open progress dialog so it does not outlive the window, then cancels the
        // bootstrap request and the view model's subscriptions so their callbacks stop touching
        // this screen's views.
        super.onDestroy();
        hideProgress();
        if (bootstrapSubscription != null) {
            bootstrapSubscription.unsubscribe();
        }
        // viewModel is null when bootstrap never succeeded, so its subscriptions are released only
        // if it exists.
        if (viewModel != null) {
            SubscriptionUtils.unsubscribe(viewModel.subscriptions);
        }
    }

    public void showMapEditMode() {
        // Locks town, country and street and tells the user to edit the address through the map.
        binding.etTown.setEnabled(false);
        binding.etSetCountry.setEnabled(false);
        binding.etSetStreet.setEnabled(false);
        binding.addreslocationText.setText(getResources().getString(R.string.edit_address_through_map));
        binding.billingAddressView.setVisibility(View.VISIBLE);
    }

    private void enableAddressFields() {
        // Unlike showMapEditMode, this leaves street and postcode editable.
        binding.etTown.setEnabled(false);
        binding.etSetCountry.setEnabled(false);
        binding.etSetStreet.setEnabled(true);
        binding.etPincode.setEnabled(true);
        binding.billingAddressView.setVisibility(View.VISIBLE);
    }


    public void clearAddressFields() {
        // postCode is not cleared here; fillAddress overwrites it right after calling this.
        viewModel.addressLine1.set("");
        viewModel.addressLine2.set("");
        viewModel.city.set("");
        viewModel.state.set("");
        viewModel.country.set("");
    }

    public void showDeliveryOptions(final regionalMenuFacets regionalMenuFacets) {
        // Rebuilds the delivery checkboxes from the regional facets, first the main delivery types
        // and then the optional ones. The selection starts from the profile's saved delivery
        // options and each checkbox listener keeps it up to date; because the list is new on every
        // call, ticks made before a rebuild are dropped unless the profile already holds them.
        selectedDeliveryTypes = new ArrayList<>();
        Iterator<Facets> facetsIterator=null;
        // Removes rows from an earlier call so a rebuild does not append duplicates.
        if (binding.deliveryTypeView.getChildCount()!=0) {
            binding.deliveryTypeView.removeAllViews();
        }
        int checkIndex = 0;
        for (Iterator<Facets> iterator=regionalMenuFacets.getDeliveryTypes().getFacets().iterator();iterator.hasNext();){
            final Facets facets = iterator.next();
            LinearLayout deliveryView = (LinearLayout) getLayoutInflater().inflate(R.layout.view_delivery_disclimer_profile, null);
            TextView info = (TextView) deliveryView.findViewById(R.id.info);
            TextView disclimer = (TextView) deliveryView.findViewById(R.id.disclimer);
            final CheckBox deliveryitem = (CheckBox) deliveryView.findViewById(R.id.deliveryitem);
            // The DELIVERY facet takes its caption from labels and uses the delivery info and
            // disclaimer; every other main facet uses its display text with the self-delivery info
            // and disclaimer.
            if(facets.getCode().equals("DELIVERY")){
                deliveryitem.setText(labels.get("Delivery"));
                // An empty info string hides the info line, and an empty disclaimer is hidden the
                // same way.
                if (regionalMenuFacets.getDeliveryInfo().equals("")) {
                    info.setVisibility(View.GONE);
                } else {
                    info.setVisibility(View.VISIBLE);
                    info.setText(regionalMenuFacets.getDeliveryInfo());
                }
                disclimer.setText(regionalMenuFacets.getDeliveryDisclaimer());
                if(regionalMenuFacets.getDeliveryDisclaimer().equals("")){
                    disclimer.setVisibility(View.GONE);
                }
            }else{
                deliveryitem.setText(facets.getDisplay());
                if (regionalMenuFacets.getSelfDeliveryInfo().equals("")) {
                    info.setVisibility(View.GONE);
                } else {
                    info.setVisibility(View.VISIBLE);
                    info.setText(regionalMenuFacets.getSelfDeliveryInfo());
                }
                disclimer.setText(regionalMenuFacets.getSelfDeliveryDisclaimer());
                if(regionalMenuFacets.getSelfDeliveryDisclaimer().equals("")){
                    disclimer.setVisibility(View.GONE);
                }
            }
            // The checkbox id is the facet's index, used by the click listener to find its code
            deliveryitem.setId(checkIndex);
            // A saved code is added to the selection, and the box is ticked when its code is in
            // the selection, so a box starts ticked only when the profile lists its code.
            if(UserSingleton.getInstance().getUser().getProducerProfile()!= null && UserSingleton.getInstance().getUser().getProducerProfile().getDeliveryOptions()!=null && UserSingleton.getInstance().getUser().getProducerProfile().getDeliveryOptions().size() > 0){
                if(UserSingleton.getInstance().getUser().getProducerProfile().getDeliveryOptions().contains(facets.getCode())){
                    selectedDeliveryTypes.add(facets.getCode());
                }
                if(selectedDeliveryTypes!=null && selectedDeliveryTypes.size()>0){
                    Iterator<String> deliveryOptions = null;
                    for (deliveryOptions = selectedDeliveryTypes.iterator();deliveryOptions.hasNext();){
                        String item = deliveryOptions.next();
                        if(facets.getCode().equals(item)){
                            deliveryitem.setChecked(true);
                        }
                    }
                }
            }
            // The listener finds the code by using the checkbox id as an index into the main list.
            // For example, ticking the second main row adds the code at index 1, and unticking it
            // removes one copy of that code.
            deliveryitem.setOnClickListener(view -> {
                if (deliveryitem.isChecked()) {
                    if (selectedDeliveryTypes == null) {
                        selectedDeliveryTypes = new ArrayList<>();
                    }
                    selectedDeliveryTypes.add(regionalMenuFacets.getDeliveryTypes().getFacets().get(deliveryitem.getId()).getCode());

                } else {
                    selectedDeliveryTypes.remove(regionalMenuFacets.getDeliveryTypes().getFacets().get(deliveryitem.getId()).getCode());
                }
            });
            binding.deliveryTypeView.addView(deliveryView);
            checkIndex++;
        }
        // The index restarts at 0 for the optional list, so its ids repeat those of the main rows,
        // but each listener reads only its own list.
        checkIndex = 0;
        for (facetsIterator = regionalMenuFacets.getOptionalDeliveryTypes().getFacets().iterator();facetsIterator.hasNext();){
            final Facets facets = facetsIterator.next();
            LinearLayout deliveryView = (LinearLayout) getLayoutInflater().inflate(R.layout.view_delivery_disclimer_profile, null);
            final CheckBox deliveryitem = (CheckBox) deliveryView.findViewById(R.id.deliveryitem);
            deliveryitem.setText(facets.getDisplay());
            deliveryitem.setId(checkIndex);
            TextView info = (TextView) deliveryView.findViewById(R.id.info);
            TextView disclimer = (TextView) deliveryView.findViewById(R.id.disclimer);
            if(UserSingleton.getInstance().getUser().getProducerProfile()!= null && UserSingleton.getInstance().getUser().getProducerProfile().getDeliveryOptions()!=null && UserSingleton.getInstance().getUser().getProducerProfile().getDeliveryOptions().size() > 0){
                if(UserSingleton.getInstance().getUser().getProducerProfile().getDeliveryOptions().contains(facets.getCode())){
                    // A code that is in both lists and in the profile is added once for each list.
                    selectedDeliveryTypes.add(facets.getCode());
                }
                if(selectedDeliveryTypes!=null && selectedDeliveryTypes.size()>0){
                    Iterator<String> deliveryOptionsType = null;
                    for (deliveryOptionsType = selectedDeliveryTypes.iterator();deliveryOptionsType.hasNext();){
                        String facetCode = deliveryOptionsType.next();
                        if(facets.getCode().equals(facetCode)){
                            deliveryitem.setChecked(true);
                        }
                    }
                }
            }
            deliveryitem.setOnClickListener(view -> {
                if (deliveryitem.isChecked()) {
                    if (selectedDeliveryTypes == null) {
                        selectedDeliveryTypes = new ArrayList<>();
                    }
                    selectedDeliveryTypes.add(regionalMenuFacets.getOptionalDeliveryTypes().getFacets().get(deliveryitem.getId()).getCode());

                } else {
                    selectedDeliveryTypes.remove(regionalMenuFacets.getOptionalDeliveryTypes().getFacets().get(deliveryitem.getId()).getCode());
                }
            });
            // Every optional row shows the same customer-collection info and disclaimer, each
            // hidden when empty.
            if (regionalMenuFacets.getCustomerCollectionInfo().equals("")) {
                info.setVisibility(View.GONE);
            } else {
                info.setVisibility(View.VISIBLE);
                info.setText(regionalMenuFacets.getCustomerCollectionInfo());
            }
            disclimer.setText(regionalMenuFacets.getCustomerCollectionDisclaimer());
            if(regionalMenuFacets.getCustomerCollectionDisclaimer().equals("")){
                disclimer.setVisibility(View.GONE);
            }
            checkIndex++;
            binding.deliveryTypeView.addView(deliveryView);
        }
    }


    public void showDocuments(ArrayList<DocumentInfo> documentInfos) {
        // Replaces the document links: only entries marked visible get a row, and tapping a row
        // opens StaticPagesActivity with the document's URL and its display name as the title.
        if (binding.documentView.getChildCount()!=0) {
            binding.documentView.removeAllViews();
        }
        for (Iterator<DocumentInfo> iterator = documentInfos.iterator();iterator.hasNext();){
            final DocumentInfo document = iterator.next();
            LinearLayout documentView = (LinearLayout) getLayoutInflater().inflate(R.layout.view_document, null);
            if (document.isVisibility()) {
                ((TextView) documentView.findViewById(R.id.urltext)).setText(document.getDisplayName());
                documentView.setOnClickListener(view -> {
                    Intent intent = new Intent(BecomePinChefActivity.this, StaticPagesActivity.class);
                    intent.putExtra("URL", document.getUrl());
                    intent.putExtra("TITLE", document.getDisplayName());
                    startActivity(intent);
                });
                binding.documentView.addView(documentView);
            }
        }
    }

    private void onKitchenImageChosen(int resultCode, Intent data) {
        // Handles the crop result in full mode for the kitchen slots; unlike the avatar path, it
        // makes no size or height check.
        if (resultCode == Activity.RESULT_OK) {
            // Keeps the cropped file in imageFile, then shows it in the slot's view and uploads it
            // as KITCHEN1 or KITCHEN2.
            imageFile = new File(data.getExtras().getString("file_path"));
            final Uri uri = Uri.fromFile(imageFile);
            // Slots other than "one" and "two" do nothing, although imageFile has already been
            // replaced.
            switch (imageSlot) {
                case "one":
                    Glide.with(BecomePinChefActivity.this).load("" + uri).into(binding.imgKitchen1);
                    // Hides the slot's add button and shows its edit button, so the slot now reads
                    // as filled.
                    binding.imgButtonLocate.setVisibility(View.GONE);
                    binding.imgEditDelivery.setVisibility(View.VISIBLE);
                    viewModel.uploadKitchenImage(getResources().getString(R.string.kitchen_image_updated), "KITCHEN1", new File(imageFile.getPath()));
                    break;
                case "two":
                    Glide.with(BecomePinChefActivity.this).load("" + uri).into(binding.imgKitchen2);
                    binding.imgEditAddress.setVisibility(View.GONE);
                    binding.imgEditPayment.setVisibility(View.VISIBLE);
                    viewModel.uploadKitchenImage(getResources().getString(R.string.kitchen_image_updated), "KITCHEN2", new File(imageFile.getPath()));
                    break;
            }
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the device locale first and then the Calligraphy wrapper, so font injection
        // works on the localized context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    // Loads the regional configuration; retried on network errors
    public void loadBootstrapData() {
        // Shows progress before the request; both the success and the error callback hide it.
        showProgress(getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication app = BriveNoApplication.fromContext(this);
        // The request runs on the application's scheduler and its callbacks run on the main
        // thread, because both callbacks update views.
        bootstrapSubscription = ApiClient.createRxService(this, BootstrapApi.class).getBootstrap(buildBootStrapDTO()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(app.getScheduler())
                .subscribe(response -> {
                    // Regulatory and labels are stored before the view model is built, because the
                    // view model's constructor and showDeliveryOptions use them.
                    regulatory = response.body().getRegionalConfig().getRegulatory();
                    labels = response.body().getRegionalConfig().getLabels();
                    // The view model is created here rather than in onCreate, so the headers and
                    // results that use it work only after this runs.
                    viewModel = new BecomePinChefViewModel(BecomePinChefActivity.this, regulatory, labels);
                    binding.setViewModel(viewModel);
                    // Replaces the process-wide VM policy with one that has no checks or penalties
                    // enabled.
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    // Builds the registration notice with a link to the regulator's help page
                    // between two localized phrases.
                    String fulltext = getResources().getString(R.string.register_with) + " <a href=" + regulatory.getHelpUrl() + ">" + regulatory.getLongName() + "</a> " + getResources().getString(R.string.is_required_for_selling_food);
                    binding.textView50.setText(Html.fromHtml(fulltext));
                    Linkify.addLinks(binding.textView50, Linkify.WEB_URLS);

                    // Order matters: the delivery options need labels, statuses are painted once
                    // the rows and links exist, and document images come last from the cached
                    // user.
                    showDeliveryOptions(response.body().getRegionalMenuFacets());
                    showDocuments(response.body().getRegionalConfig().getDocumentInfo());
                    updateProfileStatuses();
                    loadDocumentImages();
                    hideProgress();
                }, error -> {
                    hideProgress();
                    // A network failure (IOException) opens a retry dialog that can't be cancelled
                    // by tapping outside; OK runs the whole load again and Cancel closes the
                    // screen.
                    if (error instanceof IOException) {
                        new AlertDialog.Builder(BecomePinChefActivity.this)
                                .setMessage(getResources().getString(R.string.please_try_again))
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> loadBootstrapData())
                                .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                                .show();
                    } else {
                        // Any other error shows a toast and then closes the screen.
                        Toast.makeText(BecomePinChefActivity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }


    // Uses the producer's location when the profile has an address location, otherwise the app's origin
    private BootStrapDTO buildBootStrapDTO() {
        // Describes the request for the bootstrap call: postal menus enabled, the device time zone
        // and a pair of coordinates.
        User user = UserSingleton.getInstance().getUser();
        BootStrapDTO bootStrapDTO = new BootStrapDTO();
        bootStrapDTO.setPostalMenus(true);
        // Converts the JDK default zone to a Joda DateTimeZone, whose string form is its ID, for
        // example Europe/Paris.
        bootStrapDTO.setTimeZone(String.valueOf(DateTimeZone.forTimeZone(TimeZone.getDefault())));
        // Each link in the chain is checked, so a missing profile, address or location falls back
        // to the app's origin coordinates.
        if (user != null && user.getProducerProfile() != null && user.getProducerProfile().getAddress() != null && user.getProducerProfile().getAddress().getLocation() != null) {
            bootStrapDTO.setLat(user.getProducerProfile().getAddress().getLocation().getLat());
            bootStrapDTO.setLon(user.getProducerProfile().getAddress().getLocation().getLon());
        } else {
            bootStrapDTO.setLat(BriveNoApplication.originLat);
            bootStrapDTO.setLon(BriveNoApplication.originLng);
        }
        return bootStrapDTO;
    }

}
