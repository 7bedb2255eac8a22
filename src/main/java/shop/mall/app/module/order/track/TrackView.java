/*
 * Extends BaseView with the hooks a presenter drives: the wrapped tracking reply, a load failure,
 * a success, or text to show.
 */
package shop.mall.app.module.order.track;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.TrackBean;

import app.base.BaseView;

/**
 * Callbacks of the delivery tracking screen.
 */
public interface TrackView extends BaseView {

    void showTrack(BaseBean<TrackBean> bean);

    void showLoadError();

    void onSuccess();

    void showError(String message);

    void showMessage(String message);
}
