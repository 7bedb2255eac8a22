/*
 * Drives the remittance screen through ShopApi requests registered with addDisposable. It uploads
 * and deletes a payment certificate file, submits a member upgrade with identity details, and
 * loads member info. Each response is routed to a RemitMoneyView callback, with code 10000 treated
 * as success wherever a code is checked. An upgrade submission is validated locally first and
 * stops at the first failing field without sending a request.
 */
package app.ui.mine.remit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.bean.RemitBean;
import com.dalsatro.android.util.LogUtil;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.UserUtils;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import okhttp3.MultipartBody;

/**
 * 汇款
 */
public class RemitMoneyPresenter extends BasePresenter<RemitMoneyView> {
    public static final String TAG = "RemitMoneyPresenter";

    public RemitMoneyPresenter(RemitMoneyView baseView) {
        super(baseView);
    }

    /**
     * The upload result is passed to showRemitResult without checking its code, leaving that to
     * the view.
     */
    public void uploadPayRankCert(MultipartBody.Part body) {
        addDisposable(apiClient.create(ShopApi.class)
                .uploadPayRankCert(body), new ApiCallback<BaseBean<RemitBean>>(view, false) {
            @Override
            public void onError(String msg) {
                RemitMoneyPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<RemitBean> result) {
                // The full response is logged as JSON before the view is called.
                LogUtil.i(TAG, "onSuccess44444444: " + JSON.toJSON(result));
                RemitMoneyPresenter.this.view.showRemitResult(result);
            }
        });
    }

    /**
     * Deletes a previously uploaded certificate by file name. Code 10000 shows a success toast;
     * any other code shows the server message.
     */
    public void dropPayRankCert(String fileName) {
        addDisposable(apiClient.create(ShopApi.class)
                .dropPayRankCert(fileName), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String msg) {
                RemitMoneyPresenter.this.view.showError(msg);
                LogUtil.i(TAG, "onError:" + msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                LogUtil.i(TAG, "onSuccess44444444: " + JSON.toJSON(result));
                if (result.code == 10000) {
                    RemitMoneyPresenter.this.view.showToast("删除数据成功");
                } else {
                    RemitMoneyPresenter.this.view.showError(result.message);
                }
            }
        });
    }


    /**
     * Checks run in order: ID type, real name, ID number, then the number's format via
     * UserUtils.isLegalId. Only the first failing check is reported, and remitNumber is sent
     * without any check.
     */
    public void submitRemit(String id_type, String real_name, String id_number, Integer remitNumber) {
        if (TextUtils.isEmpty(id_type)) {
            view.showValidationError("请选择身份证类型");
            return;
        }
        if (TextUtils.isEmpty(real_name)) {
            view.showValidationError("请填写您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(id_number)) {
            view.showValidationError("请填写身份证号");
            return;
        }
        if (!UserUtils.isLegalId(id_number)) {
            view.showValidationError("身份证号输入不正确");
            return;
        }
        // Transport failures go to showValidationError, while non-10000 codes go to showError.
        addDisposable(apiClient.create(ShopApi.class)
                .upgradeMember(id_type, real_name, id_number, remitNumber), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String msg) {
                RemitMoneyPresenter.this.view.showValidationError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                LogUtil.i(TAG, "onSuccess44444444: " + JSON.toJSON(result));
                if (result.code == 10000) {
                    // On success the result is cast to String and cached as member_avatar. A
                    // centered toast is then shown and the view is told the submission finished.
                    SpUtil.setString("member_avatar", (String) result.result);
                    ToastUtil.showCenterToast("提交成功");
                    RemitMoneyPresenter.this.view.onSubmitSuccess();
                } else {
                    RemitMoneyPresenter.this.view.showError(result.message);
                }
            }
        });
    }

    /**
     * Same request as MinePresenter's loadMemberInfo, but nothing is cached here; the result only
     * reaches the view.
     */
    public void loadMemberInfo() {
        addDisposable(apiClient.create(ShopApi.class).getMemberInfo(), new ApiCallback<BaseBean<MemberInfoData>>(view, false) {
            @Override
            public void onError(String msg) {
                RemitMoneyPresenter.this.view.showMemberError(msg);
            }

            @Override
            public void onSuccess(BaseBean<MemberInfoData> result) {
                LogUtil.i(TAG, "onSuccess: " + JSON.toJSON(result));
                if (result.code == 10000) {
                    RemitMoneyPresenter.this.view.showMemberInfo(result);
                } else {
                    RemitMoneyPresenter.this.view.showMemberError(result.message);
                }

            }
        });
    }
}
