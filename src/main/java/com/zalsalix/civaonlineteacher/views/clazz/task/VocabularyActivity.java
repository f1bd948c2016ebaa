/*
 * Displays one vocabulary entry with its phonetic symbol, syllable breakdown, translation and
 * optional picture, audio and video buttons, in one of two modes chosen from the launching intent.
 * In search mode a single SearchVocabulary.ItemsBeanX is converted into SyllableListBean rows and
 * shown without a picture or previous/next buttons. Otherwise a TaskResourceRecent list is paged
 * through by currentPosition, which updateView and the click handler share. initView binds the
 * app's music service before the first view update, and onDestroy detaches the player listener and
 * unbinds it. Clicks arrive through onViewClicked, which the generated binding class wires up.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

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
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.SearchVocabulary;
import com.zalsalix.civaonlineteacher.bean.SyllableListBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.bean.VocabularysBean;
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity;
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.zalsalix.civaonlineteacher.widget.WordJumpJumpJumpLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a vocabulary word, either from a task resource list or from a search result.
 */
public class VocabularyActivity extends BaseActivity {
    @BindView(R.id.titleView)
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
     * Index into taskResourceRecent's items in list mode; starts from the "position" extra
     * (default 0) and is moved only by the previous/next buttons, which keep it within 0 to
     * size-1.
     */
    private int currentPosition;
    /**
     * Loaded from the assets once in initView and applied only to the word text.
     */
    private Typeface typeFace;
    private TaskResourceRecent taskResourceRecent;
    /**
     * Set once in initView; decides whether clicks read mItemsBeanX or the list item at
     * currentPosition.
     */
    private boolean isSearch = false;
    /**
     * Entry shown in search mode; stays null in list mode.
     */
    private SearchVocabulary.ItemsBeanX mItemsBeanX;

    @Override
    protected void initView() {
        // Keeps the screen awake while the word is shown; onDestroy turns this off again.
        BaseUtils.KEEP_SCREEN_ON(this);
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        wordTv.setTypeface(typeFace);

        // finish() only schedules the close, so this method returns right after calling it.
        if (getIntent().getExtras() == null) {
            showMsg("参数异常");
            finish();
            return;
        }

        // A "from" extra equal to "search" selects search mode; any other value, or none, falls to
        // list mode using the "position" and "data" extras.
        if (getIntent().getExtras() != null && "search".equals(getIntent().getStringExtra("from"))) {
            isSearch = true;
            // The service is bound here so the audio button can later call plays on it.
            App.getInstance().bindSingMusicService();
            updateViewFromSearch((SearchVocabulary.ItemsBeanX) getIntent().getSerializableExtra("data"));
        } else {
            currentPosition = getIntent().getIntExtra("position", 0);
            taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
            App.getInstance().bindSingMusicService();
            updateView(currentPosition);
        }
    }

    private void updateViewFromSearch(SearchVocabulary.ItemsBeanX itemsBeanX) {
        mItemsBeanX = itemsBeanX;
        wordTv.setText(itemsBeanX.getVocabularyName());
        phoneticTv.setText(itemsBeanX.getPhoneticSymbol());
        // Converts each search sub-item into a SyllableListBean so the same spelling layout used
        // in list mode can render it; status arrives as a string and is parsed, so a non-numeric
        // value throws NumberFormatException.
        List<SyllableListBean> syllableListBeans = new ArrayList<>();
        for (int i = 0; i < itemsBeanX.getItems().size(); i++) {
            SyllableListBean syllableListBean = new SyllableListBean();
            syllableListBean.setAudio(itemsBeanX.getItems().get(i).getVocabularySyllableAudio());
            syllableListBean.setName(itemsBeanX.getItems().get(i).getVocabularySyllableName());
            syllableListBean.setStatus(Integer.parseInt(itemsBeanX.getItems().get(i).getStatus()));
            syllableListBeans.add(syllableListBean);
        }
        wordSpellLayout.setWord(syllableListBeans);
        // A search result has no picture and no neighbours to page to, so both the image and the
        // previous/next bar are hidden.
        picIv.setVisibility(View.GONE);
        btnLl.setVisibility(View.GONE);
        // Formatting with "%s" renders a null analysis as the text "null" instead of passing null
        // to setText.
        translationTv.setText(String.format("%s", itemsBeanX.getAnalysis()));
        // "-1" marks a missing resource
        if (TextUtils.isEmpty(itemsBeanX.getAudio()) || itemsBeanX.getAudio().equals("-1")) {
            musicPlayIv.setVisibility(View.GONE);
        } else {
            musicPlayIv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(itemsBeanX.getVideo()) || itemsBeanX.getVideo().equals("-1")) {
            videoPlayIv.setVisibility(View.GONE);
        } else {
            videoPlayIv.setVisibility(View.VISIBLE);
        }

        // syllableType "0" or "1" picks the label above the spelling layout; any other non-empty
        // value hides both the label and the spelling layout, while an empty value leaves their
        // visibility as the layout defines it.
        if (itemsBeanX != null && !TextUtils.isEmpty(itemsBeanX.getSyllableType())) {
            if ("0".equals(itemsBeanX.getSyllableType())) {
                txtv_syllableType.setText("音节划分");
                txtv_syllableType.setVisibility(View.VISIBLE);
            } else if ("1".equals(itemsBeanX.getSyllableType())) {
                txtv_syllableType.setText("字母对应关系");
                txtv_syllableType.setVisibility(View.VISIBLE);
            } else {
                txtv_syllableType.setVisibility(View.GONE);
                wordSpellLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    private void updateView(int position) {
        // position must be a valid index into items; the previous/next checks in onViewClicked
        // keep it in range.
        VocabularysBean vocabularys = taskResourceRecent.getItems().get(position).getVocabulary();
        wordTv.setText(vocabularys.getName());
        phoneticTv.setText(vocabularys.getPhoneticSymbol());
        wordSpellLayout.setWord(taskResourceRecent.getItems().get(position).getSyllableList());

        // The picture is loaded only when a URL is present and is not "-1"; otherwise the view is
        // hidden so no old picture from the previous item stays visible.
        if (!TextUtils.isEmpty(vocabularys.getImg()) && !"-1".equals(vocabularys.getImg())) {
            Picasso.get().load(vocabularys.getImg()).into(picIv);
            picIv.setVisibility(View.VISIBLE);
        } else {
            picIv.setVisibility(View.GONE);
        }
        translationTv.setText(String.format("%s", vocabularys.getAnalysis()));
        if (TextUtils.isEmpty(vocabularys.getAudio()) || vocabularys.getAudio().equals("-1")) {
            musicPlayIv.setVisibility(View.GONE);
        } else {
            musicPlayIv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(vocabularys.getVideo()) || vocabularys.getVideo().equals("-1")) {
            videoPlayIv.setVisibility(View.GONE);
        } else {
            videoPlayIv.setVisibility(View.VISIBLE);
        }
        // Same label rule as search mode, except an unknown type hides only the label and leaves
        // the spelling layout visible.
        if (vocabularys != null && !TextUtils.isEmpty(vocabularys.getSyllableType())) {
            if ("0".equals(vocabularys.getSyllableType())) {
                txtv_syllableType.setText("音节划分");
                txtv_syllableType.setVisibility(View.VISIBLE);
            } else if ("1".equals(vocabularys.getSyllableType())) {
                txtv_syllableType.setText("字母对应关系");
                txtv_syllableType.setVisibility(View.VISIBLE);
            } else {
                txtv_syllableType.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.music_play_iv, R.id.video_play_iv, R.id.btn_last, R.id.btn_next, R.id.pic_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.music_play_iv:
                // Starts empty and is replaced only when the current entry has audio; the empty
                // string is still handed to plays.
                String mp3 = "";
                if (isSearch) {
                    mp3 = mItemsBeanX.getAudio();
                } else {
                    if (taskResourceRecent != null) {
                        List<TaskResourceRecent.ItemsBean> items = taskResourceRecent.getItems();
                        // Each link of the chain is checked before the audio URL is read, so
                        // missing data yields the empty string instead of an exception.
                        if (items != null
                                && items.size() > 0
                                && items.get(currentPosition) != null
                                && items.get(currentPosition).getVocabulary() != null
                                && !TextUtils.isEmpty(items.get(currentPosition).getVocabulary().getAudio())) {
                            mp3 = items.get(currentPosition).getVocabulary().getAudio();
                        }
                    }
                }
                App.getInstance().getSingMusicService().plays(mp3);
                break;
            case R.id.video_play_iv:
                if (isSearch) {
                    String playUrl = mItemsBeanX.getVideo();
                    if (!TextUtils.isEmpty(playUrl)) {
                        MediaPlayActivity.actionStart(this, playUrl, mItemsBeanX.getVocabularyName());
                    }
                } else {
                    // In list mode a missing video shows a toast; in search mode an empty video
                    // URL is ignored silently.
                    if (!TextUtils.isEmpty(taskResourceRecent.getItems().get(currentPosition).getVocabulary().getVideo())) {
                        String playUrl = taskResourceRecent.getItems().get(currentPosition).getVocabulary().getVideo();
                        MediaPlayActivity.actionStart(this, playUrl,
                                taskResourceRecent.getItems().get(currentPosition).getVocabulary().getName());
                    } else {
                        ToastUtils.showShort(this, "视频信息不存在");
                    }
                }
                break;
            case R.id.btn_last:
                // At the first item a toast is shown and the position stays 0; the early return
                // skips updateView.
                if (currentPosition == 0) {
                    currentPosition = 0;
                    ToastUtils.showShort(this, "已经是第一个了");
                    return;
                }
                currentPosition--;
                updateView(currentPosition);
                break;
            case R.id.btn_next:
                // With 5 items, pressing next at index 4 only shows a toast, while at index 3 it
                // moves to 4 and redraws.
                if (currentPosition == taskResourceRecent.getItems().size() - 1) {
                    currentPosition = taskResourceRecent.getItems().size() - 1;
                    ToastUtils.showShort(this, "已经是最后一个了");
                } else {
                    currentPosition++;
                    updateView(currentPosition);
                }
                break;
            case R.id.pic_iv:
                // Opens the image viewer for the current list item, passing picIv along with its
                // URL.
                PicActivity.Companion.open(this, taskResourceRecent.getItems()
                        .get(currentPosition).getVocabulary().getImg(), picIv);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vocabulary;
    }

    @Override
    protected void onDestroy() {
        // The player listener is cleared before the service is unbound so the service no longer
        // calls back into this activity once it is destroyed.
        BaseUtils.KEEP_SCREEN_OFF(this);
        if (App.getInstance().getSingMusicService() != null) {
            App.getInstance().getSingMusicService().regiestPlayerListener(null);
        }
        App.getInstance().unBindSingMusicService();
        // Unregistering only when registered avoids calling unregister on a subscriber EventBus
        // does not know.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
