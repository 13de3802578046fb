/*
 * Extends Volley's image loader with its own request queue, a small in-memory bitmap cache and
 * optional rounded corners. The queue fetches each picture over HttpURLConnection, keeps no disk
 * cache and is started before the loader receives it. The rounding get wraps the caller's
 * listener, so each loaded bitmap is copied into a rounded one before the caller sees it, and the
 * request URL is kept so the tag check in VolleyUtil still matches.
 */
package com.yy.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.LruCache;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

/**
 * The app's image loader: Volley's loader with a memory cache, which can also round the corners of
 * the loaded picture.
 */
public class YYImageLoader extends ImageLoader {

    public YYImageLoader(Context context) {
        // the queue is built here: Volley's own networks also name the Apache HTTP client, which
        // Android no longer carries
        super(started(new RequestQueue(new NoCache(), new UrlNetwork())), new ImageCache() {
            // LruCache's default size of one per entry caps the cache at 64 bitmaps, dropping the
            // least recently used.
            private final LruCache<String, Bitmap> cache = new LruCache<>(64);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * A static helper because the queue must be started inside the super call, which has to be the
     * constructor's first statement.
     */
    private static RequestQueue started(RequestQueue queue) {
        queue.start();
        return queue;
    }

    /** Fetches a picture with HttpURLConnection. */
    private static final class UrlNetwork implements Network {
        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                int status = connection.getResponseCode();
                // Only 2xx codes pass: 200 gives 2, while 304 gives 3 and 404 gives 4, which both
                // fail.
                if (status / 100 != 2) {
                    // The VolleyError thrown next is no IOException, so the catch below would not
                    // disconnect.
                    connection.disconnect();
                    throw new VolleyError("HTTP " + status);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // The body goes back with no headers and notModified false.
                return new NetworkResponse(status, out.toByteArray(), Collections.<String, String>emptyMap(), false);
            } catch (IOException e) {
                if (connection != null) {
                    connection.disconnect();
                }
                throw new VolleyError(e);
            }
        }
    }

    public ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight, boolean round) {
        return get(url, listener, maxWidth, maxHeight, round, 0);
    }

    /** Loads the picture at most maxWidth x maxHeight; with round set, its corners get the radius. */
    public ImageContainer get(String url, final ImageListener listener, int maxWidth, int maxHeight, boolean round,
            final float radius) {
        // round without a positive radius loads the plain picture; sizes below 0 are raised to 0,
        // which Volley's loader takes as no size limit.
        if (!round || radius <= 0) {
            return get(url, listener, Math.max(maxWidth, 0), Math.max(maxHeight, 0));
        }
        return get(url, new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                // A response with no bitmap yet, such as the immediate one before loading ends, is
                // passed on as it is.
                listener.onResponse(bitmap == null ? response
                        : new ImageContainer(rounded(bitmap, radius), response.getRequestUrl(), null, null),
                        isImmediate);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(error);
            }
        }, Math.max(maxWidth, 0), Math.max(maxHeight, 0));
    }

    /**
     * The source is drawn through a clamped shader into a same-size ARGB_8888 bitmap, so pixels
     * outside the rounded rectangle stay transparent. A new bitmap is made on each response,
     * cached ones included.
     */
    static Bitmap rounded(Bitmap source, float radius) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return out;
    }
}
