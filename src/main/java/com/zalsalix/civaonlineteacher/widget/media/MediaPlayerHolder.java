/*
 * Wraps one MediaPlayer at a time for a URL. loadMedia drops the previous player and starts
 * asynchronous preparation. play only records the wish until preparation ends, and the prepared
 * callback starts playback if the wish still stands. The prepared flag guards the calls into the
 * player, and release resets both flags.
 */
package com.zalsalix.civaonlineteacher.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

/**
 * Plays one audio url: loadMedia prepares it, play and pause toggle it, seekTo moves in
 * milliseconds. Play waits for the preparation when it is not done yet.
 */
public class MediaPlayerHolder {
    private static final String TAG = "MediaPlayerHolder";
    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenPrepared;

    public MediaPlayerHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadMedia(String url) {
        // Any earlier player is freed first, so an empty URL leaves no player.
        release();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> playWhenPrepared = false);
        // Returning true marks the error as handled, so the completion listener is not called
        // afterwards.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "cannot play " + url + " (" + what + ")");
            prepared = false;
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot load " + url, e);
        }
    }

    public void play() {
        // Set before the check so a call during preparation is honored by the prepared callback.
        playWhenPrepared = true;
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        playWhenPrepared = false;
    }
}
