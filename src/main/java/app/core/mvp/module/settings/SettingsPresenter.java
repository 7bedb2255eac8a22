/*
 * Serves the settings screen. getMemberInfo loads the member's profile through the shared request
 * flow, and logout sends the stored username and token to the server without waiting on the
 * screen.
 */
package app.core.mvp.module.settings;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.util.SpUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;
import io.reactivex.schedulers.Schedulers;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    public SettingsPresenter(SettingsView view) {
        super(view);
    }

    /**
     * Only code 10000 reaches showMemberInfo; any other code shows the server message.
     */
    public void getMemberInfo() {
        // The request is tied to the presenter's disposables, so leaving the screen cancels a
        // pending profile request.
        addDisposable(apiClient.create(ShopApi.class).getMemberInfo(), new ApiCallback<BaseBean<MemberInfoData>>(view, false) {
            @Override
            public void onError(String msg) {
                SettingsPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<MemberInfoData> result) {
                if (result.code == 10000) {
                    SettingsPresenter.this.view.showMemberInfo(result);
                } else {
                    SettingsPresenter.this.view.showError(result.message);
                }
            }
        });
    }

    /**
     * Tells the server the member logs out. The token is read now and sent as key, since the
     * screen removes it before the request goes out. The screen closes right after, so the
     * request is not tied to it, and nothing is shown for its answer.
     */
    public void logout() {
        // This request is not passed to addDisposable and has no observeOn, so its callback runs
        // on the io thread and detachView never cancels it. onSuccess is empty and the inherited
        // onError(String) does nothing, so both the reply and any failure are dropped.
        apiClient.create(ShopApi.class).logout(SpUtil.getString("username"), SpUtil.getString("token"), "android")
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiCallback<BaseBean<Object>>(view) {
                    @Override
                    public void onSuccess(BaseBean<Object> result) {
                    }
                });
    }
}
