/*
 * Shows a paged list of orders. Each server response holds order groups, and these are flattened
 * into one row list for OrderListAdapter. loadType tells showOrders whether to replace the rows or
 * append them. Pull-to-refresh and an EventNormalOrder event set loadType to 0 and request page 1.
 * Load-more sets loadType to 1 and requests the next page. Taps on a row open the order details.
 * Taps on controls inside a row call remindDelivery or applyRefund on the presenter, or open the
 * store. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.dalsatro.android.module.order.tobedelivered;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.OrderListAdapter;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.EventNormalOrder;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.module.orderdetails.OrderDetailsActivity;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.util.ToastUtil;

import com.dalsatro.android.base.BaseMvpFragment;
import app.order.delivered.DeliveredView;
import app.order.delivered.DeliveredPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToBeDeliveredFragment extends BaseMvpFragment<DeliveredPresenter> implements DeliveredView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mrecyclerview)
    public RecyclerView mrecyclerview;
    @BindView(R.id.mrefreshlayout)
    public SwipeRefreshLayout mrefreshlayout;
    @BindView(R.id.mrlv_kb)
    public RelativeLayout mrlv_kb;
    /**
     * An empty list handed to the adapter when it is built. Later rows reach the adapter through
     * setNewData and addData.
     */
    public List<OrderListDataBean.OrderGroupListBean.OrderListBean> orderList = new ArrayList<>();
    public OrderListAdapter adapter;
    /**
     * Pages start at 1. pageNum is raised before each load-more request, lowered again when it
     * fails, and reset to 1 on pull-to-refresh.
     */
    public int pageNum = 1;
    /**
     * Sent with every loadOrders call as the page size.
     */
    public int pageSize = 10;
    /**
     * Its default of 0 makes the first loadData replace the rows. onLoadMoreRequested switches it
     * to 1.
     */
    public int loadType;//0 初次加载，1加载更多
    /**
     * Replaced with the group list of each first-page response that is not null.
     */
    public List<OrderListDataBean.OrderGroupListBean> orderGroups = new ArrayList<>();

    public static ToBeDeliveredFragment newInstance() {
        ToBeDeliveredFragment fragment = new ToBeDeliveredFragment();
        Bundle bundle = new Bundle();
        // The arguments bundle is set but holds no entries.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public DeliveredPresenter createPresenter() {
        return new DeliveredPresenter(this);
    }

    @Override
    public void loadData() {
        // Starts from the current pageNum, which is 1 on first load, with loadType still 0.
        presenter.loadOrders(pageNum, pageSize);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showCenterToast(message);
        // Stops the refresh spinner whatever request failed.
        mrefreshlayout.setRefreshing(false);
        // A failed page is asked for again when the footer's retry is tapped.
        if (adapter.isLoading()) {
            // Undoes the ++ in onLoadMoreRequested. For example, if page 3 fails, pageNum drops
            // back to 2, and the retry asks for 3 again.
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showOrders(BaseBean<OrderListDataBean> listBaseBean) {
        if (loadType == 0) {
            mrefreshlayout.setRefreshing(false);
            // A null group list only stops the spinner and leaves the current rows shown.
            if (listBaseBean.result.getOrder_group_list() != null) {
                orderGroups = listBaseBean.result.getOrder_group_list();
                List<OrderListDataBean.OrderGroupListBean.OrderListBean> orderRows = new ArrayList<>();
                OrderListDataBean orderListDataBean = listBaseBean.result;
                // Flattens the groups in order. For example, groups holding 2 and 3 orders give 5
                // rows: the first group's orders, then the second's.
                for (int j = 0; j < orderListDataBean.getOrder_group_list().size(); j++) {
                    OrderListDataBean.OrderGroupListBean orderGroupListBean = orderListDataBean.getOrder_group_list().get(j);
                    for (int k = 0; k < orderGroupListBean.getOrder_list().size(); k++) {
                        orderRows.add(orderGroupListBean.getOrder_list().get(k));
                    }
                }
                adapter.setNewData(orderRows);
                // Turns load-more off when the rows do not fill the screen, so a short first page
                // does not trigger a page-2 request at once.
                adapter.disableLoadMoreIfNotFullPage();
            }
        } else {
            // A null or empty group list on load-more means no further pages. loadMoreEnd then
            // shows the end footer, and load-more is not triggered again.
            if (listBaseBean.result.getOrder_group_list() != null && listBaseBean.result.getOrder_group_list().size() != 0) {
                List<OrderListDataBean.OrderGroupListBean.OrderListBean> orderRows = new ArrayList<>();
                OrderListDataBean orderListDataBean = listBaseBean.result;
                for (int j = 0; j < orderListDataBean.getOrder_group_list().size(); j++) {
                    OrderListDataBean.OrderGroupListBean orderGroupListBean = orderListDataBean.getOrder_group_list().get(j);
                    for (int k = 0; k < orderGroupListBean.getOrder_list().size(); k++) {
                        orderRows.add(orderGroupListBean.getOrder_list().get(k));
                    }
                }
                adapter.addData(orderRows);
                // Lets the adapter trigger the next load-more once the user scrolls to the end
                // again.
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }

        }
    }

    @Override
    public void onRefundSuccess() {
        ToastUtil.showCenterToast("您已经提交退款,请耐心等待!");
        // Every subscribed order list, this one included, reloads from its first page.
        EventBus.getDefault().post(new EventNormalOrder());
    }

    @Override
    public void initView() {
        // Registered before the adapter is built so EventNormalOrder posts reach onMessageEvent.
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new OrderListAdapter(R.layout.item_order_store_info_list, orderList, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mrecyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Shown by the adapter whenever it holds no rows, for example after a first page with
        // empty groups.
        View empty = View.inflate(getActivity(), R.layout.layout_empty, null);
        ((ImageView) empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_order_empty);
        ((TextView) empty.findViewById(R.id.tv_empty_desc)).setText("没有找到相关记录");
        adapter.setEmptyView(empty);
        mrecyclerview.setAdapter(adapter);
        mrefreshlayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        // Resets paging and replaces the rows. The literal 1 here equals the pageNum just set.
        mrefreshlayout.setOnRefreshListener(() -> {
            loadType = 0;
            pageNum = 1;
            presenter.loadOrders(1, pageSize);
        });
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, mrecyclerview);
        adapter.setOrderClickListener(new OrderListAdapter.OrderClickListener() {
            @Override
            public void onOrderClick(int position, OrderListDataBean.OrderGroupListBean.OrderListBean order) {
                int order_id = order.getOrder_id();
                startOrderDetails(order_id);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_cui_fahuo: {
                        // text_cui_fahuo calls remindDelivery with the row's order id.
                        presenter.remindDelivery(ToBeDeliveredFragment.this.adapter.getItem(position).getOrder_id());
                        break;
                    }
                    case R.id.text_shouhuo: {
                        // str is only written to the log. The refund request below sends its own
                        // literal arguments.
                        String[] str = {"", "", ""};
                        Log.e("json", "onItemChildClick: " + JSON.toJSONString(str) + ";JSON1" + new Gson().toJson(str)+":str[\"\",\"\",\"\"]");
                        // Applies for a refund with an empty string and the literal JSON array
                        // ["","",""].
                        presenter.applyRefund(ToBeDeliveredFragment.this.adapter.getItem(position).getOrder_id(), "", "[\"\",\"\",\"\"]");
                        break;
                    }
                    case R.id.rela_store: {
                        Intent intent = new Intent(getActivity(), StoreActivity.class);
                        // The store id is sent as a string, built by concatenation.
                        // startOrderDetails does the same with order_id.
                        intent.putExtra("store_id", "" + ToBeDeliveredFragment.this.adapter.getItem(position).getStore_id());
                        startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onRefreshFinished() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        loadType = 1;
        // Increments before the call, so after page 1 the request is for page 2. showError lowers
        // it again if the request fails.
        presenter.loadOrders(++pageNum, pageSize);
    }

    /**
     * Reloads from the first page, replacing the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNormalOrder eventNormalOrder) {
        // Setting loadType to 0 makes showOrders replace the rows, not append them, and re-enables
        // the first-page handling.
        loadType = 0;
        pageNum = 1;
        presenter.loadOrders(pageNum, pageSize);
    }

    private void startOrderDetails(int id) {
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        intent.putExtra("order_id", "" + id);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the end of this page to the analytics SDK under the fragment's name.
        MobclickAgent.onPageEnd("ToBeDeliveredFragment"); // 统计页面
    }
}
