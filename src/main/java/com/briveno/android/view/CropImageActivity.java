/*
 * Lets the user crop and rotate an image file, writes the result back over the same path, and
 * returns that path to the caller. createIntent packs the path and a "type" value. onCreate
 * requires those extras, decodes the file into the CropImageView, and configureCropView sets its
 * styling and a crop shape and output size that depend on the type. ImageEditViewModel forwards
 * button taps to onSave, onCancel and onRotate. onSave shrinks the cropped bitmap to fit 1280x720
 * and saveAndFinish stores it as a JPEG. Cancelling, or a null crop, finishes with RESULT_CANCELED
 * instead.
 */
package com.briveno.android.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.briveno.android.R;
import com.briveno.android.databinding.ActivityCropImageBinding;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.viewmodel.ImageEditViewModel;

import java.io.File;
import java.io.FileOutputStream;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CropImageActivity extends AppCompatActivity implements ImageEditViewModel.Listener {
    private String filePath;
    private ImageEditViewModel presenter;
    private ActivityCropImageBinding binding;
    private String type;

    /**
     * The same "file_path" key is what saveAndFinish uses to return the written path.
     */
    public static Intent createIntent(Context context, String filePath, String type) {
        Intent intent = new Intent(context, CropImageActivity.class);
        Bundle extras = new Bundle();
        extras.putString("file_path", filePath);
        extras.putString("type", type);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image);
        presenter = new ImageEditViewModel(this, this);
        binding.setViewModel(presenter);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Launching without extras stops onCreate here, so filePath and type are set for
            // everything that follows.
            throw new ClassCastException("CropImageActivity must pass file_path as bundle");
        } else {
            filePath = extras.getString("file_path");
            type = extras.getString("type");
        }
        loadBitmap();
        configureCropView();
    }

    private void configureCropView() {
        binding.cropImageView.setGuideShowMode(CropImageView.ShowMode.SHOW_ON_TOUCH);
        binding.cropImageView.setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
        binding.cropImageView.setGuideColor(ContextCompat.getColor(this, R.color.colorAccenttransperant));
        binding.cropImageView.setFrameColor(ContextCompat.getColor(this, R.color.colorAccent));
        binding.cropImageView.setHandleColor(ContextCompat.getColor(this, R.color.colorAccent));
        binding.cropImageView.setGuideStrokeWeightInDp(1);
        binding.cropImageView.setFrameStrokeWeightInDp(2);
        binding.cropImageView.setHandleSizeInDp(8);
        binding.cropImageView.setTouchPaddingInDp(20);
        binding.cropImageView.setMinFrameSizeInDp(100);
        binding.cropImageView.setInitialFrameScale(0.0f);
        // type must not be null, because a switch on a null String throws NullPointerException.
        switch (type) {
            // "profile" only sets the circle-square crop mode and keeps the view's other output
            // defaults.
            case "profile":
                binding.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                break;
            // "userprofile" uses the same circle-square crop, but with JPEG at quality 100 and
            // output capped at 512x512.
            case "userprofile":
                binding.cropImageView.setCompressFormat(Bitmap.CompressFormat.JPEG);
                binding.cropImageView.setCompressQuality(100);
                binding.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                binding.cropImageView.setOutputMaxSize(512, 512);
                break;
            // Any other type, including an unknown one, gets a 16:9 frame with output of 1280x720
            // as JPEG at quality 90.
            default:
                binding.cropImageView.setCompressFormat(Bitmap.CompressFormat.JPEG);
                binding.cropImageView.setCompressQuality(90);
                binding.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                binding.cropImageView.setOutputHeight(720);
                binding.cropImageView.setOutputWidth(1280);
                break;
        }
    }

    private void loadBitmap() {
        try {
            // Default options decode the file at full resolution, with no sampling down.
            BitmapFactory.Options b = new BitmapFactory.Options();
            Bitmap bitm = BitmapFactory.decodeFile(
                    new File(filePath).getAbsolutePath(), b);
            binding.cropImageView.setImageBitmap(bitm);
        } catch (OutOfMemoryError e) {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        }

    }

    /**
     * A null bitmap means cancel. Otherwise the bitmap replaces the file at filePath as a JPEG at
     * quality 90, whatever format the type chose, and the activity finishes with RESULT_OK.
     */
    private void saveAndFinish(Bitmap thebitmap) {
        if (thebitmap == null) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        } else {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                thebitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                // If writing fails, the caller still gets RESULT_OK, but with an empty "file_path"
                // instead of the path.
                filePath = "";
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            Bundle extras = new Bundle();
            extras.putString("file_path", filePath);
            intent.putExtras(extras);
            finish();
        }
    }

    /**
     * If either side exceeds its limit, the image is scaled down to fit within maxWidth x
     * maxHeight, keeping its aspect ratio. For example, 2000x2000 becomes 720x720, while 1000x600
     * is returned as is. A null image throws inside the try and comes back as null, which
     * saveAndFinish treats as a cancel.
     */
    private Bitmap scaleBitmap(Bitmap image, int maxWidth, int maxHeight) {
        try {
            int width = image.getWidth();
            int height = image.getHeight();
            if (width > maxWidth || height > maxHeight) {
                float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
                image = Bitmap.createScaledBitmap(image, Math.round(width * scale), Math.round(height * scale), true);
            }
            return image;
        } catch (Exception e) {
            return image;
        }
    }

    @Override
    public void onSave(View view) {
        // The 1280x720 bound applies to every type, so a "userprofile" crop already capped at
        // 512x512 passes through unchanged.
        saveAndFinish(scaleBitmap(binding.cropImageView.getCroppedBitmap(), 1280, 720));
    }

    @Override
    public void onCancel(View view) {
        saveAndFinish(null);
    }

    @Override
    public void onRotate(View view) {
        // Each tap turns the image by another 90 degrees from its current rotation.
        binding.cropImageView.rotateImage(CropImageView.RotateDirection.ROTATE_90D);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleUtils.applyDeviceLocale and then the Calligraphy
        // wrapper before it is attached.
        newBase = LocaleUtils.applyDeviceLocale(newBase);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
