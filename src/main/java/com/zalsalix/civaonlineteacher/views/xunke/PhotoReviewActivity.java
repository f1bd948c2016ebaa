/*
 * Shows one image full screen, loaded from the photo URL in the starting Intent, under a black
 * status bar, and closes when the photo is tapped.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.drarovik.commonutil.commonutils.GlideUtils;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoReviewActivity extends BaseActivity {
    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    protected void initView() {
        setWhiteStatusBar(false);
        // setStatusBarColor exists only from API 21 on, so older devices keep the status bar left
        // by setWhiteStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        }
        // If the extra is absent, url is null.
        String url = getIntent().getStringExtra("photo");
        GlideUtils.loadImage(this, url, photoView);
        photoView.setOnPhotoTapListener((view, x, y) -> {
            finish();
        });
    }

    /**
     * Nothing is fetched here, because all content comes from the Intent in initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so photoView is null until this line.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_review;
    }
}
