/*
 * Requests the start media for this app's id and hands a code-10000 reply to showStartMedia. Every
 * other outcome leaves the view untouched.
 */
package app.shop.core.module.splash;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AppStartBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Asks for the start picture or video. A failure is dropped: the splash jumps on after its delay
 * either way.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * This app's id, the same one the version check sends.
     */
    public static final int APP_ID = 2;

    public SplashPresenter(SplashView view) {
        super(view);
    }

    public void requestAppStart() {
        // The request stays pending until the reply arrives or detachView cancels it, so leaving
        // the splash early drops the media.
        addDisposable(apiClient.create(ShopApi.class).getAppstart(APP_ID), new ApiCallback<BaseBean<AppStartBean>>(view) {
            @Override
            public void onError(String msg) {
                // no start media: the splash stays plain
            }

            @Override
            public void onSuccess(BaseBean<AppStartBean> bean) {
                // Other codes are ignored just like transport failures, so showStartMedia only
                // ever gets a successful reply.
                if (bean.code == 10000) {
                    SplashPresenter.this.view.showStartMedia(bean);
                }
            }
        });
    }
}
