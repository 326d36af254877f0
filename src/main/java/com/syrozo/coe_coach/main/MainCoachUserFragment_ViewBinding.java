/*
 * Binds sixteen views of MainCoachUserFragment to its fields. Twelve of them also get a click
 * listener that calls the fragment's single onViewClicked, passing the clicked view. The four
 * without one are the message icon, the user-info block, the message count and the career-plan
 * label. Each clickable view is also kept in a field of this class, so that unbind can detach its
 * listener after the fragment's fields are nulled. There is no parent binding, and unbind may run
 * only once.
 */
package com.syrozo.coe_coach.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;

public class MainCoachUserFragment_ViewBinding implements Unbinder {
  private MainCoachUserFragment target;

  /**
   * One field for each clickable view. These are kept only so unbind can remove their listeners,
   * including tv_more-style click targets whose fragment field is nulled first.
   */
  private View ivAvatarView;
  private View tvNameView;
  private View tvOperationView;
  private View rlOperationGuideView;
  private View tvAboutUsView;
  private View tvFeedbackView;
  private View tvCertificateView;
  private View tvLogoutView;
  private View rlMsgView;
  private View rlCareerPlanView;
  private View tvSettingView;
  private View tvAccountCancellationView;

  @UiThread
  public MainCoachUserFragment_ViewBinding(final MainCoachUserFragment target, View source) {
    // source is the fragment's view. Every lookup below throws if its id is absent or the view's
    // type does not match the field.
    this.target = target;

    View view;
    // This is a plain field binding with no listener. A click on the icon reaches onViewClicked
    // only if a clickable parent such as rl_msg handles it.
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    // The same view instance serves as the field, as the saved click source and as the listener's
    // owner. One lookup therefore covers all three.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // Every listener here is debouncing. A click that arrives before the main thread has finished
    // handling an earlier one is dropped, so double taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call this same method. onViewClicked has to tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    tvOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_operation_guide, "field 'rlOperationGuide' and method 'onViewClicked'");
    target.rlOperationGuide = Utils.castView(view, R.id.rl_operation_guide, "field 'rlOperationGuide'", RelativeLayout.class);
    rlOperationGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only, with no click handler.
    target.rlUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
    target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    tvCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMsgNum and tvCareerPlan are display-only. Taps on that area go through rl_msg and
    // rl_career_plan, which are bound with listeners below.
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.tvCareerPlan = Utils.findRequiredViewAsType(source, R.id.tv_career_plan, "field 'tvCareerPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_career_plan, "field 'rlCareerPlan' and method 'onViewClicked'");
    target.rlCareerPlan = Utils.castView(view, R.id.rl_career_plan, "field 'rlCareerPlan'", RelativeLayout.class);
    rlCareerPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_cancellation, "field 'tvAccountCancellation' and method 'onViewClicked'");
    target.tvAccountCancellation = Utils.castView(view, R.id.tv_account_cancellation, "field 'tvAccountCancellation'", TextView.class);
    tvAccountCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCoachUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so an exception later in unbind still leaves a
    // repeated call failing at the check above.
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree once the view is
    // gone.
    target.ivMsg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvOperation = null;
    target.rlOperationGuide = null;
    target.rlUserinfo = null;
    target.tvAboutUs = null;
    target.tvFeedback = null;
    target.tvCertificate = null;
    target.tvLogout = null;
    target.tvMsgNum = null;
    target.tvCareerPlan = null;
    target.rlMsg = null;
    target.rlCareerPlan = null;
    target.tvSetting = null;
    target.tvAccountCancellation = null;

    // Each listener holds the fragment through the anonymous class. Setting them to null stops the
    // detached views from keeping the fragment alive, and nulling the saved views drops this
    // binding's own hold.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
    rlOperationGuideView.setOnClickListener(null);
    rlOperationGuideView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvCertificateView.setOnClickListener(null);
    tvCertificateView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlCareerPlanView.setOnClickListener(null);
    rlCareerPlanView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvAccountCancellationView.setOnClickListener(null);
    tvAccountCancellationView = null;
  }
}
