/*
 * Wires the views of CommentDetailActivity by looking up each id in a root view and assigning the
 * result to the matching activity field; unbind clears those fields again. The one-argument
 * constructor uses the window's decor view as the root, and super binds the base activity's views
 * first.
 */
package com.syrozo.coe_coach.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;
import com.syrozo.coe_coach.utils.ShowAllTextView;
import com.syrozo.coe_coach.utils.StarBar;

public class CommentDetailActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // The decor view is used as the root so that every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShowAllTextView.class);
    target.comHeadPortrait = Utils.findRequiredViewAsType(source, R.id.com_head_portrait, "field 'comHeadPortrait'", ImageView.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.com_name, "field 'comName'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.evaluateStarBar = Utils.findRequiredViewAsType(source, R.id.evaluate_starBar, "field 'evaluateStarBar'", StarBar.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.comText = Utils.findRequiredViewAsType(source, R.id.com_text, "field 'comText'", TextView.class);
    target.comDate = Utils.findRequiredViewAsType(source, R.id.com_date, "field 'comDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentContent = null;
    target.comHeadPortrait = null;
    target.comName = null;
    target.tvWork = null;
    target.evaluateStarBar = null;
    target.rlTop = null;
    target.comText = null;
    target.comDate = null;

    // This class clears its own fields before the base binding clears the base activity's fields.
    super.unbind();
  }
}
