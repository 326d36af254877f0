/*
 * Connects AdviceInputDetailActivity's tvContent field to the tv_content EditText and clears it
 * again on unbind, chaining to the base binding for inherited views.
 */
package com.syrozo.coe_coach.taskLink.usercareer;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class AdviceInputDetailActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private AdviceInputDetailActivity target;

  public AdviceInputDetailActivity_ViewBinding(AdviceInputDetailActivity target) {
    // With no view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdviceInputDetailActivity_ViewBinding(AdviceInputDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if tv_content is missing from the layout or is not an EditText.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
  }

  @Override
  public void unbind() {
    AdviceInputDetailActivity target = this.target;
    // Because target is nulled on the first unbind, a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    super.unbind();
  }
}
