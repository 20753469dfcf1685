/*
 * Image view that clips its drawing to a rounded rectangle with a fixed corner radius of 20
 * pixels.
 */
package com.briveno.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundRectCornerImageView extends AppCompatImageView {

  private float cornerRadius = 20.0f;
  private Path path;
  private RectF bounds;

  public RoundRectCornerImageView(Context context) {
    super(context);
    init();
  }


  public RoundRectCornerImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }


  public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }


  private void init() {
    path = new Path();
  }


  /**
   * The path is rebuilt from the current size on every draw, so it follows any resizing. Clipping
   * before super.onDraw keeps the image inside the rounded corners.
   */
  protected void onDraw(Canvas canvas) {
    bounds = new RectF(0, 0, getWidth(), getHeight());
    path.reset();
    path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    canvas.clipPath(path);
    super.onDraw(canvas);
  }


}
