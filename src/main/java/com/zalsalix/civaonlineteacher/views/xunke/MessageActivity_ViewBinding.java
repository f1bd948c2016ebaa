/*
 * Connects MessageActivity's annotated fields to its layout and sends clicks on the back image and
 * the system message title to onViewClicked, which switches on the view id. The two clickable
 * views are also kept in fields so unbind can detach their listeners. The list, the refresh layout
 * and the empty view are only assigned. unbind nulls every field the constructor set and throws if
 * it is called a second time.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The back image, kept so unbind can clear its listener.
   */
  private View view2131297185;

  /**
   * The system message title, kept for the same purpose.
   */
  private View view2131297969;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the description names both the field and the method that rely on
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is both a bound field and a click target. In the activity its click starts a
    // refresh from page 1.
    view = Utils.findRequiredView(source, R.id.system_message_tv, "field 'systemMessageTv' and method 'onViewClicked'");
    target.systemMessageTv = Utils.castView(view, R.id.system_message_tv, "field 'systemMessageTv'", TextView.class);
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only assigned. Each lookup throws if its id is absent and checks that
    // the view has the expected type.
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hideView = Utils.findRequiredViewAsType(source, R.id.hideView, "field 'hideView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call stops at the null check above.
    this.target = null;

    target.ivBack = null;
    target.systemMessageTv = null;
    target.messageRv = null;
    target.refreshLayout = null;
    target.hideView = null;

    // Detaching the listeners stops the old activity from being reachable through its views.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
  }
}
