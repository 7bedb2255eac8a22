/*
 * Account paths of the stub shop server (stand-in for the shop's server, which cannot be had):
 * registration, login and logout, SMS codes, password reset, agreements, the profile, account
 * security and real-name authentication.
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

        // Query: type (1 registration, 3 password reset), phone. The code is kept in
        // state.sms_codes (phone -> code) in place of a text message.
        s.on("api/Connect/get_sms_captcha_new", req -> {
            String phone = req.param("phone");
            if (!phone.matches("1\\d{10}")) throw new ApiException("手机号格式不正确");
            int type = req.intParam("type", 0);
            if (type == 1 && req.state.memberByMobile(phone) != null) throw new ApiException("该手机号已被注册");
            if (type == 3 && req.state.memberByMobile(phone) == null) throw new ApiException("该手机号未注册");
            sendCode(req.state, phone);
            req.message = "验证码已发送";
            return null;
        });

        // Fields: phone, captcha, password, password_confirm, client, inviter_code (optional).
        // The phone becomes the user name.
        s.on("api/Connect/sms_register", req -> {
            String phone = req.param("phone");
            String password = req.param("password");
            if (req.state.memberByMobile(phone) != null || req.state.memberByName(phone) != null) throw new ApiException("该手机号已被注册");
            checkCode(req.state, phone, req.param("captcha"));
            checkPassword(password, req.param("password_confirm"));
            Member inviter = null;
            if (req.has("inviter_code")) {
                inviter = req.state.memberByInviterCode(req.param("inviter_code"));
                if (inviter == null) throw new ApiException("邀请码不存在");
            }
            Member m = req.state.addMember(phone, password, "", phone);
            if (inviter != null) m.inviter_id = inviter.member_id;
            req.state.sms_codes.remove(phone);
            req.message = "注册成功";
            return userResult(m, req.state.newToken(m));
        });

        // Fields: phone, captcha, password, client. Sets the new login password.
        s.on("api/Connect/find_password", req -> {
            String phone = req.param("phone");
            Member m = req.state.memberByMobile(phone);
            if (m == null) throw new ApiException("该手机号未注册");
            checkCode(req.state, phone, req.param("captcha"));
            checkPassword(req.param("password"), req.param("password"));
            m.member_password = req.param("password");
            req.state.sms_codes.remove(phone);
            req.message = "密码修改成功";
            return null;
        });

        // Fields: username, client (and the key). The key's token stops working.
        s.on("api/Logout/index", req -> {
            req.member();
            req.state.tokens.remove(req.param("key"));
            req.message = "退出成功";
            return null;
        });

        // Query: type ("agreement", the default, or "privacy"). Result: {doc_title, doc_content}.
        s.on("api/Document/agreement", req -> {
            String type = req.has("type") ? req.param("type") : "agreement";
            for (ShopState.Document d : req.state.documents) {
                if (d.doc_type.equals(type)) return d;
            }
            throw new ApiException("协议不存在");
        });

        // article_id (query or form). Result: the article (article_title, article_content, ...).
        s.on("api/Article/article_show", req -> {
            int id = req.intParam("article_id", 0);
            for (ShopState.Article a : req.state.articles) {
                if (a.article_id == id) return a;
            }
            throw new ApiException("文章不存在");
        });

        // Fields: member_nickname, member_qq, member_ww.
        s.on("api/Member/edit_information", req -> {
            Member m = req.member();
            m.member_nickname = req.param("member_nickname");
            m.member_qq = req.param("member_qq");
            m.member_ww = req.param("member_ww");
            req.message = "保存成功";
            return null;
        });

        // Multipart part memberavatar. Result: the new avatar's address.
        s.on("api/Member/edit_memberavatar", req -> {
            Member m = req.member();
            ShopServer.UploadedFile f = req.files.get("memberavatar");
            if (f == null) throw new ApiException("请选择头像");
            String name = "avatar_" + m.member_id + "_" + f.fileName;
            req.state.uploads.put(name, f.data);
            m.member_avatar = s.uploadUrl(name);
            req.message = "头像修改成功";
            return m.member_avatar;
        });

        // Field: type (what the code is for). The code goes to the member's bound phone.
        s.on("api/Memberaccount/send_auth_code", req -> {
            Member m = req.member();
            if (m.member_mobile.isEmpty()) throw new ApiException("请先绑定手机");
            sendCode(req.state, m.member_mobile);
            req.message = "验证码已发送到您绑定的手机";
            return null;
        });

        // Field: auth_code. A right code allows one change (password, pay password or e-mail).
        s.on("api/Memberaccount/check_auth_code", req -> {
            Member m = req.member();
            checkCode(req.state, m.member_mobile, req.param("auth_code"));
            req.state.sms_codes.remove(m.member_mobile);
            m.auth_checked = true;
            req.message = "验证成功";
            return null;
        });

        // Fields: password, password1 (the repeat).
        s.on("api/Memberaccount/modify_password", req -> {
            Member m = checkedMember(req);
            checkPassword(req.param("password"), req.param("password1"));
            m.member_password = req.param("password");
            m.auth_checked = false;
            req.message = "密码修改成功";
            return null;
        });

        s.on("api/Memberaccount/modify_paypwd", req -> {
            Member m = checkedMember(req);
            checkPassword(req.param("password"), req.param("password1"));
            m.member_paypwd = req.param("password");
            m.auth_checked = false;
            req.message = "支付密码设置成功";
            return null;
        });

        // Field: email; binds it at once.
        s.on("api/Memberaccount/bind_email_step1", req -> {
            Member m = checkedMember(req);
            String email = req.param("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiException("邮箱格式输入错误");
            for (Member o : req.state.members) {
                if (o != m && email.equalsIgnoreCase(o.member_email)) throw new ApiException("该邮箱已被绑定");
            }
            m.member_email = email;
            m.auth_checked = false;
            req.message = "邮箱绑定成功";
            return null;
        });

        // Field: mobile, the new phone; a code goes to it.
        s.on("api/Memberaccount/bind_mobile_step1", req -> {
            Member m = req.member();
            String mobile = req.param("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiException("手机号格式不正确");
            Member other = req.state.memberByMobile(mobile);
            if (other != null && other != m) throw new ApiException("该手机号已被绑定");
            sendCode(req.state, mobile);
            m.bind_mobile = mobile;
            req.message = "验证码已发送";
            return null;
        });

        // Field: auth_code, the code sent to the new phone, which then replaces the old one.
        s.on("api/Memberaccount/bind_mobile_step2", req -> {
            Member m = req.member();
            if (m.bind_mobile == null || m.bind_mobile.isEmpty()) throw new ApiException("请先获取验证码");
            checkCode(req.state, m.bind_mobile, req.param("auth_code"));
            req.state.sms_codes.remove(m.bind_mobile);
            m.member_mobile = m.bind_mobile;
            m.bind_mobile = "";
            req.message = "手机绑定成功";
            return null;
        });

        // Query id = the photo slot (member_auth_idcard_image1..3), multipart part of the same
        // name. Result: {file_name, file_path}.
        s.on("api/Member/edit_auth", req -> {
            Member m = req.member();
            String slot = req.param("id");
            ShopServer.UploadedFile f = req.files.get(slot);
            if (!slot.matches("member_auth_idcard_image[123]")) throw new ApiException("参数错误");
            if (f == null) throw new ApiException("请选择图片");
            String name = "auth_" + m.member_id + "_" + slot.charAt(slot.length() - 1) + "_" + f.fileName;
            req.state.uploads.put(name, f.data);
            setAuthImage(m, slot, name);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("file_name", name);
            r.put("file_path", s.uploadUrl(name));
            return r;
        });

        // Field: file_name = the photo slot to empty.
        s.on("api/Member/drop_auth", req -> {
            Member m = req.member();
            String slot = req.param("file_name");
            if (!slot.matches("member_auth_idcard_image[123]")) throw new ApiException("图片不存在");
            setAuthImage(m, slot, "");
            req.message = "删除成功";
            return null;
        });

        // Fields: member_auth_idcard_type (0-2), member_auth_name, member_auth_idcard,
        // member_auth_idcard_image1..3 (the uploaded file names), if_confirm.
        s.on("api/Member/auth", req -> {
            Member m = req.member();
            if (m.member_auth_state == 1 || m.member_auth_state == 3) throw new ApiException("实名认证已提交");
            if (!req.param("member_auth_idcard_type").matches("[012]")) throw new ApiException("请选择证件类型");
            if (!req.has("member_auth_name")) throw new ApiException("请填写您的真实姓名");
            if (!req.has("member_auth_idcard")) throw new ApiException("请填写证件号码");
            if (m.member_auth_idcard_image1.isEmpty() || !m.member_auth_idcard_image1.equals(req.param("member_auth_idcard_image1"))
                    || m.member_auth_idcard_image2.isEmpty() || !m.member_auth_idcard_image2.equals(req.param("member_auth_idcard_image2"))
                    || m.member_auth_idcard_image3.isEmpty() || !m.member_auth_idcard_image3.equals(req.param("member_auth_idcard_image3"))) {
                throw new ApiException("请上传证件照片");
            }
            m.member_auth_idcard_type = Integer.parseInt(req.param("member_auth_idcard_type"));
            m.member_auth_name = req.param("member_auth_name");
            m.member_auth_idcard = req.param("member_auth_idcard");
            m.member_auth_refuse = "";
            m.member_auth_state = 1;
            req.message = "提交成功，请等待审核";
            return null;
        });
    }

    static void sendCode(ShopState state, String phone) {
        state.sms_codes.put(phone, ShopState.randomString("0123456789", 6));
    }

    static void checkCode(ShopState state, String phone, String code) {
        if (code.isEmpty() || !code.equals(state.sms_codes.get(phone))) throw new ApiException("验证码错误");
    }

    static void checkPassword(String password, String confirm) {
        if (password.length() < 6 || password.length() > 20) throw new ApiException("请输入6-20个字符的密码");
        if (!password.equals(confirm)) throw new ApiException("两次密码不一样");
    }

    /** The member, who must have checked an auth code first. */
    static Member checkedMember(ShopServer.Request req) {
        Member m = req.member();
        if (!m.auth_checked) throw new ApiException("请先验证身份");
        return m;
    }

    static void setAuthImage(Member m, String slot, String name) {
        if (slot.endsWith("1")) m.member_auth_idcard_image1 = name;
        else if (slot.endsWith("2")) m.member_auth_idcard_image2 = name;
        else m.member_auth_idcard_image3 = name;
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
