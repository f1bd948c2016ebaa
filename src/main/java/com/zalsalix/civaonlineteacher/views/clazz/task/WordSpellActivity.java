/*
 * Pages through the word-spelling entries of a TaskResourceRecent list passed in the launching
 * intent, showing each entry's name, analysis and optional picture, audio and video.
 * currentPosition and wordSpellBean are shared between updateView, which refreshes the views for
 * an index, and onViewClicked, which plays media for the current entry or moves the index. The
 * app's music service is bound in initView before any audio click can reach plays.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.BaseUtils;
import com.zalsalix.cclib.utils.ToastUtils;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity;
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.squareup.picasso.Picasso;

/**
 * Shows the word spelling items of a task resource list.
 */
public class WordSpellActivity extends BaseActivity {
    @BindView(R.id.titleView)
    CommonTileView titleView;
    @BindView(R.id.word_tv)
    TextView wordTv;
    @BindView(R.id.analysis_tv)
    TextView analysisTv;
    @BindView(R.id.picture_iv)
    ImageView pictureIv;
    @BindView(R.id.audio_iv)
    ImageView audioIv;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.btn_last)
    TextView btnLast;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.control_ll)
    LinearLayout controlLl;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    /**
     * Index of the shown entry; starts from the "position" extra (default 0) and stays within 0 to
     * size-1 through the previous/next checks.
     */
    private int currentPosition;

    /**
     * Entry currently displayed; initView gives it an empty instance that updateView immediately
     * replaces, and the audio, video and picture handlers read it.
     */
    private TaskResourceRecent.ItemsBean.WordSpellBean wordSpellBean;
    private TaskResourceRecent taskResourceRecent;

    @Override
    protected void initView() {
        BaseUtils.KEEP_SCREEN_ON(this);
        currentPosition = getIntent().getIntExtra("position", 0);
        getMApp().bindSingMusicService();
        wordSpellBean = new TaskResourceRecent.ItemsBean.WordSpellBean();

        taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        updateView(currentPosition);
    }

    private void updateView(int position) {
        // Assigning the field here keeps the click handlers and the picture listener acting on the
        // entry now on screen.
        wordSpellBean = taskResourceRecent.getItems().get(position).getWordSpell();
        wordTv.setText(wordSpellBean.getName());
        analysisTv.setText(wordSpellBean.getAnalysis());
        // "-1" marks a missing resource
        if (TextUtils.isEmpty(wordSpellBean.getImg()) || wordSpellBean.getImg().equals("-1")) {
            pictureIv.setVisibility(View.GONE);
        } else {
            pictureIv.setVisibility(View.VISIBLE);
            Picasso.get().load(wordSpellBean.getImg()).into(pictureIv);
        }
        if (TextUtils.isEmpty(wordSpellBean.getAudio()) || wordSpellBean.getAudio().equals("-1")) {
            audioIv.setVisibility(View.GONE);
        } else {
            audioIv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(wordSpellBean.getVideo()) || wordSpellBean.getVideo().equals("-1")) {
            videoIv.setVisibility(View.GONE);
        } else {
            videoIv.setVisibility(View.VISIBLE);
        }
        // The lambda reads wordSpellBean when clicked, not when set, so it always opens the
        // picture of the entry shown at that moment.
        pictureIv.setOnClickListener(view -> PicActivity.Companion.open(this, wordSpellBean.getImg(), pictureIv));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the superclass onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the keep-screen-on set in initView.
        BaseUtils.KEEP_SCREEN_OFF(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_spell;
    }

    @OnClick({R.id.audio_iv, R.id.video_iv, R.id.btn_last, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_iv:
                // Audio and video clicks are reachable only while their icons are visible, which
                // updateView allows only for values that are non-empty and not "-1".
                App.getInstance().getSingMusicService().plays(wordSpellBean.getAudio());
                break;
            case R.id.video_iv:
                MediaPlayActivity.actionStart(this, wordSpellBean.getVideo(), wordSpellBean.getName());
                break;
            case R.id.btn_last:
                // At the first entry a toast is shown and the index stays 0; the return skips
                // updateView.
                if (currentPosition == 0) {
                    currentPosition = 0;
                    ToastUtils.showShort(this, "已经是第一个了");
                    return;
                }
                currentPosition--;
                updateView(currentPosition);
                break;
            case R.id.btn_next:
                // With 3 entries, pressing next at index 2 only shows a toast, while at index 1 it
                // moves to 2 and redraws.
                if (currentPosition == taskResourceRecent.getItems().size() - 1) {
                    currentPosition = taskResourceRecent.getItems().size() - 1;
                    ToastUtils.showShort(this, "已经是最后一个了");
                } else {
                    currentPosition++;
                    updateView(currentPosition);
                }
                break;
        }
    }

}
