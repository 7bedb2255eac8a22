/*
 * Loads one order's delivery record and sorts the outcome three ways: full data, a server error
 * with its message, or an empty result. Network failures are treated the same as an empty result.
 */
package shop.mall.app.module.order.track;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.TrackBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * The delivery record of one order (search_deliver).
 */
public class TrackPresenter extends BasePresenter<TrackView> {

    public TrackPresenter(TrackView view) {
        super(view);
    }

    public void loadTrack(int orderId) {
        addDisposable(apiClient.create(ShopApi.class).getSearchDeliverInfoData(orderId), new ApiCallback<BaseBean<TrackBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<TrackBean> bean) {
                // Success needs code 10000 plus non-null result and getRec_inf, so the view never
                // receives a track without those.
                if (bean.code == 10000 && bean.result != null && bean.result.getRec_inf() != null) {
                    view.showTrack(bean);
                } else if (bean.code != 10000) {
                    view.showError(bean.message);
                } else {
                    // Code 10000 with a missing result or missing getRec_inf shows the generic
                    // load error instead of a message.
                    view.showLoadError();
                }
            }

            @Override
            public void onError(String msg) {
                // The error text is dropped; network failures show the same state as empty data.
                view.showLoadError();
            }
        });
    }
}
