/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x
 * (com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener), served only built on
 * android.support: called when a swipe-menu button is tapped.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
