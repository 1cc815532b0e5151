// Stand-in for the school's server: login, token refresh, password recovery, push channel (v1/home).
package stubserver;

import stubserver.Entities.Account;
import stubserver.Entities.Parent;

/**
 * Login compares the upper-case MD5 the app sends with the stored one and opens a session whose
 * token every later call carries in its "token" header.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Routes routes) {
        routes.open("v1/home/TeacherEncLogin", AccountApi::login);
        routes.open("v1/home/ParentStuEncLogin", AccountApi::login);
        routes.open("v1/home/GetTokenBYPassword", AccountApi::refreshToken);
        routes.open("v1/home/ForgetPassword", AccountApi::forgetPassword);
        routes.open("v1/home/GetTellVerificationCode", AccountApi::sendCode);
        routes.open("v1/home/ResetPasswords", AccountApi::resetPassword);
        routes.open("v1/home/UpdateUserChannelId", AccountApi::updateChannel);
    }

    /** Any account may log in at either address; each app refuses the roles it does not serve. */
    static Object login(Req req) {
        Account account = checkPassword(req);
        int loginCount = account.LoginCount;
        account.LoginCount++;
        String channel = req.str("ChannelId");
        if (channel != null) {
            bindChannel(req.store, account, channel);
        }
        Sessions.Session session = req.store.sessions.issue(account);
        return Views.userBean(req.store, account, session.token, loginCount, req.baseUrl());
    }

    /** A new token for the stored credentials (TokenInterceptor after a Code -1). */
    static Object refreshToken(Req req) {
        Account account = checkPassword(req);
        String userId = req.str("UserId");
        if (userId != null && !userId.equals(account.Id)) {
            throw Fail.of("用户名或密码错误");
        }
        return req.store.sessions.issue(account).token;
    }

    private static Account checkPassword(Req req) {
        String userName = req.str("UserName");
        String password = req.str("Password");
        if (userName == null || password == null) {
            throw Fail.of("请输入用户名和密码");
        }
        Account account = req.store.accountByLogin(userName);
        if (account == null || account.PasswordMd5 == null || !account.PasswordMd5.equalsIgnoreCase(password)) {
            throw Fail.of("用户名或密码错误");
        }
        if (account.SFSC == 1 || account.SYZT == 2) {
            throw Fail.of("该账号已停用");
        }
        return account;
    }

    /** Finds the account by login name or bound phone (ForgetPwdBean). */
    static Object forgetPassword(Req req) {
        String name = req.need("LoginName");
        int userType = req.integer("UserType", 0);
        Account found = req.store.accountByLogin(name);
        if (found == null) {
            for (Account account : req.store.accounts()) {
                if (name.equals(account.Phone) && (found == null || account.userType() == userType)) {
                    found = account;
                }
            }
        }
        if (found == null || found.SFSC == 1) {
            throw Fail.of("用户不存在");
        }
        return Views.map("UserId", found.Id, "UserType", found.userType(), "LoginName", found.LoginName,
                "CellPhone", found.Phone);
    }

    /** Sends a six-digit code to the phone; the app checks what the user types against it, and so does the reset. */
    static Object sendCode(Req req) {
        String phone = req.need("PhoneNumber");
        if (!phone.matches("1\\d{10}")) {
            throw Fail.of("手机号码格式不正确");
        }
        String userId = req.str("UserId");
        if (userId != null && req.store.account(userId) == null) {
            throw Fail.of("用户不存在");
        }
        Sessions.Code code = req.store.sessions.sendCode(userId, phone);
        System.out.println("stubserver: SMS to " + phone + ": " + code.code);
        return code.code;
    }

    /**
     * Sets a new password (sent in plain text). Allowed for the user, a parent of the student,
     * or with the code sent for the user (VerifyCode: the forgotten-password path, without login).
     */
    static Object resetPassword(Req req) {
        String userId = req.need("UserId");
        String password = req.need("NewPassword");
        Account target = req.store.account(userId);
        if (target == null) {
            throw Fail.of("用户不存在");
        }
        Sessions.Session session = req.session();
        Account caller = session == null ? null : req.store.account(session.userId);
        boolean allowed = caller != null && (caller == target
                || caller instanceof Parent && ((Parent) caller).Children.contains(userId));
        Sessions.Code sent = req.store.sessions.lastCode(userId);
        if (!allowed && sent != null && sent.code.equals(req.str("VerifyCode"))) {
            req.store.sessions.useCode(userId);
            allowed = true;
        }
        if (!allowed) {
            throw Fail.of(caller != null ? "无权修改该用户的密码" : sent == null ? "请先获取验证码" : "验证码不正确");
        }
        if (password.length() < 6) {
            throw Fail.of("密码长度不能少于6位");
        }
        target.PasswordMd5 = Store.md5Upper(password);
        return Reply.ok(null, "密码修改成功");
    }

    /**
     * Binds the push channel to the logged-in user; without a UserId (sign-out) the channel is
     * taken off whoever holds it.
     */
    static Object updateChannel(Req req) {
        String userId = req.str("UserId");
        String channel = req.str("ChannelId");
        if (userId == null) {
            if (channel != null) {
                bindChannel(req.store, null, channel);
            }
            if (req.session() != null) {
                Account caller = req.store.account(req.session().userId);
                if (caller != null) {
                    caller.ChannelId = null;
                }
            }
            return null;
        }
        Account account = req.user();
        if (!account.Id.equals(userId)) {
            throw Fail.of("用户信息不一致");
        }
        bindChannel(req.store, account, channel);
        return Views.userBean(req.store, account, req.session().token, account.LoginCount, req.baseUrl());
    }

    /** One channel (device) belongs to at most one account. */
    private static void bindChannel(Store store, Account account, String channel) {
        if (channel != null) {
            for (Account other : store.accounts()) {
                if (channel.equals(other.ChannelId)) {
                    other.ChannelId = null;
                }
            }
        }
        if (account != null) {
            account.ChannelId = channel;
        }
    }
}
