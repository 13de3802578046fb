/*
 * Part of the server stand-in: the nearby users (map and list; the list within the stored search
 * choice), greetings, the invitation pay check and page, the label picker after registration, and
 * the search choice (VIP check, matcher upload).
 * Greetings and picks are stored; the pay and VIP answers are unpaid unless a user row says paid
 * (vipLevel >= 1, which only test code sets).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class NearbyApi implements Backend.Module {

    /** Entries of the sign-in answer: the search labels, and for a user without labels yet the picker's label images. */
    static Map<String, Object> signInExtras(Backend b, Map<String, Object> user) {
        List<Object> search = new ArrayList<>();
        for (Map<String, Object> row : b.table("searchLabels")) {
            search.add(row.get("name"));
        }
        Map<String, Object> extras = Backend.map("searchLabelList", search);
        Object labels = user.get("labelList");
        if (!(labels instanceof List) || ((List<?>) labels).isEmpty()) {
            extras.put("labelList", b.table("labelImages"));
            extras.put("regSucTitle", "选出你更喜欢的");
        }
        return extras;
    }

    static boolean paid(Map<String, Object> me) {
        Object vip = me.get("vipLevel");
        return vip instanceof Number && ((Number) vip).intValue() >= 1;
    }

    static Map<String, Object> me(Backend.Call call) {
        if (call.me == null) {
            throw new Backend.Failure(401, "请先登录");
        }
        return call.me;
    }

    /** Users of the other gender, as the map and the list show them. */
    private static List<Map<String, Object>> others(Backend b, Map<String, Object> me) {
        List<Map<String, Object>> users = new ArrayList<>();
        synchronized (b.table("users")) {
            for (Map<String, Object> user : b.table("users")) {
                if (!Backend.same(user.get("gender"), me.get("gender"))) {
                    users.add(user);
                }
            }
        }
        return users;
    }

    /** Whether the user is within the stored search choice, if any (area, age and height range; 0: no bound). */
    private static boolean chosen(Object choice, Map<String, Object> user) {
        if (!(choice instanceof Map)) {
            return true;
        }
        Map<?, ?> matcher = (Map<?, ?>) choice;
        Object area = matcher.get("area");
        Object province = area instanceof Map ? ((Map<?, ?>) area).get("provinceId") : null;
        Object home = user.get("area");
        return (num(province) == 0 || home instanceof Map && Backend.same(((Map<?, ?>) home).get("provinceId"), province))
                && within(user.get("age"), matcher.get("minAge"), matcher.get("maxAge"))
                && within(user.get("height"), matcher.get("minHeight"), matcher.get("maxHeight"));
    }

    private static boolean within(Object value, Object min, Object max) {
        return (num(min) == 0 || num(value) >= num(min)) && (num(max) == 0 || num(value) <= num(max));
    }

    private static double num(Object value) {
        return value == null ? 0 : Double.parseDouble(Backend.text(value));
    }

    private static boolean greeted(Backend b, String from, Object to) {
        for (Map<String, Object> hello : b.where("hellos", "from", from)) {
            if (Backend.same(hello.get("to"), to)) {
                return true;
            }
        }
        return false;
    }

    /** Stores one greeting; false when the user is unknown or was greeted before. */
    private static boolean greet(Backend b, String from, String to, int src) {
        if (b.find("users", "id", to) == null || greeted(b, from, to)) {
            return false;
        }
        b.table("hellos").add(Backend.map("from", from, "to", to, "src", src));
        return true;
    }

    @Override
    public void register(Backend b) {
        b.on("/nearby/getNearbyUser", call -> {
            Map<String, Object> me = me(call);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> user : others(b, me)) {
                Map<String, Object> near = b.find("nearby", "uid", user.get("id"));
                if (near != null && chosen(me.get("matcherInfo"), user)) {
                    list.add(Backend.map("userBase", Backend.copy(user), "distance", near.get("distance"), "type", 1,
                            "listLabel", near.get("listLabel"), "isSayHello", greeted(b, call.myId(), user.get("id")) ? 1 : 0));
                }
            }
            List<Map<String, Object>> invitations = b.table("invitations");
            return Backend.map("listUser", list, "invitation", invitations.isEmpty() ? null : invitations.get(0).get("text"));
        });
        b.on("/msg/sayHello", call -> {
            me(call);
            boolean ok = greet(b, call.myId(), call.str("uid"), call.num("src", 0));
            return Backend.map("isSucceed", ok ? 1 : 0, "msg", ok ? "打招呼成功" : "已经打过招呼了");
        });
        b.on("/msg/batchSayHello", call -> {
            me(call);
            int count = 0;
            Object ids = call.params.get("listUid");
            if (ids instanceof List) {
                for (Object id : (List<?>) ids) {
                    count += greet(b, call.myId(), Backend.text(id), call.num("src", 0)) ? 1 : 0;
                }
            }
            return Backend.map("isSucceed", count > 0 ? 1 : 0, "count", count);
        });
        b.on("/pay/getInvitationPayUrl", call -> Backend.map("isPay", paid(me(call)) ? 1 : 0, "payUrl", null));
        b.on("/pay/simpleInfo", call -> MainTabsApi.payPage(b, call, "邀约服务"));
        b.on("/setting/isVipUser", call -> {
            Map<String, Object> user = b.find("users", "id", call.str("uid"));
            return Backend.map("isVip", user != null && paid(user) ? 1 : 0);
        });
        b.on("/setting/uploadMyInfo", call -> {
            Map<String, Object> me = me(call);
            if (call.params.get("matcherInfo") != null) {
                me.put("matcherInfo", call.params.get("matcherInfo"));
            }
            return Backend.map("user", Backend.copy(me));
        });
        // A pick adds the label to the user; the answer recommends five users of the other gender.
        b.on("/setting/uploadLabel", call -> {
            Map<String, Object> me = me(call);
            List<Object> labels = me.get("labelList") instanceof List ? new ArrayList<>((List<?>) me.get("labelList")) : new ArrayList<>();
            labels.add(call.str("label"));
            me.put("labelList", labels);
            List<Object> recommended = new ArrayList<>();
            for (Map<String, Object> user : others(b, me)) {
                if (recommended.size() < 5) {
                    recommended.add(Backend.copy(user));
                }
            }
            return Backend.map("regUserList", recommended);
        });
    }
}
