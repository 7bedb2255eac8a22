/*
 * Works out each item's column from the layout manager's own span data instead of its adapter
 * position, so headers do not shift the columns. Trailing and full-span items are skipped first.
 * The left and right insets are then split so every column ends up with the same total width.
 */
package com.dalsatro.android.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps for a grid or staggered grid that may carry a header: the column count and each item's
 * column come from the layout manager, full-span items (headers, footers) get no gap, and the
 * last endFromSize items (default 1, a load-more footer) get none either. With includeEdge the
 * outer edges and the space above each item get the gap; without it only the space between.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;
    /**
     * Zero or a negative value disables the trailing skip entirely.
     */
    private int endFromSize = 1;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * The number of trailing items that get no gap.
     */
    public GridSpaceItemDecoration setEndFromSize(int endFromSize) {
        this.endFromSize = endFromSize;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            // A negative position means the view is not bound to an adapter item, for example
            // while it is being removed; RecyclerView has already zeroed outRect.
            return;
        }
        int itemCount = state.getItemCount();
        // For example, with 10 items and endFromSize 1, position 9 gets no insets. Items near the
        // end stay undecorated whatever their column.
        if (endFromSize > 0 && position >= itemCount - endFromSize) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int spanCount;
        int column;
        if (manager instanceof StaggeredGridLayoutManager && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            // Full-span items in a staggered grid get no gap at all.
            if (lp.isFullSpan()) {
                return;
            }
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = lp.getSpanIndex();
        } else if (manager instanceof GridLayoutManager && params instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) params;
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            // In a plain grid, an item spanning every column counts as full-width and is skipped.
            if (lp.getSpanSize() == spanCount) {
                return;
            }
            column = lp.getSpanIndex();
        } else {
            // Any other layout manager, or mismatched layout params, is treated as a single
            // column.
            spanCount = 1;
            column = 0;
        }
        // Clamped because the span index can be reported as negative before the item has been laid
        // out.
        if (column < 0) {
            column = 0;
        }
        if (includeEdge) {
            // Example with 3 columns and spacing 30: the left/right insets are 30/10, 20/20 and
            // 10/30. Each column loses 40 and the outer edges get the full 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = spacing;
        } else {
            // Example with 3 columns and spacing 30: the left/right insets are 0/20, 10/10 and
            // 20/0. The inner gaps add to 30 and the outer edges get none.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.bottom = spacing;
        }
    }
}
