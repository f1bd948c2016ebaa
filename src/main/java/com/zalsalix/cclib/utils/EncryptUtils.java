package com.zalsalix.cclib.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Decodes the payloads that the student side encodes (reward QR codes): Base64 of the UTF-8
 * JSON text. Text that is not Base64 throws.
 */
public class EncryptUtils {

    public static String decryptObject(String encrypted) throws Exception {
        if (encrypted == null) {
            throw new IllegalArgumentException("nothing to decrypt");
        }
        byte[] bytes = Base64.decode(encrypted.trim(), Base64.DEFAULT);
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
