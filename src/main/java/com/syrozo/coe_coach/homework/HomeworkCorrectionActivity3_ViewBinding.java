/*
 * Binds six views of HomeworkCorrectionActivity3 into its fields: labels, the tab strip, the pager
 * and the bottom bar. unbind nulls those fields first and then lets the parent binding clear the
 * base activity's views. Afterwards the activity keeps no references to its layout, and a second
 * unbind throws.
 */
package com.syrozo.coe_coach.homework;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class HomeworkCorrectionActivity3_ViewBinding extends HryBaseActivity_ViewBinding {
  private HomeworkCorrectionActivity3 target;

  @UiThread
  public HomeworkCorrectionActivity3_ViewBinding(HomeworkCorrectionActivity3 target) {
    // The decor view is the search root, so this constructor works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkCorrectionActivity3_ViewBinding(HomeworkCorrectionActivity3 target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field. The layout and the
    // field types must therefore change together.
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'tvHomework'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkCorrectionActivity3 target = this.target;
    // Because this.target is nulled below, this check turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemind = null;
    target.tvName = null;
    target.tvHomework = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.rlBottom = null;

    super.unbind();
  }
}
