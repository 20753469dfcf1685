// Stand-in for roughike BottomBar's OnTabSelectListener (com.roughike:bottom-bar is not served):
// told the id of the newly selected tab.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
