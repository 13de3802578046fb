/*
 * Each request is recorded as a Pending entry keyed by its callback and path. The HTTP exchange
 * runs on one of three worker threads, and the result is posted back to the main looper. There,
 * cancelled entries are dropped and the rest are parsed with one shared Gson into the response
 * class. Shared state is the pending list: it is added to on the calling thread, removed from on
 * the main thread and flagged by cancel(). The token held by YYApplication is read at send time
 * and sent as the "token" header.
 */
package com.app.api;

import android.os.Handler;
import android.os.Looper;

import com.app.YYApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.http.HttpProxyUtil;
import com.yy.util.net.NewHttpResponeCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the app's requests to the server root that {@link YYApplication#getServieUrl()} names: the
 * request object goes as a JSON body (an upload streams its file as the body, the other fields in
 * the query string), the answer is read into the response class, and the callback runs on the main
 * thread. A request object without an explicit path is sent to the path of its class.
 */
public class RequestManager {

    /**
     * Keys are simple class names, matched against request.getClass().getSimpleName(), so a
     * subclass or a class absent from this map gets no path.
     */
    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put("GroupServiceRequest", "/groupChat/isPayGroupService");
        PATHS.put("GoNoPasswordPayRequest", InterfaceUrlConstants.URL_GONOPASSWORDPAYAPP);
        PATHS.put("AddFriendRequest", "/groupChat/addFriend");
        PATHS.put("EntryGroupRequest", "/groupChat/entryGroup");
        PATHS.put("LeaveGroupRequest", "/groupChat/leaveGroup");
        PATHS.put("OpenGiftRequest", "/groupChat/openGift");
        PATHS.put("UserInfoRequest", "/groupChat/userInfo");
        PATHS.put("CreateGroupV2Request", "/groupChat/createGroupV2");
        PATHS.put("UploadImgRequest", "/photo/uploadImg");
    }

    private static final RequestManager INSTANCE = new RequestManager();

    private final Gson gson = new Gson();
    /**
     * At most three exchanges run at once; further ones wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so cancel() can walk the list while other threads add to it or remove from
     * it, without locking.
     */
    private final List<Pending> pending = new CopyOnWriteArrayList<>();

    /** Receives the outcome of a raw exchange on the main thread. */
    public interface Receiver {
        void onAnswer(int status, String body, Throwable error);
    }

    /**
     * One entry per request() call. The flag is volatile because cancel() may set it on a
     * different thread from the main-thread delivery that reads it.
     */
    private static final class Pending {
        final Object owner;
        final String path;
        volatile boolean cancelled;

        Pending(Object owner, String path) {
            this.owner = owner;
            this.path = path;
        }
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void request(String path, Class<?> cls, NewHttpResponeCallBack callback) {
        request(path, null, cls, callback);
    }

    public void request(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        request(PATHS.get(request.getClass().getSimpleName()), request, cls, callback);
    }

    /** Asks to join a theme's group. */
    public void createGroupV2(Object request, Class<?> cls, NewHttpResponeCallBack callback) {
        // CreateGroupV2Request maps to "/groupChat/createGroupV2" in PATHS.
        request(request, cls, callback);
    }

    /** Asks to join the groups of these themes. */
    public void applyGroupChat(List<String> themeIds, Class<?> cls, NewHttpResponeCallBack callback) {
        // Sent as the body {"themeIds":[...]} with the ids in list order.
        request("/groupChat/applyGroupChat", java.util.Collections.singletonMap("themeIds", themeIds), cls, callback);
    }

    /** Tells the server that the user passed over today's group invite. */
    public void skipGroupInvite(Class<?> cls, NewHttpResponeCallBack callback) {
        request("/groupChat/skipGroupInvite", cls, callback);
    }

    public void getRedPacketHistory(Class<?> cls, NewHttpResponeCallBack callback) {
        request("/redPacket/redPacketHistory", cls, callback);
    }

    public void request(final String path, Object request, final Class<?> cls, final NewHttpResponeCallBack callback) {
        if (callback != null) {
            // Runs synchronously on the caller's thread, even when reading the upload fails just
            // below.
            callback.onResponeStart(path);
        }
        byte[] upload = null;
        String query = "";
        String json = request == null ? "{}" : gson.toJson(request);
        // When the request holds an InputStream, the whole stream is read into memory here on the
        // calling thread, and the JSON moves into the query string. Example: {"a":1} becomes
        // "?data=%7B%22a%22%3A1%7D".
        InputStream stream = streamOf(request);
        if (stream != null) {
            try {
                upload = readAll(stream);
            } catch (IOException e) {
                // Reported on the main thread with status -1. No pending entry exists yet, so
                // cancel() cannot drop this failure.
                fail(path, callback, e, -1, e.getMessage());
                return;
            }
            query = "?data=" + encode(json);
        }
        // The callback is the owner, so cancel(callback, path) finds this entry by identity.
        final Pending call = new Pending(callback, path);
        pending.add(call);
        // String.getBytes() uses the platform charset, which on Android is UTF-8 and matches the
        // header.
        exchange(call, path + query, upload == null ? "application/json; charset=utf-8" : "application/octet-stream",
                upload == null ? json.getBytes() : upload, new Receiver() {
                    @Override
                    public void onAnswer(int status, String body, Throwable error) {
                        if (callback == null) {
                            return;
                        }
                        // Example: status 500 gives 500 / 100 = 5, which is a failure with the
                        // message from messageOf(). A network error leaves status -1, and -1 / 100
                        // is 0, which also fails.
                        if (error != null || status / 100 != 2) {
                            callback.onFailure(path, error, status, messageOf(body, error));
                            return;
                        }
                        Object response;
                        try {
                            // With cls null no parsing happens and onSuccess gets null. A null
                            // body on a 2xx status also yields null from Gson.
                            response = cls == null ? null : gson.fromJson(body, cls);
                        } catch (RuntimeException e) {
                            callback.onFailure(path, e, status, e.getMessage());
                            return;
                        }
                        callback.onSuccess(path, response);
                    }
                });
    }

    /**
     * Posts a body (GET without one) to a path or a full URL on a worker thread and hands the answer
     * to the receiver on the main thread.
     */
    public void exchange(String pathOrUrl, String contentType, byte[] body, Receiver receiver) {
        exchange(null, pathOrUrl, contentType, body, receiver);
    }

    private void exchange(final Pending call, final String pathOrUrl, final String contentType, final byte[] body,
            final Receiver receiver) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                String text = null;
                Throwable error = null;
                HttpURLConnection connection = null;
                try {
                    // The "http" prefix also covers "https". Any other string is taken as a path
                    // on the current server root.
                    String url = pathOrUrl.startsWith("http") ? pathOrUrl
                            : YYApplication.getInstance().getServieUrl() + pathOrUrl;
                    // A null proxy opens the connection the default way.
                    Proxy proxy = HttpProxyUtil.getInstance().getProxy();
                    connection = (HttpURLConnection) (proxy == null ? new URL(url).openConnection()
                            : new URL(url).openConnection(proxy));
                    // 15 seconds to connect and 30 seconds to read, after which an IOException
                    // reaches the catch below.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Read on the worker thread at send time, so a token set after request() but
                    // before this point is sent.
                    String token = YYApplication.getInstance().getToken();
                    if (token != null) {
                        connection.setRequestProperty("token", token);
                    }
                    // Without a body the connection keeps HttpURLConnection's default method, GET.
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", contentType);
                        OutputStream out = connection.getOutputStream();
                        out.write(body);
                        out.close();
                    }
                    status = connection.getResponseCode();
                    // The error stream carries the server's message on a non-2xx status. It may be
                    // null, which leaves the text null.
                    InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                    text = in == null ? null : new String(readAll(in), "UTF-8");
                } catch (IOException e) {
                    error = e;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final int finalStatus = status;
                final String finalText = text;
                final Throwable finalError = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Raw exchanges have no entry. A tracked entry is removed before the flag
                        // is checked, so cancelled calls also leave the list.
                        if (call != null) {
                            pending.remove(call);
                            if (call.cancelled) {
                                return;
                            }
                        }
                        receiver.onAnswer(finalStatus, finalText, finalError);
                    }
                });
            }
        });
    }

    /** Drops the answers still due to this owner for this path. */
    public void cancel(Object owner, String path) {
        // Entries are only flagged here; they leave the list when their answer arrives on the main
        // thread.
        Iterator<Pending> it = pending.iterator();
        while (it.hasNext()) {
            Pending call = it.next();
            // A null path drops every answer due to this owner.
            if (call.owner == owner && (path == null || path.equals(call.path))) {
                call.cancelled = true;
            }
        }
    }

    private void fail(final String path, final NewHttpResponeCallBack callback, final Throwable error,
            final int status, final String message) {
        // With no callback nothing is posted, and the failure is silently dropped.
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(path, error, status, message);
                }
            });
        }
    }

    /** The server's "toastMsg" where it sent one, else the error's message. */
    static String messageOf(String body, Throwable error) {
        if (body != null) {
            try {
                // Example: {"toastMsg":"Not allowed"} gives "Not allowed". A body that is not a
                // JSON object, or a "toastMsg" that is not a primitive, throws and falls through
                // to the line below.
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                if (json.has("toastMsg") && !json.get("toastMsg").isJsonNull()) {
                    return json.get("toastMsg").getAsString();
                }
            } catch (RuntimeException ignored) {
                // not a JSON object: fall through
            }
        }
        // With no error the raw body text itself becomes the message.
        return error == null ? body : error.getMessage();
    }

    private static InputStream streamOf(Object request) {
        if (request == null) {
            return null;
        }
        // Walks the class and its superclasses up to Object and uses the first non-static
        // InputStream field found. A field holding null makes the request an ordinary JSON one.
        for (Class<?> c = request.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (InputStream.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        // Lets the field be read even when it is private.
                        field.setAccessible(true);
                        return (InputStream) field.get(request);
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            // UnsupportedEncodingException is an IOException, and UTF-8 is always supported, so
            // this wrapping is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            // read() on a non-empty buffer returns -1 only at the end of the stream, which stops
            // the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Closes the stream in every case, including the upload stream taken from a request
            // object.
            in.close();
        }
        return out.toByteArray();
    }
}
