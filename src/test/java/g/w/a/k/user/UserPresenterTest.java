/*
 * Checks that UserPresenter.registerByUsername rejects bad input locally and reports through
 * UserView. The view records each callback as a tagged string, so the order and kind of messages
 * can be asserted by index.
 */
package g.w.a.k.user;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.User;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class UserPresenterTest extends ShopTestCase {

    /**
     * Filled in call order, each entry prefixed by the callback that produced it, e.g. "error:"
     * for showRegisterError.
     */
    private final List<String> shown = new ArrayList<>();

    private final UserView view = new UserView() {
        public void showVerifyCodeMessage(String message) { shown.add("code:" + message); }
        public void showRegisterSuccess(String message) { shown.add("ok:" + message); }
        public void showRegisterError(String message) { shown.add("error:" + message); }
        public void showPasswordResetSuccess(String message) { shown.add("reset:" + message); }
        public void showPasswordResetError(String message) { shown.add("reset-error:" + message); }
        public void showUserInfo(BaseBean<User> data) { shown.add("user"); }
    };

    @Test
    public void localRulesStopBeforeTheServer() {
        UserPresenter presenter = new UserPresenter(view);
        // Each call breaks one rule in turn: a 2-character username, passwords that differ, an
        // address without "@", and an all-digit invite code.
        presenter.registerByUsername("ab", "secret1", "secret1", "a@example.com", "");
        presenter.registerByUsername("buyer", "secret1", "secret2", "a@example.com", "");
        presenter.registerByUsername("buyer", "secret1", "secret1", "not-mail", "");
        presenter.registerByUsername("buyer", "secret1", "secret1", "a@example.com", "123456");
        // Exactly these four errors at indexes 0 to 3 show that each call stopped at its own rule.
        assertEquals("error:请输入3-25个字符的用户名", shown.get(0));
        assertEquals("error:两次密码不一样", shown.get(1));
        assertEquals("error:邮箱格式输入错误", shown.get(2));
        assertEquals("error:邀请码格式错误，请输入字母和数字的组合形式", shown.get(3));
    }
}
