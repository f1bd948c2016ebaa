// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), whose 2.9 line no registry serves:
// the player as the project's progress handlers read it.
package com.google.android.exoplayer2;

public interface ExoPlayer {
    /** Duration of the current item in ms, 0 while it is not known. */
    long getDuration();

    /** Position in the current item in ms. */
    long getCurrentPosition();
}
