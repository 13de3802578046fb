package com.yy.leopard.business.msg.assistant.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Question a girl answers to claim a heart gift. mediaType selects the reply form of
 * ReceiveGiftDialog.
 */
public class HeartAskResponse extends BaseResponse {

    private String title;
    private int mediaType;
    private String tips;
    private String voiceRandomTips;
    private AskInfo askInfo;

    public String getTitle() {
        return title;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getTips() {
        return tips;
    }

    public String getVoiceRandomTips() {
        return voiceRandomTips;
    }

    public AskInfo getAskInfo() {
        return askInfo;
    }

    public static class AskInfo {

        private long askId;

        public long getAskId() {
            return askId;
        }
    }
}
