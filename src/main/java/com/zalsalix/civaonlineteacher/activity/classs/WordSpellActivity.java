/*
 * Shows one word-spelling entry at a time from a list passed in the launching intent and lets the
 * user step backward and forward through it. Each entry shows a word, its analysis, and an
 * optional picture, audio and video. initView reads the start index and the serialized list, then
 * updateView fills the views from the entry at that index. onViewClicked either plays the current
 * entry's media or moves currentPosition and calls updateView again. The screen is kept on from
 * initView until onDestroy.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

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
import com.zalsalix.civaonlineteacher.activity.MediaPlayActivity;
import com.zalsalix.civaonlineteacher.activity.PicActivity;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.squareup.picasso.Picasso;

public class WordSpellActivity extends BaseActivity {
    @BindView(R.id.title_view)
    CommonTileView    titleView;
    @BindView(R.id.word_tv)
    TextView          wordTv;
    @BindView(R.id.analysis_tv)
    TextView          analysisTv;
    @BindView(R.id.picture_iv)
    ImageView         pictureIv;
    @BindView(R.id.audio_iv)
    ImageView         audioIv;
    @BindView(R.id.video_iv)
    ImageView         videoIv;
    @BindView(R.id.btn_ll)
    LinearLayout      btnLl;
    @BindView(R.id.btn_last)
    TextView          btnLast;
    @BindView(R.id.btn_next)
    TextView          btnNext;
    @BindView(R.id.control_ll)
    LinearLayout      controlLl;
    /**
     * Source list of entries; updateView dereferences it, so the launching intent must supply it
     * under the "data" extra.
     */
    private TaskResourceRecent taskResourceRecent;
    /**
     * Entry currently on screen, replaced by each updateView and read at click time by the audio,
     * video and picture handlers.
     */
    private TaskResourceRecent.ItemsBean.WordSpellBean wordSpellBean;
    /**
     * Index into taskResourceRecent's items, kept inside 0..size-1 by the previous and next
     * branches of onViewClicked.
     */
    private int currentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_spell;
    }

    @Override
    protected void initView() {
        // Paired with KEEP_SCREEN_OFF in onDestroy.
        BaseUtils.KEEP_SCREEN_ON(this);
        // Falls back to the first entry when the intent carries no "position".
        currentPosition = getIntent().getIntExtra("position", 0);
        // The audio button plays through the App's sing music service, so it is bound before any
        // click can reach it.
        getMApp().bindSingMusicService();
        // Placeholder only; updateView overwrites it from the list before anything reads it.
        wordSpellBean = new TaskResourceRecent.ItemsBean.WordSpellBean();
        taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        updateView(currentPosition);//根据位置更新视图
    }

    //根据位置获取数据并更新视图
    private void updateView(int position) {
        // position must be a valid index into the items list, otherwise List.get throws
        // IndexOutOfBoundsException.
        wordSpellBean = taskResourceRecent.getItems().get(position).getWordSpell();
        wordTv.setText(wordSpellBean.getName());
        analysisTv.setText(wordSpellBean.getAnalysis());
        // Each media field is shown only when it is non-empty and not the string "-1", so an img
        // of "-1" hides the picture just as an empty one does.
        if (!TextUtils.isEmpty(wordSpellBean.getImg()) && !wordSpellBean.getImg().equals("-1")) {
            pictureIv.setVisibility(View.VISIBLE);
            // Picasso loads the image in the background and sets it on the view when it arrives.
            Picasso.with(pictureIv.getContext()).load(wordSpellBean.getImg()).into(pictureIv);
        } else {
            pictureIv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(wordSpellBean.getAudio()) && !wordSpellBean.getAudio().equals("-1")) {
            audioIv.setVisibility(View.VISIBLE);
        } else {
            audioIv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(wordSpellBean.getVideo()) && !wordSpellBean.getVideo().equals("-1")) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        // Reassigned on every update; the lambda reads the wordSpellBean field when clicked, so it
        // opens the image of the entry currently shown.
        pictureIv.setOnClickListener((v) -> {
            PicActivity.Companion.open(this, wordSpellBean.getImg(), pictureIv);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseUtils.KEEP_SCREEN_OFF(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * All four views share one handler, which picks the action by the clicked view's id.
     */
    @OnClick({R.id.audio_iv, R.id.video_iv, R.id.btn_last, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_iv:
                // Plays the audio string of the entry currently shown.
                App.getInstance().getSingMusicService().plays(wordSpellBean.getAudio());
                break;
            case R.id.video_iv:
                MediaPlayActivity.actionStart(this, wordSpellBean.getVideo(), wordSpellBean.getName());
                break;
            case R.id.btn_last:
                // At the first entry the index stays 0 and a toast says it is already the first;
                // otherwise, e.g. from 2, it steps to 1 and redraws.
                if (currentPosition == 0) {
                    currentPosition = 0;
                    ToastUtils.showShort(this, "已经是第一个了");
                } else {
                    currentPosition--;
                    updateView(currentPosition);
                }
                break;
            case R.id.btn_next:
                // With 5 items the last index is 4: at 4 a toast says it is already the last,
                // otherwise the index advances by one and the view is redrawn.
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
