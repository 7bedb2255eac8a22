/*
 * Shows all of the user's orders in a paged list with pull-to-refresh, and maps each row's buttons
 * to actions chosen by the row's state text. Requests go through AllOrderPresenter.loadOrders and
 * replies arrive in showOrders. showOrders flattens order groups into rows and either replaces the
 * list (loadMode 0) or appends to it (loadMode 1), so loadMode and page must be set before each
 * request. Cancel, confirm-receipt, refund and remind successes post an EventNormalOrder.
 * onMessageEvent receives that event on the main thread and reloads page 1. The fragment registers
 * with EventBus in initView and unregisters in onDestroy.
 */
package com.dalsatro.android.module.order.allorder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.dalsatro.android.module.evaluate.evaluatemanager.EvaluateNewPublishActivity;
import com.dalsatro.android.module.evaluate.evaluatemanager.EvaluatePublishActivity;
import com.dalsatro.android.module.order.pay.OrderPayActivity;
import com.dalsatro.android.module.order.track.TrackActivity;
import com.dalsatro.android.module.orderdetails.OrderDetailsActivity;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.CommonDialog;

import com.dalsatro.android.base.BaseMvpFragment;
import app.order.all.AllOrderPresenter;
import app.order.all.AllOrderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 全部订单
 */
public class AllOrderFragment extends BaseMvpFragment<AllOrderPresenter> implements AllOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * This tag names the page for MobclickAgent and labels log lines.
     */
    public static final String TAG = "AllOrderFragment";
    @BindView(R.id.mrecyclerview)
    public RecyclerView mrecyclerview;
    @BindView(R.id.mrefreshlayout)
    public SwipeRefreshLayout mrefreshlayout;
    @BindView(R.id.mrlv_kb)
    public RelativeLayout mrlv_kb;

    /**
     * The adapter starts with no data, and showOrders fills it.
     */
    public OrderListAdapter orderAdapter;
    /**
     * page is the 1-based page number of the last request. Refresh resets it to 1, load-more
     * increments it before asking, and a failed load-more steps it back.
     */
    public int page =1;
    /**
     * Each request asks for 10 orders, but the end of the list is found only when a reply comes
     * back empty, not by comparing sizes with pageSize.
     */
    public int pageSize = 10;
    /**
     * payAmount and paySn are captured when the pay button is tapped and are read back in
     * onPayOrderSuccess after the presenter answers.
     */
    public String payAmount;
    public String paySn;
    /**
     * A value of 0 makes showOrders replace the rows and a value of 1 makes it append them, so
     * each request path sets this field first.
     */
    public int loadMode;
    /**
     * The order id is kept here because the cancel dialog's confirm callback runs later and reads
     * this field instead of the row.
     */
    public int orderId;

    public AllOrderFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    /**
     * The fragment is created with an empty argument bundle, so it needs no parameters.
     */
    public static AllOrderFragment newInstance() {
        Bundle args = new Bundle();
        AllOrderFragment fragment = new AllOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Registering here pairs with the unregister in onDestroy, and it lets this fragment's own
        // success events trigger its reload.
        EventBus.getDefault().register(this);

        // The item layout shows one order per row, and the list holds orders rather than groups.
        orderAdapter = new OrderListAdapter(R.layout.item_order_store_info_list, null, getActivity());
        //全部订单没数据时，订单无数据提示图
        View orderNoDataView = View.inflate(getActivity(), R.layout.layout_empty, null);
        ImageView iv_empty = orderNoDataView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.icon_order_empty);
        TextView tv_empty_desc = orderNoDataView.findViewById(R.id.tv_empty_desc);
        tv_empty_desc.setText("没有找到相关记录");
        // The empty view appears whenever the adapter holds no rows, including after a first-page
        // reply with no orders.
        orderAdapter.setEmptyView(orderNoDataView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mrecyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mrecyclerview.setAdapter(orderAdapter);

        mrefreshlayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        // Pull-to-refresh switches to replace mode and page 1, so stale rows and any later pages
        // are dropped.
        mrefreshlayout.setOnRefreshListener(() -> {
                    loadMode = 0;
                    page = 1;
                    presenter.loadOrders(1, pageSize);
                }
        );

        //设置加载更多的监听
        orderAdapter.setOnLoadMoreListener(this, mrecyclerview);
        //全部订单，item点击
        orderAdapter.setOrderClickListener(new OrderListAdapter.OrderClickListener() {


            // The whole row opens the order's details, while the buttons inside the row are
            // handled by the child-click listener below.
            @Override
            public void onOrderClick(int position, OrderListDataBean.OrderGroupListBean.OrderListBean item) {
                int order_id = item.getOrder_id();

                openOrderDetails(order_id);

            }
        });
        //全部订单，item控件点击
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same two buttons do different things depending on the row's state text. With
                // "待付款" the first button cancels and the second pays. With "待发货" they remind and
                // refund. With "待收货" they track and confirm receipt. With "交易完成" they track and
                // evaluate.
                switch (view.getId()) {
                    //待付款订单状态-取消订单
                    case R.id.text_cui_fahuo:
                        // Both ids are stored before the dialog opens because the confirm callback
                        // reads orderId and the dialog shows no order data itself.
                        if ("待付款".equals(orderAdapter.getItem(position).getState_desc())) {
                            //弹框确认取消
                            orderId = orderAdapter.getItem(position).getOrder_id();
                            paySn = orderAdapter.getItem(position).getPay_sn();
                            showCancelDialog();
                        }

                        //待发货订单状态-催发货
                        if ("待发货".equals(orderAdapter.getItem(position).getState_desc())) {

                            // On success the presenter calls onRemindDeliverySuccess, which
                            // triggers a full reload.
                            presenter.remindDelivery(orderAdapter.getItem(position).getOrder_id());

                        }
                        if ("待收货".equals(orderAdapter.getItem(position).getState_desc())) {

                            Intent intent = new Intent(getActivity(), TrackActivity.class);
                            intent.putExtra("order_id",orderAdapter.getItem(position).getOrder_id());
                            startActivity(intent);
                        }
                        //交易完成订单状态-查看物流
                        if ("交易完成".equals(orderAdapter.getItem(position).getState_desc())) {

                            Intent intent = new Intent(getActivity(), TrackActivity.class);
                            intent.putExtra("order_id",orderAdapter.getItem(position).getOrder_id());
                            startActivity(intent);
                        }


                        break;
                    //待付款订单状态-付款操作
                    case R.id.text_shouhuo:
                        // The amount and payment serial are stored first because onPayOrderSuccess
                        // needs them after the presenter's reply arrives.
                        if ("待付款".equals(orderAdapter.getItem(position).getState_desc())) {
                            //去支付
                            payAmount = String.valueOf(orderAdapter.getItem(position).getOrder_amount());
                            paySn = orderAdapter.getItem(position).getPay_sn();
                            Log.i(TAG, "onItemChildClick: " + paySn);
                            presenter.payOrder(orderAdapter.getItem(position).getPay_sn());


                        }
                        //待发货订单状态-退款操作
                        if ("待发货".equals(orderAdapter.getItem(position).getState_desc())) {

                            String str[] = new String[3];
                            str[0] = "";
                            str[1] = "";
                            str[2] = "";
                            Log.e("json", "onItemChildClick: " + JSON.toJSONString(str) + ";JSON1" +
                                    new Gson().toJson(str) + ":str[\"\",\"\",\"\"]");
                            // The refund is requested with an empty reason and a literal JSON
                            // array of three empty strings.
                            presenter.applyRefund(orderAdapter.getItem(position).getOrder_id(), "", "[\"\",\"\",\"\"]");
                        }
                        //待收货订单状态-确认收货
                        if ("待收货".equals(orderAdapter.getItem(position).getState_desc())) {
                            presenter.confirmReceipt(orderAdapter.getItem(position).getOrder_id());
                        }
                        //交易完成订单状态-去评价
                        if ("交易完成".equals(orderAdapter.getItem(position).getState_desc())) {
                            // An order with more than one item opens EvaluatePublishActivity and
                            // an order with exactly one opens EvaluateNewPublishActivity. The
                            // get(0) calls below assume at least one item, so an order with none
                            // would throw here.
                            Intent intent = new Intent(getActivity(), orderAdapter.getItem(position).getExtend_order_goods().size() > 1 ? EvaluatePublishActivity.class : EvaluateNewPublishActivity.class);
                            intent.putExtra("order_details",orderAdapter.getItem(position));
                            intent.putExtra("order_id",orderAdapter.getItem(position).getOrder_id());
                            intent.putExtra("goods_id",orderAdapter.getItem(position).getExtend_order_goods().get(0).getGoods_id());//只评论第一个商品
                            intent.putExtra("goodsname", orderAdapter.getItem(position).getExtend_order_goods().get(0).getGoods_name());
                            intent.putExtra("goodsurl", orderAdapter.getItem(position).getExtend_order_goods().get(0).getGoods_image_url());
                            intent.putExtra("store_name", orderAdapter.getItem(position).getStore_name());
                            // The request code 1006 marks this launch for any result handling.
                            startActivityForResult(intent,1006);

                        }
                        break;
                    //店铺点击
                    case R.id.rela_store:
                        // The store id is sent as a String extra, so the receiver must read it as
                        // a string.
                        Intent intent = new Intent(getActivity(), StoreActivity.class);
                        intent.putExtra("store_id", orderAdapter.getItem(position).getStore_id() + "");
                        startActivity(intent);

                        break;
                }
            }
        });

    }

    private void showCancelDialog() {
        // The dialog only confirms; the order to cancel comes from the orderId field set when the
        // button was tapped.
        CommonDialog dialog = new CommonDialog(getActivity(), "提示", "你确定要取消订单吗?");
        dialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
            @Override
            public void cancel() {

                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void confirm() {
                // The cancel request goes out before the dialog closes, and its result arrives in
                // onCancelSuccess or showError.
                presenter.cancelOrder(orderId);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void openOrderDetails(int order_id) {

        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        // OrderDetailsActivity receives the id as a String, while the TrackActivity and evaluation
        // launches above pass it as an int.
        intent.putExtra("order_id", order_id + "");
        startActivity(intent);

    }

    @Override
    public void onConfirmReceiptSuccess() {
        ToastUtil.showCenterToast("收货成功");

        // Every subscribed order list, this one included, reloads from its first page.
        EventBus.getDefault().post(new EventNormalOrder());

    }

    /**
     * The same broadcast used after receipt reloads every subscribed list, so the cancelled order
     * shows its new state.
     */
    @Override
    public void onCancelSuccess() {
        ToastUtil.showCenterToast("取消订单成功");

        EventBus.getDefault().post(new EventNormalOrder());
    }

    /**
     * A successful refund request also triggers the reload broadcast, so the row picks up its new
     * state.
     */
    @Override
    public void onRefundSuccess() {
        ToastUtil.showCenterToast("您已提交退款,请耐心等待!");

        EventBus.getDefault().post(new EventNormalOrder());
    }

    /**
     * In replace mode the refresh spinner stops, and a null group list leaves the current rows as
     * they are. Otherwise the groups are flattened, so 2 groups holding 3 and 1 orders become 4
     * rows. In append mode a null or empty reply ends load-more, and any other reply is appended.
     */
    @Override
    public void showOrders(BaseBean<OrderListDataBean> orderListData) {
        if (loadMode == 0) {
            mrefreshlayout.setRefreshing(false);
            if (orderListData.result.getOrder_group_list() != null) {
                List<OrderListDataBean.OrderGroupListBean.OrderListBean> orderListBeanList = new ArrayList<>();
                OrderListDataBean orderListDataBean = orderListData.result;

                for (int j = 0; j < orderListDataBean.getOrder_group_list().size(); j++) {
                    OrderListDataBean.OrderGroupListBean orderGroupListBean = orderListDataBean.getOrder_group_list().get(j);
                    //商品列表
                    for (int i = 0; i < orderGroupListBean.getOrder_list().size(); i++) {

                        OrderListDataBean.OrderGroupListBean.OrderListBean orderDetailBean =
                                orderGroupListBean.getOrder_list().get(i);
                        orderListBeanList.add(orderDetailBean);
                    }
                }
                // setNewData replaces every row, and an empty list here brings up the empty view.
                orderAdapter.setNewData(orderListBeanList);
                // Load-more is turned off when the first page does not fill the screen, so a short
                // list does not keep asking for page 2.
                orderAdapter.disableLoadMoreIfNotFullPage();

            }

        } else {
            // Only an empty or null reply ends paging, so a last page holding fewer than 10 orders
            // still triggers one more request.
            if (orderListData.result.getOrder_group_list() == null || orderListData.result.getOrder_group_list().size() == 0) {
                orderAdapter.loadMoreEnd();
            } else {
                List<OrderListDataBean.OrderGroupListBean.OrderListBean> orderListBeanList = new ArrayList<>();
                OrderListDataBean orderListDataBean = orderListData.result;

                for (int j = 0; j < orderListDataBean.getOrder_group_list().size(); j++) {
                    OrderListDataBean.OrderGroupListBean orderGroupListBean = orderListDataBean.getOrder_group_list().get(j);
                    //商品列表
                    for (int i = 0; i < orderGroupListBean.getOrder_list().size(); i++) {

                        OrderListDataBean.OrderGroupListBean.OrderListBean orderDetailBean =
                                orderGroupListBean.getOrder_list().get(i);
                        orderListBeanList.add(orderDetailBean);
                    }
                }

                orderAdapter.addData(orderListBeanList);
                // This lets the adapter request the next page when the user scrolls to the end
                // again.
                orderAdapter.loadMoreComplete();
            }

        }
    }

    @Override
    public void onRemindDeliverySuccess() {
        ToastUtil.showCenterToast("催发货成功");
        EventBus.getDefault().post(new EventNormalOrder());

    }

    /**
     * For example, after page 1 has loaded this asks for page 2 and appends the result.
     */
    @Override
    public void onLoadMoreRequested() {
        loadMode = 1;
        page++;
        presenter.loadOrders(page, pageSize);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
        mrefreshlayout.setRefreshing(false);
        // A failed page is asked for again when the footer's retry is tapped.
        if (orderAdapter.isLoading()) {
            // Stepping the page back undoes the increment in onLoadMoreRequested. For example, if
            // page 3 fails, page returns to 2 and the retry asks for 3 again.
            page--;
            orderAdapter.loadMoreFail();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    /**
     * The pay screen receives the amount and serial stored when the pay button was tapped.
     */
    @Override
    public void onPayOrderSuccess() {
        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
        intent.putExtra("pay_amount", payAmount);
        intent.putExtra("pay_sn", paySn);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public AllOrderPresenter createPresenter() {
        return new AllOrderPresenter(this);
    }




    /**
     * This requests the current page with loadMode unchanged, so showOrders replaces or appends
     * depending on the last request made.
     */
    @Override
    public void reloadOrders() {
        //刷新页面
        presenter.loadOrders(page, pageSize);
    }

    /**
     * The event is delivered on the main thread because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNormalOrder eventOrder) {
        reloadFirstPage();

    }

    @Override
    public void onPause() {
        super.onPause();
        // This closes the MobclickAgent page record under this fragment's tag.
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * Reloads from the first page, replacing the rows (after an order changed anywhere).
     */
    public void reloadFirstPage() {
        loadMode = 0;
        page = 1;
        presenter.loadOrders(page, pageSize);
    }
}
