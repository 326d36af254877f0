/*
 * Binds the login screen to its activity. Nine tappable views all send taps to the activity's
 * single onClick. The two radio buttons send check changes to its OnCheckedChangeListener method.
 * The phone, code and password inputs and their layouts are stored as fields only. Each of the
 * eleven views with a listener is also kept in a private field here, so unbind can null the
 * activity's fields first and still detach every listener before the base binding clears its own
 * fields.
 */
package com.syrozo.coe_coach.sign;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;
import com.syrozo.coe_coach.utils.widgets.widget.HryunTextInputEditText;

public class LoginActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value means this binding has
   * already been released.
   */
  private LoginActivity target;

  /**
   * There is one field per view that has a listener. These fields outlive the activity's fields
   * during unbind, so the listeners can still be removed.
   */
  private View ivCloseView;
  private View tvRegistView;
  private View tvGetcodeView;
  private View ivShowpwdView;
  private View tvForgetpwdView;
  private View rbDuanxinView;
  private View rbMimaView;
  private View tvServiceView;
  private View tvPrivateView;
  private View ivWxView;
  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the activity's layout,
    // or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the handler, so the error raised for a missing view
    // or a wrong type says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops taps that follow another tap too quickly, so one double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed along, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields and their layouts are only stored; nothing in this class listens to them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", HryunTextInputEditText.class);
    target.tiPhone = Utils.findRequiredViewAsType(source, R.id.ti_phone, "field 'tiPhone'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", HryunTextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tiCode = Utils.findRequiredViewAsType(source, R.id.ti_code, "field 'tiCode'", TextInputLayout.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", HryunTextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showpwd, "field 'ivShowpwd' and method 'onClick'");
    target.ivShowpwd = Utils.castView(view, R.id.iv_showpwd, "field 'ivShowpwd'", ImageView.class);
    ivShowpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tiPwd = Utils.findRequiredViewAsType(source, R.id.ti_pwd, "field 'tiPwd'", TextInputLayout.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.rgActions = Utils.findRequiredViewAsType(source, R.id.rg_actions, "field 'rgActions'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onClick'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    tvForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The radio buttons get a checked-change listener, not a click listener. The handler therefore
    // also runs when the checked state is changed in code, and it runs on uncheck as well as on
    // check.
    view = Utils.findRequiredView(source, R.id.rb_duanxin, "field 'rbDuanxin' and method 'OnCheckedChangeListener'");
    target.rbDuanxin = Utils.castView(view, R.id.rb_duanxin, "field 'rbDuanxin'", RadioButton.class);
    rbDuanxinView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state. Unchecking a button also calls through, with false, so the
        // handler should test p1 and not assume a check.
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mima, "field 'rbMima' and method 'OnCheckedChangeListener'");
    target.rbMima = Utils.castView(view, R.id.rb_mima, "field 'rbMima'", RadioButton.class);
    rbMimaView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // The checkbox is stored with no listener, so its state has to be read from the field when it
    // is needed.
    target.cbService = Utils.findRequiredViewAsType(source, R.id.cb_service, "field 'cbService'", CheckBox.class);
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
    target.otherLoginTips = Utils.findRequiredViewAsType(source, R.id.other_login_tips, "field 'otherLoginTips'", RelativeLayout.class);
    // ivWx is wired to the same onClick as every other tap target, so that method must tell it
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onClick'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the listeners stay reachable through the private
    // view fields below.
    target.ivClose = null;
    target.tvRegist = null;
    target.etPhone = null;
    target.tiPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.tiCode = null;
    target.rlCode = null;
    target.etPwd = null;
    target.ivShowpwd = null;
    target.tiPwd = null;
    target.rlPwd = null;
    target.rgActions = null;
    target.tvForgetpwd = null;
    target.llContainer = null;
    target.rbDuanxin = null;
    target.rbMima = null;
    target.cbService = null;
    target.tvService = null;
    target.tvPrivate = null;
    target.otherLoginTips = null;
    target.ivWx = null;
    target.btnLogin = null;

    // Clearing each listener releases the captured activity, so these views no longer keep it
    // alive.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    ivShowpwdView.setOnClickListener(null);
    ivShowpwdView = null;
    tvForgetpwdView.setOnClickListener(null);
    tvForgetpwdView = null;
    ((CompoundButton) rbDuanxinView).setOnCheckedChangeListener(null);
    rbDuanxinView = null;
    ((CompoundButton) rbMimaView).setOnCheckedChangeListener(null);
    rbMimaView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    // The base binding is cleared last, after all of this class's own fields and listeners.
    super.unbind();
  }
}
