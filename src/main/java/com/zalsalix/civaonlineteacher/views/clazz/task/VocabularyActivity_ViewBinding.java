/*
 * Connects VocabularyActivity's annotated fields to views found in its layout and routes clicks on
 * five clickable views to onViewClicked. The constructor looks up each view by id, failing if a
 * required one is missing or of the wrong type, and keeps its own references to the clickable
 * views so unbind can detach their listeners later. unbind clears the target's fields and those
 * listeners and works once; a second call throws.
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
import com.zalsalix.civaonlineteacher.widget.WordJumpJumpJumpLayout;

public class VocabularyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VocabularyActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View musicPlayIvView;
  private View videoPlayIvView;
  private View btnLastView;
  private View btnNextView;
  private View picIvView;

  @UiThread
  public VocabularyActivity_ViewBinding(VocabularyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VocabularyActivity_ViewBinding(final VocabularyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTileView.class);
    target.wordTv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTv'", TextView.class);
    target.phoneticTv = Utils.findRequiredViewAsType(source, R.id.phonetic_tv, "field 'phoneticTv'", TextView.class);
    target.wordSpellLayout = Utils.findRequiredViewAsType(source, R.id.word_spell_layout, "field 'wordSpellLayout'", WordJumpJumpJumpLayout.class);
    target.translationTv = Utils.findRequiredViewAsType(source, R.id.translation_tv, "field 'translationTv'", TextView.class);
    // Clickable views take two steps, find then cast, so a failure message names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.music_play_iv, "field 'musicPlayIv' and method 'onViewClicked'");
    target.musicPlayIv = Utils.castView(view, R.id.music_play_iv, "field 'musicPlayIv'", ImageView.class);
    musicPlayIvView = view;
    // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_iv, "field 'videoPlayIv' and method 'onViewClicked'");
    target.videoPlayIv = Utils.castView(view, R.id.video_play_iv, "field 'videoPlayIv'", ImageView.class);
    videoPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", TextView.class);
    btnLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_iv, "field 'picIv' and method 'onViewClicked'");
    target.picIv = Utils.castView(view, R.id.pic_iv, "field 'picIv'", ImageView.class);
    picIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    target.txtv_syllableType = Utils.findRequiredViewAsType(source, R.id.txtv_syllableType, "field 'txtv_syllableType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VocabularyActivity target = this.target;
    // Guards against a second unbind, when the target and stored views are already null.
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

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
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
