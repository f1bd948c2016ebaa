/*
 * Connects CampaignSourceActivity's @BindView fields and its click handler to the views of its
 * layout, and later disconnects them. The two-argument constructor looks up each required view
 * under a root view, casts it to the field's type and stores it in the activity. The video image
 * and the play button are also kept in this object's own fields and get click listeners that
 * forward to onViewClicked. unbind nulls the activity fields, removes both listeners and drops the
 * target, so it works only once.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

/**
 * 游戏素材
 */
public class CampaignSourceActivity_ViewBinding implements Unbinder {
  private CampaignSourceActivity target;

  /**
   * Keep the video image and play button so unbind can remove their click listeners.
   */
  private View view2131297328;
  private View view2131296350;

  @UiThread
  public CampaignSourceActivity_ViewBinding(CampaignSourceActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignSourceActivity_ViewBinding(final CampaignSourceActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTileView.class);
    // A missing view fails here with an exception whose message uses the given field and method
    // description.
    view = Utils.findRequiredView(source, R.id.video_play_iv, "field 'videoPlayIv' and method 'onViewClicked'");
    target.videoPlayIv = Utils.castView(view, R.id.video_play_iv, "field 'videoPlayIv'", ImageView.class);
    view2131297328 = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.currentProgressTv = Utils.findRequiredViewAsType(source, R.id.current_progress_tv, "field 'currentProgressTv'", TextView.class);
    target.allProgressTv = Utils.findRequiredViewAsType(source, R.id.all_progress_tv, "field 'allProgressTv'", TextView.class);
    target.progressRl = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRl'", RelativeLayout.class);
    target.audioPlayRl = Utils.findRequiredViewAsType(source, R.id.audio_play_rl, "field 'audioPlayRl'", RelativeLayout.class);
    target.pictureRv = Utils.findRequiredViewAsType(source, R.id.picture_rv, "field 'pictureRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignSourceActivity target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.videoPlayIv = null;
    target.btnPlay = null;
    target.seekBar = null;
    target.currentProgressTv = null;
    target.allProgressTv = null;
    target.progressRl = null;
    target.audioPlayRl = null;
    target.pictureRv = null;

    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
