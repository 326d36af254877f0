/*
 * Connects CommonUnFragment's remindall field to its view after the base class's bindings are
 * made, and clears the field again on unbind.
 */
package com.syrozo.coe_coach.taskLink.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment_ViewBinding;

@UiThread
public class CommonUnFragment_ViewBinding extends HryBaseRefreshFragment_ViewBinding {
  private CommonUnFragment target;

  @UiThread
  public CommonUnFragment_ViewBinding(CommonUnFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no remindall view of TextView type.
    target.remindall = Utils.findRequiredViewAsType(source, R.id.remindall, "field 'remindall'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonUnFragment target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remindall = null;

    super.unbind();
  }
}
