/*
 * Shows one game material passed in through the "source" intent extra: its images in a
 * three-column grid, an audio row played through the Player, and an image that opens its video in
 * MediaPlayActivity. initView reads the extra, fills the grid, hides the audio row or video image
 * when its URL is empty, and gives the play button and seek bar to the Player. A later tap on the
 * play button calls play, whose listener callbacks move the seek bar and both time labels,
 * formatted by getTime with the shared SimpleDateFormat.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.MediaPlayActivity;
import com.zalsalix.civaonlineteacher.activity.PicActivity;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.CampaignBean;
import com.zalsalix.civaonlineteacher.utils.Player;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * 游戏素材
 */
public class CampaignSourceActivity extends BaseActivity {

    @BindView(R.id.title_view)
    CommonTileView titleView;
    @BindView(R.id.video_play_iv)
    ImageView videoPlayIv;
    @BindView(R.id.btn_play)
    ImageView btnPlay;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.current_progress_tv)
    TextView currentProgressTv;
    @BindView(R.id.all_progress_tv)
    TextView allProgressTv;
    @BindView(R.id.progress_rl)
    RelativeLayout progressRl;
    @BindView(R.id.audio_play_rl)
    RelativeLayout audioPlayRl;
    @BindView(R.id.picture_rv)
    RecyclerView pictureRv;

    /**
     * Set in initView and read only by getTime, so no time label can be formatted before initView
     * runs.
     */
    private SimpleDateFormat format;
    private Player player;
    /**
     * Null when the "source" extra is absent; initView then hides both media controls and returns
     * early.
     */
    private CampaignBean.GameFodderBean gameFodderBean;

    @Override
    protected void initView() {
        // Minutes and seconds, with hours in front from one hour up. Values are milliseconds read
        // as a Date in UTC, so 95000 gives "01:35".
        format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        player = Player.getInstance();
        gameFodderBean = (CampaignBean.GameFodderBean) getIntent().getSerializableExtra("source");
        BaseQuickAdapter<CampaignBean.GameFodderBean.ImagesBean, BaseViewHolder> commonAdapter = new BaseQuickAdapter<CampaignBean.GameFodderBean.ImagesBean, BaseViewHolder>(R.layout.item_campaign_source) {
            @Override
            protected void convert(BaseViewHolder helper, CampaignBean.GameFodderBean.ImagesBean item) {
                // Each cell loads its URL with Picasso, and tapping it opens PicActivity with that
                // URL and the tapped ImageView.
                ImageView imageView = helper.getView(R.id.img_v_source);
                Picasso.with(imageView.getContext()).load(item.getUrl()).into(imageView);
                imageView.setOnClickListener(v -> PicActivity.Companion.open(CampaignSourceActivity.this, item.getUrl(), imageView));
            }
        };
        // Three cells per row, so seven images fill two full rows and one cell of a third.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        pictureRv.setLayoutManager(mLayoutManager);
        pictureRv.setAdapter(commonAdapter);


        // With no material the grid stays empty and the return skips handing the play button and
        // seek bar to the Player.
        if (gameFodderBean == null) {
            audioPlayRl.setVisibility(View.GONE);
            videoPlayIv.setVisibility(View.GONE);
            return;
        }

        // A null or empty image list leaves the grid with its empty initial data.
        if (gameFodderBean.getImages() != null && gameFodderBean.getImages().size() > 0)
            commonAdapter.setNewData((ArrayList<CampaignBean.GameFodderBean.ImagesBean>) gameFodderBean.getImages());

        if (gameFodderBean.getAudio().isEmpty()) {
            audioPlayRl.setVisibility(View.GONE);
        }
        if (gameFodderBean.getVideo().isEmpty()) {
            videoPlayIv.setVisibility(View.GONE);
        }
        // The Player drives these two views from now on; play attaches the seek bar again before
        // each start.
        player.setPlayBtn(btnPlay);
        player.setSeekBar(seekBar);

    }

    //播放音频
    private void play() {
        player.setSeekBar(seekBar);
        // starPlay receives the total length, onProgress the position, and stopPlay or errorPlay
        // reset the label to "00:00" and the bar to zero.
        player.Play(this, gameFodderBean.getAudio(), new Player.PlayerListener() {
            @Override
            public void starPlay(int max) {
                // Each callback catches any exception from its view updates, so it never reaches
                // the Player.
                try {
                    btnPlay.setImageResource(R.drawable.icon_play_music_playing);
                    seekBar.setMax(max);
                    seekBar.setVisibility(View.VISIBLE);
                    String time = getTime(max);
                    allProgressTv.setText(time);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void stopPlay() {
                try {
                    currentProgressTv.setText("00:00");
                    seekBar.setProgress(0);

                } catch (Exception e) {
                }
            }

            @Override
            public void errorPlay() {
                try {
                    currentProgressTv.setText("00:00");
                    seekBar.setProgress(0);
                } catch (Exception e) {
                }

            }

            @Override
            public void onProgress(int progress) {
                try {
                    seekBar.setProgress(progress);
                    String time = getTime(progress);
                    currentProgressTv.setText(time);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Adds whole hours in front once the value reaches 3600000 ms: 3725000 gives "1:" plus
     * "02:05", so "1:02:05".
     */
    private String getTime(int totalTime) {

        Date d = new Date(totalTime);
        return (totalTime >= 3600000 ? totalTime / 3600000 + ":" : "") + format.format(d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_campaign_source;
    }

    /**
     * Nothing is fetched; all content comes from the extra read in initView.
     */
    @Override
    protected void loadData() {

    }

    @OnClick({R.id.video_play_iv, R.id.btn_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_play_iv:
                // The video image is hidden when this URL is empty, so the click only comes from a
                // shown image.
                MediaPlayActivity.actionStart(this, gameFodderBean.getVideo(), "");

                break;
            case R.id.btn_play:
                play();
                break;
            default:
                break;
        }
    }
}
