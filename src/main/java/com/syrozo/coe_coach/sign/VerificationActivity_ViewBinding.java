/*
 * Binds a back view and a slider view to an activity. Taps on the back view are debounced and call
 * the activity's no-argument onClick, so the tapped view is not passed on. Unbind nulls both
 * fields, detaches the back listener through the copy kept here, and then clears the base binding.
 */
package com.syrozo.coe_coach.sign;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;
import com.syrozo.coe_coach.utils.widgets.widget.SliderView;

public class VerificationActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private VerificationActivity target;

  private View ivHeadBackView;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onClick'");
    target.ivHeadBack = Utils.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one passes no View, so onClick cannot inspect which view
        // fired; only this one view is wired to it.
        target.onClick();
      }
    });
    // The slider is stored with no listener attached here.
    target.slideview = Utils.findRequiredViewAsType(source, R.id.slideview, "field 'slideview'", SliderView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBack = null;
    target.slideview = null;

    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;

    super.unbind();
  }
}
