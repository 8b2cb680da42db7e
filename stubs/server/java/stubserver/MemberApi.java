package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Members: sign-in, profile, password, and the feedback they send.
 */
class MemberApi {
    static final String PATH = "/shop/app/v1/member.htm";
    static final String FEEDBACK_PATH = "/shop/app/v1/feedbackManage.htm";
    /** What sign-in hands the app: the member's fields that it stores. */
    private static final String[] SESSION_KEYS = {"accounts", "userName", "loginId", "realName", "petName", "sex",
            "birthday", "mainImgPath", "serviceTel", "serviceQq", "publicAccount"};

    static void register(ShopServer server) {
        server.route(PATH, "login", call -> {
            String loginId = call.require("loginId", "请输入账号");
            String password = call.require("password", "请输入密码");
            for (Object row : server.table("members")) {
                JSONObject member = (JSONObject) row;
                if ((loginId.equals(member.getString("loginId")) || loginId.equals(member.getString("accounts")))
                        && password.equals(member.getString("password"))) {
                    JSONObject form = new JSONObject(true);
                    form.put("token", server.newSession(member));
                    form.put("userId", member.getString("id"));
                    form.put("memberId", member.getString("id"));
                    for (String key : SESSION_KEYS) {
                        form.put(key, member.getString(key));
                    }
                    return ShopServer.ok(ShopServer.form(form));
                }
            }
            throw new ShopServer.Failure("401", "账号或密码错误");
        });
        // The app's share page; a signed-in member's link carries the member as the sharer.
        server.route(PATH, "getShareMessage", call -> {
            JSONObject member = call.member();
            JSONObject data = new JSONObject(true);
            data.put("url", "https://mobile.mall.example/"
                    + (member == null ? "" : "?shareId=" + member.getString("userName")));
            data.put("title", "诺林商城");
            data.put("pic", "");
            data.put("desc", "工业品采购，上诺林商城");
            JSONObject result = new JSONObject(true);
            result.put("data", data);
            return ShopServer.ok(result);
        });

        server.route(PATH, "updatePersonInfo", call -> {
            JSONObject member = call.requireMember();
            String sex = call.param("sex");
            if (sex != null && !sex.equals("男") && !sex.equals("女")) {
                throw new ShopServer.Failure("400", "性别只能是男或女");
            }
            String birthday = call.param("birthday");
            if (birthday != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                format.setLenient(false);
                try {
                    if (format.parse(birthday).after(new Date())) {
                        throw new ShopServer.Failure("400", "生日不能晚于今天");
                    }
                } catch (ParseException e) {
                    throw new ShopServer.Failure("400", "生日格式不正确");
                }
            }
            for (String key : new String[]{"petName", "sex", "birthday"}) {
                if (call.param(key) != null) {
                    member.put(key, call.param(key));
                }
            }
            return ShopServer.ok(null);
        });

        server.route(PATH, "updatePswInfo", call -> {
            JSONObject member = call.requireMember();
            String oldPwd = call.require("oldpwd", "请输入原密码");
            String newPwd = call.require("newpwd", "请输入新密码");
            if (!oldPwd.equals(member.getString("password"))) {
                throw new ShopServer.Failure("400", "原密码错误");
            }
            if (newPwd.length() < 6 || newPwd.length() > 20) {
                throw new ShopServer.Failure("400", "密码长度必须在6到20位之间");
            }
            member.put("password", newPwd);
            return ShopServer.ok(null);
        });

        // Feedback: stored for the member.
        server.route(FEEDBACK_PATH, "create", call -> {
            JSONObject member = call.requireMember();
            JSONObject feedback = new JSONObject(true);
            feedback.put("id", server.newId());
            feedback.put("memberId", member.getString("id"));
            feedback.put("type", call.require("type", "请选择反馈类型"));
            feedback.put("description", call.require("description", "请输入反馈内容"));
            feedback.put("contact", call.param("contact"));
            feedback.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.table("feedbacks").add(feedback);
            return ShopServer.ok(null);
        });
    }
}
