/*
 * Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout.SmartRefreshLayout), served
 * only built on android.support. An androidx SwipeRefreshLayout around one content child: a pull
 * calls the OnRefreshListener with this layout, isRefreshing() tells whether the spinner shows, and
 * finishRefresh() stops it. In XML it takes exactly one child (the content).
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Fully qualified: SwipeRefreshLayout's own nested OnRefreshListener would shadow an import.
    private com.scwang.smart.refresh.layout.listener.OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // With no listener set, the spinner stops at once here, whereas the real
                    // SmartRefreshLayout finishes such a refresh on its own after about three
                    // seconds.
                    setRefreshing(false);
                }
            }
        });
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smart.refresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
