/*
 * Keeps at most one MediaPlayer: plays first stops and releases any current one, then prepares a
 * new one asynchronously, and the prepared callback starts it. Clients reach the service through
 * MusicBinder and register one listener that receives prepare, completion and error events; they
 * can stop playback at any time. Destroying the service stops playback and drops the listener.
 */
package com.zalsalix.civaonlineteacher.services;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * Bound service that plays one audio clip at a time; a new clip stops the one playing.
 */
public class SingeMusicService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mediaPlayer;
    private IPlayerListener playerListener;

    public class MusicBinder extends Binder {
        public SingeMusicService getService() {
            return SingeMusicService.this;
        }
    }

    private final MusicBinder binder = new MusicBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void regiestPlayerListener(IPlayerListener listener) {
        playerListener = listener;
    }

    /**
     * Plays the clip at the url or path; an empty one only stops what plays.
     */
    public void plays(String url) {
        stopPlay();
        // Null or empty urls end here with nothing playing, since stopPlay has already run.
        if (url == null || url.isEmpty()) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(url);
            // Returns at once; playback begins in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("SingeMusicService", "plays: " + url, e);
            if (playerListener != null) {
                // setDataSource or prepareAsync threw, so the listener hears of the failure before
                // the player is released.
                playerListener.onError(mediaPlayer);
            }
            release();
        }
    }

    public void stopPlay() {
        if (mediaPlayer != null) {
            try {
                // isPlaying throws IllegalStateException in some player states; it is caught so
                // the player is still released.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                Log.e("SingeMusicService", "stopPlay", e);
            }
            release();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (playerListener != null) {
            playerListener.onPrepared(mp);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playerListener != null) {
            playerListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (playerListener != null) {
            playerListener.onError(mp);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onDestroy() {
        stopPlay();
        playerListener = null;
        super.onDestroy();
    }
}
