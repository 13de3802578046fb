/*
 * The result sits one level down, in noPasswordStatus, which is null if the answer lacks it.
 */
package com.app.model.response;

/**
 * Answer to paying without password.
 */
public class GoNoPasswordPayResponse {

    private NoPasswordStatus noPasswordStatus;

    public NoPasswordStatus getNoPasswordStatus() {
        return noPasswordStatus;
    }

    public static class NoPasswordStatus {

        /**
         * A String, so compare it with "1" using equals, not as a number.
         */
        private String flag; // "1": paid
        private String msg;

        public String getFlag() {
            return flag;
        }

        public String getMsg() {
            return msg;
        }
    }
}
