/*
 * Binds the single frame container of HomeworkRecordActivity after the parent binding has handled
 * the base activity's views. unbind clears it again and throws if called twice.
 */
package com.syrozo.coe_coach.homework;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class HomeworkRecordActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private HomeworkRecordActivity target;

  @UiThread
  public HomeworkRecordActivity_ViewBinding(HomeworkRecordActivity target) {
    // The search root is the decor view, which holds the content only once the activity has set
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkRecordActivity_ViewBinding(HomeworkRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.container is missing or is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    super.unbind();
  }
}
