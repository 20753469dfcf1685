// Stand-in for roughike BottomBar's BottomBarTab (not served): one tab (icon, title and a count badge).
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends LinearLayout {

    private final TextView badge;

    BottomBarTab(Context context, int id, Drawable icon, CharSequence title) {
        super(context);
        setId(id);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            addView(iconView);
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        badge = new TextView(context);
        badge.setVisibility(View.GONE);
        addView(badge);
    }

    /** Shows the count on the tab; zero or less hides the badge. */
    public void setBadgeCount(int count) {
        if (count <= 0) {
            badge.setText("");
            badge.setVisibility(View.GONE);
        } else {
            badge.setText(String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        }
    }
}
