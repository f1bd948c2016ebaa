// Stand-in for zBarLibary's QrManager (cn.bertsir.zbar, a QR scanner library served by no
// registry). A scanner is a device feature (camera and decoder) that is not rebuilt here: startScan
// opens no camera. The only text it can deliver is one given to the run as the JVM system property
// "zbar.scan.text", which stands in for the code in front of the camera; it reaches
// onScanSuccess on the main thread. Without it, no result is delivered.
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();

    private QrConfig config;

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public void startScan(Activity activity, final OnScanResultCallback callback) {
        final String text = System.getProperty("zbar.scan.text");
        if (text == null || callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onScanSuccess(text);
            }
        });
    }
}
