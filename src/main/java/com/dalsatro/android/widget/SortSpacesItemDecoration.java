/*
 * Adds a top gap to every item after the first in a vertical list. The first item sits flush with
 * whatever is above it.
 */
package com.dalsatro.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For the linear goods list under a header: the gap above every item but the first.
 */
public class SortSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SortSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 and unbound views (-1) both fall through with no inset.
        if (position > 0) {
            outRect.top = space;
        }
    }
}
