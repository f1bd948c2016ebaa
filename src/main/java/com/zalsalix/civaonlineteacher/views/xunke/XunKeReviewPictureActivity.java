/*
 * Shows one post built from the "itemBean" extra. initView finishes at once when the bean is
 * missing, and otherwise fills in the title, description and thumbs-up count and adds a comment
 * menu item. It then branches on cl1: "2" shows the cover with a play button, and the first cckey
 * entry plays through a MediaPlayer on the SurfaceView, while any other value shows the cckey
 * images in a horizontal snapping pager with an "n/size" label. onViewClicked routes the back,
 * delete and thumbs-up views by their ids. Delete and thumbs-up go to the server through getApi()
 * and set the result codes the feed reads.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarovik.commonutil.commonutils.GlideUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.net.Response;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.AttendanceChart;
import com.zalsalix.civaonlineteacher.net.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One patrol post opened from the feed (extras "pos" and "itemBean"): its pictures in a pager with
 * the position, or its video (cover, then played on the surface), the description and the
 * thumbs-up count. Thumbs-up and delete call the server. The result for the feed: 2 (refresh
 * the item at "pos") after a thumbs-up, 1 (reload) after a delete.
 */
public class XunKeReviewPictureActivity extends BaseActivity {

    /**
     * Layout views that initView and the player read directly. onViewClicked tells them apart by
     * id.
     */
    ImageView backIv;
    TextView titleTv;
    ImageView deleteIv;
    Toolbar toolBar;
    TextView btnThumbUp;
    TextView thumbNumTv;
    RelativeLayout thumbUpRl;
    SurfaceView surfaceView;
    RecyclerView contentRv;
    TextView currentPositionTv;
    TextView descriptionTv;
    PhotoView screenshotIv;
    ImageView btnPlay;

    /**
     * The post being shown. pos is its index in the feed and goes back with the thumbs-up result.
     */
    private AttendanceChart.ItemsBean itemBean;
    private int pos;
    /**
     * A local count that starts from the number of stus entries and goes up by one for each
     * successful thumbs-up. It is never reread from the server.
     */
    private int thumbNum;
    /**
     * At most one player exists, because releasePlayer runs before a new one is made.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xunke_review_picture;
    }

    @Override
    protected void initView() {
        pos = getIntent().getIntExtra("pos", 0);
        itemBean = (AttendanceChart.ItemsBean) getIntent().getSerializableExtra("itemBean");
        // Returning right after finish keeps the code below from using a null bean.
        if (itemBean == null) {
            finish();
            return;
        }
        titleTv.setText(itemBean.getClassName());
        // des is followed directly by description, with no separator.
        descriptionTv.setText(itemBean.getDes() + itemBean.getDescription());
        // Shared-element transitions pair views by name, so these names have to match the ones the
        // opening screen gave its views.
        descriptionTv.setTransitionName("xunke_description");
        thumbNumTv.setTransitionName("xunke_thumb_num");
        // For example, 3 stus entries show "3", and a null list shows "0".
        thumbNum = itemBean.getStus() == null ? 0 : itemBean.getStus().size();
        thumbNumTv.setText(thumbNum + "");
        // The menu item opens the comment list for this post's id.
        toolBar.getMenu().add("评论").setOnMenuItemClickListener(item -> {
            Intent intent = new Intent(this, CommentListActivity.class);
            intent.putExtra("attendanceChartId", itemBean.getId());
            // The feed of a class hands on its id; the school feed and the Mine list have none.
            String classId = getIntent().getStringExtra("classId");
            intent.putExtra("classId", classId == null ? "" : classId);
            startActivity(intent);
            return true;
        });

        // "2".equals also handles a null cl1, which falls through to the picture pager.
        if ("2".equals(itemBean.getCl1())) {
            contentRv.setVisibility(View.GONE);
            currentPositionTv.setVisibility(View.GONE);
            screenshotIv.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);
            screenshotIv.setTransitionName("xunke_pic");
            btnPlay.setTransitionName("xunke_btn_play");
            GlideUtils.loadImage(this, itemBean.getScreenShot(), screenshotIv);
            btnPlay.setOnClickListener(v -> playVideo());
        } else {
            surfaceView.setVisibility(View.GONE);
            screenshotIv.setVisibility(View.GONE);
            btnPlay.setVisibility(View.GONE);
            contentRv.setTransitionName("xunke_pic");
            showPictures();
        }
    }

    private void showPictures() {
        // The adapter uses cckey as its data, and each entry is an image address loaded into the
        // page's photo view.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xunke_review_rv, itemBean.getCckey()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideUtils.loadImage(XunKeReviewPictureActivity.this, item, helper.getView(R.id.photo_view));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        contentRv.setLayoutManager(layoutManager);
        contentRv.setAdapter(adapter);
        // Snaps so that each swipe settles on exactly one picture.
        new PagerSnapHelper().attachToRecyclerView(contentRv);
        // size is fixed when the pager is built. For example, 3 pictures start the label at "1/3",
        // and none gives an empty label.
        int size = itemBean.getCckey() == null ? 0 : itemBean.getCckey().size();
        currentPositionTv.setText(size == 0 ? "" : "1/" + size);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Updates only when scrolling stops. findFirstVisibleItemPosition gives -1 when
                // nothing is laid out, which the check skips. Settling on the third of 3 pictures
                // shows "3/3".
                int first = layoutManager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && first >= 0) {
                    currentPositionTv.setText((first + 1) + "/" + size);
                }
            }
        });
    }

    /**
     * Plays the post's video (its first key) on the surface in place of the cover.
     */
    private void playVideo() {
        if (itemBean.getCckey() == null || itemBean.getCckey().isEmpty()) {
            showMsg("视频地址为空");
            return;
        }
        btnPlay.setVisibility(View.GONE);
        screenshotIv.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);
        // A second tap on play releases the earlier player first, so two never run at once.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> {
            // The surface is attached only once the player is prepared, and by then it has been
            // made visible above.
            mp.setDisplay(surfaceView.getHolder());
            mp.start();
        });
        // On completion the play button shows again for a replay, while the surface stays visible.
        mediaPlayer.setOnCompletionListener(mp -> btnPlay.setVisibility(View.VISIBLE));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            showMsg("视频播放失败");
            btnPlay.setVisibility(View.VISIBLE);
            // Returning true keeps the completion listener from also running after an error.
            return true;
        });
        try {
            mediaPlayer.setDataSource(itemBean.getCckey().get(0));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            showMsg("视频播放失败");
            btnPlay.setVisibility(View.VISIBLE);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void loadData() {
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.delete_iv:
                RequestBody deleteBody = new RequestBody();
                // Deletes the post by its id. A null reply shows nothing, and a failed reply shows
                // returnInfo.
                deleteBody.setAttendanceChartId(itemBean.getId());
                getApi().delAttendanceChart(deleteBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonsSubscriber<Response>() {
                            @Override
                            protected void onSuccess(Response response) {
                                if (response != null && response.isSuccess()) {
                                    showMsg("删除成功");
                                    // Result 1 tells the feed to reload and carries no data.
                                    setResult(1);
                                    finish();
                                } else if (response != null) {
                                    showMsg(response.getReturnInfo());
                                }
                            }
                        });
                break;
            case R.id.btn_thumb_up:
                RequestBody upvoteBody = new RequestBody();
                upvoteBody.setAttendanceChartId(itemBean.getId());
                getApi().upvote(upvoteBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonsSubscriber<Response>() {
                            @Override
                            protected void onSuccess(Response response) {
                                if (response != null && response.isSuccess()) {
                                    // The count goes up here without asking the server again. Each
                                    // successful tap sets result 2 with the same pos, and the last
                                    // one set is the one returned.
                                    thumbNum++;
                                    thumbNumTv.setText(thumbNum + "");
                                    Intent data = new Intent();
                                    data.putExtra("pos", pos);
                                    setResult(2, data);
                                } else if (response != null) {
                                    showMsg(response.getReturnInfo());
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a player that exists and is playing. The player is kept, so it is still
        // there after the pause.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears down, even if it was never started.
        releasePlayer();
        super.onDestroy();
    }
}
