/*
 * Shows one discourse item's text, an optional focus section, a picture, audio and video, taken
 * from the TaskResourceRecent and position passed in the launching intent. initView reads the item
 * and decides which parts appear. A null item shows a message and hides the media buttons. Audio
 * clicks start the shared Player, whose PlayerListener callbacks drive the seek bar and the time
 * labels through getTime, and video clicks open MediaPlayActivity. onPause and onDestroy both tear
 * the player down.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.BaseUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.MediaPlayActivity;
import com.zalsalix.civaonlineteacher.activity.PicActivity;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.DiscourseBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.utils.Player;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.squareup.picasso.Picasso;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DiscourseActivity extends BaseActivity {

    @BindView(R.id.title_view)
    CommonTileView titleView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.audio_iv)
    ImageView audioIv;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.current_progress_tv)
    TextView currentProgressTv;
    @BindView(R.id.all_progress_tv)
    TextView allProgressTv;
    @BindView(R.id.progress_rl)
    RelativeLayout progressRl;
    @BindView(R.id.bottom_sheet_rl)
    RelativeLayout bottomSheetRl;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.txtv_focus)
    TextView txtv_focus;
    @BindView(R.id.llayout_focus)
    LinearLayout llayout_focus;

    /**
     * Same millisecond formatting as getTime needs: UTC so the pattern shows elapsed time rather
     * than a local clock reading.
     */
    private SimpleDateFormat format;
    private Player player;
    private boolean isFirst = true;
    /**
     * May be null when the chosen item has no discourse; initView then returns early and the
     * handlers are never reachable.
     */
    private DiscourseBean discourseBean;
    private TaskResourceRecent taskResourceRecent;

    @Override
    protected void initView() {
        format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        player = Player.getInstance();
        BaseUtils.KEEP_SCREEN_ON(this);
        // "data" must hold a TaskResourceRecent, and "position" (default 0) picks the item; a
        // missing extra or out-of-range index throws here.
        taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        int position = getIntent().getIntExtra("position", 0);
        discourseBean = taskResourceRecent.getItems().get(position).getDiscourse();
        currentProgressTv.setText("00:00");
        allProgressTv.setText("00:00");
        // With no discourse item, the screen shows a message and stops. The media buttons are
        // hidden so onViewClicked cannot reach discourseBean.
        if(discourseBean==null){
            showMsg("数据异常");
            audioIv.setVisibility(View.GONE);
            videoIv.setVisibility(View.GONE);
            return;
        }
        String content ="";
        // Empty or null content leaves content as "", so an empty text is rendered; otherwise
        // newlines become <br> because Html.fromHtml ignores raw line breaks.
        if(!TextUtils.isEmpty(discourseBean.getContent())) {
            content = discourseBean.getContent().replace("\n", "<br>");
        }
        String focus = discourseBean.getFocus();
        // The focus block appears only when it has text, with its newlines converted the same way.
        if(!TextUtils.isEmpty(focus)){
            txtv_focus.setText(Html.fromHtml(focus.replaceAll("\n","<br>")));
            llayout_focus.setVisibility(View.VISIBLE);
        }else{
            llayout_focus.setVisibility(View.GONE);
        }
        contentTv.setText(Html.fromHtml(content));
        // The player gets this screen's button and seek bar only when real audio exists. Absent
        // audio is null, empty or "-1".
        if (discourseBean.getAudio()==null|| discourseBean.getAudio().isEmpty() || discourseBean.getAudio().equals("-1")) {
            audioIv.setVisibility(View.GONE);
        } else {
            audioIv.setVisibility(View.VISIBLE);
            player.setPlayBtn(audioIv);
            player.setSeekBar(seekBar);
        }
        if (discourseBean.getVideo()==null|| discourseBean.getVideo().isEmpty() || discourseBean.getVideo().equals("-1")) {
            videoIv.setVisibility(View.GONE);
        } else {
            videoIv.setVisibility(View.VISIBLE);
        }
        // Unlike the training screen, the picture is shown directly when present, with no expand
        // step, and hidden otherwise.
        if (discourseBean.getImg()==null||discourseBean.getImg().isEmpty() || discourseBean.getImg().equals("-1")) {
            imageView.setVisibility(View.GONE);
        } else {
            Picasso.with(this).load(discourseBean.getImg()).into(imageView);
        }
        // The listener is attached either way; a GONE image cannot be tapped, so it only matters
        // when a picture exists.
        imageView.setOnClickListener(view -> PicActivity.Companion.open(this,discourseBean.getImg(),imageView));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.audio_iv, R.id.video_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_iv:
                play();
                progressRl.setVisibility(View.VISIBLE);
                // Same layout as the training screen's audio case: buttons pinned right, and a
                // 100-pixel progress bar filling the space to their left. Here no rule anchors
                // either view below the picture.
                RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                btnParams.setMargins(0, 90, 60, 120);
                btnLl.setLayoutParams(btnParams);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.LEFT_OF, R.id.btn_ll);
                params.setMargins(60, 90, 40, 120);
                progressRl.setLayoutParams(params);
                break;
            case R.id.video_iv:
                // The video URL goes to MediaPlayActivity with an empty second argument.
                MediaPlayActivity.actionStart(this,discourseBean.getVideo(),"");
                break;
        }
    }

    private void play() {
        Log.i("DiscourseFragment", "play: "+discourseBean.getAudio());
        if (isFirst) {
            isFirst = false;
        }
        player.setSeekBar(seekBar);
        // The seek bar is rebound before every start, and the listener feeds playback state back
        // into the views.
        player.Play(this, discourseBean.getAudio(), new Player.PlayerListener() {
            @Override
            public void starPlay(int time) {
                // time is the clip length in milliseconds and becomes the seek bar maximum;
                // 3700000 would show "1:01:40".
                Log.i("DiscourseFragment", "starPlay: "+time);
                try {
                    audioIv.setImageResource(R.drawable.icon_play_music_playing);
                    seekBar.setMax(time);
                    seekBar.setVisibility(View.VISIBLE);
                    allProgressTv.setText(getTime(time));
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
                seekBar.setProgress(progress);
                currentProgressTv.setText(getTime(progress));
            }
        });
    }

    /**
     * Milliseconds to "mm:ss", for example 95000 becomes "01:35". Minutes wrap every hour, so the
     * hours go in front.
     */
    private String getTime(int time) {
        java.util.Date dt = new Date(time);
        return (time >= 3600000 ? time / 3600000 + ":" : "") + format.format(dt);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Teardown runs on every pause, with the label and bar reset so a return starts at 00:00.
        player.destory();
        currentProgressTv.setText("00:00");
        seekBar.setProgress(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from teardown is printed and swallowed. super.onDestroy has already run by
        // then, and the screen keep-on from initView is meant to be released here.
        try {
            player.destory();
            BaseUtils.KEEP_SCREEN_OFF(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discourse;
    }
}
