/*
 * Connects PersonalityResultActivity's annotated view fields to the views in its layout, and
 * releases them again. The one-argument constructor searches under the activity window's decor
 * view, while the two-argument one accepts any root view. Each field is set through
 * findRequiredViewAsType, which fails when the id is absent or the view has another type, and its
 * message names the field. unbind clears the fields and then the base binding, and it can succeed
 * only once.
 */
package com.syrozo.coe_coach.taskLink;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

public class PersonalityResultActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  /**
   * Holds the activity whose fields this binding fills; it is null after unbind, which is how a
   * second unbind is detected.
   */
  private PersonalityResultActivity target;

  @UiThread
  public PersonalityResultActivity_ViewBinding(PersonalityResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalityResultActivity_ViewBinding(PersonalityResultActivity target, View source) {
    // The base binding fills the fields declared in HryBaseActivity before this class fills its
    // own.
    super(target, source);

    this.target = target;

    // A layout without one of these ids, or with a view of another class, stops binding here
    // rather than leaving the field null.
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RadarChart.class);
    target.recyclerViewCareerMatchAdvice = Utils.findRequiredViewAsType(source, R.id.recyclerView_career_match_advice, "field 'recyclerViewCareerMatchAdvice'", RecyclerView.class);
    target.recyclerViewCareerDevelopAdvice = Utils.findRequiredViewAsType(source, R.id.recyclerView_career_develop_advice, "field 'recyclerViewCareerDevelopAdvice'", RecyclerView.class);
    target.recyclerViewPersonalityAnalysis = Utils.findRequiredViewAsType(source, R.id.recyclerView_personality_analysis, "field 'recyclerViewPersonalityAnalysis'", RecyclerView.class);
    target.recyclerViewDominantPersonality = Utils.findRequiredViewAsType(source, R.id.recyclerView_dominant_personality, "field 'recyclerViewDominantPersonality'", RecyclerView.class);
    target.recyclerViewPersonalityCareerMatch = Utils.findRequiredViewAsType(source, R.id.recyclerView_personality_career_match, "field 'recyclerViewPersonalityCareerMatch'", RecyclerView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalityResultActivity target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarChart = null;
    target.recyclerViewCareerMatchAdvice = null;
    target.recyclerViewCareerDevelopAdvice = null;
    target.recyclerViewPersonalityAnalysis = null;
    target.recyclerViewDominantPersonality = null;
    target.recyclerViewPersonalityCareerMatch = null;
    target.llCard = null;

    // The subclass fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
