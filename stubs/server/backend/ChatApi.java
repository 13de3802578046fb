/*
 * Part of the server stand-in: the private chat. Messages live in chatMessages (ext as an object,
 * answered as JSON text); the quiz games (match-go), heart gifts, date invitations, signal cards,
 * ratings, the IM switch and the official notices of data/chat.json are answered from what is stored.
 * Times in the data are relative ("endIn", "expireIn" ms from the server's start). Paying is never
 * possible: password-free payment is never signed, so the IM switch stays locked for unpaid users.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ChatApi implements Backend.Module {

    static final String TEXT = "10001", TIP = "10005", SIGNAL = "10007", HEART_GIFT = "10008", QUESTION = "10011", ANSWER = "10012";
    /** Games whose analysis an unpaid user may see. */
    static final int FREE_ANALYSES = 1;
    static final int MAX_GAMES = 3;

    @Override
    @SuppressWarnings("unchecked")
    public void register(Backend b) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> msg : b.table("chatMessages")) {
            Object rewards = ext(msg).get("listReward");
            if (rewards instanceof List) {
                for (Map<String, Object> reward : (List<Map<String, Object>>) rewards) {
                    reward.put("endTime", now + ((Number) reward.remove("endIn")).longValue());
                }
            }
        }
        for (Map<String, Object> heart : b.table("chatHearts")) {
            heart.put("expireAt", now + ((Number) heart.get("expireIn")).longValue());
        }

        b.on("/chat/history", call -> {
            String me = me(call), other = other(b, call);
            List<Object> chats = new ArrayList<>();
            synchronized (b.table("chatMessages")) {
                for (Map<String, Object> msg : b.table("chatMessages")) {
                    if (between(msg, me, other) && !(SIGNAL.equals(msg.get("typeId")) && !Backend.same(msg.get("receiveId"), me))) {
                        chats.add(chat(b, msg));
                    }
                }
            }
            // The lines of a 1v1 date with this user come as tips, after the date's end.
            for (Map<String, Object> date : b.table("fastqaMessages")) {
                if (pair(date.get("fromId"), date.get("toId"), me, other)) {
                    List<Map<String, Object>> lines = (List<Map<String, Object>>) date.get("lines");
                    for (int i = 0; i < lines.size(); i++) {
                        chats.add(Backend.map("msgId", "fq" + date.get("time") + "-" + i, "typeId", TIP, "sendId", date.get("fromId"),
                                "receiveId", date.get("toId"), "sendTime", ((Number) date.get("time")).longValue() + i,
                                "content", lines.get(i).get("question") + " " + lines.get(i).get("answer"), "ext", "{}"));
                    }
                }
            }
            return Backend.map("status", 0, "chatList", chats, "btnStatus", mgState(b, me, other));
        });

        b.on("/mg/startGame", call -> {
            String me = me(call), other = other(b, call);
            Map<String, Object> state = mgState(b, me, other);
            if (((Number) state.get("btnStatus")).intValue() != 2) {
                return Backend.map("status", -1, "toastMsg", state.get("topis"), "btnStatus", state);
            }
            List<Map<String, Object>> games = b.table("chatMgGames");
            Map<String, Object> question = b.table("chatMgQuestions").get(games.size() % b.table("chatMgQuestions").size());
            String gameId = "g" + (games.size() + 1) + "-" + System.nanoTime();
            games.add(Backend.map("id", gameId, "questionId", question.get("id"), "starter", me, "with", other, "answers", Backend.map()));
            Map<String, Object> msg = message(b, QUESTION, me, other, "默契测试",
                    Backend.map("MGQuestionExt", Backend.map("mgGameId", gameId, "selectPos", -1)));
            return Backend.map("status", 0, "chatList", List.of(chat(b, msg)), "btnStatus", mgState(b, me, other));
        });

        // An unpaid user sees the analysis of FREE_ANALYSES games; the answer then shows the other's choice.
        b.on("/mg/submitAns", call -> {
            Map<String, Object> meRow = NearbyApi.me(call);
            String me = Backend.text(meRow.get("id"));
            Map<String, Object> game = b.find("chatMgGames", "id", call.str("gameId"));
            int option = call.num("optionIndex", -1);
            Map<String, Object> question = game == null ? null : b.find("chatMgQuestions", "id", game.get("questionId"));
            if (question == null || option < 0 || option >= ((List<?>) question.get("option")).size()) {
                throw new Backend.Failure(404, "no game or option");
            }
            Map<String, Object> answers = (Map<String, Object>) game.get("answers");
            if (answers.containsKey(me)) {
                return Backend.map("status", -1, "toastMsg", "这道题已经回答过了");
            }
            if (!NearbyApi.paid(meRow) && answered(b, me) >= FREE_ANALYSES) {
                return Backend.map("status", -10002, "toastMsg", "开通会员，无限畅玩", "vipInterceptPicUrl", "/img/7e57c2.png");
            }
            answers.put(me, option);
            String other = null;
            for (Map<String, Object> msg : b.table("chatMessages")) {
                Map<String, Object> ext = (Map<String, Object>) ext(msg).get("MGQuestionExt");
                if (ext != null && Backend.same(ext.get("mgGameId"), game.get("id"))) {
                    other = Backend.same(msg.get("sendId"), me) ? Backend.text(msg.get("receiveId")) : Backend.text(msg.get("sendId"));
                    ext.put("selectPos", option);
                }
            }
            Object theirs = answers.get(other);
            List<?> options = (List<?>) question.get("option");
            Map<String, Object> answer = message(b, ANSWER, other, me,
                    theirs == null ? "" : String.valueOf(options.get(((Number) theirs).intValue())),
                    Backend.map("mGAnsExt", Backend.map("mgGameId", game.get("id"), "mGAnsIsShow", theirs == null ? 0 : 1,
                            "mGAnswerAnalyze", ((List<?>) question.get("analyze")).get(option))));
            return Backend.map("status", 0, "chatList", List.of(chat(b, answer)), "btnStatus", mgState(b, me, other));
        });

        b.on("/envelope/acceptOrRefuseInvite", call -> {
            String me = me(call);
            Map<String, Object> msg = b.find("chatMessages", "msgId", call.str("msgId"));
            int operate = call.num("operate", 0);
            if (msg == null || !Backend.same(msg.get("receiveId"), me) || (operate != 1 && operate != 2)) {
                throw new Backend.Failure(404, "no invitation");
            }
            if (((Number) ext(msg).get("operate")).intValue() != 0) {
                return Backend.map("status", -1, "toastMsg", "邀请已处理");
            }
            ext(msg).put("operate", operate);
            return Backend.map("status", 0);
        });

        b.on("/envelope/commentResult", call -> {
            b.table("chatComments").add(Backend.map("userId", me(call), "otherUserId", call.str("otherUserId"),
                    "operate", call.num("operate", 1), "time", System.currentTimeMillis()));
            return Backend.map("status", 0);
        });

        b.on("/chat/signalChoice", call -> {
            String me = me(call);
            Map<String, Object> card = b.find("chatMessages", "msgId", call.str("msgId"));
            if (card == null || !SIGNAL.equals(card.get("typeId")) || !Backend.same(card.get("receiveId"), me)) {
                throw new Backend.Failure(404, "no signal card");
            }
            int choice = call.num("choice", 0);
            b.table("chatSignals").add(Backend.map("userId", me, "msgId", card.get("msgId"), "choice", choice));
            b.table("chatMessages").remove(card);
            if (choice == 1) {
                message(b, TEXT, me, Backend.text(card.get("sendId")), card.get("content"), Backend.map("readStatus", 1));
            }
            return Backend.map("status", 0);
        });

        // The IM switch: paid users switch; others are told about it once, then see their balance
        // (when they hold diamonds) or the privilege offer.
        b.on("/chat/changeSwitch", call -> {
            Map<String, Object> meRow = NearbyApi.me(call);
            if (NearbyApi.paid(meRow)) {
                meRow.put("imSwitch", 1);
                return Backend.map("status", 0, "popupType", 0, "toastMsg", "已切换聊天模式");
            }
            if (meRow.get("imSwitchExplained") == null) {
                meRow.put("imSwitchExplained", 1);
                return Backend.map("status", 0, "popupType", 3, "toastMsg", "切换聊天模式是会员特权，开通会员即可使用");
            }
            Object diamonds = meRow.get("diamonds");
            if (diamonds instanceof Number && ((Number) diamonds).intValue() > 0) {
                return Backend.map("status", 0, "popupType", 2, "toastMsg", "宝石余额 " + Backend.text(diamonds),
                        "diamondNumber", Backend.text(diamonds), "title", "宝石余额不足", "content", "开通会员即可切换聊天模式");
            }
            return Backend.map("status", 0, "popupType", 1, "toastMsg", "");
        });
        b.on("/pay/signStatus", call -> Backend.map("status", 0, "signAlipay", 0, "signHuabei", 0));
        b.on("/pay/goSmsNoPasswordPay", call -> Backend.map("status", -1, "toastMsg", "未开通免密支付"));

        b.on("/assistant/isExpireHeart", call -> {
            me(call);
            Map<String, Object> heart = heart(b, call.str("heartId"));
            if (System.currentTimeMillis() > ((Number) heart.get("expireAt")).longValue()) {
                card(b, heart).put("giftStatus", -1);
                return Backend.map("status", -1, "toastMsg", "心意已过期");
            }
            return Backend.map("status", 0);
        });
        b.on("/assistant/changeAskInfo", call -> {
            me(call);
            Map<String, Object> heart = heart(b, call.str("heartId"));
            return Backend.map("status", 0, "title", heart.get("title"), "mediaType", heart.get("mediaType"),
                    "tips", heart.get("tips"), "voiceRandomTips", heart.get("voiceRandomTips"),
                    "askInfo", Backend.map("askId", heart.get("askId")));
        });
        b.on("/upload/uploadAudio", call -> {
            String me = me(call);
            if (call.upload == null || call.upload.length == 0) {
                throw new Backend.Failure(400, "empty clip");
            }
            String id = "v" + (b.table("chatUploads").size() + 1);
            b.table("chatUploads").add(Backend.map("id", id, "userId", me, "size", call.upload.length,
                    "time", call.num("voiceTime", 0), "type", call.str("type")));
            return Backend.map("status", 0, "id", id, "audioPath", "/audio/" + id + ".amr", "time", call.num("voiceTime", 0));
        });
        // A heart is claimed once, with a text answer or an uploaded voice answer, before it expires.
        b.on("/assistant/getRedGift", call -> {
            Map<String, Object> meRow = NearbyApi.me(call);
            Map<String, Object> heart = heart(b, call.str("heartId"));
            Map<String, Object> card = card(b, heart);
            if (((Number) card.get("giftStatus")).intValue() != 0
                    || System.currentTimeMillis() > ((Number) heart.get("expireAt")).longValue()) {
                return Backend.map("status", -1, "toastMsg", "心意已领取或已过期");
            }
            String voiceId = call.str("voiceId");
            String text = call.str("answerContent");
            if ((text == null || text.isEmpty()) && (voiceId == null || b.find("chatUploads", "id", voiceId) == null)) {
                return Backend.map("status", -1, "toastMsg", "请先回答问题");
            }
            boolean extra = false;
            for (Map<String, Object> msg : b.table("chatMessages")) {
                if (ext(msg).get("heartList") instanceof List && ((List<?>) ext(msg).get("heartList")).contains(card)) {
                    for (Map<String, Object> reward : (List<Map<String, Object>>) ext(msg).get("listReward")) {
                        extra |= Boolean.TRUE.equals(reward.get("reward"))
                                && System.currentTimeMillis() < ((Number) reward.get("endTime")).longValue();
                    }
                }
            }
            int integral = ((Number) heart.get("integral")).intValue();
            int reward = extra ? ((Number) heart.get("rewardIntegral")).intValue() : 0;
            card.put("giftStatus", 1);
            card.put("giftScore", integral);
            card.put("rewardIntegral", reward);
            card.put("successGetReward", extra);
            meRow.put("points", (meRow.get("points") instanceof Number ? ((Number) meRow.get("points")).intValue() : 0) + integral + reward);
            b.table("chatHeartAnswers").add(Backend.map("userId", meRow.get("id"), "heartId", heart.get("id"), "content", text, "voiceId", voiceId));
            return Backend.map("status", 0, "integralCount", integral, "matchPercent", 100, "stage", 0, "roleModel", 0,
                    "giftRewardView", Backend.map("rewardId", "r-" + heart.get("id"), "rewardDescribe", "心意礼物",
                            "rewardIntegral", ((Number) heart.get("rewardIntegral")).intValue(), "successGetReward", extra),
                    "pushTipJurisdictionWindowView", Backend.map());
        });
        b.on("/gift/getGiftAdditional", call -> {
            String me = me(call);
            String id = call.str("giftPackageRecordId");
            for (Map<String, Object> row : b.where("chatGiftAdditional", "id", id)) {
                if (Backend.same(row.get("userId"), me)) {
                    return Backend.map("status", -1, "toastMsg", "已领取");
                }
            }
            b.table("chatGiftAdditional").add(Backend.map("id", id, "userId", me));
            return Backend.map("status", 0);
        });

        b.on("/notice/list", call -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : b.where("chatNotices", "userId", me(call))) {
                if ("0".equals(row.get("status"))) {
                    list.add(Backend.map("id", row.get("id"), "type", row.get("type"), "content", row.get("content")));
                }
            }
            return Backend.map("status", 0, "list", list);
        });
        b.on("/lucky/receiveReward", call -> claim(b, call, 1));
        b.on("/fastqa/receiveGood", call -> claim(b, call, 2));

        b.on("/user/markPhone", call -> {
            Map<String, Object> meRow = NearbyApi.me(call);
            String phone = call.str("mobileNo");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Backend.map("status", -1, "toastMsg", "请输入正确的手机号");
            }
            meRow.put("phone", phone);
            return Backend.map("status", 0);
        });
    }

    /** Claims an open notice of the caller of the given type: its points go to the user. */
    private static Map<String, Object> claim(Backend b, Backend.Call call, int type) {
        Map<String, Object> meRow = NearbyApi.me(call);
        Map<String, Object> notice = b.find("chatNotices", "id", call.str("id"));
        if (notice == null || !Backend.same(notice.get("userId"), meRow.get("id")) || ((Number) notice.get("type")).intValue() != type) {
            return Backend.map("status", -1, "toastMsg", "奖励不存在");
        }
        if (!"0".equals(notice.get("status"))) {
            return Backend.map("status", -1, "toastMsg", "奖励已领取");
        }
        notice.put("status", "1");
        int points = ((Number) notice.get("points")).intValue();
        meRow.put("points", (meRow.get("points") instanceof Number ? ((Number) meRow.get("points")).intValue() : 0) + points);
        return Backend.map("status", 0, "toastMsg", "领取成功，获得" + points + "积分");
    }

    /**
     * The match-go button of me with other: 0 none (same gender), 4 my game with other waits for my
     * answer, 3 no more games with other, 2 ready to start (both have written), 1 not yet.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> mgState(Backend b, String me, String other) {
        Map<String, Object> a = b.find("users", "id", me), o = b.find("users", "id", other);
        if (Backend.same(a.get("gender"), o.get("gender"))) {
            return Backend.map("status", 0, "btnStatus", 0, "topis", "");
        }
        int started = 0;
        for (Map<String, Object> game : b.where("chatMgGames", "starter", me)) {
            if (!Backend.same(game.get("with"), other)) {
                continue;
            }
            started++;
            if (!((Map<String, Object>) game.get("answers")).containsKey(me)) {
                return Backend.map("status", 0, "btnStatus", 4, "topis", "默契测试进行中，快去答题吧");
            }
        }
        if (started >= MAX_GAMES) {
            return Backend.map("status", 0, "btnStatus", 3, "topis", "今天的默契测试已经做完了");
        }
        boolean mine = false, theirs = false;
        for (Map<String, Object> msg : b.table("chatMessages")) {
            mine |= Backend.same(msg.get("sendId"), me) && Backend.same(msg.get("receiveId"), other);
            theirs |= Backend.same(msg.get("sendId"), other) && Backend.same(msg.get("receiveId"), me);
        }
        return mine && theirs ? Backend.map("status", 0, "btnStatus", 2, "topis", "点我和TA做默契测试")
                : Backend.map("status", 0, "btnStatus", 1, "topis", "互相聊几句就能开启默契测试");
    }

    @SuppressWarnings("unchecked")
    private static int answered(Backend b, String me) {
        int n = 0;
        for (Map<String, Object> game : b.table("chatMgGames")) {
            n += ((Map<String, Object>) game.get("answers")).containsKey(me) ? 1 : 0;
        }
        return n;
    }

    private static Map<String, Object> message(Backend b, String type, String from, String to, Object content, Map<String, Object> ext) {
        List<Map<String, Object>> messages = b.table("chatMessages");
        Map<String, Object> from0 = b.find("users", "id", from);
        Map<String, Object> msg = Backend.map("msgId", "m" + System.nanoTime(), "typeId", type, "sendId", from, "receiveId", to,
                "sendTime", System.currentTimeMillis(), "content", content, "ext", ext,
                "nickName", from0 == null ? null : from0.get("nickName"));
        messages.add(msg);
        return msg;
    }

    /** A message as the app reads it: ext as JSON text, a quiz question with its title and options. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> chat(Backend b, Map<String, Object> msg) {
        Map<String, Object> chat = Backend.copy(msg);
        Map<String, Object> ext = (Map<String, Object>) chat.get("ext");
        Map<String, Object> question = (Map<String, Object>) ext.get("MGQuestionExt");
        if (question != null) {
            Map<String, Object> game = b.find("chatMgGames", "id", question.get("mgGameId"));
            Map<String, Object> q = b.find("chatMgQuestions", "id", game.get("questionId"));
            question.put("title", q.get("title"));
            question.put("tips", q.get("tips"));
            question.put("option", q.get("option"));
        }
        chat.put("sendTime", ((Number) msg.get("sendTime")).longValue());
        chat.put("ext", Backend.GSON.toJson(plain(ext)).replace("\"/img/", "\"" + b.root() + "/img/"));
        return chat;
    }

    /** Whole numbers read from the data as doubles, written as whole numbers again. */
    @SuppressWarnings("unchecked")
    private static Object plain(Object value) {
        if (value instanceof Double && (Double) value % 1 == 0) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((k, v) -> plain(v));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(ChatApi::plain);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> ext(Map<String, Object> msg) {
        return (Map<String, Object>) msg.get("ext");
    }

    /** The card of the heart inside its gift message. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> card(Backend b, Map<String, Object> heart) {
        for (Map<String, Object> msg : b.table("chatMessages")) {
            if (ext(msg).get("heartList") instanceof List) {
                for (Map<String, Object> card : (List<Map<String, Object>>) ext(msg).get("heartList")) {
                    if (Backend.same(card.get("id"), heart.get("id"))) {
                        return card;
                    }
                }
            }
        }
        throw new Backend.Failure(404, "no card " + heart.get("id"));
    }

    private static Map<String, Object> heart(Backend b, String id) {
        Map<String, Object> heart = b.find("chatHearts", "id", id);
        if (heart == null) {
            throw new Backend.Failure(404, "no heart " + id);
        }
        return heart;
    }

    private static String me(Backend.Call call) {
        return Backend.text(NearbyApi.me(call).get("id"));
    }

    private static String other(Backend b, Backend.Call call) {
        if (b.find("users", "id", call.str("otherUserId")) == null) {
            throw new Backend.Failure(404, "no user " + call.str("otherUserId"));
        }
        return call.str("otherUserId");
    }

    private static boolean between(Map<String, Object> msg, String me, String other) {
        return pair(msg.get("sendId"), msg.get("receiveId"), me, other);
    }

    private static boolean pair(Object from, Object to, String me, String other) {
        return Backend.same(from, me) && Backend.same(to, other) || Backend.same(from, other) && Backend.same(to, me);
    }
}
