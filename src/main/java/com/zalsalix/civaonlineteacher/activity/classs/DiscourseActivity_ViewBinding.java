/*
 * Connects a DiscourseActivity to its layout. It copies thirteen views into the activity's fields
 * and routes clicks on the audio and video image views to its onViewClicked method. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * does the lookups, and each lookup throws if the view is missing or has the wrong type. The
 * binding keeps the activity and the two clickable views so that unbind can clear the fields and
 * remove the listeners. unbind works only once.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.drarovik.commonutil.R;

public class DiscourseActivity_ViewBinding implements Unbinder {
  private DiscourseActivity target;

  /**
   * This reference is kept apart from target.audioIv because unbind clears the field on target
   * first and still needs the view to remove its listener.
   */
  private View audioIvView;
  private View videoIvView;

  @UiThread
  public DiscourseActivity_ViewBinding(DiscourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscourseActivity_ViewBinding(final DiscourseActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, 2131297120, "field 'titleView'", CommonTileView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // One lookup serves both the field and the click handler, so the view is found as a plain View
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.audio_iv, "field 'audioIv' and method 'onViewClicked'");
    target.audioIv = Utils.castView(view, R.id.audio_iv, "field 'audioIv'", ImageView.class);
    audioIvView = view;
    // The debouncing listener drops rapid repeated taps. Both image views call the same
    // onViewClicked, which receives the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
    target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
    videoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.currentProgressTv = Utils.findRequiredViewAsType(source, R.id.current_progress_tv, "field 'currentProgressTv'", TextView.class);
    target.allProgressTv = Utils.findRequiredViewAsType(source, R.id.all_progress_tv, "field 'allProgressTv'", TextView.class);
    target.progressRl = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRl'", RelativeLayout.class);
    target.bottomSheetRl = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_rl, "field 'bottomSheetRl'", RelativeLayout.class);
    target.llayout_focus = Utils.findRequiredViewAsType(source, R.id.llayout_focus, "field 'llayout_focus'", LinearLayout.class);
    target.txtv_focus = Utils.findRequiredViewAsType(source, R.id.txtv_focus, "field 'txtv_focus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else makes a second unbind call throw instead of
    // running the clean-up again.
    DiscourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentTv = null;
    target.imageView = null;
    target.audioIv = null;
    target.videoIv = null;
    target.btnLl = null;
    target.seekBar = null;
    target.currentProgressTv = null;
    target.allProgressTv = null;
    target.progressRl = null;
    target.bottomSheetRl = null;
    target.llayout_focus = null;
    target.txtv_focus = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, so the views
    // no longer reference it after unbind.
    audioIvView.setOnClickListener(null);
    audioIvView = null;
    videoIvView.setOnClickListener(null);
    videoIvView = null;
  }
}
