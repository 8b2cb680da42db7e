package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Members: sign-in.
 */
class MemberApi {
    static final String PATH = "/shop/app/v1/member.htm";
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
    }
}
