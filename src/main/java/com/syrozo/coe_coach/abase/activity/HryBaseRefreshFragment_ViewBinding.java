/*
 * Binds the refresh fragment's swipe-refresh layout and list from the view the fragment inflated,
 * and clears both on unbind. It is a standalone Unbinder, so nothing else is bound or released.
 */
package com.syrozo.coe_coach.abase.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;

public class HryBaseRefreshFragment_ViewBinding implements Unbinder {
  private HryBaseRefreshFragment target;

  @UiThread
  public HryBaseRefreshFragment_ViewBinding(HryBaseRefreshFragment target, View source) {
    this.target = target;

    // Both ids must exist in source with these types, or construction throws.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HryBaseRefreshFragment target = this.target;
    // target is nulled right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.listview = null;
  }
}
