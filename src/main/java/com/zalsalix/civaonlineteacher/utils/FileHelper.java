/*
 * Copies an input stream into a file in 8 KB chunks, then flushes and closes both streams. If the
 * file cannot be opened for writing, the input is still closed before the error is rethrown, so
 * the method owns the input stream in every case.
 */
package com.zalsalix.civaonlineteacher.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream into a file and closes both.
 */
public class FileHelper {

    public static void toFile(InputStream in, File file) throws IOException {
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }
}
