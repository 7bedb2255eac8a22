/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x (com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge),
 * served only built on android.support: tells a menu click listener which button of which row was
 * tapped, and closes the menu.
 */
package com.yanzhenjie.recyclerview.swipe;

public final class SwipeMenuBridge {

    private final SwipeMenuRecyclerView recyclerView;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int position, int adapterPosition) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    /** Index of the tapped button within the row's menu. */
    public int getPosition() {
        return position;
    }

    /** Adapter position of the row whose menu was tapped. */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        recyclerView.closeOpenMenu();
    }
}
