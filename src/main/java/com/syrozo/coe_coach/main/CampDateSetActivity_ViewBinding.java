/*
 * Binds the start and end time labels, the action and publish labels, the pager and the tab strip
 * of CampDateSetActivity. This comes after the parent binding. unbind clears all six before
 * handing over to the parent, and it may run only once.
 */
package com.syrozo.coe_coach.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class CampDateSetActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private CampDateSetActivity target;

  @UiThread
  public CampDateSetActivity_ViewBinding(CampDateSetActivity target) {
    // Lookups search the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampDateSetActivity_ViewBinding(CampDateSetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or holds a view of another type. The layout and the
    // field types must stay in step.
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CampDateSetActivity target = this.target;
    // Once target is null, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starttime = null;
    target.action = null;
    target.endtime = null;
    target.publish = null;
    target.viewpager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
