/*
 * Binds an activity's text field after the base binding has run. On unbind it clears that field
 * first and then lets the base binding clear its own fields.
 */
package com.syrozo.coe_coach.main;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class SetContentActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private SetContentActivity target;

  @UiThread
  public SetContentActivity_ViewBinding(SetContentActivity target) {
    // The one-argument form searches the whole window decor view, so the field may sit anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetContentActivity_ViewBinding(SetContentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    SetContentActivity target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    super.unbind();
  }
}
