// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.play.PrivateDWMediaPlayer (vendor jar,
// served by no registry), an android.media.MediaPlayer. No video cloud is reached to turn a video
// id into play info: an id that is itself a media location (a url with a scheme or an existing file)
// is played in one definition (NORMAL_DEFINITION), an encrypted ".pcm" source through the local DRM
// server on the port set, as the tree's PrivateDWIjkMediaPlayer does; for any other id the player
// reports "Invalid Request" (PrivateErrorCode.REQUEST_FAIL) to its error listeners.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.PrivateErrorCode;
import com.bokecc.sdk.mobile.exception.PrivateHuodeException;
import com.bokecc.sdk.mobile.util.PrivateHttpUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PrivateDWMediaPlayer extends MediaPlayer {

    public static final Integer NORMAL_DEFINITION = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoId;
    private Context context;
    private int drmServerPort;
    private OnErrorListener errorListener;
    private PrivateOnDreamWinErrorListener playErrorListener;
    private PlaybackParams playbackParams = new PlaybackParams().allowDefaults();

    /** Kept for the vendor's demo-account switch; the stand-in has no accounts. */
    public void useDemoVideo() {
    }

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode,
                                 Context context) {
        this.videoId = videoId;
        this.context = context;
    }

    public void setDRMServerPort(int port) {
        this.drmServerPort = port;
    }

    public void setOnDreamWinErrorListener(PrivateOnDreamWinErrorListener listener) {
        this.playErrorListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
        super.setOnErrorListener(listener);
    }

    /** Keeps the speed it is given (MediaPlayer's own params live in the native player, absent here). */
    @Override
    public void setPlaybackParams(PlaybackParams params) {
        playbackParams = params;
    }

    @Override
    public PlaybackParams getPlaybackParams() {
        return playbackParams;
    }

    public Map<String, Integer> getDefinitions() {
        Map<String, Integer> definitions = new HashMap<>();
        definitions.put("标清", NORMAL_DEFINITION);
        return definitions;
    }

    public void setDefinition(Context context, int definition) throws IOException {
        prepareAsync();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        String source = mediaLocation(videoId);
        if (source == null) {
            reportNoPlayInfo();
            return;
        }
        if (source.contains(".pcm") && drmServerPort > 0) {
            source = "http://127.0.0.1:" + drmServerPort + "/?url=" + PrivateHttpUtil.urlEncode(source);
        }
        try {
            if (source.startsWith("/")) {
                setDataSource(source);
            } else {
                setDataSource(context, android.net.Uri.parse(source));
            }
        } catch (IOException e) {
            reportNoPlayInfo();
            return;
        }
        super.prepareAsync();
    }

    private static String mediaLocation(String videoId) {
        if (videoId == null || videoId.isEmpty()) {
            return null;
        }
        if (videoId.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.+")) {
            return videoId;
        }
        return new File(videoId).isFile() ? new File(videoId).getAbsolutePath() : null;
    }

    private void reportNoPlayInfo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playErrorListener != null) {
                    playErrorListener.onPlayError(new PrivateHuodeException(PrivateErrorCode.REQUEST_FAIL,
                            "no play info for video " + videoId, "Invalid Request."));
                }
                if (errorListener != null) {
                    errorListener.onError(PrivateDWMediaPlayer.this, PrivateErrorCode.REQUEST_FAIL.Value(), 0);
                }
            }
        });
    }
}
