// Stand-in for roughike BottomBar's BottomBar (com.roughike:bottom-bar is not served): a row of tabs
// that reports the selected one.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The tabs come from the xml resource the layout names in its bb_tabXmlResource attribute
 * (&lt;tabs&gt;&lt;tab id="@+id/.." icon="@drawable/.." title=".."/&gt;&lt;/tabs&gt;); without one, a tab is
 * added for each id the code asks for. Clicking a tab selects it and tells the listener when the
 * selected tab changed.
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    private int currentTabPosition;
    private OnTabSelectListener onTabSelectListener;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int tabXml = tabXmlResource(attrs);
        if (tabXml != 0) {
            inflateTabs(tabXml);
        }
    }

    private static int tabXmlResource(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("bb_tabXmlResource".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private void inflateTabs(int tabXml) {
        XmlResourceParser parser = getResources().getXml(tabXml);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) {
                    continue;
                }
                int id = parser.getAttributeResourceValue(null, "id", View.NO_ID);
                int iconRes = parser.getAttributeResourceValue(null, "icon", 0);
                int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                CharSequence title = titleRes != 0 ? getResources().getText(titleRes) : parser.getAttributeValue(null, "title");
                Drawable icon = iconRes != 0 ? ContextCompat.getDrawable(getContext(), iconRes) : null;
                addTab(new BottomBarTab(getContext(), id, icon, title));
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Bad tab xml resource " + tabXml, e);
        } finally {
            parser.close();
        }
    }

    private void addTab(BottomBarTab tab) {
        tab.setOnClickListener(this);
        tab.setSelected(getChildCount() == currentTabPosition);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** The tab with that id; without a tab xml, a tab for the id is added when first asked for. */
    public BottomBarTab getTabWithId(int tabId) {
        View tab = findViewById(tabId);
        if (tab instanceof BottomBarTab) {
            return (BottomBarTab) tab;
        }
        BottomBarTab added = new BottomBarTab(getContext(), tabId, null, getResources().getResourceEntryName(tabId));
        addTab(added);
        return added;
    }

    public void setDefaultTabPosition(int position) {
        selectTabAtPosition(position);
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    /** Like the real bar, the listener is told the current tab at once. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && getChildCount() > 0) {
            listener.onTabSelected(getChildAt(currentTabPosition).getId());
        }
    }

    @Override
    public void onClick(View tab) {
        int position = indexOfChild(tab);
        if (position >= 0) {
            selectTabAtPosition(position);
        }
    }

    private void selectTabAtPosition(int position) {
        if (position < 0 || position >= getChildCount() || position == currentTabPosition) {
            return;
        }
        getChildAt(currentTabPosition).setSelected(false);
        currentTabPosition = position;
        View tab = getChildAt(position);
        tab.setSelected(true);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tab.getId());
        }
    }
}
