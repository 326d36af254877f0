/*
 * Binds MainActivity's views with ButterKnife. The constructor finds the pager, navigation group
 * and tab buttons in the given root, stores them in the activity's fields, and gives each of the
 * four tab buttons a listener that forwards to MainActivity.OnCheckedChangeListener. unbind undoes
 * this in reverse: it clears the activity's fields, detaches the listeners, then hands off to the
 * base binding.
 */
package com.syrozo.coe_coach.main;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;
import com.syrozo.coe_coach.utils.widgets.widget.GestureForbidViewPager;

@UiThread
public class MainActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * The button views are kept so unbind can detach their listeners; rb_freedom has no activity
   * field and is referenced only here.
   */
  private View rbTeachView;
  private View rbHomeworkView;
  private View rbUserView;
  private View rbFreedomView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The single-argument form searches the window's decor view, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws with the quoted description if the id is absent from the layout,
    // so binding fails at once rather than leaving a null field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", GestureForbidViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_teach, "field 'rbTeach' and method 'OnCheckedChangeListener'");
    target.rbTeach = Utils.castView(view, R.id.rb_teach, "field 'rbTeach'", RadioButton.class);
    rbTeachView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_homework, "field 'rbHomework' and method 'OnCheckedChangeListener'");
    target.rbHomework = Utils.castView(view, R.id.rb_homework, "field 'rbHomework'", RadioButton.class);
    rbHomeworkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_user, "field 'rbUser' and method 'OnCheckedChangeListener'");
    target.rbUser = Utils.castView(view, R.id.rb_user, "field 'rbUser'", RadioButton.class);
    rbUserView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", RadioGroup.class);
    // rb_freedom gets only the listener, so MainActivity reaches it through navigation.check by
    // id.
    view = Utils.findRequiredView(source, R.id.rb_freedom, "method 'OnCheckedChangeListener'");
    rbFreedomView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first marks the binding as released, so a second unbind throws instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.rbTeach = null;
    target.rbHomework = null;
    target.rbUser = null;
    target.navigation = null;

    ((CompoundButton) rbTeachView).setOnCheckedChangeListener(null);
    rbTeachView = null;
    ((CompoundButton) rbHomeworkView).setOnCheckedChangeListener(null);
    rbHomeworkView = null;
    ((CompoundButton) rbUserView).setOnCheckedChangeListener(null);
    rbUserView = null;
    ((CompoundButton) rbFreedomView).setOnCheckedChangeListener(null);
    rbFreedomView = null;

    // @CallSuper requires subclasses to reach this call; the base binding is released after this
    // class's own references.
    super.unbind();
  }
}
