/*
 * Drives a screen for editing an existing menu. The menu arrives as a serialized extra, and each
 * regional option list (days, cuisines, courses, allergens and so on) is shown as checkboxes,
 * radio buttons or spinners whose listeners write the user's choice into the selection flag of the
 * shared facet objects. Widgets start in their saved state by matching facet codes against the
 * loaded menu, so loadData has to run after onCreate has read that menu. Up to four pictures are
 * kept by slot: a pick goes from the image chooser through a crop screen into imageFiles, while
 * imageUrls holds the menu's existing picture URLs. The public helpers (loadData, the slot
 * clearers, the progress dialog, startForResultWithIntent) are not called inside this class;
 * onCreate hands the activity to a MenuFormViewModel.
 */
package com.briveno.android.createMenu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.briveno.android.databinding.ActivityEditMenuBinding;
import com.briveno.android.databinding.ItemDaysInCreateMenuBinding;
import com.briveno.android.databinding.ItemIngredientsCreateMenuBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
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
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements ImageChooserListener so the chooser library can return the picked picture through
 * onImageChosen. The multi-image and error callbacks have empty bodies, so only single picks have
 * any effect.
 */
public class EditMenu extends AppCompatActivity implements ImageChooserListener {

    /**
     * Rebuilt by openCamera and openGallery on each pick. onActivityResult forwards chooser
     * replies to whichever instance was created last, so one must exist before a 291 or 294 result
     * arrives.
     */
    private ImageChooserManager imageChooserManager;

    public ActivityEditMenuBinding binding;

    /**
     * Data-bound view model. Close handling, the local and postal layout switch, and the current
     * menu's image list are read from it.
     */
    private MenuFormViewModel presenter;

    /**
     * Regional option lists from the app bootstrap. Every checkbox and radio listener writes
     * straight into the selection flags of these shared Facets objects, so the chosen state lives
     * here and not in the widgets.
     */
    public regionalMenuFacets regionalMenuFacets;

    private String iconsBaseUrl;

    private Dialog loadingDialog;

    /**
     * One Toast shared by every max-selection warning; its text is replaced before each show.
     */
    private Toast toast;

    /**
     * Menu being edited, read from the "menu" extra. Nearly every setup method compares its codes
     * against this object to preselect widgets.
     */
    private menuDetailVm menuDetail;

    public String currencyCode;

    /**
     * Four positional slots for newly cropped pictures: index 0 to 3 match imageOne to imageFour,
     * and null means the slot holds no new file. Slots are replaced by a remove followed by an add
     * at the same index, so positions never shift.
     */
    public ArrayList<File> imageFiles = new ArrayList<>();
    /**
     * Existing picture URLs of the menu. Clearing a slot writes an empty string at its index
     * instead of removing the entry, so later URLs keep their positions.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Target slot for the next cropped picture. This class only reads it: handleCropResult maps
     * "one", "two" and "three" to the first three slots and any other value, including this
     * initial empty string, to the fourth.
     */
    public String imageSlot = "";

    /**
     * Uncropped original returned by the chooser.
     */
    public File chosenFile = null;
    /**
     * Cropped file returned by the crop screen for the current slot.
     */
    private File pickedFile = null;

    /**
     * Id of the spicy radio button most recently selected by a tap. 999 marks that no tapped
     * selection is recorded.
     */
    private int spicyIndex = 999;

    /**
     * Shared Glide options for facet icons: high priority, center-cropped to 50 by 50, with the
     * transformed resource cached on disk so rebinding a row does not decode the icon again.
     */
    private RequestOptions imageRequestOptions = new RequestOptions().priority(Priority.HIGH).centerCrop().override(50, 50).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and creates the generated binding. Every binding view used later in
        // this class comes from this call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_menu);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Read from the application bootstrap, which must already be loaded when this screen
        // opens.
        regionalMenuFacets = BriveNoApplication.fromContext(this).getBootstrap().getRegionalMenuFacets();
        currencyCode = BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getCurrencyCode();

        // Created once with empty text; the max-selection warnings only swap its text.
        toast = Toast.makeText(getBaseContext(), "", Toast.LENGTH_SHORT);

        // get extras
        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            // The extra holds the whole menu model. Its picture URLs replace the empty default
            // list only when the menu has them.
            menuDetail = (menuDetailVm) intentBundle.getSerializable("menu");
            if (menuDetail.getImageUrls() != null) {
                imageUrls = menuDetail.getImageUrls();
            }
        }

        // get icons base url
        iconsBaseUrl = BriveNoApplication.fromContext(this).getBootstrap().getRegionalMenuFacets().getIconsBaseUrl();

        // Reads menuDetail, so it must come after the extras are read. It also seeds the four
        // imageFiles slots with null.
        initImageViews();

        // The view model receives both the activity and the menu. Setting it on the binding lets
        // layout expressions reach its members.
        presenter = new MenuFormViewModel(this, menuDetail);
        binding.setViewModel(presenter);

        // The toolbar back button and onBackPressed both route to onCloseClick, so either way of
        // leaving follows the same path.
        binding.backButton.setOnClickListener(view -> {
            presenter.onCloseClick();
        });

        // ORs the underline flag into the existing paint flags, so the title's other text flags
        // stay in place.
        binding.titleTextView.setPaintFlags(binding.titleTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onBackPressed() {
        // Leaving is handed to the view model instead of the default finish, so the system back
        // key behaves like the toolbar button.
        presenter.onCloseClick();
    }

    @Override
    public void onImageChosen(final ChosenImage image) {
        // Wrapped in runOnUiThread so the crop screen is started on the main thread, whatever
        // thread the library calls back on. A null image is ignored.
        runOnUiThread(() -> {
            if (image != null) {
                // The uncropped original is wrapped in a file URI and passed on to the crop
                // screen, which takes over from here.
                chosenFile = new File(image.getFilePathOriginal());
                Uri imageUrl = Uri.fromFile(chosenFile);
                startCropActivity(imageUrl);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the device locale first and then wraps that context with Calligraphy, so the
        // activity's resources and inflated text views get both the locale and the font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    @Override
    public void onError(String reason) {
    }

    @Override
    public void onImagesChosen(final ChosenImages images) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // 291 and 294 are the request codes that openCamera and openGallery give their
            // ImageChooserManager. The raw reply goes back to that manager, which answers through
            // onImageChosen.
            if (resultCode == RESULT_OK && (requestCode == 291 || requestCode == 294)) {
                if (data != null) {
                    imageChooserManager.submit(requestCode, data);
                }
            } else if (resultCode == RESULT_OK && requestCode == 1001) {

                // 1001 comes from startForResultWithIntent. A "type" extra equal to "done" closes
                // this editor and opens MyMenuActivity.
                Bundle bundle = data.getExtras();

                if (bundle != null && bundle.getString("type").equals("done")) {
                    // finish only schedules the close, so the startActivity call that follows
                    // still runs.
                    finish();
                    startActivity(new Intent(this, MyMenuActivity.class));
                }

            } else if (requestCode == 1779) {
                // 1779 is the crop screen started by startCropActivity. Unlike the other branches,
                // this one is taken for any result code, and handleCropResult itself ignores
                // results that are not OK.
                handleCropResult(resultCode, data);
            }
        } catch (Exception e) {
            // Any exception thrown in the branches above ends in a generic retry toast instead of
            // propagating.
            Toast.makeText(this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Days have no selection cap, unlike the other checkbox lists: a tap simply copies the
     * checkbox state into the facet. Rows whose code the menu already lists start checked and
     * flagged when they are bound.
     */
    private void setupDaysList(RecyclerView daysListView) {

        BindingAdapter2 runnersAdapter = new BindingAdapter2<>(this, regionalMenuFacets.getDays().getFacets(),
                R.layout.item_days_in_create_menu);

        // The binder runs for each bound row. item is the row position and indexes the same facet
        // list the adapter was built from.
        runnersAdapter.setBinder((binding, item) -> {
            ItemDaysInCreateMenuBinding rowBinding = ((ItemDaysInCreateMenuBinding) binding);
            CreateMenuItemViewModel viewModel = new CreateMenuItemViewModel(this, regionalMenuFacets.getDays().getFacets().get(item));

            rowBinding.setDayItem(viewModel);

            // if it exists already
            if (hasFacetCode(regionalMenuFacets.getDays().getFacets().get(item), menuDetail.getAvailableDays())) {
                // Preselects from the menu's saved day codes. Both the checkbox and the facet flag
                // are set, so the flag stays right even if the user never touches this row.
                rowBinding.dayCheckBox.setChecked(true);

                regionalMenuFacets.getDays().getFacets().get(item).setSelection(true);
            }

            rowBinding.dayCheckBox.setOnClickListener(view -> {

                if (rowBinding.dayCheckBox.isChecked()) {
                    regionalMenuFacets.getDays().getFacets().get(item).setSelection(true);
                } else {
                    regionalMenuFacets.getDays().getFacets().get(item).setSelection(false);
                }
            });
        });

        // Nested scrolling is turned off so the grid moves with the enclosing page instead of
        // scrolling on its own.
        daysListView.setNestedScrollingEnabled(false);
        daysListView.setAdapter(runnersAdapter);

        // Three columns per row.
        daysListView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * Matches a facet against raw codes saved on the menu. The loop stops at the first equal code,
     * and an empty list gives false.
     */
    private boolean hasFacetCode(Facets newFacet, List<String> list) {

        boolean result = false;

        for (String str : list) {
            if (newFacet.getCode().equals(str)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Same match against a list of facets, comparing codes only, so facets with equal codes but
     * different labels count as a match.
     */
    private boolean hasFacetCode(Facets newFacet, ArrayList<Facets> list) {

        boolean result = false;

        for (Facets facet : list) {
            if (newFacet.getCode().equals(facet.getCode())) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Code comparison for single-choice fields such as classification, portion size, range and
     * spicy level.
     */
    private boolean hasFacetCode(Facets facet1, Facets facet2) {
        return facet1.getCode().equals(facet2.getCode());
    }

    /**
     * Capped checkbox grid of cuisines in three columns, preselected from the menu's cuisines.
     * Types, courses, allergens, markers and both postal lists repeat the same pattern.
     */
    private void setupCuisines(RecyclerView cuisinesListView) {

        BindingAdapter2 runnersAdapter = new BindingAdapter2<>(this, regionalMenuFacets.getCuisines().getFacets(),
                R.layout.item_days_in_create_menu);

        runnersAdapter.setBinder((binding, item) -> {
            ItemDaysInCreateMenuBinding rowBinding = ((ItemDaysInCreateMenuBinding) binding);
            CreateMenuItemViewModel viewModel = new CreateMenuItemViewModel(this, regionalMenuFacets.getCuisines().getFacets().get(item));

            rowBinding.setDayItem(viewModel);

            // if it exists already
            if (hasFacetCode(regionalMenuFacets.getCuisines().getFacets().get(item), menuDetail.getCuisines())) {
                rowBinding.dayCheckBox.setChecked(true);

                regionalMenuFacets.getCuisines().getFacets().get(item).setSelection(true);
            }

            rowBinding.dayCheckBox.setOnClickListener(view -> {
                // Counts the flags before this tap is recorded, because the tapped row's flag
                // changes later in this listener. With a cap of 2 and two cuisines selected,
                // checking a third gives 2 >= 2, so the box is unchecked again and the limit
                // message shows. Unchecking one of the two also gives 2 >= 2, but it takes the
                // else branch and clears that flag.
                int totalSelected = countSelected(regionalMenuFacets.getCuisines().getFacets());

                if (totalSelected >= regionalMenuFacets.getCuisines().getMaxSelect()) {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        rowBinding.dayCheckBox.setChecked(false);

                        toast.setText(regionalMenuFacets.getCuisines().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getCuisines().getFacets().get(item).setSelection(false);
                    }
                } else {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getCuisines().getFacets().get(item).setSelection(true);
                    } else {
                        regionalMenuFacets.getCuisines().getFacets().get(item).setSelection(false);
                    }
                }
            });
        });

        cuisinesListView.setNestedScrollingEnabled(false);
        cuisinesListView.setAdapter(runnersAdapter);

        cuisinesListView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * Same capped grid as cuisines, fed by the types facets and preselected from the menu's types,
     * using the types cap and message.
     */
    private void setupTypes(RecyclerView typesListView) {

        BindingAdapter2 runnersAdapter = new BindingAdapter2<>(this, regionalMenuFacets.getTypes().getFacets(),
                R.layout.item_days_in_create_menu);

        runnersAdapter.setBinder((binding, item) -> {
            ItemDaysInCreateMenuBinding rowBinding = ((ItemDaysInCreateMenuBinding) binding);
            CreateMenuItemViewModel viewModel = new CreateMenuItemViewModel(this, regionalMenuFacets.getTypes().getFacets().get(item));

            rowBinding.setDayItem(viewModel);

            // if it exists already
            if (hasFacetCode(regionalMenuFacets.getTypes().getFacets().get(item), menuDetail.getTypes())) {
                rowBinding.dayCheckBox.setChecked(true);

                regionalMenuFacets.getTypes().getFacets().get(item).setSelection(true);
            }

            rowBinding.dayCheckBox.setOnClickListener(view -> {
                int totalSelected = countSelected(regionalMenuFacets.getTypes().getFacets());

                if (totalSelected >= regionalMenuFacets.getTypes().getMaxSelect()) {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        rowBinding.dayCheckBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getTypes().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getTypes().getFacets().get(item).setSelection(false);
                    }
                } else {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getTypes().getFacets().get(item).setSelection(true);
                    } else {
                        regionalMenuFacets.getTypes().getFacets().get(item).setSelection(false);
                    }
                }
            });
        });

        typesListView.setNestedScrollingEnabled(false);
        typesListView.setAdapter(runnersAdapter);

        typesListView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * Same capped grid for courses, using the courses cap and message, three columns.
     */
    private void setupCourses(RecyclerView coursesListView) {
        BindingAdapter2 runnersAdapter = new BindingAdapter2<>(this, regionalMenuFacets.getCourses().getFacets(),
                R.layout.item_days_in_create_menu);

        runnersAdapter.setBinder((binding, item) -> {
            ItemDaysInCreateMenuBinding rowBinding = ((ItemDaysInCreateMenuBinding) binding);
            CreateMenuItemViewModel viewModel = new CreateMenuItemViewModel(this, regionalMenuFacets.getCourses().getFacets().get(item));

            rowBinding.setDayItem(viewModel);

            // if it exists already
            if (hasFacetCode(regionalMenuFacets.getCourses().getFacets().get(item), menuDetail.getCourses())) {
                rowBinding.dayCheckBox.setChecked(true);

                regionalMenuFacets.getCourses().getFacets().get(item).setSelection(true);
            }

            rowBinding.dayCheckBox.setOnClickListener(view -> {
                int totalSelected = countSelected(regionalMenuFacets.getCourses().getFacets());

                if (totalSelected >= regionalMenuFacets.getCourses().getMaxSelect()) {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        rowBinding.dayCheckBox.setChecked(false);

                        toast.setText(regionalMenuFacets.getCourses().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getCourses().getFacets().get(item).setSelection(false);
                    }
                } else {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getCourses().getFacets().get(item).setSelection(true);
                    } else {
                        regionalMenuFacets.getCourses().getFacets().get(item).setSelection(false);
                    }
                }
            });
        });

        coursesListView.setNestedScrollingEnabled(false);
        coursesListView.setAdapter(runnersAdapter);

        int numberOfColumns =3;
        coursesListView.setLayoutManager(new GridLayoutManager(getApplicationContext(), numberOfColumns));
    }

    /**
     * Only attaches the adapter. For local menus, setupTransport later moves the spinner to the
     * saved collection time.
     */
    private void setupPreparationTimes(BSpinner preparationTimeSpinner) {

        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getPreparationTimes().getFacets());
        preparationTimeSpinner.setAdapter(adapter);
    }

    /**
     * Only attaches the adapter. For postal menus with a positive delivery time, setupTransport
     * later applies the saved value.
     */
    private void setupPostalPreparationTimes(BSpinner postalPreparationTimeSpinner) {
        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getPostalPreparationTimes().getFacets());
        postalPreparationTimeSpinner.setAdapter(adapter);
    }

    /**
     * Only attaches the adapter. loadData restores the saved from-time afterwards.
     */
    private void setupCollectFromHours(BSpinner collectFromHoursSpinner) {

        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getCollectFromHours().getFacets());
        collectFromHoursSpinner.setAdapter(adapter);
    }

    /**
     * Only attaches the adapter. loadData restores the saved to-time afterwards.
     */
    private void setupCollectToHours(BSpinner collectToHoursSpinner) {

        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getCollectToHours().getFacets());
        collectToHoursSpinner.setAdapter(adapter);
    }

    /**
     * Builds single-choice classification buttons spread over two horizontal RadioGroups.
     * Positions 0 to 2 go into the first group and positions 3 and later into the second. Any tap
     * rebuilds the ingredient panel for the tapped classification.
     */
    private void setupClassifications() {

        RadioGroup classificationsRG2 = new RadioGroup(this);
        classificationsRG2.setOrientation(LinearLayout.HORIZONTAL);

        RadioGroup classificationsRG = new RadioGroup(this);
        classificationsRG.setOrientation(LinearLayout.HORIZONTAL);

        final RadioGroup finalClassificationsRG = classificationsRG;
        int index = 0;
        for (Facets facet : regionalMenuFacets.getClassifications().getFacets()) {
            final RadioButton rdbtn = new RadioButton(this);

            rdbtn.setText(facet.getDisplay());
            // The id equals the list position, so the click listener can find its facet with
            // getId() without keeping the loop index.
            rdbtn.setId(index); // this is important

            if (index < 3) {
                finalClassificationsRG.addView(rdbtn);
            } else {
                classificationsRG2.addView(rdbtn);
            }


            // if already exists
            if (hasFacetCode(regionalMenuFacets.getClassifications().getFacets().get(index), menuDetail.getClassification())) {
                // A preselected classification also builds its ingredient panel at once, so saved
                // ingredients are visible without a tap.
                rdbtn.setChecked(true);

                regionalMenuFacets.getClassifications().getFacets().get(index).setSelection(true);

                showIngredients(regionalMenuFacets.getClassifications().getFacets().get(index).getCode());
            }

            // On click
            rdbtn.setOnClickListener(v -> {
                // The buttons sit in two separate RadioGroups, so neither group can uncheck a
                // button in the other. Clearing both and rechecking this one keeps a single
                // visible choice across both rows, and the flag loop mirrors that in the facets.
                if (rdbtn.isChecked()) {
                    finalClassificationsRG.clearCheck();
                    classificationsRG2.clearCheck();

                    rdbtn.setChecked(true);

                    int i = 0;
                    for (Facets facet1 : regionalMenuFacets.getClassifications().getFacets()) {
                        regionalMenuFacets.getClassifications().getFacets().get(i).setSelection(false);
                        i++;
                    }

                    regionalMenuFacets.getClassifications().getFacets().get(rdbtn.getId()).setSelection(true);
                }

                // Runs on every tap, checked or not, and replaces the ingredient panel with the
                // one for this button's classification.
                showIngredients(regionalMenuFacets.getClassifications().getFacets().get(rdbtn.getId()).getCode());
            });
            index++;
        }

        // The first group, with the first three options, is added above the second.
        binding.menuClassificationContainer.addView(classificationsRG);
        binding.menuClassificationContainer.addView(classificationsRG2);
    }

    /**
     * Ingredients are kept in a map keyed by classification code. All ingredient flags under every
     * classification are cleared first, so switching classification drops choices made under the
     * previous one. Then one panel is built for the given code and replaces whatever
     * ingredientsView held.
     */
    private void showIngredients(String code) {
        for (Facets facet : regionalMenuFacets.getClassifications().getFacets()) {
            int x = 0;
            // Requires every classification code to have an entry in the ingredients map.
            for (Facets facet2 : regionalMenuFacets.getIngredients().get(facet.getCode()).getFacets()) {
                regionalMenuFacets.getIngredients().get(facet.getCode()).getFacets().get(x).setSelection(false);
                x++;
            }
        }

        LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
        // Inflated without a parent and attached to ingredientsView at the end of this method.
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_increant_in_create_menu, null);

        TextView itemTitle = (TextView) layout.findViewById(R.id.viewtitletext);

        // get ingredients list according to classification
        final RegionalMenuFacetsObject ingredientsObject = regionalMenuFacets.getIngredients().get(code);

        itemTitle.setText(ingredientsObject.getDisplay());

        BindingAdapter2 ingredientsAdapter = new BindingAdapter2<>(this, ingredientsObject.getFacets(),
                R.layout.item_ingredients_create_menu);

        ingredientsAdapter.setBinder((binding, item) -> {
            ItemIngredientsCreateMenuBinding rowBinding = ((ItemIngredientsCreateMenuBinding) binding);

            CreateMenuItemViewModel viewModel = new CreateMenuItemViewModel(this, ingredientsObject.getFacets().get(item));

            rowBinding.setMenuViewModel(viewModel);

            // Icons are named after the facet code: a code of ABC loads iconsBaseUrl followed by
            // "/ABC.jpg".
            Uri myUri = Uri.parse(iconsBaseUrl + "/" + ingredientsObject.getFacets().get(item).getCode() + ".jpg");

            Glide
                    .with(this)
                    .load(myUri)
                    .apply(imageRequestOptions)
                    .into(rowBinding.itemImage);

            // if it exists already
            if (hasFacetCode(ingredientsObject.getFacets().get(item), menuDetail.getIngredients())) {
                // All flags were cleared above, so this re-flags rows from the saved menu as they
                // are bound. Only codes listed among the menu's ingredients start checked.
                rowBinding.checkBox.setChecked(true);

                regionalMenuFacets.getIngredients().get(code).getFacets().get(item).setSelection(true);
            }

            rowBinding.checkBox.setOnClickListener(view -> {
                // Ingredients have no cap; the flag follows the checkbox directly.
                regionalMenuFacets.getIngredients().get(code).getFacets().get(item).setSelection(rowBinding.checkBox.isChecked());
            });
        });

        RecyclerView ingredientsRV = (RecyclerView) layout.findViewById(R.id.itemlist);

        ingredientsRV.setAdapter(ingredientsAdapter);
        ingredientsRV.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        binding.ingredientsView.removeAllViews();
        binding.ingredientsView.addView(layout);
    }

    /**
     * Single-choice portion sizes in one RadioGroup, preselected from the menu's portion size,
     * with the button id reused as the list position.
     */
    private void setupPortionSizes() {

        RadioGroup portionSizesRG = new RadioGroup(this);
        // Horizontal only when the signed-in user's language key is "en"; every other language
        // stacks the options vertically. Requires a user in UserSingleton.
        if (UserSingleton.getInstance().getUser().getLangKey().equals("en")) {
            portionSizesRG.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            portionSizesRG.setOrientation(LinearLayout.VERTICAL);
        }

        int index = 0;
        for (Facets facet : regionalMenuFacets.getPortionSizes().getFacets()) {

            final RadioButton rdbtn = new RadioButton(this);

            rdbtn.setText(facet.getDisplay());
            rdbtn.setId(index); // this is important

            // if already exists
            if (hasFacetCode(regionalMenuFacets.getPortionSizes().getFacets().get(index), menuDetail.getPortionSize())) {
                rdbtn.setChecked(true);

                regionalMenuFacets.getPortionSizes().getFacets().get(index).setSelection(true);
            }

            // Clears every portion flag first, then sets only the one for this button's id. At
            // most one portion size stays flagged, and the single RadioGroup keeps the visible
            // check exclusive.
            rdbtn.setOnClickListener(view -> {

                int i = 0;
                for (Facets facet1 : regionalMenuFacets.getPortionSizes().getFacets()) {
                    regionalMenuFacets.getPortionSizes().getFacets().get(i).setSelection(false);
                    i++;
                }

                if (rdbtn.isChecked()) {
                    regionalMenuFacets.getPortionSizes().getFacets().get(rdbtn.getId()).setSelection(true);
                }
            });
            portionSizesRG.addView(rdbtn);
            index++;
        }

        binding.portionSizeRow.addView(portionSizesRG);
    }

    /**
     * Capped allergen grid in two columns using the ingredient row layout with icons. The cap
     * check follows the same rule traced for cuisines, using the allergen limit and message.
     */
    private void setupAllergens(RecyclerView alergensListView) {

        BindingAdapter2 runnersAdapter = new BindingAdapter2<>(this, regionalMenuFacets.getAllergens().getFacets(),
                R.layout.item_ingredients_create_menu);

        runnersAdapter.setBinder((binding, item) -> {
            ItemIngredientsCreateMenuBinding rowBinding = ((ItemIngredientsCreateMenuBinding) binding);

            CreateMenuItemViewModel viewModel = new CreateMenuItemViewModel(this, regionalMenuFacets.getAllergens().getFacets().get(item));

            rowBinding.setMenuViewModel(viewModel);

            Uri myUri = Uri.parse(iconsBaseUrl + "/" + regionalMenuFacets.getAllergens().getFacets().get(item).getCode() + ".jpg");

            Glide
                    .with(this)
                    .load(myUri)
                    .apply(imageRequestOptions)
                    .into(rowBinding.itemImage);

            // if it exists already
            if (hasFacetCode(regionalMenuFacets.getAllergens().getFacets().get(item), menuDetail.getAllergens())) {
                rowBinding.checkBox.setChecked(true);

                regionalMenuFacets.getAllergens().getFacets().get(item).setSelection(true);
            }

            rowBinding.checkBox.setOnClickListener(view -> {

                int totalSelected = countSelected(regionalMenuFacets.getAllergens().getFacets());

                if (totalSelected >= regionalMenuFacets.getAllergens().getMaxSelect()) {
                    if (rowBinding.checkBox.isChecked()) {
                        rowBinding.checkBox.setChecked(false);

                        toast.setText(regionalMenuFacets.getAllergens().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getAllergens().getFacets().get(item).setSelection(false);
                    }
                } else {
                    if (rowBinding.checkBox.isChecked()) {
                        regionalMenuFacets.getAllergens().getFacets().get(item).setSelection(true);
                    } else {
                        regionalMenuFacets.getAllergens().getFacets().get(item).setSelection(false);
                    }
                }
            });
        });

        alergensListView.setNestedScrollingEnabled(false);
        alergensListView.setAdapter(runnersAdapter);
        alergensListView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
    }

    /**
     * Capped marker grid in two columns with icons, preselected from the menu's markers.
     */
    private void setupMarkers(RecyclerView markersListView) {

        BindingAdapter2 runnersAdapter = new BindingAdapter2<>(this, regionalMenuFacets.getMarkers().getFacets(),
                R.layout.item_ingredients_create_menu);

        runnersAdapter.setBinder((binding, item) -> {
            ItemIngredientsCreateMenuBinding rowBinding = ((ItemIngredientsCreateMenuBinding) binding);

            CreateMenuItemViewModel viewModel = new CreateMenuItemViewModel(this, regionalMenuFacets.getMarkers().getFacets().get(item));

            rowBinding.setMenuViewModel(viewModel);

            Uri myUri = Uri.parse(iconsBaseUrl + "/" + regionalMenuFacets.getMarkers().getFacets().get(item).getCode() + ".jpg");

            Glide
                    .with(this)
                    .load(myUri)
                    .apply(imageRequestOptions)
                    .into(rowBinding.itemImage);

            // if it exists already
            if (hasFacetCode(regionalMenuFacets.getMarkers().getFacets().get(item), menuDetail.getMarkers())) {
                rowBinding.checkBox.setChecked(true);

                regionalMenuFacets.getMarkers().getFacets().get(item).setSelection(true);
            }

            rowBinding.checkBox.setOnClickListener(view -> {
                int totalSelected = countSelected(regionalMenuFacets.getMarkers().getFacets());

                if (totalSelected >= regionalMenuFacets.getMarkers().getMaxSelect()) {
                    if (rowBinding.checkBox.isChecked()) {
                        rowBinding.checkBox.setChecked(false);

                        toast.setText(regionalMenuFacets.getMarkers().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getMarkers().getFacets().get(item).setSelection(false);
                    }
                } else {
                    if (rowBinding.checkBox.isChecked()) {
                        regionalMenuFacets.getMarkers().getFacets().get(item).setSelection(true);
                    } else {
                        regionalMenuFacets.getMarkers().getFacets().get(item).setSelection(false);
                    }
                }

                // Runs after the cap branch and copies the checkbox's final state into the flag.
                // When the cap has just unchecked the box, this stores false.
                if (rowBinding.checkBox.isChecked()) {
                    regionalMenuFacets.getMarkers().getFacets().get(item).setSelection(true);
                } else {
                    regionalMenuFacets.getMarkers().getFacets().get(item).setSelection(false);
                }
            });
        });

        markersListView.setNestedScrollingEnabled(false);
        markersListView.setAdapter(runnersAdapter);
        markersListView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
    }

    /**
     * Passes the file path, not the URI, with the "normal" mode. The result returns to
     * onActivityResult under request code 1779.
     */
    private void startCropActivity(Uri uri) {
        startActivityForResult(CropImageActivity.createIntent(this, uri.getPath(), "normal"), 1779);
    }

    /**
     * Single-choice menu ranges in one horizontal group. A tap clears every range flag and then
     * flags the facet at this button's id, so at most one range stays flagged.
     */
    private void setupMenuRanges() {
        RadioGroup rg = new RadioGroup(this);
        rg.setOrientation(LinearLayout.HORIZONTAL);

        int index = 0;
        for (Facets facet : regionalMenuFacets.getMenuRanges().getFacets()) {
            final RadioButton rdbtn = new RadioButton(this);
            rdbtn.setText(facet.getDisplay());
            rdbtn.setId(index); // this is important

            // if already exists
            if (hasFacetCode(regionalMenuFacets.getMenuRanges().getFacets().get(index), menuDetail.getRange())) {
                rdbtn.setChecked(true);

                regionalMenuFacets.getMenuRanges().getFacets().get(index).setSelection(true);
            }

            rdbtn.setOnClickListener(view -> {
                int i = 0;
                for (Facets facet1 : regionalMenuFacets.getMenuRanges().getFacets()) {
                    regionalMenuFacets.getMenuRanges().getFacets().get(i).setSelection(false);
                    i++;
                }

                if (rdbtn.isChecked()) {
                    regionalMenuFacets.getMenuRanges().getFacets().get(rdbtn.getId()).setSelection(true);
                }
            });
            rg.addView(rdbtn);

            index++;
        }

        binding.menuRangesContainer.addView(rg);
    }

    /**
     * Seeds four null slots. Then, for each existing URL up to the fourth, it loads the URL into
     * the matching image view and swaps that slot's button pair: the odd-numbered button is hidden
     * and the even-numbered one shown, the same state handleCropResult produces. URLs past the
     * fourth match no branch and are not shown.
     */
    private void initImageViews() {
        imageFiles.add(0, null);
        imageFiles.add(1, null);
        imageFiles.add(2, null);
        imageFiles.add(3, null);

        if(menuDetail.getImageUrls() != null){
        for(int i = 0; i < menuDetail.getImageUrls().size(); i++){

            if (i == 0) {
                Glide.with(this)
                        .load(menuDetail.getImageUrls().get(i))
                        .into(binding.imageOne);

                binding.imageButton1.setVisibility(View.GONE);
                binding.imageButton2.setVisibility(View.VISIBLE);
            }

            if (i == 1) {
                Glide.with(this)
                        .load(menuDetail.getImageUrls().get(i))
                        .into(binding.imageTwo);

                binding.imageButton3.setVisibility(View.GONE);
                binding.imageButton4.setVisibility(View.VISIBLE);
            }

            if (i == 2) {
                Glide.with(this)
                        .load(menuDetail.getImageUrls().get(i))
                        .into(binding.imageThree);

                binding.imageButton5.setVisibility(View.GONE);
                binding.imageButton6.setVisibility(View.VISIBLE);
            }

            if (i == 3) {
                Glide.with(this)
                        .load(menuDetail.getImageUrls().get(i))
                        .into(binding.imageFour);

                binding.imageButton7.setVisibility(View.GONE);
                binding.imageButton8.setVisibility(View.VISIBLE);
            }
        }
        }
    }

    /**
     * Gives the position of the first facet whose code equals facetCode, for use as a spinner
     * selection. Looking up "B" in the codes A, B, C gives 1.
     */
    private int indexOfFacet(String facetCode, ArrayList<Facets> facets) {
        int index = 0;
        for (Facets facet : facets) {
            if (facet.getCode().equals(facetCode)) {
                return index;
            }
            index++;
        }

        // not found: fall back to the first entry
        return 0;
    }

    /**
     * Spicy levels as radio buttons, each followed by its icon in the same group, so the group
     * holds two children per option.
     */
    private void setupSpicyTypes() {
        RadioGroup rg = new RadioGroup(this);
        rg.setOrientation(LinearLayout.HORIZONTAL);

        int index = 0;
        for (Facets facet : regionalMenuFacets.getSpicyTypes().getFacets()) {

            final RadioButton rdbtn = new RadioButton(this);
            rdbtn.setText(facet.getDisplay());
            rdbtn.setId(index);

            ImageView img = new ImageView(this);
            // Layout parameters are in pixels, so each icon is 60 by 60 pixels whatever the screen
            // density.
            LinearLayout.LayoutParams image_params = new LinearLayout.LayoutParams(60, 60);
            img.setLayoutParams(image_params);

            Uri myUri = Uri.parse(iconsBaseUrl + "/" + regionalMenuFacets.getSpicyTypes().getFacets().get(index).getCode() + ".jpg");

            Glide
                    .with(this)
                    .load(myUri)
                    .apply(imageRequestOptions)
                    .into(img);

            // if already exists
            if (hasFacetCode(regionalMenuFacets.getSpicyTypes().getFacets().get(index), menuDetail.getSpicy())) {
                rdbtn.setChecked(true);

                regionalMenuFacets.getSpicyTypes().getFacets().get(index).setSelection(true);
            }

            rdbtn.setOnClickListener(view -> {
                // Works as a toggle. A tap on a button other than the one last tapped makes it the
                // only flagged level and records its id. A tap on the recorded one clears its
                // flag, unchecks the whole group and resets the marker to 999. A button
                // preselected from the menu counts as not yet tapped, so its first tap keeps it
                // selected.
                if (rdbtn.isChecked() && spicyIndex != rdbtn.getId()) {
                    for (Facets facet1 : regionalMenuFacets.getSpicyTypes().getFacets()) {
                        facet1.setSelection(false);
                    }
                    regionalMenuFacets.getSpicyTypes().getFacets().get(rdbtn.getId()).setSelection(true);
                    spicyIndex = rdbtn.getId();
                } else {
                    regionalMenuFacets.getSpicyTypes().getFacets().get(rdbtn.getId()).setSelection(false);
                    rg.clearCheck();
                    spicyIndex = 999;
                }
            });

            rg.addView(rdbtn);
            rg.addView(img);

            index++;
        }

        binding.spicyTypesContainer.addView(rg);
    }

    /**
     * Empties slot one. The stored URL becomes an empty string only when both imageUrls and the
     * view model's current menu have a first entry. The preview is blanked, the button pair
     * returns to its empty state and the file slot goes back to null.
     */
    public void clearFirstImage() {
        if (imageUrls != null && imageUrls.size() > 0 && presenter.currentMenu.getImageUrls().size() > 0) {
            imageUrls.set(0, "");
        }

        binding.imageOne.setImageBitmap(null);

        binding.imageButton2.setVisibility(View.GONE);
        binding.imageButton1.setVisibility(View.VISIBLE);
        imageFiles.remove(0);
        imageFiles.add(0, null);
    }

    /**
     * Same as clearFirstImage for slot two, index 1, imageTwo and buttons 3 and 4.
     */
    public void clearSecondImage() {

        if (imageUrls != null && imageUrls.size() > 1 && presenter.currentMenu.getImageUrls().size() > 1) {
            imageUrls.set(1, "");
        }

        binding.imageTwo.setImageBitmap(null);

        binding.imageButton4.setVisibility(View.GONE);
        binding.imageButton3.setVisibility(View.VISIBLE);
        imageFiles.remove(1);
        imageFiles.add(1, null);
    }

    /**
     * Same as clearFirstImage for slot three, index 2, imageThree and buttons 5 and 6.
     */
    public void clearThirdImage() {

        if (imageUrls != null && imageUrls.size() > 2 && presenter.currentMenu.getImageUrls().size() > 2) {
            imageUrls.set(2, "");
        }

        binding.imageThree.setImageBitmap(null);

        binding.imageButton6.setVisibility(View.GONE);
        binding.imageButton5.setVisibility(View.VISIBLE);
        imageFiles.remove(2);
        imageFiles.add(2, null);
    }

    /**
     * Same as clearFirstImage for slot four, index 3, imageFour and buttons 7 and 8.
     */
    public void clearFourthImage() {

        if (imageUrls != null && imageUrls.size() > 3 && presenter.currentMenu.getImageUrls().size() > 3) {
            imageUrls.set(3, "");
        }

        binding.imageFour.setImageBitmap(null);

        binding.imageButton8.setVisibility(View.GONE);
        binding.imageButton7.setVisibility(View.VISIBLE);
        imageFiles.remove(3);
        imageFiles.add(3, null);
    }


    /**
     * Expects the crop screen's extras to carry the cropped path under "file_path". Results that
     * are not OK leave every slot unchanged.
     */
    private void handleCropResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String image_path = bundle.getString("file_path");

            pickedFile = new File(image_path);

            Uri imageUrl = Uri.fromFile(pickedFile);

            switch (imageSlot) {
                case "one":

                    binding.imageOne.setImageURI(imageUrl);
                    binding.imageButton1.setVisibility(View.GONE);
                    binding.imageButton2.setVisibility(View.VISIBLE);
                    imageFiles.remove(0);
                    imageFiles.add(0, pickedFile);

                    break;

                case "two":
                    binding.imageTwo.setImageURI(imageUrl);
                    binding.imageButton3.setVisibility(View.GONE);
                    binding.imageButton4.setVisibility(View.VISIBLE);
                    // delete old, add new
                    imageFiles.remove(1);
                    imageFiles.add(1, pickedFile);
                    break;
                case "three":
                    ImageView img_three = (ImageView) findViewById(R.id.img_three);
                    img_three.setImageURI(imageUrl);

                    binding.imageButton5.setVisibility(View.GONE);
                    binding.imageButton6.setVisibility(View.VISIBLE);

                    imageFiles.remove(2);
                    imageFiles.add(2, pickedFile);
                    break;
                // Any imageSlot other than one, two or three, including the empty default, fills
                // the fourth slot.
                default:
                    binding.imageFour.setImageURI(imageUrl);

                    binding.imageButton7.setVisibility(View.GONE);
                    binding.imageButton8.setVisibility(View.VISIBLE);
                    imageFiles.remove(3);
                    imageFiles.add(3, pickedFile);
                    break;
            }
        }
    }

    /**
     * Request code 291 tags the camera chooser so onActivityResult can route its reply, and old
     * chooser files are cleared before choosing. If the chooser cannot start, a short retry toast
     * is shown.
     */
    public void openCamera() {
        try {
            imageChooserManager = new ImageChooserManager(
                    this, 291, true);

            imageChooserManager.setImageChooserListener(this);

            imageChooserManager.clearOldFiles();
            imageChooserManager.choose();
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 294 tags the gallery chooser. Unlike openCamera, it does not clear old chooser
     * files.
     */
    public void openGallery() {
        try {
            imageChooserManager = new ImageChooserManager(
                    this, 294, true);
            imageChooserManager.setImageChooserListener(this);
            imageChooserManager.choose();
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Each call replaces the stored dialog reference, so hideProgress can only dismiss the most
     * recent dialog.
     */
    public void showProgress(String message) {
        loadingDialog = ProgressDialog.show(this, "", message, true);
    }

    /**
     * A call with no dialog, or with one already closed, does nothing.
     */
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The reply comes back to onActivityResult under 1001, where a "done" type ends this editor.
     */
    public void startForResultWithIntent(Intent intent) {
        startActivityForResult(intent, 1001);
    }

    /**
     * Counts flagged facets; an empty list gives 0. Listeners call it before updating the tapped
     * row, so the count leaves out the current tap.
     */
    public int countSelected(ArrayList<Facets> facets) {
        int total = 0;
        for (Facets facet : facets) {
            if (facet.isSelection()) {
                total++;
            }
        }

        return total;
    }

    /**
     * Builds every option widget and then restores spinner selections. Called on the UI thread,
     * runOnUiThread runs the block immediately, so the spinner adapters are set before the
     * selections below use them.
     */
    public void loadData() {
        runOnUiThread(() -> {
            setupDaysList(binding.daysList);

            setupCuisines(binding.cuisineList);
            setupTypes(binding.suitableList);
            setupCourses(binding.courseList);

            setupPreparationTimes(binding.prepSpinner);
            setupPostalPreparationTimes(binding.postalPrepSpinner);
            setupCollectFromHours(binding.collectionFromSpinner);
            setupCollectToHours(binding.collectionToSpinner);

            // Also builds the ingredient panel when the menu has a saved classification.
            setupClassifications();

            setupPortionSizes();

            setupAllergens(binding.allergenList);

            setupMarkers(binding.markersList);

            setupMenuRanges();

            setupSpicyTypes();

            setupExpiry(binding.expirySpinner);

            // Chooses the local or postal layout and restores the preparation spinners, so it
            // comes after those spinners get their adapters earlier in this block.
            setupTransport();
            setupPostalContainers(binding.postalContainerList);
            setupPostalMenuTypes(binding.postalMenuTypeList);
        });

        imageFiles.add(0, null);
        imageFiles.add(1, null);
        imageFiles.add(2, null);
        imageFiles.add(3, null);

        // Drops the last three characters of the stored time before matching, so a value such as
        // "10:00:00" is looked up as "10:00" among the collection-from codes.
        if (menuDetail.getAvailableFromTime() != null) {
            binding.collectionFromSpinner.setSelection(
                    indexOfFacet(menuDetail.getAvailableFromTime().substring(0, menuDetail.getAvailableFromTime().length() - 3), regionalMenuFacets.getCollectFromHours().getFacets()));
        }

        if (menuDetail.getAvailableToTime() != null) {
            binding.collectionToSpinner.setSelection(
                    indexOfFacet(menuDetail.getAvailableToTime().substring(0, menuDetail.getAvailableToTime().length() - 3), regionalMenuFacets.getCollectToHours().getFacets()));
        }

        if (menuDetail.getPostalInfo() != null) {
            // The expiry day count is turned into a string, so 3 is looked up as "3" among the
            // expiry codes.
            binding.expirySpinner.setSelection(
                    indexOfFacet(menuDetail.getPostalInfo().getExpiryInDays() + "", regionalMenuFacets.getExpiry().getFacets()));
        }
    }

    private void setupPostalContainers(RecyclerView postalContainerList) {
        BindingAdapter2 runnersAdapter = new BindingAdapter2<>(this, regionalMenuFacets.getPostalContainer().getFacets(),
                R.layout.item_days_in_create_menu);
        // Postal container rows are preselected only when the menu has postal info. Taps follow
        // the same cap rule as cuisines, using the container limit and message.
        runnersAdapter.setBinder((binding, item) -> {
            ItemDaysInCreateMenuBinding rowBinding = ((ItemDaysInCreateMenuBinding) binding);
            CreateMenuItemViewModel viewModel = new CreateMenuItemViewModel(this, regionalMenuFacets.getPostalContainer().getFacets().get(item));
            rowBinding.setDayItem(viewModel);

            // if it exists already
            if (menuDetail.getPostalInfo() != null && hasFacetCode(regionalMenuFacets.getPostalContainer().getFacets().get(item), menuDetail.getPostalInfo().getContainer())) {
                rowBinding.dayCheckBox.setChecked(true);
                regionalMenuFacets.getPostalContainer().getFacets().get(item).setSelection(true);
            }

            rowBinding.dayCheckBox.setOnClickListener(view -> {
                int totalSelected = countSelected(regionalMenuFacets.getPostalContainer()
                        .getFacets());
                if (totalSelected >= regionalMenuFacets.getPostalContainer().getMaxSelect()) {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        rowBinding.dayCheckBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getPostalContainer().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getPostalContainer().getFacets().get(item).setSelection(false);
                    }
                } else {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getPostalContainer().getFacets().get(item).setSelection(true);
                    } else {
                        regionalMenuFacets.getPostalContainer().getFacets().get(item).setSelection(false);
                    }
                }
            });
        });

        postalContainerList.setNestedScrollingEnabled(false);
        postalContainerList.setAdapter(runnersAdapter);

        postalContainerList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    private void setupPostalMenuTypes(RecyclerView postalMenuTypeList) {

        BindingAdapter2 runnersAdapter = new BindingAdapter2<>(this, regionalMenuFacets.getPostalMenuType().getFacets(),
                R.layout.item_days_in_create_menu);

        runnersAdapter.setBinder((binding, item) -> {
            ItemDaysInCreateMenuBinding rowBinding = ((ItemDaysInCreateMenuBinding) binding);
            CreateMenuItemViewModel viewModel = new CreateMenuItemViewModel(this, regionalMenuFacets.getPostalMenuType().getFacets().get(item));
            rowBinding.setDayItem(viewModel);

            // if it exists already
            if (hasFacetCode(regionalMenuFacets.getPostalMenuType().getFacets().get(
                    item), menuDetail.getPostalInfoVm().getType())) {

                // Preselection here reads the type from getPostalInfoVm rather than getPostalInfo.
                // Taps use the postal menu type cap and message.
                rowBinding.dayCheckBox.setChecked(true);
                regionalMenuFacets.getPostalMenuType().getFacets().get(item).setSelection(true);
            }
            rowBinding.dayCheckBox.setOnClickListener(view -> {

                int totalSelected = countSelected(regionalMenuFacets.getPostalMenuType().getFacets());
                if (totalSelected >= regionalMenuFacets.getPostalMenuType().getMaxSelect()) {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        rowBinding.dayCheckBox.setChecked(false);
                        toast.setText(regionalMenuFacets.getPostalMenuType().getMaxSelectValidation());
                        toast.show();
                    } else {
                        regionalMenuFacets.getPostalMenuType().getFacets().get(item).setSelection(false);
                    }
                } else {
                    if (rowBinding.dayCheckBox.isChecked()) {
                        regionalMenuFacets.getPostalMenuType().getFacets().get(item).setSelection(true);
                    } else {
                        regionalMenuFacets.getPostalMenuType().getFacets().get(item).setSelection(false);
                    }
                }
            });
        });

        postalMenuTypeList.setNestedScrollingEnabled(false);
        postalMenuTypeList.setAdapter(runnersAdapter);

        postalMenuTypeList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    /**
     * Only attaches the adapter. loadData restores the saved expiry when the menu has postal info.
     */
    private void setupExpiry(BSpinner expirySpinner) {
        FacetLabelAdapter adapter = new FacetLabelAdapter(this, regionalMenuFacets.getExpiry().getFacets());
        expirySpinner.setAdapter(adapter);
    }

    /**
     * The "LOCAL" facet labels radioThree, and every other code labels radioFour, where the last
     * one listed wins.
     */
    private void setupTransport() {
        for (Facets facet : regionalMenuFacets.getTransport().getFacets()) {
            if (facet.getCode().equals("LOCAL")) {
                binding.radioThree.setText(facet.getDisplay());
            } else {
                binding.radioFour.setText(facet.getDisplay());
            }
        }

        // Any transport other than "LOCAL" takes the postal branch, which reads getPostalInfo
        // without a check, so postal menus must carry postal info.
        if (menuDetail.getTransport().equals("LOCAL")) {
            binding.radioThree.setChecked(true);

            // The collection time in minutes becomes a string for matching, so 30 is looked up as
            // "30" among the preparation-time codes.
            if (menuDetail.getCollectionTimeInMins() != null) {
                binding.prepSpinner.setSelection(
                        indexOfFacet(menuDetail.getCollectionTimeInMins() + "", regionalMenuFacets.getPreparationTimes().getFacets()));
            }

            presenter.switchToLocalLayout();
        } else {
            binding.radioFour.setChecked(true);
            presenter.switchToPostalLayout();

            // The numeric postal fields are shown through string concatenation: weight, piece
            // count, height, length and width go to edit27, edit76, edit33, edit29 and edit31.
            binding.edit27.setText(menuDetail.getPostalInfo().getWeight() + "");
            binding.edit76.setText(menuDetail.getPostalInfo().getNumberOfPieces() + "");
            binding.edit33.setText(menuDetail.getPostalInfo().getHeight() + "");
            binding.edit29.setText(menuDetail.getPostalInfo().getLength() + "");
            binding.edit31.setText(menuDetail.getPostalInfo().getWidth() + "");

            // A delivery time of zero or less leaves the postal preparation spinner at its default
            // position.
            if (menuDetail.getPostalInfo().getPostalDeliveryInDays() > 0) {
                binding.postalPrepSpinner.setSelection(
                        indexOfFacet(menuDetail.getPostalInfo().getPostalDeliveryInDays() + "", regionalMenuFacets.getPostalPreparationTimes().getFacets()));
            }
        }
    }

}
