/*
 * Fills and clears CommonTileView's six child-view fields for ButterKnife. The constructor looks
 * up each field by id in source and checks its type, failing with the quoted field name if the
 * view is missing. unbind nulls the fields again.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class CommonTileView_ViewBinding implements Unbinder {
  private CommonTileView target;

  @UiThread
  public CommonTileView_ViewBinding(CommonTileView target) {
    // In the single-argument form the view serves as both the target and the tree searched for its
    // children.
    this(target, target);
  }

  @UiThread
  public CommonTileView_ViewBinding(CommonTileView target, View source) {
    this.target = target;

    target.mTxtvLeft = Utils.findRequiredViewAsType(source, R.id.txtv_left, "field 'mTxtvLeft'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, org.acra.R.id.title, "field 'mTitle'", TextView.class);
    target.mTxtvRight = Utils.findRequiredViewAsType(source, R.id.txtv_right, "field 'mTxtvRight'", TextView.class);
    target.img_rightDrawable = Utils.findRequiredViewAsType(source, R.id.right_drawable, "field 'img_rightDrawable'", ImageView.class);
    target.img_rightDrawable2 = Utils.findRequiredViewAsType(source, R.id.right_drawable2, "field 'img_rightDrawable2'", ImageView.class);
    target.img_leftDrawable = Utils.findRequiredViewAsType(source, R.id.left_drawable, "field 'img_leftDrawable'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTileView target = this.target;
    // A second unbind throws instead of passing silently. Nulling this.target before clearing the
    // fields is what makes that check catch repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtvLeft = null;
    target.mTitle = null;
    target.mTxtvRight = null;
    target.img_rightDrawable = null;
    target.img_rightDrawable2 = null;
    target.img_leftDrawable = null;
  }
}
