/*
 * Shows a paged, pull-to-refresh list of orders awaiting evaluation, fetched through
 * presenter.loadOrders(page, pageSize) and delivered back to showOrders. Each response's order
 * groups are flattened into one row per order, and loadType decides whether those rows replace the
 * list (first load, refresh or an EventNormalOrder event) or are appended (load-more). Every
 * caller sets loadType and page before requesting, and showError rolls page back when a load-more
 * fails. Row buttons open the evaluation, tracking or store screens, and a row tap opens order
 * details; EventBus registration happens in initView and is undone in onDestroy.
 */
package com.dalsatro.android.module.order.tobeevaluated;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.OrderListAdapter;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.EventNormalOrder;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.module.evaluate.evaluatemanager.EvaluateNewPublishActivity;
import com.dalsatro.android.module.evaluate.evaluatemanager.EvaluatePublishActivity;
import com.dalsatro.android.module.order.track.TrackActivity;
import com.dalsatro.android.module.orderdetails.OrderDetailsActivity;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.util.ToastUtil;

import com.dalsatro.android.base.BaseMvpFragment;
import app.order.evaluated.EvaluatedPresenter;
import app.order.evaluated.EvaluatedView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待评价订单列表
 */

public class ToBeEvaluatedFragment extends BaseMvpFragment<EvaluatedPresenter> implements EvaluatedView, BaseQuickAdapter.RequestLoadMoreListener
{


    @BindView(R.id.mrecyclerview)
    public RecyclerView mrecyclerview;
    @BindView(R.id.mrefreshlayout)
    public SwipeRefreshLayout mrefreshlayout;
    /**
     * Created in initView with no rows; rows arrive only from showOrders through setNewData or
     * addData.
     */
    public OrderListAdapter adapter;
    @BindView(R.id.mrlv_kb)
    public RelativeLayout mrlv_kb;


    public List<OrderListDataBean.OrderGroupListBean> cachedOrderGroups = new ArrayList<>();
    /**
     * 0 means the next response replaces all rows and 1 means it is appended; showOrders reads it
     * only when the response arrives, so it must be set before each loadOrders call.
     */
    public int loadType;
    /**
     * Pages start at 1. A refresh resets page to 1, and each load-more increments it before the
     * request, so after two load-mores page is 3. A failed load-more steps it back.
     */
    public int page = 1, pageSize = 10;

    public static ToBeEvaluatedFragment newInstance()
    {
        ToBeEvaluatedFragment fragment = new ToBeEvaluatedFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initData()
    {
        // The first load asks for page 1 while loadType is still its default 0, so the response
        // replaces the rows.
        presenter.loadOrders(page, pageSize);
    }

    @Override
    public void initView()
    {
        // Paired with the unregister in onDestroy; onMessageEvent receives nothing before this
        // runs.
        EventBus.getDefault().register(this);

        // With null data the adapter starts empty, so the empty view set below shows until a
        // response arrives.
        adapter = new OrderListAdapter(R.layout.item_order_store_info_list, null, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mrecyclerview.setLayoutManager(manager);
        manager.setOrientation(OrientationHelper.VERTICAL);

        View v = View.inflate(getActivity(), R.layout.layout_empty, null);
        ((ImageView) v.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_order_empty);
        ((TextView) v.findViewById(R.id.tv_empty_desc)).setText("没有找到相关记录");
        adapter.setEmptyView(v);


        mrecyclerview.setAdapter(adapter);


        // 下拉刷新
        mrefreshlayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        mrefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Resetting both fields before the request makes showOrders replace the rows and
                // lets later load-mores continue from page 2.
                loadType = 0;
                page = 1;
                presenter.loadOrders(1, pageSize);
            }
        });


        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, mrecyclerview);
        adapter.setOrderClickListener(new OrderListAdapter.OrderClickListener()
        {
            @Override
            public void onOrderClick(int pos, OrderListDataBean.OrderGroupListBean.OrderListBean order)
            {
                startOrderDetails(order.getOrder_id());
            }
        });


        // 列表按钮的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                switch (view.getId())
                {
                    // 评价
                    case R.id.text_shouhuo:
                        // An order with more than one goods opens EvaluatePublishActivity and
                        // otherwise EvaluateNewPublishActivity; for example two goods pick
                        // EvaluatePublishActivity and one goods picks EvaluateNewPublishActivity.
                        Intent toCommentOrder = new Intent(getActivity(), ToBeEvaluatedFragment.this.adapter.getItem(position).getExtend_order_goods().size() > 1 ? EvaluatePublishActivity.class : EvaluateNewPublishActivity.class);
                        // The whole row object goes along as an extra, so its type must be
                        // storable in an Intent.
                        toCommentOrder.putExtra("order_details", ToBeEvaluatedFragment.this.adapter.getItem(position));
                        toCommentOrder.putExtra("order_id", ToBeEvaluatedFragment.this.adapter.getItem(position).getOrder_id());

                        // The name, image and id extras come from the first goods only, so get(0)
                        // needs at least one goods entry in the order.
                        toCommentOrder.putExtra("goodsname", ToBeEvaluatedFragment.this.adapter.getItem(position).getExtend_order_goods().get(0).getGoods_name());
                        toCommentOrder.putExtra("goodsurl", ToBeEvaluatedFragment.this.adapter.getItem(position).getExtend_order_goods().get(0).getGoods_image_url());
                        toCommentOrder.putExtra("goods_id", ToBeEvaluatedFragment.this.adapter.getItem(position).getExtend_order_goods().get(0).getGoods_id());
                        toCommentOrder.putExtra("store_name", ToBeEvaluatedFragment.this.adapter.getItem(position).getStore_name());

                        // Started for a result under request code 1006; the tracking screen below
                        // uses 1007.
                        startActivityForResult(toCommentOrder, 1006);
                        break;
                    // 查看物流
                    case R.id.text_cui_fahuo:
                        Intent toWuliu = new Intent(getActivity(), TrackActivity.class);
                        toWuliu.putExtra("order_id", ToBeEvaluatedFragment.this.adapter.getItem(position).getOrder_id());
                        startActivityForResult(toWuliu, 1007);

                        break;
                    // 进入对应的店铺详情
                    case R.id.rela_store:
                        Intent intent = new Intent(getActivity(), StoreActivity.class);
                        // Appending "" turns the store id into a String extra.
                        intent.putExtra("store_id", ToBeEvaluatedFragment.this.adapter.getItem(position).getStore_id() + "");
                        startActivity(intent);
                        break;

                }
            }
        });
    }

    @Override
    public void showMessage(String msg)
    {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showError(String error)
    {
        ToastUtil.showCenterToast(error);
        mrefreshlayout.setRefreshing(false);
        // A failed page is asked for again when the footer's retry is tapped.
        if (adapter.isLoading())
        {
            page--;
            adapter.loadMoreFail();
        }
    }


    @Override
    public EvaluatedPresenter createPresenter()
    {
        return new EvaluatedPresenter(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy, so order events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    //上拉加载刷新
    @Override
    public void onLoadMoreRequested()
    {

        // For example after the first page, page becomes 2 and that response is appended.
        loadType = 1;
        page++;
        presenter.loadOrders(page, pageSize);
    }

    //收到订单事件后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNormalOrder event)
    {
        // Reloads from the first page, replacing the rows.
        loadType = 0;
        page = 1;
        presenter.loadOrders(page, pageSize);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("ToBeEvaluatedFragment"); // 统计页面
    }

    /**
     * 展示订单列表
     *
     * @param bean
     */
    @Override
    public void showOrders(BaseBean<OrderListDataBean> bean)
    {
        // Both branches flatten groups in order, so groups holding 2 and 3 orders give 5 rows, the
        // first group's orders first.
        if (loadType == 0)
        {
            //更新数据
            mrefreshlayout.setRefreshing(false);
            // A null group list on refresh only stops the spinner and leaves the current rows in
            // place.
            if (bean.result.getOrder_group_list() != null)
            {
                // Keeps the groups from the last refresh only; load-more pages are not added to
                // it.
                orderGroupList = bean.result.getOrder_group_list();
                List<OrderListDataBean.OrderGroupListBean.OrderListBean> list = new ArrayList<>();
                OrderListDataBean orderListDataBean = bean.result;

                for (int i = 0; i < orderListDataBean.getOrder_group_list().size(); i++) {
                    OrderListDataBean.OrderGroupListBean orderGroupListBean = orderListDataBean.getOrder_group_list().get(i);

                    for (int j = 0; j < orderGroupListBean.getOrder_list().size(); j++) {
                        list.add(orderGroupListBean.getOrder_list().get(j));
                    }
                }
                adapter.setNewData(list);
                // Turns load-more off when the first page does not fill the screen, so a short
                // list does not immediately request page 2.
                adapter.disableLoadMoreIfNotFullPage();
            }
        }
        else
        {
            //加载数据
            if (bean.result.getOrder_group_list() == null ||
                    bean.result.getOrder_group_list().size() == 0)
            {
                // A null or empty page ends paging with the end footer; page keeps its incremented
                // value.
                adapter.loadMoreEnd();
            }
            else
            {
                List<OrderListDataBean.OrderGroupListBean.OrderListBean> list = new ArrayList<>();
                OrderListDataBean orderListDataBean = bean.result;

                for (int i = 0; i < orderListDataBean.getOrder_group_list().size(); i++) {
                    OrderListDataBean.OrderGroupListBean orderGroupListBean = orderListDataBean.getOrder_group_list().get(i);

                    for (int j = 0; j < orderGroupListBean.getOrder_list().size(); j++) {
                        list.add(orderGroupListBean.getOrder_list().get(j));
                    }
                }
                adapter.addData(list);
                // Clears the loading state so the adapter can request the next page when the end
                // is reached again.
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefreshFinished()
    {

    }

    public List<OrderListDataBean.OrderGroupListBean> orderGroupList = new ArrayList<>();

    /**
     * ------------------------------------------列表按钮点击事件---------------------------------------
     */
    /**
     * 进入订单详情页面
     *
     * @param orderId
     */
    private void startOrderDetails(int orderId)
    {
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        // The int id is sent as a String by appending "".
        intent.putExtra("order_id", orderId + "");
        startActivity(intent);
    }

}
