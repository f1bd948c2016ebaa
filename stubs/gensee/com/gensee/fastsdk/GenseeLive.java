// Stand-in for the Gensee live/VOD SDK (com.gensee, vendor jar, served by no registry):
// the entry of the Gensee live room. No live-video service is rebuilt: joining a room only logs
// the room asked for.
package com.gensee.fastsdk;

import android.content.Context;
import android.util.Log;

import com.gensee.entity.InitParam;
import com.gensee.fastsdk.core.GSFastConfig;

public class GenseeLive {
    private static final String TAG = "GenseeLive";

    public static void initConfiguration(Context context) {
        Log.i(TAG, "initConfiguration");
    }

    public static void startLive(Context context, GSFastConfig config, InitParam param) {
        Log.i(TAG, "startLive: no live service here; room " + param.getDomain() + "/" + param.getNumber()
                + " as " + param.getNickName());
    }
}
