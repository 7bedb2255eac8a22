/*
 * Shows one order's details and lets the user act on it according to the order's state. initData
 * reads the order id and asks the presenter for the details, and the presenter reports back
 * through the OrderDetailsView callbacks. onGetOrderDetailsSuccess fills the screen, shows or
 * hides the action buttons for the current state, and records the ids and state that the click
 * handlers use later. After a successful cancel or receipt confirmation, the details are reloaded
 * and an EventNormalOrder is posted on the default EventBus.
 */
package com.dalsatro.android.module.orderdetails;

import android.content.Intent;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.OrderDetailsAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.EventNormalOrder;
import com.dalsatro.android.bean.OrderDetailsDataBean;
import com.dalsatro.android.module.aftersale.aftersalemanager.AfterSaleManagerActivity;
import com.dalsatro.android.module.complaint.complaintdetails.ComplaintDetailsActivity;
import com.dalsatro.android.module.order.track.TrackActivity;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.CommonDialog;

import app.mvp.core.module.orderdetails.OrderDetailsPresenter;
import app.mvp.core.module.orderdetails.OrderDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.text_order_status)
    public TextView text_order_status;
    @BindView(R.id.text_address_name)
    public TextView text_address_name;
    @BindView(R.id.text_address_phone)
    public TextView text_address_phone;
    @BindView(R.id.text_address)
    public TextView text_address;
    @BindView(R.id.order_details_recycler)
    public RecyclerView order_details_recycler;
    @BindView(R.id.text_orderno)
    public TextView text_orderno;
    @BindView(R.id.text_d_time)
    public TextView text_d_time;
    @BindView(R.id.text_pay_way)
    public TextView text_pay_way;
    @BindView(R.id.text_total_price)
    public TextView text_total_price;
    @BindView(R.id.text_yunfei)
    public TextView text_yunfei;
    @BindView(R.id.text_shipay_price)
    public TextView text_shipay_price;
    @BindView(R.id.text_order_status2)
    public TextView text_order_status2;
    @BindView(R.id.img_order_status)
    public ImageView img_order_status;
    @BindView(R.id.rela_order_status)
    public RelativeLayout rela_order_status;
    @BindView(R.id.text_cui_fahuo)
    public TextView text_cui_fahuo;
    @BindView(R.id.text_shouhuo)
    public TextView text_shouhuo;

    @BindView(R.id.text_unclick)
    public TextView text_unclick;

    /**
     * Starts with null data. onGetOrderDetailsSuccess replaces its rows on each load.
     */
    public OrderDetailsAdapter orderDetailsAdapter;
    public List<OrderDetailsDataBean.OrderInfoBean> orderInfoList = new ArrayList<>();

    //订单id
    public int orderId;
    /**
     * goodsId, recId, realPayAmount and goodsNum come from the loaded order and its first goods
     * line. They are read later by the after-sale and complaint click handlers in initView.
     */
    public int goodsId;
    public int recId;
    public String realPayAmount;
    public int goodsNum;
    /**
     * Holds the last loaded state text. It is null until the first successful load, and
     * onViewClicked switches on it.
     */
    public String stateDesc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    public void initData() {
        // The id arrives as a string extra and is parsed to an int. It is turned back into a
        // string for the details request.
        orderId = Integer.parseInt(getIntent().getStringExtra("order_id"));
        presenter.getOrderDetails("" + orderId);
    }

    @Override
    public void initView() {
        // Runs once the main message queue first goes idle, which is after the first layout pass.
        // Returning false at the end removes the handler, so the layout listener is added only
        // once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (shouldApplyStatusBarStyle()) {
                    refreshStatusBarGradient(OrderDetailsActivity.this);
                    // Re-applies the gradient after every layout of the decor view, not just the
                    // first one.
                    OrderDetailsActivity.this.getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            refreshStatusBarGradient(OrderDetailsActivity.this);
                        }
                    });
                }
                return false;
            }
        });

        // Rows are added later, in onGetOrderDetailsSuccess.
        orderDetailsAdapter = new OrderDetailsAdapter(R.layout.item_order_details, null, OrderDetailsActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        order_details_recycler.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        order_details_recycler.setAdapter(orderDetailsAdapter);
        // After-sale and complaint of the order's first goods line (the ids kept below).
        findViewById(R.id.text_after_sale).setOnClickListener(v -> startActivity(new Intent(this, AfterSaleManagerActivity.class).putExtra("after_type", 1)
                .putExtra("order_id", orderId).putExtra("rec_id", recId).putExtra("goods_price", realPayAmount).putExtra("goods_num", goodsNum)));
        findViewById(R.id.text_complaint).setOnClickListener(v -> startActivity(new Intent(this, ComplaintDetailsActivity.class)
                .putExtra("order_id", orderId).putExtra("rec_id", recId)));


    }

    /**
     * text_cui_fahuo cancels an unpaid order and otherwise tracks it; text_shouhuo confirms
     * receipt. Each shows only in the states where it applies.
     */
    @OnClick({R.id.iv_back, R.id.text_shouhuo, R.id.text_cui_fahuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_cui_fahuo:
                // Any state other than awaiting payment (待付款) opens tracking, and so does a null
                // stateDesc before the first load. Only unpaid orders reach the cancel dialog.
                if (!"待付款".equals(stateDesc)) {
                    Intent intent = new Intent(this, TrackActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                    break;
                }
                showCancelOrderDialog();
                break;
            case R.id.text_shouhuo:
                showConfirmReceiptDialog();
                break;
            default:
                break;

        }

    }

    /**
     * Returning false here would skip all status bar styling in initView.
     */
    public boolean shouldApplyStatusBarStyle() {
        return true;
    }

    /**
     * Cached on the first successful lookup. While it stays null, each refresh repeats the lookup.
     */
    public View statusBarView;

    private void setStatusBarGradient() {
        if (statusBarView == null) {
            // The status bar background view is found by its platform id name at runtime. If no
            // view is found, the field stays null and nothing is styled.
            int resId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.shape_gradient);
        }
    }

    /**
     * 刷新状态栏样式
     */
    public static void refreshStatusBarGradient(OrderDetailsActivity orderDetailsActivity) {
        orderDetailsActivity.setStatusBarGradient();
    }

    //取消订单确认对话框
    private void showCancelOrderDialog() {
        // Confirm sends the cancel request and dismisses at once. The outcome arrives later in
        // onCancelOrderSuccess or onCancelOrderFailed.
        final CommonDialog commonDialog = new CommonDialog(this, "提示", "你确定要取消订单吗?");
        commonDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void confirm() {
                //用户确认取消订单
                presenter.cancelOrder(orderId);
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
    }


    /**
     * Confirm sends the receipt request for the current orderId and dismisses. A success reloads
     * the details in onConfirmReceiptSuccess.
     */
    private void showConfirmReceiptDialog() {
        final CommonDialog commonDialog = new CommonDialog(this, "提示", "你确定要收货吗?");
        commonDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
            @Override
            public void cancel() {
                commonDialog.dismiss();
            }

            @Override
            public void confirm() {
                presenter.confirmReceipt(orderId);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onConfirmReceiptSuccess() {
        ToastUtil.showCenterToast("收货成功");
        // Reloading refreshes the status and buttons for the new state. The posted event lets
        // other EventBus subscribers refresh their order lists.
        presenter.getOrderDetails("" + orderId);
        EventBus.getDefault().post(new EventNormalOrder());

    }

    /**
     * 获取数据成功
     */
    @Override
    public void onGetOrderDetailsSuccess(BaseBean<OrderDetailsDataBean> orderDetailsDataBeanBaseBean) {
        // Clearing first makes each load replace the rows instead of appending to them, so
        // repeated reloads do not duplicate the order.
        orderDetailsAdapter.getData().clear();
        orderDetailsAdapter.addData(orderDetailsDataBeanBaseBean.result.getOrder_info());
        orderDetailsAdapter.notifyDataSetChanged();
        // Both buttons are hidden first, and each state branch re-shows only the ones it needs. A
        // state matching none of the five leaves both hidden, and the status line and image keep
        // their previous values.
        text_cui_fahuo.setVisibility(View.GONE);
        text_shouhuo.setVisibility(View.GONE);

        // Only the awaiting-receipt state (待收货) shows the confirm-receipt button. Awaiting payment
        // relabels the shared button to cancel, and the completed and awaiting-receipt states
        // relabel it to tracking.
        if (orderDetailsDataBeanBaseBean.result.getOrder_info().getState_desc().equals("交易完成")) {

            text_order_status2.setText("等待买家评价");
            text_cui_fahuo.setText("物流跟踪");
            text_cui_fahuo.setVisibility(View.VISIBLE);
            img_order_status.setImageResource(R.mipmap.icon_order_details_complete);

        } else if (orderDetailsDataBeanBaseBean.result.getOrder_info().getState_desc().equals("已取消")) {
            text_order_status2.setText("订单买家已取消");
            img_order_status.setImageResource(R.mipmap.icon_order_details_cancel);

        } else if (orderDetailsDataBeanBaseBean.result.getOrder_info().getState_desc().equals("待发货")) {
            text_order_status2.setText("等待卖家发货");
            img_order_status.setImageResource(R.mipmap.icon_order_details_deliver);

        } else if (orderDetailsDataBeanBaseBean.result.getOrder_info().getState_desc().equals("待付款")) {
            text_order_status2.setText("等待买家付款");
            text_cui_fahuo.setText("取消订单");
            text_cui_fahuo.setVisibility(View.VISIBLE);
            img_order_status.setImageResource(R.mipmap.icon_order_details_payment);

        } else if (orderDetailsDataBeanBaseBean.result.getOrder_info().getState_desc().equals("待收货")) {
            text_order_status2.setText("等待买家收货");
            text_cui_fahuo.setText("物流跟踪");
            text_cui_fahuo.setVisibility(View.VISIBLE);
            text_shouhuo.setVisibility(View.VISIBLE);
            img_order_status.setImageResource(R.mipmap.icon_order_details_receiver);
        }

        // Concatenating with an empty string turns a null value into the text "null" before it is
        // shown.
        text_order_status.setText(orderDetailsDataBeanBaseBean.result.getOrder_info().getState_desc() + "");
        text_address_name.setText(orderDetailsDataBeanBaseBean.result.getOrder_info().getExtend_order_common().getReciver_name() + "");
        text_address_phone.setText(orderDetailsDataBeanBaseBean.result.getOrder_info().getExtend_order_common().getReciver_info().getPhone() + "");
        text_address.setText(orderDetailsDataBeanBaseBean.result.getOrder_info().getExtend_order_common().getReciver_info().getAddress() + "");

        text_orderno.setText("订单编号:" + orderDetailsDataBeanBaseBean.result.getOrder_info().getOrder_sn());

        text_d_time.setText("下单时间:" + orderDetailsDataBeanBaseBean.result.getOrder_info().getAdd_time());

        text_pay_way.setText("支付方式:" + orderDetailsDataBeanBaseBean.result.getOrder_info().getPayment_name());

        text_total_price.setText("￥" + orderDetailsDataBeanBaseBean.result.getOrder_info().getOrder_amount());

        text_yunfei.setText("￥" + orderDetailsDataBeanBaseBean.result.getOrder_info().getShipping_fee());

        text_shipay_price.setText("￥" + orderDetailsDataBeanBaseBean.result.getOrder_info().getReal_pay_amount());

        // orderId is replaced by the first goods line's order id. Later cancel, receipt, tracking
        // and reload requests use this value.
        orderId = orderDetailsDataBeanBaseBean.result.getOrder_info().getGoods_list().get(0).getOrder_id();
        goodsId = orderDetailsDataBeanBaseBean.result.getOrder_info().getGoods_list().get(0).getGoods_id();
        recId = orderDetailsDataBeanBaseBean.result.getOrder_info().getGoods_list().get(0).getRec_id();
        realPayAmount = String.valueOf(orderDetailsDataBeanBaseBean.result.getOrder_info().getReal_pay_amount());
        goodsNum = orderDetailsDataBeanBaseBean.result.getOrder_info().getGoods_list().get(0).getGoods_num();
        stateDesc = orderDetailsDataBeanBaseBean.result.getOrder_info().getState_desc();
        // For example, "待付款" or "已取消" give GONE, while "待发货" or "交易完成" give VISIBLE. Unpaid and
        // cancelled orders get no after-sale or complaint entry.
        int afterSaleVisibility = "待付款".equals(stateDesc) || "已取消".equals(stateDesc) ? View.GONE : View.VISIBLE;
        findViewById(R.id.text_after_sale).setVisibility(afterSaleVisibility);
        findViewById(R.id.text_complaint).setVisibility(afterSaleVisibility);

    }

    @Override
    public void onGetOrderDetailsFailed() {
        ToastUtil.showCenterToast("获取数据失败");
    }

    @Override
    public void onCancelOrderFailed(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void onRemindDeliverySuccess() {

    }

    @Override
    public void onConfirmReceiptFailed() {

    }

    @Override
    public void onCancelOrderSuccess(String message) {
        ToastUtil.showCenterToast(message);
        // Same reload and event as after confirming receipt, so the button label and the
        // after-sale visibility follow the cancelled state.
        presenter.getOrderDetails("" + orderId);
        EventBus.getDefault().post(new EventNormalOrder());
    }

    @Override
    public void showLoading() {

    }

}
