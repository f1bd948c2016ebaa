// Stand-in for libzxing's CaptureActivity (com.xys.libzxing), a camera QR scanner module that no
// registry serves: there is no camera scanning here, so the screen closes at once with
// RESULT_CANCELED and no scan result.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
