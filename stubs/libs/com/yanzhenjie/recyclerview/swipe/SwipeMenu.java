/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x (com.yanzhenjie.recyclerview.swipe.SwipeMenu),
 * served only built on android.support: the buttons of one side of a row's swipe menu.
 */
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return Collections.unmodifiableList(items);
    }

    boolean hasMenuItems() {
        return !items.isEmpty();
    }

    /** Sum of the button widths in px. */
    int getWidth() {
        int width = 0;
        for (SwipeMenuItem item : items) {
            width += item.getWidth();
        }
        return width;
    }
}
