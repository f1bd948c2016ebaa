// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), whose 2.9 line no registry serves:
// plays the Uris of the prepared source (one ExtractorMediaSource, or a ConcatenatingMediaSource
// of them in sequence) through android.media.MediaPlayer; playWhenReady starts and pauses,
// playbackParameters set speed and pitch, stop keeps the last duration and position.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item gets its own android.media.MediaPlayer, prepared asynchronously. Callbacks from a
 * player that is no longer current are ignored. An item that fails to open or play is logged and
 * skipped for the next one, whereas ExoPlayer stops and reports an ExoPlaybackException to its
 * listeners.
 */
public class SimpleExoPlayer implements ExoPlayer {
    private static final String TAG = "SimpleExoPlayer";
    private final Context context;
    private final List<ExtractorMediaSource> items = new ArrayList<>();
    private ConcatenatingMediaSource events;
    private MediaPlayer mediaPlayer;
    private int index;
    private boolean prepared;
    private boolean ended;
    private boolean playWhenReady;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);
    private long duration;
    private long position;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void prepare(MediaSource mediaSource) {
        releasePlayer();
        items.clear();
        events = null;
        if (mediaSource instanceof ConcatenatingMediaSource) {
            events = (ConcatenatingMediaSource) mediaSource;
            for (int i = 0; i < events.getSize(); i++) {
                if (events.getMediaSource(i) instanceof ExtractorMediaSource) {
                    items.add((ExtractorMediaSource) events.getMediaSource(i));
                }
            }
        } else if (mediaSource instanceof ExtractorMediaSource) {
            items.add((ExtractorMediaSource) mediaSource);
        }
        index = 0;
        ended = false;
        duration = 0;
        position = 0;
        open();
    }

    /** Opens item index, or ends playback when there is none left. */
    private void open() {
        releasePlayer();
        if (index >= items.size()) {
            ended = true;
            return;
        }
        final int opened = index;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                duration = Math.max(0, mp.getDuration());
                position = 0;
                if (events != null) {
                    events.dispatchLoadStarted(opened, duration);
                }
                if (playWhenReady) {
                    play();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                if (index + 1 < items.size()) {
                    index++;
                    open();
                    position = 0;
                } else {
                    ended = true;
                    position = duration;
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "cannot play " + items.get(opened).getUri() + " (" + what + ", " + extra + ")");
                if (mp == mediaPlayer) {
                    index++;
                    open();
                }
                return true;
            }
        });
        try {
            items.get(opened).setDataSourceOf(player);
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + items.get(opened).getUri(), e);
            index++;
            open();
        }
    }

    private void play() {
        mediaPlayer.start();
        applyPlaybackParameters();
    }

    private void applyPlaybackParameters() {
        // Speed and pitch reach the platform player only while it is playing on API 23 or later,
        // so a change made while paused waits for the next play(). ExoPlayer applies them in any
        // state and on every API level it supports.
        if (Build.VERSION.SDK_INT >= 23 && prepared && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.setPlaybackParams(new PlaybackParams()
                        .setSpeed(playbackParameters.speed).setPitch(playbackParameters.pitch));
            } catch (RuntimeException e) {
                Log.w(TAG, "speed not supported", e);
            }
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (prepared) {
                position = mediaPlayer.getCurrentPosition();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared || ended) {
            return;
        }
        if (playWhenReady) {
            play();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters != null ? playbackParameters : new PlaybackParameters(1f, 1f);
        applyPlaybackParameters();
    }

    @Override
    public long getDuration() {
        // This is 0 until an item is prepared, whereas ExoPlayer reports C.TIME_UNSET for an
        // unknown duration.
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        if (prepared && !ended) {
            position = mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    public void stop() {
        releasePlayer();
    }

    public void release() {
        releasePlayer();
        items.clear();
        events = null;
    }
}
