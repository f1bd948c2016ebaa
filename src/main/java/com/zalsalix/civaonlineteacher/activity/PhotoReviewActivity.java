/*
 * Loads the image named by the "photo" intent extra into a zoomable PhotoView with Glide, and
 * closes the screen when the photo is tapped.
 */
package com.zalsalix.civaonlineteacher.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoReviewActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    PhotoView photoView;
    @Override
    protected void initView() {
       setWhiteStatusBar(false);
        String photo = getIntent().getStringExtra("photo");

        Glide.with(this)
                .load(photo)
                .into(photoView);
        // Any tap on the photo finishes the activity, and the tap coordinates are ignored.
        photoView.setOnPhotoTapListener((view, x, y) -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoView is null until this binding runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }
}
