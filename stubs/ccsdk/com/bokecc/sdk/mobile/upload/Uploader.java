// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.upload.Uploader (vendor jar, served by no
// registry). No video cloud is reached: the file is read through once, its progress reported, and
// it gets a video id made from its content (the MD5 in upper-case hex). Callbacks run on the main
// thread: status UPLOAD (200) when it starts, progress (the id is "" until known), FINISH (400)
// with the video id when it is done.
package com.bokecc.sdk.mobile.upload;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.PrivateErrorCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The file is only read and hashed on a new thread for each start() call, and nothing is sent.
 * handleCancel is never called. Events posted while no listener is set are dropped, not queued.
 */
public class Uploader {
    private static final int UPLOAD = 200;
    private static final int FINISH = 400;

    private final VideoInfo videoInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UploadListener listener;

    public Uploader(VideoInfo videoInfo, String apiKey) {
        this.videoInfo = videoInfo;
        videoInfo.setApiKey(apiKey);
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }).start();
    }

    private void upload() {
        String path = videoInfo.getFilePath();
        final File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            fail(new DreamwinException(PrivateErrorCode.UPLOAD_DOCUMENT_IS_NULL, "no file at " + path, "file not found"),
                    PrivateErrorCode.UPLOAD_DOCUMENT_IS_NULL.Value());
            return;
        }
        final long total = file.length();
        videoInfo.setFileName(file.getName());
        videoInfo.setFileByteSize(String.valueOf(total));
        videoInfo.setUploadOrResume(PrivateVideoInfo.START_UPLOAD);
        post(new Runnable() {
            @Override
            public void run() {
                listener.handleStatus(videoInfo, UPLOAD);
            }
        });
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                md5.update(buffer, 0, n);
                done += n;
                final long doneSize = done;
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.handleProcess(doneSize, total, "");
                    }
                });
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02X", b));
            }
            videoInfo.setMd5(hex.toString());
            videoInfo.setVideoId(hex.toString());
            videoInfo.setRange(total);
        } catch (IOException | NoSuchAlgorithmException e) {
            fail(new DreamwinException(PrivateErrorCode.UPLOAD_FILE_IOEXCEPTION, e.toString(), "" + e.getMessage()),
                    PrivateErrorCode.UPLOAD_FILE_IOEXCEPTION.Value());
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.handleStatus(videoInfo, FINISH);
            }
        });
    }

    private void fail(final DreamwinException e, final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.handleException(e, code);
            }
        });
    }

    private void post(Runnable r) {
        if (listener != null) {
            handler.post(r);
        }
    }
}
