/*
 * Part of the server stand-in: the background loop's message poll (the signed-in user's mailbox
 * rows after the client's cursor, newest first, with the unread count), the nearby news poll (posts
 * of the asked gender after the client's cursor), the device-id upload (stored per device) and the
 * register time that sign-in hands out.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class PushApi implements Backend.Module {

    /** Entries of the sign-in answer: the user's register time. */
    static Map<String, Object> signInExtras(Backend b, Map<String, Object> user) {
        Map<String, Object> reg = b.find("registrations", "uid", user.get("id"));
        return Backend.map("regTime", reg == null ? null : reg.get("regTime"));
    }

    private static long id(Object value) {
        try {
            return value == null ? 0 : Long.parseLong(Backend.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The rows sorted by id, with the poster's user row as "userBase". */
    private static List<Map<String, Object>> withUsers(Backend b, List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingLong(row -> id(row.get("id"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = Backend.copy(row);
            copy.put("userBase", Backend.copy(b.find("users", "id", row.get("uid"))));
            out.add(copy);
        }
        return out;
    }

    @Override
    public void register(Backend b) {
        b.on("/msg/getLoopMsg", call -> {
            if (call.me == null) {
                throw new Backend.Failure(401, "请先登录");
            }
            long after = id(call.str("lastMsgBoxId"));
            String lastId = call.str("lastMsgBoxId");
            String lastTime = call.str("lastTime");
            int unread = 0;
            List<Object> fresh = new ArrayList<>();
            Map<String, Object> newest = null;
            for (Map<String, Object> box : withUsers(b, b.where("msgBoxes", "toUid", call.myId()))) {
                unread += id(box.get("isRead")) == 0 ? 1 : 0;
                if (id(box.get("id")) > after) {
                    fresh.add(0, box);
                    newest = box;
                    lastId = Backend.text(box.get("id"));
                    lastTime = (String) box.get("time");
                }
            }
            Map<String, Object> answer = Backend.map("lastMsgBoxId", lastId, "lastTime", lastTime,
                    "friendMsgUnreadNum", unread, "listMsgBox", fresh, "type", fresh.isEmpty() ? 0 : 5);
            if (newest != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> sender = (Map<String, Object>) newest.get("userBase");
                answer.put("userBase", sender);
                answer.put("title", sender == null ? null : sender.get("nickName"));
                answer.put("text", newest.get("msg"));
            }
            return answer;
        });
        // Posts of the asked gender (and province, when one is given) newer than the client's last.
        b.on("/ugcTweet2/tweetList", call -> {
            long after = id(call.str("lastTweetId"));
            int province = call.num("provinceId", 0);
            String lastId = call.str("lastTweetId");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> tweet : withUsers(b, new ArrayList<>(b.table("tweets")))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> user = (Map<String, Object>) tweet.get("userBase");
                @SuppressWarnings("unchecked")
                Map<String, Object> area = user == null ? null : (Map<String, Object>) user.get("area");
                if (id(tweet.get("id")) > after && user != null && Backend.same(user.get("gender"), call.str("gender"))
                        && (province == 0 || area != null && Backend.same(area.get("provinceId"), province))) {
                    list.add(tweet);
                    lastId = Backend.text(tweet.get("id"));
                }
            }
            return Backend.map("lastTweetId", lastId, "tweetList", list);
        });
        b.on("/sys/uploadDeviceId", call -> {
            String deviceId = call.str("deviceId");
            if (deviceId == null || deviceId.isEmpty()) {
                throw new Backend.Failure(400, "缺少设备号");
            }
            Map<String, Object> row = b.find("devices", "deviceId", deviceId);
            if (row == null) {
                b.table("devices").add(Backend.map("deviceId", deviceId, "uid", call.myId()));
            } else {
                row.put("uid", call.myId());
            }
            return Backend.map("status", 0);
        });
    }
}
