/*
 * Connects SentencePatternActivity's annotated fields to the views found under a root view, and
 * routes clicks on the previous and next views to the activity's onViewClicked through debouncing
 * listeners. The one-argument constructor uses the window's decor view as that root. unbind undoes
 * all of it: it clears the fields, detaches both click listeners and drops the target, and a
 * second call throws.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class SentencePatternActivity_ViewBinding implements Unbinder {
  private SentencePatternActivity target;

  /**
   * Holds the previous view so unbind can remove its click listener.
   */
  private View view2131297525;

  /**
   * Holds the next view so unbind can remove its click listener.
   */
  private View view2131297442;

  @UiThread
  public SentencePatternActivity_ViewBinding(SentencePatternActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentencePatternActivity_ViewBinding(final SentencePatternActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source; the quoted text names the field in
    // that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTileView.class);
    target.topSentenceTv = Utils.findRequiredViewAsType(source, R.id.top_sentence_tv, "field 'topSentenceTv'", TextView.class);
    target.topTranslate = Utils.findRequiredViewAsType(source, R.id.top_translate, "field 'topTranslate'", TextView.class);
    target.bottomSentenceTv = Utils.findRequiredViewAsType(source, R.id.bottom_sentence_tv, "field 'bottomSentenceTv'", TextView.class);
    target.bottomTranslate = Utils.findRequiredViewAsType(source, R.id.bottom_translate, "field 'bottomTranslate'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.previous_tv, "field 'previousTv' and method 'onViewClicked'");
    target.previousTv = Utils.castView(view, R.id.previous_tv, "field 'previousTv'", TextView.class);
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    target.optionRv = Utils.findRequiredViewAsType(source, R.id.option_rv, "field 'optionRv'", RecyclerView.class);
    target.playAllBtn = Utils.findRequiredViewAsType(source, R.id.play_all_btn, "field 'playAllBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentencePatternActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.topSentenceTv = null;
    target.topTranslate = null;
    target.bottomSentenceTv = null;
    target.bottomTranslate = null;
    target.previousTv = null;
    target.nextTv = null;
    target.btnLl = null;
    target.optionRv = null;
    target.playAllBtn = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
  }
}
