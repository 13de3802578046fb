/*
 * Part of the server stand-in: the profile ("space"). The header is made from the user row, the
 * follows between viewer and user (table follows, shared with the followers list) and the gifts
 * the user received (sentGifts, written by /gift/sendGift, and receivedGifts); story, files,
 * about-me items and the interaction panel come from data/space.json. Follows, invitations and
 * about-me texts are stored. Videos are named /media/<name>.mp4; no video file is served.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SpaceApi implements Backend.Module {

    @Override
    public void register(Backend b) {
        b.on("/space/header", call -> {
            String me = NearbyApi.me(call).get("id").toString();
            Map<String, Object> user = user(b, call);
            String id = Backend.text(user.get("id"));
            @SuppressWarnings("unchecked")
            Map<String, Object> image = (Map<String, Object>) user.get("image");
            Map<String, Object> profile = b.find("spaceProfiles", "userId", id);
            int relationship = relationship(b, me, id);
            int chat = me.equals(id) || Backend.same(user.get("gender"), call.me.get("gender")) ? 0
                    : relationship == 3 ? 2 : 1;
            List<Object> files = new ArrayList<>();
            for (Map<String, Object> file : b.where("spaceFiles", "userId", id)) {
                files.add(Backend.copy(file));
            }
            return ok(Backend.map("userId", Long.parseLong(id), "nickname", user.get("nickName"),
                    "userIconUrl", image == null ? null : image.get("imageUrl"),
                    "userIconStatus", user.getOrDefault("iconStatus", 1),
                    "sex", user.get("gender"), "age", user.get("age"), "vipLevel", user.get("vipLevel"),
                    "relationship", relationship, "chatBtnStatus", chat,
                    "strongMyStroy", profile == null ? "" : profile.get("story"),
                    "receiveGiftList", gifts(b, id), "fileList", files));
        });
        b.on("/space/aboutMe", call -> {
            String me = NearbyApi.me(call).get("id").toString();
            String id = Backend.text(user(b, call).get("id"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> type : b.table("aboutMeTypes")) {
                Map<String, Object> filled = null;
                for (Map<String, Object> row : b.where("aboutMe", "userId", id)) {
                    if (Backend.same(row.get("type"), type.get("type"))) {
                        filled = row;
                    }
                }
                boolean invited = false;
                for (Map<String, Object> row : b.where("aboutMeInvites", "fromId", me)) {
                    invited |= Backend.same(row.get("toId"), id) && Backend.same(row.get("type"), type.get("type"));
                }
                list.add(Backend.map("type", type.get("type"), "title", type.get("title"),
                        "content", filled == null ? null : filled.get("content"),
                        "voiceUrl", filled == null ? null : filled.get("voiceUrl"),
                        "status", filled != null ? 0 : invited ? 2 : 1));
            }
            return ok(Backend.map("aboutMeList", list));
        });
        // Asks the user to fill an item; once per viewer, item and user.
        b.on("/space/inviteForAboutMe", call -> {
            String me = NearbyApi.me(call).get("id").toString();
            String id = Backend.text(user(b, call).get("id"));
            for (Map<String, Object> row : b.where("aboutMeInvites", "fromId", me)) {
                if (Backend.same(row.get("toId"), id) && Backend.same(row.get("type"), call.str("type"))) {
                    return Backend.map("status", 1, "toastMsg", "已经邀请过了");
                }
            }
            b.table("aboutMeInvites").add(Backend.map("fromId", me, "toId", id, "type", call.num("type", 0)));
            return ok(Backend.map());
        });
        b.on("/space/uploadAboutMe", call -> {
            String me = NearbyApi.me(call).get("id").toString();
            Map<String, Object> row = null;
            for (Map<String, Object> r : b.where("aboutMe", "userId", me)) {
                if (Backend.same(r.get("type"), call.str("type"))) {
                    row = r;
                }
            }
            if (row == null) {
                row = Backend.map("userId", me, "type", call.num("type", 0));
                b.table("aboutMe").add(row);
            }
            row.put("content", call.str("content"));
            return ok(Backend.map());
        });
        // The show-time block: the user's files marked for it, six at most.
        b.on("/space/getShowTime", call -> {
            NearbyApi.me(call);
            List<Object> files = new ArrayList<>();
            for (Map<String, Object> file : b.where("spaceFiles", "userId", Backend.text(user(b, call).get("id")))) {
                if (Backend.same(file.get("showTime"), 1) && files.size() < 6) {
                    files.add(Backend.copy(file));
                }
            }
            return ok(Backend.map("showFiles", files));
        });
        // The panel shows to a viewer who does not yet follow the user and is followed back.
        b.on("/space/talkStatus", call -> {
            String me = NearbyApi.me(call).get("id").toString();
            String id = Backend.text(user(b, call).get("id"));
            Map<String, Object> panel = b.find("talkPanels", "userId", id);
            boolean show = panel != null && !me.equals(id) && relationship(b, me, id) != 3;
            return ok(Backend.map("showPanel", show ? 1 : 0, "panelView", show ? Backend.copy(panel) : null));
        });
        b.on("/follow/batchFollow", call -> {
            String me = NearbyApi.me(call).get("id").toString();
            String ids = call.str("ids");
            if (ids == null || ids.isEmpty()) {
                return Backend.map("status", 1, "toastMsg", "没有要关注的人");
            }
            for (String id : ids.split(",")) {
                if (b.find("users", "id", id) == null) {
                    throw new Backend.Failure(404, "no user " + id);
                }
            }
            for (String id : ids.split(",")) {
                if (!id.equals(me) && !follows(b, me, id)) {
                    b.table("follows").add(Backend.map("from", me, "to", id));
                }
            }
            return ok(Backend.map());
        });
    }

    private static Map<String, Object> user(Backend b, Backend.Call call) {
        Map<String, Object> user = b.find("users", "id", call.str("userId"));
        if (user == null) {
            throw new Backend.Failure(404, "no user " + call.str("userId"));
        }
        return user;
    }

    static boolean follows(Backend b, String from, String to) {
        for (Map<String, Object> row : b.where("follows", "from", from)) {
            if (Backend.same(row.get("to"), to)) {
                return true;
            }
        }
        return false;
    }

    /** 0: the viewer follows the user, 1: neither, 2: the user follows the viewer, 3: both. */
    private static int relationship(Backend b, String me, String id) {
        boolean mine = follows(b, me, id);
        boolean theirs = follows(b, id, me);
        return mine ? (theirs ? 3 : 0) : (theirs ? 2 : 1);
    }

    /**
     * The gifts the user received, one entry per picture with its count: those sent here (newest
     * first), then those of the data file (receivedGifts).
     */
    private static List<Object> gifts(Backend b, String id) {
        Map<Object, Map<String, Object>> kinds = new LinkedHashMap<>();
        List<Map<String, Object>> received = new ArrayList<>();
        List<Map<String, Object>> sent = b.where("sentGifts", "toId", id);
        for (int i = sent.size() - 1; i >= 0; i--) {
            Map<String, Object> gift = b.find("gifts", "giftId", sent.get(i).get("giftId"));
            if (gift != null) {
                received.add(Backend.map("giftImg", gift.get("giftImg"), "giftCount", 1));
            }
        }
        received.addAll(b.where("receivedGifts", "toId", id));
        for (Map<String, Object> gift : received) {
            Map<String, Object> kind = kinds.computeIfAbsent(gift.get("giftImg"),
                    k -> Backend.map("giftImg", gift.get("giftImg"), "giftCount", 0));
            kind.put("giftCount", (Integer) kind.get("giftCount") + ((Number) gift.get("giftCount")).intValue());
        }
        return new ArrayList<>(kinds.values());
    }

    private static Map<String, Object> ok(Map<String, Object> answer) {
        answer.put("status", 0);
        return answer;
    }
}
