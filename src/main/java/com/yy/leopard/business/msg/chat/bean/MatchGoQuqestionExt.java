/*
 * Wraps a quiz message's ext in a single MGQuestionExt field. The inner bean holds the game id,
 * title, tips, answer options and the chosen option's index, all stored through plain setters.
 */
package com.yy.leopard.business.msg.chat.bean;

import java.util.List;

/**
 * Ext of a quiz message.
 */
public class MatchGoQuqestionExt {

    private MGQuestionExtBean MGQuestionExt;

    public MGQuestionExtBean getMGQuestionExt() {
        return MGQuestionExt;
    }

    public void setMGQuestionExt(MGQuestionExtBean MGQuestionExt) {
        this.MGQuestionExt = MGQuestionExt;
    }

    /**
     * selectPos is the chosen option, -1 while unanswered.
     */
    public static class MGQuestionExtBean {

        private String mgGameId;
        private String title;
        private String tips;
        /**
         * Stored as the list passed in and null until set. An answer index refers to a position in
         * it.
         */
        private List<String> option;
        /**
         * A newly built bean starts at -1, so it reads as unanswered before any setter runs. The
         * setter does not check that a value lies between 0 and option.size() - 1.
         */
        private int selectPos = -1;

        public String getMgGameId() {
            return mgGameId;
        }

        public void setMgGameId(String mgGameId) {
            this.mgGameId = mgGameId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }

        public int getSelectPos() {
            return selectPos;
        }

        public void setSelectPos(int selectPos) {
            this.selectPos = selectPos;
        }
    }
}
