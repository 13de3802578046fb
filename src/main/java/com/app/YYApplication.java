/*
 * Keeps the session state that the screens share, reachable from anywhere through the static
 * instance set in onCreate(). Most of it lives in plain fields for as long as the process runs:
 * the token, the signed-in user, the server config, unread counters and data gathered during
 * registration. The server root is read from a system property or else the manifest meta-data, and
 * each path is built on it. The fid comes from a test override or else the build flavor, and the
 * platform info is derived from it and kept until it is cleared.
 */
package com.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.app.model.LabelCfg;
import com.app.model.LocationInfo;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SendRegQaAnswerRequest;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.RegisterPkResponse;
import com.belmedex.HyUtils;
import com.calraro.tcyyhz.BuildConfig;
import com.yy.util.image.YYImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: it holds the signed-in user, the configuration and the state that the screens
 * share while the program runs.
 */
public class YYApplication extends Application {

    /** The system property that points the app at another server root (tests, the start command). */
    public static final String SERVER_ROOT_PROPERTY = "app.server.root";

    /**
     * Set in onCreate(), so getInstance() answers null to any caller that runs before the
     * application object is created.
     */
    private static YYApplication instance;

    private String token;
    private User currentUser;
    private GetConfigInfoResponse configInfo;
    private YYImageLoader imageLoader;
    private int friendMsgUnreadNum;
    private int tweetMsgUnreadNum;
    private boolean newTweet;
    private LocationInfo uploadLocation;
    private long entryTime;
    private List<?> groupEnters;
    private CheckVersionResponse checkVersionResponse;
    private boolean newVersion;
    private long lastRefreshMsgTime;
    private int appDirectFlag;
    private String testEnv;
    private String testFid;
    private String platformInfo;
    private LabelCfg labelCfg;
    private RegisterPkResponse registerPkResponse;
    private String deeplinkFrom;
    /**
     * Final lists handed out by reference: callers fill and read the same objects, and
     * onRegQaAnswersSent() empties the first one in place.
     */
    private final ArrayList<SendRegQaAnswerRequest> regQaAnswerRequests = new ArrayList<>();
    private final ArrayList<UserBase> listMemberBase = new ArrayList<>();
    private int lastSayHelloDialogUserIndex = -1; // none shown yet
    private int[] defaultQuestionArray;
    private int showSayHelloUserCount;

    public static YYApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK call below, so anything that call reaches through getInstance()
        // finds this object.
        instance = this;
        // No setter has run on this object yet, so testFid is null and getFid() passes
        // BuildConfig.FLAVOR.
        HyUtils.initShuzilm(this, getFid());
    }

    /** The server root: the system property where set, else the SERVER_ROOT meta-data of the manifest. */
    public String getServieUrl() {
        // The property is read on every call, so setting it while the app runs redirects the next
        // request. When neither the property nor the meta-data is set, the result is null.
        String root = System.getProperty(SERVER_ROOT_PROPERTY);
        return root != null ? root : getMeta("SERVER_ROOT");
    }

    /** The address of a path on the server (one that starts with "/"); a full address stays as it is. */
    public String serverUrl(String url) {
        // Example: "/photo/uploadImg" becomes the root followed by "/photo/uploadImg". A string
        // that does not start with "/", such as one beginning with "http", is returned unchanged.
        return url.startsWith("/") ? getServieUrl() + url : url;
    }

    /**
     * The interface host and the image server are both the same root as getServieUrl(), so one
     * setting moves both.
     */
    public String getInterfaceUrlHost() {
        return getServieUrl();
    }

    public String getImageServer() {
        return getServieUrl();
    }

    private String getMeta(String name) {
        try {
            // Without GET_META_DATA the returned info carries no metaData bundle, so the lookup
            // below would always give null.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            // The package is the app's own, so this branch only turns the checked exception into a
            // null root.
            return null;
        }
    }

    public String getAppName() {
        // Resolves the label through its string resource id from the manifest.
        return getString(getApplicationInfo().labelRes);
    }

    public String getFid() {
        // A fid set with setTestFid() replaces the flavor. getPlatformInfo() keeps the old fid
        // until setPlatformInfoVoid() is called.
        return testFid != null ? testFid : BuildConfig.FLAVOR;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public UserBase getUserBase() {
        // The same object as getCurrentUser(), seen through its base type. It is not a copy.
        return currentUser;
    }

    public GetConfigInfoResponse getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(GetConfigInfoResponse configInfo) {
        this.configInfo = configInfo;
        // The group config is written to AppSettings only when both objects are present. Passing
        // null clears the field here but leaves the last saved group config in place.
        if (configInfo != null && configInfo.getOtherCfg() != null) {
            com.app.util.config.AppSettings.getInstance().saveGroupCfg(configInfo.getOtherCfg());
        }
    }

    /**
     * Created lazily on first use. The method is synchronized so that two threads asking at once
     * cannot each build a loader.
     */
    public synchronized YYImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new YYImageLoader(this);
        }
        return imageLoader;
    }

    public int getFriendMsgUnreadNum() {
        return friendMsgUnreadNum;
    }

    public void setFriendMsgUnreadNum(int friendMsgUnreadNum) {
        this.friendMsgUnreadNum = friendMsgUnreadNum;
    }

    public void setTweetMsgUnreadNum(int tweetMsgUnreadNum) {
        this.tweetMsgUnreadNum = tweetMsgUnreadNum;
    }

    public boolean isNewTweet() {
        return newTweet;
    }

    public void setNewTweet(boolean newTweet) {
        this.newTweet = newTweet;
    }

    public LocationInfo getUploadLocation() {
        return uploadLocation;
    }

    public void setUploadLocation(LocationInfo uploadLocation) {
        this.uploadLocation = uploadLocation;
    }

    public long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    /** The entrants of the open group chat, handed to its details screen. */
    public List<?> getGroupEnters() {
        return groupEnters;
    }

    public void setGroupEnters(List<?> groupEnters) {
        this.groupEnters = groupEnters;
    }

    public CheckVersionResponse getCheckVersionResponse() {
        return checkVersionResponse;
    }

    public void setCheckVersionResponse(CheckVersionResponse checkVersionResponse) {
        this.checkVersionResponse = checkVersionResponse;
    }

    public boolean isNewVersion() {
        return newVersion;
    }

    public void setNewVersion(boolean newVersion) {
        this.newVersion = newVersion;
    }

    /** The sign-in's "app direct" flag (a start from a link). */
    public int getAppDirectFlag() {
        return appDirectFlag;
    }

    public void setAppDirectFlag(int appDirectFlag) {
        this.appDirectFlag = appDirectFlag;
    }

    public long getLastRefreshMsgTime() {
        return lastRefreshMsgTime;
    }

    public void setLastRefreshMsgTime(long lastRefreshMsgTime) {
        this.lastRefreshMsgTime = lastRefreshMsgTime;
    }

    public String getTestEnv() {
        return testEnv;
    }

    public void setTestEnv(String testEnv) {
        this.testEnv = testEnv;
    }

    public void setTestFid(String testFid) {
        this.testFid = testFid;
    }

    /** The platform information sent with requests; made again from the fid when next asked for. */
    public String getPlatformInfo() {
        if (platformInfo == null) {
            // Example: fid "abc" with version code 12 gives "abc_12". The string is then cached
            // for every later call.
            platformInfo = getFid() + "_" + BuildConfig.VERSION_CODE;
        }
        return platformInfo;
    }

    public void setPlatformInfoVoid() {
        // Call this after setTestFid() so that the next getPlatformInfo() rebuilds the string from
        // the new fid.
        platformInfo = null;
    }

    public LabelCfg getLabelCfg() {
        return labelCfg;
    }

    public void setLabelCfg(LabelCfg labelCfg) {
        this.labelCfg = labelCfg;
    }

    /** The promotion channel of the link that opened the app; null when none did. */
    public String getDeeplinkFrom() {
        return deeplinkFrom;
    }

    public RegisterPkResponse getRegisterPkResponse() {
        return registerPkResponse;
    }

    public void setRegisterPkResponse(RegisterPkResponse registerPkResponse) {
        this.registerPkResponse = registerPkResponse;
    }

    public ArrayList<SendRegQaAnswerRequest> getRegQaAnswerRequests() {
        // The live list, not a copy. Answers added by callers stay until onRegQaAnswersSent().
        return regQaAnswerRequests;
    }

    public void onRegQaAnswersSent() {
        // Clears in place, so any reference a caller still holds sees the list empty.
        regQaAnswerRequests.clear();
    }

    public ArrayList<UserBase> getListMemberBase() {
        // Shared live list: changes made by one screen are seen by every other that reads it.
        return listMemberBase;
    }

    public int getLastSayHelloDialogUserIndex() {
        return lastSayHelloDialogUserIndex;
    }

    public void setLastSayHelloDialogUserIndex(int lastSayHelloDialogUserIndex) {
        // Starts at -1 until a screen stores an index here.
        this.lastSayHelloDialogUserIndex = lastSayHelloDialogUserIndex;
    }

    public int[] getDefaultQuestionArray() {
        return defaultQuestionArray;
    }

    public void setDefaultQuestionArray(int[] defaultQuestionArray) {
        this.defaultQuestionArray = defaultQuestionArray;
    }

    public int getShowSayHelloUserCount() {
        return showSayHelloUserCount;
    }

    public void setShowSayHelloUserCount(int showSayHelloUserCount) {
        this.showSayHelloUserCount = showSayHelloUserCount;
    }
}
