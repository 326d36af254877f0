/*
 * Shows the result of one evaluation for a user. onCreate binds the views, sets up five lists and
 * the radar chart's styling, then requests the result with kind 3 and the user id from the
 * launching intent. When the response arrives, its six lists are copied into fields, five adapters
 * are filled from them, and the per-type scores are plotted as radar points. Chart styling is
 * applied at once, while the entries are attached later in setData, so the two halves meet only
 * through the shared radarChart field. If the response carries no data, the lists and chart stay
 * empty.
 */
package com.syrozo.coe_coach.taskLink;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.NineBean;
import com.syrozo.coe_coach.taskLink.adapter.CareerMatchAdapter;
import com.syrozo.coe_coach.taskLink.adapter.CommonTextAdapter;
import com.syrozo.coe_coach.taskLink.adapter.CorePersonalityAdapter;
import com.syrozo.coe_coach.taskLink.adapter.PersonalityCareerMatchAdapter;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;


public class PersonalityResultActivity extends HryBaseActivity {
    @BindView(R.id.radarChart)
    RadarChart radarChart;
    @BindView(R.id.recyclerView_career_match_advice)
    RecyclerView recyclerViewCareerMatchAdvice;
    @BindView(R.id.recyclerView_career_develop_advice)
    RecyclerView recyclerViewCareerDevelopAdvice;
    @BindView(R.id.recyclerView_personality_analysis)
    RecyclerView recyclerViewPersonalityAnalysis;
    @BindView(R.id.recyclerView_dominant_personality)
    RecyclerView recyclerViewDominantPersonality;
    @BindView(R.id.recyclerView_personality_career_match)
    RecyclerView recyclerViewPersonalityCareerMatch;
    private int mUserId;
    /**
     * Each inner list is one item for CareerMatchAdapter; the outer list is the whole career-match
     * section.
     */
    private ArrayList<ArrayList<String>> jobRecommend;
    private ArrayList<NineBean.DominantPersonality> dominantPersonality;
    private ArrayList<String> personalityAnalysis;
    private ArrayList<String> jobAdvice;
    /**
     * One item per radar axis, in axis order: score is numeric text that becomes the plotted
     * value, and type chooses the dot drawn at that point.
     */
    private ArrayList<NineBean.Fraction> fraction;
    /**
     * Feeds the horizontally scrolling list rather than the chart.
     */
    private ArrayList<NineBean.Fraction> jobFit;
    @BindView(R.id.ll_card)
    LinearLayout llCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personality_result);
        ButterKnife.bind(this);
        setHeadTitle("人格与hr职业匹配测试结果");
        // A missing extra yields 0, and that 0 is then sent as the user id.
        mUserId = getIntent().getIntExtra("userid", 0);

        recyclerViewCareerMatchAdvice.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCareerDevelopAdvice.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPersonalityAnalysis.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDominantPersonality.setLayoutManager(new LinearLayoutManager(this));
        // This list alone scrolls sideways; the other four use the default vertical layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPersonalityCareerMatch.setLayoutManager(layoutManager);
        // Adds a 10 px gap to the left of and below each item in the horizontal list.
        recyclerViewPersonalityCareerMatch.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.bottom = 10;
            }
        });

        // getData only starts an asynchronous request, so initRabarChart always runs before any
        // response and the styling is in place when setData attaches entries.
        getData();
        initRabarChart();
    }

    private void getData() {
        // The first argument selects the evaluation kind. bindUntilEvent disposes the subscription
        // on DESTROY, so onNext cannot touch views after the activity is gone.
        mRepository.findEvaluationResults(3, mUserId).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new HryBaseObserver<HttpResult<NineBean>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(HttpResult<NineBean> nineBeanHttpResult) {
                // With no data, the method returns before any field is set, so the fields stay
                // null and neither initUi nor setData runs.
                if (nineBeanHttpResult.data == null) {
                    return;
                }
                jobRecommend = nineBeanHttpResult.data.jobRecommend;
                dominantPersonality = nineBeanHttpResult.data.dominantPersonality;
                personalityAnalysis = nineBeanHttpResult.data.personalityAnalysis;
                jobAdvice = nineBeanHttpResult.data.jobAdvice;
                fraction = nineBeanHttpResult.data.fraction;
                jobFit = nineBeanHttpResult.data.jobFit;

                // The lists are filled before the chart; both read the fields assigned just above.
                initUi();
                setData();

            }
        });
    }

    private void initRabarChart() {
        radarChart = findViewById(R.id.radarChart);
        radarChart.getDescription().setEnabled(false);
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.LTGRAY);
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.LTGRAY);
        radarChart.setWebAlpha(100);
        radarChart.setRotationEnabled(false);
        radarChart.animateXY(
                1400, 1400,
                Easing.EaseInOutQuad);
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setValueFormatter(new ValueFormatter() {

            // Nine fixed labels, one for each axis index from 0 to 8.
            private final String[] labels = new String[]{"1号-完美型", "2号-助人型", "3号-成就型", "4号-自我型", "5号-理智型", "6号-忠诚型", "7号-活跃型", "8号-领袖型", "9号-和平型"};

            @Override
            public String getFormattedValue(float value) {
                // The cast binds before %, so the float index is truncated and then wrapped: value
                // 3.0 gives label 3, and value 10.0 gives 10 % 9 = 1, the second label.
                return labels[(int) value % labels.length];
            }
        });
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setLabelCount(10, false);
        yAxis.setTextSize(9f);
        // A fixed 0–20 range keeps the scale the same for every response; a score of 10 sits
        // halfway to the outer web. The value labels themselves are hidden.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(20f);
        yAxis.setDrawLabels(false);

        radarChart.getLegend().setEnabled(false);

    }

    private void setData() {
        // Entries get no explicit x, so the chart places them by list position; entry i lands on
        // axis i and is named by labels[i % 9].
        int count = fraction.size();
        ArrayList<RadarEntry> entries = new ArrayList<>();
        // Three dot shapes; the type codes below do not map to them in index order.
        int[] drawableRes = new int[]{
                R.drawable.shape_circle_1,
                R.drawable.shape_circle_2,
                R.drawable.shape_circle_3,
        };
        for (int i = 0; i < count; i++) {
            // score arrives as text, and Float.parseFloat throws NumberFormatException on anything
            // non-numeric.
            float val = Float.parseFloat(fraction.get(i).score);
            RadarEntry entry = new RadarEntry(val);

            // Type "1" takes the second drawable, "2" the first and "3" the third; any other type
            // leaves the point without an icon.
            if (fraction.get(i).type.equals("1")) {
                entry.setIcon(getResources().getDrawable(drawableRes[1]));
            } else if (fraction.get(i).type.equals("2")) {
                entry.setIcon(getResources().getDrawable(drawableRes[0]));
            } else if (fraction.get(i).type.equals("3")) {
                entry.setIcon(getResources().getDrawable(drawableRes[2]));
            }
            entries.add(entry);
        }

        // The label is empty because the legend is disabled in initRabarChart.
        RadarDataSet set1 = new RadarDataSet(entries, "");
        set1.setColor(Color.argb(155, 19, 209, 190));
        set1.setFillColor(Color.rgb(19, 209, 190));
        set1.setDrawFilled(true);
        set1.setFillAlpha(20);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);
        set1.setHighlightEnabled(true);

        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
        sets.add(set1);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // The numbers are not drawn, so only the shape and the type icons show the scores.
        data.setDrawValues(false);

        radarChart.setData(data);
        radarChart.invalidate();
    }

    private void initUi() {
        // Each response builds new adapters, and setNewData hands each one the list taken from
        // that response.
        CareerMatchAdapter careerMatchAdapter = new CareerMatchAdapter();
        recyclerViewCareerMatchAdvice.setAdapter(careerMatchAdapter);
        careerMatchAdapter.setNewData(jobRecommend);

        CommonTextAdapter careerDevelopAdapter = new CommonTextAdapter();
        recyclerViewCareerDevelopAdvice.setAdapter(careerDevelopAdapter);
        careerDevelopAdapter.setNewData(jobAdvice);

        CommonTextAdapter personalityAnalysisAdapter = new CommonTextAdapter();
        recyclerViewPersonalityAnalysis.setAdapter(personalityAnalysisAdapter);
        personalityAnalysisAdapter.setNewData(this.personalityAnalysis);

        CorePersonalityAdapter dominantPersonalityAdapter = new CorePersonalityAdapter();
        recyclerViewDominantPersonality.setAdapter(dominantPersonalityAdapter);
        dominantPersonalityAdapter.setNewData(this.dominantPersonality);

        PersonalityCareerMatchAdapter jobFitAdapter = new PersonalityCareerMatchAdapter();
        recyclerViewPersonalityCareerMatch.setAdapter(jobFitAdapter);
        jobFitAdapter.setNewData(jobFit);

    }

}
