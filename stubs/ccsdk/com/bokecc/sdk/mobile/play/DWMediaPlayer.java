// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.play.DWMediaPlayer (vendor jar, served by no
// registry): the public player, PrivateDWMediaPlayer with the four-argument play info.
package com.bokecc.sdk.mobile.play;

import android.content.Context;

public class DWMediaPlayer extends PrivateDWMediaPlayer {

    public static final Integer NORMAL_DEFINITION = PrivateDWMediaPlayer.NORMAL_DEFINITION;

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        setVideoPlayInfo(videoId, userId, apiKey, null, context);
    }
}
