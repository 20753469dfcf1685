/*
 * Spinner that draws its own square border and a right-aligned arrow bitmap on top of the normal
 * drawing, and switches their colours while a finger is down. onTouchEvent sets isSelect and
 * invalidates the view, and onDraw reads isSelect to pick the border colour and the arrow tint.
 */
package com.briveno.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Spinner;

import com.briveno.android.R;

@SuppressLint({"DrawAllocation", "ClickableViewAccessibility"})
public class BSpinner extends Spinner {
  private Paint borderPaint;
  private Paint arrowPaint;
  private boolean isSelect;

  public BSpinner(Context context) {
    super(context);
    init();
  }

  public BSpinner(Context context, int mode) {
    super(context, mode);
    init();
  }

  public BSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BSpinner(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public BSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
    super(context, attrs, defStyle, mode);
    init();
  }

  // Both paints are created once here; onDraw only updates their colour and width.
  private void init() {
    borderPaint = new Paint();
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(1);

    arrowPaint = new Paint();
    arrowPaint.setStyle(Paint.Style.FILL);
  }

  @Override
  protected void onDraw(Canvas arg0) {
    try {
      super.onDraw(arg0);

      Resources resources = getResources();
      RectF rf = new RectF();

      borderPaint.setColor(isSelect ? Color.parseColor("#FF713D") : Color.parseColor("#e4e4e4"));
      // Converts 1 dp to pixels on every draw, so the border stays one density-independent pixel
      // thick on any screen.
      borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
          resources.getDisplayMetrics()));

      rf.set(0, 0, getWidth(), getHeight());
      final Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.ic_spinner_arrow, null);
      arrowPaint.setColor(isSelect ? Color.parseColor("#FF713D") : Color.parseColor("#666666"));

      // Zero corner radii make this a plain rectangle drawn along the view's edges.
      arg0.drawRoundRect(rf, 0, 0, borderPaint);
      // The arrow is right-aligned and vertically centred: in a 48-pixel-high view, a 24-pixel
      // arrow is drawn with its top at 12.
      arg0.drawBitmap(image, getWidth() - image.getWidth(), (getHeight() - image.getHeight()) / 2,
          arrowPaint);
    } catch (NullPointerException e) {
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The default handling runs first so the spinner still opens on a tap. This method returns
    // true for every event.
    super.onTouchEvent(event);

    switch (event.getAction()) {
      // finger touches the screen
      case MotionEvent.ACTION_DOWN:
        isSelect = true;
        break;
      // finger moves on the screen
      case MotionEvent.ACTION_MOVE:
        // Moving keeps the current pressed state.
        break;
      // finger leaves the screen
      case MotionEvent.ACTION_UP:
        isSelect = false;
        break;
      default:
        isSelect = false;
        break;
    }
    invalidate();
    return true;
  }
}
