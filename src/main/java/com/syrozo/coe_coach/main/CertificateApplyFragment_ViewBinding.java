/*
 * Binds the search input of CertificateApplyFragment on top of the refresh fragment's parent
 * binding, which runs first. unbind clears the field, then lets the parent clear its views.
 */
package com.syrozo.coe_coach.main;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment_ViewBinding;

public class CertificateApplyFragment_ViewBinding extends HryBaseRefreshFragment_ViewBinding {
  private CertificateApplyFragment target;

  /**
   * source is the fragment's view. The lookup throws if R.id.search is missing or is not an
   * EditText.
   */
  @UiThread
  public CertificateApplyFragment_ViewBinding(CertificateApplyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  public void unbind() {
    CertificateApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;

    super.unbind();
  }
}
