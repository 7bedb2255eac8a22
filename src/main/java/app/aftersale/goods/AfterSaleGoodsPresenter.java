/*
 * Drives the return-goods form. It loads the refund form for one order line, uploads proof images
 * one at a time and submits the return request, reporting each outcome to AfterSaleGoodsView.
 * Every request is registered through addDisposable with an ApiCallback. Every failure, including
 * a submission the server rejects, lands in the single showGoodsError callback, so the view cannot
 * tell from the callback which step failed.
 */
package app.aftersale.goods;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;
import com.dalsatro.android.bean.ComplaintImageBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import okhttp3.MultipartBody;

public class AfterSaleGoodsPresenter extends BasePresenter<AfterSaleGoodsView> {
    public static final String TAG = "AfterSaleGoodsPresenter";

    public AfterSaleGoodsPresenter(AfterSaleGoodsView view) {
        super(view);
    }

    /**
     * recId comes before orderId here, the reverse of their order in submitGoodsReturn. The reply
     * goes to showGoodsReasons without any check of its code.
     */
    public void loadGoodsReasons(Integer recId, Integer orderId) {
        addDisposable(apiClient.create(ShopApi.class).getRefundForm(recId, orderId), new ApiCallback<BaseBean<AfterSaleReasonBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AfterSaleReasonBean> bean) {
                LogUtil.i(TAG, "onSuccess44444444: " + JSON.toJSON(bean));
                view.showGoodsReasons(bean);
            }

            @Override
            public void onError(String msg) {
                view.showGoodsError(msg);
            }
        });
    }

    /**
     * One part per call; each uploaded image gets its own showGoodsImage, with its path.
     */
    public void uploadGoodsImage(String path, MultipartBody.Part body) {
        addDisposable(apiClient.create(ShopApi.class).uploadRefundPic(body), new ApiCallback<BaseBean<ComplaintImageBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ComplaintImageBean> bean) {
                LogUtil.i(TAG, "onSuccess44444444: " + JSON.toJSON(bean));
                // The path is captured by the callback, so replies that arrive out of order still
                // name the image they belong to.
                view.showGoodsImage(path, bean);
            }

            @Override
            public void onError(String msg) {
                view.showGoodsError(msg);
            }
        });
    }

    public void submitGoodsReturn(Integer orderId, Integer recId, Float refundAmount, Integer reasonId, Integer count, String buyerMessage, String refundPic) {
        // Unlike submitPrice, count sits between reasonId and buyerMessage, and the fixed 2 follows
        // refundAmount. Keep this order if the call changes.
        addDisposable(apiClient.create(ShopApi.class).submitRefundRequest(orderId, recId, refundAmount, 2, reasonId, count, buyerMessage, refundPic), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                LogUtil.i(TAG, "onSuccess444444444: " + JSON.toJSON(bean));
                // Only code 10000 counts as accepted. Any other code sends the server's message to
                // showGoodsError, the same place a network failure goes.
                if (bean.code == 10000) {
                    view.onGoodsSubmitSuccess();
                } else {
                    view.showGoodsError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showGoodsError(msg);
            }
        });
    }
}
