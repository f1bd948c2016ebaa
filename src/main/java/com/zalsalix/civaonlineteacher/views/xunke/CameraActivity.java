// Stand-in for the patrol-post camera screen (a camera is a device); see the class comment.
package com.zalsalix.civaonlineteacher.views.xunke;

import android.content.Intent;
import android.graphics.Bitmap;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for the patrol-post camera screen (a camera is a device): "拍摄" stores one plain
 * picture (a solid colour) as the shot. Started with from="new" it opens ReleaseXunKeActivity with
 * the shot as "pic_url"; with from="add" or "normal" it returns the shot to the caller as
 * "pic_url" with result code 3.
 */
public class CameraActivity extends BaseActivity {

    private static final int[] COLORS = {0xFF4D8FFF, 0xFF3FAE4F, 0xFFFF7E4D, 0xFF9C6ADE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        findViewById(R.id.camera_take_tv).setOnClickListener(v -> takePicture());
        findViewById(R.id.camera_cancel_tv).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
    }

    private void takePicture() {
        String path = savePicture();
        if (path == null) {
            showMsg("拍照失败");
            return;
        }
        String from = getIntent().getStringExtra("from");
        if ("new".equals(from)) {
            Intent intent = new Intent(this, ReleaseXunKeActivity.class);
            intent.putExtra("pic_url", path);
            intent.putExtra("classId", getIntent().getStringExtra("classId"));
            startActivity(intent);
        } else {
            Intent data = new Intent();
            data.putExtra("pic_url", path);
            setResult(3, data);
        }
        finish();
    }

    /**
     * Writes the shot as a JPEG file in the app's cache folder and returns its path.
     */
    private String savePicture() {
        long time = System.currentTimeMillis();
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLORS[(int) (time % COLORS.length)]);
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "xunke_" + time + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
