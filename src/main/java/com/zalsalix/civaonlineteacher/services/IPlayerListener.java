package com.zalsalix.civaonlineteacher.services;

import android.media.MediaPlayer;

/**
 * Events of the clip SingeMusicService plays.
 */
public interface IPlayerListener {

    void onError(MediaPlayer mediaPlayer);

    void onPrepared(MediaPlayer mediaPlayer);

    void onCompletion(MediaPlayer mediaPlayer);
}
