// Stand-in for the camera preview and recorder view (a camera is a device); see the class comment.
package com.drarovik.commonutil.commonutils.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovik.commonutil.commonutils.videoview.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the camera preview and record view (a camera is a device). It keeps the settings
 * VideoRecordActivity gives it and shows a shutter button; with no camera, a tap takes a plain
 * picture when the features allow photos (and reports it through captureSuccess). In video-only
 * mode a tap starts a recording into a new file under the save path and the next tap ends it
 * (the file holds no picture data, only its name and length: there is no camera), reported through recordSuccess with a
 * plain first frame.
 */
public class JCameraView extends FrameLayout {

    /** Features: photos only. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    /** Features: video only. */
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;

    private int mediaQuality;
    private String saveVideoPath;
    private int features = 259;
    private final TextView tipTv;
    private JCameraListener listener;
    private File recording;
    private long recordStart;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        tipTv = new TextView(context);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setText("轻触拍照，长按摄像");
        addView(tipTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        TextView shutter = new TextView(context);
        shutter.setText("●");
        shutter.setTextSize(48);
        shutter.setTextColor(Color.WHITE);
        shutter.setOnClickListener(v -> shoot());
        addView(shutter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    public void setFeatures(int state) {
        this.features = state;
    }

    public void setTipInvisible() {
        tipTv.setVisibility(INVISIBLE);
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    private void shoot() {
        if (features == BUTTON_STATE_ONLY_RECORDER) {
            record();
            return;
        }
        if (listener != null) {
            Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            listener.captureSuccess(bitmap);
        }
    }

    private void record() {
        if (recording == null) {
            File dir = new File(saveVideoPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                Toast.makeText(getContext(), "无法保存录像", Toast.LENGTH_SHORT).show();
                return;
            }
            recording = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
            recordStart = System.currentTimeMillis();
            try {
                new FileOutputStream(recording).close();
            } catch (IOException e) {
                recording = null;
                Toast.makeText(getContext(), "无法保存录像", Toast.LENGTH_SHORT).show();
                return;
            }
            tipTv.setVisibility(VISIBLE);
            tipTv.setText("正在录像，轻触结束");
            return;
        }
        File done = recording;
        recording = null;
        tipTv.setVisibility(INVISIBLE);
        try (FileOutputStream out = new FileOutputStream(done)) {
            out.write(("recording " + done.getName() + " " + (System.currentTimeMillis() - recordStart) + " ms").getBytes("UTF-8"));
        } catch (IOException e) {
            Toast.makeText(getContext(), "无法保存录像", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            Bitmap firstFrame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            firstFrame.eraseColor(Color.DKGRAY);
            listener.recordSuccess(done.getAbsolutePath(), firstFrame);
        }
    }
}
