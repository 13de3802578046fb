/*
 * Row model mapped to a table keyed on the uid column, storing a release time string and a release
 * count for each user. The no-argument constructor leaves uid and the time null and the count at
 * zero.
 */
package com.app.model;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;

/**
 * 动态记录
 */
@Table(name = "db_invitation_record")
public class InvitationRecord {
    private String releaseTime; // 发布时间
    private int releaseCount; //发布次数
    /**
     * 用户id
     */
    @Id(column = "uid")
    private String uid;

    /**
     * Arguments go in the order time, count, uid, with the key last; CommissionedRecord takes uid
     * first.
     */
    public InvitationRecord(String releaseTime, int releaseCount, String uid) {
        this.releaseTime = releaseTime;
        this.releaseCount = releaseCount;
        this.uid = uid;
    }

    public InvitationRecord() {
    }

    public int getReleaseCount() {
        return releaseCount;
    }

    public void setReleaseCount(int releaseCount) {
        this.releaseCount = releaseCount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
}
