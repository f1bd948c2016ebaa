/*
 * Binds the fragment's layout views to its fields in the ButterKnife style, and routes clicks on
 * ten of them to its onViewClicked method. The constructor finds each view under the source root,
 * casts it to the field's declared type and stores it on the target. For each clickable view it
 * also keeps the view in a private field and installs a debouncing listener. unbind undoes both
 * steps and may run only once per binding: it clears target first, so a second call throws.
 */
package com.zalsalix.civaonlineteacher.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks this binding as
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each of these View fields holds a clicked view only so that unbind can detach its listener.
   * Two of them, the practice lesson and bonus pool views, have no matching field on the target.
   */
  private View beikeView;

  private View zuoyeView;

  private View xunkeView;

  private View dianpingView;

  private View searchWordView;

  private View searchPointView;

  private View myLianKeView;

  private View liveView;

  private View practiceLessonView;

  private View bonusPoolView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns it as a plain View, so the same
    // instance can be cast into the target field and also given a listener.
    View view;
    // This id is an R constant, so it follows the head image's resource id if that id is renumbered.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundImageView.class);
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent under source. A layout without one of these views therefore fails here, not later
    // through a null field.
    target.mTxtvJigouName = Utils.findRequiredViewAsType(source, R.id.txtv_jigouName, "field 'mTxtvJigouName'", TextView.class);
    target.mTxtvTeacherName = Utils.findRequiredViewAsType(source, R.id.txtv_teacherName, "field 'mTxtvTeacherName'", TextView.class);
    target.mTxtvBeike = Utils.findRequiredViewAsType(source, R.id.txtv_beike, "field 'mTxtvBeike'", TextView.class);
    target.mTxtvZuoye = Utils.findRequiredViewAsType(source, R.id.txtv_zuoye, "field 'mTxtvZuoye'", TextView.class);
    target.mTxtvXunke = Utils.findRequiredViewAsType(source, R.id.txtv_xunke, "field 'mTxtvXunke'", TextView.class);
    target.mTxtvDianp = Utils.findRequiredViewAsType(source, R.id.txtv_dianp, "field 'mTxtvDianp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_beike, "field 'rlayout_beike' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails with the description if the
    // layout declares another view type for this id.
    target.rlayout_beike = Utils.castView(view, R.id.rlayout_beike, "field 'rlayout_beike'", LinearLayout.class);
    beikeView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the main
    // thread has run, so a fast double tap gives one call. It passes the clicked view, so
    // onViewClicked can switch on its id; every listener here calls that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_zuoye, "field 'mRlayoutZuoye' and method 'onViewClicked'");
    target.mRlayoutZuoye = Utils.castView(view, R.id.rlayout_zuoye, "field 'mRlayoutZuoye'", LinearLayout.class);
    zuoyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_xunke, "field 'mRlayoutXunke' and method 'onViewClicked'");
    target.mRlayoutXunke = Utils.castView(view, R.id.rlayout_xunke, "field 'mRlayoutXunke'", LinearLayout.class);
    xunkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_dianping, "field 'mRlayoutDianping' and method 'onViewClicked'");
    target.mRlayoutDianping = Utils.castView(view, R.id.rlayout_dianping, "field 'mRlayoutDianping'", LinearLayout.class);
    dianpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a ConstraintLayout; like the next two views, it gets no click listener here.
    target.mImgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'mImgMessage'", ConstraintLayout.class);
    target.ivMessageNotice = Utils.findRequiredViewAsType(source, R.id.iv_message_notice, "field 'ivMessageNotice'", ImageView.class);
    target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'mImgSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayout_search_word, "field 'mLlayoutSearchWord' and method 'onViewClicked'");
    target.mLlayoutSearchWord = Utils.castView(view, R.id.llayout_search_word, "field 'mLlayoutSearchWord'", LinearLayout.class);
    searchWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_search_point, "field 'mLlayoutSearchPoint' and method 'onViewClicked'");
    target.mLlayoutSearchPoint = Utils.castView(view, R.id.llayout_search_point, "field 'mLlayoutSearchPoint'", LinearLayout.class);
    searchPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_my_lianke, "field 'mLlayoutMyLianke' and method 'onViewClicked'");
    target.mLlayoutMyLianke = Utils.castView(view, R.id.llayout_my_lianke, "field 'mLlayoutMyLianke'", LinearLayout.class);
    myLianKeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtv_aaa = Utils.findRequiredViewAsType(source, R.id.txtv_aaa, "field 'txtv_aaa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_live, "field 'mLlayoutlive' and method 'onViewClicked'");
    target.mLlayoutlive = Utils.castView(view, R.id.llayout_live, "field 'mLlayoutlive'", LinearLayout.class);
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtvValidate = Utils.findRequiredViewAsType(source, R.id.txtv_validate, "field 'txtvValidate'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, org.acra.R.id.title, "field 'title'", RelativeLayout.class);
    target.imgPracticeTeacher = Utils.findRequiredViewAsType(source, R.id.img_practice_teacher, "field 'imgPracticeTeacher'", ImageView.class);
    // This view and the bonus pool view have no field on the target, so the description names only
    // the method. The found view is kept only for the listener and its later removal.
    view = Utils.findRequiredView(source, R.id.ll_practice_lesson, "method 'onViewClicked'");
    practiceLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bonus_pool, "method 'onViewClicked'");
    bonusPoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of unbind clear the
    // fragment's references after the binding itself has let go of it.
    MineFragment target = this.target;
    // A second unbind call lands here, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree, so those
    // views can be collected while the fragment object lives on.
    target.mImgHead = null;
    target.mTxtvJigouName = null;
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
    target.ivMessageNotice = null;
    target.mImgSetting = null;
    target.mLlayoutSearchWord = null;
    target.mLlayoutSearchPoint = null;
    target.mLlayoutMyLianke = null;
    target.txtv_aaa = null;
    target.mLlayoutlive = null;
    target.txtvValidate = null;
    target.title = null;
    target.imgPracticeTeacher = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. Each saved view field is then nulled.
    beikeView.setOnClickListener(null);
    beikeView = null;
    zuoyeView.setOnClickListener(null);
    zuoyeView = null;
    xunkeView.setOnClickListener(null);
    xunkeView = null;
    dianpingView.setOnClickListener(null);
    dianpingView = null;
    searchWordView.setOnClickListener(null);
    searchWordView = null;
    searchPointView.setOnClickListener(null);
    searchPointView = null;
    myLianKeView.setOnClickListener(null);
    myLianKeView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    practiceLessonView.setOnClickListener(null);
    practiceLessonView = null;
    bonusPoolView.setOnClickListener(null);
    bonusPoolView = null;
  }
}
