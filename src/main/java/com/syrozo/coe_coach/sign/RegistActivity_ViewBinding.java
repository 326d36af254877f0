/*
 * Binds the registration screen to its activity. Seven views send taps to the activity's single
 * onClick. The two containers, the phone, code and password inputs and their layouts are only
 * stored. The back view gets a listener but no field on the activity. Each tapped view is kept in
 * this class, so unbind can detach the listeners after it has nulled the activity's fields, and
 * then clear the base binding.
 */
package com.syrozo.coe_coach.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;
import com.syrozo.coe_coach.utils.widgets.widget.HryunTextInputEditText;

public class RegistActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private RegistActivity target;

  /**
   * There is one field per tappable view, because unbind nulls the activity's fields before it
   * detaches the listeners.
   */
  private View tvLoginView;
  private View tvGetcodeView;
  private View ivShowpwdView;
  private View tvServiceView;
  private View tvPrivateView;
  private View btnRegistView;
  /**
   * This is the only reference to the back view in this binding; the activity has no field for it.
   */
  private View ivHeadBackView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Searches the whole window decor view, so every id below must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The containers are stored without listeners.
    target.llServerContainer = Utils.findRequiredViewAsType(source, R.id.ll_server_container, "field 'llServerContainer'", LinearLayout.class);
    target.llLoginContainer = Utils.findRequiredViewAsType(source, R.id.ll_login_container, "field 'llLoginContainer'", LinearLayout.class);
    // The description names both the field and the handler, so the error for a missing or mistyped
    // view says which one failed.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debounced listener drops a tap that comes too soon after another, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    // The inputs and their layouts are stored only; nothing in this class listens to their text.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", HryunTextInputEditText.class);
    target.tiCode = Utils.findRequiredViewAsType(source, R.id.ti_code, "field 'tiCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", HryunTextInputEditText.class);
    target.tiPhone = Utils.findRequiredViewAsType(source, R.id.ti_phone, "field 'tiPhone'", TextInputLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", HryunTextInputEditText.class);
    target.tiPwd = Utils.findRequiredViewAsType(source, R.id.ti_pwd, "field 'tiPwd'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_showpwd, "field 'ivShowpwd' and method 'onClick'");
    target.ivShowpwd = Utils.castView(view, R.id.iv_showpwd, "field 'ivShowpwd'", ImageView.class);
    ivShowpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onClick'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description here names only the method. The view must exist, but it is neither cast nor
    // stored on the activity, so any View type works.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the back view as well and can tell it apart from the other six views by
        // its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. The back view is not among them because it was never
    // assigned to the activity.
    target.llServerContainer = null;
    target.llLoginContainer = null;
    target.tvLogin = null;
    target.rlPwd = null;
    target.etCode = null;
    target.tiCode = null;
    target.tvGetcode = null;
    target.etPhone = null;
    target.tiPhone = null;
    target.etPwd = null;
    target.tiPwd = null;
    target.ivShowpwd = null;
    target.tvService = null;
    target.tvPrivate = null;
    target.btnRegist = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    ivShowpwdView.setOnClickListener(null);
    ivShowpwdView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    // The back view's listener is removed too, through the copy kept here, even though no activity
    // field refers to it.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;

    // The base binding is cleared only after this class's own fields and listeners.
    super.unbind();
  }
}
