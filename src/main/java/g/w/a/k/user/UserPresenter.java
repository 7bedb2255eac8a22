/*
 * Checks login, registration, password reset and SMS code requests locally, then sends them
 * through ShopApi and reports the results to a UserView. Each method runs its checks in a fixed
 * order and stops at the first failure with a message. Only when every check passes is the request
 * registered with addDisposable. On a response, code 10000 counts as success, and any other code
 * shows the server's message through the same method used for request failures. Login and username
 * registration pass the User response to showUserInfo.
 */
package g.w.a.k.user;

import android.text.TextUtils;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.User;
import com.dalsatro.android.util.UserUtils;
import com.dalsatro.android.util.Util;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class UserPresenter extends BasePresenter<UserView> {
    public UserPresenter(UserView view) {
        super(view);
    }

    /**
     * Logs in with a user name or phone and a password. Only code 10000 reaches showUserInfo; any
     * other code and request failures show the message through showRegisterError.
     */
    public void login(String username, String password) {
        Util.closeSoftKeyboard();
        // The third argument is the fixed string "android"; resetPassword sends "wap" in the same
        // kind of position.
        addDisposable(apiClient.create(ShopApi.class).login(username, password, "android"), new ApiCallback<BaseBean<User>>(view, true) {
            @Override
            public void onError(String message) {
                view.showRegisterError(message);
            }

            @Override
            public void onSuccess(BaseBean<User> data) {
                if (data.code != 10000) {
                    view.showRegisterError(data.message);
                    return;
                }
                view.showUserInfo(data);
            }
        });
    }

    /**
     * Resets a password by SMS code. Failed local checks go to showRegisterError, while the
     * server's results go to the showPasswordReset methods.
     */
    public void resetPassword(String phone, String verifyCode, String password, String verifyPassword) {
        Util.closeSoftKeyboard();
        // The checks run in the order phone, password format, match. The first one that fails
        // shows its message and nothing is sent.
        if (!UserUtils.isPhoneValid(phone)) {
            view.showRegisterError("手机号格式输入不正确");
        } else if (!UserUtils.isPasswordValid(password) || !UserUtils.isPasswordValid(verifyPassword)) {
            // Both fields are checked, so a valid password with a malformed confirmation fails
            // here, before the equality test.
            view.showRegisterError("请输入6-20个字符的密码");
        } else if (!password.equals(verifyPassword)) {
            view.showRegisterError("两次密码不一样");
        } else {
            // verifyCode is not checked here and is left to the server. Code 10000 shows a fixed
            // message; any other code shows the server's message.
            addDisposable(apiClient.create(ShopApi.class).resetPasswordBySms(phone, verifyCode, password, "wap"), new ApiCallback<BaseBean<String>>(view, true) {
                @Override
                public void onError(String message) {
                    view.showPasswordResetError(message);
                }

                @Override
                public void onSuccess(BaseBean<String> data) {
                    if (data.code != 10000) {
                        view.showPasswordResetError(data.message);
                        return;
                    }
                    view.showPasswordResetSuccess("密码修改成功");
                }
            });

        }
    }

    /**
     * Requests an SMS code of the given type, which is passed through unchecked. Unlike the other
     * methods, this one leaves the soft keyboard open. An invalid phone goes to showRegisterError,
     * but every server outcome, failures included, goes to showVerifyCodeMessage.
     */
    public void sendVerifyCode(String phone, int type) {
        if (!UserUtils.isPhoneValid(phone)) {
            view.showRegisterError("手机号格式不正确");
        } else {
            addDisposable(apiClient.create(ShopApi.class).getSmsCaptcha(type, phone), new ApiCallback<BaseBean<String>>(view, true) {
                @Override
                public void onError(String message) {
                    view.showVerifyCodeMessage(message);
                }

                @Override
                public void onSuccess(BaseBean<String> data) {
                    if (data.code != 10000) {
                        view.showVerifyCodeMessage(data.message);
                        return;
                    }
                    view.showVerifyCodeMessage("验证码已经发送");
                }
            });
        }
    }

    /**
     * The checks run in the order phone, password format, match, invite code, and verifyCode is
     * left to the server. A null or empty invoteCode skips the format check and is sent as it is;
     * a non-empty one must pass isInvoteCode.
     */
    public void registerByPhone(String phone, String verifyCode, String password, String verifyPassword, String invoteCode) {
        Util.closeSoftKeyboard();
        if (!UserUtils.isPhoneValid(phone)) {
            view.showRegisterError("手机号格式输入不正确");
        } else if (!UserUtils.isPasswordValid(password) || !UserUtils.isPasswordValid(verifyPassword)) {
            view.showRegisterError("请输入6-20个字符的密码");
        } else if (!password.equals(verifyPassword)) {
            view.showRegisterError("两次密码不一样");
        } else if (!TextUtils.isEmpty(invoteCode) && !UserUtils.isInvoteCode(invoteCode)) {
            view.showRegisterError("邀请码格式错误，请输入字母和数字的组合形式");
        } else {
            addDisposable(apiClient.create(ShopApi.class).registerBySms(phone, verifyCode, password, verifyPassword, "android", invoteCode), new ApiCallback<BaseBean<User>>(view, true) {
                @Override
                public void onError(String message) {
                    view.showRegisterError(message);
                }

                @Override
                public void onSuccess(BaseBean<User> data) {
                    if (data.code != 10000) {
                        view.showRegisterError(data.message);
                        return;
                    }
                    // On success only a fixed message is shown, and the returned User is not
                    // handed to showUserInfo, unlike registerByUsername.
                    view.showRegisterSuccess("手机号注册成功");
                }
            });
        }
    }

    /**
     * The checks run in the order username, password format, match, email, invite code. Email is
     * required here, while the invite code is checked only when it is non-empty.
     */
    public void registerByUsername(String username, String password, String verifyPassword, String email, String inviteCode) {
        Util.closeSoftKeyboard();
        if (!UserUtils.isUsernameValid(username)) {
            view.showRegisterError("请输入3-25个字符的用户名");
        } else if (!UserUtils.isPasswordValid(password) || !UserUtils.isPasswordValid(verifyPassword)) {
            view.showRegisterError("请输入6-20个字符的密码");
        } else if (!password.equals(verifyPassword)) {
            view.showRegisterError("两次密码不一样");
        } else if (!UserUtils.isEmailValid(email)) {
            view.showRegisterError("邮箱格式输入错误");
        } else if (!TextUtils.isEmpty(inviteCode) && !UserUtils.isInvoteCode(inviteCode)) {
            view.showRegisterError("邀请码格式错误，请输入字母和数字的组合形式");
        } else {
            addDisposable(apiClient.create(ShopApi.class).registerAccount(username, password, verifyPassword, email, "android", inviteCode), new ApiCallback<BaseBean<User>>(view, true) {
                @Override
                public void onError(String message) {
                    view.showRegisterError(message);
                }

                @Override
                public void onSuccess(BaseBean<User> data) {
                    if (data.code != 10000) {
                        view.showRegisterError(data.message);
                        return;
                    }
                    view.showRegisterSuccess("注册成功");
                    // The success message is shown first, then the full response goes to
                    // showUserInfo.
                    view.showUserInfo(data);
                }
            });
        }
    }
}
