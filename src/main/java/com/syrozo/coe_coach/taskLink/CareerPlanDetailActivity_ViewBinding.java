/*
 * Connects CareerPlanDetailActivity's view fields to the widgets of its inflated layout, using
 * ButterKnife's Utils lookups, and routes taps on fourteen of those widgets to the activity's
 * onViewClicked(View). The constructor walks the layout once. It assigns each activity field by
 * resource id, and for each clickable widget it also attaches a debouncing listener and keeps the
 * raw View in a private field. unbind reverses this: it nulls every field on the activity,
 * detaches those listeners, then calls the base binding's unbind. unbind can run only once; a
 * second call finds target already null and throws.
 */
package com.syrozo.coe_coach.taskLink;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity_ViewBinding;

/**
 * Subclasses the base activity's binding. The parent receives the same target and root in its
 * constructor, and the parent's unbind runs last.
 */
public class CareerPlanDetailActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared first thing in
   * unbind, where null marks the binding as already released.
   */
  private CareerPlanDetailActivity target;

  /**
   * Each of these View fields keeps one clickable widget after its listener is set. unbind nulls
   * the activity's typed fields before it removes the listeners, so these separate references are
   * the only way left to reach the widgets.
   */
  private View tvTestMajorView;

  private View tvSeeMore1View;

  private View tvTestEqView;

  private View tvSeeMore2View;

  private View tvTestPersonalityView;

  private View tvSeeMore3View;

  private View tvEditView;

  private View tvCustomizedView;

  private View tvSelectedPostMajorView;

  private View tvSelectedPostPersonalityView;

  private View tvOneToOneView;

  private View tvUploadResumeView;

  private View tvAdviceLearnView;

  private View tvAdviceExpertView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set.
   * Otherwise the first required lookup, iv_avatar, throws.
   */
  public CareerPlanDetailActivity_ViewBinding(CareerPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from an explicit root view, and every lookup is required. A missing id makes Utils
   * throw, and the quoted description names the field, and for clickable widgets also the method,
   * in the message. For example, if the layout lacked tv_edit, construction would stop at that
   * lookup, naming field 'tvEdit' and method 'onViewClicked'. Fields from tvScoreEq onward would
   * stay unassigned and no later listener would be attached.
   */
  public CareerPlanDetailActivity_ViewBinding(final CareerPlanDetailActivity target, View source) {
    // Hands the same target and root to the base binding before any field of this activity is
    // assigned.
    super(target, source);

    // Stored so unbind can reach the activity later. The listeners below capture the final
    // parameter directly rather than reading this field.
    this.target = target;

    // Fields without a listener take a single findRequiredViewAsType call, which both finds the
    // widget and checks that it is an instance of the requested class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.recyclerViewCamp = Utils.findRequiredViewAsType(source, R.id.recyclerView_camp, "field 'recyclerViewCamp'", RecyclerView.class);
    // Scratch holder reused for every clickable widget. The widget is found untyped first, so the
    // same instance can be cast into the activity field, saved for unbind and given a listener.
    View view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_test_major, "field 'tvTestMajor' and method 'onViewClicked'");
    // castView checks that the found widget is a TextView before the activity field receives it; a
    // mismatch throws with the field description.
    target.tvTestMajor = Utils.castView(view, R.id.tv_test_major, "field 'tvTestMajor'", TextView.class);
    tvTestMajorView = view;
    // DebouncingOnClickListener ignores clicks on any debounced widget until the main thread
    // re-enables them after the current click, so a quick double tap runs onViewClicked only once.
    // The tapped view is passed on, so the single handler can tell the fourteen clickable widgets
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls into the activity captured at construction. Because the listener holds this
        // reference, unbind must clear the listener as well as the field.
        target.onViewClicked(v);
      }
    });
    target.tvScoreTag = Utils.findRequiredViewAsType(source, R.id.tv_score_tag, "field 'tvScoreTag'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_1, "field 'tvSeeMore1' and method 'onViewClicked'");
    target.tvSeeMore1 = Utils.castView(view, R.id.tv_see_more_1, "field 'tvSeeMore1'", TextView.class);
    tvSeeMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups have no dependency on one another. Their order only decides which missing id is
    // reported first when several are absent.
    target.tvMyPost = Utils.findRequiredViewAsType(source, R.id.tv_my_post, "field 'tvMyPost'", TextView.class);
    target.recyclerViewMajor = Utils.findRequiredViewAsType(source, R.id.recyclerView_major, "field 'recyclerViewMajor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_EQ, "field 'tvTestEQ' and method 'onViewClicked'");
    target.tvTestEQ = Utils.castView(view, R.id.tv_test_EQ, "field 'tvTestEQ'", TextView.class);
    tvTestEqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    // RadarChart comes from the MPAndroidChart library. The layout must declare that class at
    // radarChart_EQ for the type check to pass.
    target.radarChartEQ = Utils.findRequiredViewAsType(source, R.id.radarChart_EQ, "field 'radarChartEQ'", RadarChart.class);
    target.chartGroup = Utils.findRequiredViewAsType(source, R.id.chart_group, "field 'chartGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_2, "field 'tvSeeMore2' and method 'onViewClicked'");
    target.tvSeeMore2 = Utils.castView(view, R.id.tv_see_more_2, "field 'tvSeeMore2'", TextView.class);
    tvSeeMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_personality, "field 'tvTestPersonality' and method 'onViewClicked'");
    target.tvTestPersonality = Utils.castView(view, R.id.tv_test_personality, "field 'tvTestPersonality'", TextView.class);
    tvTestPersonalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radarChartPersonality = Utils.findRequiredViewAsType(source, R.id.radarChart_personality, "field 'radarChartPersonality'", RadarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_3, "field 'tvSeeMore3' and method 'onViewClicked'");
    target.tvSeeMore3 = Utils.castView(view, R.id.tv_see_more_3, "field 'tvSeeMore3'", TextView.class);
    tvSeeMore3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMajor = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'llMajor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScoreEq = Utils.findRequiredViewAsType(source, R.id.tv_score_eq, "field 'tvScoreEq'", TextView.class);
    target.tvEqAdvise = Utils.findRequiredViewAsType(source, R.id.tv_eq_advise, "field 'tvEqAdvise'", TextView.class);
    target.tvPersonality = Utils.findRequiredViewAsType(source, R.id.tv_personality, "field 'tvPersonality'", TextView.class);
    target.tvPersonalityAdvise = Utils.findRequiredViewAsType(source, R.id.tv_personality_advise, "field 'tvPersonalityAdvise'", TextView.class);
    target.tvCurrentPost = Utils.findRequiredViewAsType(source, R.id.tv_current_post, "field 'tvCurrentPost'", TextView.class);
    target.tvThreePost = Utils.findRequiredViewAsType(source, R.id.tv_three_post, "field 'tvThreePost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customized, "field 'tvCustomized' and method 'onViewClicked'");
    target.tvCustomized = Utils.castView(view, R.id.tv_customized, "field 'tvCustomized'", TextView.class);
    tvCustomizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_post_major, "field 'tvSelectedPostMajor' and method 'onViewClicked'");
    target.tvSelectedPostMajor = Utils.castView(view, R.id.tv_selected_post_major, "field 'tvSelectedPostMajor'", TextView.class);
    tvSelectedPostMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_post_personality, "field 'tvSelectedPostPersonality' and method 'onViewClicked'");
    target.tvSelectedPostPersonality = Utils.castView(view, R.id.tv_selected_post_personality, "field 'tvSelectedPostPersonality'", TextView.class);
    tvSelectedPostPersonalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPostMatch = Utils.findRequiredViewAsType(source, R.id.tv_post_match, "field 'tvPostMatch'", TextView.class);
    target.tvIntroMajor = Utils.findRequiredViewAsType(source, R.id.tv_intro_major, "field 'tvIntroMajor'", TextView.class);
    target.llUnMajor = Utils.findRequiredViewAsType(source, R.id.ll_un_major, "field 'llUnMajor'", LinearLayout.class);
    target.tvIntroEq = Utils.findRequiredViewAsType(source, R.id.tv_intro_eq, "field 'tvIntroEq'", TextView.class);
    target.llUnEq = Utils.findRequiredViewAsType(source, R.id.ll_un_eq, "field 'llUnEq'", LinearLayout.class);
    target.llEq = Utils.findRequiredViewAsType(source, R.id.ll_eq, "field 'llEq'", LinearLayout.class);
    target.tvIntroPersonality = Utils.findRequiredViewAsType(source, R.id.tv_intro_personality, "field 'tvIntroPersonality'", TextView.class);
    target.llUnPersonality = Utils.findRequiredViewAsType(source, R.id.ll_un_personality, "field 'llUnPersonality'", LinearLayout.class);
    target.llPersonality = Utils.findRequiredViewAsType(source, R.id.ll_personality, "field 'llPersonality'", LinearLayout.class);
    target.llCamp = Utils.findRequiredViewAsType(source, R.id.ll_camp, "field 'llCamp'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvCompanyScale = Utils.findRequiredViewAsType(source, R.id.tv_company_scale, "field 'tvCompanyScale'", TextView.class);
    // etDream and etGoalFive are requested as TextView, so any TextView subclass placed at those
    // ids passes the check.
    target.etDream = Utils.findRequiredViewAsType(source, R.id.et_dream, "field 'etDream'", TextView.class);
    target.etGoalFive = Utils.findRequiredViewAsType(source, R.id.et_goal_five, "field 'etGoalFive'", TextView.class);
    target.tvThreeSalary = Utils.findRequiredViewAsType(source, R.id.tv_three_salary, "field 'tvThreeSalary'", TextView.class);
    target.tvCurrentSalary = Utils.findRequiredViewAsType(source, R.id.tv_current_salary, "field 'tvCurrentSalary'", TextView.class);
    target.tvExpertAdvice = Utils.findRequiredViewAsType(source, R.id.tv_expert_advice, "field 'tvExpertAdvice'", TextView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.cdExpertAdvice = Utils.findRequiredViewAsType(source, R.id.cd_expert_advice, "field 'cdExpertAdvice'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_to_one, "field 'tvOneToOne' and method 'onViewClicked'");
    target.tvOneToOne = Utils.castView(view, R.id.tv_one_to_one, "field 'tvOneToOne'", TextView.class);
    tvOneToOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvResume = Utils.findRequiredViewAsType(source, R.id.cv_resume, "field 'cvResume'", CardView.class);
    target.tvResumeName = Utils.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'tvResumeName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.llResume = Utils.findRequiredViewAsType(source, R.id.ll_resume, "field 'llResume'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_resume, "field 'tvUploadResume' and method 'onViewClicked'");
    target.tvUploadResume = Utils.castView(view, R.id.tv_upload_resume, "field 'tvUploadResume'", TextView.class);
    tvUploadResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvSuperResume = Utils.findRequiredViewAsType(source, R.id.cv_super_resume, "field 'cvSuperResume'", CardView.class);
    target.tvSuperResumeName = Utils.findRequiredViewAsType(source, R.id.tv_super_resume_name, "field 'tvSuperResumeName'", TextView.class);
    target.tvSuperIntro = Utils.findRequiredViewAsType(source, R.id.tv_super_intro, "field 'tvSuperIntro'", TextView.class);
    target.llSuperResume = Utils.findRequiredViewAsType(source, R.id.ll_super_resume, "field 'llSuperResume'", LinearLayout.class);
    // tv_upload_super_resume is bound only as a field, unlike tv_upload_resume above, which also
    // gets a listener. Any click handling for it lies outside this binding.
    target.tvUploadSuperResume = Utils.findRequiredViewAsType(source, R.id.tv_upload_super_resume, "field 'tvUploadSuperResume'", TextView.class);
    target.tvEqUnTest = Utils.findRequiredViewAsType(source, R.id.tv_eq_un_test, "field 'tvEqUnTest'", TextView.class);
    target.tvPersonalityUnTest = Utils.findRequiredViewAsType(source, R.id.tv_personality_un_test, "field 'tvPersonalityUnTest'", TextView.class);
    target.tvMajorUnTest = Utils.findRequiredViewAsType(source, R.id.tv_major_un_test, "field 'tvMajorUnTest'", TextView.class);
    target.tvPingjing = Utils.findRequiredViewAsType(source, R.id.tv_pingjing, "field 'tvPingjing'", TextView.class);
    target.expertGoosListview = Utils.findRequiredViewAsType(source, R.id.expert_goos_listview, "field 'expertGoosListview'", RecyclerView.class);
    target.expertLearnListview = Utils.findRequiredViewAsType(source, R.id.expert_learn_listview, "field 'expertLearnListview'", RecyclerView.class);
    target.llExpertListContainer = Utils.findRequiredViewAsType(source, R.id.ll_expert_list_container, "field 'llExpertListContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_advice_learn, "field 'tvAdviceLearn' and method 'onViewClicked'");
    target.tvAdviceLearn = Utils.castView(view, R.id.tv_advice_learn, "field 'tvAdviceLearn'", TextView.class);
    tvAdviceLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice_expert, "field 'tvAdviceExpert' and method 'onViewClicked'");
    target.tvAdviceExpert = Utils.castView(view, R.id.tv_advice_expert, "field 'tvAdviceExpert'", TextView.class);
    tvAdviceExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These are the last three lookups. Once they finish, every activity field is set and all
    // fourteen listeners are live.
    target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);
    target.tvLearnAdvice = Utils.findRequiredViewAsType(source, R.id.tv_learn_advice, "field 'tvLearnAdvice'", TextView.class);
    target.tvLearnName = Utils.findRequiredViewAsType(source, R.id.tv_learn_name, "field 'tvLearnName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be nulled at once, while the local is still used to clear
    // the activity's fields.
    CareerPlanDetailActivity target = this.target;
    // Guards against a second call. After the first unbind, target is null, so a repeat throws
    // before it would call setOnClickListener on View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field this binding set is returned to null, so the activity holds no widget references
    // afterwards. Activity code that runs after unbind sees null in each of these fields.
    target.ivAvatar = null;
    target.recyclerViewCamp = null;
    target.tvTestMajor = null;
    target.tvScoreTag = null;
    target.tvScore = null;
    target.tvSeeMore1 = null;
    target.tvMyPost = null;
    target.recyclerViewMajor = null;
    target.tvTestEQ = null;
    target.tvGood = null;
    target.tvBad = null;
    target.radarChartEQ = null;
    target.chartGroup = null;
    target.tvSeeMore2 = null;
    target.tvTestPersonality = null;
    target.radarChartPersonality = null;
    target.tvSeeMore3 = null;
    target.llMajor = null;
    target.tvEdit = null;
    target.tvScoreEq = null;
    target.tvEqAdvise = null;
    target.tvPersonality = null;
    target.tvPersonalityAdvise = null;
    target.tvCurrentPost = null;
    target.tvThreePost = null;
    target.tvCustomized = null;
    target.tvSelectedPostMajor = null;
    target.tvSelectedPostPersonality = null;
    target.tvPostMatch = null;
    target.tvIntroMajor = null;
    target.llUnMajor = null;
    target.tvIntroEq = null;
    target.llUnEq = null;
    target.llEq = null;
    target.tvIntroPersonality = null;
    target.llUnPersonality = null;
    target.llPersonality = null;
    target.llCamp = null;
    target.tvUsername = null;
    target.tvExperience = null;
    target.tvEducation = null;
    target.tvIndustry = null;
    target.tvCompanyScale = null;
    target.etDream = null;
    target.etGoalFive = null;
    target.tvThreeSalary = null;
    target.tvCurrentSalary = null;
    target.tvExpertAdvice = null;
    target.tvExpertName = null;
    target.cdExpertAdvice = null;
    target.tvOneToOne = null;
    target.cvResume = null;
    target.tvResumeName = null;
    target.tvIntro = null;
    target.llResume = null;
    target.tvUploadResume = null;
    target.cvSuperResume = null;
    target.tvSuperResumeName = null;
    target.tvSuperIntro = null;
    target.llSuperResume = null;
    target.tvUploadSuperResume = null;
    target.tvEqUnTest = null;
    target.tvPersonalityUnTest = null;
    target.tvMajorUnTest = null;
    target.tvPingjing = null;
    target.expertGoosListview = null;
    target.expertLearnListview = null;
    target.llExpertListContainer = null;
    target.tvAdviceLearn = null;
    target.tvAdviceExpert = null;
    target.llActions = null;
    target.tvLearnAdvice = null;
    target.tvLearnName = null;

    // Listeners are detached through the saved View references, because the activity's fields were
    // cleared just above. Removing each listener drops the widget's path back to the activity
    // through the captured target.
    tvTestMajorView.setOnClickListener(null);
    tvTestMajorView = null;
    tvSeeMore1View.setOnClickListener(null);
    tvSeeMore1View = null;
    tvTestEqView.setOnClickListener(null);
    tvTestEqView = null;
    tvSeeMore2View.setOnClickListener(null);
    tvSeeMore2View = null;
    tvTestPersonalityView.setOnClickListener(null);
    tvTestPersonalityView = null;
    tvSeeMore3View.setOnClickListener(null);
    tvSeeMore3View = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvCustomizedView.setOnClickListener(null);
    tvCustomizedView = null;
    tvSelectedPostMajorView.setOnClickListener(null);
    tvSelectedPostMajorView = null;
    tvSelectedPostPersonalityView.setOnClickListener(null);
    tvSelectedPostPersonalityView = null;
    tvOneToOneView.setOnClickListener(null);
    tvOneToOneView = null;
    tvUploadResumeView.setOnClickListener(null);
    tvUploadResumeView = null;
    tvAdviceLearnView.setOnClickListener(null);
    tvAdviceLearnView = null;
    tvAdviceExpertView.setOnClickListener(null);
    tvAdviceExpertView = null;

    // The base binding releases its own part last, after this class has cleared everything it set.
    super.unbind();
  }
}
