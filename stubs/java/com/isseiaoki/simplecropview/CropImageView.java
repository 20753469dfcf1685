// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview is not served): an
// ImageView that shows the bitmap and crops the largest centred frame of the chosen shape from it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The frame and handle styling and the output settings are only recorded; there is no interactive frame. */
public class CropImageView extends ImageView {

    public enum CropMode {
        /** A square frame (shown as a circle); the crop is the centred square. */
        CIRCLE_SQUARE,
        /** A 16:9 frame; the crop is the centred 16:9 rectangle. */
        RATIO_16_9
    }

    public enum ShowMode {
        SHOW_ALWAYS, SHOW_ON_TOUCH
    }

    public enum RotateDirection {
        ROTATE_90D
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.RATIO_16_9;
    private ShowMode guideShowMode = ShowMode.SHOW_ALWAYS;
    private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS;
    private int guideColor;
    private int frameColor;
    private int handleColor;
    private int guideStrokeWeightInDp;
    private int frameStrokeWeightInDp;
    private int handleSizeInDp;
    private int touchPaddingInDp;
    private int minFrameSizeInDp;
    private float initialFrameScale = 1.0f;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 100;
    private int outputMaxWidth;
    private int outputMaxHeight;
    private int outputWidth;
    private int outputHeight;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** Turns the image a quarter turn clockwise. */
    public void rotateImage(RotateDirection direction) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The largest centred frame of the crop mode's shape, cut from the image; null without an image. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int frameWidth;
        int frameHeight;
        if (cropMode == CropMode.CIRCLE_SQUARE) {
            frameWidth = Math.min(width, height);
            frameHeight = frameWidth;
        } else if (width * 9 > height * 16) {
            frameHeight = height;
            frameWidth = Math.max(1, height * 16 / 9);
        } else {
            frameWidth = width;
            frameHeight = Math.max(1, width * 9 / 16);
        }
        return Bitmap.createBitmap(bitmap, (width - frameWidth) / 2, (height - frameHeight) / 2, frameWidth, frameHeight);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    public void setGuideShowMode(ShowMode mode) {
        guideShowMode = mode;
    }

    public void setHandleShowMode(ShowMode mode) {
        handleShowMode = mode;
    }

    public void setGuideColor(int color) {
        guideColor = color;
    }

    public void setFrameColor(int color) {
        frameColor = color;
    }

    public void setHandleColor(int color) {
        handleColor = color;
    }

    public void setGuideStrokeWeightInDp(int weightDp) {
        guideStrokeWeightInDp = weightDp;
    }

    public void setFrameStrokeWeightInDp(int weightDp) {
        frameStrokeWeightInDp = weightDp;
    }

    public void setHandleSizeInDp(int handleDp) {
        handleSizeInDp = handleDp;
    }

    public void setTouchPaddingInDp(int paddingDp) {
        touchPaddingInDp = paddingDp;
    }

    public void setMinFrameSizeInDp(int minDp) {
        minFrameSizeInDp = minDp;
    }

    public void setInitialFrameScale(float initialScale) {
        initialFrameScale = initialScale;
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        outputMaxWidth = maxWidth;
        outputMaxHeight = maxHeight;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }
}
