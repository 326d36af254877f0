/*
 * Binds EQResultActivity's view fields to views found by id and clears them again on unbind. The
 * base binding handles the base activity's fields first, then each field here is looked up in the
 * given source view.
 */
package com.syrozo.coe_coach.taskLink;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class EQResultActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private EQResultActivity target;

  @UiThread
  public EQResultActivity_ViewBinding(EQResultActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EQResultActivity_ViewBinding(EQResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RadarChart.class);
    target.chartGroup = Utils.findRequiredViewAsType(source, R.id.chart_group, "field 'chartGroup'", RelativeLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView2'", RecyclerView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView_3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView_4, "field 'recyclerView4'", RecyclerView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EQResultActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null is what makes the check above fail on any later call.
    this.target = null;

    target.tvScore = null;
    target.tvContent1 = null;
    target.radarChart = null;
    target.chartGroup = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tvAbout = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.llCard = null;

    // The base class clears its own fields last, after this subclass's.
    super.unbind();
  }
}
