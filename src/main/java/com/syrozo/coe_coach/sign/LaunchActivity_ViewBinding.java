/*
 * Binds an activity's radio group, its pager and its enter label from the activity's window. No
 * listeners are set. On unbind the three fields are nulled before the base binding clears its own
 * fields.
 */
package com.syrozo.coe_coach.sign;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class LaunchActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private LaunchActivity target;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Delegates to the two-argument constructor, with the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at once if the id is missing or the view has a different type. The quoted
    // text only names the field in that error.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiogroup = null;
    target.viewpager = null;
    target.tvEnter = null;

    super.unbind();
  }
}
