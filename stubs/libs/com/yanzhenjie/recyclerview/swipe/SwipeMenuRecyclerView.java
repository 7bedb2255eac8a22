/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x
 * (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView), served only built on android.support.
 * An androidx RecyclerView whose rows can be swiped left to uncover a right-hand menu built by the
 * SwipeMenuCreator. The row view slides left (translationX) and the buttons are drawn in the space
 * it leaves; the adapter and its view holders are untouched. Releasing past half the menu width
 * leaves it open; a tap on a button calls the SwipeMenuItemClickListener; a tap anywhere else, a
 * scroll or an adapter change closes it. Only right menus are shown (the app builds no left ones).
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect itemRect = new Rect();

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private Adapter observedAdapter;

    /** The row that is open or being swiped, and its menu. */
    private ViewHolder openHolder;
    private SwipeMenu openMenu;

    private ViewHolder downHolder;
    private float downX;
    private float downY;
    private long lastDownTime = -1;
    private boolean lastDownResult;
    private boolean dragging;
    private boolean menuTouch;
    private boolean swallowing;

    private final AdapterDataObserver closeOnChange = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            closeOpenMenu();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            closeOpenMenu();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            closeOpenMenu();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            closeOpenMenu();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            closeOpenMenu();
        }
    };

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        addRecyclerListener(new RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull ViewHolder holder) {
                holder.itemView.setTranslationX(0);
                if (holder == openHolder) {
                    openHolder = null;
                    openMenu = null;
                }
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    closeOpenMenu();
                }
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        closeOpenMenu();
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(closeOnChange);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(closeOnChange);
        }
        super.setAdapter(adapter);
    }

    /** Slides the open row back and forgets it. */
    void closeOpenMenu() {
        if (openHolder != null) {
            openHolder.itemView.setTranslationX(0);
            openHolder = null;
            openMenu = null;
            invalidate();
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (trackSwipe(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (trackSwipe(e)) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    /** Returns true while the gesture belongs to the swipe menu. */
    private boolean trackSwipe(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A DOWN not taken by a child reaches both onInterceptTouchEvent and onTouchEvent.
                if (e.getDownTime() == lastDownTime) {
                    return lastDownResult;
                }
                lastDownTime = e.getDownTime();
                downX = x;
                downY = y;
                dragging = false;
                menuTouch = false;
                swallowing = false;
                downHolder = null;
                if (openHolder != null) {
                    if (menuIndexAt(x, y) >= 0) {
                        menuTouch = true;
                    } else {
                        closeOpenMenu();
                        swallowing = true;
                    }
                    return lastDownResult = true;
                }
                View child = findChildViewUnder(x, y);
                downHolder = child == null ? null : getChildViewHolder(child);
                return lastDownResult = false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (menuTouch || swallowing) {
                    return true;
                }
                if (dragging) {
                    float width = openMenu.getWidth();
                    float translation = Math.max(-width, Math.min(0f, x - downX));
                    openHolder.itemView.setTranslationX(translation);
                    invalidate();
                    return true;
                }
                if (downHolder != null) {
                    float dx = x - downX;
                    float dy = y - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        if (dx < 0 && prepareMenu(downHolder)) {
                            dragging = true;
                            downX = x;
                            ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            return true;
                        }
                        downHolder = null;
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean consumed = menuTouch || swallowing || dragging;
                if (menuTouch && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    int index = menuIndexAt(x, y);
                    if (index >= 0 && index == menuIndexAt(downX, downY)) {
                        dispatchMenuClick(index);
                    }
                }
                if (dragging) {
                    settle();
                }
                menuTouch = false;
                swallowing = false;
                dragging = false;
                downHolder = null;
                return consumed;
            }
            default:
                return menuTouch || swallowing || dragging;
        }
    }

    private boolean prepareMenu(ViewHolder holder) {
        if (menuCreator == null || holder.getAdapterPosition() == NO_POSITION) {
            return false;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, holder.getItemViewType());
        if (!right.hasMenuItems()) {
            return false;
        }
        openHolder = holder;
        openMenu = right;
        return true;
    }

    /** After a swipe: open fully when dragged past half the menu, else close. */
    private void settle() {
        if (openHolder == null) {
            return;
        }
        int width = openMenu.getWidth();
        if (openHolder.itemView.getTranslationX() <= -width / 2f) {
            // The row jumps straight to fully open here, just as closeOpenMenu jumps it shut,
            // while the library's swipe rows scroll open and closed with an animation.
            openHolder.itemView.setTranslationX(-width);
            invalidate();
        } else {
            closeOpenMenu();
        }
    }

    private void dispatchMenuClick(int index) {
        if (openHolder == null || menuItemClickListener == null) {
            return;
        }
        menuItemClickListener.onItemClick(new SwipeMenuBridge(this, index, openHolder.getAdapterPosition()));
    }

    /** Index of the menu button under (x, y), or -1. */
    private int menuIndexAt(float x, float y) {
        if (openHolder == null || openHolder.itemView.getParent() != this) {
            return -1;
        }
        View row = openHolder.itemView;
        float visibleLeft = row.getRight() + row.getTranslationX();
        if (x < visibleLeft || x > row.getRight()) {
            return -1;
        }
        List<SwipeMenuItem> items = openMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            itemBounds(row, i, itemRect);
            if (x >= itemRect.left && x < itemRect.right && y >= itemRect.top && y < itemRect.bottom) {
                return i;
            }
        }
        return -1;
    }

    /** Bounds of button i when the menu is fully open: buttons sit side by side at the row's right. */
    private void itemBounds(View row, int index, Rect out) {
        List<SwipeMenuItem> items = openMenu.getMenuItems();
        int left = row.getRight() - openMenu.getWidth();
        for (int i = 0; i < index; i++) {
            left += items.get(i).getWidth();
        }
        SwipeMenuItem item = items.get(index);
        int top = row.getTop();
        int bottom = row.getBottom();
        if (item.getHeight() > 0 && item.getHeight() < bottom - top) {
            top += (bottom - top - item.getHeight()) / 2;
            bottom = top + item.getHeight();
        }
        out.set(left, top, left + item.getWidth(), bottom);
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (openHolder == null || openHolder.itemView.getParent() != this
                || openHolder.itemView.getTranslationX() >= 0) {
            return;
        }
        View row = openHolder.itemView;
        canvas.save();
        canvas.clipRect(row.getRight() + row.getTranslationX(), row.getTop(), row.getRight(), row.getBottom());
        List<SwipeMenuItem> items = openMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            itemBounds(row, i, itemRect);
            Drawable background = item.getBackground();
            if (background != null) {
                background.setBounds(itemRect);
                background.draw(canvas);
            }
            if (item.getText() != null) {
                textPaint.setColor(item.getTextColor());
                textPaint.setTextSize(item.getTextSize());
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                float baseline = itemRect.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(item.getText(), itemRect.exactCenterX(), baseline, textPaint);
            }
        }
        canvas.restore();
    }
}
