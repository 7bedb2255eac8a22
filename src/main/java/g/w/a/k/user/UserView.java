/*
 * Callbacks the user presenter uses to show SMS code, registration, password reset and login
 * results. showUserInfo receives the whole response holding the User.
 */
package g.w.a.k.user;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.User;

import app.base.BaseView;

public interface UserView extends BaseView {
    void showVerifyCodeMessage(String message);
    void showRegisterSuccess(String message);
    void showRegisterError(String message);
    void showPasswordResetSuccess(String message);
    void showPasswordResetError(String message);

    void showUserInfo(BaseBean<User> data);
}
