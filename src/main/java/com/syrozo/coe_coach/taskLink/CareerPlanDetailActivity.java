/*
 * Shows one user's career-plan profile, chosen by the "userid" extra, together with the results of
 * three assessments: major level, EQ and personality. onCreate sets up both radar charts and the
 * list layouts, then fetches the list of selectable posts once. Each onResume reloads the user's
 * target record, and initUi fills the text fields and starts the further requests its flags allow;
 * their observers store the responses in fields and draw the major list, the EQ chart and the
 * personality chart. The counters sourceType and eqSourceType make each chart build only on its
 * first response. A choice made in the post picker is kept as a post id and triggers a fresh major
 * or personality request.
 */
package com.syrozo.coe_coach.taskLink;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.CareerBean;
import com.syrozo.coe_coach.bean.EQBean;
import com.syrozo.coe_coach.bean.MajorLevelBean;
import com.syrozo.coe_coach.bean.NineBean;
import com.syrozo.coe_coach.bean.ResponseCareerRecommend;
import com.syrozo.coe_coach.bean.ResponsePostName;
import com.syrozo.coe_coach.taskLink.adapter.MajorAdapter;
import com.syrozo.coe_coach.taskLink.adapter.RecommendCampAdapter;
import com.syrozo.coe_coach.taskLink.usercareer.AdviceInputDetailActivity;
import com.syrozo.coe_coach.taskLink.usercareer.RecommendLearnAdapter;
import com.syrozo.coe_coach.utils.ToastManager;
import com.syrozo.coe_coach.utils.widgets.PathTextView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in fields shared by the network callbacks, so every callback reads the most
 * recent response, not the one that was current when its request was sent.
 */
public class CareerPlanDetailActivity extends HryBaseActivity {
    private CareerBean careerBean;
    private int mUserId;
    /**
     * Sines and cosines of 72° and 36° place the five EQ ring labels on the vertices of a regular
     * pentagon. Vertex k sits 72·k degrees clockwise from the top. Vertex 2 at 144°, for example,
     * has an x offset of sin144 = sin36 and a downward offset of −cos144 = cos36.
     */
    private double sin72 = Math.sin(Math.toRadians(72));
    private double cos72 = Math.cos(Math.toRadians(72));
    private double sin36 = Math.sin(Math.toRadians(36));
    private double cos36 = Math.cos(Math.toRadians(36));

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_current_post)
    TextView tvCurrentPost;
    @BindView(R.id.tv_three_post)
    TextView tvThreePost;
    @BindView(R.id.tv_three_salary)
    TextView tvThreeSalary;
    @BindView(R.id.tv_current_salary)
    TextView tvCurrentSalary;
    @BindView(R.id.et_dream)
    TextView etDream;
    @BindView(R.id.et_goal_five)
    TextView etGoalFive;
    @BindView(R.id.tv_pingjing)
    TextView tvPingjing;
    @BindView(R.id.tv_expert_advice)
    TextView tvExpertAdvice;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_advice_expert)
    TextView tvAdviceExpert;
    @BindView(R.id.tv_learn_advice)
    TextView tvLearnAdvice;
    @BindView(R.id.tv_learn_name)
    TextView tvLearnName;
    @BindView(R.id.tv_advice_learn)
    TextView tvAdviceLearn;
    @BindView(R.id.ll_resume)
    LinearLayout llResume;
    @BindView(R.id.tv_resume_name)
    TextView tvResumeName;
    @BindView(R.id.cd_expert_advice)
    CardView cdExpertAdvice;
    @BindView(R.id.cv_resume)
    CardView cvResume;
    @BindView(R.id.tv_upload_resume)
    TextView tvUploadResume;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_customized)
    TextView tvCustomized;
    @BindView(R.id.tv_one_to_one)
    TextView tvOneToOne;
    @BindView(R.id.tv_major_un_test)
    TextView tvMajorUnTest;
    @BindView(R.id.ll_major)
    LinearLayout llMajor;
    @BindView(R.id.ll_un_major)
    LinearLayout llUnMajor;
    @BindView(R.id.ll_eq)
    LinearLayout llEq;
    @BindView(R.id.tv_eq_un_test)
    TextView tvEqUnTest;
    @BindView(R.id.ll_un_personality)
    LinearLayout llUnPersonality;
    @BindView(R.id.tv_personality_un_test)
    TextView tvPersonalityUnTest;
    @BindView(R.id.ll_personality)
    LinearLayout llPersonality;
    @BindView(R.id.ll_un_eq)
    LinearLayout llUnEq;

    /**
     * The five base ring labels in pentagon order, clockwise from the top. setCircleText rebuilds
     * each entry from a string literal plus a grade, so the grades never pile up on one another.
     */
    private final String[] circleLabels = {"认识自我", "激励自我", "人际关系", "认识他人", "管理自我"};
    @BindView(R.id.chart_group)
    RelativeLayout chartGroup;

    @BindView(R.id.radarChart_personality)
    RadarChart radarChartPersonality;
    @BindView(R.id.tv_personality_advise)
    TextView tvPersonalityAdvise;
    @BindView(R.id.tv_personality)
    TextView tvPersonality;
    @BindView(R.id.tv_intro_personality)
    TextView tvIntroPersonality;
    @BindView(R.id.tv_intro_major)
    TextView tvIntroMajor;
    @BindView(R.id.tv_intro_eq)
    TextView tvIntroEq;
    @BindView(R.id.tv_selected_post_personality)
    TextView tvSelectedPostPersonality; //选择的职位  人格测评

    @BindView(R.id.tv_my_post)
    TextView tvMyPost;
    @BindView(R.id.tv_selected_post_major)
    TextView tvSelectedPostMajor; //选择的职位  专业
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recyclerView_major)
    RecyclerView recyclerViewMajor;
    @BindView(R.id.tv_test_major)
    TextView tvTestMajor;
    @BindView(R.id.tv_score_tag)
    TextView tvScoreTag;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_bad)
    TextView tvBad;


    @BindView(R.id.radarChart_EQ)
    RadarChart radarChartEQ;
    @BindView(R.id.tv_eq_advise)
    TextView tvEqAdvise;
    @BindView(R.id.tv_score_eq)
    TextView tvScoreEq;
    @BindView(R.id.tv_test_EQ)
    TextView tvTestEQ;
    @BindView(R.id.tv_post_match)
    TextView tvPostMatch; //职位匹配度
    @BindView(R.id.tv_test_personality)
    TextView tvTestPersonality;
    @BindView(R.id.tv_super_intro)
    TextView tvSuperIntro;
    @BindView(R.id.tv_upload_super_resume)
    TextView tvUploadSuperResume;
    @BindView(R.id.cv_super_resume)
    CardView cvSuperResume;
    @BindView(R.id.tv_super_resume_name)
    TextView tvSuperResumeName;
    @BindView(R.id.ll_super_resume)
    LinearLayout llSuperResume;
    @BindView(R.id.ll_camp)
    LinearLayout llCamp;
    @BindView(R.id.recyclerView_camp)
    RecyclerView recyclerViewCamp;
    @BindView(R.id.expert_goos_listview)
    RecyclerView expertGoosListview;
    @BindView(R.id.expert_learn_listview)
    RecyclerView expertLearnListview;
    @BindView(R.id.tv_company_scale)
    TextView tvCompanyScale;
    @BindView(R.id.ll_expert_list_container)
    LinearLayout llExpertListContainer;
    @BindView(R.id.ll_actions)
    LinearLayout llActions;
    @BindView(R.id.tv_see_more_1)
    TextView tvSeeMore1;
    @BindView(R.id.tv_see_more_2)
    TextView tvSeeMore2;
    @BindView(R.id.tv_see_more_3)
    TextView tvSeeMore3;

    /**
     * Set by each major-level response; setMajorData reads its targetList for the list.
     */
    private MajorLevelBean.TargetsMatching targetsMatching;
    RecommendLearnAdapter goodsAdapter, studyAdapter;

    /**
     * Personality response parts. fraction feeds the radar points, dominantPersonality the type
     * text and jobRecommend the advice line.
     */
    private ArrayList<NineBean.DominantPersonality> dominantPersonality;
    private ArrayList<NineBean.Fraction> fraction;
    private ArrayList<ArrayList<String>> jobRecommend;
    /**
     * EQ response parts, read by setEQData and setCircleText.
     */
    private EQBean.TotalScore totalScore;
    private ArrayList<EQBean.DimensionAnalysis> dimensionAnalysis;
    private ArrayList<EQBean.TraitAnalysis> traitAnalysis;
    private MajorLevelBean.TotalScore totalMajorScore;

    private ArrayList<EQBean.Advise> advise;
    private RecommendCampAdapter recommendCampAdapter;
    /**
     * Comes from the "expert" extra and defaults to false. When true, initUi shows the recommended
     * goods and study lists and the action row, and hides the camp list.
     */
    private boolean mExpert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_plan_detail);
        ButterKnife.bind(this);
        setHeadTitle("职业规划");
        // A missing extra gives user id 0, and every repository request on this screen is sent
        // with this value.
        mUserId = getIntent().getIntExtra("userid", 0);
        mExpert = getIntent().getBooleanExtra("expert", false);

        // The charts are configured before any data exists; the later setData calls only supply
        // entries.
        initEQRabarChart();

        initPersonalityRabarChart();
        recyclerViewMajor.setLayoutManager(new LinearLayoutManager(this));

        recyclerViewCamp.setLayoutManager(new LinearLayoutManager(this));
        // Gives each camp card 10 px of space on the left, right and top.
        recyclerViewCamp.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.right = 10;
                outRect.top = 10;
            }
        });

        // The post list is fetched only once per activity. A picker opened before the response
        // arrives shows an empty list.
        getPostData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows advice saved in AdviceInputDetailActivity once the user
        // returns to this screen.
        getSettingData();
    }

    /**
     * responsePostNameData is replaced whole by the post response. majorPostNameData is cleared
     * and refilled each time the major post picker opens.
     */
    private ArrayList<ResponsePostName> responsePostNameData = new ArrayList<>();
    private ArrayList<ResponsePostName> majorPostNameData = new ArrayList<>();

    private void getPostData() {
        mRepository.selectMatchingPost()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ArrayList<ResponsePostName>>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<ArrayList<ResponsePostName>> arrayListHttpResult) {
                        // A null payload keeps the previous list, which is empty on the first
                        // load.
                        if (arrayListHttpResult.data == null) {
                            return;
                        }
                        responsePostNameData = arrayListHttpResult.data;
                    }
                });

    }

    private void getSettingData() {
        mRepository.selectUserTarget(mUserId).compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new CommonObserver<HttpResult<CareerBean>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<CareerBean> careerBeanHttpResult) {
                        // A null payload leaves the screen unchanged, and on the first load initUi
                        // does not run at all.
                        if (careerBeanHttpResult.data == null) {
                            return;
                        }
                        careerBean = careerBeanHttpResult.data;
                        initUi();
                    }
                });
    }

    /**
     * Fills every field from careerBean and then, based on its flags, chooses which sections to
     * show and which requests to start. The fields checked with equals("") must be non-null.
     * cityName and experienceName use TextUtils.isEmpty, which also accepts null. An empty value
     * is shown as "---".
     */
    private void initUi() {
        tvUsername.setText(careerBean.username.equals("") ? "---" : careerBean.username);
        tvPingjing.setText(careerBean.targetObstacle.equals("") ? "---" : careerBean.targetObstacle);
        String city = TextUtils.isEmpty(careerBean.cityName) ? "---" : careerBean.cityName;
        String exp = TextUtils.isEmpty(careerBean.experienceName) ? "---" : careerBean.experienceName;
        // City and experience share one view, separated by two spaces. An empty city with
        // experience "x" shows "---  x".
        tvExperience.setText(city +  "  "  + exp);
        tvEducation.setText(careerBean.education.equals("") ? "---" : careerBean.education);
        tvIndustry.setText(careerBean.worksIndustry.equals("") ? "---" : careerBean.worksIndustry);
        // A non-empty scale is wrapped in parentheses, so "abc" is shown as "(abc)".
        tvCompanyScale.setText(careerBean.companyScaleName.equals("") ? "---" : "(" + careerBean.companyScaleName + ")");
        tvCurrentPost.setText(careerBean.presentPost.equals("") ? "---" : careerBean.presentPost);
        tvThreePost.setText(careerBean.threePost.equals("") ? "---" : careerBean.threePost);
        etDream.setText(careerBean.dream.equals("") ? "---" : careerBean.dream);
        etGoalFive.setText(careerBean.target50.equals("") ? "---" : careerBean.target50);
        // Salaries get the 万 unit appended, so "30" is shown as "30万".
        tvThreeSalary.setText(careerBean.threeSalary.equals("") ? "---" : careerBean.threeSalary + "万");
        tvCurrentSalary.setText(careerBean.presentSalary.equals("") ? "---" : careerBean.presentSalary + "万");

        tvIntroMajor.setText(careerBean.titleMajor);
        tvIntroEq.setText(careerBean.titleEq);
        tvIntroPersonality.setText(careerBean.titleEvaluation);

        // Without suggestions, a placeholder message is shown and the planner name is cleared, so
        // no name from an earlier load is left behind.
        if (careerBean.developmentSuggestions.equals("")) {
            tvExpertAdvice.setText("暂无专家建议");
            tvExpertName.setText("");
        } else {
            tvExpertAdvice.setText(careerBean.developmentSuggestions);
            tvExpertName.setText(careerBean.planner);//专家
        }


        if (careerBean.studySuggestions.equals("")) {
            tvLearnAdvice.setText("暂无学习建议");
            tvLearnName.setText("");
        } else {
            tvLearnAdvice.setText(careerBean.studySuggestions);
            tvLearnName.setText(careerBean.studyPlanner);
        }

        Glide.with(this)
                .load(careerBean.headImgUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.mr).placeholder(R.mipmap.mr))
                .into(ivAvatar);

        // Expert viewers always get the goods and study lists. Other viewers get the camp list,
        // and only when isTarget is 1.
        if (mExpert) {
            llCamp.setVisibility(View.GONE);
            llExpertListContainer.setVisibility(View.VISIBLE);
            llActions.setVisibility(View.VISIBLE);
            queryGoodsStudyList(); //获取推荐商品，推荐课程
        } else {
            llExpertListContainer.setVisibility(View.GONE);
            llActions.setVisibility(View.GONE);
            if (careerBean.isTarget == 1) {
                llCamp.setVisibility(View.VISIBLE);
                getRecommendData();
            } else {
                llCamp.setVisibility(View.GONE);
            }
        }

        // The resume card appears only when a resume URL exists. Then the upload prompt is hidden
        // and the file row is filled.
        if (careerBean.resumeUrl.equals("")) {
            cvResume.setVisibility(View.GONE);
        } else {
            cvResume.setVisibility(View.VISIBLE);
            tvUploadResume.setVisibility(View.GONE);
            llResume.setVisibility(View.VISIBLE);
            initResume(careerBean.resumeName, careerBean.resumeSize, careerBean.resumeTime, careerBean.resumeUrl);
        }

        // The super resume follows the same rule as the ordinary resume card above.
        if (careerBean.superResumeUrl.equals("")) {
            cvSuperResume.setVisibility(View.GONE); //超级简历
        } else {
            cvSuperResume.setVisibility(View.VISIBLE);
            tvUploadSuperResume.setVisibility(View.GONE);
            llSuperResume.setVisibility(View.VISIBLE);
            initSuperResume(careerBean.superResumeName, careerBean.superResumeSize, careerBean.superResumeTime, careerBean.superResumeUrl);
        }

        // These three actions are hidden on every load, whatever the data says.
        tvEdit.setVisibility(View.GONE);//给隐藏掉
        tvCustomized.setVisibility(View.GONE);//给隐藏掉
        tvOneToOne.setVisibility(View.GONE);//给隐藏掉

        // Only a majorEvaluation of exactly 1 shows the major result and fetches it; any other
        // value shows the untested prompt.
        if (careerBean.majorEvaluation == 1) {
            llUnMajor.setVisibility(View.GONE);
            llMajor.setVisibility(View.VISIBLE);
            // An empty id (until a post is picked) loads the major result for the default target post.
            getMajorData(majorPostMatchingId);
        } else {
            tvMajorUnTest.setVisibility(View.VISIBLE);
            llMajor.setVisibility(View.GONE);
        }

        // The EQ section follows the same flag rule. setEQData builds the chart only on the first
        // response.
        if (careerBean.eqEvaluation == 1) {
            llUnEq.setVisibility(View.GONE);
            llEq.setVisibility(View.VISIBLE);
            getEQData(); //获取eq数据
        } else {
            tvEqUnTest.setVisibility(View.VISIBLE);
            llEq.setVisibility(View.GONE);
        }

        if (careerBean.hREvaluation == 1) {
            llUnPersonality.setVisibility(View.GONE);
            llPersonality.setVisibility(View.VISIBLE);
            // Uses the id picked in the personality picker, or threeId while none has been picked.
            // On the first call sourceType is 1, so the chart is drawn. It then becomes 2, so
            // later calls from onResume or the picker refresh only the match text and the post
            // name.
            getPersonalityData("".equals(personalityPostMatchingId) ? careerBean.threeId : personalityPostMatchingId, sourceType);
            sourceType++;
        } else {
            tvPersonalityUnTest.setVisibility(View.VISIBLE);
            llPersonality.setVisibility(View.GONE);
        }
    }

    private void getRecommendData() {
        // The camp recommendations are requested only by non-expert viewers whose isTarget is 1.
        mRepository.selectRecommendList(mUserId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ResponseCareerRecommend>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<ResponseCareerRecommend> responseCareerRecommendHttpResult) {
                        if (responseCareerRecommendHttpResult.data == null) {
                            return;
                        }
                        initRecommendUI(responseCareerRecommendHttpResult.data);
                    }
                });
    }

    private void initRecommendUI(ResponseCareerRecommend campBean) {
        // The adapter is created and attached on the first response. Later responses reuse it, and
        // setNewData supplies the new campList.
        if (recommendCampAdapter == null) {
            recommendCampAdapter = new RecommendCampAdapter();
            recyclerViewCamp.setAdapter(recommendCampAdapter);
        } else {
            recommendCampAdapter.notifyDataSetChanged();
        }
        recommendCampAdapter.setNewData(campBean.campList);
    }

    private void queryGoodsStudyList() {
        mRepository.queryGoodsStudyList(mUserId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ResponseCareerRecommend>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<ResponseCareerRecommend> responseCareerRecommendHttpResult) {
                        if (responseCareerRecommendHttpResult.data == null) {
                            return;
                        }
                        initRecommendLearn(responseCareerRecommendHttpResult.data);
                    }
                });
    }

    private void initRecommendLearn(ResponseCareerRecommend responseCareerRecommend) {
        // The layout manager, decoration and adapter are attached only when the adapter is first
        // created. Repeat loads therefore do not stack another 15/10 px decoration on each reload.
        if (goodsAdapter == null) {
            goodsAdapter = new RecommendLearnAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            expertGoosListview.setLayoutManager(linearLayoutManager);
            expertGoosListview.setAdapter(goodsAdapter);
            expertGoosListview.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = 15;
                    outRect.top = 10;
                    outRect.bottom = 10;
                }
            });
        }

        goodsAdapter.setNewData(responseCareerRecommend.goodsList);

        // The study list uses the same lazy setup as the goods list, with its own adapter
        // instance.
        if (studyAdapter == null) {
            studyAdapter = new RecommendLearnAdapter();
            expertLearnListview.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = 15;
                    outRect.top = 10;
                    outRect.bottom = 10;
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            expertLearnListview.setLayoutManager(linearLayoutManager);
            expertLearnListview.setAdapter(studyAdapter);
        }

        studyAdapter.setNewData(responseCareerRecommend.studyList);
    }

    /**
     * 获取人格测评 数据
     */

    private void getPersonalityData(String id, int source) {
        // The request sends the fixed value 3 with the post id and the user id.
        mRepository.queryHrEvaluationResults(3, id, mUserId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<NineBean>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<NineBean> nineBeanHttpResult) {
                        if (nineBeanHttpResult.data == null) {
                            return;
                        }
                        jobRecommend = nineBeanHttpResult.data.jobRecommend;
                        dominantPersonality = nineBeanHttpResult.data.dominantPersonality;
                        fraction = nineBeanHttpResult.data.fraction;
                        // source is the sourceType value when the request was made, so only the
                        // first request redraws the chart and the personality text.
                        if (source == 1) {
                            setPersonalityData();
                        }
                        // The match percentage and post name are updated on every response,
                        // including picker-driven ones.
                        setChangedUi(nineBeanHttpResult.data.percentage, nineBeanHttpResult.data.targetPostName);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Shows the post match line and the target post name. Both arguments must be non-null. For
     * "85" the label reads the match text plus " 85%", with the number and % in orange. Android N
     * and above uses the fromHtml overload that takes flags, because the single-argument form is
     * deprecated there.
     */
    private void setChangedUi(String percentage, String postName) {
        if (percentage.equals("")) {
            tvPostMatch.setText("职位匹配度");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvPostMatch.setText(Html.fromHtml("职位匹配度 <font color='#FD4E23'>" + percentage + "%</font>", Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvPostMatch.setText(Html.fromHtml("职位匹配度 <font color='#FD4E23'>" + percentage + "%</font>"));
            }
        }

        // setHint is shown only while the view has no text, so a post name set earlier stays
        // visible.
        if (postName.equals("")) {
            tvSelectedPostPersonality.setHint("请选择目标职位");
        } else {
            tvSelectedPostPersonality.setText(postName);
        }
    }

    /**
     * Draws the personality chart and its texts from the fields stored by getPersonalityData.
     * fraction must be non-null here, unlike the other two lists, which are checked.
     */
    private void setPersonalityData() {

        // Joins the names with "、" and then drops the final separator, so ["A","B"] gives "A、B、"
        // and then "A、B".
        if (dominantPersonality != null && dominantPersonality.size() > 0) {
            String names = "";
            for (int i = 0; i < dominantPersonality.size(); i++) {
                names = names + dominantPersonality.get(i).name + "、";
            }
            if (names.length() > 0) {
                tvPersonality.setText(names.substring(0, names.length() - 1));
            }
        }

        // Only the first entry of the first recommendation group is shown. An empty string there
        // hides the advice line.
        if (jobRecommend != null && jobRecommend.size() > 0) {
            if (jobRecommend.get(0).size() > 0) {
                if ("".equals(jobRecommend.get(0).get(0))) {
                    tvPersonalityAdvise.setVisibility(View.GONE);
                } else {
                    tvPersonalityAdvise.setVisibility(View.VISIBLE);
                    tvPersonalityAdvise.setText("职业建议：" + jobRecommend.get(0).get(0));
                }
            }
        }
        // Each fraction becomes one radar point, and its position is the x index that the axis
        // formatter turns into one of nine type labels. score must be numeric, or Float.parseFloat
        // throws NumberFormatException. Type "1" gets shape_circle_2, "2" gets shape_circle_1 and
        // "3" gets shape_circle_3. Any other type gets no icon.
        int length = fraction.size();
        List<RadarEntry> entries = new ArrayList<RadarEntry>();
        float value;
        int[] icons = {R.drawable.shape_circle_1, R.drawable.shape_circle_2, R.drawable.shape_circle_3};
        for (int i = 0; i < length; i++) {
            value = Float.parseFloat(fraction.get(i).score);
            RadarEntry radarEntry = new RadarEntry(value);

            if (fraction.get(i).type.equals("1")) {
                radarEntry.setIcon(getResources().getDrawable(icons[1]));
            } else if (fraction.get(i).type.equals("2")) {
                radarEntry.setIcon(getResources().getDrawable(icons[0]));
            } else if (fraction.get(i).type.equals("3")) {
                radarEntry.setIcon(getResources().getDrawable(icons[2]));
            }

            entries.add(radarEntry);
        }

        // A teal outline over a faint fill of the same color. Scores are drawn against the fixed
        // 0–20 axis set in initPersonalityRabarChart.
        RadarDataSet dataSet = new RadarDataSet(entries, "");
        dataSet.setColor(Color.argb(155, 19, 209, 190));
        dataSet.setFillColor(Color.rgb(19, 209, 190));
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(20);
        dataSet.setLineWidth(2f);
        dataSet.setDrawHighlightCircleEnabled(true);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setHighlightEnabled(true);
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // Numeric labels are turned off for every set, so only the outline and the point icons are
        // shown.
        data.setDrawValues(false);
        radarChartPersonality.setData(data);
        radarChartPersonality.invalidate();
    }

    /**
     * 获取专业测评数据
     */
    private void getMajorData(String id) {
        // An empty id asks for the default target post. A picked id asks for that post's result.
        mRepository.findMajorLevelResultV2(id, mUserId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<MajorLevelBean>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<MajorLevelBean> majorLevelBeanHttpResult) {
                        if (majorLevelBeanHttpResult.data == null) {
                            return;
                        }
                        totalMajorScore = majorLevelBeanHttpResult.data.totalScore;
                        targetsMatching = majorLevelBeanHttpResult.data.targetsMatching;
                        setMajorData(majorLevelBeanHttpResult.data.targetPostName, majorLevelBeanHttpResult.data.currentPostName, majorLevelBeanHttpResult.data.advice);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shows the major score, the current and target post names and the per-target list.
     * totalMajorScore and targetsMatching must be non-null.
     */
    private void setMajorData(String targetPostName, String currentPostName, String advise) {
        tvScore.setText(totalMajorScore.score + "分");
        tvMyPost.setText(currentPostName);
        tvSelectedPostMajor.setText(targetPostName);

        // A new adapter is attached on every response and replaces the previous one, so the list
        // always shows the latest targetList.
        MajorAdapter adapter = new MajorAdapter();
        recyclerViewMajor.setAdapter(adapter);
        adapter.setNewData(targetsMatching.targetList);
    }

    private void getEQData() {
        // The EQ request depends only on the user, not on any picked post.
        mRepository.queryEqResult(mUserId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<EQBean>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<EQBean> eqBeanHttpResult) {
                        if (eqBeanHttpResult.data == null) {
                            return;
                        }
                        dimensionAnalysis = eqBeanHttpResult.data.dimensionAnalysis;
                        traitAnalysis = eqBeanHttpResult.data.traitAnalysis;
                        totalScore = eqBeanHttpResult.data.totalScore;
                        advise = eqBeanHttpResult.data.advise;
                        setEQData();
                    }
                });
    }

    //第一次设置
    private void setEQData() {
        // Runs on every EQ response, so the score and the first advice line are always current.
        // totalScore must be non-null.
        tvScoreEq.setText(totalScore.score + "分");
        if (advise != null && advise.size() > 0) {
            if (advise.get(0).content.equals("")) {
                tvEqAdvise.setVisibility(View.GONE);
            } else {
                tvEqAdvise.setVisibility(View.VISIBLE);
                tvEqAdvise.setText("职业建议：" + advise.get(0).content);
            }
        }
        // Only the first EQ response builds the ring labels and the radar chart. Later responses,
        // from each onResume, refresh just the score and advice. eqSourceType is bumped right
        // after, so this runs once per activity instance.
        if (eqSourceType != 1) return;
        setCircleText();
        eqSourceType++;
        // Each trait grade is one radar point on the 0–5 axis. A grade of 2.5 or less gets
        // shape_circle_2, and a higher grade gets shape_circle_4, so 2.5 goes to the first and 3.0
        // to the second. Grades must be numeric strings.
        int length = traitAnalysis.size();
        List<RadarEntry> entries = new ArrayList<RadarEntry>();

        float value;
        int[] icons = {R.drawable.shape_circle_2, R.drawable.shape_circle_4};
        for (int i = 0; i < length; i++) {
            value = Float.parseFloat(traitAnalysis.get(i).grade);
            RadarEntry radarEntry = new RadarEntry(value);

            if (value <= 2.5) {
                radarEntry.setIcon(getResources().getDrawable(icons[0]));
            } else {
                radarEntry.setIcon(getResources().getDrawable(icons[1]));
            }

            entries.add(radarEntry);
        }
        // A light grey outline over a nearly transparent black fill. Highlight circles and
        // indicators are off.
        RadarDataSet dataSet = new RadarDataSet(entries, "");
        dataSet.setColor(Color.rgb(218, 218, 218));
        dataSet.setFillColor(Color.rgb(0, 0, 0));
        dataSet.setDrawFilled(true);
        dataSet.setDrawValues(true);
        dataSet.setFillAlpha(10);
        dataSet.setDrawHighlightCircleEnabled(false);
        dataSet.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(dataSet);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // ChartData.setDrawValues applies to every set, so this overrides the set-level true above
        // and no numbers are drawn.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);//颜色
        radarChartEQ.setData(data);
        radarChartEQ.invalidate();
    }

    /**
     * When exactly five dimensions arrive, a grade is appended to each label. The label positions
     * 0–4 take dimensions 0, 2, 4, 3 and 1, in that order. Any other count keeps the base labels
     * with no grades.
     */
    private void setCircleText() {
        if (dimensionAnalysis.size() == 5) {
            circleLabels[0] = "认识自我" + dimensionAnalysis.get(0).grade;
            circleLabels[1] = "激励自我" + dimensionAnalysis.get(2).grade;
            circleLabels[2] = "人际关系" + dimensionAnalysis.get(4).grade;
            circleLabels[3] = "识别他人" + dimensionAnalysis.get(3).grade;
            circleLabels[4] = "管理自我" + dimensionAnalysis.get(1).grade;
        }

        // Each call adds five new views to chartGroup. Callers must run this only once per screen,
        // which eqSourceType ensures.
        for (int i = 0; i < 5; i++) {
            // finalI and tv are captured for the posted Runnable, which runs after the loop has
            // moved on.
            final int finalI = i;
            final PathTextView tv = new PathTextView(this);
            tv.setText(circleLabels[i]);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(10);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every label starts at the center of chartGroup, so its translations below are
            // measured from that center.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            chartGroup.addView(tv, lp);
            // The work is posted so that it runs after layout. Before layout, getTop and getHeight
            // are 0 and every label would stay at the center.
            tv.post(new Runnable() {
                @Override
                public void run() {
                    // This distance from the center to the ring uses integer halving of the
                    // height. With a parent 300 px tall and a label 20 px tall, top is 140 and the
                    // distance is 130. Label 1 then moves 123.6 px right and 40.2 px up, and
                    // rotates 72°.
                    float translation = tv.getTop() - tv.getHeight() / 2;
                    // place each label on a vertex of the pentagon, rotated to follow it
                    switch (finalI) {
                        case 0:
                            tv.animate().translationY(-translation).start();
                            break;
                        case 1:
                            tv.animate().translationX((float) (sin72 * translation))
                                    .translationY((float) (-cos72 * translation))
                                    .rotation(72)
                                    .start();
                            break;
                        case 2:
                            tv.animate().translationX((float) (sin36 * translation))
                                    .translationY((float) (cos36 * translation))
                                    .rotation(144)
                                    .start();
                            break;
                        case 3:
                            tv.animate().translationX((float) (-sin36 * translation))
                                    .translationY((float) (cos36 * translation))
                                    .rotation(216)
                                    .start();
                            break;
                        case 4:
                            tv.animate().translationX((float) (-sin72 * translation))
                                    .translationY((float) (-cos72 * translation))
                                    .rotation(288)
                                    .start();
                            break;
                    }
                }
            });

        }
    }


    /**
     * Is 1 until the first personality request is made. Every request after that passes a larger
     * value, so the chart is never rebuilt.
     */
    private int sourceType = 1;
    private OptionsPickerView pvPostNameOptions;
    /**
     * Records which picker opened, 0 for major and 1 for personality, for the shared selection
     * listener in initPostName.
     */
    private int postType;

    @OnClick({R.id.tv_test_major, R.id.tv_test_EQ, R.id.tv_test_personality, R.id.tv_see_more_1, R.id.tv_see_more_2, R.id.tv_see_more_3, R.id.tv_edit, R.id.tv_selected_post_major,
            R.id.tv_selected_post_personality, R.id.tv_customized, R.id.tv_one_to_one, R.id.tv_upload_resume, R.id.tv_advice_learn, R.id.tv_advice_expert})
    public void onViewClicked(View view) {
        // The three "see more" links each open a result screen for this user, but only after the
        // user has a target (isTarget is not 0). Otherwise a toast asks for the target first.
        int id = view.getId();
        if (id == R.id.tv_see_more_2) {
            if (careerBean.isTarget == 0) {
                ToastManager.show("请先填写目标");
                return;
            }
            Intent intent = new Intent(this, EQResultActivity.class);
            intent.putExtra("userid", mUserId);
            startActivity(intent);
        } else if (id == R.id.tv_see_more_1) {
            if (careerBean.isTarget == 0) {
                ToastManager.show("请先填写目标");
                return;
            }
            Intent intent = new Intent(this, ProfessionalLevelResultActivity.class);
            intent.putExtra("userid", mUserId);
            startActivity(intent);
        } else if (id == R.id.tv_see_more_3) {
            if (careerBean.isTarget == 0) {
                ToastManager.show("请先填写目标");
                return;
            }
            Intent intent = new Intent(this, PersonalityResultActivity.class);
            intent.putExtra("title", "人格与HR职业匹配");
            intent.putExtra("userid", mUserId);
            startActivity(intent);
        } else if (id == R.id.tv_selected_post_major) {
            postType = 0;
            // The major picker offers every post except the one named "SSC经理". The list is rebuilt
            // from responsePostNameData on each tap.
            majorPostNameData.clear();
            for (int i = 0; i < responsePostNameData.size(); i++) {
                if (!responsePostNameData.get(i).postName.equals("SSC经理")) {
                    majorPostNameData.add(responsePostNameData.get(i));
                }
            }
            initPostName(majorPostNameData);
        } else if (id == R.id.tv_selected_post_personality) {
            postType = 1;
            initPostName(responsePostNameData);
        } else if (id == R.id.tv_advice_learn) {
            // Advice editing needs a target. Type 0 edits the study suggestion and type 1 the
            // development suggestion, and the current text is passed in. The next onResume shows
            // what was saved.
            if (careerBean.isTarget == 0) {
                ToastManager.show("该学员还未填写目标");
            } else {
                Intent intent = new Intent(this, AdviceInputDetailActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("userid", mUserId);
                intent.putExtra("id", careerBean.id);
                intent.putExtra("content", careerBean.studySuggestions);
                startActivity(intent);
            }
        } else if (id == R.id.tv_advice_expert) {
            if (careerBean.isTarget == 0) {
                ToastManager.show("该学员还未填写目标");
            } else {
                Intent intent = new Intent(this, AdviceInputDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("userid", mUserId);
                intent.putExtra("id", careerBean.id);
                intent.putExtra("content", careerBean.developmentSuggestions);
                startActivity(intent);
            }
        }
    }

    /**
     * The size and time text is followed by the upload suffix. The click listener is replaced on
     * each load, and it opens a file view only for a non-empty URL.
     */
    private void initResume(String name, String size, String time, String url) {
        llResume.setVisibility(View.VISIBLE);
        tvResumeName.setText(name);
        tvIntro.setText(size + " " + time + "上传");

        llResume.setOnClickListener(view -> {
            if (!url.equals("")) {
                startActivity(ActivityUtil.getFileBrowIntent(this, url));
            }
        });
    }

    /**
     * Works like initResume, but for the super resume views.
     */
    private void initSuperResume(String name, String size, String time, String url) {
        llSuperResume.setVisibility(View.VISIBLE);
        tvSuperResumeName.setText(name);
        tvSuperIntro.setText(size + " " + time + "上传");
        llSuperResume.setOnClickListener(view -> {
            if (!url.equals("")) {
                startActivity(ActivityUtil.getFileBrowIntent(this, url));
            }
        });
    }

    /**
     * Builds and shows a new picker on every call. The options are copied into a local list, so
     * the index reported by the listener matches what was shown even if the source list changes
     * later.
     */
    private void initPostName(ArrayList<ResponsePostName> data) {
        ArrayList<ResponsePostName> options1Items = new ArrayList<>();
        options1Items.addAll(data);

        // Stores the picked post id for the matching section and shows its name at once, then
        // fetches results for that post. A personality pick also advances sourceType, like initUi
        // does.
        OnOptionsSelectListener listener = (options1, option2, options3, v) -> {
            if (postType == 0) {
                majorPostMatchingId = options1Items.get(options1).postId;
                tvSelectedPostMajor.setText(options1Items.get(options1).getPickerViewText());
                getMajorData(majorPostMatchingId);
            } else if (postType == 1) {
                personalityPostMatchingId = options1Items.get(options1).postId;
                tvSelectedPostPersonality.setText(options1Items.get(options1).getPickerViewText());
                getPersonalityData(personalityPostMatchingId, sourceType);
                sourceType++;
            }
        };
        // In the custom layout, cancel only closes the picker. Submit calls returnData, which
        // fires the listener with the current selection, and then closes it.
        pvPostNameOptions = new OptionsPickerBuilder(this, listener).setLayoutRes(R.layout.pickerview_options, v -> {
            TextView tvCancel = v.findViewById(R.id.btnCancel);
            TextView tvSubmit = v.findViewById(R.id.btnSubmit);
            tvCancel.setOnClickListener(view -> pvPostNameOptions.dismiss());
            tvSubmit.setOnClickListener(view -> {
                pvPostNameOptions.returnData();
                pvPostNameOptions.dismiss();
            });
        }).build();

        pvPostNameOptions.setPicker(options1Items);//添加数据源
        pvPostNameOptions.show();
    }
    /**
     * Both ids stay empty until a post is picked. initUi then falls back to the default for major
     * and to threeId for personality.
     */
    private String majorPostMatchingId  ="", personalityPostMatchingId = "";
    /**
     * Is 1 until the first EQ chart is built; setEQData raises it so the ring labels and the chart
     * are never built twice.
     */
    private int eqSourceType = 1;

    /**
     * Configures the personality chart once, before any data. It has light grey web lines, no
     * rotation or legend, and a fixed 0–20 value axis with hidden numbers.
     */
    private void initPersonalityRabarChart() {
        radarChartPersonality.getDescription().setEnabled(false);
        radarChartPersonality.setWebLineWidth(1f);
        radarChartPersonality.setWebColor(Color.LTGRAY);
        radarChartPersonality.setWebLineWidthInner(1f);
        radarChartPersonality.setWebColorInner(Color.LTGRAY);
        radarChartPersonality.setWebAlpha(100);
        radarChartPersonality.setRotationEnabled(false);

        radarChartPersonality.animateXY(1400, 1400, Easing.EaseInOutQuad);
        XAxis xAxis = radarChartPersonality.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        // Maps each point's x index to one of nine type labels, wrapping by modulo, so index 0
        // gives the first label and index 10 gives labels[1].
        xAxis.setValueFormatter(new ValueFormatter() {
            private final String[] labels = new String[]{"1号-完美型", "2号-助人型", "3号-成就型", "4号-自我型", "5号-理智型", "6号-忠诚型", "7号-活跃型", "8号-领袖型", "9号-和平型"};

            @Override
            public String getFormattedValue(float value) {
                return labels[(int) value % labels.length];
            }
        });
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = radarChartPersonality.getYAxis();
        yAxis.setLabelCount(10, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(20f);
        yAxis.setDrawLabels(false);  //不显示数字

        radarChartPersonality.getLegend().setEnabled(false);
    }

    /**
     * Configures the EQ chart once, before any data. Web alpha 0 hides the chart's own web, and a
     * start rotation of 18 sets the angle of the first point. Axis labels are hidden because
     * setCircleText supplies its own ring labels.
     */
    private void initEQRabarChart() {
        radarChartEQ.getDescription().setEnabled(false);
        radarChartEQ.setWebLineWidth(1f);
        radarChartEQ.setWebColor(Color.LTGRAY);
        radarChartEQ.setWebLineWidthInner(1f);
        radarChartEQ.setWebColorInner(Color.LTGRAY);
        radarChartEQ.setWebAlpha(0);
        radarChartEQ.setRotationEnabled(false);
        radarChartEQ.setRotation(18);

        radarChartEQ.animateXY(1400, 1400, Easing.EaseInOutQuad);
        XAxis xAxis = radarChartEQ.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setDrawLabels(false);

        YAxis yAxis = radarChartEQ.getYAxis();
        yAxis.setLabelCount(10, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        // The 0–5 range fits the trait grades, and the 2.5 icon threshold in setEQData is its
        // midpoint.
        yAxis.setAxisMaximum(5f);
        yAxis.setDrawLabels(false);  //不显示数字

        radarChartEQ.getLegend().setEnabled(false);
    }
}
