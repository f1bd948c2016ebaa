package com.zalsalix.civaonlineteacher.widget;

import cn.jzvd.JZMediaSystem;

/**
 * The media engine handed to JZVideoPlayer. ExoPlayer itself is not to be had here, so this plays
 * through the player library's own engine on android.media.MediaPlayer.
 */
public class JZExoPlayer extends JZMediaSystem {
}
