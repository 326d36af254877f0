/*
 * Fetches one user's 情商 test result and lays it out: a total score and summary text, four lists
 * fed by separate adapters, and a five-axis radar chart with rotated text labels placed around it.
 * onCreate styles the chart first. The network reply then stores the result in fields and calls
 * initUi and setData, and both read those fields. Exactly five dimensions are the expected case:
 * renaming, graded labels and plotted points all depend on that count.
 */
package com.syrozo.coe_coach.taskLink;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.EQBean;
import com.syrozo.coe_coach.taskLink.adapter.Eq01Adapter;
import com.syrozo.coe_coach.taskLink.adapter.Eq02Adapter;
import com.syrozo.coe_coach.taskLink.adapter.Eq03Adapter;
import com.syrozo.coe_coach.taskLink.adapter.Eq04Adapter;
import com.syrozo.coe_coach.utils.widgets.PathTextView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;

public class EQResultActivity extends HryBaseActivity {


    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.radarChart)
    RadarChart radarChart;
    @BindView(R.id.chart_group)
    RelativeLayout chartGroup;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView_2)
    RecyclerView recyclerView2;

    /**
     * Filled only by the network reply and null until then; initUi and setData dereference them
     * without checks.
     */
    private EQBean.TotalScore totalScore;
    private ArrayList<EQBean.DimensionAnalysis> dimensionAnalysis;//五维分析
    private ArrayList<EQBean.TraitAnalysis> traitAnalysis;//测评特质分析
    private EQBean.SwotAnalysis swotAnalysis;//在该职业中情商特质SWOT分析
    private ArrayList<EQBean.Advise> advise;//情商提升建议

    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.recyclerView_3)
    RecyclerView recyclerView3;
    @BindView(R.id.recyclerView_4)
    RecyclerView recyclerView4;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    /**
     * 0 when the "userid" extra is missing.
     */
    private int mUserId;

    /**
     * Precomputed for setCircleText: labels sit 72° apart, and the 144° and 216° positions reduce
     * to ±36° terms.
     */
    private double sin72 = Math.sin(Math.toRadians(72));
    private double cos72 = Math.cos(Math.toRadians(72));
    private double sin36 = Math.sin(Math.toRadians(36));
    private double cos36 = Math.cos(Math.toRadians(36));
    /**
     * Default label text, used as is when the reply does not have exactly five dimensions;
     * otherwise setCircleText overwrites every entry with a name plus its grade.
     */
    private final String[] circleLabels = {"认识自我", "激励自我", "人际关系", "认识他人", "管理自我"};
    /** The dimension behind each label, clockwise from the top; the radar's axes follow it too. */
    private static final int[] LABEL_DIMENSIONS = {0, 2, 4, 3, 1};
    Bitmap shareBitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_q_result);
        ButterKnife.bind(this);
        setHeadTitle("情商与HR职业匹配测试结果");

        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView4.setLayoutManager(new LinearLayoutManager(this));
        mUserId = getIntent().getIntExtra("userid", 0);

        // Chart styling is applied before the request, so the chart is ready when setData later
        // assigns data.
        initRabarChart();
        getData();
    }

    private void getData() {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so onNext
        // does not run against released views.
        mRepository.queryEqResult(mUserId).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<EQBean>>() {

                    @Override
                    public void onNext(HttpResult<EQBean> httpResult) {
                        // A reply without data leaves the page with only its layout and chart
                        // styling.
                        if (httpResult.data == null) {
                            return;
                        }
                        dimensionAnalysis = httpResult.data.dimensionAnalysis;
                        traitAnalysis = httpResult.data.traitAnalysis;
                        swotAnalysis = httpResult.data.swotAnalysis;
                        totalScore = httpResult.data.totalScore;
                        advise = httpResult.data.advise;

                        // initUi renames the dimensions before setData reads their grades; both
                        // need dimensionAnalysis to be non-null.
                        initUi();

                        setData();
                    }
                });

    }

    private void initUi() {
        // totalScore must be non-null; its score is shown followed by 分.
        tvScore.setText(totalScore.score + "分");
        tvContent1.setText(totalScore.content);

        // Names are set by index, so index 2 is 激励自我 and index 1 is 管理自我. This matches
        // LABEL_DIMENSIONS, where the second label around the chart reads dimension 2. Lists of
        // any other size keep their server names.
        if (dimensionAnalysis.size() == 5) {
            dimensionAnalysis.get(0).name = "认识自我";
            dimensionAnalysis.get(1).name = "管理自我";
            dimensionAnalysis.get(2).name = "激励自我";
            dimensionAnalysis.get(3).name = "识别他人";
            dimensionAnalysis.get(4).name = "人际关系";
        }

        Eq01Adapter eq01Adapter = new Eq01Adapter();
        recyclerView1.setAdapter(eq01Adapter);
        eq01Adapter.setNewData(dimensionAnalysis);

        Eq02Adapter eq02Adapter = new Eq02Adapter();
        recyclerView2.setAdapter(eq02Adapter);
        eq02Adapter.setNewData(traitAnalysis);

        // The numbering crosses over: recyclerView4 shows the advice and recyclerView3 the SWOT
        // details. swotAnalysis must be non-null.
        Eq03Adapter eq03Adapter = new Eq03Adapter();
        recyclerView4.setAdapter(eq03Adapter);
        eq03Adapter.setNewData(advise);

        Eq04Adapter eq04Adapter = new Eq04Adapter();
        recyclerView3.setAdapter(eq04Adapter);
        eq04Adapter.setNewData(swotAnalysis.details);


    }


    /**
     * Styles the chart only; setData attaches the data later. Touch rotation is off and the angle
     * is fixed at 18°, so the axes never move relative to the labels that setCircleText places
     * once.
     */
    private void initRabarChart() {
        radarChart.getDescription().setEnabled(false);
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.LTGRAY);
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.LTGRAY);
        // An alpha of 0 makes the web lines fully transparent, so the widths and colours above
        // have no visible effect.
        radarChart.setWebAlpha(0);

        radarChart.setRotationEnabled(false);//禁止图表自转
        radarChart.setRotation(18f);

        radarChart.animateXY(1400, 1400, Easing.EaseInOutQuad);
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setDrawLabels(false);

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setLabelCount(10, false);
        yAxis.setTextSize(9f);
        // The radius runs from 0 to 5, so a grade of 2.5 reaches halfway out.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(5f);
        yAxis.setDrawLabels(false);

        radarChart.getLegend().setEnabled(false);
    }

    private void setData() {

        setCircleText();
        // One radar axis per label around the chart, in LABEL_DIMENSIONS order; without five
        // dimensions there is no grade to plot. Each grade must be a numeric string, because
        // Float.parseFloat throws on null or non-numeric text.
        int count = dimensionAnalysis.size() == 5 ? LABEL_DIMENSIONS.length : 0;
        ArrayList<RadarEntry> entries = new ArrayList<>();
        Drawable drawable;
        int[] icons = {R.drawable.shape_circle_2, R.drawable.shape_circle_4};
        for (int i = 0; i < count; i++) {
            float grade = Float.parseFloat(dimensionAnalysis.get(LABEL_DIMENSIONS[i]).grade);
            RadarEntry radarEntry = new RadarEntry(grade);
            // Grades at or below 2.5, the midpoint of the 0–5 axis, get shape_circle_2 and higher
            // ones get shape_circle_4; for example, 2.5 uses the first and 2.6 the second.
            if (grade <= 2.5) {
                drawable = getResources().getDrawable(icons[0]);
            } else {
                drawable = getResources().getDrawable(icons[1]);
            }
            radarEntry.setIcon(drawable);
            entries.add(radarEntry);
        }


        // The empty label is never shown because initRabarChart disables the legend.
        RadarDataSet setComp1 = new RadarDataSet(entries, "");
        setComp1.setColor(Color.rgb(218, 218, 218));
        setComp1.setFillColor(Color.rgb(0, 0, 0));
        setComp1.setDrawFilled(true);
        setComp1.setDrawValues(true);
        // A fill alpha of 10 out of 255 gives a nearly transparent black fill.
        setComp1.setFillAlpha(10);
        setComp1.setDrawHighlightCircleEnabled(false);
        setComp1.setDrawHighlightIndicators(false);


        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(setComp1);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // RadarData.setDrawValues applies to every set, so this overrides setComp1's
        // setDrawValues(true) and no numbers are drawn.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);

        radarChart.setData(data);
        radarChart.invalidate();
    }

    /**
     * Labels run clockwise from the top, taking dimensions in LABEL_DIMENSIONS order. A grade is
     * appended, e.g. "认识自我" + "4.2" gives "认识自我4.2". Without five dimensions the plain names are
     * used.
     */
    private void setCircleText() {
        if (dimensionAnalysis.size() == 5) {
            circleLabels[0] = "认识自我" + dimensionAnalysis.get(LABEL_DIMENSIONS[0]).grade;
            circleLabels[1] = "激励自我" + dimensionAnalysis.get(LABEL_DIMENSIONS[1]).grade;
            circleLabels[2] = "人际关系" + dimensionAnalysis.get(LABEL_DIMENSIONS[2]).grade;
            // With grades, the fourth label reads 识别他人, matching the name initUi gives dimension
            // 3, instead of the default 认识他人.
            circleLabels[3] = "识别他人" + dimensionAnalysis.get(LABEL_DIMENSIONS[3]).grade;
            circleLabels[4] = "管理自我" + dimensionAnalysis.get(LABEL_DIMENSIONS[4]).grade;
        }

        //在图表上叠加文字
        for (int i = 0; i < 5; i++) {
            final PathTextView tv = new PathTextView(this);
            tv.setText(circleLabels[i]);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(10f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every label starts at the group's centre; only the translation below moves it
            // outward.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            chartGroup.addView(tv, params);
            final int finalI = i;
            // Posted so it runs after layout, when getTop and getHeight hold measured sizes rather
            // than 0.
            tv.post(new Runnable() {
                @Override
                public void run() {
                    // For a centred view, top is (H − h) / 2, so offset is about H/2 − h, the
                    // radius the labels sit at; for example, H 300 and h 20 give top 140 and
                    // offset 130.
                    float offset = tv.getTop() - tv.getHeight() / 2;//-控件一半的高度，之后设置translation
                    switch (finalI) {
                        case 0:
                            tv.animate().translationY(-offset).start();
                            break;
                        case 1:
                            // Label i sits i×72° clockwise from the top, at x = sin(angle)·offset
                            // and y = −cos(angle)·offset, rotated by the same angle. With offset
                            // 130, this one moves about 123.6 right and 40.2 up.
                            tv.animate().translationX((float) sin72 * offset).
                                    translationY(-(float) cos72 * offset).
                                    rotation(72).start();
                            break;
                        case 2:
                            // At 144°, sin equals sin36 and cos equals −cos36, hence the positive
                            // y: this label moves down and to the right.
                            tv.animate().translationX((float) sin36 * offset).
                                    translationY((float) cos36 * offset).
                                    rotation(144).start();
                            break;
                        case 3:
                            tv.animate().translationX(-(float) sin36 * offset).
                                    translationY((float) cos36 * offset).
                                    rotation(216).start();
                            break;
                        case 4:
                            tv.animate().translationX(-(float) sin72 * offset).
                                    translationY(-(float) cos72 * offset).
                                    rotation(288).start();
                            break;
                    }
                }
            });
        }
    }


}
