/*
 * Implemented by the splash screen. SplashPresenter calls showStartMedia only with a code-10000
 * reply, and a failed request calls nothing here.
 */
package app.shop.core.module.splash;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AppStartBean;

import app.base.BaseView;

/**
 * Splash screen contract: the start media, a message, and the jump to the main screen.
 */
public interface SplashView extends BaseView {

    void jumpToNext();

    void showStartMedia(BaseBean<AppStartBean> appStartBeanBaseBean);

    void showMessage(String msg);
}
