/*
 * Sets and clears the fragment's `rlv` field for ButterKnife. The constructor finds the view in
 * `source` and assigns it to the target, and `unbind` nulls the field again.
 */
package com.syrozo.coe_coach.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;

public class GraduateCertificateShowFragment_ViewBinding implements Unbinder {
  private GraduateCertificateShowFragment target;

  public GraduateCertificateShowFragment_ViewBinding(GraduateCertificateShowFragment target,
      View source) {
    this.target = target;

    // Throws if `source` has no view with this id or if that view is not a `RecyclerView`.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GraduateCertificateShowFragment target = this.target;
    // `target` is nulled on the first call, so calling `unbind` a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
  }
}
