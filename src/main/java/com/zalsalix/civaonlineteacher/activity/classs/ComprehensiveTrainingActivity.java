/*
 * Shows one training item's analysis text, with an optional picture, audio clip and video, taken
 * from the TaskResourceRecent and position passed in the launching intent. initView reads the
 * item, renders the text and decides which media controls appear. The click handler then toggles
 * the picture, starts audio through the shared Player, or hands the video URL to
 * MediaPlayActivity. Audio progress comes back through Player.PlayerListener callbacks into the
 * seek bar and the two time labels, formatted by getTime. initView and the handlers use the
 * @BindView fields, which ButterKnife.bind fills in onCreate.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.BaseUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity;
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.OtherBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.utils.Player;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.squareup.picasso.Picasso;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ComprehensiveTrainingActivity extends BaseActivity {

    @BindView(R.id.title_view)
    CommonTileView titleView;
    @BindView(R.id.expand_tv)
    TextView expandTv;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.audio_iv)
    ImageView audioIv;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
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
    /**
     * Shared by every getTime call. The UTC zone makes the pattern show the elapsed millisecond
     * count itself; a local zone offset of, say, half an hour would shift every minute shown.
     */
    private SimpleDateFormat format;
    /**
     * Single shared Player instance; this screen starts it in play, and onPause and onDestroy call
     * destory on it.
     */
    private Player player;
    private boolean isFirst = true;


    private TaskResourceRecent taskResourceRecent;
    /**
     * Media and analysis of the chosen item. Its image, audio and video strings count as absent
     * when empty or equal to "-1".
     */
    private OtherBean otherBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comprehensive;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Formats millisecond positions as minutes and seconds, for example 65000 becomes "01:05".
        // Minutes wrap every hour, so the hours go in front: 3700000 shows as "1:01:40".
        format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Paired with KEEP_SCREEN_OFF in onDestroy, so the screen stays on for the whole life of
        // this activity.
        BaseUtils.KEEP_SCREEN_ON(this);
        player = Player.getInstance();
        // The "data" extra must hold a TaskResourceRecent, and "position" (default 0) indexes its
        // items. A missing extra or an out-of-range position throws here, before any view is
        // filled.
        taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        int position = getIntent().getIntExtra("position",0);
        otherBean = taskResourceRecent.getItems().get(position).getOther();
        currentProgressTv.setText("00:00");
        allProgressTv.setText("00:00");
        // Html.fromHtml collapses raw newlines like other whitespace, so each "\n" becomes <br> to
        // keep the analysis's line breaks.
        String content = otherBean.getAnalysis().replace("\n", "<br>");
        contentTv.setText( Html.fromHtml(content));
        // The play button and seek bar are handed to the player here and again in play, before
        // each start.
        player.setPlayBtn(audioIv);
        player.setSeekBar(seekBar);

        // The picture stays hidden even when one exists; only the expand label is shown, and the
        // image appears after the first tap on it. Picasso still loads into the hidden view, so
        // the picture is ready when it is revealed.
        if (otherBean.getImg().isEmpty() || otherBean.getImg().equals("-1") || otherBean == null) {
            imageView.setVisibility(View.GONE);
            expandTv.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            expandTv.setVisibility(View.VISIBLE);
            Picasso.get().load(otherBean.getImg()).into(imageView);
        }
        // Tapping the revealed picture opens PicActivity with the image URL and this view.
        imageView.setOnClickListener((view) -> {
            PicActivity.Companion.open(this,otherBean.getImg(),imageView);
        });
        if (otherBean.getAudio().isEmpty() || otherBean.getAudio().equals("-1") || otherBean == null){
            audioIv.setVisibility(View.GONE);
        } else {
            audioIv.setVisibility(View.VISIBLE);
        }
        if (otherBean.getVideo().isEmpty() || otherBean.getVideo().equals("-1") || otherBean == null) {
            videoIv.setVisibility(View.GONE);
        } else {
            videoIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the expand label and the two media buttons, told apart by view id.
     */
    @OnClick({R.id.expand_tv, R.id.audio_iv, R.id.video_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.expand_tv:
                // Expanding reveals the picture and centres the button row below it, with pixel
                // margins of 60 above and 120 below.
                if (imageView.getVisibility() == View.GONE) {
                    imageView.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    btnParams.addRule(RelativeLayout.BELOW, R.id.image_view);
                    btnParams.setMargins(0, 60, 0, 120);
                    btnLl.setLayoutParams(btnParams);
                    // If audio is already playing, the row instead takes the same right-aligned
                    // layout as the audio case. This keeps the progress bar beside the buttons
                    // rather than losing it under the centred row.
                    if (!player.isPlaying()) {
                        progressRl.setVisibility(View.GONE);
                    } else {
                        progressRl.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams btnParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        btnParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        btnParams1.addRule(RelativeLayout.BELOW, R.id.image_view);
                        btnParams1.setMargins(0, 90, 60, 120);
                        btnLl.setLayoutParams(btnParams1);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                        params.addRule(RelativeLayout.LEFT_OF, R.id.btn_ll);
                        params.addRule(RelativeLayout.BELOW, R.id.image_view);
                        params.setMargins(60, 90, 40, 120);
                        progressRl.setLayoutParams(params);
                    }
                    // setCompoundDrawables draws a drawable only at its set bounds, so the arrow
                    // gets its minimum size first; without bounds the icon would not appear.
                    expandTv.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_expand_xiala);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    expandTv.setCompoundDrawables(null, null, drawable, null);
                } else {
                    // Collapsing hides only the picture; the button row and progress bar keep
                    // whatever layout params they last got.
                    imageView.setVisibility(View.GONE);
                    expandTv.setText("阅读全文");
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_expand_shouqi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    expandTv.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.audio_iv:
                // After starting audio, the buttons are pinned right below the picture. The
                // 100-pixel-high progress bar fills the space from the left edge up to the button
                // row.
                play();
                progressRl.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                btnParams.addRule(RelativeLayout.BELOW, R.id.image_view);
                btnParams.setMargins(0, 90, 60, 120);
                btnLl.setLayoutParams(btnParams);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.LEFT_OF, R.id.btn_ll);
                params.addRule(RelativeLayout.BELOW, R.id.image_view);
                params.setMargins(60, 90, 40, 120);
                progressRl.setLayoutParams(params);
                break;
            case R.id.video_iv:
                // The video URL goes to MediaPlayActivity with an empty string as the second
                // argument.
                MediaPlayActivity.actionStart(this, otherBean.getVideo(), "");
                break;
        }
    }


    private void play() {
        if (isFirst) {
            isFirst = false;
        }
        player.setSeekBar(seekBar);
        // The listener mirrors the player's state into this screen: start sets the total, progress
        // moves the bar, and stop or error reset it.
        player.Play(this, otherBean.getAudio(), new Player.PlayerListener() {
            @Override
            public void starPlay(int time) {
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
                // Stop and error reset the same way, putting the label and bar back at zero.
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
            public void onComplate() {
            }

            @Override
            public void onProgress(int progress) {
                // Called repeatedly during playback; progress is milliseconds played, shown for
                // example as "00:42" for 42000.
                seekBar.setProgress(progress);
                currentProgressTv.setText(getTime(progress));
            }
        });
    }

    /**
     * Interprets time as milliseconds since the epoch and shows minutes and seconds, hours in front.
     */
    private String getTime(int time) {
        java.util.Date dt = new Date(time);
        return (time >= 3600000 ? time / 3600000 + ":" : "") + format.format(dt);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Player teardown runs on every pause, not only on destroy, and the label and bar are
        // reset to match, so a return to the screen starts at 00:00.
        player.destory();
        currentProgressTv.setText("00:00");
        seekBar.setProgress(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destory is called again here, and the screen keep-on set in initView is released.
        player.destory();
        BaseUtils.KEEP_SCREEN_OFF(this);
    }
}
