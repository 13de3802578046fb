/*
 * Read-only answer for the profile header. It holds the owner's identity, photo and its review
 * state, age and VIP level, the relationship to the viewer and which chat button to show, plus
 * received gifts and media files. It has only getters, so app code reads it and never changes it.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.http.model.BaseResponse;
import java.util.List;

/**
 * Profile header. sex 0: man, 1: woman; userIconStatus 0: under review; chatBtnStatus 1: gift,
 * 2: chat; relationship 0: the viewer follows the user, 1: neither follows, 2: the user follows the
 * viewer, 3: both. fileList: the user's pictures and videos.
 */
public class MySpaceHeaderResponse extends BaseResponse {

    private long userId;
    private String nickname;
    private String userIconUrl;
    private int userIconStatus;
    private int sex;
    private int age;
    private int vipLevel;
    private int relationship;
    private int chatBtnStatus;
    private String strongMyStroy;
    /**
     * Each gift gives its image and how many were received.
     */
    private List<GiftInfoBean> receiveGiftList;
    /**
     * Entries of MultiMediaBean, told apart by itemType: 1 picture, 2 audio, 3 video.
     */
    private List<MultiMediaBean> fileList;

    public long getUserId() {
        return userId;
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

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getRelationship() {
        return relationship;
    }

    public int getChatBtnStatus() {
        return chatBtnStatus;
    }

    public String getStrongMyStroy() {
        return strongMyStroy;
    }

    public List<GiftInfoBean> getReceiveGiftList() {
        return receiveGiftList;
    }

    public List<MultiMediaBean> getFileList() {
        return fileList;
    }
}
