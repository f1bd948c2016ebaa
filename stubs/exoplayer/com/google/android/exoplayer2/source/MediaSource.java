// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), whose 2.9 line no registry serves:
// a playable piece of media.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    /** Which item of a source an event is about. */
    final class MediaPeriodId {
        public final int windowIndex;

        public MediaPeriodId(int windowIndex) {
            this.windowIndex = windowIndex;
        }
    }
}
