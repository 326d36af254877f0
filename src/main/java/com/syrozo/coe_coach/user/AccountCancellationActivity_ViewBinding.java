/*
 * Connects AccountCancellationActivity's annotated fields to the views in its window and sends
 * clicks on the get-code label and the cancel button to the activity's onClick. The constructor
 * fails if a required view id is missing. unbind clears those fields and listeners, then lets the
 * base binding clear its own, and it may run only once.
 */
package com.syrozo.coe_coach.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;
import com.syrozo.coe_coach.utils.widgets.widget.HryunTextInputEditText;

public class AccountCancellationActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private AccountCancellationActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View tvGetcodeView;

  private View btnCancellationView;

  @UiThread
  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    // The base binding runs first, so it handles the views the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", HryunTextInputEditText.class);
    target.tiPhone = Utils.findRequiredViewAsType(source, R.id.ti_phone, "field 'tiPhone'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", HryunTextInputEditText.class);
    target.tiCode = Utils.findRequiredViewAsType(source, R.id.ti_code, "field 'tiCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancellation, "field 'btnCancellation' and method 'onClick'");
    target.btnCancellation = Utils.castView(view, R.id.btn_cancellation, "field 'btnCancellation'", TextView.class);
    btnCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancellationActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tiPhone = null;
    target.etCode = null;
    target.tiCode = null;
    target.tvGetcode = null;
    target.btnCancellation = null;

    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnCancellationView.setOnClickListener(null);
    btnCancellationView = null;

    super.unbind();
  }
}
