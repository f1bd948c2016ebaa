/*
 * Connects WordSpellActivity's view fields to the views found in a layout and routes clicks on the
 * audio, video, previous and next views to its onViewClicked. The constructor looks up each
 * required view by id and assigns it to the matching field on the target. It keeps the four
 * clickable views in its own fields so that unbind can later detach their listeners. unbind clears
 * every field and listener and may run only once per binding.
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

public class WordSpellActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private WordSpellActivity target;

    /**
     * Clickable views held only so unbind can remove their click listeners.
     */
    private View view2131296306;
    private View view2131297327;
    private View view2131296346;
    private View view2131296349;

    @UiThread
    public WordSpellActivity_ViewBinding(WordSpellActivity target) {
        // The one-argument form searches the whole window's decor view, so any view in the
        // activity's content can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordSpellActivity_ViewBinding(final WordSpellActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here with an exception naming the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTileView.class);
        target.wordTv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTv'", TextView.class);
        target.analysisTv = Utils.findRequiredViewAsType(source, R.id.analysis_tv, "field 'analysisTv'", TextView.class);
        target.pictureIv = Utils.findRequiredViewAsType(source, R.id.picture_iv, "field 'pictureIv'", ImageView.class);
        // Clickable views are found first and cast second, so the same View instance can be
        // stored, assigned and given the listener.
        view = Utils.findRequiredView(source, R.id.audio_iv, "field 'audioIv' and method 'onViewClicked'");
        target.audioIv = Utils.castView(view, R.id.audio_iv, "field 'audioIv'", ImageView.class);
        view2131296306 = view;
        // DebouncingOnClickListener filters repeated rapid clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked's switch on its id choose the
                // action.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
        target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
        view2131297327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
        target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", TextView.class);
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.controlLl = Utils.findRequiredViewAsType(source, R.id.control_ll, "field 'controlLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordSpellActivity target = this.target;
        // A second unbind on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.titleView = null;
        target.wordTv = null;
        target.analysisTv = null;
        target.pictureIv = null;
        target.audioIv = null;
        target.videoIv = null;
        target.btnLl = null;
        target.btnLast = null;
        target.btnNext = null;
        target.controlLl = null;

        // Each anonymous listener captures the target, so removing them keeps the views from
        // holding the activity after unbind.
        view2131296306.setOnClickListener(null);
        view2131296306 = null;
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
    }
}
