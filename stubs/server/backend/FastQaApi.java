/*
 * Part of the server stand-in: the 1v1 date (fast Q&A). The partner's side is played from the
 * scripts in data/fastqa.json: each round ("drama") holds who asks, the questions, the answers of
 * each kind with their waits and the round the choice leads to. Rounds shown, choices, ends and the
 * closing gift are stored per user; the full gift dialog's gifts cost coins, which no user has.
 * Voice answers are plain tones (/media/voice<seconds>.wav); no video file is served.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each handler that register binds reads or writes Backend tables: fastqaConfig, fastqaDramas,
 * fastqaExpress, fastqaRecords, fastqaMessages, gifts, sentGifts and the caller's user row. config
 * always takes the first fastqaConfig row, so that table must hold at least one row. record
 * appends to fastqaRecords a row carrying a kind, the caller, the partner and the time.
 * user1v1MessageRecord walks the caller's rows in stored order, clears its list at each "start"
 * for that partner and collects each "choose" after it, so only the latest date's choices are
 * sent. sendGift counts missing coins as 0 and refuses a price above the balance. media writes a
 * 44-byte WAV header and then 8000 samples per second of a 440 Hz sine centred on 128, so
 * voice3.wav is 24044 bytes.
 */
class FastQaApi implements Backend.Module {

    /** A one-layer animation (a solid square of the given colour) in the format the app's emoji player reads. */
    private static final String ANIMATION = "{\"v\":\"5.1.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,"
            + "\"layers\":[{\"ind\":1,\"ty\":1,\"nm\":\"s\",\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[50,50,0]},"
            + "\"a\":{\"a\":0,\"k\":[50,50,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},\"sw\":100,\"sh\":100,\"sc\":\"%s\","
            + "\"ip\":0,\"op\":30,\"st\":0}]}";

    @Override
    public void register(Backend b) {
        b.on("/fastqa/drama1v1Config", call -> ok(Backend.copy(config(b))));
        b.on("/fastqa/getOne2OneExpressList", call -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : b.table("fastqaExpress")) {
                list.add(Backend.map("type", row.get("type"), "expressImgUrl", row.get("image"),
                        "expressJsonUrl", b.root() + "/fastqa/expressAnimation?id=" + row.get("id")));
            }
            return ok(Backend.map("giftPacketStep", config(b).get("giftPacketStep"),
                    "timeSection", config(b).get("timeSection"), "expressViewList", list));
        });
        b.on("/fastqa/expressAnimation", call -> {
            Map<String, Object> row = b.find("fastqaExpress", "id", call.str("id"));
            if (row == null) {
                throw new Backend.Failure(404, "no emoji " + call.str("id"));
            }
            return Backend.GSON.fromJson(String.format(ANIMATION, row.get("color")), Map.class);
        });
        b.on("/fastqa/get1v1UserInfo", call -> {
            Map<String, Object> user = partner(b, call);
            @SuppressWarnings("unchecked")
            Map<String, Object> area = (Map<String, Object>) user.get("area");
            @SuppressWarnings("unchecked")
            Map<String, Object> image = (Map<String, Object>) user.get("image");
            return ok(Backend.map("ownDescribe", Backend.text(user.get("age")) + "岁" + (area == null ? "" : " · " + area.get("cityName")),
                    "currentTime", System.currentTimeMillis(), "showTimeUrl", user.get("showTimeUrl"),
                    "userIcon", image == null ? null : image.get("imageUrl"), "isRobot", user.get("robot") == null ? 0 : user.get("robot")));
        });
        // "" starts a date at the script's first round; otherwise the round the chosen answer leads to.
        b.on("/fastqa/getUser1v1Drama", call -> {
            partner(b, call);
            String id = call.str("questionId");
            boolean first = id == null || id.isEmpty();
            Map<String, Object> drama = b.find("fastqaDramas", "dramaId", first ? config(b).get("firstDramaId") : id);
            if (drama == null) {
                throw new Backend.Failure(404, "no round " + id);
            }
            if (first && call.me != null) {
                record(b, call, "start", Backend.map("source", call.num("source", 0)));
            }
            return ok(Backend.map("baseQuestionList", Backend.copy(drama).get("questions"), "queFor", drama.get("queFor"),
                    "isLast", drama.get("isLast"), "operationTime", drama.get("operationTime")));
        });
        b.on("/fastqa/addRecord", call -> ok(record(b, call, "round", Backend.map("queFor", call.str("queFor"),
                "isLast", call.str("isLast"), "questionIds", call.str("questionIds")))));
        b.on("/fastqa/choose", call -> ok(record(b, call, "choose", Backend.map("queFor", call.str("queFor"),
                "questionId", call.str("questionId"), "question", call.str("question"), "answer", call.str("answer")))));
        b.on("/fastqa/drama1V1End", call -> ok(record(b, call, "end", Backend.map("endType", call.num("endType", 0)))));
        b.on("/fastqa/getOneGiftForQA", call -> {
            partner(b, call);
            return ok(Backend.map("giftView", Backend.copy(b.find("gifts", "giftId", config(b).get("qaGiftId")))));
        });
        // The choices of the latest date with this partner become her chat messages, with the gift.
        b.on("/fastqa/user1v1MessageRecord", call -> {
            String me = NearbyApi.me(call).get("id").toString();
            if (b.find("users", "id", call.str("otherUserId")) == null) {
                return Backend.map("status", -10001, "toastMsg", "对方已离开");
            }
            List<Object> lines = new ArrayList<>();
            for (Map<String, Object> row : b.where("fastqaRecords", "userId", me)) {
                if (Backend.same(row.get("otherUserId"), call.str("otherUserId"))) {
                    if ("start".equals(row.get("kind"))) {
                        lines.clear();
                    } else if ("choose".equals(row.get("kind"))) {
                        lines.add(Backend.map("question", row.get("question"), "answer", row.get("answer")));
                    }
                }
            }
            b.table("fastqaMessages").add(Backend.map("fromId", me, "toId", call.str("otherUserId"),
                    "source", call.num("source", 0), "lines", lines,
                    "gift", b.find("gifts", "giftId", config(b).get("qaGiftId")), "time", System.currentTimeMillis()));
            return ok(Backend.map());
        });
        b.on("/gift/giftList", call -> ok(Backend.map("giftList", b.table("gifts"))));
        b.on("/gift/sendGift", call -> {
            Map<String, Object> me = NearbyApi.me(call);
            Map<String, Object> gift = b.find("gifts", "giftId", call.str("giftId"));
            if (gift == null) {
                throw new Backend.Failure(404, "no gift " + call.str("giftId"));
            }
            int coins = me.get("coins") instanceof Number ? ((Number) me.get("coins")).intValue() : 0;
            int price = ((Number) gift.get("price")).intValue();
            if (price > coins) {
                return Backend.map("status", 1, "toastMsg", "余额不足");
            }
            me.put("coins", coins - price);
            b.table("sentGifts").add(Backend.map("fromId", me.get("id"), "toId", call.str("otherUserId"),
                    "giftId", gift.get("giftId"), "source", call.num("source", 0), "time", System.currentTimeMillis()));
            return ok(Backend.map());
        });
    }

    /** A voice clip "voice<seconds>.wav": a plain tone of that length, 8 kHz 8-bit mono. */
    static byte[] media(String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("voice(\\d{1,2})\\.wav").matcher(name);
        if (!m.matches()) {
            throw new Backend.Failure(404, "no clip " + name);
        }
        int samples = 8000 * Integer.parseInt(m.group(1));
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return wav.array();
    }

    private static Map<String, Object> config(Backend b) {
        return b.table("fastqaConfig").get(0);
    }

    private static Map<String, Object> partner(Backend b, Backend.Call call) {
        Map<String, Object> user = b.find("users", "id", call.str("otherUserId"));
        if (user == null) {
            throw new Backend.Failure(404, "no user " + call.str("otherUserId"));
        }
        return user;
    }

    /** Stores a line of the caller's date with the partner; answers nothing more. */
    private static Map<String, Object> record(Backend b, Backend.Call call, String kind, Map<String, Object> fields) {
        fields.put("userId", NearbyApi.me(call).get("id"));
        fields.put("otherUserId", call.str("otherUserId"));
        fields.put("kind", kind);
        fields.put("time", System.currentTimeMillis());
        b.table("fastqaRecords").add(fields);
        return Backend.map();
    }

    private static Map<String, Object> ok(Map<String, Object> answer) {
        answer.put("status", 0);
        return answer;
    }
}
