/*
 * Forwards each typed request to RequestManager with a fixed path from InterfaceUrlConstants, the
 * request object (or null), the class to parse the answer into, and the callback. RequestManager
 * does the sending, the parsing and the main-thread delivery. The same callback object doubles as
 * the owner that removeAsyncTask() uses to drop a pending answer. Methods without a request
 * parameter send null, which goes out as the body "{}". The only call that does not go through the
 * typed path is getUrl(), which makes a raw exchange.
 */
package com.app.api;

import com.app.YYApplication;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.Collections;

/**
 * The app's typed requests: each sends its request object (or none) to its path in
 * {@link InterfaceUrlConstants} through {@link RequestManager}.
 */
public class RequestApiData {

    /**
     * Created eagerly and holds no fields, so every caller shares this one object.
     */
    private static final RequestApiData INSTANCE = new RequestApiData();

    public static RequestApiData getInstance() {
        return INSTANCE;
    }

    /** Drops the answer still due to this callback for this path. */
    public void removeAsyncTask(Object callback, String apiName) {
        // The owner is matched by identity, so pass the same callback object that was given to the
        // request. A null apiName drops every path of that callback. The request itself still
        // reaches the server; only the callback is skipped.
        RequestManager.getInstance().cancel(callback, apiName);
    }

    /** Reports an advert impression by calling its URL; the answer is not read. */
    public void getUrl(String url) {
        // A raw exchange records no pending entry, so it cannot be cancelled. With a null body it
        // is sent as a GET, and a URL not starting with "http" is appended to the server root. The
        // empty receiver discards every status and error.
        RequestManager.getInstance().exchange(url, null, null, new RequestManager.Receiver() {
            @Override
            public void onAnswer(int status, String body, Throwable error) {
            }
        });
    }

    /** The pay-funnel record answers with nothing the app reads. */
    public void recordPayMale(Object request, NewHttpResponeCallBack callback) {
        // The class is null, so the answer body is never parsed; a non-null callback gets
        // onSuccess with a null response on any 2xx status.
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_RECORDPAYMALE, request, null, callback);
    }

    public void getFollowList(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        // cls is the class Gson builds from the answer body. A body that does not parse is
        // reported through onFailure instead of onSuccess.
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETFOLLOWLIST, request, cls, callback);
    }

    public void setMsgWarnType(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_SET_MSG_WARN_TYPE, request, cls, callback);
    }

    public void sendMatchedInfo(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_SENDMATCHEDINFO, request, cls, callback);
    }

    public void sendTrueWord(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_SENDTRUEWORD, request, cls, callback);
    }

    public void setReply(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_SETREPLY, request, cls, callback);
    }

    public void uploadVoice(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        // If the request object holds an InputStream field, RequestManager sends the stream's
        // bytes as an octet-stream body. The object's JSON then travels URL-encoded in the "data"
        // query parameter. Without such a field the object goes as a JSON body.
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_UPLOADVOICE, request, cls, callback);
    }

    public void getLoopMsg(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETLOOPMSG, request, cls, callback);
    }

    public void getTweetList(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETTWEETLIST, request, cls, callback);
    }

    public void uploadDeviceId(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_UPLOADDEVICEID, request, cls, callback);
    }

    public void getNearbyUser(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETNEARBYUSER, request, cls, callback);
    }

    public void filterUnread(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        // The callback's onResponeStart runs on the calling thread with this path before anything
        // is sent. The outcome arrives later on the main thread.
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_FILTERUNREAD, request, cls, callback);
    }

    public void sayHello(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_SAYHELLO, request, cls, callback);
    }

    public void batchSayHello(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_BATCHSAYHELLO, request, cls, callback);
    }

    public void registerUploadLabel(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_REG_UPLOADLABEL, request, cls, callback);
    }

    public void isVipUser(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_ISVIPUSER, request, cls, callback);
    }

    public void uploadMyInfo(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_UPLOADMYINFO, request, cls, callback);
    }

    public void setSayHello(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_SETSAYHELLO, request, cls, callback);
    }

    public void goNoPasswordPayApp(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        // The same path is mapped for GoNoPasswordPayRequest in RequestManager, so sending that
        // request through request(Object, ...) reaches this endpoint too.
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GONOPASSWORDPAYAPP, request, cls, callback);
    }

    public void getServiceType(Class<?> cls, NewHttpResponeCallBack callback) {
        // No request object: the server receives a POST whose body is "{}".
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETSERVICETYPE, null, cls, callback);
    }

    public void isNoPassword(Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_ISNOPASSWORD, null, cls, callback);
    }

    public void getPretendLoverInfo(Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETPRETENDLOVERINFO, null, cls, callback);
    }

    public void getPrivilegeThemeInfo(Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETPRIVILEGETHEMEINFO, null, cls, callback);
    }

    /**
     * The singleton map is serialised by Gson as a one-field JSON object. Because the platform
     * info is cached, a fid changed with setTestFid() is only sent after setPlatformInfoVoid().
     */
    public void checkVersion(Class<?> cls, NewHttpResponeCallBack callback) {
        // The installed version goes as the app describes itself: "<fid>_<version code>".
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_CHECKVERSION,
                Collections.singletonMap("platformInfo", YYApplication.getInstance().getPlatformInfo()), cls, callback);
    }

    public void cancelQQ(Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_CANCELQQ, null, cls, callback);
    }

    public void getTrueWordInfo(Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETTREUEWORDINFO, null, cls, callback);
    }

    public void getConfigInfo(Class<?> cls, NewHttpResponeCallBack callback) {
        // Nothing is stored here. The parsed answer goes only to the callback, and the caller
        // decides where to keep it.
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETCONFIGINFO, null, cls, callback);
    }

    public void isPay(Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_ISPAY, null, cls, callback);
    }

    public void isVerificationMobile(Class<?> cls, NewHttpResponeCallBack callback) {
        // As with every method here, a status outside 2xx calls onFailure with the status and the
        // server's "toastMsg" when the body carries one.
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_ISVERIFICATIONMOBILE, null, cls, callback);
    }

    public void getMsgCommon(Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETMSGCOMMON, null, cls, callback);
    }

    public void getPrivilegeInfo(Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETPRIVILEGEINFO, null, cls, callback);
    }

    public void getInvitationPayUrl(Class<?> cls, NewHttpResponeCallBack callback) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GET_INVITATIONPAYURL, null, cls, callback);
    }

    public void obtainMsgHelper(Class<?> cls, NewHttpResponeCallBack callback) {
        // A network failure calls onFailure with status -1 and the exception's message.
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_OBTAINMSGHELPER, null, cls, callback);
    }
}
