package com.app.model;

/**
 * Full profile of a user: the public part plus the fields only the owner or a profile page reads.
 */
public class User extends UserBase {

    private int isFollow;
    private int isMatchmakerUser;
    private int isVerifyQQ;
    private MatcherInfo matcherInfo;
    private int vipLevel; // 0 unpaid, 1 or more paid

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsMatchmakerUser() {
        return isMatchmakerUser;
    }

    public int getIsVerifyQQ() {
        return isVerifyQQ;
    }

    public void setIsVerifyQQ(int isVerifyQQ) {
        this.isVerifyQQ = isVerifyQQ;
    }

    public MatcherInfo getMatcherInfo() {
        return matcherInfo;
    }

    public void setMatcherInfo(MatcherInfo matcherInfo) {
        this.matcherInfo = matcherInfo;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isBoy() {
        return getGender() == 0;
    }
}
