/*
 * Part of the server stand-in: the mailbox (letters, notices, recent contacts, recommended users and
 * adverts, the advert's page; letters and notices newest first), the privilege zone (pretend lover,
 * true words, the crown VIP pay page), the list of followed users, the settings calls (version, the
 * update file under /download/, QQ unbinding, message reminder, voice reply) and the pay dialogs'
 * calls. Everything sent is stored; pay answers are unpaid unless a user row says paid (vipLevel >= 1,
 * set only by tests).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MailboxApi implements Backend.Module {

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static Map<String, Object> ok(boolean ok, String msg) {
        return Backend.map("isSucceed", ok ? 1 : 0, "msg", msg);
    }

    /** A row with the sender's user copied in as userBase. */
    private static Map<String, Object> withUser(Backend b, Map<String, Object> row, Object uid) {
        Map<String, Object> copy = Backend.copy(row);
        copy.put("userBase", Backend.copy(b.find("users", "id", uid)));
        return copy;
    }

    /** The rows newest first (the times sort as text). */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort((x, y) -> Backend.text(y.get("time")).compareTo(Backend.text(x.get("time"))));
        return rows;
    }

    /** The letters to the caller, newest first. */
    private static List<Map<String, Object>> letters(Backend b, Backend.Call call) {
        return newestFirst(b.where("letters", "to", NearbyApi.me(call).get("id")));
    }

    /** The update file that a version row names: a stand-in telling its version (no build of the app is served). */
    static byte[] download(Backend b, String path) {
        Map<String, Object> version = b.find("version", "url", path);
        if (version == null) {
            throw new Backend.Failure(404, "no file " + path);
        }
        return ("versionCode " + Backend.text(version.get("versionCode")) + "\n" + version.get("updateInfo") + "\n")
                .getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void register(Backend b) {
        b.on("/msg/getMsgBoxList", call -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : letters(b, call)) {
                list.add(withUser(b, row, row.get("uid")));
            }
            return Backend.map("listMsgBox", list, "sayHelloMsgCount", b.where("hellos", "to", call.myId()).size());
        });
        // The latest letter of each sender.
        b.on("/msg/getRecentContact", call -> {
            List<Object> list = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> row : letters(b, call)) {
                if (!seen.contains(Backend.text(row.get("uid")))) {
                    seen.add(Backend.text(row.get("uid")));
                    list.add(withUser(b, row, row.get("uid")));
                }
            }
            return Backend.map("listMsgBox", list);
        });
        b.on("/msg/getMsgNotice", call -> Backend.map("listMsgBox",
                newestFirst(b.where("notices", "to", NearbyApi.me(call).get("id")))));
        b.on("/msg/filterUnread", call -> {
            int count = 0;
            for (Map<String, Object> row : letters(b, call)) {
                if (Backend.same(row.get("type"), call.str("type")) && Backend.same(row.get("isRead"), 0)) {
                    row.put("isRead", 1);
                    count++;
                }
            }
            return Backend.map("isSucceed", 1, "count", count);
        });
        // Users of the other gender to write to, and the mailbox adverts.
        b.on("/msg/getMsgCommon", call -> {
            Map<String, Object> me = NearbyApi.me(call);
            List<Object> users = new ArrayList<>();
            for (Map<String, Object> user : b.table("users")) {
                if (!Backend.same(user.get("gender"), me.get("gender")) && users.size() < 3) {
                    users.add(Backend.map("userBase", Backend.copy(user)));
                }
            }
            return Backend.map("listUser", users, "listAdvert", b.table("adverts"));
        });
        b.on("/h5/letterTreasure", call -> MainTabsApi.page("收信宝", "<p>免费收取所有来信</p>"));
        b.on("/h5/crownVip", call -> MainTabsApi.payPage(b, call, "皇冠会员"));
        b.on("/privilege/getPrivilegeInfo", call -> {
            Map<String, Object> info = Backend.copy(b.table("privilegeInfo").get(0));
            info.put("isSMSMonthly", NearbyApi.paid(NearbyApi.me(call)) ? 1 : 0);
            return info;
        });
        b.on("/user/isPay", call -> Backend.map("hasPay", NearbyApi.paid(NearbyApi.me(call)) ? 1 : 0));
        b.on("/pay/isVerificationMobile", call -> Backend.map("status", Backend.same(NearbyApi.me(call).get("isVerifyMobile"), 1) ? 1 : 0));
        b.on("/resources/record/recordPayMale", call -> {
            b.table("payFunnel").add(Backend.map("uid", call.str("uid"), "type", call.num("type", 0), "time", now()));
            return Backend.map("status", 0);
        });
        b.on("/setting/setSayHello", call -> {
            NearbyApi.me(call).put("sayHelloContent", call.str("content"));
            return ok(true, "自定义招呼已保存");
        });
        b.on("/setting/obtainMsgHelper", call -> {
            NearbyApi.me(call).put("msgHelper", 1);
            return ok(true, "已领取收信宝");
        });
        // No payment service is rebuilt: the no-password payment is never open.
        b.on("/pay/goNoPasswordPayApp", call -> {
            b.table("payAttempts").add(Backend.map("uid", call.myId(), "serviceId", call.str("serviceId"), "time", now()));
            return Backend.map("noPasswordStatus", Backend.map("flag", "0", "msg", "未开通免密支付，请先开通"));
        });
        b.on("/pay/isNoPassword", call -> Backend.map("status", false));
        b.on("/setting/getServiceType", call -> {
            String paid = NearbyApi.paid(NearbyApi.me(call)) ? "1" : "0";
            return Backend.map("isUserReadmsg", paid, "isUserBeans", paid);
        });

        b.on("/privilege/getPrivilegeThemeInfo", call -> {
            Map<String, Object> info = Backend.copy(b.table("privilegeTheme").get(0));
            info.put("isCrownVip", NearbyApi.paid(NearbyApi.me(call)) ? 1 : 0);
            return info;
        });
        // The last match, and a woman not yet matched as the next one; one match a day.
        b.on("/privilege/getPretendLoverInfo", call -> {
            Map<String, Object> me = NearbyApi.me(call);
            List<Map<String, Object>> matches = b.where("matches", "uid", me.get("id"));
            Map<String, Object> last = matches.isEmpty() ? null : matches.get(matches.size() - 1);
            Map<String, Object> next = null;
            for (Map<String, Object> user : b.table("users")) {
                if (next == null && !Backend.same(user.get("gender"), me.get("gender"))
                        && b.where("matches", "matched", user.get("id")).isEmpty()) {
                    next = Backend.copy(user);
                }
            }
            boolean today = last != null && Backend.text(last.get("time")).startsWith(now().substring(0, 10));
            return Backend.map("userBasePre", last == null ? null : Backend.copy(b.find("users", "id", last.get("matched"))),
                    "userBaseNow", next, "needMatch", today || next == null ? 1 : 0);
        });
        b.on("/privilege/sendMatchedInfo", call -> {
            Map<String, Object> me = NearbyApi.me(call);
            if (b.find("users", "id", call.str("uid")) == null) {
                return ok(false, null);
            }
            b.table("matches").add(Backend.map("uid", me.get("id"), "matched", call.str("uid"), "time", now()));
            b.table("notices").add(Backend.map("to", call.str("uid"), "msg", me.get("nickName") + " 与你成为了假装情侣", "time", now()));
            return ok(true, null);
        });
        b.on("/privilege/getTrueWordInfo", call -> {
            List<Object> words = new ArrayList<>();
            for (Map<String, Object> row : b.table("trueWordQuestions")) {
                words.add(row.get("text"));
            }
            return Backend.map("hasSend", b.where("trueWords", "uid", NearbyApi.me(call).get("id")).isEmpty() ? 0 : 1,
                    "listTrueWords", words);
        });
        b.on("/privilege/sendTrueWord", call -> {
            Map<String, Object> me = NearbyApi.me(call);
            if (!b.where("trueWords", "uid", me.get("id")).isEmpty()) {
                return ok(false, "你已经发送过真心话了");
            }
            b.table("trueWords").add(Backend.map("uid", me.get("id"), "text", call.str("text"), "time", now()));
            return ok(true, "真心话已发送，等待她们的回答吧");
        });

        // The users the caller follows, a page at a time; isSayHello: the caller greeted them.
        b.on("/space/getFollowList", call -> {
            List<Map<String, Object>> follows = b.where("follows", "from", NearbyApi.me(call).get("id"));
            int page = Math.max(1, call.num("pageNum", 1));
            int size = Math.max(1, call.num("pageSize", 20));
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(follows.size(), page * size); i++) {
                Map<String, Object> user = b.find("users", "id", follows.get(i).get("to"));
                boolean greeted = false;
                for (Map<String, Object> hello : b.where("hellos", "from", call.myId())) {
                    greeted |= Backend.same(hello.get("to"), user.get("id"));
                }
                list.add(Backend.map("userBase", Backend.copy(user), "isSayHello", greeted ? 1 : 0,
                        "imgCount", 1, "listLabel", user.get("labelList")));
            }
            return Backend.map("pageNum", page, "pageSize", size, "totalCount", follows.size(), "listFollow", list);
        });

        // An update when the stored version is newer than the installed one, the number after the
        // last "_" of the platform info that the app sends ("<fid>_<version code>").
        b.on("/setting/checkVersion", call -> {
            Map<String, Object> version = Backend.copy(b.table("version").get(0));
            String platform = String.valueOf(call.str("platformInfo"));
            int installed = Integer.parseInt(platform.substring(platform.lastIndexOf('_') + 1));
            version.put("isUpdate", version.get("versionCode") != null
                    && ((Number) version.get("versionCode")).intValue() > installed ? 1 : 0);
            return version;
        });
        b.on("/setting/cancelQQ", call -> {
            Map<String, Object> me = NearbyApi.me(call);
            boolean bound = Backend.same(me.get("isVerifyQQ"), 1);
            me.put("isVerifyQQ", 0);
            return ok(bound, bound ? "已解绑QQ" : "没有绑定QQ");
        });
        b.on("/setting/setMsgWarnType", call -> {
            NearbyApi.me(call).put("msgWarnType", call.num("msgWarnType", 0));
            return Backend.map("isSucceed", 1);
        });
        b.on("/setting/setReply", call -> voice(b, call, "reply"));
        b.on("/setting/uploadVoice", call -> voice(b, call, "intro"));
    }

    /** Stores an uploaded voice (reply or intro) of the caller; an upload without sound fails. */
    private static Map<String, Object> voice(Backend b, Backend.Call call, String kind) {
        Map<String, Object> me = NearbyApi.me(call);
        if (call.upload == null || call.upload.length == 0) {
            return Backend.map("isSucceed", 0);
        }
        b.table("voices").add(Backend.map("uid", me.get("id"), "kind", kind, "type", call.num("type", 0),
                "timeLength", call.num("timeLength", 0), "size", call.upload.length));
        me.put(kind + "Voice", "/voice/" + me.get("id") + "_" + kind + ".amr");
        return Backend.map("isSucceed", 1);
    }
}
