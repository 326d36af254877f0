/*
 * Binds the tabs, the pager and five labels of HomeworkTaskActivity after the parent binding has
 * run. unbind clears them before the parent clears its own views. tvRemind is bound as a plain
 * field here, with no click handler, unlike the statistics screen's binding.
 */
package com.syrozo.coe_coach.homework;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class HomeworkTaskActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private HomeworkTaskActivity target;

  @UiThread
  public HomeworkTaskActivity_ViewBinding(HomeworkTaskActivity target) {
    // The decor view is searched, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkTaskActivity_ViewBinding(HomeworkTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a mismatched view type throws at once, naming the field concerned.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvUnCommit = Utils.findRequiredViewAsType(source, R.id.tv_un_commit, "field 'tvUnCommit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'tvHomework'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkTaskActivity target = this.target;
    // unbind runs once. A repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.tvRemind = null;
    target.tvCommit = null;
    target.tvUnCommit = null;
    target.tvName = null;
    target.tvHomework = null;

    super.unbind();
  }
}
