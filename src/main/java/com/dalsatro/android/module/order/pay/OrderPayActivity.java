/*
 * Shows the amount to pay and lets the user choose between two payment channels, then asks the
 * presenter to create the payment. The presenter calls payRecharge when the "pay_channel" extra is
 * "recharge" and payOrder otherwise, passing a channel code and the pay_sn extra. The reply comes
 * back through showPayResult. For payType 2 it runs the Alipay SDK on a background thread, and the
 * SDK's result returns to the main thread through the handler. For payType 1 the reply is parsed
 * and handed to PayUtils. Success, from either the handler or an EventPaySuccess event, posts
 * EventNormalOrder and closes the screen. The activity registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.dalsatro.android.module.order.pay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.bean.AuthResult;
import com.dalsatro.android.bean.EventNormalOrder;
import com.dalsatro.android.bean.EventPaySuccess;
import com.dalsatro.android.bean.PayResponBean;
import com.dalsatro.android.bean.PayResult;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.util.PayUtils;
import com.dalsatro.android.util.TextViewUtils;
import com.dalsatro.android.util.ToastUtil;

import app.order.pay.PayPresenter;
import app.order.pay.PayView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity<PayPresenter> implements PayView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.cb_alipay)
    public CheckBox cbAlipay;
    @BindView(R.id.cb_wechat)
    public CheckBox cbWechat;
    @BindView(R.id.tv_total_pay_money)
    public TextView tvTotalPayMoney;
    /**
     * 1微信支付
     * 2支付宝支付
     */
    public int payType=1;
    /** The payType of the last pay tap: its response goes to that channel. */
    public int requestedPayType=1;
    /**
     * Filled from the "pay_sn" extra in initData. While it is empty or null, a pay tap sends no
     * request, because both request branches check TextUtils.isEmpty.
     */
    public String paySn="";
    /**
     * "recharge" selects payRecharge and a plain finish on success. Any other value, null
     * included, selects payOrder and opens OrderListActivity on success.
     */
    public String payChannel;
    /**
     * Message.what codes that the handler switches on. payAlipay sends SDK_PAY_FLAG together with
     * the SDK result map.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread. So the result posted from payAlipay's worker thread is handled where
     * dialogs, startActivity and finish can run.
     */
    public Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map<String, String> that PayTask.payV2 returned.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String memo = payResult.getMemo();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(),"9000")) {
                        // Posted before finishing so that subscribed order lists, such as
                        // ToBeDeliveredFragment, reload from their first page.
                        EventBus.getDefault().post(new EventNormalOrder());
                        if("recharge".equals(payChannel)){
                            finish();
                        }else {
                            startActivity(new Intent(OrderPayActivity.this, OrderListActivity.class));
                            finish();
                        }
                    } else {
                        // Any status other than "9000" shows the SDK memo in a dialog and leaves
                        // the screen open, so the user can tap pay again.
                        showMessage(OrderPayActivity.this, memo);
                    }
                    break;
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showMessage(OrderPayActivity.this, "授权成功" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showMessage(OrderPayActivity.this, "授权失败" + authResult);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 弹框
     */
    public static void showMessage(Context context, String message) {
        // Static, so it can be called with any Context. It shows a dialog with no dismiss
        // listener.
        showAlertDialog(context, message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void initData() {
        // Reads every extra the pay flow needs, so this must run before a pay tap. A missing extra
        // leaves a null, and the null checks later in the flow handle it.
        if(getIntent()!=null){
            String payAmount=getIntent().getStringExtra("pay_amount");
            paySn=getIntent().getStringExtra("pay_sn");
            payChannel=getIntent().getStringExtra("pay_channel");
            TextViewUtils.setTextSizePro(tvTotalPayMoney, "¥ "+payAmount, "¥", (float) 0.6);
        }
        // Registers for onMessageEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initTitle() {
        tvTitle.setText("付款");
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @Override
    public void showStatusError(String resultInfo) {

    }

    @Override
    public void onPayFinished() {

    }

    /**
     * "content" holds the Alipay order string when payType is 2, and PayResponBean JSON when
     * payType is 1. requestedPayType keeps the payType of the tap, so switching before the
     * response arrives does not change the channel.
     */
    @Override
    public void showPayResult(Map<String, String> result) {
        String info = result.get("content");
        // Two separate checks on the channel recorded at tap time. A value other than 1 or 2 would
        // do nothing.
        if(requestedPayType==2) {
            payAlipay(info);
        }
        if(requestedPayType==1) {
            // For WeChat the "content" value is JSON. Gson maps it onto PayResponBean before
            // PayUtils starts the payment.
            PayResponBean payResponBean=new Gson().fromJson(info, PayResponBean.class);
            PayUtils payUtils=new PayUtils(this);
            payUtils.turnToWXPay(payResponBean);
        }

    }

    public static void showAlertDialog(Context context, String message) {
        showAlertDialog(context,message,null);
    }
    /**
     * The "确定" button has a null click listener, so it only dismisses the dialog. The listener may
     * be null, as it is when called from the two-argument overload.
     */
    public static void showAlertDialog(Context context, String message,DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .setOnDismissListener(listener)
                .show();
    }
    /**
     * 调用支付宝支付
     *
     * @param info
     */
    private void payAlipay(final String info) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map is then sent to the handler tagged SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderPayActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(info, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The two layout taps keep the checkboxes mutually exclusive and set payType to match:
     * layout_alipay gives 2, layout_wechat_pay gives 1.
     */
    @OnClick({R.id.iv_back, R.id.layout_alipay, R.id.layout_wechat_pay, R.id.btn_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_alipay://支付宝
                cbAlipay.setChecked(true);
                cbWechat.setChecked(false);
                payType=2;
                break;
            case R.id.layout_wechat_pay://微信
                cbWechat.setChecked(true);
                cbAlipay.setChecked(false);
                payType=1;
                break;
            case R.id.btn_to_pay:
                if(payType==0){
                    ToastUtil.showCenterToast("请选择支付方式");
                    return;
                }
                // Saved before the request goes out, so showPayResult uses the channel that was
                // selected at the moment of the tap. For example, tap pay with 2, then switch to
                // WeChat: the reply still goes to Alipay.
                requestedPayType=payType;
                // Sends channel code "wxpay_app" for WeChat and "alipay_app" for Alipay, each with
                // paySn.
                if(payType==1&& !TextUtils.isEmpty(paySn)){
                    if("recharge".equals(payChannel)){
                        presenter.payRecharge("wxpay_app", paySn);
                    }else {
                        presenter.payOrder("wxpay_app", paySn);
                    }

                }
                if(payType==2&& !TextUtils.isEmpty(paySn)){
                    if("recharge".equals(payChannel)){
                        presenter.payRecharge("alipay_app", paySn);
                    }else {
                        presenter.payOrder("alipay_app", paySn);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
    * 支付成功后跳转
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPaySuccess eventPaySuccess) {
        // Runs on the main thread and takes the same steps as the "9000" branch of the handler.
        EventBus.getDefault().post(new EventNormalOrder());
        if("recharge".equals(payChannel)){
            finish();
        }else {
            startActivity(new Intent(OrderPayActivity.this, OrderListActivity.class));
            finish();
        }
    }
}
