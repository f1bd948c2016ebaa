// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), whose 2.9 line no registry serves:
// hears when a source starts loading an item.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSourceEventListener {
    void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData);

    /** The item being loaded. */
    final class LoadEventInfo {
        public final Uri uri;

        public LoadEventInfo(Uri uri) {
            this.uri = uri;
        }
    }

    /** The media being loaded, by its reported duration in ms. */
    final class MediaLoadData {
        public final long mediaDurationMs;

        public MediaLoadData(long mediaDurationMs) {
            this.mediaDurationMs = mediaDurationMs;
        }
    }
}
