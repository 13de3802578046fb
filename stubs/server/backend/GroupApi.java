/*
 * Part of the server stand-in: group chat (themes, members, messages, gifts, invites, the group
 * paywall and its unpaid service page; its no-password payment is MailboxApi's), the member profile,
 * picture upload, the red-packet history and the wallet page (the balance summed from the stored red
 * packets). Seed data: data/group.json. The group service is paid only for a user whose vipLevel is
 * above 0.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * register keeps the Backend in the field b, which apply, themes, send, groupMsgs, redPackets,
 * friendAsked and user read, so these work only after register has run. send refuses empty text
 * and unpaid callers, then stores the message with a seq one above the largest stored. A gender-1
 * sender gets a red-packet offer; any other sender is handed, and loses, the private chats
 * addressed to them. groupMsgs returns, for each group the caller belongs to, other users'
 * messages with a seq above lastTime, and gives the highest seq seen as the next lastTime. For
 * example, lastTime "4" with other users' seqs 3, 5 and 7 yields 5 and 7 and lastTime "7".
 * openGift finds a type-15 message by its sender and time, and refuses a seq the caller has
 * already opened. Its collectState tells whether the caller opened a gift from that sender before.
 * redPackets sums the count field of the caller's stored red packets, and both the history and the
 * wallet page use it.
 */
class GroupApi implements Backend.Module {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.on("/groupChat/getChatTheme", call -> themes());
        b.on("/groupChat/getChatThemeV4", call -> themes());
        b.on("/groupChat/createGroupV2", call -> {
            Map<String, Object> theme = b.find("themes", "id", call.str("themeId"));
            if (theme == null) {
                return Backend.map("isSuccessed", 0, "msg", "该群不存在");
            }
            apply(call, call.str("themeId"));
            return Backend.map("isSuccessed", 1, "msg", "申请已提交");
        });
        b.on("/groupChat/applyGroupChat", call -> {
            for (Object themeId : (List<?>) call.params.get("themeIds")) {
                apply(call, Backend.text(themeId));
            }
            return Backend.map();
        });
        b.on("/groupChat/skipGroupInvite", call -> {
            b.table("groupSkips").add(Backend.map("uid", call.myId(), "time", now()));
            return Backend.map();
        });
        b.on("/groupChat/isPayGroupService", call -> Backend.map("payType", paid(call) ? "1" : "0",
                "isFree", call.me.get("noPasswordPay") == null ? 0 : call.me.get("noPasswordPay"),
                "serviceId", "groupService", "url", "/pay/groupService?groupId=" + call.str("groupId")));
        b.on("/groupChat/entryGroup", call -> {
            Map<String, Object> theme = b.find("themes", "id", call.str("groupId"));
            b.table("groupPresence").add(Backend.map("uid", call.myId(), "themeId", call.str("groupId")));
            return Backend.map("isSucceed", 1, "realGroupId", theme == null ? null : theme.get("realGroupId"),
                    "redPackagerHint", gender(call.me) == 1 ? "在群里发言，有机会收到男生的<font color='#fff95c'>现金玫瑰</font>" : null);
        });
        b.on("/groupChat/leaveGroup", call -> {
            b.table("groupPresence").removeIf(row -> Backend.same(row.get("uid"), call.myId())
                    && Backend.same(row.get("themeId"), call.str("groupId")));
            return Backend.map();
        });
        b.on("/groupChat/sendGroupMsg", this::send);
        b.on("/groupChat/sendGroupMsgV5", this::send);
        b.on("/groupChat/getGroupMsgV2", this::groupMsgs);
        b.on("/groupChat/addFriend", call -> {
            if (friendAsked(call.myId(), call.str("uid"))) {
                return Backend.map("isSucceed", 0, "msg", "已经申请过了");
            }
            b.table("friendRequests").add(Backend.map("from", call.myId(), "to", call.str("uid"), "src", call.str("src")));
            return Backend.map("isSucceed", 1, "msg", "好友申请已发送");
        });
        b.on("/groupChat/openGift", call -> {
            Map<String, Object> gift = null;
            for (Map<String, Object> m : b.where("groupMsgs", "uid", call.str("giftId"))) {
                if (Backend.same(m.get("msgType"), 15) && Backend.same(m.get("time"), call.str("forMsgId"))) {
                    gift = m;
                }
            }
            if (gift == null) {
                return Backend.map("isSucceed", 0, "msg", "礼物不存在");
            }
            String giftKey = Backend.text(gift.get("seq"));
            for (Map<String, Object> open : b.where("giftOpens", "uid", call.myId())) {
                if (Backend.same(open.get("seq"), giftKey)) {
                    return Backend.map("isSucceed", 0, "msg", "已经领取过了");
                }
            }
            // collected: the caller opened a gift of this sender before
            int collected = 0;
            for (Map<String, Object> open : b.where("giftOpens", "uid", call.myId())) {
                collected |= Backend.same(open.get("from"), gift.get("uid")) ? 1 : 0;
            }
            b.table("giftOpens").add(Backend.map("uid", call.myId(), "seq", giftKey, "from", gift.get("uid")));
            Map<String, Object> sender = b.find("users", "id", gift.get("uid"));
            return Backend.map("isSucceed", 1, "msg", "你领取了" + sender.get("nickName") + "的" + gift.get("giftName"),
                    "giftType", gift.get("giftType"), "thankMsg", gift.get("thankMsg"), "collectState", collected,
                    "thankMsgHint", gift.get("thankMsgHint"));
        });
        b.on("/groupChat/userInfo", call -> {
            Map<String, Object> user = b.find("users", "id", call.str("uid"));
            if (user == null) {
                throw new Backend.Failure(404, "用户不存在");
            }
            Map<String, Object> answer = Backend.copy(user);
            answer.put("isFollow", SpaceApi.follows(b, call.myId(), call.str("uid")) ? 1 : 0);
            answer.put("isAddFriend", friendAsked(call.myId(), call.str("uid")) ? 1 : 0);
            boolean greeted = false;
            for (Map<String, Object> hello : b.where("hellos", "from", call.myId())) {
                greeted |= Backend.same(hello.get("to"), call.str("uid"));
            }
            answer.put("sayHello", greeted);
            return Backend.map("user", answer);
        });
        b.on("/space/follow", call -> {
            b.table("follows").removeIf(row -> Backend.same(row.get("from"), call.myId()) && Backend.same(row.get("to"), call.str("uid")));
            if (call.num("type", 1) == 1) {
                b.table("follows").add(Backend.map("from", call.myId(), "to", call.str("uid")));
            }
            return Backend.map("isSucceed", 1, "msg", call.num("type", 1) == 1 ? "已关注" : "已取消关注");
        });
        b.on("/photo/uploadImg", call -> {
            if (call.upload == null || call.upload.length == 0) {
                throw new Backend.Failure(400, "没有收到图片");
            }
            // the placeholder server names a picture by a colour; this one's comes from its bytes
            String url = String.format("/img/%06x.png", java.util.Arrays.hashCode(call.upload) & 0xFFFFFF);
            Map<String, Object> image = Backend.map("imageUrl", url, "thumbnailUrl", url, "isMain", 10);
            b.table("uploads").add(Backend.map("uid", call.myId(), "type", call.str("type"), "fileName", call.str("fileName"), "image", image));
            call.me.put("image", image);
            return Backend.map("image", image);
        });
        b.on("/redPacket/redPacketHistory", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : b.where("redPackets", "uid", call.myId())) {
                list.add(Backend.map("userBase", user(row.get("fromUid")), "time", row.get("time"), "count", row.get("count")));
            }
            return Backend.map("listHistory", list, "redPacketCount", String.valueOf(redPackets(call.myId())));
        });
        b.on("/pay/groupService", call -> MainTabsApi.payPage(b, call, "群聊服务"));
        b.on("/wallet/walletlndex.gy", call -> MainTabsApi.page("我的钱包",
                "<p>红包余额：" + redPackets(NearbyApi.me(call).get("id")) + "</p>"));
    }

    /** The red packets the user received, summed. */
    private int redPackets(Object uid) {
        int total = 0;
        for (Map<String, Object> row : b.where("redPackets", "uid", uid)) {
            total += Integer.parseInt(Backend.text(row.get("count")));
        }
        return total;
    }

    private Map<String, Object> themes() {
        List<Map<String, Object>> themes = new ArrayList<>();
        for (Map<String, Object> row : b.table("themes")) {
            Map<String, Object> theme = Backend.copy(row);
            List<Object> images = new ArrayList<>();
            List<Map<String, Object>> members = b.where("groupMembers", "themeId", row.get("id"));
            for (Map<String, Object> member : members) {
                Map<String, Object> user = b.find("users", "id", member.get("uid"));
                if (user != null && user.get("image") != null && images.size() < 6) {
                    images.add(((Map<?, ?>) user.get("image")).get("imageUrl"));
                }
            }
            theme.put("listImg", images);
            theme.put("userCount", members.size());
            themes.add(theme);
        }
        return Backend.map("themes", themes);
    }

    private void apply(Backend.Call call, String themeId) {
        b.table("groupApplies").add(Backend.map("uid", call.myId(), "themeId", themeId, "src", call.str("src"), "time", now()));
    }

    private Object send(Backend.Call call) {
        String text = call.str("msg");
        if (text == null || text.trim().isEmpty()) {
            return Backend.map("isSucceed", 0, "errType", 0, "msg", "请输入内容");
        }
        if (!paid(call)) {
            return Backend.map("isSucceed", 0, "errType", 0, "msg", "开通群聊服务后才能发言", "payUrl", "/pay/groupService?groupId=" + call.str("groupId"));
        }
        int seq = 0;
        for (Map<String, Object> m : b.table("groupMsgs")) {
            seq = Math.max(seq, Integer.parseInt(Backend.text(m.get("seq"))));
        }
        b.table("groupMsgs").add(Backend.map("seq", seq + 1, "themeId", call.str("groupId"), "uid", call.myId(), "msgType", 2,
                "content", text, "time", now()));
        if (gender(call.me) == 1) {
            return Backend.map("isSucceed", 1, "isShowRedPackager", 1, "redPacketQuota", "0.5元");
        }
        // private answers waiting for the sender are handed out once
        List<Map<String, Object>> chats = new ArrayList<>();
        for (Map<String, Object> chat : b.where("privateChats", "toUid", call.myId())) {
            chats.add(Backend.map("userBase", user(chat.get("fromUid")), "msg", chat.get("msg")));
            b.table("privateChats").remove(chat);
        }
        return Backend.map("isSucceed", 1, "redPackagerHint", "送她玫瑰，更容易收到回复", "privateChatList", chats);
    }

    /** The messages of the caller's groups after the sequence number the client sent as lastTime. */
    private Object groupMsgs(Backend.Call call) {
        String last = call.str("lastTime");
        int after = last == null || last.isEmpty() ? 0 : Integer.parseInt(last);
        int newest = after;
        List<Map<String, Object>> themeMsgs = new ArrayList<>();
        for (Map<String, Object> member : b.where("groupMembers", "uid", call.myId())) {
            Map<String, Object> theme = b.find("themes", "id", member.get("themeId"));
            List<Map<String, Object>> msgs = new ArrayList<>();
            for (Map<String, Object> m : b.where("groupMsgs", "themeId", member.get("themeId"))) {
                int seq = Integer.parseInt(Backend.text(m.get("seq")));
                if (seq > after && !Backend.same(m.get("uid"), call.myId())) {
                    Map<String, Object> msg = Backend.copy(m);
                    msg.put("msgId", "g" + Backend.text(m.get("seq")));
                    msg.put("userBase", user(m.get("uid")));
                    msg.put("groupNotice", theme.get("groupNotice"));
                    msgs.add(msg);
                    newest = Math.max(newest, seq);
                }
            }
            if (!msgs.isEmpty()) {
                themeMsgs.add(Backend.map("groupId", theme.get("id"), "groupName", theme.get("text"), "groupMsgs", msgs,
                        "groupNotice", theme.get("groupNotice"), "lively", theme.get("lively"),
                        "groupIconUrl", theme.get("icon"), "realGroupId", theme.get("realGroupId")));
            }
        }
        return Backend.map("themeMsgs", themeMsgs, "lastTime", String.valueOf(newest));
    }

    private static boolean paid(Backend.Call call) {
        return NearbyApi.paid(NearbyApi.me(call));
    }

    private static int gender(Map<String, Object> user) {
        return (int) Double.parseDouble(Backend.text(user.get("gender")));
    }

    private boolean friendAsked(String from, String to) {
        for (Map<String, Object> row : b.where("friendRequests", "from", from)) {
            if (Backend.same(row.get("to"), to)) {
                return true;
            }
        }
        return false;
    }

    /** The public part of a user row. */
    private Map<String, Object> user(Object id) {
        Map<String, Object> user = b.find("users", "id", id);
        return Backend.map("id", user.get("id"), "nickName", user.get("nickName"), "gender", user.get("gender"),
                "age", user.get("age"), "height", user.get("height"), "area", user.get("area"), "image", user.get("image"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
