/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x (com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator),
 * served only built on android.support: fills a row's menus before the row is swiped open.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
