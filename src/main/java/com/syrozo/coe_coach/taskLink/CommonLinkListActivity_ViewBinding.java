/*
 * Binds an activity's tab strip and pager from its window, and clears both fields on unbind before
 * the base binding clears its own. No listeners are set, so unbind has nothing to detach.
 */
package com.syrozo.coe_coach.taskLink;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class CommonLinkListActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private CommonLinkListActivity target;

  @UiThread
  public CommonLinkListActivity_ViewBinding(CommonLinkListActivity target) {
    // Delegates with the decor view as the root, so both ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLinkListActivity_ViewBinding(CommonLinkListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so construction
    // fails at once rather than leaving a field null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommonLinkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    super.unbind();
  }
}
