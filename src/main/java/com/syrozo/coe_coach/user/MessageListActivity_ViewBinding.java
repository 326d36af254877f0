/*
 * ButterKnife binding for `MessageListActivity`. It finds the back button and title in the given
 * view, or in the window's decor view, and routes back taps to `target.onViewClicked` through a
 * debouncing listener. `unbind` nulls both fields and detaches the listener; `ivHeadBackView` is
 * kept only so that can happen.
 */
package com.syrozo.coe_coach.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View ivHeadBackView;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // The one-argument form binds against the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = Utils.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    ivHeadBackView = view;
    // `DebouncingOnClickListener` ignores a tap that follows another too quickly, so
    // `onViewClicked` does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // `target` is nulled on the first call, so a second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBack = null;
    target.tvHeadTitle = null;

    // Removing the listener drops the view's reference to the activity through the listener.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
  }
}
