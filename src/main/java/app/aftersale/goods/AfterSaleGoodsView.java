/*
 * Callbacks for the return-goods screen. showGoodsError receives request failures and rejected
 * submissions from AfterSaleGoodsPresenter, so it may fire for any of its three requests.
 */
package app.aftersale.goods;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;
import com.dalsatro.android.bean.ComplaintImageBean;

import app.base.BaseView;

public interface AfterSaleGoodsView extends BaseView {
    void showGoodsReasons(BaseBean<AfterSaleReasonBean> data); //获取退款退货表单回调
    void showGoodsImage(String path, BaseBean<ComplaintImageBean> data); //上传凭证的回调
    void onGoodsSubmitSuccess();//表单提交成功的回调

    void showGoodsWarning(String msg);
    void showGoodsError(String msg);
}
