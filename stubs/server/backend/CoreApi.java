/*
 * Part of the server stand-in: sign-in (the account comes from the data file; no sign-in service
 * is rebuilt), the configuration and the plain pages it names (red-packet protocol, security
 * center, help).
 */
package backend;

import java.util.Map;

class CoreApi implements Backend.Module {

    @Override
    public void register(Backend b) {
        // The account named in the request, else the data file's default account.
        b.on("/user/login", call -> {
            String account = call.str("account");
            Map<String, Object> user = account != null ? b.find("users", "account", account)
                    : b.find("users", "defaultAccount", true);
            if (user == null) {
                throw new Backend.Failure(403, "账号不存在");
            }
            Map<String, Object> answer = Backend.map("status", 0, "token", b.signIn(user), "user", Backend.copy(user),
                    "userInfo", userInfo(user));
            answer.putAll(NearbyApi.signInExtras(b, user));
            answer.putAll(PushApi.signInExtras(b, user));
            answer.putAll(MainTabsApi.signInExtras(b, user));
            Map<String, Object> config = b.table("config").get(0);
            answer.put("customerServicePhone", config.get("customerServicePhone"));
            answer.put("payCustomerTelephone", config.get("payCustomerTelephone"));
            return answer;
        });
        b.on("/setting/getConfigInfo", call -> Backend.copy(b.table("config").get(0)));
        b.on("/h5/redPacketProtocol", call -> MainTabsApi.page("使用协议", "<p>收到的红包计入钱包余额。</p>"));
        b.on("/h5/securityCenter", call -> MainTabsApi.page("安全中心", "<p>验证手机号，让缘分更安全。</p>"));
        b.on("/h5/helpAnswer", call -> MainTabsApi.page("帮助答疑",
                "<p>客服电话：" + b.table("config").get(0).get("customerServicePhone") + "</p>"));
    }

    /** The user as the leopard screens read it. */
    static Map<String, Object> userInfo(Map<String, Object> user) {
        @SuppressWarnings("unchecked")
        Map<String, Object> image = (Map<String, Object>) user.get("image");
        return Backend.map("userId", Long.parseLong(Backend.text(user.get("id"))), "nickName", user.get("nickName"),
                "sex", user.get("gender"), "vipLevel", user.get("vipLevel"),
                "iconStatus", user.getOrDefault("iconStatus", 1), "userIcon", image == null ? null : image.get("imageUrl"),
                "mobileNo", user.get("phone"));
    }
}
