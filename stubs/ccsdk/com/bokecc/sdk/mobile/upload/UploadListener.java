// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.upload.UploadListener (vendor jar, served by
// no registry): the callbacks of Uploader.
package com.bokecc.sdk.mobile.upload;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface UploadListener {
    void handleProcess(long doneSize, long totalSize, String videoId);

    void handleStatus(VideoInfo videoInfo, int status);

    void handleException(DreamwinException exception, int status);

    void handleCancel(String videoId);
}
