/*
 * Part of the server stand-in: the leopard main tabs. The men's pay welfare window and VIP level,
 * the women's like tasks (counted from the likes they gave), the like-you and want-to-chat lists,
 * the nearby radar, the 1v1 match barrage (paged per user; a match adds an entry) and the match
 * itself, the portrait upload, and the H5 pages of pay (always unpaid), welfare and task rules.
 */
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

class MainTabsApi implements Backend.Module {

    /** Entries of the sign-in answer: the free 1v1 matches left and the match's pay guide picture. */
    static Map<String, Object> signInExtras(Backend b, Map<String, Object> user) {
        return Backend.map("freeMatchCount", num(user.get("freeMatchCount")), "matchPayGuideImg", config(b).get("matchPayGuideImg"));
    }

    @Override
    public void register(Backend b) {
        Map<String, Object> config = config(b);
        for (Map<String, Object> user : b.table("users")) {
            user.putIfAbsent("freeMatchCount", config.get("freeMatchCount"));
            Map<String, Object> extra = b.find("userExtras", "id", user.get("id"));
            if (extra != null) {
                user.putAll(extra);
            }
        }
        b.on("/pay/payWelfare", call -> {
            Map<String, Object> me = me(call);
            me.putIfAbsent("payWelfareStart", (double) System.currentTimeMillis());
            long left = (long) num(me.get("payWelfareStart")) + (long) num(config.get("payWelfareMillis")) - System.currentTimeMillis();
            boolean show = !paid(me) && left > 0;
            return Backend.map("status", 0, "isShow", show ? 1 : 0, "countDown", Math.max(left, 0));
        });
        b.on("/user/getUserLevel", call -> Backend.map("status", 0, "vipLevel", (int) num(me(call).get("vipLevel"))));
        b.on("/task/getTaskGradeList", call -> Backend.map("status", 0, "list", List.of(task(b, me(call))),
                "ruleUrl", config.get("likeTaskRuleUrl")));
        b.on("/favor/likeYouList", call -> {
            Map<String, Object> me = me(call);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> like : b.where("favorLikes", "toId", me.get("id"))) {
                list.add(person(b, b.find("users", "id", like.get("fromId")), me));
            }
            return Backend.map("status", 0, "list", list);
        });
        b.on("/favor/like", call -> {
            Map<String, Object> me = me(call);
            Map<String, Object> other = b.find("users", "id", call.str("userId"));
            if (other == null) {
                throw new Backend.Failure(404, "用户不存在");
            }
            if (!liked(b, me, other)) {
                b.table("favorLikes").add(Backend.map("fromId", me.get("id"), "toId", other.get("id")));
            }
            return Backend.map("status", 0);
        });
        b.on("/cose/coseList", call -> {
            Map<String, Object> me = me(call);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> user : others(b, me)) {
                list.add(person(b, user, me));
            }
            return Backend.map("status", 0, "list", list);
        });
        b.on("/envelope/searchNearbyPersons", call -> {
            List<Object> important = new ArrayList<>();
            List<Object> rest = new ArrayList<>();
            for (Map<String, Object> user : others(b, me(call))) {
                Map<String, Object> nearBy = Backend.map("userId", Long.parseLong(Backend.text(user.get("id"))),
                        "nickName", user.get("nickName"), "userIcon", icon(user), "age", user.get("age"),
                        "drama1V1", (int) num(user.get("drama1V1")));
                (num(user.get("drama1V1")) == 1 ? important : rest).add(nearBy);
            }
            int totalNum = important.size();
            important.addAll(rest);
            return Backend.map("status", 0, "innerNum", config.get("nearbyInnerNum"), "outerNum", config.get("nearbyOuterNum"),
                    "totalNum", totalNum, "dataList", important);
        });
        b.on("/envelope/searchNearbyUrl", call -> Backend.map("status", 0, "url", config.get("nearbyMapUrl")));
        b.on("/envelope/nearbyPersons", call -> {
            List<Object> persons = new ArrayList<>();
            for (Map<String, Object> user : others(b, me(call))) {
                persons.add(icon(user));
            }
            return Backend.map("status", 0, "persons", persons);
        });
        b.on("/drama1v1/get1v1DramaMatchBarrage", call -> {
            Map<String, Object> me = me(call);
            List<Map<String, Object>> rows = new ArrayList<>(b.table("matchBarrages"));
            if (rows.isEmpty()) {
                return Backend.map("status", 1, "toastMsg", "暂无数据");
            }
            int cursor = (int) num(me.get("barrageCursor"));
            int size = (int) num(config.get("barragePageSize"));
            List<Object> page = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                page.add(barrage(b, rows.get((cursor + i) % rows.size())));
            }
            me.put("barrageCursor", (double) (cursor + size));
            return Backend.map("status", 0, "barrages", page, "matchTitle", config.get("matchTitle"),
                    "matchButtonText", config.get("matchButtonText"));
        });
        b.on("/gameEnter/fastQaUser", call -> {
            Map<String, Object> me = me(call);
            Map<String, Object> girl = null;
            int fewest = Integer.MAX_VALUE;
            for (Map<String, Object> user : others(b, me)) {
                int matches = 0;
                for (Map<String, Object> row : b.where("matchBarrages", "fromId", me.get("id"))) {
                    matches += Backend.same(row.get("toId"), user.get("id")) && num(row.get("type")) == 2 ? 1 : 0;
                }
                if (num(user.get("drama1V1")) == 1 && matches < fewest) {
                    girl = user;
                    fewest = matches;
                }
            }
            if (girl == null) {
                return Backend.map("status", 1, "toastMsg", "暂时没有女生可以互动啦，明天再来吧");
            }
            b.table("matchBarrages").add(Backend.map("type", 2, "fromId", me.get("id"), "toId", girl.get("id")));
            if (!paid(me)) {
                me.put("freeMatchCount", Math.max(0, num(me.get("freeMatchCount")) - 1));
            }
            return Backend.map("status", 0, "userId", Backend.text(girl.get("id")), "userNickname", girl.get("nickName"),
                    "userIcon", icon(girl), "userAge", girl.get("age"), "temptationOfMindImg", config.get("temptationOfMindImg"));
        });
        b.on("/upload/uploadPortrait", call -> {
            Map<String, Object> me = me(call);
            if (call.upload == null) {
                throw new Backend.Failure(400, "没有图片");
            }
            b.table("portraits").add(Backend.map("userId", me.get("id"), "source", call.str("source"),
                    "data", Base64.getEncoder().encodeToString(call.upload)));
            me.put("iconStatus", 0);
            return Backend.map("status", 0);
        });
        b.on("/pay/buyVip", call -> payPage(b, call, "开通会员"));
        b.on("/pay/buyDiamond", call -> payPage(b, call, "购买钻石"));
        b.on("/h5/welfare", call -> {
            Map<String, Object> task = task(b, b.find("users", "id", call.str("userId")));
            return page("福利中心", "<p>喜欢任务：" + task.get("complete") + "/" + task.get("total") + "</p>");
        });
        b.on("/h5/likeTaskRule", call -> {
            StringBuilder rules = new StringBuilder();
            for (Map<String, Object> grade : b.table("likeTasks")) {
                rules.append("<p>点").append((int) num(grade.get("total"))).append("次喜欢，获得")
                        .append((int) num(grade.get("redPacketCount"))).append("分钟强力推荐</p>");
            }
            return page("喜欢任务规则", rules.toString());
        });
    }

    /** The user's current like task: the first grade not reached by the likes given, else the last one, done. */
    private static Map<String, Object> task(Backend b, Map<String, Object> user) {
        int complete = user == null ? 0 : b.where("favorLikes", "fromId", user.get("id")).size();
        List<Map<String, Object>> grades = b.table("likeTasks");
        for (Map<String, Object> grade : grades) {
            if (num(grade.get("total")) > complete) {
                return Backend.map("productType", 4, "taskStatus", 0, "total", grade.get("total"), "complete", complete,
                        "redPacketCount", grade.get("redPacketCount"));
            }
        }
        Map<String, Object> last = grades.get(grades.size() - 1);
        return Backend.map("productType", 4, "taskStatus", 1, "total", last.get("total"), "complete", last.get("total"),
                "redPacketCount", last.get("redPacketCount"));
    }

    static String payPage(Backend b, Backend.Call call, String title) {
        Map<String, Object> user = b.find("users", "id", call.str("userId"));
        String guide = call.str("guide");
        return page(title, (guide == null ? "" : "<img src=\"" + esc(guide) + "\" width=\"100%\">")
                + "<p>" + esc(user == null ? "" : String.valueOf(user.get("nickName"))) + "：未开通</p>"
                + "<p>此处不能付款，订单不会成交。</p><p>来源 " + esc(call.str("source")) + "</p>");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** The users of the other gender. */
    private static List<Map<String, Object>> others(Backend b, Map<String, Object> me) {
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> user : new ArrayList<>(b.table("users"))) {
            if (num(user.get("gender")) != num(me.get("gender"))) {
                others.add(user);
            }
        }
        return others;
    }

    private static boolean liked(Backend b, Map<String, Object> me, Map<String, Object> other) {
        for (Map<String, Object> like : b.where("favorLikes", "fromId", me.get("id"))) {
            if (Backend.same(like.get("toId"), other.get("id"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> person(Backend b, Map<String, Object> user, Map<String, Object> me) {
        return Backend.map("userId", Long.parseLong(Backend.text(user.get("id"))), "nickName", user.get("nickName"),
                "userIcon", icon(user), "age", user.get("age"), "liked", liked(b, me, user));
    }

    /** A barrage entry told from a stored gift or match between two users. */
    private static Map<String, Object> barrage(Backend b, Map<String, Object> row) {
        Map<String, Object> from = b.find("users", "id", row.get("fromId"));
        Map<String, Object> to = b.find("users", "id", row.get("toId"));
        if (num(row.get("type")) == 2) {
            return Backend.map("type", 2, "imgUrl1", icon(from), "imgUrl2", icon(to),
                    "centerText", "<b>" + from.get("nickName") + "</b> 和 <b>" + to.get("nickName") + "</b>", "endText", "匹配成功");
        }
        return Backend.map("type", 1, "imgUrl1", icon(from), "imgUrl3", row.get("giftImg"),
                "centerText", "<b>" + from.get("nickName") + "</b> 送给 <b>" + to.get("nickName") + "</b> " + row.get("gift"));
    }

    private static Object icon(Map<String, Object> user) {
        Object image = user == null ? null : user.get("image");
        return image instanceof Map ? ((Map<?, ?>) image).get("imageUrl") : null;
    }

    private static Map<String, Object> me(Backend.Call call) {
        if (call.me == null) {
            throw new Backend.Failure(401, "请先登录");
        }
        return call.me;
    }

    /** Paid only where a user row says so (test code sets that); the stand-in never sells. */
    private static boolean paid(Map<String, Object> user) {
        return num(user.get("vipLevel")) >= 1;
    }

    private static Map<String, Object> config(Backend b) {
        return b.table("mainTabsConfig").get(0);
    }

    private static double num(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}
