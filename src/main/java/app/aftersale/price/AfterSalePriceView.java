/*
 * Callbacks for the refund form. showError is shared by load, upload and submit failures, and by
 * submissions the server rejects.
 */
package app.aftersale.price;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;
import com.dalsatro.android.bean.ComplaintImageBean;

import app.base.BaseView;

public interface AfterSalePriceView extends BaseView {
    void showReasons(BaseBean<AfterSaleReasonBean> data); //获取退款退货表单回调
    void showImage(String path, BaseBean<ComplaintImageBean> data); //上传凭证的回调
    void onSubmitSuccess(); //表单提交成功的回调

    void showWarning(String msg);
    void showError(String msg);
}
