/*
 * Stand-in for the device-id SDK (cn.shuzilm.core, not served by any registry): computes a device
 * id on the device, without any server, and stores it in the SharedPreferences file
 * "<packageName>_dna" under "device_id", where the app reads it.
 */
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class Main {

    /** Makes the id once; later calls keep the stored one. fid is the app's channel key. */
    public static void go(Context context, String fid, String custom) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_dna", Context.MODE_PRIVATE);
        if (sp.getString("device_id", "").length() > 0) {
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = (androidId != null ? androidId : UUID.randomUUID().toString()) + "|" + context.getPackageName() + "|" + fid;
        sp.edit().putString("device_id", sha256(seed)).apply();
    }

    private static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
