/*
 * ButterKnife binding for the image reader activity. The superclass first binds the base
 * activity's views; this class then finds the pager and tab views in the given root and stores
 * them on the activity. unbind clears them and may run only once.
 */
package com.syrozo.coe_coach.abase.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;

public class HryBaseImageReaderActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private HryBaseImageReaderActivity target;

  @UiThread
  public HryBaseImageReaderActivity_ViewBinding(HryBaseImageReaderActivity target) {
    // With no root given, the window's decor view is searched, which contains the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HryBaseImageReaderActivity_ViewBinding(HryBaseImageReaderActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HryBaseImageReaderActivity target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab = null;

    // The base fields are released last, after this class's own.
    super.unbind();
  }
}
