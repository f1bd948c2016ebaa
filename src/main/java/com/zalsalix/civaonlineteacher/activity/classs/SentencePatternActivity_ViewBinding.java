/*
 * Binds the activity's layout views into its fields and wires the previous and next buttons to
 * onViewClicked through debouncing click listeners. The view holding each click listener is kept
 * in a field so unbind can detach it. unbind clears every field and listener, and works only once.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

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
  /**
   * Activity being bound; set to null by unbind, which also marks the bindings as cleared.
   */
  private SentencePatternActivity target;

  /**
   * Kept so unbind can remove the click listener from the previous button.
   */
  private View view2131296823;

  /**
   * Kept so unbind can remove the click listener from the next button.
   */
  private View view2131296756;

  @UiThread
  public SentencePatternActivity_ViewBinding(SentencePatternActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentencePatternActivity_ViewBinding(final SentencePatternActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTileView.class);
    target.topSentenceTv = Utils.findRequiredViewAsType(source, R.id.top_sentence_tv, "field 'topSentenceTv'", TextView.class);
    target.topTranslate = Utils.findRequiredViewAsType(source, R.id.top_translate, "field 'topTranslate'", TextView.class);
    target.bottomSentenceTv = Utils.findRequiredViewAsType(source, R.id.bottom_sentence_tv, "field 'bottomSentenceTv'", TextView.class);
    target.bottomTranslate = Utils.findRequiredViewAsType(source, R.id.bottom_translate, "field 'bottomTranslate'", TextView.class);
    // Found as a plain View first so the same instance can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.previous_tv, "field 'previousTv' and method 'onViewClicked'");
    target.previousTv = Utils.castView(view, R.id.previous_tv, "field 'previousTv'", TextView.class);
    view2131296823 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap moves at most one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    target.optionRv = Utils.findRequiredViewAsType(source, R.id.option_rv, "field 'optionRv'", RecyclerView.class);
    target.playAllBtn = Utils.findRequiredViewAsType(source, R.id.playAllBtn, "field 'playAllBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentencePatternActivity target = this.target;
    // A second call fails here instead of dereferencing views that were already cleared.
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

    // Detaching listeners removes their reference to the activity before the stored views are
    // dropped.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
