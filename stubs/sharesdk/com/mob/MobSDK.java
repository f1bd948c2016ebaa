// Stand-in for MobSDK (com.mob, MobTech's SDK core behind ShareSDK; vendor jar, served by no
// registry): start-up of the SDK. No MobTech service is reached, so there is nothing to set up.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    public static void init(Context context) {
        Log.i("MobSDK", "init");
    }
}
