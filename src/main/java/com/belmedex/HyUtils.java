/*
 * Starts a device-identification SDK, then uploads the device ID found in a private preferences
 * file. The upload runs on its own background thread, which polls the file while the ID is empty
 * and sends a request only once the ID is non-empty.
 */
package com.belmedex;

import android.content.Context;
import android.content.SharedPreferences;

import cn.shuzilm.core.Main;

import com.app.api.RequestApiData;
import com.app.model.request.UploadDeviceIdRequest;
import com.app.model.response.UploadDeviceIdResponse;
import com.yy.util.LogUtils;
import com.yy.util.string.StringUtils;

public class HyUtils {

    /**
     * 初始化数字联盟
     */
    public static void initShuzilm(Context context, String fid) {
        if (context != null) {
            try {
                // Any exception from starting the SDK is caught and printed, so it never reaches
                // the caller.
                Main.go(context, fid, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上报数字联盟唯一id
     */
    public static void uploadHyDeviceId(final Context context) {
        // A new thread is used because getDeviceId can sleep for about a minute while polling.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    String deviceID = getDeviceId(context);
                    if (LogUtils.DEBUG) {
                        LogUtils.i("deviceID 1 :" + deviceID);
                    }
                    if (!StringUtils.isEmpty(deviceID)) {
                        UploadDeviceIdRequest request = new UploadDeviceIdRequest(deviceID);
                        RequestApiData.getInstance().uploadDeviceId(request, UploadDeviceIdResponse.class, null);
                    }
                }
            }
        }).start();
    }

    /**
     * This counts reads across the whole process and is never reset, so later uploads get fewer
     * retries or none.
     */
    static int count = 0;
    private static String getDeviceId(Context context) {
        SharedPreferences   sp = context.getSharedPreferences(context.getPackageName() + "_dna", Context.MODE_PRIVATE);
        String deviceID = "";
        if (sp != null) {
            count++;
            deviceID = sp.getString("device_id", "");
            if (LogUtils.DEBUG) {
                LogUtils.i("deviceID getDeviceId :" + deviceID + ", count " + count);
            }
            // Retry every 6 seconds, at most 10 attempts in total
            if (StringUtils.isEmpty(deviceID)) {
                // Since count starts at 0, reads 1 to 10 each sleep 6 s and recurse. Read 11
                // returns whatever it finds, so the wait is at most about 60 s.
                if (count <= 10) {
                    try {
                        Thread.sleep(6 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    deviceID = getDeviceId(context);
                }
            }
        }
        return deviceID;
    }
}
