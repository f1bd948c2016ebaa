/*
 * Binds MineFragment's view fields to views found in a root view, and routes clicks on eight
 * layouts to the fragment's single onViewClicked method. The constructor looks up each required
 * view by resource id, stores it in the fragment's field, and attaches a debouncing click listener
 * where a click handler is needed. It keeps those clickable views in its own fields so that unbind
 * can later detach their listeners. unbind clears every fragment field and listener, and the null
 * target marks the binding as released, so unbind can only run once.
 */
package com.zalsalix.civaonlineteacher.fragment;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the listeners; the fragment's own fields are nulled separately
   * and cannot be used for this.
   */
  private View beikeClickView;
  private View zuoyeClickView;
  private View xunkeClickView;
  private View dianpingClickView;
  private View searchWordClickView;
  private View searchPointClickView;
  private View myLiankeClickView;
  private View waitingClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same View is needed both for the cast into the
    // field and for attaching its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // ImageView; the quoted text names the field in that error message.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTxtvJigouName = Utils.findRequiredViewAsType(source, R.id.txtv_jigouName, "field 'mTxtvJigouName'", TextView.class);
    target.mTxtvTeacher = Utils.findRequiredViewAsType(source, R.id.txtv_teacher, "field 'mTxtvTeacher'", TextView.class);
    target.mTxtvTeacherName = Utils.findRequiredViewAsType(source, R.id.txtv_teacherName, "field 'mTxtvTeacherName'", TextView.class);
    target.mTxtvBeike = Utils.findRequiredViewAsType(source, R.id.txtv_beike, "field 'mTxtvBeike'", TextView.class);
    target.mTxtvZuoye = Utils.findRequiredViewAsType(source, R.id.txtv_zuoye, "field 'mTxtvZuoye'", TextView.class);
    target.mTxtvXunke = Utils.findRequiredViewAsType(source, R.id.txtv_xunke, "field 'mTxtvXunke'", TextView.class);
    target.mTxtvDianp = Utils.findRequiredViewAsType(source, R.id.txtv_dianp, "field 'mTxtvDianp'", TextView.class);
    // Looked up as a plain View first, then castView checks that it is a LinearLayout, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rlayout_beike, "field 'rlayout_beike' and method 'onViewClicked'");
    target.rlayout_beike = Utils.castView(view, R.id.rlayout_beike, "field 'rlayout_beike'", LinearLayout.class);
    beikeClickView = view;
    // The debouncing listener drops rapid repeated clicks, and forwards the rest to onViewClicked
    // with the clicked view, whose id tells the handler which layout was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same lookup, cast and listener pattern as the layout above; every clickable layout here
    // shares the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.rlayout_zuoye, "field 'mRlayoutZuoye' and method 'onViewClicked'");
    target.mRlayoutZuoye = Utils.castView(view, R.id.rlayout_zuoye, "field 'mRlayoutZuoye'", LinearLayout.class);
    zuoyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_xunke, "field 'mRlayoutXunke' and method 'onViewClicked'");
    target.mRlayoutXunke = Utils.castView(view, R.id.rlayout_xunke, "field 'mRlayoutXunke'", LinearLayout.class);
    xunkeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_dianping, "field 'mRlayoutDianping' and method 'onViewClicked'");
    target.mRlayoutDianping = Utils.castView(view, R.id.rlayout_dianping, "field 'mRlayoutDianping'", LinearLayout.class);
    dianpingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two image views are bound without click listeners, so no View field is kept for them.
    target.mImgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'mImgMessage'", ImageView.class);
    target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'mImgSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayout_search_word, "field 'mLlayoutSearchWord' and method 'onViewClicked'");
    target.mLlayoutSearchWord = Utils.castView(view, R.id.llayout_search_word, "field 'mLlayoutSearchWord'", LinearLayout.class);
    searchWordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_search_point, "field 'mLlayoutSearchPoint' and method 'onViewClicked'");
    target.mLlayoutSearchPoint = Utils.castView(view, R.id.llayout_search_point, "field 'mLlayoutSearchPoint'", LinearLayout.class);
    searchPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_my_lianke, "field 'mLlayoutMyLianke' and method 'onViewClicked'");
    target.mLlayoutMyLianke = Utils.castView(view, R.id.llayout_my_lianke, "field 'mLlayoutMyLianke'", LinearLayout.class);
    myLiankeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain TextView field with no click handling, bound between two clickable layouts.
    target.txtv_aaa = Utils.findRequiredViewAsType(source, R.id.txtv_aaa, "field 'txtv_aaa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_waiting, "field 'mLlayoutWaiting' and method 'onViewClicked'");
    target.mLlayoutWaiting = Utils.castView(view, R.id.llayout_waiting, "field 'mLlayoutWaiting'", LinearLayout.class);
    waitingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the binding. It must run at most once, because a second call finds target null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a double unbind. The check sits before any field is touched, so a repeated
    // call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields, so the binding stops referring to the fragment even if a
    // later step fails.
    this.target = null;

    // Nulling every bound field stops the fragment from holding on to views after its layout is
    // gone.
    target.mImgHead = null;
    target.mTxtvJigouName = null;
    target.mTxtvTeacher = null;
    target.mTxtvTeacherName = null;
    target.mTxtvBeike = null;
    target.mTxtvZuoye = null;
    target.mTxtvXunke = null;
    target.mTxtvDianp = null;
    target.rlayout_beike = null;
    target.mRlayoutZuoye = null;
    target.mRlayoutXunke = null;
    target.mRlayoutDianping = null;
    target.mImgMessage = null;
    target.mImgSetting = null;
    target.mLlayoutSearchWord = null;
    target.mLlayoutSearchPoint = null;
    target.mLlayoutMyLianke = null;
    target.txtv_aaa = null;
    target.mLlayoutWaiting = null;

    // Each anonymous listener keeps a reference to the fragment. Removing it before the field is
    // nulled releases both the view's link to the listener and the binding's link to the view.
    beikeClickView.setOnClickListener(null);
    beikeClickView = null;
    zuoyeClickView.setOnClickListener(null);
    zuoyeClickView = null;
    xunkeClickView.setOnClickListener(null);
    xunkeClickView = null;
    dianpingClickView.setOnClickListener(null);
    dianpingClickView = null;
    searchWordClickView.setOnClickListener(null);
    searchWordClickView = null;
    searchPointClickView.setOnClickListener(null);
    searchPointClickView = null;
    myLiankeClickView.setOnClickListener(null);
    myLiankeClickView = null;
    waitingClickView.setOnClickListener(null);
    waitingClickView = null;
  }
}
