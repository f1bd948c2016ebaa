/*
 * Finds the WordSpellActivity's views by resource ID under a root view and stores them in the
 * activity's fields. It also routes clicks on the audio, video, previous and next controls to one
 * onViewClicked handler. The constructor does all lookups and listener wiring, and unbind reverses
 * it by nulling the activity's fields and detaching the four click listeners. The four clickable
 * views are also kept in this binding's own fields, so unbind can still reach them after the
 * activity's fields are cleared. unbind works once; a second call throws.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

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
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private WordSpellActivity target;

  /**
   * Kept apart from target.audioIv so unbind can remove the listener after the activity field has
   * been nulled; the other three view fields serve the same purpose.
   */
  private View viewAudioIv;

  private View viewVideoIv;

  private View viewBtnLast;

  private View viewBtnNext;

  @UiThread
  public WordSpellActivity_ViewBinding(WordSpellActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordSpellActivity_ViewBinding(final WordSpellActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTileView.class);
    target.wordTv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTv'", TextView.class);
    target.analysisTv = Utils.findRequiredViewAsType(source, R.id.analysis_tv, "field 'analysisTv'", TextView.class);
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.picture_iv, "field 'pictureIv'", ImageView.class);
    // Found as a plain View first, then cast, because the same view is both stored in a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.audio_iv, "field 'audioIv' and method 'onViewClicked'");
    target.audioIv = Utils.castView(view, R.id.audio_iv, "field 'audioIv'", ImageView.class);
    viewAudioIv = view;
    // The debouncing listener ignores a click that arrives right after another before the debounce
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler, so the activity must tell the controls apart
        // by the passed view, for example by its ID.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
    target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
    viewVideoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", TextView.class);
    viewBtnLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.controlLl = Utils.findRequiredViewAsType(source, R.id.control_ll, "field 'controlLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordSpellActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Uses the saved references, because the target fields are already null at this point.
    viewAudioIv.setOnClickListener(null);
    viewAudioIv = null;
    viewVideoIv.setOnClickListener(null);
    viewVideoIv = null;
    viewBtnLast.setOnClickListener(null);
    viewBtnLast = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
