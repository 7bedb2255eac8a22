/*
 * Shows the details of one after-sale return. initView reads the refund id from the launching
 * intent, loadData passes it to the presenter, and the presenter answers through showDetails,
 * which fills six text views from the return info, or through the warning and error callbacks,
 * which show a centered toast. initView must run before loadData, or the request goes out with id
 * 0. The back icon closes the screen.
 */
package com.dalsatro.android.module.aftersale.aftersalegoodsdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleGoodsDetailsBean;
import com.dalsatro.android.util.ToastUtil;

import app.aftersale.details.AfterSalePriceDetailsPresenter;
import app.aftersale.details.AfterSalePriceDetailsView;

public class AfterSaleGoodsDetailsActivity extends BaseActivity<AfterSalePriceDetailsPresenter> implements AfterSalePriceDetailsView {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    /**
     * Comes from the "refund_id" intent extra and is 0 when the extra is absent.
     */
    public int refundId;
    @BindView(R.id.text_order_no)
    public TextView text_order_no;//退款编号
    @BindView(R.id.text_order_sn)
    public TextView text_order_sn;//订单号
    @BindView(R.id.text_order_reason)
    public TextView text_order_reason;//退货原因
    @BindView(R.id.text_order_price)
    public TextView text_order_price;//退货数量
    @BindView(R.id.text_order_shuoming)
    public TextView text_order_shuoming;//申请理由说明
    @BindView(R.id.text_order_beizhu)
    public TextView text_order_beizhu;//卖家备注


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            this.finish();
        }
    }

    @Override
    public void showDetailsWarning(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showDetailsError(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showDetails(BaseBean<AfterSaleGoodsDetailsBean> bean) {
        // Prepending "" turns each value into text, so a numeric goods count shows as digits and a
        // null getter result shows as the word "null".
        text_order_sn.setText(""+bean.result.getReturn_info().getOrder_sn());
        text_order_no.setText(""+bean.result.getReturn_info().getRefund_sn());
        text_order_reason.setText(""+bean.result.getReturn_info().getReason_info());
        text_order_price.setText(""+bean.result.getReturn_info().getGoods_num());
        text_order_shuoming.setText(""+bean.result.getReturn_info().getBuyer_message());
        // This field shows the seller's note from the return info.
        text_order_beizhu.setText(""+bean.result.getReturn_info().getSeller_message());

    }

    /**
     * The view interface requires this callback, but this screen does nothing when it fires.
     */
    @Override
    public void onDetailsSubmitSuccess() {

    }

    @Override
    public void loadData() {
        // Sends the id read in initView; if initView has not run yet, the field still holds its
        // default of 0.
        presenter.loadDetails(refundId);
    }


    @Override
    public void initView() {
        // A missing extra falls back to 0, which is then sent unchanged to the presenter.
        refundId = getIntent().getIntExtra("refund_id", 0);
    }

    @Override
    public AfterSalePriceDetailsPresenter createPresenter() {
        return new AfterSalePriceDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_goods_details;
    }


}
