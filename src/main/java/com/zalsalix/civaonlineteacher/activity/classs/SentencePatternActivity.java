/*
 * Shows one sentence-pattern exercise at a time from the TaskResourceRecent passed in the intent,
 * with the sentence's blank filled by whichever option the user picks. updateView loads a
 * question: it builds the play-all audio queue, renders the default option through setContent and
 * fills the option list. Tapping an option plays its audio and calls setContent, which highlights
 * the word in the sentence and places the optional couplet line above or below it. Previous/next
 * move currentPosition and reload through updateView, and playAll steps through the mp3s queue by
 * chaining onCompletion callbacks.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.BaseUtils;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.OptionListBean;
import com.zalsalix.civaonlineteacher.bean.SentenceBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.services.IPlayerListener;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SentencePatternActivity extends BaseActivity {

    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.option_rv)
    RecyclerView optionRv;
    @BindView(R.id.titleView)
    CommonTileView titleView;
    @BindView(R.id.top_sentence_tv)
    TextView topSentenceTv;
    @BindView(R.id.top_translate)
    TextView topTranslate;
    @BindView(R.id.bottom_sentence_tv)
    TextView bottomSentenceTv;
    @BindView(R.id.bottom_translate)
    TextView bottomTranslate;
    @BindView(R.id.previous_tv)
    TextView previousTv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.playAllBtn)
    TextView playAllBtn;
    /**
     * A fresh copy of the current item's options, rebuilt on every question change and handed to
     * the adapter.
     */
    private List<OptionListBean> optionListBeans;
    private BaseQuickAdapter<OptionListBean, BaseViewHolder> adapter;
    private SentenceBean sentenceBean;
    /**
     * The chosen word padded with one space on each side, so it reads as a separate word between
     * the sentence parts.
     */
    private String colorString = "";
    private String coupletString = "";
    private String coupletTrans = "";
    private String trans = "";
    private String coupletAudio = "";
    /**
     * The option currently shown in the sentence; set by a list tap or by the default option in
     * updateView.
     */
    private OptionListBean contentOptionListBean;
    private TaskResourceRecent taskResourceRecent;
    /**
     * Index into taskResourceRecent.getItems(), kept between 0 and size - 1 by onViewClicked.
     */
    private int currentPosition;
    private OptionListBean lastOptionListBean;
    /**
     * Play-all queue for the current question, in the same top-to-bottom order setContent uses on
     * screen.
     */
    private ArrayList<String> mp3s;//收集播放音
    /**
     * Index of the track playing in mp3s during play-all; reset to 0 on question change and at the
     * end of the queue.
     */
    private int playPos=0;
    /**
     * True only while a play-all sequence runs; a list tap sets it false so the next completion
     * does not advance the queue.
     */
    private boolean isAll = false;

    @Override
    protected void initView() {
        // Screen stays on for the whole exercise; onDestroy turns this off again.
        BaseUtils.KEEP_SCREEN_ON(SentencePatternActivity.this);
        mp3s = new ArrayList<>();
        App.getInstance().bindSingMusicService();
        // "position" defaults to 0, so without it the first item opens.
        taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        currentPosition = getIntent().getIntExtra("position", 0);
        adapter = new BaseQuickAdapter<OptionListBean, BaseViewHolder>(R.layout.item_option) {
            @Override
            protected void convert(BaseViewHolder helper, OptionListBean item) {
                helper.setText(R.id.item_text, item.getWord());
            }
        };
        sentenceBean = taskResourceRecent.getItems().get(currentPosition).getSentence();
        optionListBeans = new ArrayList<>();
        optionListBeans.addAll(taskResourceRecent.getItems().get(currentPosition).getOptionList());
        // updateView fills the adapter through setNewData, so the adapter only has to be attached
        // afterwards.
        updateView(sentenceBean, optionListBeans);
        optionRv.setAdapter(adapter);
        optionRv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener((adapter, view, i) -> {
            isAll = false;
            // A single tap also ends any play-all run, because isAll becomes false before the new
            // audio starts.
            App.getInstance().getSingMusicService().plays(((OptionListBean) adapter.getData().get(i)).getAudio());
            contentOptionListBean = (OptionListBean) adapter.getData().get(i);
            // Resetting the data redraws the list so it matches the current optionListBeans.
            adapter.setNewData(optionListBeans);
            setContent(contentOptionListBean);
        });
    }

    /**
     * 设置页面中间的选择项
     *
     * @param optionListBean
     */
    private void setContent(OptionListBean optionListBean) {
        colorString = " " + optionListBean.getWord() + " ";
        coupletAudio = optionListBean.getCoupletAudio();
        coupletString = optionListBean.getCouplet();
        coupletTrans = optionListBean.getCoupletTranslate();
        trans = optionListBean.getTranslate();
        String sentenceBefore = sentenceBean.getSentenceBefore() == null ? "" : sentenceBean.getSentenceBefore();
        String sentenceAfter = sentenceBean.getSentenceAfter() == null ? "" : sentenceBean.getSentenceAfter();
        String sentence = sentenceBefore + colorString + sentenceAfter;
        SpannableString ss = new SpannableString(sentence);
        ss.setSpan(new UnderlineSpan(), sentenceBefore.length() + 1, sentenceBefore.length() + colorString.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f2892f")), sentenceBefore.length() + 1, sentenceBefore.length() - 1 + colorString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // A non-empty couplet shows the second sentence row; which row holds the filled sentence
        // depends on the structure flag.
        if (coupletString != null && !coupletString.isEmpty()) {
            bottomSentenceTv.setVisibility(View.VISIBLE);
            bottomTranslate.setVisibility(View.VISIBLE);
            // Structure "1": filled sentence on top, couplet below, and only the bottom row plays
            // the couplet audio when tapped.
            if (sentenceBean.getStructure().equals("1")) {
                topSentenceTv.setText(ss);
                topTranslate.setText(trans);
                topSentenceTv.setOnClickListener(null);
                bottomSentenceTv.setOnClickListener(v -> {
                    App.getInstance().getSingMusicService().plays(coupletAudio);
                });
                bottomSentenceTv.setText(coupletString);
                bottomTranslate.setText(coupletTrans);
            } else {
                topSentenceTv.setText(coupletString);
                topTranslate.setText(coupletTrans);
                topSentenceTv.setOnClickListener(v -> {
                    App.getInstance().getSingMusicService().plays(coupletAudio);
                });
                bottomSentenceTv.setText(ss);
                bottomTranslate.setText(trans);
            }
        } else {//没有coupletString
            // Without a couplet, only the top row is used and both bottom views are hidden.
            topSentenceTv.setText(ss);
            topTranslate.setText(trans);
            bottomSentenceTv.setVisibility(View.GONE);
            bottomTranslate.setVisibility(View.GONE);
        }
        lastOptionListBean = optionListBean;
    }

    /**
     * 重置页面
     *
     * @param sentenceBean
     * @param optionListBeanList
     */
    private void updateView(SentenceBean sentenceBean, List<OptionListBean> optionListBeanList) {
        // Cleared first so options from the previous question do not stay in the play-all queue.
        mp3s.clear();
        for (int i=0;i<optionListBeanList.size();i++){
            // Each option adds one track without a couplet, otherwise two. Their order follows the
            // rows in setContent: word then couplet for structure "1", couplet then word
            // otherwise.
            if (TextUtils.isEmpty(optionListBeanList.get(i).getCouplet())){//无对联句
                mp3s.add(optionListBeanList.get(i).getAudio());
            }else {
                if (sentenceBean.getStructure().equals("1")) {
                    mp3s.add(optionListBeanList.get(i).getAudio());
                    mp3s.add(optionListBeanList.get(i).getCoupletAudio());
                } else {
                    mp3s.add(optionListBeanList.get(i).getCoupletAudio());
                    mp3s.add(optionListBeanList.get(i).getAudio());
                }
            }
        }
        // Every option with isDefault 1 is rendered, so the last such option wins; with none, the
        // sentence rows keep the text setContent last wrote.
        for (int i = 0; i < optionListBeanList.size(); i++) {
            if (optionListBeanList.get(i).getIsDefault() == 1) {
                lastOptionListBean = optionListBeanList.get(i);
                setContent(lastOptionListBean);
                contentOptionListBean = lastOptionListBean;
                contentOptionListBean.setIsFirstTime(1);
            }
        }
        // The listener is replaced on each question but always reads the mp3s field list, which
        // updateView rebuilds in place.
        playAllBtn.setOnClickListener(v->{
            playAll(mp3s);
        });
        adapter.setNewData(optionListBeanList);
    }

    /**
     * Starts at playPos, 0 after any question change, and expects mp3s to be non-empty, since
     * get(playPos) throws on an empty list.
     */
    private void playAll(ArrayList<String> mp3s) {
        isAll = true;
        App.getInstance().getSingMusicService().plays(mp3s.get(playPos));
        // A new listener is registered on each call; the service decides how it treats earlier
        // ones.
        App.getInstance().getSingMusicService().regiestPlayerListener(new IPlayerListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Advances only while play-all is active. With 3 tracks, completions move playPos
                // 0→1→2, then the third resets it to 0 and ends the run.
                if (isAll) {
                    if (playPos < mp3s.size() - 1) {
                        playPos++;
                        App.getInstance().getSingMusicService().plays(mp3s.get(playPos));
                    } else {
                        playPos = 0;
                        isAll = false;
                    }
                }
            }

            @Override
            public void onError(MediaPlayer mp) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sentence_pattern;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Both buttons stop current audio and reset playPos before moving. At either end of the item
     * list they only show a toast and leave the question unchanged.
     */
    @OnClick({R.id.previous_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_tv://下一题
                App.getInstance().getSingMusicService().stopPlay();
                playPos = 0;
                if (currentPosition == (taskResourceRecent.getItems().size() - 1)) {
                    currentPosition = taskResourceRecent.getItems().size() - 1;
                    Toast.makeText(this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                } else {
                    currentPosition += 1;
                    sentenceBean = taskResourceRecent.getItems().get(currentPosition).getSentence();
                    optionListBeans = new ArrayList<>();
                    optionListBeans.addAll(taskResourceRecent.getItems().get(currentPosition).getOptionList());
                    updateView(sentenceBean, optionListBeans);
                }
                break;
            case R.id.previous_tv://上一题
                App.getInstance().getSingMusicService().stopPlay();
                playPos = 0;
                if (currentPosition == 0) {
                    currentPosition = 0;
                    Toast.makeText(this, "已经是第一题了", Toast.LENGTH_SHORT).show();
                } else {
                    currentPosition -= 1;
                    // The sentence and a fresh option copy for the new index are loaded, and
                    // updateView rebuilds the queue, default content and list.
                    sentenceBean = taskResourceRecent.getItems().get(currentPosition).getSentence();
                    optionListBeans = new ArrayList<>();
                    optionListBeans.addAll(taskResourceRecent.getItems().get(currentPosition).getOptionList());
                    updateView(sentenceBean, optionListBeans);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Undoes the keep-screen-on from initView. Stopping playback is guarded by a null check and a
     * catch, so a missing or failing music service cannot break destruction.
     */
    @Override
    protected void onDestroy() {
        BaseUtils.KEEP_SCREEN_OFF(SentencePatternActivity.this);
        super.onDestroy();
        try {
            if (App.getInstance().getSingMusicService() != null) {
                App.getInstance().getSingMusicService().stopPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
