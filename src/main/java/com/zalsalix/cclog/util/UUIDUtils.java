/*
 * Builds identifiers in two ways. getUUID joins four 8-digit hex pieces (clock, local IP address,
 * the object's hash code, a secure random int) into 32 characters. getDeviceID returns an id
 * cached in a per-package preferences file, deriving it on first use from the Android ID, else the
 * phone's device id (asking for READ_PHONE_STATE if needed), else a random UUID. The latest id is
 * also kept in a static field shared by all callers.
 */
package com.zalsalix.cclog.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

public class UUIDUtils {

    // 共32位十六进制字符，不含‘-’
    public static String getUUID(Object obj) {
        // Each part comes out exactly eight hex digits long, so the result is 32 characters; obj
        // must be non-null because its hashCode is taken.
        return firstPart() + secondPart() + thirdPart(obj) + fourthPart();
    }

    //第一部分由当前时间戳的后8位组成 8位

    private static String firstPart() {
        long currentTimeMillis = System.currentTimeMillis();
        String hex = Long.toHexString(currentTimeMillis);

        // Keeps only the low 32 bits of the timestamp, e.g. hex 18c3a2b4f5e becomes 3a2b4f5e, so
        // this part repeats about every 49.7 days.
        return hex.substring(hex.length() - 8);
    }

    //第二部分由本机IP地址组成  8位

    private static String secondPart() {
        InetAddress ia = null;
        try {
            ia = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Packs the four address bytes big-endian into one int, e.g. bytes 1, 2, 3, 4 give
        // 01020304; the lower three are masked to undo sign extension, while the first needs no
        // mask because shifting by 24 pushes its extended bits out.
        byte[] bs = ia.getAddress();
        int addr = 0;
        addr = addr ^ (bs[0] << 24);
        addr = addr ^ ((bs[1] & 0xFF) << 16);
        addr = addr ^ ((bs[2] & 0xFF) << 8);
        addr = addr ^ (bs[3] & 0xFF);
        return getEightHex(Integer.toHexString(addr));
    }

    //第三部分由对象hash code组成 8位

    private static String thirdPart(Object obj) {
        return getEightHex(Integer.toHexString(obj.hashCode()));
    }

    //第四部分由随机数组成  8位

    private static String fourthPart() {
        Random r = new SecureRandom();
        return getEightHex(Integer.toHexString(r.nextInt()));
    }

    //如果计算出来的十六进制数不足8位需要不足之处需要用0补齐

    private static String getEightHex(String hex) {
        // Integer.toHexString never returns more than eight digits, so these cases cover every
        // shorter length; e.g. 1a becomes 0000001a, and an eight-digit value passes through
        // unchanged.
        switch (hex.length()) {
            case 0:
                hex = "00000000";
                break;
            case 1:
                hex = "0000000" + hex;
                break;
            case 2:
                hex = "000000" + hex;
                break;
            case 3:
                hex = "00000" + hex;
                break;
            case 4:
                hex = "0000" + hex;
                break;
            case 5:
                hex = "000" + hex;
                break;
            case 6:
                hex = "00" + hex;
                break;
            case 7:
                hex = "0" + hex;
                break;
        }
        return hex;
    }

    /**
     * Key for the cached id in a preferences file named per package; the static uuid holds the
     * value most recently returned.
     */
    private static final String PREFS_DEVICE_ID = "gank_device_id";
    private static String uuid;

    @SuppressLint({"CheckResult", "HardwareIds"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static String getDeviceID(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(
                "file_device_id" + activity.getPackageName(), Context.MODE_PRIVATE);
        // A stored id wins, so the derivation below runs only until one has been saved.
        String id = prefs.getString(PREFS_DEVICE_ID, null);

        if (id != null) {
            // Use the ids previously computed and stored in the prefs file
            uuid = id;

        } else {
            final String androidId = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // Use the Android ID unless it's broken, in which case fallback on deviceId,
            // unless it's not available, then fallback on a random number which we store
            // to a prefs file
            try {
                // Name-based UUIDs keep the result stable for the same Android ID; one hard-coded
                // value is excluded and falls through to the device-id branch.
                if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
                } else {

                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                        // Without the permission the request is asynchronous: this method goes on
                        // at once, and the callback later derives the id from whatever device id
                        // it got (empty if denied) and overwrites the stored value.
                        RxPermissions rxpermission = new RxPermissions(activity);
                        rxpermission.request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                            String deviceId = "";
                            // 获取设备硬件标识符
                            try {
                                if (granted) {
                                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                                    deviceId = tm.getDeviceId();
                                }
                                uuid = (deviceId != null ? UUID.nameUUIDFromBytes(deviceId
                                        .getBytes("utf8")) : UUID.randomUUID()).toString();
                            } catch (Exception e) {
                                uuid = (deviceId != null ? UUID.nameUUIDFromBytes(deviceId
                                        .getBytes("utf8")) : UUID.randomUUID()).toString();
                            }
                            prefs.edit().putString(PREFS_DEVICE_ID, uuid).commit();
                        });

                    } else {
                        String deviceId = "";
                        // 获取设备硬件标识符
                        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                        deviceId = tm.getDeviceId();
                        uuid = (deviceId != null ? UUID.nameUUIDFromBytes(deviceId
                                .getBytes("utf8")) : UUID.randomUUID()).toString();
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available in Java, so this wrapper is not expected to run.
                throw new RuntimeException(e);
            }

            // In the permission-request branch uuid may still be unset here or hold an earlier
            // value, so that value or a random UUID is stored first and replaced when the callback
            // commits.
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
            }

            // Write the value out to the prefs file
            prefs.edit().putString(PREFS_DEVICE_ID, uuid).commit();

        }
        return uuid;
    }

}
