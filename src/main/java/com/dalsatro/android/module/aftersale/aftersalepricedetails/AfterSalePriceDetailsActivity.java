/*
 * Shows the details of one refund. initView reads the refund id from the launching intent.
 * initData asks the presenter for that refund, and the presenter answers through showRefundDetail,
 * which fills six text views. The back arrow closes the screen, and both message methods show a
 * centred toast.
 */
package com.dalsatro.android.module.aftersale.aftersalepricedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSalePriceDeatilsBean;
import com.dalsatro.android.util.ToastUtil;

//退款详细
public class AfterSalePriceDetailsActivity extends BaseActivity<AfterSalePriceDetailsPresenter> implements AfterSalePriceDetailsView {

    /**
     * Comes from the "refund_id" intent extra. It is 0 when the extra is absent, and in that case
     * 0 is still sent to the presenter.
     */
    public int refundId;

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.text_order_no)
    public TextView text_order_no;//退款编号
    @BindView(R.id.text_order_sn)
    public TextView text_order_sn;//订单编号
    @BindView(R.id.text_order_reason)
    public TextView text_order_reason;//退款原因
    @BindView(R.id.text_order_price)
    public TextView text_order_price;//退款金额
    @BindView(R.id.text_order_shuoming)
    public TextView text_order_shuoming;//退款说明
    @BindView(R.id.text_order_beizhu)
    public TextView text_order_beizhu;//商家备注


    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_price_details;
    }

    @Override
    public void initData() {
        // Reads refundId, so it relies on initView having stored it first.
        presenter.getRefundDetail(refundId);
    }

    @Override
    public void initView() {

        refundId = getIntent().getIntExtra("refund_id", 0);
    }

    @Override
    public AfterSalePriceDetailsPresenter createPresenter() {
        return new AfterSalePriceDetailsPresenter(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showRefundDetail(BaseBean<AfterSalePriceDeatilsBean> refundDetail) {
        // Prefixing "" turns each value, including the numeric refund amount, into text. A null
        // value is shown as the word "null". All six rows read from the same result.getRefund()
        // object.
        text_order_sn.setText(""+refundDetail.result.getRefund().getOrder_sn());
        text_order_no.setText(""+refundDetail.result.getRefund().getRefund_sn());
        text_order_reason.setText(""+refundDetail.result.getRefund().getReason_info());
        text_order_price.setText(""+refundDetail.result.getRefund().getRefund_amount());
        text_order_shuoming.setText(""+refundDetail.result.getRefund().getBuyer_message());
        text_order_beizhu.setText(""+refundDetail.result.getRefund().getSeller_message());
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
