/*
 * Binds the text input and the counter label of CampHomeworkEditActivity, using the same ids and
 * types as the CampBaobeiActivity binding. The parent binding runs first. unbind clears both
 * fields and throws if it is repeated.
 */
package com.syrozo.coe_coach.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class CampHomeworkEditActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private CampHomeworkEditActivity target;

  @UiThread
  public CampHomeworkEditActivity_ViewBinding(CampHomeworkEditActivity target) {
    // The decor view is searched, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampHomeworkEditActivity_ViewBinding(CampHomeworkEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws unless content is an EditText and number is a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    CampHomeworkEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.number = null;

    super.unbind();
  }
}
