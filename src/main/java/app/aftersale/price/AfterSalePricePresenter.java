/*
 * Drives the refund form in three steps: load the refund form for one order line, upload proof
 * images, then submit the refund with a reason. Each request goes through addDisposable with an
 * ApiCallback, and the results go to AfterSalePriceView. Failures from all three steps share
 * showError.
 */
package app.aftersale.price;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;
import com.dalsatro.android.bean.ComplaintImageBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import okhttp3.MultipartBody;

public class AfterSalePricePresenter extends BasePresenter<AfterSalePriceView> {
    public static final String TAG = "AfterSalePricePresenter";

    public AfterSalePricePresenter(AfterSalePriceView view) {
        super(view);
    }

    /**
     * The reply reaches showReasons whole, with no check of its code. recId comes before orderId
     * here, unlike in submitPrice.
     */
    public void loadReasons(Integer recId, Integer orderId) {
        addDisposable(apiClient.create(ShopApi.class).getRefundForm(recId, orderId), new ApiCallback<BaseBean<AfterSaleReasonBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AfterSaleReasonBean> bean) {
                LogUtil.i(TAG, "onSuccess44444444: " + JSON.toJSON(bean));
                view.showReasons(bean);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Uploads one part per call. Several images need several calls, and each one is answered by
     * its own showImage, with the path of the image it uploaded.
     */
    public void uploadImage(String path, MultipartBody.Part body) {
        addDisposable(apiClient.create(ShopApi.class).uploadRefundPic(body), new ApiCallback<BaseBean<ComplaintImageBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ComplaintImageBean> bean) {
                LogUtil.i(TAG, "onSuccess44444444: " + JSON.toJSON(bean));
                // Passing the captured path lets the view match each reply to its image when
                // several uploads are in flight.
                view.showImage(path, bean);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Unlike submitGoodsReturn, this call sends no count, though the fixed 2 still follows
     * refundAmount. Only code 10000 from the server leads to onSubmitSuccess; any other code shows
     * bean.message through showError.
     */
    public void submitPrice(Integer orderId, Integer recId, Float refundAmount, Integer reasonId, String buyerMessage, String refundPic) {
        addDisposable(apiClient.create(ShopApi.class).submitRefundWithReason(orderId, recId, refundAmount, 2, reasonId, buyerMessage, refundPic), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                LogUtil.i(TAG, "onSuccess444444444: " + JSON.toJSON(bean));
                if (bean.code == 10000) {
                    view.onSubmitSuccess();
                } else {
                    view.showError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
