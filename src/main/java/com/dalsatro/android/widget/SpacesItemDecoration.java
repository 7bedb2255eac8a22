/*
 * Separates the items of a vertical list with a bottom gap on each one. includeTop optionally adds
 * a matching gap above the first item.
 */
package com.dalsatro.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For a vertical list: the gap below every item, and with includeTop above the first one too.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeTop;

    public SpacesItemDecoration(int space, boolean includeTop) {
        this.space = space;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // Only position 0 gets the top gap, so items never get a double gap between them.
        if (includeTop && position == 0) {
            outRect.top = space;
        }
        // The last item also gets a bottom gap, leaving space after the list.
        outRect.bottom = space;
    }
}
