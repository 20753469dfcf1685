/*
 * Linear layout that clips itself and its children to a rounded rectangle. onSizeChanged builds
 * the clip path from the new size, draw applies it, and setCornerRadius rebuilds it in place using
 * the current width and height.
 */
package com.briveno.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundedLinearLayout extends LinearLayout {

  Path clipPath;
  float cornerRadius = 8.0f;

  public RoundedLinearLayout(Context context) {
    super(context);
  }

  public RoundedLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void draw(Canvas canvas) {
    // save and restore keep the clip from affecting anything drawn after this view.
    canvas.save();
    canvas.clipPath(clipPath);
    super.draw(canvas);
    canvas.restore();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    RectF rect = new RectF(0, 0, w, h);
    clipPath = new Path();
    clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    clipPath.close();

  }

  /**
   * The radius is in pixels. Before the first size change only the value is stored, and
   * onSizeChanged uses it later.
   */
  public void setCornerRadius(int cornerRadius) {
    this.cornerRadius = cornerRadius;
    // rebuild the clip path if the view has already been measured
    if (clipPath != null) {
      clipPath.reset();
      clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
      clipPath.close();
    }
    invalidate();
  }
}
