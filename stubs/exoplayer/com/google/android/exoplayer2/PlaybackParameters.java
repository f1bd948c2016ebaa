// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), whose 2.9 line no registry serves:
// playback speed and pitch, 1f being normal.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
