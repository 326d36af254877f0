/*
 * Binds the name label and the list of HomeworkCorrectionActivity2 to its fields, and later clears
 * them. The parent binding is run first, so the base activity's own views are bound before these.
 * unbind may run only once.
 */
package com.syrozo.coe_coach.homework;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class HomeworkCorrectionActivity2_ViewBinding extends HryBaseActivity_ViewBinding {
  private HomeworkCorrectionActivity2 target;

  @UiThread
  public HomeworkCorrectionActivity2_ViewBinding(HomeworkCorrectionActivity2 target) {
    // The window's decor view is the root for every lookup, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkCorrectionActivity2_ViewBinding(HomeworkCorrectionActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeworkCorrectionActivity2 target = this.target;
    // The first unbind nulls target, so a second call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.recyclerView = null;

    super.unbind();
  }
}
