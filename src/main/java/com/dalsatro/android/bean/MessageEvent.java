/*
 * Carries a single flag saying whether the tab bar should show, set and read through its two
 * methods.
 */
package com.dalsatro.android.bean;

public class MessageEvent {

    public boolean showTabBar;

    public void setShowTabBar(boolean showTabBar) {
        this.showTabBar = showTabBar;
    }

    public boolean isShowTabBar() {
        return showTabBar;
    }
}
