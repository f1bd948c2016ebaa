/*
 * Plays audio from a URL through one shared MediaPlayer behind a single Player instance, and
 * doubles as that player's prepared, error and completion callback. A Play call either pauses the
 * current sound, resumes a paused one, or resets the player and prepares the new source
 * asynchronously. onPrepared then starts playback, swaps the bound button's icon and starts a
 * handler loop that reports the position every 500 ms. pause, stopPlay, completion, errors and
 * destory end that loop. destory releases the player, so the next Play builds a new one.
 */
package com.zalsalix.civaonlineteacher.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.zalsalix.cclib.utils.ToastUtils;
import com.zalsalix.civaonlineteacher.R;

import java.io.IOException;

public class Player implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    private static final String TAG = "Player";
    /**
     * Created lazily by Play and set to null by destory, so every method checks it for null before
     * use.
     */
    private static MediaPlayer sMediaPlayer;
    private static final Player INSTANCE = new Player();
    private PlayerListener mPlayerListener;
    private static final String ISPAUSE = "isPause";
    /**
     * Set only by pause. Cleared by onPrepared, rePlay, setProgress and destory. Together with
     * lastUrl it lets a second Play of the same URL resume instead of reloading.
     */
    private boolean isPause = false;
    /**
     * Empty means no source is remembered. It is set only after prepareAsync returns, so a URL
     * whose setup throws is never remembered.
     */
    private String lastUrl = "";
    private ImageView playBtn;
    private SeekBar mSeekBar;
    private Player() {
    }
    public void setSeekBar(SeekBar seekBar) {
        this.mSeekBar = seekBar;
    }
    public static Player getInstance() {
        return INSTANCE;
    }
    public void setPlayBtn(ImageView playBtn) {
        this.playBtn = playBtn;
    }
    public void Play(Context context, String url) {
        Play(context, url, null);
    }
    /**
     * While sound is playing, a call without reset pauses, whatever URL is passed. With reset it
     * stops the sound and reloads. Example: Play("a") starts "a"; a second Play("a") pauses; a
     * third finds isPause true and lastUrl "a" and resumes. Reset also empties lastUrl, so a
     * paused track is reloaded from the start rather than resumed.
     */
    public void Play(Context context, String url, PlayerListener listener, boolean reset) {
        if (context == null)
            return;
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(context, "音频文件不存在");
            return;
        }
        if (reset)
            lastUrl = "";
        if (isPlaying()) {
            if (!reset) {
                pause(context);
                return;
            }
            // This runs before the listener is replaced below, so the previous listener receives
            // its stopPlay callback.
            stopPlay();
        } else if (isPause && lastUrl.equals(url)) {
            rePlay(context);
            return;
        }
        if (sMediaPlayer == null) {
            sMediaPlayer = new MediaPlayer();
        }
        this.mPlayerListener = listener;
        Log.i(TAG, "Play: ");
        try {
            // reset returns the player to its idle state, which setDataSource needs after an
            // earlier source, a stop or an error.
            sMediaPlayer.reset();
            sMediaPlayer.setDataSource(url);
            sMediaPlayer.prepareAsync();
            lastUrl = url;
            sMediaPlayer.setOnPreparedListener(this);
            sMediaPlayer.setOnErrorListener(this);
            sMediaPlayer.setOnCompletionListener(this);

        } catch (IOException e) {
            // Setup failures go through the same path as player errors, with what and extra set to
            // 0: the player is reset and errorPlay is sent.
            onError(sMediaPlayer, 0, 0);
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            onError(sMediaPlayer, 0, 0);
            e.printStackTrace();
        } catch (IllegalStateException e) {
            onError(sMediaPlayer, 0, 0);
            e.printStackTrace();
        }
    }
    public void Play(Context context, String url, PlayerListener listener) {
        Play(context, url, listener, false);
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int progress = sMediaPlayer.getCurrentPosition();
                if (mPlayerListener != null) {
                    mPlayerListener.onProgress(progress);
                    handler.sendEmptyMessageDelayed(1, 500);
                }
            }
        }
    };
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onCompletion");
        if (mPlayerListener != null) {
            handler.removeMessages(1);
            mPlayerListener.onComplate();
        }
        if (playBtn != null)
            playBtn.setImageResource(R.mipmap.icon_play);
    }
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            sMediaPlayer.reset();
            if (mPlayerListener != null) {
                mPlayerListener.errorPlay();
                handler.removeMessages(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A new seek bar listener is attached on every prepare, replacing the old one. A seek
        // happens only when a drag ends, and the bar's value goes straight to seekTo, so the bar's
        // range must be in the same milliseconds as the duration sent to starPlay.
        sMediaPlayer.start();
        isPause = false;
        if (playBtn != null)
            playBtn.setImageResource(R.mipmap.icon_playing);
        if (mPlayerListener != null) {
            mPlayerListener.starPlay(sMediaPlayer.getDuration());
            handler.sendEmptyMessage(1);
        }
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Player.getInstance().setProgress(seekBar.getProgress());
                }
            });
        }
    }
    /**
     * isPause is set before pause() runs, so it stays true even if pause() throws
     * IllegalStateException.
     */
    public void pause(Context context) {
        Log.i(TAG, "pause: ");
        if (sMediaPlayer != null) {
            try {
                if (playBtn != null)
                    playBtn.setImageResource(R.mipmap.icon_play);
                isPause = true;
                sMediaPlayer.pause();
                handler.removeMessages(1);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A stopped MediaPlayer cannot be started again without being prepared, so after this only
     * Play, which resets, can make it sound again. isPause is left unchanged.
     */
    public void stopPlay() {
        Log.i(TAG, "stopPlay: ");
        if (sMediaPlayer != null) {
            try {
                if (mPlayerListener != null) {
                    mPlayerListener.stopPlay();
                    handler.removeMessages(1);
                }
                sMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns false both when there is no player and when the player is in a state where isPlaying
     * throws.
     */
    public boolean isPlaying() {
        try {
            if (sMediaPlayer == null)
                return false;
            return sMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Resumes from the paused position and restarts the progress ticks.
     */
    public void rePlay(Context context) {
        Log.i(TAG, "rePlay: ");
        if (sMediaPlayer != null) {
            try {
                isPause = false;
                sMediaPlayer.start();
                if (playBtn != null)
                    playBtn.setImageResource(R.mipmap.icon_playing);
                handler.sendEmptyMessage(1);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 拖动播放位置
     *
     * @param progress
     */
    private void setProgress(int progress) {
        if (sMediaPlayer != null) {
            try {
                isPause = false;
                sMediaPlayer.seekTo(progress);
                sMediaPlayer.start();
                if (playBtn != null)
                    playBtn.setImageResource(R.mipmap.icon_playing);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
    //释放发音器
    public void destory() {
        try {
            if (sMediaPlayer != null) {
                sMediaPlayer.reset();
                sMediaPlayer.release();
                lastUrl = "";
                sMediaPlayer = null;
                mPlayerListener = null;
                if (playBtn != null)
                    playBtn.setImageResource(R.mipmap.icon_play);
                handler.removeMessages(1);
                isPause = false;
            }
            // The button is kept across a pause (callers release on pause and bind it only once);
            // it is dropped when its screen is going away.
            if (playBtn != null && playBtn.getContext() instanceof Activity
                    && (((Activity) playBtn.getContext()).isFinishing() || ((Activity) playBtn.getContext()).isDestroyed()))
                playBtn = null;
            mSeekBar = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * starPlay receives the duration and onProgress the current position, both in MediaPlayer
     * milliseconds. onProgress fires every 500 ms while playing.
     */
    public interface PlayerListener {
        void starPlay(int length);
        void errorPlay();
        void stopPlay();
        void onProgress(int current);
        void onComplate();
    }
}
