// Stand-in for MobSDK's file helper (com.mob.tools.utils, vendor jar, served by no registry):
// deletes a file.
package com.mob.tools.utils;

import java.io.File;

public class FileUtils {

    /** Deletes the file at path; true when it was there and is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
