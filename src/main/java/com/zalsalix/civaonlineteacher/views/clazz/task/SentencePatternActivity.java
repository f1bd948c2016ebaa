/*
 * Drives a sentence-pattern exercise screen: one item of a task is shown at a time, with a
 * sentence whose blank is filled by the chosen option and, when the option carries a companion
 * sentence, that sentence shown above or below it. initView reads the task and start index from
 * the intent, and updateView rebuilds the option list, the play-all audio queue and the default
 * content for the current item. Option clicks and previous/next clicks both go through setContent
 * or updateView, which read the shared sentenceBean field. Audio goes through the app-wide music
 * service, and playAll chains tracks through that service's completion callback.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
    @BindView(R.id.title_view)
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

    private BaseQuickAdapter<OptionListBean,BaseViewHolder> adapter;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.option_rv)
    RecyclerView optionRv;
    @BindView(R.id.play_all_btn)
    TextView playAllBtn;
    private SentenceBean sentenceBean;
    /**
     * Option whose text is currently filled into the sentence; set by updateView for a default
     * option and by each option click.
     */
    private OptionListBean contentOptionListBean;
    private OptionListBean lastOptionListBean;
    private String colorString = "";//中间要变色的字符串
    private String coupletString = "";//搭配句文字
    private String coupletTrans = "";//搭配句翻译
    private String trans = "";//正常句翻译
    private String coupletAudio = "";
    /**
     * Index into mp3s of the track play-all is on; prev/next reset it to 0 so a new item plays
     * from its first track.
     */
    private int playPos = 0;
    /**
     * Play-all queue for the current item; updateView clears and refills this same list, so the
     * play button listener, which reads the field, always plays the current item.
     */
    private ArrayList<String> mp3s;
    /**
     * True only while play-all is advancing; an option click sets it false so the completion
     * callback stops chaining.
     */
    private boolean isAll = false;
    private TaskResourceRecent taskResourceRecent;
    /**
     * Index of the shown item within taskResourceRecent.getItems().
     */
    private int currentPosition;
    private List<OptionListBean> optionListBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sentence_pattern;
    }

    @Override
    protected void initView() {
        BaseUtils.KEEP_SCREEN_ON(this);
        mp3s = new ArrayList<>();
        App.getInstance().bindSingMusicService();
        taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        currentPosition = getIntent().getIntExtra("position",0);
        // The adapter must exist before updateView, which hands it the option list.
        adapter = new BaseQuickAdapter<OptionListBean,BaseViewHolder>(R.layout.item_option) {
            @Override
            protected void convert(BaseViewHolder holder, OptionListBean optionListBean) {
                holder.setText(R.id.content_tv,optionListBean.getWord());
            }
        };
        sentenceBean = taskResourceRecent.getItems().get(currentPosition).getSentence();
        optionListBeans = new ArrayList<>();
        // Copied into a new list so the adapter's data is separate from the task's own list.
        optionListBeans.addAll(taskResourceRecent.getItems().get(currentPosition).getOptionList());
        updateView(sentenceBean,optionListBeans);
        optionRv.setAdapter(adapter);
        optionRv.setLayoutManager(new LinearLayoutManager(this));
        // Plays the option's own audio, then redraws the sentence with this option filled in.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            isAll = false;
            App.getInstance().getSingMusicService().plays(((OptionListBean)adapter.getData().get(position)).getAudio());
            contentOptionListBean = (OptionListBean)adapter.getData().get(position);
            adapter.setNewData(optionListBeans);
            setContent(contentOptionListBean);

        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 设置内容显示
     */
    private void setContent(OptionListBean optionListBean) {
        // Padding spaces keep the word apart from the text around it; the spans below start one
        // character in and end one character early so only the word is marked. Example: before "I
        // " and word "am" give "I  am " with spans over indexes 3 to 5, which is "am".
        colorString = " " + optionListBean.getWord() + " ";
        coupletAudio = optionListBean.getCoupletAudio();
        coupletString = optionListBean.getCouplet();
        coupletTrans = optionListBean.getCoupletTranslate();
        trans = optionListBean.getTranslate();
        String before = sentenceBean.getSentenceBefore() == null ? "" : sentenceBean.getSentenceBefore();
        String after = sentenceBean.getSentenceAfter() == null ? "" : sentenceBean.getSentenceAfter();
        String decomposeSentence = before + colorString + after;
        SpannableString spannableString = new SpannableString(decomposeSentence);
        //下滑线
        spannableString.setSpan(new UnderlineSpan(), before.length() + 1, before.length() + colorString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f2892f")), before.length() + 1, before.length() - 1 + colorString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // With no companion sentence only the top pair is used and the bottom pair is hidden.
        if (coupletString == null || coupletString.isEmpty()) {
            topSentenceTv.setText(spannableString);
            topTranslate.setText(trans);
            bottomSentenceTv.setVisibility(View.GONE);
            bottomTranslate.setVisibility(View.GONE);
        } else {
            bottomSentenceTv.setVisibility(View.VISIBLE);
            bottomTranslate.setVisibility(View.VISIBLE);
            // Structure "1" puts the filled sentence on top and the companion below; any other
            // value swaps them. The companion view alone plays the companion audio on click, and
            // the top listener is cleared so a previous binding does not linger.
            if (sentenceBean.getStructure().equals("1")) {
                topSentenceTv.setText(spannableString);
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
                bottomSentenceTv.setText(spannableString);
                bottomTranslate.setText(trans);
            }
        }
        lastOptionListBean = optionListBean;
    }

    /**
     * 初始化界面
     * @param sentenceBean
     */
    private void updateView(SentenceBean sentenceBean, List<OptionListBean> optionListBeanList) {
        // Queue order matches display order: an option without a companion adds only its audio;
        // with structure "1" its audio comes before the companion audio, otherwise after. Example:
        // two options, the second with a companion, structure "2" give [a1, c2, a2].
        mp3s.clear();
        for (int i=0;i<optionListBeanList.size();i++){
            if (TextUtils.isEmpty(optionListBeanList.get(i).getCouplet())){
                mp3s.add(optionListBeanList.get(i).getAudio());
            }else if (sentenceBean.getStructure().equals("1")){
                mp3s.add(optionListBeanList.get(i).getAudio());
                mp3s.add(optionListBeanList.get(i).getCoupletAudio());
            }else {
                mp3s.add(optionListBeanList.get(i).getCoupletAudio());
                mp3s.add(optionListBeanList.get(i).getAudio());
            }
        }
        // Every option flagged as default is applied in turn, so with several defaults the last
        // one is what stays shown; with none, the previous content is left as it was.
        for (int j=0;j<optionListBeanList.size();j++){
            if (optionListBeanList.get(j).getIsDefault()==1){
                lastOptionListBean = optionListBeanList.get(j);
                setContent(lastOptionListBean);
                contentOptionListBean = lastOptionListBean;
                contentOptionListBean.setIsFirstTime(1);
            }
        }
        playAllBtn.setOnClickListener(v -> {
            playAll(mp3s);
        });
        adapter.setNewData(optionListBeanList);
    }

    /**
     * Starts at playPos and registers a listener that plays the next queued track on each
     * completion; after the last track it resets playPos to 0 and ends play-all. An empty queue
     * makes the first get throw.
     */
    private void playAll(ArrayList<String> mp3s) {
        isAll = true;
        App.getInstance().getSingMusicService().plays(mp3s.get(playPos));
        App.getInstance().getSingMusicService().regiestPlayerListener(new IPlayerListener() {
            @Override
            public void onError(MediaPlayer mediaPlayer) {
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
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
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the previous/next click handler through the generated
        // binding class.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.previous_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        // Both directions stop current audio and restart the queue position; at either end the
        // index stays put and a toast is shown instead of reloading.
        switch (view.getId()) {
            case R.id.previous_tv:
                App.getInstance().getSingMusicService().stopPlay();
                playPos = 0;
                if (currentPosition == 0) {
                    currentPosition = 0;
                    Toast.makeText(this,"已经是第一题了",Toast.LENGTH_SHORT).show();
                } else {
                    currentPosition--;
                    sentenceBean = taskResourceRecent.getItems().get(currentPosition).getSentence();
                    optionListBeans = new ArrayList<>();
                    optionListBeans.addAll(taskResourceRecent.getItems().get(currentPosition).getOptionList());
                    updateView(sentenceBean,optionListBeans);
                }
                break;
            case R.id.next_tv:
                App.getInstance().getSingMusicService().stopPlay();
                playPos = 0;
                if (currentPosition == taskResourceRecent.getItems().size() - 1) {
                    currentPosition = taskResourceRecent.getItems().size() - 1;
                    Toast.makeText(this,"已经是最后一题了",Toast.LENGTH_SHORT).show();
                } else {
                    currentPosition++;
                    sentenceBean = taskResourceRecent.getItems().get(currentPosition).getSentence();
                    optionListBeans = new ArrayList<>();
                    optionListBeans.addAll(taskResourceRecent.getItems().get(currentPosition).getOptionList());
                    updateView(sentenceBean,optionListBeans);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        BaseUtils.KEEP_SCREEN_OFF(this);
        super.onDestroy();
        // Stops audio and clears the service's player listener so completion callbacks no longer
        // reach this activity; failures here are only printed.
        try {
            if (App.getInstance().getSingMusicService() != null) {
                App.getInstance().getSingMusicService().stopPlay();
                App.getInstance().getSingMusicService().regiestPlayerListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
