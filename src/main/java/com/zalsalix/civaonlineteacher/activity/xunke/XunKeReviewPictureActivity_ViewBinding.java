package com.zalsalix.civaonlineteacher.activity.xunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.github.chrisbanes.photoview.PhotoView;

public class XunKeReviewPictureActivity_ViewBinding implements Unbinder {
    private XunKeReviewPictureActivity target;

    private View backIvClickView;
    private View deleteIvClickView;
    private View btnThumbUpClickView;

    @UiThread
    public XunKeReviewPictureActivity_ViewBinding(XunKeReviewPictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XunKeReviewPictureActivity_ViewBinding(final XunKeReviewPictureActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
        target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        deleteIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_thumb_up, "field 'btnThumbUp' and method 'onViewClicked'");
        target.btnThumbUp = Utils.castView(view, R.id.btn_thumb_up, "field 'btnThumbUp'", TextView.class);
        btnThumbUpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.thumbNumTv = Utils.findRequiredViewAsType(source, R.id.thumb_num_tv, "field 'thumbNumTv'", TextView.class);
        target.thumbUpRl = Utils.findRequiredViewAsType(source, R.id.thumb_up_rl, "field 'thumbUpRl'", RelativeLayout.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.currentPositionTv = Utils.findRequiredViewAsType(source, R.id.current_position_tv, "field 'currentPositionTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
        target.screenshotIv = Utils.findRequiredViewAsType(source, R.id.screenshot_iv, "field 'screenshotIv'", PhotoView.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XunKeReviewPictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.deleteIv = null;
        target.toolBar = null;
        target.btnThumbUp = null;
        target.thumbNumTv = null;
        target.thumbUpRl = null;
        target.surfaceView = null;
        target.contentRv = null;
        target.currentPositionTv = null;
        target.descriptionTv = null;
        target.screenshotIv = null;
        target.btnPlay = null;

        backIvClickView.setOnClickListener(null);
        backIvClickView = null;
        deleteIvClickView.setOnClickListener(null);
        deleteIvClickView = null;
        btnThumbUpClickView.setOnClickListener(null);
        btnThumbUpClickView = null;
    }
}
