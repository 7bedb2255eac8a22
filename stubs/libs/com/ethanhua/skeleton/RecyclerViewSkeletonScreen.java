/*
 * Stand-in for Skeleton (com.ethanhua.skeleton.RecyclerViewSkeletonScreen), not served by Maven
 * Central. show() puts a placeholder adapter of `count` rows inflated from the `load` layout on the
 * RecyclerView (rows tinted with `color`; when `frozen`, touches on the list are ignored), and
 * hide() puts the real adapter back. The shimmer animation is not drawn: shimmer, duration and angle
 * are accepted and kept only.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final PlaceholderAdapter placeholderAdapter;
    private final boolean frozen;
    private final RecyclerView.OnItemTouchListener touchBlocker = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            return true;
        }
    };
    private boolean showing;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        frozen = builder.frozen;
        int color = builder.colorRes == 0 ? 0 : ContextCompat.getColor(recyclerView.getContext(), builder.colorRes);
        placeholderAdapter = new PlaceholderAdapter(builder.layoutRes, builder.count, color);
    }

    @Override
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        recyclerView.setAdapter(placeholderAdapter);
        if (frozen) {
            recyclerView.addOnItemTouchListener(touchBlocker);
        }
    }

    @Override
    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        recyclerView.removeOnItemTouchListener(touchBlocker);
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private int layoutRes;
        private int count = 10;
        private boolean frozen = true;
        private boolean shimmer = true;
        private int duration = 1000;
        private int colorRes;
        private int angle = 20;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            this.actualAdapter = recyclerView.getAdapter();
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            this.layoutRes = skeletonLayoutResID;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder count(int itemCount) {
            this.count = itemCount;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            this.duration = shimmerDuration;
            return this;
        }

        public Builder color(@ColorRes int shimmerColor) {
            this.colorRes = shimmerColor;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            this.angle = shimmerAngle;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    /** `count` rows of the placeholder layout. */
    private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutRes;
        private final int count;
        private final int color;

        PlaceholderAdapter(int layoutRes, int count, int color) {
            this.layoutRes = layoutRes;
            this.count = count;
            this.color = color;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            if (color != 0 && row.getBackground() == null) {
                row.setBackgroundColor(color);
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return layoutRes == 0 ? 0 : count;
        }
    }
}
