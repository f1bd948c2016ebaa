// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), whose 2.9 line no registry serves:
// the track selector the factory is given; audio-only playback here has nothing to select.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
