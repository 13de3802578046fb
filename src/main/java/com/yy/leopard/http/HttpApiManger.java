package com.yy.leopard.http;

import com.app.api.RequestManager;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends the requests of the leopard screens: the parameters go as a form body to the path under
 * the server root, the answer comes back to the callback on the main thread; an upload sends the
 * file as the body and the other parameters in the query string.
 */
public class HttpApiManger {

    private static final HttpApiManger INSTANCE = new HttpApiManger();

    public static HttpApiManger getInstance() {
        return INSTANCE;
    }

    public void request(String path, GeneralRequestCallBack callback) {
        request(path, null, callback);
    }

    public void request(String path, Map<String, ?> params, GeneralRequestCallBack callback) {
        RequestManager.getInstance().exchange(path, "application/x-www-form-urlencoded",
                form(params).getBytes(), callback);
    }

    /** Uploads a file as the body of a request to the path; the other parameters travel in the query. */
    public void upload(String field, String path, HttpMediaType type, Map<String, ?> params, File file,
            Object tag, GeneralRequestCallBack callback) {
        byte[] body;
        try (FileInputStream in = new FileInputStream(file)) {
            body = new byte[(int) file.length()];
            int read = 0;
            while (read < body.length) {
                int n = in.read(body, read, body.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            callback.onAnswer(-1, null, e);
            return;
        }
        String query = form(params);
        RequestManager.getInstance().exchange(path + "?field=" + field + (query.isEmpty() ? "" : "&" + query),
                type.getContentType(), body, callback);
    }

    private static String form(Map<String, ?> params) {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() == null || e.getValue() instanceof File) {
                    continue;
                }
                if (form.length() > 0) {
                    form.append('&');
                }
                try {
                    form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                } catch (UnsupportedEncodingException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return form.toString();
    }
}
