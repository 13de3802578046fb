/*
 * Row model mapped by annotations to a table keyed on the uid column. It holds a time string, a
 * count and an id string for each user. Every field is mutable through setters. The no-argument
 * constructor leaves the strings null and the count at zero.
 */
package com.app.model;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;

/**
 * 被审核记录
 */
@Table(name = "db_commissioned_record")
public class CommissionedRecord {
    /**
     * 用户id
     */
    @Id(column = "uid")
    private String uid;
    private String commissionedTime; // 被审核
    private int commissionedCount; //被审核的次数
    private String invitationId; //被审核的id

    /**
     * The parameters named releaseTime and releaseCount go into the commissioned time and count
     * fields. The argument order is uid, time, count, id, which differs from InvitationRecord.
     */
    public CommissionedRecord(String uid, String releaseTime, int releaseCount, String invitationId) {
        this.uid = uid;
        this.commissionedTime = releaseTime;
        this.commissionedCount = releaseCount;
        this.invitationId = invitationId;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    /**
     * Leaves every field at its default value.
     */
    public CommissionedRecord() {
    }

    public int getCommissionedCount() {
        return commissionedCount;
    }

    public void setCommissionedCount(int commissionedCount) {
        this.commissionedCount = commissionedCount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCommissionedTime() {
        return commissionedTime;
    }

    /**
     * The parameter named releaseTime sets the commissioned time, not a release time.
     */
    public void setCommissionedTime(String releaseTime) {
        this.commissionedTime = releaseTime;
    }
}
