/*
 * Turns off the full-width indicator of a TabLayout so it spans only the tab's content. A null
 * layout is ignored, and any exception is logged through LogUtil instead of thrown.
 */
package com.dalsatro.android.util;

import com.google.android.material.tabs.TabLayout;

/**
 * Makes the tab indicator as wide as the tab's text instead of the whole tab.
 */
public class TabLayoutUtil {

    public static void reflex(TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        try {
            tabLayout.setTabIndicatorFullWidth(false);
        } catch (Exception e) {
            LogUtil.i("TabLayoutUtil", "reflex failed: " + e);
        }
    }
}
