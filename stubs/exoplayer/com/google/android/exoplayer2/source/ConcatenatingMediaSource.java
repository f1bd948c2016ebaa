// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), whose 2.9 line no registry serves:
// sources played one after another, with listeners told (on their Handler) when each starts loading.
package com.google.android.exoplayer2.source;

import android.os.Handler;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> sources = new ArrayList<>();
    private final List<Pair<Handler, MediaSourceEventListener>> listeners = new ArrayList<>();

    public void addMediaSource(MediaSource mediaSource) {
        sources.add(mediaSource);
    }

    public void addEventListener(Handler handler, MediaSourceEventListener listener) {
        listeners.add(new Pair<>(handler, listener));
    }

    public int getSize() {
        return sources.size();
    }

    public MediaSource getMediaSource(int index) {
        return sources.get(index);
    }

    /** Tells each listener that item windowIndex has started loading. */
    public void dispatchLoadStarted(final int windowIndex, final long durationMs) {
        final MediaSource source = sources.get(windowIndex);
        for (final Pair<Handler, MediaSourceEventListener> entry : listeners) {
            entry.first.post(new Runnable() {
                @Override
                public void run() {
                    entry.second.onLoadStarted(windowIndex, new MediaPeriodId(windowIndex),
                            new MediaSourceEventListener.LoadEventInfo(
                                    source instanceof ExtractorMediaSource ? ((ExtractorMediaSource) source).getUri() : null),
                            new MediaSourceEventListener.MediaLoadData(durationMs));
                }
            });
        }
    }
}
