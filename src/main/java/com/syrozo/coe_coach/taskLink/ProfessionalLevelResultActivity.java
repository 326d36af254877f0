/*
 * Shows a user's professional-level test result. onCreate sets up three vertical lists and styles
 * the radar chart, then getData fetches the result for the user id from the launching intent. When
 * it arrives, the response's five parts are stored in fields, setData builds the radar from
 * radarScore, and initUi fills the total score, two percentages, a progress bar and the three
 * lists. Here the axis names come from the response, so the number of axes follows the data rather
 * than a fixed label set.
 */
package com.syrozo.coe_coach.taskLink;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.syrozo.coe_coach.bean.MajorLevelBean;
import com.syrozo.coe_coach.taskLink.adapter.Hr01Adapter;
import com.syrozo.coe_coach.taskLink.adapter.Hr02Adapter;
import com.syrozo.coe_coach.taskLink.adapter.Hr03Adapter;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;


public class ProfessionalLevelResultActivity extends HryBaseActivity {
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.tv_content_2)
    TextView tvContent2;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.radarChart)
    RadarChart radarChart;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView_2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView_3)
    RecyclerView recyclerView3;
    private int mUserId;
    /**
     * Each item supplies an axis name and two numeric strings: one positions the point and the
     * other is printed beside it.
     */
    private ArrayList<MajorLevelBean.RadarScore> radarScore;
    private MajorLevelBean.TotalScore totalScore;
    private ArrayList<MajorLevelBean.EachScore> eachScore;
    private MajorLevelBean.CurrentMatching currentMatching;
    private MajorLevelBean.TargetsMatching targetsMatching;
    @BindView(R.id.tv_content_3)
    TextView tvContent3;
    Bitmap shareBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_level_result);
        ButterKnife.bind(this);
        setHeadTitle("HR专业水平测试结果");
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives 0, which is then sent as the user id.
        mUserId = getIntent().getIntExtra("userid", 0);
        getData();
        initRabarChart();
    }

    private void getData() {
        // bindUntilEvent ends the subscription on DESTROY, so a late response never reaches views
        // that are already gone.
        mRepository.findMajorLevelResult(mUserId).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new HryBaseObserver<HttpResult<MajorLevelBean>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(HttpResult<MajorLevelBean> majorLevelBeanHttpResult) {
                // Without data the method returns early, the fields stay null, and the screen
                // keeps its empty layout.
                if (majorLevelBeanHttpResult.data == null) {
                    return;
                }
                radarScore = majorLevelBeanHttpResult.data.radarScore;
                totalScore = majorLevelBeanHttpResult.data.totalScore;
                eachScore = majorLevelBeanHttpResult.data.eachScore;
                currentMatching = majorLevelBeanHttpResult.data.currentMatching;
                targetsMatching = majorLevelBeanHttpResult.data.targetsMatching;
                // The chart is built before the text and lists; both read the fields set just
                // above.
                setData();
                initUi();
            }
        });
    }

    private void initUi() {
        // The score is followed by the unit character, and the two percentages below get a "%"
        // suffix.
        tvTotalScore.setText(totalScore.score + "分");
        tvContent1.setText(totalScore.content);
        tvContent2.setText(currentMatching.totalPercentage + "%");
        tvContent3.setText(targetsMatching.totalPercentage + "%");
        // The score is scaled by ten and rounded to the nearest integer: a score of 7.35 becomes
        // 73.5, which rounds to 74. Math.round returns a long here, hence the int cast.
        progressBar.setProgress((int) Math.round(totalScore.score * 10.0));

        Hr01Adapter hr01 = new Hr01Adapter();
        recyclerView1.setAdapter(hr01);
        hr01.setNewData(eachScore);

        Hr02Adapter hr02 = new Hr02Adapter();
        recyclerView2.setAdapter(hr02);
        hr02.setNewData(currentMatching.currentList);

        Hr03Adapter hr03 = new Hr03Adapter();
        recyclerView3.setAdapter(hr03);
        hr03.setNewData(targetsMatching.targetList);
    }

    /**
     * Only the chart's look is set here; the axes wait for setData, because the labels depend on
     * the response.
     */
    private void initRabarChart() {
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
        radarChart.getLegend().setEnabled(false);
    }

    private void setData() {
        // One entry and one label per radarScore item, kept in the same order so that label i
        // names the point at axis i.
        final int count = radarScore.size();
        ArrayList<RadarEntry> entries = new ArrayList<>();
        // The array is sized from the response and captured by the formatter below, so the number
        // of axis names always matches the number of points.
        String labels[] = new String[count];

        for (int i = 0; i < count; i++) {
            // Both values are numeric text; Float.parseFloat throws NumberFormatException on
            // anything else.
            float hideValue = Float.parseFloat(radarScore.get(i).hideValue);
            float showValue = Float.parseFloat(radarScore.get(i).showValue);
            labels[i] = radarScore.get(i).name;
            // the plotted value is hideValue; showValue is carried along as the label
            RadarEntry entry = new RadarEntry(hideValue, showValue);
            entry.setIcon(getResources().getDrawable(R.drawable.shape_circle_4));
            entries.add(entry);
        }
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // The cast binds before %, so the index is truncated and then wrapped into the
                // labels array: with 6 axes, value 7.0 gives 7 % 6 = 1.
                return labels[(int) value % labels.length];
            }
        });
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setLabelCount(10, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        // A fixed 0–5 scale, so a hideValue of 2.5 sits halfway to the outer web whatever the
        // other scores are.
        yAxis.setAxisMaximum(5f);
        yAxis.setDrawLabels(false);

        RadarDataSet set1 = new RadarDataSet(entries, "");
        set1.setColor(Color.argb(155, 19, 209, 190));
        set1.setFillColor(Color.rgb(19, 209, 190));
        set1.setDrawFilled(true);
        set1.setFillAlpha(20);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
        sets.add(set1);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // Unlike the personality chart, values are drawn here, and the text comes from the
        // formatter below instead of the plotted number.
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getRadarLabel(RadarEntry entry) {
                // Prints the showValue stored as the entry's data: a showValue of "80" is plotted
                // at its hideValue but labelled "80.0".
                return String.valueOf(((Float) entry.getData()).floatValue());
            }
        });
        radarChart.setData(data);
        radarChart.invalidate();
    }

}
