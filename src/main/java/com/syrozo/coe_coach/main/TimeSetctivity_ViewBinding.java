/*
 * Binds a name label and three time labels of an activity, and makes three rows clickable. Each
 * row sends its taps to the activity's single onViewClicked, which can tell the rows apart by the
 * view it receives. The row views are also kept in this class, so unbind can detach their
 * listeners after it has nulled the activity's fields. Unbind then hands off to the base binding.
 */
package com.syrozo.coe_coach.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class TimeSetctivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private TimeSetctivity target;

  /**
   * These are kept apart from the activity's fields because unbind nulls those fields first and
   * still needs these views to remove the listeners.
   */
  private View rlTaskTimeView;
  private View rlCommitTimeView;
  private View rlCommentTimeView;

  @UiThread
  public TimeSetctivity_ViewBinding(TimeSetctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSetctivity_ViewBinding(final TimeSetctivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    // The row is looked up once as a plain View, so one object serves both the typed field and the
    // listener. The description names both uses so the missing-view error is clear.
    view = Utils.findRequiredView(source, R.id.rl_task_time, "field 'rlTaskTime' and method 'onViewClicked'");
    target.rlTaskTime = Utils.castView(view, R.id.rl_task_time, "field 'rlTaskTime'", RelativeLayout.class);
    rlTaskTimeView = view;
    // The debounced listener drops taps that come too soon after another tap, so one double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_commit_time, "field 'rlCommitTime' and method 'onViewClicked'");
    target.rlCommitTime = Utils.castView(view, R.id.rl_commit_time, "field 'rlCommitTime'", RelativeLayout.class);
    rlCommitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment_time, "field 'rlCommentTime' and method 'onViewClicked'");
    target.rlCommentTime = Utils.castView(view, R.id.rl_comment_time, "field 'rlCommentTime'", RelativeLayout.class);
    rlCommentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSetctivity target = this.target;
    // Unbinding twice throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTaskTime = null;
    target.rlTaskTime = null;
    target.tvCommitTime = null;
    target.rlCommitTime = null;
    target.tvCommentTime = null;
    target.rlCommentTime = null;

    // Removing each listener drops its captured reference to the activity.
    rlTaskTimeView.setOnClickListener(null);
    rlTaskTimeView = null;
    rlCommitTimeView.setOnClickListener(null);
    rlCommitTimeView = null;
    rlCommentTimeView.setOnClickListener(null);
    rlCommentTimeView = null;

    super.unbind();
  }
}
