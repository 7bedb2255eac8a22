/*
 * Pads a horizontal list so that every item has the same gap on its right and the first item also
 * has one on its left. The list thus starts and ends with a gap.
 */
package com.dalsatro.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal list: the gap before the first item and after every item.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An unbound view gets nothing; RecyclerView has already zeroed the rect.
        if (position < 0) {
            return;
        }
        if (position == 0) {
            // Only the first item gets a left gap, so adjacent items are separated by one gap
            // rather than two.
            outRect.left = space;
        }
        outRect.right = space;
    }
}
