/*
 * Connects VocabularyActivity to the views of its layout and sends the clicks of five views to the
 * activity's onViewClicked. The constructor looks up each view by id under a root view, casts it
 * to the field's type and assigns it to the activity's field. It keeps its own reference to each
 * of the five clickable views so unbind can remove their listeners. unbind nulls all twelve
 * activity fields and the five listeners, and a second call throws.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.zalsalix.civaonlineteacher.widget.WordJumpJumpJumpLayout;

public class VocabularyActivity_ViewBinding implements Unbinder {
    private VocabularyActivity target;

    /**
     * These mirror the clickable fields of the activity; unbind clears the activity's fields
     * first, so it uses these to detach the listeners.
     */
    private View musicPlayIvView;
    private View videoPlayIvView;
    private View btnLastView;
    private View btnNextView;
    private View picIvView;

    @UiThread
    public VocabularyActivity_ViewBinding(VocabularyActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VocabularyActivity_ViewBinding(final VocabularyActivity target, View source) {
        this.target = target;


        View view;
        // Views that only display data are assigned without a listener.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", CommonTileView.class);
        target.wordTv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTv'", TextView.class);
        target.phoneticTv = Utils.findRequiredViewAsType(source, R.id.phonetic_tv, "field 'phoneticTv'", TextView.class);
        target.wordSpellLayout = Utils.findRequiredViewAsType(source, R.id.word_spell_layout, "field 'wordSpellLayout'", WordJumpJumpJumpLayout.class);
        target.translationTv = Utils.findRequiredViewAsType(source, R.id.translation_tv, "field 'translationTv'", TextView.class);

        // The lookup fails with the description string in its message if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.music_play_iv, "field 'musicPlayIv' and method 'onViewClicked'");
        target.musicPlayIv = Utils.castView(view, R.id.music_play_iv, "field 'musicPlayIv'", ImageView.class);
        musicPlayIvView = view;
        // The debounced listener forwards the clicked view, and onViewClicked tells the five
        // sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_play_iv, "field 'videoPlayIv' and method 'onViewClicked'");
        target.videoPlayIv = Utils.castView(view, R.id.video_play_iv, "field 'videoPlayIv'", ImageView.class);
        videoPlayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
        target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", TextView.class);
        btnLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // picIv is both a display field and a click source, so it gets a field and a listener.
        view = Utils.findRequiredView(source, R.id.pic_iv, "field 'picIv' and method 'onViewClicked'");
        target.picIv = Utils.castView(view, R.id.pic_iv, "field 'picIv'", ImageView.class);
        picIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The button row and the syllable-type label are only assigned; their children receive
        // clicks through the bindings above.
        target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
        target.txtv_syllableType = Utils.findRequiredViewAsType(source, R.id.txtv_syllableType, "field 'txtv_syllableType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Working on a local copy lets this.target be cleared at once while the fields below are
        // still reachable.
        VocabularyActivity target = this.target;
        // Makes unbind single-use: the second call finds target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.wordTv = null;
        target.phoneticTv = null;
        target.wordSpellLayout = null;
        target.translationTv = null;
        target.musicPlayIv = null;
        target.videoPlayIv = null;
        target.btnLast = null;
        target.btnNext = null;
        target.picIv = null;
        target.btnLl = null;
        target.txtv_syllableType = null;

        // Clearing each listener drops the reference it holds to the activity through the final
        // constructor parameter.
        musicPlayIvView.setOnClickListener(null);
        musicPlayIvView = null;
        videoPlayIvView.setOnClickListener(null);
        videoPlayIvView = null;
        btnLastView.setOnClickListener(null);
        btnLastView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        picIvView.setOnClickListener(null);
        picIvView = null;
    }
}
