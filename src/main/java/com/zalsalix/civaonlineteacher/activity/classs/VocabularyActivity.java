/*
 * Shows a single vocabulary word: its spelling, phonetic symbol, syllable breakdown, translation,
 * picture and audio and video buttons. initView picks the source from the intent: a single search
 * result when "from" is "search", otherwise a TaskResourceRecent list plus a starting position.
 * isSearch records that choice, and onViewClicked reads from the matching field. The previous and
 * next buttons move currentPosition inside the list and redraw through updateView. A music service
 * and the keep-screen-on flag are set up in initView and released in onDestroy.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.BaseUtils;
import com.zalsalix.cclib.utils.ToastUtils;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.MediaPlayActivity;
import com.zalsalix.civaonlineteacher.activity.PicActivity;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.SearchVocabulary;
import com.zalsalix.civaonlineteacher.bean.SyllableListBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.bean.VocabularysBean;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.zalsalix.civaonlineteacher.widget.WordJumpJumpJumpLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VocabularyActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonTileView titleView;

    @BindView(R.id.word_tv)
    TextView wordTv;

    @BindView(R.id.phonetic_tv)
    TextView phoneticTv;

    @BindView(R.id.word_spell_layout)
    WordJumpJumpJumpLayout wordSpellLayout;

    @BindView(R.id.translation_tv)
    TextView translationTv;

    @BindView(R.id.music_play_iv)
    ImageView musicPlayIv;

    @BindView(R.id.video_play_iv)
    ImageView videoPlayIv;

    @BindView(R.id.btn_last)
    TextView btnLast;

    @BindView(R.id.btn_next)
    TextView btnNext;

    @BindView(R.id.pic_iv)
    ImageView picIv;

    @BindView(R.id.btn_ll)
    LinearLayout btnLl;

    @BindView(R.id.txtv_syllableType)
    TextView txtv_syllableType;


    /**
     * Loaded once in initView and applied only to the word text.
     */
    private Typeface typeFace;

    /**
     * Picks which source onViewClicked reads: mItemsBeanX when true, taskResourceRecent when
     * false.
     */
    private boolean isSearch = false;// 搜索获取的资料

    private TaskResourceRecent taskResourceRecent;
    private SearchVocabulary.ItemsBeanX mItemsBeanX;
    /**
     * Index into taskResourceRecent's items; the previous and next buttons keep it between 0 and
     * size - 1.
     */
    private int currentPosition;

    /**
     * Left empty because all data arrives through the intent in initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vocabulary;
    }


    @Override
    protected void onDestroy() {
        // Each release here matches a step in initView: the screen flag and the music service
        // binding.
        BaseUtils.KEEP_SCREEN_OFF(this);
        App.getInstance().unBindSingMusicService();

        // Unregisters only when registered, so an activity that never registered can still be
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    protected void initView() {

        BaseUtils.KEEP_SCREEN_ON(this);
        typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/arial.ttf");
        wordTv.setTypeface(typeFace);
        Bundle extras = getIntent().getExtras();


        // Without extras there is nothing to show; the activity shows a message and closes, and
        // the return skips the reads below.
        if (extras == null) {

            showMsg("参数异常");
            finish();
            return;
        }

        // The constant is on the left of equals, so a missing "from" extra falls through to the
        // list branch.
        if (extras != null && "search".equals(getIntent().getStringExtra("from"))) {
            isSearch = true;
            App.getInstance().bindSingMusicService();
            updateViewFromSearch((SearchVocabulary.ItemsBeanX) getIntent().getSerializableExtra("data"));
        } else {
            // A missing "position" starts at the first item.
            currentPosition = getIntent().getIntExtra("position", 0);
            taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");

            // Both branches bind the music service before drawing, so the music button can reach
            // it on the first click.
            App.getInstance().bindSingMusicService();
            updateView(currentPosition);
        }

    }

    /**
     * Fills the views from one search result. The spell layout takes SyllableListBean, so each
     * sub-item's syllable audio and name are copied into a new bean. The picture and the
     * previous/next row are hidden because search mode has one word and no image. The audio and
     * video icons show only when their URL is non-empty and not "-1". Syllable type "0" and "1"
     * pick one of two labels, and any other non-empty value hides the label. An empty type leaves
     * the label as it was.
     */
    private void updateViewFromSearch(SearchVocabulary.ItemsBeanX itemsBeanX) {
        this.mItemsBeanX = itemsBeanX;
        wordTv.setText(itemsBeanX.getVocabularyName());
        phoneticTv.setText(itemsBeanX.getPhoneticSymbol());

        List<SyllableListBean> syllableList = new ArrayList<>();

        for (int i = 0; i < itemsBeanX.getItems().size(); i++) {
            SyllableListBean syllableListBean = new SyllableListBean();
            syllableListBean.setAudio(itemsBeanX.getItems().get(i).getVocabularySyllableAudio());
            syllableListBean.setName(itemsBeanX.getItems().get(i).getVocabularySyllableName());
            syllableList.add(syllableListBean);
        }


        wordSpellLayout.setWord(syllableList);

        picIv.setVisibility(View.GONE);
        btnLl.setVisibility(View.GONE);
        // Going through %s turns a null analysis into the text "null" rather than passing null to
        // setText.
        translationTv.setText(String.format("%s", itemsBeanX.getAnalysis()));

        if (!TextUtils.isEmpty(itemsBeanX.getAudio()) && !itemsBeanX.getAudio().equals("-1")) {
            musicPlayIv.setVisibility(View.VISIBLE);
        } else {
            musicPlayIv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemsBeanX.getVideo()) && !itemsBeanX.getVideo().equals("-1")) {
            videoPlayIv.setVisibility(View.VISIBLE);
        } else {
            videoPlayIv.setVisibility(View.GONE);
        }
        if (itemsBeanX != null&&!TextUtils.isEmpty(itemsBeanX.getSyllableType())) {
            if ("0".equals(itemsBeanX.getSyllableType())) {
                txtv_syllableType.setText("音节划分");
                txtv_syllableType.setVisibility(View.VISIBLE);
            } else if ("1".equals(itemsBeanX.getSyllableType())) {
                txtv_syllableType.setText("字母对应关系");
                txtv_syllableType.setVisibility(View.VISIBLE);
            } else {
                txtv_syllableType.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Handles every bound button. Music plays whatever URL is found, and that URL stays "" when
     * the list item lacks a vocabulary or audio. In list mode, video shows a toast and stops when
     * the URL is empty, and it opens the player only for a non-empty URL. Previous and next stop
     * at the ends with a toast. For example, with three items, next at position 1 moves to 2 and
     * redraws, and next at position 2 only shows the toast.
     */
    @OnClick({R.id.music_play_iv, R.id.video_play_iv, R.id.btn_last, R.id.btn_next, R.id.pic_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.music_play_iv:
                String url = "";
                if (isSearch) {
                    url = mItemsBeanX.getAudio();
                } else {
                    if (null != taskResourceRecent) {
                        List<TaskResourceRecent.ItemsBean> items=taskResourceRecent.getItems();
                        // Indexing by currentPosition depends on it staying inside the list, which
                        // the previous and next bounds keep.
                        if(null!=items&&items.size()>0&&null!=items.get(currentPosition)
                                &&null!=items.get(currentPosition).getVocabulary()
                                &&!TextUtils.isEmpty(items.get(currentPosition)
                                .getVocabulary().getAudio())){
                            url = taskResourceRecent.getItems()
                                    .get(currentPosition).getVocabulary().getAudio();
                        }

                    }
                }
                App.getInstance().getSingMusicService().plays(url);
                break;
            case R.id.video_play_iv:

                String videoUrl;
                String title;
                if (isSearch) {
                    videoUrl = mItemsBeanX.getVideo();
                    title = mItemsBeanX.getVocabularyName();

                } else {
                    if (!TextUtils.isEmpty(taskResourceRecent.getItems().get(currentPosition).getVocabulary().getVideo())) {
                        videoUrl = taskResourceRecent.getItems()
                                .get(currentPosition).getVocabulary().getVideo();

                        title = taskResourceRecent.getItems()
                                .get(currentPosition).getVocabulary().getName();
                    } else {
                        ToastUtils.showShort(this, "视频信息不存在");
                        return;
                    }
                }

                if (!TextUtils.isEmpty(videoUrl)) {
                    MediaPlayActivity.actionStart(this, videoUrl, title);
                }


                break;

            case R.id.btn_last:
                // The reassignment to 0 leaves the value unchanged; the toast and return are what
                // stop the move.
                if (currentPosition == 0) {
                    currentPosition = 0;
                    ToastUtils.showShort(this, "已经是第一个了");
                    return;
                }

                currentPosition--;
                updateView(currentPosition);

                break;
            case R.id.btn_next:

                // The last valid index is size - 1; reaching it shows a toast instead of going
                // past the end.
                if (currentPosition == taskResourceRecent.getItems().size() - 1) {
                    currentPosition = taskResourceRecent.getItems().size() - 1;
                    ToastUtils.showShort(this, "已经是最后一个了");
                    return;
                }

                currentPosition++;
                updateView(currentPosition);
                break;
            case R.id.pic_iv:
                // Passes the image URL together with the thumbnail view to PicActivity.
                PicActivity.Companion.open(this, taskResourceRecent.getItems().get(currentPosition).getVocabulary().getImg(), picIv);
                break;
        }
    }


    /**
     * Redraws the views for the list item at position. Its vocabulary supplies the text fields,
     * and its syllable list goes straight to the spell layout. The picture loads only for a
     * non-empty URL that is not "-1", and is hidden otherwise. The audio icon, video icon and
     * syllable-type label follow the same rules as in updateViewFromSearch.
     */
    private void updateView(int position) {

        VocabularysBean vocabulary = taskResourceRecent.getItems().get(position).getVocabulary();

        wordTv.setText(vocabulary.getName());
        phoneticTv.setText(vocabulary.getPhoneticSymbol());

        wordSpellLayout.setWord(taskResourceRecent.getItems().get(position).getSyllableList());

        if (!TextUtils.isEmpty(vocabulary.getImg()) && !"-1".equals(vocabulary.getImg())) {
            // Picasso loads the image in the background and sets it on picIv when it arrives; the
            // view is made visible right away.
            Picasso.with(picIv.getContext()).load(vocabulary.getImg()).into(picIv);
            picIv.setVisibility(View.VISIBLE);
        } else {
            picIv.setVisibility(View.GONE);
        }

        translationTv.setText(String.format("%s", vocabulary.getAnalysis()));

        if (!TextUtils.isEmpty(vocabulary.getAudio()) && !vocabulary.getAudio().equals("-1")) {
            musicPlayIv.setVisibility(View.VISIBLE);
        } else {
            musicPlayIv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(vocabulary.getVideo()) && !vocabulary.getVideo().equals("-1")) {
            videoPlayIv.setVisibility(View.VISIBLE);
        } else {
            videoPlayIv.setVisibility(View.GONE);
        }


        // An empty syllable type leaves the label's text and visibility as the previous word left
        // them.
        if (vocabulary != null&&!TextUtils.isEmpty(vocabulary.getSyllableType())) {
            if ("0".equals(vocabulary.getSyllableType())) {
                txtv_syllableType.setText("音节划分");
                txtv_syllableType.setVisibility(View.VISIBLE);
            } else if ("1".equals(vocabulary.getSyllableType())) {
                txtv_syllableType.setText("字母对应关系");
                txtv_syllableType.setVisibility(View.VISIBLE);
            } else {
                txtv_syllableType.setVisibility(View.GONE);
            }
        }

    }
}
