/*
 * Converts a bitmap to Base64 text of its JPEG bytes and back; the decoding side returns null
 * instead of throwing when the input cannot be decoded.
 */
package com.zalsalix.cclib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 转换为字符串
 */

public class BitmapStringUtils {
    public static String bitmaptoString(Bitmap bitmap){
        //将Bitmap转换成字符串
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // Quality 10 out of 100 keeps the string short at a large loss of detail, so a round trip
        // does not give back the original pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    public static Bitmap stringtoBitmap(String string){
        //将字符串转换成Bitmap类型
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
