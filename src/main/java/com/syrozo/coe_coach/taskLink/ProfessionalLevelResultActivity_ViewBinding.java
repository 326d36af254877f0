/*
 * Connects ProfessionalLevelResultActivity's annotated view fields to the views in its layout, and
 * releases them again. The one-argument constructor searches under the activity window's decor
 * view, and the two-argument one accepts any root view. Each field is set through
 * findRequiredViewAsType, which fails when the id is absent or the view has another type, and its
 * message names the field. unbind clears every field and then the base binding, and it can succeed
 * only once.
 */
package com.syrozo.coe_coach.taskLink;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class ProfessionalLevelResultActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  /**
   * Holds the activity being bound; unbind sets it to null, and that null marks the binding as
   * released.
   */
  private ProfessionalLevelResultActivity target;

  @UiThread
  public ProfessionalLevelResultActivity_ViewBinding(
      ProfessionalLevelResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalLevelResultActivity_ViewBinding(ProfessionalLevelResultActivity target,
      View source) {
    // The base binding fills the fields declared in HryBaseActivity before this class fills its
    // own nine.
    super(target, source);

    this.target = target;

    // A layout without one of these ids, or with a view of another class, stops binding at that
    // field instead of leaving it null.
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RadarChart.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView_3, "field 'recyclerView3'", RecyclerView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'tvContent3'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfessionalLevelResultActivity target = this.target;
    // Calling unbind a second time throws rather than clearing fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalScore = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.progressBar = null;
    target.radarChart = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.tvContent3 = null;

    // The subclass fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
