/*
 * Serializable holder of configuration values: mostly integer flags, plus a few URL and text
 * strings. Getters and setters copy values in and out with no checks. Three helper methods read an
 * int flag as a boolean by testing for exactly 1. getGroupFlags packs the four group flags into an
 * array in a fixed order. Some fields, such as onlineDialogFlag, redPacketProtocolUrl and the four
 * group flags, have no setter, so nothing in this class changes them after construction.
 */
package com.app.model;

import java.io.Serializable;

/** 其它配置项
 *
 */
public class OtherCfg implements Serializable{
	/**
	 * Fixed serial version id. Changing it makes instances serialized under the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -8090822078369273728L;
    /**
     * Has no setter and no doc comment; only getOnlineDialogFlag reads it.
     */
    private int onlineDialogFlag;
    /** 强制上传头像 */
    private int isUploadPhotoUserInfoFlag;
    /** 是否展示模糊图 */
    private int isShowBlurPhoto = 0;
    /** 服务器返回标记是否可关闭离线提醒 */
    private int isCanCloseDialog = 0;
    /** 是否显示手机认证弹框功能 */
    private int phoneVerificationDialogFlag = 0;
    /** 聊天页需要认证弹出手机认证弹框 */
    private int phoneVerificationForChatFlag = 0;
    /** 重复验证手机 */
    private int isVerificationMobileBoot;
    /** 重复验证手机提示文本 **/
    private String verificationMobileBootContent;

    /** no 1 头像和心跳判断是否显示 **/
    private int msgListHeartAndDescFlag;
    /** 是否显示心跳 **/
    private int msgListHeartFlag;
    /** 是否可以上传视频 **/
    private int uploadVideoFlag;
    /** no 2 心跳在头像上面 **/
    private int msgListHeartTopFlag;
    /** 谁赞过我引导领取红包开关**/
    private int redPocketSwitch;
    /** 认证qq链接**/
    private String verifyQQUrl;
    /** 消息心跳开关 */
    private int msgListHeartbeatDescFlag;
    /** 动态，系统消息摇色子*/
    private int msgWarnType;

    /** 定位模式标记 */
    private String lbsFlag;
    /** 推荐分享链接 */
    private String recommendUrl;
    /** 红包使用协议链接 */
    private String redPacketProtocolUrl;
    /**
     * Group chat switches, 1 = on: the "@" picker; several groups with entry and leave (either
     * flag); a message sent with the members and the history.
     */
    private int inputMode, multiGroupFlag, girlMultiGroupFlag, groupMainFlag;

    /**
     * Builds a new four-element array on each call, in the order inputMode, multiGroupFlag,
     * girlMultiGroupFlag, groupMainFlag. Callers index it by position, so reordering these entries
     * changes what each index means. Writing into the returned array does not change this object.
     */
    public int[] getGroupFlags() {
        return new int[]{inputMode, multiGroupFlag, girlMultiGroupFlag, groupMainFlag};
    }

    /**
     * Read-only here: no setter exists for the red packet protocol URL.
     */
    public String getRedPacketProtocolUrl() {
        return redPacketProtocolUrl;
    }

    /**
     * Unlike the protocol URL, the recommend URL has both a getter and a setter.
     */
    public String getRecommendUrl() {
        return recommendUrl;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }

    /**
     * couponState and couponUrl are declared after these accessors, at the end of the field block.
     * They default to 0 and null until a setter runs.
     */
    public int getCouponState() {
        return couponState;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    /**
     * Coupon fields have no doc comments. Only their accessors above read or write them.
     */
    private int couponState;
    private String couponUrl;



    /**
     * Getter only; the flag keeps whatever value it received when the object was built or
     * deserialized.
     */
    public int getOnlineDialogFlag() {
        return onlineDialogFlag;
    }

    /**
     * Raw int, with no boolean helper. Callers compare the value themselves.
     */
    public int getIsUploadPhotoUserInfoFlag() {
        return isUploadPhotoUserInfoFlag;
    }

    public void setIsUploadPhotoUserInfoFlag(int isUploadPhotoUserInfoFlag) {
        this.isUploadPhotoUserInfoFlag = isUploadPhotoUserInfoFlag;
    }

    public int getUploadVideoFlag() {
        return uploadVideoFlag;
    }

    public void setUploadVideoFlag(int uploadVideoFlag) {
        this.uploadVideoFlag = uploadVideoFlag;
    }

    /**
     * The field initializer sets this to 0, so it stays 0 until set.
     */
    public int getIsShowBlurPhoto() {
        return isShowBlurPhoto;
    }

    public void setIsShowBlurPhoto(int isShowBlurPhoto) {
        this.isShowBlurPhoto = isShowBlurPhoto;
    }

    /**
     * Also starts at 0 from its initializer. Any other value comes only through the setter or
     * deserialization.
     */
    public int getIsCanCloseDialog() {
        return isCanCloseDialog;
    }

    public void setIsCanCloseDialog(int isCanCloseDialog) {
        this.isCanCloseDialog = isCanCloseDialog;
    }

    public int getPhoneVerificationDialogFlag() {
        return phoneVerificationDialogFlag;
    }

    public void setPhoneVerificationDialogFlag(int phoneVerificationDialogFlag) {
        this.phoneVerificationDialogFlag = phoneVerificationDialogFlag;
    }

    public int getPhoneVerificationForChatFlag() {
        return phoneVerificationForChatFlag;
    }

    public void setPhoneVerificationForChatFlag(int phoneVerificationForChatFlag) {
        this.phoneVerificationForChatFlag = phoneVerificationForChatFlag;
    }

    /**
     * Paired with verificationMobileBootContent, which holds the text shown for this check. The
     * two are set independently, with nothing keeping them consistent.
     */
    public int getIsVerificationMobileBoot() {
        return isVerificationMobileBoot;
    }

    public void setIsVerificationMobileBoot(int isVerificationMobileBoot) {
        this.isVerificationMobileBoot = isVerificationMobileBoot;
    }

    public String getVerificationMobileBootContent() {
        return verificationMobileBootContent;
    }

    public void setVerificationMobileBootContent(String verificationMobileBootContent) {
        this.verificationMobileBootContent = verificationMobileBootContent;
    }

    public int getMsgListHeartAndDescFlag() {
        return msgListHeartAndDescFlag;
    }

    public void setMsgListHeartAndDescFlag(int msgListHeartAndDescFlag) {
        this.msgListHeartAndDescFlag = msgListHeartAndDescFlag;
    }

    /**
     * Separate from msgListHeartFlag. Only the raw value is exposed, with no boolean helper.
     */
    public int getMsgListHeartTopFlag() {
        return msgListHeartTopFlag;
    }

    public void setMsgListHeartTopFlag(int msgListHeartTopFlag) {
        this.msgListHeartTopFlag = msgListHeartTopFlag;
    }

    public int getRedPocketSwitch() {
        return redPocketSwitch;
    }

    public void setRedPocketSwitch(int redPocketSwitch) {
        this.redPocketSwitch = redPocketSwitch;
    }

    /**
     * May be null if the URL was never supplied; nothing here substitutes a default.
     */
    public String getVerifyQQUrl() {
        return verifyQQUrl;
    }

    public void setVerifyQQUrl(String verifyQQUrl) {
        this.verifyQQUrl = verifyQQUrl;
    }

    public int getMsgListHeartFlag() {
        return msgListHeartFlag;
    }

    public void setMsgListHeartFlag(int msgListHeartFlag) {
        this.msgListHeartFlag = msgListHeartFlag;
    }

    /**
     * True only when the flag is exactly 1. A value of 0, 2 or anything else counts as off; for
     * example, a flag of 2 returns false.
     */
    public boolean isMsgListHeartEnable() {
        return this.msgListHeartFlag == 1;
    }

    public int getMsgListHeartbeatDescFlag() {
        return msgListHeartbeatDescFlag;
    }

    public void setMsgListHeartbeatDescFlag(int msgListHeartbeatDescFlag) {
        this.msgListHeartbeatDescFlag = msgListHeartbeatDescFlag;
    }

    /**
     * Same rule as isMsgListHeartEnable, applied to msgListHeartbeatDescFlag: only 1 yields true.
     */
    public boolean isMsgListHeartbeatDescEnable() {
        return this.msgListHeartbeatDescFlag == 1;
    }

    /**
     * Only 1 yields true. A flag of 2 returns false here.
     */
    public boolean isMsgListHeartAndDescEnable() {
        return this.msgListHeartAndDescFlag == 1;
    }

    /**
     * Stored as a string, unlike the int flags, so no numeric test applies.
     */
    public String getLbsFlag() {
        return lbsFlag;
    }

    public void setLbsFlag(String lbsFlag) {
        this.lbsFlag = lbsFlag;
    }

    /**
     * No boolean helper exists for this value; callers compare the raw int.
     */
    public int getMsgWarnType() {
        return msgWarnType;
    }

    public void setMsgWarnType(int msgWarnType) {
        this.msgWarnType = msgWarnType;
    }
}
