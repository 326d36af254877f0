/*
 * Binds FineCertificateShowFragment's rlv to the RecyclerView with that id in the given view and
 * fails if it is absent. unbind clears it and may run only once.
 */
package com.syrozo.coe_coach.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;

public class FineCertificateShowFragment_ViewBinding implements Unbinder {
  private FineCertificateShowFragment target;

  @UiThread
  public FineCertificateShowFragment_ViewBinding(FineCertificateShowFragment target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FineCertificateShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
  }
}
