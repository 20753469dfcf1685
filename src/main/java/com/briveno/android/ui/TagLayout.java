/*
 * Linear layout that, when selected, shows a close icon at the end of its child TextView with id
 * name.
 */
package com.briveno.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.R;

public class TagLayout extends LinearLayout {
  public TagLayout(Context context) {
    super(context);
  }

  public TagLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    TextView tv = (TextView) findViewById(R.id.name);
    // Deselecting leaves whatever drawable is already on the text.
    if (selected) {
      tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close, 0);
    }
  }
}
