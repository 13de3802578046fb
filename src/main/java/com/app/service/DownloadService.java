package com.app.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.app.YYApplication;
import com.app.util.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the new version named by the extra "url" (a full address, or a path on the server)
 * into the app's cache folder, then stops.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(getCacheDir(), Uri.parse(url).getLastPathSegment() + "");
                // A path is taken under the server root, as the web pages are.
                try (InputStream in = new URL(YYApplication.getInstance().serverUrl(url)).openStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    target.delete();
                    e.printStackTrace();
                }
                stopSelf(startId);
            }
        }).start();
        Tools.showToast(getString(com.app.R.string.download_started));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
