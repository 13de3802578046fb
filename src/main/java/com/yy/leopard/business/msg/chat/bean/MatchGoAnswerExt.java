/*
 * Wraps one nested answer extension parsed from a chat message's ext JSON, which
 * ChatItemMGAnswerLeftHolder reads to draw the answer row. The nested bean's string getters return
 * an empty string in place of null, so callers can test with TextUtils.isEmpty or pass the game id
 * on without a null check.
 */
package com.yy.leopard.business.msg.chat.bean;

public class MatchGoAnswerExt {
    private MGAnswerExtBean mGAnsExt;

    public MGAnswerExtBean getMGAnsExt() {
        return mGAnsExt;
    }

    public void setMGAnsExt(MGAnswerExtBean mGAnsExt) {
        this.mGAnsExt = mGAnsExt;
    }

    public static class MGAnswerExtBean {

        private String mgGameId;
        /**
         * mGAnswerAnalyze : 解析
         * mGAnsIsShow : 是否展示(0不显示1显示)
         */

        private String mGAnswerAnalyze;
        private int mGAnsIsShow;

        public String getMgGameId() {
            return mgGameId == null ? "" : mgGameId;
        }

        public void setMgGameId(String mgGameId) {
            this.mgGameId = mgGameId;
        }

        public String getMGAnswerAnalyze() {
            return mGAnswerAnalyze == null ? "" : mGAnswerAnalyze;
        }

        public void setMGAnswerAnalyze(String mGAnswerAnalyze) {
            this.mGAnswerAnalyze = mGAnswerAnalyze;
        }

        /**
         * ChatItemMGAnswerLeftHolder reveals the answer only when this is 1; any other value,
         * including the int default 0, keeps it hidden.
         */
        public int getMGAnsIsShow() {
            return mGAnsIsShow;
        }

        public void setMGAnsIsShow(int mGAnsIsShow) {
            this.mGAnsIsShow = mGAnsIsShow;
        }
    }
}
