/*
 * Backs the real-name authentication screen. It loads the member's current state, uploads and
 * deletes photos slot by slot, and submits the name, id number and three image values in one
 * request. Each call passes code 10000 to a dedicated view callback and routes other codes and
 * failures to toast methods. deleteImage is the exception: it reports only refusals and failures
 * and has no success callback.
 */
package com.dalsatro.android.module.settings.realnameauth;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AuthImageBean;
import com.dalsatro.android.bean.MemberInfoData;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;
import okhttp3.MultipartBody;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthView> {

    public RealNameAuthPresenter(RealNameAuthView view) {
        super(view);
    }

    public void loadMemberInfo() {
        addDisposable(apiClient.create(ShopApi.class).getMemberInfo(), new ApiCallback<BaseBean<MemberInfoData>>(view, false) {
            @Override
            public void onError(String msg) {
                RealNameAuthPresenter.this.view.showErrorToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<MemberInfoData> result) {
                if (result.code == 10000) {
                    RealNameAuthPresenter.this.view.showAuthInfo(result);
                } else {
                    RealNameAuthPresenter.this.view.showToast(result.message);
                }
            }
        });
    }

    /**
     * key names the photo slot (member_auth_idcard_image1..3).
     */
    public void uploadImage(String key, MultipartBody.Part part) {
        // The key travels with the part, so the upload is tied to that slot. The reply's
        // AuthImageBean goes to showUploadedImage.
        addDisposable(apiClient.create(ShopApi.class).edit_auth(key, part), new ApiCallback<BaseBean<AuthImageBean>>(view, true) {
            @Override
            public void onError(String msg) {
                RealNameAuthPresenter.this.view.showErrorToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<AuthImageBean> result) {
                if (result.code == 10000) {
                    RealNameAuthPresenter.this.view.showUploadedImage(result);
                } else {
                    RealNameAuthPresenter.this.view.showTipToast(result.message);
                }
            }
        });
    }

    /**
     * The three images are sent as strings, not multipart parts. ifConfirm is a boxed Integer, so
     * callers can pass null.
     */
    public void submitAuth(String type, String name, String idCard, String image1, String image2, String image3, Integer ifConfirm) {
        addDisposable(apiClient.create(ShopApi.class).auth(type, name, idCard, image1, image2, image3, ifConfirm), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String msg) {
                RealNameAuthPresenter.this.view.showErrorToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (result.code == 10000) {
                    // On success the message is shown before onSubmitSuccess, so it appears
                    // whatever the view does next.
                    RealNameAuthPresenter.this.view.showSystemToast(result.message);
                    RealNameAuthPresenter.this.view.onSubmitSuccess();
                } else {
                    RealNameAuthPresenter.this.view.showNoticeToast(result.message);
                }
            }
        });
    }

    public void deleteImage(String key) {
        // Passes false like loadMemberInfo, unlike the upload and submit calls.
        addDisposable(apiClient.create(ShopApi.class).drop_auth(key), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String msg) {
                RealNameAuthPresenter.this.view.showErrorToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                // A successful delete is silent. The view hears about a delete only through a
                // refusal toast or showErrorToast.
                if (result.code != 10000) {
                    RealNameAuthPresenter.this.view.showToast(result.message);
                }
            }
        });
    }
}
