/*
 * Binds four views of HomeworkCorrectionActivity (the name and user labels, the task name and a
 * linear container) and clears them on unbind. The parent binding runs first in both directions.
 * The same four ids and types are bound for HomeworkReviewsActivity.
 */
package com.syrozo.coe_coach.homework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class HomeworkCorrectionActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private HomeworkCorrectionActivity target;

  @UiThread
  public HomeworkCorrectionActivity_ViewBinding(HomeworkCorrectionActivity target) {
    // This looks views up under the window's decor view, so setContentView must have run before
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkCorrectionActivity_ViewBinding(HomeworkCorrectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Any lookup throws if its id is absent from the layout or has an incompatible type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'tvTaskName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkCorrectionActivity target = this.target;
    // unbind is single-use: once target is null, a further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvUsername = null;
    target.tvTaskName = null;
    target.llContainer = null;

    super.unbind();
  }
}
