package com.syrozo.coe_coach.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class GrabOrdersActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private GrabOrdersActivity target;

  @UiThread
  public GrabOrdersActivity_ViewBinding(GrabOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabOrdersActivity_ViewBinding(GrabOrdersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvCampName = Utils.findRequiredViewAsType(source, R.id.tv_camp_name, "field 'tvCampName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvHomeworkName = Utils.findRequiredViewAsType(source, R.id.tv_homework_name, "field 'tvHomeworkName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvHomeworkRequire = Utils.findRequiredViewAsType(source, R.id.tv_homework_require, "field 'tvHomeworkRequire'", TextView.class);
  }

  @Override
  public void unbind() {
    GrabOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
    target.tvTips = null;
    target.tvCampName = null;
    target.tvUsername = null;
    target.tvHomeworkName = null;
    target.tvTime = null;
    target.ivAvatar = null;
    target.tvHomeworkRequire = null;

    super.unbind();
  }
}
