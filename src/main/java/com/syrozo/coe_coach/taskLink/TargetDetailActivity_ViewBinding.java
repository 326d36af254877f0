/*
 * Binds and releases the views of TargetDetailActivity for ButterKnife. The constructor looks up
 * each TextView by id in the source view and writes it straight into the activity's fields. unbind
 * clears those fields and then lets the base binding clear its own, so the activity keeps no view
 * references after release.
 */
package com.syrozo.coe_coach.taskLink;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class TargetDetailActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  /**
   * Set for the life of the binding and cleared by unbind; a null value marks bindings that are
   * already released.
   */
  private TargetDetailActivity target;

  public TargetDetailActivity_ViewBinding(TargetDetailActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view, which
    // holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TargetDetailActivity_ViewBinding(TargetDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view is not a TextView, so a layout change surfaces here rather than as a
    // later NullPointerException.
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZy'", TextView.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
    target.tvNx = Utils.findRequiredViewAsType(source, R.id.tv_nx, "field 'tvNx'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.tvHy = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tvHy'", TextView.class);
    target.tvGm = Utils.findRequiredViewAsType(source, R.id.tv_gm, "field 'tvGm'", TextView.class);
    target.tvZw2 = Utils.findRequiredViewAsType(source, R.id.tv_zw2, "field 'tvZw2'", TextView.class);
    target.tvXz2 = Utils.findRequiredViewAsType(source, R.id.tv_xz2, "field 'tvXz2'", TextView.class);
    target.tvMb = Utils.findRequiredViewAsType(source, R.id.tv_mb, "field 'tvMb'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.tvZa = Utils.findRequiredViewAsType(source, R.id.tv_za, "field 'tvZa'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetDetailActivity target = this.target;
    // A second unbind call throws because target was cleared on the first call, which stops the
    // fields from being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXm = null;
    target.tvCity = null;
    target.tvZy = null;
    target.tvXz = null;
    target.tvNx = null;
    target.tvXl = null;
    target.tvHy = null;
    target.tvGm = null;
    target.tvZw2 = null;
    target.tvXz2 = null;
    target.tvMb = null;
    target.tvLx = null;
    target.tvZa = null;

    // The subclass clears its own fields first and then calls the base unbind, so the base class
    // releases its bindings last.
    super.unbind();
  }
}
