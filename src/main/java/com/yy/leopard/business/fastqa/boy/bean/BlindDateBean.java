package com.yy.leopard.business.fastqa.boy.bean;

import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

/**
 * One row of a 1v1 date: a message (text or the file in ansFile), an urge or a "typing" row.
 */
public class BlindDateBean {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_URGE = 5;
    private static final int TYPE_WAIT = 7;

    private String avatar;
    private String userId;
    private String content;
    private MultiMediaBean ansFile;
    private boolean sendBySelf;
    private boolean play;
    private boolean urge;
    private boolean wait;
    private List<Integer> times;
    private int delayTime;

    /**
     * 7 for a "typing" row, 5 for an urge, else the type of ansFile (0 = text when there is none).
     */
    public int getItemType() {
        if (wait) {
            return TYPE_WAIT;
        }
        if (urge) {
            return TYPE_URGE;
        }
        return ansFile == null ? TYPE_TEXT : ansFile.getItemType();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MultiMediaBean getAnsFile() {
        return ansFile;
    }

    public void setAnsFile(MultiMediaBean ansFile) {
        this.ansFile = ansFile;
    }

    public boolean isSendBySelf() {
        return sendBySelf;
    }

    public void setSendBySelf(boolean sendBySelf) {
        this.sendBySelf = sendBySelf;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public boolean isUrge() {
        return urge;
    }

    public void setUrge(boolean urge) {
        this.urge = urge;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }

    /**
     * Durations in ms of the phases of a "typing" row.
     */
    public List<Integer> getTimes() {
        return times;
    }

    public void setTimes(List<Integer> times) {
        this.times = times;
    }

    /**
     * Seconds to wait before this row is shown.
     */
    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
