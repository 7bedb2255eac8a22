/*
 * Account paths of the stub shop server (stand-in for the shop's server, which cannot be had):
 * registration and login.
 */
package shopserver;

import shopserver.ShopServer.ApiException;
import shopserver.ShopState.Member;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(ShopServer s) {

        // Fields: username, password, password_confirm, email, client, inviter_code (optional).
        s.on("api/Login/register", req -> {
            String name = req.param("username");
            String password = req.param("password");
            String confirm = req.param("password_confirm");
            String email = req.param("email");
            if (name.length() < 3 || name.length() > 25) throw new ApiException("请输入3-25个字符的用户名");
            if (password.length() < 6 || password.length() > 20) throw new ApiException("请输入6-20个字符的密码");
            if (!password.equals(confirm)) throw new ApiException("两次密码不一样");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiException("邮箱格式输入错误");
            if (req.state.memberByName(name) != null || req.state.memberByMobile(name) != null) {
                throw new ApiException("用户名已存在");
            }
            for (Member o : req.state.members) {
                if (!email.isEmpty() && email.equalsIgnoreCase(o.member_email)) throw new ApiException("该邮箱已被注册");
            }
            Member inviter = null;
            if (req.has("inviter_code")) {
                inviter = req.state.memberByInviterCode(req.param("inviter_code"));
                if (inviter == null) throw new ApiException("邀请码不存在");
            }
            Member m = req.state.addMember(name, password, email, "");
            if (inviter != null) m.inviter_id = inviter.member_id;
            req.message = "注册成功";
            return userResult(m, req.state.newToken(m));
        });

        // Fields: username (user name or phone), password, client_type.
        s.on("api/Login/index", req -> {
            String name = req.param("username");
            String password = req.param("password");
            if (name.isEmpty() || password.isEmpty()) throw new ApiException("请输入用户名和密码");
            Member m = req.state.memberByName(name);
            if (m == null) m = req.state.memberByMobile(name);
            if (m == null || !m.member_password.equals(password)) throw new ApiException("用户名或密码错误");
            req.message = "登录成功";
            return userResult(m, req.state.newToken(m));
        });
    }

    /** The User result of login and registration. `key` and `token` hold the same new token. */
    static Map<String, Object> userResult(Member m, String token) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("key", token);
        u.put("token", token);
        u.put("member_id", String.valueOf(m.member_id));
        u.put("username", m.member_name);
        u.put("member_name", m.member_name);
        u.put("member_nickname", m.member_nickname);
        u.put("member_avatar", m.member_avatar);
        u.put("member_mobile", m.member_mobile);
        u.put("member_email", m.member_email);
        u.put("inviter_code", m.inviter_code);
        return u;
    }
}
