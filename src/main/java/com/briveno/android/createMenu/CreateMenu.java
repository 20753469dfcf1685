/*
 * Drives the create-menu screen. It reads regional facet lists from the application bootstrap and
 * turns them into checkbox grids, spinners and radio groups. Each user choice is written back onto
 * those facet objects through setSelection. Picked images go from ImageChooserManager to
 * onImageChosen, then through CropImageActivity under request code 1779 into handleCropResult,
 * which fills one of four fixed slots in imageFiles. The public methods are entry points for other
 * code; populateAllSections must run after onCreate, because it reads the binding and facets that
 * onCreate sets up.
 */
package com.briveno.android.createMenu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.adapter.FacetLabelAdapter;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ActivityCreateMenuBinding;
import com.briveno.android.databinding.ItemDaysInCreateMenuBinding;
import com.briveno.android.databinding.ItemIngredientsCreateMenuBinding;
import com.briveno.android.model.Facets;
import com.briveno.android.model.RegionalMenuFacetsObject;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.model.regionalMenuFacets;
import com.briveno.android.ui.BSpinner;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.view.CropImageActivity;
import com.briveno.android.view.MyMenuActivity;

import java.io.File;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity also acts as the ImageChooserListener. Every list it renders keeps its selection
 * state on the facet objects returned by the bootstrap's getRegionalMenuFacets, not in the views.
 */
public class CreateMenu extends AppCompatActivity implements ImageChooserListener {
    public ActivityCreateMenuBinding createMenuBinding;
    public regionalMenuFacets regionalMenuFacets;
    public String currencyCode;
    /**
     * Chooses which slot the next crop fills. "one", "two" and "three" map to slots 0 to 2; any
     * other value, including this empty default, falls through to slot 3.
     */
    public String imageSlot = "";
    /**
     * Original file of the last picked image, before cropping.
     */
    public File capturedFile = null;
    /**
     * Holds four entries once initImageSlots has run, one per image slot, with null for an empty
     * slot. Every change swaps an entry in place with remove then add at the same index, so
     * positions never shift.
     */
    public ArrayList<File> imageFiles = new ArrayList<>();
    /**
     * Read from the "from" and "type" intent extras; setTransportLabels compares them with "EDIT"
     * and "LOCAL".
     */
    public String source = "";
    public String transport = "";
    private CreateMenuViewModel presenter;
    /**
     * Created anew by each launch*Chooser call. onActivityResult uses it to hand back the picker
     * result, and it stays null until one of those launchers has run.
     */
    private ImageChooserManager imageChooser;
    /**
     * One shared toast. Each message calls setText and then show on it, so a new message replaces
     * the current one instead of queueing another toast.
     */
    private Toast toast;
    private Dialog progressDialog;
    private File selectedFile = null;
    private String iconsBaseUrl;
    private String assetVersion;
    /**
     * Glide options used only for the spicy-type icons: high priority, centre crop, decoded at 50
     * by 50 pixels and cached on disk as the transformed resource.
     */
    private RequestOptions imageRequestOptions = new RequestOptions().priority(Priority.HIGH).centerCrop().override(50, 50).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    // 999 means no spicy type is selected
    private int selectedSpicyIndex = 999;

    /**
     * The order matters here. The binding must exist before setViewModel and before any listener
     * is attached, and the facets and icon base URL must be read before anything that renders
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Without extras, source and transport keep their empty defaults, so the EDIT branch in
        // setTransportLabels is skipped.
        if (extras != null) {
            source = extras.getString("from");
            transport = extras.getString("type");
        }
        createMenuBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_menu);
        regionalMenuFacets = BriveNoApplication.fromContext(this).getBootstrap().getRegionalMenuFacets();
        currencyCode = BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getCurrencyCode();
        // The view model gets this activity, and the layout binds to it through setViewModel on
        // the next line.
        presenter = new CreateMenuViewModel(this);
        createMenuBinding.setViewModel(presenter);
        // Base for every icon URL built below, as iconsBaseUrl + "/" + code + ".jpg".
        iconsBaseUrl = BriveNoApplication.fromContext(this).getBootstrap().getRegionalMenuFacets().getIconsBaseUrl();
        assetVersion = BriveNoApplication.fromContext(this).getBootstrap().getRegionalMenuFacets().getAssetVersion();
        // Empty VM policy, so file URIs handed to other activities are not flagged
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        toast = Toast.makeText(getBaseContext(), "", Toast.LENGTH_SHORT);
        // Must run before any crop result or clear call, since those remove and re-add at indexes
        // 0 to 3 and would throw on a shorter list.
        initImageSlots();
        // The back arrow and the system back key both go to presenter.confirmExit instead of
        // finishing directly.
        createMenuBinding.backImage.setOnClickListener(view -> presenter.confirmExit());

        // ORing in UNDERLINE_TEXT_FLAG adds an underline while keeping the view's other paint
        // flags.
        createMenuBinding.textView23.setPaintFlags(createMenuBinding.textView23.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only closes the screen if confirmExit does so.
        presenter.confirmExit();
    }

    @Override
    public void onImageChosen(ChosenImage chosenImage) {
        // Posted to the UI thread so the file is built and the crop activity started there; a null
        // pick is ignored.
        runOnUiThread(() -> {
            if (chosenImage != null) {
                capturedFile = new File(chosenImage.getFilePathOriginal());
                startCropActivity(Uri.fromFile(capturedFile));
            }
        });
    }

    @Override
    public void onError(String s) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied first and the result is then wrapped for Calligraphy, so
        // font handling works on the localized context.
        super.attachBaseContext(CalligraphyContextWrapper
                .wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    @Override
    public void onImagesChosen(ChosenImages mediaFiles) {

    }

    /**
     * Sends CropImageActivity the file path, not the Uri, with mode "normal". The crop returns
     * under request code 1779, which onActivityResult routes to handleCropResult.
     */
    private void startCropActivity(Uri pic) {
        String path = pic.getPath();
        startActivityForResult(CropImageActivity.createIntent(this, path, "normal"), 1779);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == -1 && (requestCode == 291 || requestCode == 294)) {
                // Hands the picker result back to the chooser, which reports it through
                // onImageChosen and so starts the crop.
                imageChooser.submit(requestCode, data);
            } else if (resultCode == -1 && requestCode == 1001) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // A "type" of "done" closes this screen and opens MyMenuActivity. Any other
                    // type is read as carrying a serialized menu under "menu".
                    if (extras.getString("type").equals("done")) {
                        finish();
                        Intent myMenus = new Intent(this, MyMenuActivity.class);
                        startActivity(myMenus);
                    } else {
                        menuDetailVm myMenu = (menuDetailVm) extras.getSerializable("menu");
                        // Only the image URLs of the returned menu are copied into the presenter's
                        // menu.
                        presenter.menu.setImageUrls(myMenu.getImageUrls());
                    }
                }
            } else if (requestCode == 1779) {
                handleCropResult(resultCode, data);
            }
        } catch (Exception e) {
            toast.setText(getResources().getString(R.string.please_try_again));
            toast.show();
        }
    }

    /**
     * Four null placeholders, one per image view, so slot indexes 0 to 3 are valid before any
     * image is picked.
     */
    private void initImageSlots() {
        imageFiles.add(0, null);
        imageFiles.add(1, null);
        imageFiles.add(2, null);
        imageFiles.add(3, null);
    }

    // Puts the cropped image into the slot named by imageSlot; any other value means the fourth slot
    private void handleCropResult(int requestCode, Intent data) {
        // -1 means no named slot matched, so the second switch takes its default branch and uses
        // slot 3.
        int count = -1;
        if (requestCode == -1) {
            selectedFile = new File(data.getExtras().getString("file_path"));
            Uri imageUri = Uri.fromFile(selectedFile);
            switch (imageSlot) {
                case "one":
                    count = 0;
                    break;
                case "two":
                    count = 1;
                    break;
                case "three":
                    count = 2;
                    break;
            }
            switch (count) {
                case 0:
                    createMenuBinding.imageOne.setImageURI(imageUri);
                    createMenuBinding.imageButton1.setVisibility(View.GONE);
                    createMenuBinding.imageButton2.setVisibility(View.VISIBLE);
                    // Remove then add at the same index keeps the list at four entries with
                    // unchanged positions.
                    imageFiles.remove(0);
                    imageFiles.add(0, selectedFile);
                    break;
                case 1:
                    createMenuBinding.imageTwo.setImageURI(imageUri);
                    createMenuBinding.imageButton3.setVisibility(View.GONE);
                    createMenuBinding.imageButton4.setVisibility(View.VISIBLE);
                    imageFiles.remove(1);
                    imageFiles.add(1, selectedFile);
                    break;
                case 2:
                    // Slot three's image view is looked up by the id img_three rather than through
                    // the binding.
                    ImageView three = findViewById(R.id.img_three);
                    three.setImageURI(imageUri);
                    createMenuBinding.imageButton5.setVisibility(View.GONE);
                    createMenuBinding.imageButton6.setVisibility(View.VISIBLE);
                    imageFiles.remove(2);
                    imageFiles.add(2, selectedFile);
                    break;
                default:
                    createMenuBinding.imageFour.setImageURI(imageUri);
                    createMenuBinding.imageButton7.setVisibility(View.GONE);
                    createMenuBinding.imageButton8.setVisibility(View.VISIBLE);
                    imageFiles.remove(3);
                    imageFiles.add(3, selectedFile);
                    break;
            }
        }
    }

    /**
     * Days have no maximum; each click copies the checkbox state onto the facet at that position.
     * The grid has three columns, and nested scrolling is off so the list scrolls with its parent.
     */
    private void populateDays(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(this, regionalMenuFacets.getDays().getFacets(),
                R.layout.item_days_in_create_menu);
        adapter.setBinder((binding, position) -> {
            ItemDaysInCreateMenuBinding itemBinding = (ItemDaysInCreateMenuBinding) binding;
            // Each bound row gets a fresh item view model wrapping the facet at its position.
            itemBinding.setDayItem(new CreateMenuItemViewModel(this, regionalMenuFacets.getDays().getFacets().get(position)));
            itemBinding.dayCheckBox.setOnClickListener(view -> {
                if (itemBinding.dayCheckBox.isChecked()) {
                    regionalMenuFacets.getDays().getFacets().get(position).setSelection(true);
                } else {
                    regionalMenuFacets.getDays().getFacets().get(position).setSelection(false);
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * Enforces the cuisine maxSelect. The count is taken from facet selections before this click
     * is recorded. When it has reached the limit, a newly checked box is unchecked again and the
     * validation text is shown, while an uncheck still goes through. Example: with maxSelect 2 and
     * two cuisines selected, checking a third gives count 2 >= 2, so it is reverted. Unchecking
     * one first drops the count to 1, and the next check succeeds.
     */
    private void populateCuisines(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(this, regionalMenuFacets.getCuisines().getFacets(),
                R.layout.item_days_in_create_menu);
        adapter.setBinder((binding, position) -> {
            ItemDaysInCreateMenuBinding itemBinding = (ItemDaysInCreateMenuBinding) binding;
            itemBinding.setDayItem(new CreateMenuItemViewModel(this, regionalMenuFacets.getCuisines().getFacets().get(position)));
            itemBinding.dayCheckBox.setOnClickListener(view -> {
                if (countSelected(regionalMenuFacets.getCuisines().getFacets()) >= regionalMenuFacets.getCuisines().getMaxSelect()) {
                    if (itemBinding.dayCheckBox.isChecked()) {
                        itemBinding.dayCheckBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getCuisines().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getCuisines().getFacets().get(position).setSelection(false);
                    }
                } else {
                    if (itemBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getCuisines().getFacets().get(position).setSelection(true);
                    } else {
                        regionalMenuFacets.getCuisines().getFacets().get(position).setSelection(false);
                    }
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * Applies the same limit rule as cuisines to the types list, with that list's own maxSelect
     * and validation text.
     */
    private void populateTypes(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(this, regionalMenuFacets.getTypes().getFacets(),
                R.layout.item_days_in_create_menu);
        adapter.setBinder((binding, position) -> {
            ItemDaysInCreateMenuBinding dayBinding = (ItemDaysInCreateMenuBinding) binding;
            dayBinding.setDayItem(new CreateMenuItemViewModel(this, regionalMenuFacets.getTypes().getFacets().get(position)));
            dayBinding.dayCheckBox.setOnClickListener(view -> {
                if (countSelected(regionalMenuFacets.getTypes().getFacets()) >= regionalMenuFacets.getTypes().getMaxSelect()) {
                    if (dayBinding.dayCheckBox.isChecked()) {
                        dayBinding.dayCheckBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getTypes().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getTypes().getFacets().get(position).setSelection(false);
                    }
                } else {
                    if (dayBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getTypes().getFacets().get(position).setSelection(true);
                    } else {
                        regionalMenuFacets.getTypes().getFacets().get(position).setSelection(false);
                    }
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * Applies the same limit rule to courses, using the courses list's maxSelect and message.
     */
    private void populateCourses(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(this, regionalMenuFacets.getCourses().getFacets(),
                R.layout.item_days_in_create_menu);
        adapter.setBinder((binding, position) -> {
            ItemDaysInCreateMenuBinding itemBinding = (ItemDaysInCreateMenuBinding) binding;
            itemBinding.setDayItem(new CreateMenuItemViewModel(this, regionalMenuFacets.getCourses().getFacets().get(position)));
            itemBinding.dayCheckBox.setOnClickListener(view -> {
                if (countSelected(regionalMenuFacets.getCourses().getFacets()) >= regionalMenuFacets.getCourses().getMaxSelect()) {
                    if (itemBinding.dayCheckBox.isChecked()) {
                        itemBinding.dayCheckBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getCourses().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getCourses().getFacets().get(position).setSelection(false);
                    }
                } else {
                    if (itemBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getCourses().getFacets().get(position).setSelection(true);
                    } else {
                        regionalMenuFacets.getCourses().getFacets().get(position).setSelection(false);
                    }
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * Each spinner setter wraps one facet list in a FacetLabelAdapter; this one uses the
     * preparation times.
     */
    private void setPreparationTimeAdapter(BSpinner spinner) {
        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getPreparationTimes().getFacets());
        spinner.setAdapter(adapter);
    }

    /**
     * The postal preparation times get their own spinner and facet list.
     */
    private void setPostalPreparationTimeAdapter(BSpinner spinner) {
        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getPostalPreparationTimes().getFacets());
        spinner.setAdapter(adapter);
    }

    /**
     * The collect-from and collect-to spinners are filled from separate hour lists.
     */
    private void setCollectFromAdapter(BSpinner spinner) {
        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getCollectFromHours().getFacets());
        spinner.setAdapter(adapter);
    }

    private void setCollectToAdapter(BSpinner spinner) {
        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getCollectToHours().getFacets());
        spinner.setAdapter(adapter);
    }

    // The first three classifications go in one row, the rest in a second row
    private void populateClassifications() {
        // Two separate RadioGroups are used, and Android keeps only one button checked within each
        // group. The click handler therefore clears both groups to make the choice exclusive
        // across rows.
        RadioGroup rg = new RadioGroup(this);
        rg.setOrientation(LinearLayout.HORIZONTAL);
        RadioGroup rg2 = new RadioGroup(this);
        rg2.setOrientation(LinearLayout.HORIZONTAL);
        int i = 0;
        for (Facets classification : regionalMenuFacets.getClassifications().getFacets()) {
            RadioButton rb = new RadioButton(this);
            rb.setPadding(5, 0, 0, 0);
            rb.setText(classification.getDisplay() + "  ");
            // The button id is its list position, which the click handler uses to index the
            // classification facets.
            rb.setId(i);
            // The first classification is checked and selected as it is built, and its ingredients
            // are shown at once.
            if (i == 0) {
                rb.setChecked(true);
                regionalMenuFacets.getClassifications().getFacets().get(rb.getId()).setSelection(true);
                populateIngredients(rb.getId());
            }
            if (i < 3) {
                rg.addView(rb);
            } else {
                rg2.addView(rb);
            }
            // When the button is checked, every classification facet is deselected before this one
            // is selected, so exactly one stays selected. The ingredient panel is rebuilt for this
            // classification in either branch.
            rb.setOnClickListener(view -> {
                if (rb.isChecked()) {
                    rg.clearCheck();
                    rg2.clearCheck();
                    rb.setChecked(true);
                    int index = 0;
                    for (Facets facets : regionalMenuFacets.getClassifications().getFacets()) {
                        regionalMenuFacets.getClassifications().getFacets().get(index).setSelection(false);
                        index++;
                    }
                    regionalMenuFacets.getClassifications().getFacets().get(rb.getId()).setSelection(true);
                } else {
                    regionalMenuFacets.getClassifications().getFacets().get(rb.getId()).setSelection(false);
                }

                populateIngredients(rb.getId());
            });
            i++;
        }
        createMenuBinding.menuClassificationView.addView(rg);
        // The second row is attached only once at least three classifications were added.
        if (i >= 3) {
            createMenuBinding.menuClassificationView.addView(rg2);
        }
    }

    /**
     * First clears ingredient selections under every classification, so only ingredients of the
     * classification now shown can stay selected. It then inflates a fresh panel titled with that
     * classification's ingredient set and fills a two-column grid with an icon and checkbox per
     * ingredient. Finally it replaces whatever panel ingredientsView held. Every classification
     * code needs an entry in getIngredients(), because each lookup result is used directly.
     */
    private void populateIngredients(int id) {
        for (Facets facets1 : regionalMenuFacets.getClassifications().getFacets()) {
            int index1 = 0;
            for (Facets facets2 : regionalMenuFacets.getIngredients().get(facets1.getCode()).getFacets()) {
                regionalMenuFacets.getIngredients().get(facets1.getCode()).getFacets().get(index1).setSelection(false);
                index1++;
            }
        }

        LinearLayout internalView = (LinearLayout) getLayoutInflater().inflate(R.layout.view_increant_in_create_menu, null);
        TextView title = internalView.findViewById(R.id.viewtitletext);
        // id is the classification's position in the classifications list, and that entry's code
        // keys the ingredient lookup.
        final RegionalMenuFacetsObject ingredientFacets = regionalMenuFacets.getIngredients().get(regionalMenuFacets.getClassifications().getFacets().get(id).getCode());
        title.setText(ingredientFacets.getDisplay());
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(this, ingredientFacets.getFacets(),
                R.layout.item_ingredients_create_menu);

        adapter.setBinder((binding, position) -> {
            ItemIngredientsCreateMenuBinding itemBinding = (ItemIngredientsCreateMenuBinding) binding;
            itemBinding.setMenuViewModel(new CreateMenuItemViewModel(this, ingredientFacets.getFacets().get(position)));
            // For a facet coded "X1" this gives iconsBaseUrl + "/X1.jpg", loaded by Glide with no
            // extra options.
            Uri imageUri = Uri.parse(iconsBaseUrl + "/" + ingredientFacets.getFacets().get(position).getCode() + ".jpg");
            Glide.with(this).load(imageUri).into(itemBinding.itemImage);
            // Ingredients have no maximum; the checkbox state goes straight onto the facet, found
            // again through the classification id captured for this panel.
            itemBinding.checkBox.setOnClickListener(view -> {
                if (itemBinding.checkBox.isChecked()) {
                    regionalMenuFacets.getIngredients().get(regionalMenuFacets.getClassifications().getFacets().get(id).getCode()).getFacets().get(position).setSelection(true);
                } else {
                    regionalMenuFacets.getIngredients().get(regionalMenuFacets.getClassifications().getFacets().get(id).getCode()).getFacets().get(position).setSelection(false);

                }

            });
        });
        RecyclerView recyclerView = internalView.findViewById(R.id.itemlist);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        createMenuBinding.ingredientsView.removeAllViews();
        createMenuBinding.ingredientsView.addView(internalView);
    }

    /**
     * Buttons are laid out horizontally only when the user's language key is "en", and vertically
     * otherwise. The initial check follows each facet's existing selection, so a preset portion
     * size shows as chosen.
     */
    private void populatePortionSizes() {
        RadioGroup rg = new RadioGroup(this);
        if (UserSingleton.getInstance().getUser().getLangKey().equals("en")) {
            rg.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            rg.setOrientation(LinearLayout.VERTICAL);
        }
        int i = 0;
        for (Facets portionSize : regionalMenuFacets.getPortionSizes().getFacets()) {
            RadioButton rb = new RadioButton(this);
            rb.setText(portionSize.getDisplay());
            // Every button loads the Montserrat Light typeface from the app's assets.
            rb.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf"));
            rb.setId(i);
            if (portionSize.isSelection()) {
                rb.setChecked(true);
            }
            // A click on a checked button deselects every portion-size facet and then selects this
            // one. The single RadioGroup already keeps only one button checked on screen.
            rb.setOnClickListener(view -> {
                if (rb.isChecked()) {
                    int index = 0;
                    for (Facets facets : regionalMenuFacets.getPortionSizes().getFacets()) {
                        regionalMenuFacets.getPortionSizes().getFacets().get(index).setSelection(false);
                        index++;
                    }
                    regionalMenuFacets.getPortionSizes().getFacets().get(rb.getId()).setSelection(true);
                }
            });
            rg.addView(rb);
            i++;
        }
        createMenuBinding.portionSizeView.addView(rg);
    }

    /**
     * Follows the cuisine maxSelect rule, with icons from iconsBaseUrl in a two-column grid.
     */
    private void populateAllergens(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(this, regionalMenuFacets.getAllergens().getFacets(),
                R.layout.item_ingredients_create_menu);
        adapter.setBinder((binding, position) -> {
            ItemIngredientsCreateMenuBinding itemBinding = (ItemIngredientsCreateMenuBinding) binding;
            itemBinding.setMenuViewModel(new CreateMenuItemViewModel(this, regionalMenuFacets.getAllergens().getFacets().get(position)));
            Uri imageUri =
                    Uri.parse(iconsBaseUrl + "/" + regionalMenuFacets.getAllergens().getFacets().get(position).getCode() + ".jpg");
            Glide.with(this).load(imageUri).into(itemBinding.itemImage);
            itemBinding.checkBox.setOnClickListener(view -> {
                // The row's view model is rebuilt at the start of each click, before the limit
                // check changes the facet.
                itemBinding.setMenuViewModel(new CreateMenuItemViewModel(this, regionalMenuFacets.getAllergens().getFacets().get(position)));
                if (countSelected(regionalMenuFacets.getAllergens().getFacets()) >= regionalMenuFacets.getAllergens().getMaxSelect()) {
                    if (itemBinding.checkBox.isChecked()) {
                        itemBinding.checkBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getAllergens().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getAllergens().getFacets().get(position).setSelection(false);
                    }
                } else {
                    if (itemBinding.checkBox.isChecked()) {
                        regionalMenuFacets.getAllergens().getFacets().get(position).setSelection(true);
                    } else {
                        regionalMenuFacets.getAllergens().getFacets().get(position).setSelection(false);
                    }
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
    }

    /**
     * Markers first apply the maxSelect check. They then copy the checkbox state onto the facet
     * again, so the facet always ends equal to the checkbox's final state, including after a
     * revert.
     */
    private void populateMarkers(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(this, regionalMenuFacets.getMarkers().getFacets(),
                R.layout.item_ingredients_create_menu);
        adapter.setBinder((binding, position) -> {
            ItemIngredientsCreateMenuBinding itemBinding = (ItemIngredientsCreateMenuBinding) binding;
            itemBinding.setMenuViewModel(new CreateMenuItemViewModel(this, regionalMenuFacets.getMarkers().getFacets().get(position)));
            Uri imageUri =
                    Uri.parse(iconsBaseUrl + "/" + regionalMenuFacets.getMarkers().getFacets().get(position).getCode() + ".jpg");
            Glide.with(this).load(imageUri).into(itemBinding.itemImage);
            itemBinding.checkBox.setOnClickListener(view -> {
                if (countSelected(regionalMenuFacets.getMarkers().getFacets()) >= regionalMenuFacets.getMarkers().getMaxSelect()) {
                    if (itemBinding.checkBox.isChecked()) {
                        itemBinding.checkBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getMarkers().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getMarkers().getFacets().get(position).setSelection(false);
                    }
                } else {
                    if (itemBinding.checkBox.isChecked()) {
                        regionalMenuFacets.getMarkers().getFacets().get(position).setSelection(true);
                    } else {
                        regionalMenuFacets.getMarkers().getFacets().get(position).setSelection(false);
                    }
                }
                if (itemBinding.checkBox.isChecked()) {
                    regionalMenuFacets.getMarkers().getFacets().get(position).setSelection(true);
                } else {
                    regionalMenuFacets.getMarkers().getFacets().get(position).setSelection(false);
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
    }

    /**
     * Every click clears all range facets, then selects the clicked one if its button is checked.
     * No button starts checked here, whatever the facets hold.
     */
    private void populateMenuRanges() {
        RadioGroup rg = new RadioGroup(this);
        rg.setOrientation(LinearLayout.HORIZONTAL);
        int i = 0;
        for (Facets menuRange : regionalMenuFacets.getMenuRanges().getFacets()) {
            RadioButton rb = new RadioButton(this);
            rb.setPadding(5, 0, 0, 0);
            rb.setText(menuRange.getDisplay());
            // The id equals the facet's position and is used to select it.
            rb.setId(i);
            rb.setOnClickListener(view -> {
                int index = 0;
                for (Facets facets : regionalMenuFacets.getMenuRanges().getFacets()) {
                    regionalMenuFacets.getMenuRanges().getFacets().get(index).setSelection(false);
                    index++;
                }
                if (rb.isChecked()) {
                    regionalMenuFacets.getMenuRanges().getFacets().get(rb.getId()).setSelection(true);
                }
            });
            rg.addView(rb);
            i++;
        }
        createMenuBinding.menuRangesContainer.addView(rg);
    }

    // Clicking the already selected spicy type unchecks it again
    private void populateSpicyTypes() {
        ImageView img;
        RadioGroup rg = new RadioGroup(this);
        rg.setOrientation(LinearLayout.HORIZONTAL);
        rg.setGravity(Gravity.CENTER);
        int i = 0;
        // Each type adds its button followed by a 60 by 60 icon to the same group, so the group's
        // children alternate between button and icon.
        for (Facets spicyType : regionalMenuFacets.getSpicyTypes().getFacets()) {
            RadioButton rb = new RadioButton(this);
            rb.setPadding(5, 0, 0, 0);
            rb.setText(spicyType.getDisplay() + "  ");
            // The id equals the facet's position, and selectedSpicyIndex stores this same id.
            rb.setId(i);
            img = new ImageView(this);
            img.setLayoutParams(new LinearLayout.LayoutParams(60, 60));
            Uri imageUri =
                    Uri.parse(iconsBaseUrl + "/" + regionalMenuFacets.getSpicyTypes().getFacets().get(i).getCode() + ".jpg");
            Glide.with(this).load(imageUri).apply(imageRequestOptions).into(img);
            // selectedSpicyIndex remembers the last pick, because a RadioButton stays checked when
            // clicked again and isChecked alone cannot tell a repeat click. Example: clicking id 1
            // with nothing chosen selects facet 1 and sets the index to 1. Clicking id 2 then
            // deselects facet 1, selects facet 2 and sets the index to 2. Clicking id 2 again
            // takes the else branch, which clears the group, deselects facet 2 and resets the
            // index to 999.
            rb.setOnClickListener(view -> {
                if (rb.isChecked() && selectedSpicyIndex != rb.getId()) {
                    if (selectedSpicyIndex != 999) {
                        regionalMenuFacets.getSpicyTypes().getFacets().get(selectedSpicyIndex).setSelection(false);
                    }
                    regionalMenuFacets.getSpicyTypes().getFacets().get(rb.getId()).setSelection(true);
                    selectedSpicyIndex = rb.getId();
                } else {
                    rg.clearCheck();
                    regionalMenuFacets.getSpicyTypes().getFacets().get(rb.getId()).setSelection(false);
                    selectedSpicyIndex = 999;
                }
            });
            rg.addView(rb);
            rg.addView(img);
            i++;
        }
        createMenuBinding.spicyTypesContainer.addView(rg);
    }

    /**
     * Each clear method empties its image view, swaps its pair of buttons back and puts null in
     * its slot of imageFiles, undoing what handleCropResult did for that slot.
     */
    public void clearFirstImage() {
        createMenuBinding.imageOne.setImageBitmap(null);
        createMenuBinding.imageButton2.setVisibility(View.GONE);
        createMenuBinding.imageButton1.setVisibility(View.VISIBLE);
        imageFiles.remove(0);
        imageFiles.add(0, null);
    }

    public void clearSecondImage() {
        createMenuBinding.imageTwo.setImageBitmap(null);
        createMenuBinding.imageButton4.setVisibility(View.GONE);
        createMenuBinding.imageButton3.setVisibility(View.VISIBLE);
        imageFiles.remove(1);
        imageFiles.add(1, null);
    }

    /**
     * Slot three is cleared through the binding's imageThree view.
     */
    public void clearThirdImage() {
        createMenuBinding.imageThree.setImageBitmap(null);
        createMenuBinding.imageButton6.setVisibility(View.GONE);
        createMenuBinding.imageButton5.setVisibility(View.VISIBLE);
        imageFiles.remove(2);
        imageFiles.add(2, null);
    }

    public void clearFourthImage() {
        createMenuBinding.imageFour.setImageBitmap(null);
        createMenuBinding.imageButton8.setVisibility(View.GONE);
        createMenuBinding.imageButton7.setVisibility(View.VISIBLE);

        imageFiles.remove(3);
        imageFiles.add(3, null);

    }

    /**
     * Posted to the UI thread so callers on any thread can use it. Must run after onCreate,
     * because every step reads createMenuBinding, regionalMenuFacets and iconsBaseUrl. The
     * classification, portion-size, menu-range and spicy sections append new radio groups to their
     * containers, so each extra call adds another copy of them.
     */
    public void populateAllSections() {
        runOnUiThread(() -> {
            setTransportLabels();
            populateDays(createMenuBinding.dayList);
            populatePostalContainers(createMenuBinding.postalContainerList);
            populatePostalMenuTypes(createMenuBinding.postalMenuTypeList);
            populateCuisines(createMenuBinding.cuisineList);
            populateTypes(createMenuBinding.suitableList);
            populateCourses(createMenuBinding.courseList);
            setPreparationTimeAdapter(createMenuBinding.prepareTimeSpinner);
            setPostalPreparationTimeAdapter(createMenuBinding.postalPrepareTimeSpinner);
            setExpiryAdapter(createMenuBinding.expirySpinner);
            setCollectFromAdapter(createMenuBinding.collectFromSpinner);
            setCollectToAdapter(createMenuBinding.collectToSpinner);
            populateClassifications();
            populatePortionSizes();
            populateAllergens(createMenuBinding.allergenList);
            populateMarkers(createMenuBinding.markersList);
            populateMenuRanges();
            populateSpicyTypes();
        });
    }

    /**
     * Builds a new chooser under request code 291 and clears the chooser's old files before
     * choosing; the result comes back through onActivityResult. An exception while starting shows
     * a retry toast.
     */
    public void launchCameraChooser() {
        try {
            imageChooser = new ImageChooserManager(this, 291, true);
            imageChooser.setImageChooserListener(this);
            imageChooser.clearOldFiles();
            imageChooser.choose();
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gallery variant under request code 294. Unlike the camera path, it does not clear old files
     * first.
     */
    public void launchGalleryChooser() {
        try {
            imageChooser = new ImageChooserManager(this, 294, true);
            imageChooser.setImageChooserListener(this);
            imageChooser.choose();
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows an indeterminate dialog with an empty title. A second call overwrites the stored
     * reference, so hideProgress then dismisses only the newer dialog.
     */
    public void showProgress(String message) {
        progressDialog = ProgressDialog.show(this, "", message, true);
    }


    /**
     * Does nothing when no dialog was created or the stored one is no longer showing.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Results come back under 1001, and onActivityResult treats them either as "done" or as a menu
     * carrying updated image URLs.
     */
    public void launchForResult(Intent intent) {
        startActivityForResult(intent, 1001);
    }

    /**
     * Counts the facets whose isSelection is true; [true, false, true] gives 2 and an empty list
     * gives 0. The limit checks compare this count with maxSelect.
     */
    public int countSelected(ArrayList<Facets> facetses) {
        int count = 0;
        for (Facets facets : facetses) {
            count = facets.isSelection() ? count + 1 : count;
        }
        return count;
    }

    /**
     * Postal containers follow the same maxSelect rule as cuisines, in a three-column grid.
     */
    private void populatePostalContainers(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(this,
                regionalMenuFacets.getPostalContainer().getFacets(),
                R.layout.item_days_in_create_menu);
        adapter.setBinder((binding, position) -> {
            ItemDaysInCreateMenuBinding itemBinding = (ItemDaysInCreateMenuBinding) binding;
            itemBinding.setDayItem(new CreateMenuItemViewModel(this,
                    regionalMenuFacets.getPostalContainer().getFacets().get(position)));
            itemBinding.dayCheckBox.setOnClickListener(view -> {
                if (countSelected(regionalMenuFacets.getPostalContainer().getFacets()) >= regionalMenuFacets.getPostalContainer().getMaxSelect()) {
                    if (itemBinding.dayCheckBox.isChecked()) {
                        itemBinding.dayCheckBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getPostalContainer().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getPostalContainer().getFacets().get(position).setSelection(false);
                    }
                } else {
                    if (itemBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getPostalContainer().getFacets().get(position).setSelection(true);
                    } else {
                        regionalMenuFacets.getPostalContainer().getFacets().get(position).setSelection(false);
                    }

                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * Postal menu types follow the same maxSelect rule, with their own limit and validation text.
     */
    private void populatePostalMenuTypes(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(this, regionalMenuFacets.getPostalMenuType().getFacets(),
                R.layout.item_days_in_create_menu);
        adapter.setBinder((binding, position) -> {
            ItemDaysInCreateMenuBinding itemBinding = (ItemDaysInCreateMenuBinding) binding;
            itemBinding.setDayItem(new CreateMenuItemViewModel(this, regionalMenuFacets.getPostalMenuType().getFacets().get(position)));
            itemBinding.dayCheckBox.setOnClickListener(view -> {
                if (countSelected(regionalMenuFacets.getPostalMenuType().getFacets()) >= regionalMenuFacets.getPostalMenuType().getMaxSelect())
                {
                    if (itemBinding.dayCheckBox.isChecked()) {
                        itemBinding.dayCheckBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getPostalMenuType().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getPostalMenuType().getFacets().get(position).setSelection(false);
                    }
                } else {
                    if (itemBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getPostalMenuType().getFacets().get(position).setSelection(true);
                    } else {
                        regionalMenuFacets.getPostalMenuType().getFacets().get(position).setSelection(false);
                    }
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * The expiry spinner is filled from the expiry facets in the same way as the other spinners.
     */
    private void setExpiryAdapter(BSpinner spinner) {
        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getExpiry().getFacets());
        spinner.setAdapter(adapter);
    }

    /**
     * Labels radioButton10 with the display text of the facet coded "LOCAL", and radioButton11
     * with the text of any other facet, so with several non-LOCAL facets the last one wins. A
     * button is checked only when source is "EDIT": radioButton11 when transport is "LOCAL", and
     * radioButton10 otherwise.
     */
    private void setTransportLabels() {
        for (Facets trasport : regionalMenuFacets.getTransport().getFacets()) {
            if (trasport.getCode().equals("LOCAL")) {
                createMenuBinding.radioButton10.setText(trasport.getDisplay());
            } else {
                createMenuBinding.radioButton11.setText(trasport.getDisplay());
            }
        }
        if (source.equals("EDIT")) {
            if (transport.equals("LOCAL")) {
                createMenuBinding.radioButton11.setChecked(true);
            } else {
                createMenuBinding.radioButton10.setChecked(true);
            }
        }
    }
}
