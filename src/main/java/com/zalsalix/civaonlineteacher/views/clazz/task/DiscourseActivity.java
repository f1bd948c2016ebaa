/*
 * Shows one lesson-text item picked from the TaskResourceRecent in the intent extra "data" at
 * index "position", with its text, focus notes, image, audio button and video button. initView
 * fills the views from that item and links the audio button and seek bar to the shared Player. A
 * tap on audio calls play, whose listener moves the seek bar and time labels through getTime,
 * while a tap on video or the image opens another activity. onPause and onDestroy both call
 * player.destory, so audio stops whenever the screen leaves the foreground.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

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
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.DiscourseBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.utils.Player;
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity;
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.squareup.picasso.Picasso;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 课文
 **/

public class DiscourseActivity extends BaseActivity {
    @BindView(R.id.title_view)
    CommonTileView titleView;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.audio_iv)
    ImageView audioIv;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.current_progress_tv)
    TextView currentProgressTv;
    @BindView(R.id.all_progress_tv)
    TextView allProgressTv;
    @BindView(R.id.progress_rl)
    RelativeLayout progressRl;
    @BindView(R.id.bottom_sheet_rl)
    RelativeLayout bottomSheetRl;
    /**
     * Shared instance from Player.getInstance; the audio button and seek bar are registered with
     * it so it can drive them.
     */
    private Player player;
    private boolean isFirst = true;
    /**
     * Built in initView and read only by getTime, so getTime must not run before initView.
     */
    private SimpleDateFormat format;
    private DiscourseBean discourseBean;
    private TaskResourceRecent taskResourceRecent;
    @BindView(R.id.llayout_focus)
    LinearLayout llayout_focus;
    @BindView(R.id.txtv_focus)
    TextView txtv_focus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discourse;
    }

    @Override
    protected void initView() {
        // Playback times are shown as milliseconds since the epoch, formatted as minutes and
        // seconds; 75000 ms shows "01:15". Hours go in front, so 3600000 ms shows "1:00:00".
        format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        player = Player.getInstance();
        BaseUtils.KEEP_SCREEN_ON(this);
        // The caller must supply the "data" extra; "position" defaults to 0, the first item.
        taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        int position = getIntent().getIntExtra("position", 0);
        discourseBean = taskResourceRecent.getItems().get(position).getDiscourse();
        currentProgressTv.setText("00:00");
        allProgressTv.setText("00:00");
        // With no discourse, only the message is shown. The media buttons are hidden so
        // onViewClicked cannot reach discourseBean.
        if (discourseBean == null) {
            showMsg("数据异常");
            audioIv.setVisibility(View.GONE);
            videoIv.setVisibility(View.GONE);
            return;
        }
        String focus = discourseBean.getFocus();
        if (!TextUtils.isEmpty(focus)) {
            // Html.fromHtml treats a plain newline as whitespace, so each one becomes <br>; "a\nb"
            // then shows on two lines.
            txtv_focus.setText(Html.fromHtml(focus.replaceAll("\n", "<br>")));
            llayout_focus.setVisibility(View.VISIBLE);
        } else {
            llayout_focus.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(discourseBean.getContent())) {
            contentTv.setText(Html.fromHtml(discourseBean.getContent()));
        }
        // Audio, video and image each count as present only when the string is non-null, non-empty
        // and not "-1"; the button is hidden otherwise.
        if (discourseBean.getAudio() != null && !discourseBean.getAudio().isEmpty() && !discourseBean.getAudio().equals("-1")) {
            audioIv.setVisibility(View.VISIBLE);
            player.setPlayBtn(audioIv);
            player.setSeekBar(seekBar);
        } else {
            audioIv.setVisibility(View.GONE);
        }
        if (discourseBean.getVideo() != null && !discourseBean.getVideo().isEmpty() && !discourseBean.getVideo().equals("-1")) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        if (discourseBean.getImg() != null && !discourseBean.getImg().isEmpty() && !discourseBean.getImg().equals("-1")) {
            // Picasso loads the image in the background into imageView; with no image the view is
            // hidden and so cannot be tapped.
            Picasso.get().load(discourseBean.getImg()).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // A hidden view gets no clicks, so PicActivity only opens when an image was loaded.
        imageView.setOnClickListener(view -> PicActivity.Companion.open(this, discourseBean.getImg(), imageView));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method through
        // DiscourseActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.audio_iv, R.id.video_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_iv:
                // Starts audio, then shows the progress row and rearranges the layout: the buttons
                // go to the right edge and the progress row, 100 px high, fills the space left of
                // them. Margins are in pixels.
                play();
                progressRl.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relParams.setMargins(0, 90, 60, 120);
                btnLl.setLayoutParams(relParams);
                RelativeLayout.LayoutParams relProgressParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                relProgressParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                relProgressParams.addRule(RelativeLayout.LEFT_OF, R.id.btn_ll);
                relProgressParams.setMargins(60, 90, 40, 120);
                progressRl.setLayoutParams(relProgressParams);
                break;
            case R.id.video_iv:
                // Only the video URL is passed; the second argument is an empty string.
                MediaPlayActivity.actionStart(this, discourseBean.getVideo(), "");

                break;
        }
    }

    private void play() {
        Log.i("DiscourseFragment", "play: " + discourseBean.getAudio());
        if (isFirst) {
            isFirst = false;
        }
        // Registers the seek bar again on each play, as well as in initView.
        player.setSeekBar(seekBar);
        // The listener gets the track length in starPlay and the position in onProgress, both as
        // milliseconds for getTime. The seek bar max is the length and its progress the position,
        // so 75000 ms total shows "01:15".
        player.Play(DiscourseActivity.this, discourseBean.getAudio(), new Player.PlayerListener() {
            @Override
            public void starPlay(int lenth) {
                Log.i("DiscourseFragment", "starPlay: " + lenth);
                // Exceptions from the view updates are printed here and do not reach Player.
                try {
                    audioIv.setImageResource(R.drawable.icon_play_music_playing);
                    seekBar.setMax(lenth);
                    seekBar.setVisibility(View.VISIBLE);
                    allProgressTv.setText(getTime(lenth));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void stopPlay() {
                // Stop and error both reset the position label and the seek bar to zero.
                try {
                    currentProgressTv.setText("00:00");
                    seekBar.setProgress(0);
                } catch (Exception ex) {

                }
            }

            @Override
            public void errorPlay() {
                try {
                    currentProgressTv.setText("00:00");
                    seekBar.setProgress(0);
                } catch (Exception ex) {

                }
            }

            @Override
            public void onComplate() {
            }

            @Override
            public void onProgress(int progress) {
                seekBar.setProgress(progress);
                currentProgressTv.setText(getTime(progress));
            }
        });
    }

    private String getTime(int time) {
        // The millisecond count becomes a date read in UTC, so the minute and second fields are
        // the elapsed time. For example, 3725000 ms gives 3725000 / 3600000 = 1 hour, and the
        // format shows 02:05, so the result is "1:02:05".
        Date date = new Date(time);
        return (time >= 3600000 ? time / 3600000 + ":" : "") + format.format(date);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Opening the video or picture activity also pauses this one, so audio stops and the
        // position resets then too.
        player.destory();
        currentProgressTv.setText("00:00");
        seekBar.setProgress(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player again and lets the screen turn off, as KEEP_SCREEN_ON was set in
        // initView; any exception is printed.
        try {
            player.destory();
            BaseUtils.KEEP_SCREEN_OFF(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
