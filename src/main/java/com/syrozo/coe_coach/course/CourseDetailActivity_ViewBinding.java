/*
 * ButterKnife binding for the course detail screen. The superclass binds the shared header views
 * first. This class then looks up seven views of the page and writes them into the activity's
 * fields: the page, content and loading layouts, the info container, the tab layout, its pager and
 * the app bar. unbind clears these seven and then lets the superclass release its own; a second
 * unbind throws.
 */
package com.syrozo.coe_coach.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class CourseDetailActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private CourseDetailActivity target;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Binding against the decor view covers everything set through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    // Runs first, so the base fields are bound before the page's own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is absent or of another type, so the layout must contain all
    // seven ids.
    target.rlPage = Utils.findRequiredViewAsType(source, R.id.rl_page, "field 'rlPage'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.flInfoContainer = Utils.findRequiredViewAsType(source, R.id.fl_info_container, "field 'flInfoContainer'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // target is nulled next, which is what makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPage = null;
    target.llContent = null;
    target.flInfoContainer = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.appbar = null;
    target.rlLoading = null;

    // Called last, after this class's fields are cleared.
    super.unbind();
  }
}
