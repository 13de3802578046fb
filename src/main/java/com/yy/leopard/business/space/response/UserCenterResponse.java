package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * The "Me" tab header of the current user.
 */
public class UserCenterResponse extends BaseResponse {

    private int sex;
    private String nickname;
    private String userIconUrl;
    private int userIconStatus;
    private int age;
    private String constellation;
    private UserCoinInfo userCoinInfo;

    public int getSex() {
        return sex;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public int getUserIconStatus() {
        return userIconStatus;
    }

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public UserCoinInfo getUserCoinInfo() {
        return userCoinInfo;
    }

    /**
     * Coins of the user; currentMoney is their value in yuan.
     */
    public static class UserCoinInfo {

        private String integral;
        private String todayIntegral;
        private String currentMoney;
        private int integralStatus;

        public String getIntegral() {
            return integral;
        }

        public String getTodayIntegral() {
            return todayIntegral;
        }

        public String getCurrentMoney() {
            return currentMoney;
        }

        public int getIntegralStatus() {
            return integralStatus;
        }
    }
}
