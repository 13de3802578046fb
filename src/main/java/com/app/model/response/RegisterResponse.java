/*
 * Plain data holder for the registration reply: session credentials, the registered user, UI
 * switches, user and name lists, ad settings and labels. Every field is reached only through a
 * getter and setter that read or assign it directly, with no checks or copies. Many switches are
 * ints rather than booleans; which values they take is not checked here. With only the implicit
 * constructor, int fields start at 0 and reference fields at null until their setters run.
 * RegisterPkResponse.setResponse reads labelList and regSucTitle from an instance of this class to
 * build its cached copy.
 */
package com.app.model.response;

import com.app.model.LabelImage;
import com.app.model.User;
import com.app.model.UserBase;
import com.sp.model.ThirdAdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户注册返回数据
 */
public class RegisterResponse {
    /**
     * 介绍模板
     */
    private String introduceTemplate;
    /**
     * 是否展示LBS
     */
    private String isShowLBS;

    /**
     * 好友消息未读数
     **/
    private int friendMsgUnreadNum;
    /**
     * 推荐页地址
     **/
    private String recommendUrl;
    /**
     * Like sessionId, it stays null until its setter is called, because nothing here assigns it.
     */
    private String token;
    /**
     * 会话ID
     */
    private String sessionId;

    /**
     * 用户信息
     */
    private User user;

    /**
     * 问答开关
     */
    private int isQaSwitch = 0;
    /**
     * 召回标签
     **/
    private ArrayList<String> recallTags;
    /**
     * Declared as a concrete ArrayList, like listUser, so the setter accepts only an ArrayList and
     * not another List type.
     */
    private ArrayList<UserBase> listRegUser;

    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String regTime;
    private ArrayList<UserBase> listUser;
    /**
     * 是否拦截注册第二步
     */
    private int isInterceptSteps2;
    /**
     * 是否显示一元弹框
     */
    private int isShowOneYuanDialog;
    /**
     * 是否显示打招呼管家弹框
     */
    private int isShowSayHelloButlerDialog;

    /**
     * 广告配置的类
     */
    private ThirdAdConfig thirdAdConfig;

    /**
     * 标签集合
     */
    private List<LabelImage> labelList;
    /**
     * Read, together with labelList, by RegisterPkResponse.setResponse when it fills the cached
     * copy.
     */
    private String regSucTitle;
    /**
     * Typed as List, unlike the ArrayList fields, so any List implementation can be stored.
     */
    private List<String> searchLabelList;
    /**
     * An int switch that reads 0 when it was never set.
     */
    private int isUploadPhotoUserInfoFlag;
    /**
     * 是否显示动弹消息
     */
    private int isShowTweetMsg;

    /**
     * A concrete ArrayList, so the setter accepts only that type.
     */
    private ArrayList<String> listName;
    /**
     * 是否直接跳转
     */
    private int isAppDirectFlag;

    /**
     * The list is returned by reference, and RegisterPkResponse.setResponse passes that same list
     * to the cache, so a change made through either object shows in both.
     */
    public List<LabelImage> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelImage> labelList) {
        this.labelList = labelList;
    }

    public String getRegSucTitle() {
        return regSucTitle;
    }

    public void setRegSucTitle(String regSucTitle) {
        this.regSucTitle = regSucTitle;
    }

    public List<String> getSearchLabelList() {
        return searchLabelList;
    }

    public void setSearchLabelList(List<String> searchLabelList) {
        this.searchLabelList = searchLabelList;
    }

    public int getIsUploadPhotoUserInfoFlag() {
        return isUploadPhotoUserInfoFlag;
    }

    public void setIsUploadPhotoUserInfoFlag(int isUploadPhotoUserInfoFlag) {
        this.isUploadPhotoUserInfoFlag = isUploadPhotoUserInfoFlag;
    }

    public ArrayList<UserBase> getListRegUser() {
        return listRegUser;
    }

    public void setListRegUser(ArrayList<UserBase> listRegUser) {
        this.listRegUser = listRegUser;
    }

    public int getIsShowSayHelloButlerDialog() {
        return isShowSayHelloButlerDialog;
    }

    public void setIsShowSayHelloButlerDialog(int isShowSayHelloButlerDialog) {
        this.isShowSayHelloButlerDialog = isShowSayHelloButlerDialog;
    }

    public ThirdAdConfig getThirdAdConfig() {
        return thirdAdConfig;
    }

    public void setThirdAdConfig(ThirdAdConfig thirdAdConfig) {
        this.thirdAdConfig = thirdAdConfig;
    }

    /**
     * Kept as a string rather than a number; nothing here parses it.
     */
    private String adShowIndex;

    public int getIsAppDirectFlag() {
        return isAppDirectFlag;
    }

    public void setIsAppDirectFlag(int isAppDirectFlag) {
        this.isAppDirectFlag = isAppDirectFlag;
    }

    private String manufacturer;
    /**
     * Its accessors use the boolean-property form, isShowSendDialog and setShowSendDialog, so
     * JavaBeans-style tools name the property showSendDialog rather than the field name.
     */
    private boolean isShowSendDialog;

    /**
     * 是否显示发送弹框
     */
    public boolean isShowSendDialog() {
        return isShowSendDialog;
    }

    /**
     * The parameter name matches the field, so the assignment needs this to reach the field.
     */
    public void setShowSendDialog(boolean isShowSendDialog) {
        this.isShowSendDialog = isShowSendDialog;
    }

    public String getAdShowIndex() {
        return adShowIndex;
    }

    public void setAdShowIndex(String adShowIndex) {
        this.adShowIndex = adShowIndex;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getIsQaSwitch() {
        return isQaSwitch;
    }

    public void setIsQaSwitch(int isQaSwitch) {
        this.isQaSwitch = isQaSwitch;
    }

    public ArrayList<UserBase> getListUser() {
        return listUser;
    }

    public void setListUser(ArrayList<UserBase> listUser) {
        this.listUser = listUser;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public ArrayList<String> getRecallTags() {
        return recallTags;
    }

    public void setRecallTags(ArrayList<String> recallTags) {
        this.recallTags = recallTags;
    }

    public String getIntroduceTemplate() {
        return introduceTemplate;
    }

    public void setIntroduceTemplate(String introduceTemplate) {
        this.introduceTemplate = introduceTemplate;
    }

    public int getIsInterceptSteps2() {
        return isInterceptSteps2;
    }

    public void setIsInterceptSteps2(int isInterceptSteps2) {
        this.isInterceptSteps2 = isInterceptSteps2;
    }

    public int getIsShowOneYuanDialog() {
        return isShowOneYuanDialog;
    }

    public void setIsShowOneYuanDialog(int isShowOneYuanDialog) {
        this.isShowOneYuanDialog = isShowOneYuanDialog;
    }

    public ArrayList<String> getListName() {
        return listName;
    }

    public void setListName(ArrayList<String> listName) {
        this.listName = listName;
    }

    public int getIsShowTweetMsg() {
        return isShowTweetMsg;
    }

    public void setIsShowTweetMsg(int isShowTweetMsg) {
        this.isShowTweetMsg = isShowTweetMsg;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }

    /**
     * Reads 0 both when there are no unread messages and when the value was never set.
     */
    public int getFriendMsgUnreadNum() {
        return friendMsgUnreadNum;
    }

    public void setFriendMsgUnreadNum(int friendMsgUnreadNum) {
        this.friendMsgUnreadNum = friendMsgUnreadNum;
    }

    /**
     * Held as a String, unlike the int switches, so callers can receive null instead of a 0
     * default.
     */
    public String getIsShowLBS() {
        return isShowLBS;
    }

    public void setIsShowLBS(String isShowLBS) {
        this.isShowLBS = isShowLBS;
    }
}
