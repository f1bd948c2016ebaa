// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), whose 2.9 line no registry serves:
// where media is read from: the context that opens the Uri and the user agent sent with it.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public final Context context;
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
    }
}
