/*
 * Holds one process-wide instance whose single ServiceConnection is used for both binding and
 * unbinding, so unbindService always gets the connection that bindService registered. The service
 * reference is set only by the connection callback, so it stays null between binService and
 * onServiceConnected.
 */
package com.zalsalix.civaonlineteacher.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds SingeMusicService to the application and keeps the bound instance.
 */
public class MediaServiceUtils {

    private static final MediaServiceUtils INSTANCE = new MediaServiceUtils();

    private SingeMusicService singeMusicService;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            singeMusicService = ((SingeMusicService.MusicBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            singeMusicService = null;
        }
    };

    public static MediaServiceUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Null until the service is connected.
     */
    public SingeMusicService getSingeMusicService() {
        return singeMusicService;
    }

    public static void binService(Context context) {
        if (!INSTANCE.bound) {
            // bound records what bindService returned; if binding failed, it stays false and the
            // next call tries again.
            INSTANCE.bound = context.bindService(new Intent(context, SingeMusicService.class),
                    INSTANCE.connection, Context.BIND_AUTO_CREATE);
        }
    }

    public static void unBindService(Context context) {
        if (INSTANCE.bound) {
            context.unbindService(INSTANCE.connection);
            INSTANCE.bound = false;
            // Cleared here because no disconnect callback follows an explicit unbind.
            INSTANCE.singeMusicService = null;
        }
    }
}
