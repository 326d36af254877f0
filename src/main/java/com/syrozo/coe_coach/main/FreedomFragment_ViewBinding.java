/*
 * Binds the tab strip and the pager of FreedomFragment, with no parent binding. unbind nulls both
 * and throws if it is called again.
 */
package com.syrozo.coe_coach.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;

public class FreedomFragment_ViewBinding implements Unbinder {
  private FreedomFragment target;

  /**
   * The fragment passes its own view as source, since there is no decor-view constructor here.
   */
  @UiThread
  public FreedomFragment_ViewBinding(FreedomFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * Subclasses that override unbind must call this version, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    FreedomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
