/*
 * Saves bitmaps as JPEG files in a "Pictures" folder inside the app's external cache directory,
 * and builds the same path again when a caller needs it. The folder path is computed once per
 * process and cached in storagePath.
 */
package com.zalsalix.civaonlineteacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavePicUtil {
    private static final String DST_FOLDER_NAME = "Pictures";
    private static final String TAG = "SavePicUtil";
    private static String storagePath = "";
    /**
     * The empty string means the path is not computed yet. After the first call the folder is not
     * checked again, even if it has since been deleted.
     */
    private static String initPath(Context context){
        if (storagePath.equals("")) {
            storagePath = context.getExternalCacheDir()+ File.separator + DST_FOLDER_NAME;
            File f = new File(storagePath);
            if (!f.exists()) {
                f.mkdir();
            }
        }
        return storagePath;
    }
    /**
     * Writes <cache>/Pictures/<bitName>.jpg at quality 100 and overwrites any file with that name.
     * try-with-resources closes both streams, and IO failures are only logged.
     */
    public static void saveBitmap(Context context, Bitmap mBitmap, String bitName) {
        String fileName  ;
        fileName = initPath(context)+ "/" + bitName + ".jpg";
        Log.i(TAG, "saveBitmap:jpegName = " + fileName);
        try (FileOutputStream fos = new FileOutputStream(fileName);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Log.i(TAG, "saveBitmap成功");
        } catch (IOException e) {
            Log.i(TAG, "saveBitmap:失败");
            e.printStackTrace();
        }
    }
    /**
     * Returns the path saveBitmap writes to, without checking that the file exists.
     */
    public static String getBitmapUrl(Context context, String bitName) {
        return initPath(context)+ "/" + bitName + ".jpg";
    }
}
