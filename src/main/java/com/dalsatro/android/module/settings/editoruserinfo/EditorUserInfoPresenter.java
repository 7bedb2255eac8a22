/*
 * Backs the profile editor with three independent ShopApi calls: loading member info, uploading a
 * new avatar as a multipart part, and saving the nickname and two more fields. Each call splits
 * its outcome the same way. Code 10000 goes to a dedicated view callback, another code goes to a
 * toast method, and a failed request goes to showErrorToast. Each call uses its own toast method
 * for a refusal.
 */
package com.dalsatro.android.module.settings.editoruserinfo;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MemberInfoData;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;
import okhttp3.MultipartBody;

public class EditorUserInfoPresenter extends BasePresenter<EditorUserInfoView> {

    public EditorUserInfoPresenter(EditorUserInfoView view) {
        super(view);
    }

    public void loadMemberInfo() {
        // The load passes false to ApiCallback, while the two edits pass true.
        addDisposable(apiClient.create(ShopApi.class).getMemberInfo(), new ApiCallback<BaseBean<MemberInfoData>>(view, false) {
            @Override
            public void onError(String msg) {
                EditorUserInfoPresenter.this.view.showErrorToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<MemberInfoData> result) {
                if (result.code == 10000) {
                    EditorUserInfoPresenter.this.view.showMemberInfo(result);
                } else {
                    EditorUserInfoPresenter.this.view.showToast(result.message);
                }
            }
        });
    }

    /**
     * The answer's result is the new avatar's address.
     */
    public void uploadAvatar(MultipartBody.Part part) {
        addDisposable(apiClient.create(ShopApi.class).uploadUserAvatar(part), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String msg) {
                EditorUserInfoPresenter.this.view.showErrorToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (result.code == 10000) {
                    // The whole reply goes to updateAvatar, which has to read the address out of
                    // its untyped result.
                    EditorUserInfoPresenter.this.view.updateAvatar(result);
                } else {
                    EditorUserInfoPresenter.this.view.showTipToast(result.message);
                }
            }
        });
    }

    /**
     * nickname, qq and ww are sent together in one request, exactly as the caller gives them.
     */
    public void saveUserInfo(String nickname, String qq, String ww) {
        addDisposable(apiClient.create(ShopApi.class).editinformation(nickname, qq, ww), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String msg) {
                EditorUserInfoPresenter.this.view.showErrorToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (result.code == 10000) {
                    EditorUserInfoPresenter.this.view.onSaveSuccess();
                } else {
                    EditorUserInfoPresenter.this.view.showNoticeToast(result.message);
                }
            }
        });
    }
}
