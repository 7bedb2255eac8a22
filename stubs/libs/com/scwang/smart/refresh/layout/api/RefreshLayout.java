/*
 * Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout.api.RefreshLayout), served
 * only built on android.support: the layout handed to an OnRefreshListener.
 */
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    boolean isRefreshing();

    RefreshLayout finishRefresh();
}
