/*
 * Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout.listener.OnRefreshListener),
 * served only built on android.support: called when the user pulls the layout to refresh.
 */
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
