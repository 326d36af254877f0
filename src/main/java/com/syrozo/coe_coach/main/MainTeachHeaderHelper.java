/*
 * Drives the stats header of the teaching page: three counters, six date labels and a line chart
 * of daily counts. The constructor finds the views, styles the chart once, then seeds seven
 * zero-valued days so the chart has content before any response. Both refreshData overloads update
 * the counters and then redraw through setChartData, which writes the date labels, rebuilds the
 * points from mData and highlights the last one. mData is the shared state: the four-argument
 * refreshData replaces it, while makeFakeData clears and refills it. The dataset is created and
 * styled on the first draw only; later draws swap in new values.
 */
package com.syrozo.coe_coach.main;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseMyStudy;
import com.syrozo.coe_coach.utils.widgets.widget.ChartMarker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainTeachHeaderHelper {
    private View mHeadView;
    private Context mContext;

    LineChart lineChart;
    TextView tv_camp_num, tv_rate_achievement, tv_comment_num,
            tv_one, tv_two, tv_three, tv_four, tv_five, tv_six;
    /**
     * "M.d" gives month and day without leading zeros, for example 3.7 for the seventh of March.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("M.d");
    /**
     * Points drawn by the chart, one per day in order; index i becomes x = i.
     */
    List<ResponseMyStudy.ChartData> mData;

    XAxis xAxis;                //X轴
    YAxis yAxis;                //Y轴


    public MainTeachHeaderHelper(Context context, View headerView) {
        mContext = context;
        mHeadView = headerView;

        lineChart = mHeadView.findViewById(R.id.linechart);
        tv_camp_num = mHeadView.findViewById(R.id.tv_camp_num);
        tv_rate_achievement = mHeadView.findViewById(R.id.tv_rate_achievement);
        tv_comment_num = mHeadView.findViewById(R.id.tv_comment_num);
        tv_one = mHeadView.findViewById(R.id.tv_one);
        tv_two = mHeadView.findViewById(R.id.tv_two);
        tv_three = mHeadView.findViewById(R.id.tv_three);
        tv_four = mHeadView.findViewById(R.id.tv_four);
        tv_five = mHeadView.findViewById(R.id.tv_five);
        tv_six = mHeadView.findViewById(R.id.tv_six);

        // Styling comes first so the dataset created by makeFakeData is drawn with these settings.
        initChartView();

        makeFakeData();//初始数据
    }

    private void initChartView() {
        lineChart.setBackgroundColor(Color.TRANSPARENT);     //背景颜色

        lineChart.getDescription().setEnabled(false);    //描述
        // With touch off, the marker appears only through the programmatic highlight at the end of
        // setChartData.
        lineChart.setTouchEnabled(false);                //触摸事件
        lineChart.setDrawGridBackground(false);

        lineChart.setDrawBorders(false);

        lineChart.getAxisRight().setEnabled(false);              //禁用右侧Y轴
        lineChart.setScaleEnabled(false);                          //禁用缩放

        xAxis = lineChart.getXAxis();                            //X轴
        // Axis labels are hidden; dates are shown instead in the text views filled by setLabel.
        xAxis.setDrawLabels(false);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setXOffset(25);
        xAxis.setAxisLineColor(mContext.getResources().getColor(R.color.tras_gray_char_line));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);           //底部显示
        xAxis.disableGridDashedLine();                           //禁用虚线
        xAxis.setDrawGridLines(false);                           //不显示竖纵线
        xAxis.setDrawGridLinesBehindData(false);
        // Seven forced label slots match the seven daily points.
        xAxis.setLabelCount(7, true);                      //显示数量
        xAxis.setValueFormatter(new MyFormatter());

        yAxis = lineChart.getAxisLeft();                         //Y轴
        // Anchoring the minimum at 0 draws counts up from the baseline, even when every value is
        // zero.
        yAxis.setAxisMinimum(0);                                 //最小值0
        yAxis.setLabelCount(6, true);                      //显示数量
        yAxis.setDrawLabels(false);                              //禁用Y轴值
        yAxis.setDrawAxisLine(false);

        // Runs a 1500 ms linear rise animation once, at setup.
        lineChart.animateY(1500, Easing.Linear);

        lineChart.getLegend().setEnabled(false);                 //图例

        // The marker shows the highlighted value with a unit suffix next to the point.
        ChartMarker mv = new ChartMarker(mContext, R.layout.item_chart_label, "次");
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        // Shown only while the chart holds no data object.
        lineChart.setNoDataText("暂无数据");
    }

    /**
     * 刷新数据
     */
    public void refreshData(int campNum, int achievement, int comment, List<ResponseMyStudy.ChartData> data) {
        // Counters always update; the rate is printed as the raw integer with no percent sign, for
        // example 85 becomes "85".
        tv_camp_num.setText(String.valueOf(campNum));
        tv_rate_achievement.setText(String.valueOf(achievement));
        tv_comment_num.setText(String.valueOf(comment));
        // A null list leaves mData and the chart as they were; an empty list clears the points.
        if (data != null) {
            mData = data;
            setChartData();
        }

    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Resets all counters to 0 and reseeds the chart with seven zero-valued days.
        tv_camp_num.setText(String.valueOf(0));
        tv_rate_achievement.setText(String.valueOf(0));
        tv_comment_num.setText(String.valueOf(0));
        makeFakeData();
    }

    /**
     * 点的数值标签，最后一个点不显示
     */
    class MyFormatter extends ValueFormatter {

        /**
         * Per-point value labels: the point at x = 6, the seventh with seven points, gets none,
         * since the highlighted marker shows it; others show the count truncated, so 4.0 shows
         * "4".
         */
        @Override
        public String getPointLabel(Entry entry) {
            if (entry.getX() == 6) {
                return "";
            } else {
                return String.valueOf((int) entry.getY());
            }
        }

    }

    /**
     * 初始数据
     */
    private void makeFakeData() {
        // Starts seven days back; each loop step adds a day before formatting, giving the last six
        // days plus today, so if today is 3.10 the days run 3.4 to 3.10.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_YEAR, -7);

        // The same list is reused when present, so the view keeps one mData instance.
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }

        for (int i = 0; i < 7; i++) {
            ResponseMyStudy.ChartData entity = new ResponseMyStudy.ChartData();
            // All seed values are 0, so the chart shows a flat line until real data arrives.
            entity.studyDuration = 0;
            calendar.add(Calendar.DAY_OF_YEAR, 1);//增加一天
            entity.time = (dateFormat.format(calendar.getTime()));
            mData.add(entity);
        }

        setChartData();
    }

    /**
     * Rebuilds the chart from mData: labels first, then points, then highlights the last point.
     */
    private void setChartData() {
        if (mData == null)
            return;

        setLabel();

        ArrayList<Entry> values = new ArrayList<>();
        Entry lastEntry = null;//选中的点

        for (int i = 0; i < mData.size(); i++) {
            // X is the list index and Y the daily count, so the points are evenly spaced whatever
            // the dates are.
            Entry entry = new Entry(i, mData.get(i).studyDuration);
            values.add(entry);
            // The last point is kept so the marker can sit on the most recent day.
            if (i == mData.size() - 1) {
                lastEntry = entry;
            }
        }

        // After the first draw the existing, already styled dataset is reused; notifying the
        // dataset, then the data, then the chart recalculates ranges before the next draw.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            dataSet.setValues(values);
            dataSet.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset
            LineDataSet dataSet = new LineDataSet(values, "DataSet");

            // A transparent highlight hides the crosshair lines, leaving only the marker.
            dataSet.setHighLightColor(Color.TRANSPARENT);
            // Horizontal Bezier smooths the line between points without overshooting on the X
            // axis.
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线
            dataSet.setDrawIcons(false);
            dataSet.disableDashedLine();                //禁用虚线

            dataSet.setColor(mContext.getResources().getColor(R.color.green));
            dataSet.setCircleColor(mContext.getResources().getColor(R.color.green));
            dataSet.setDrawCircleHole(true);          //空心
            dataSet.setHighlightEnabled(true);          //高亮
            dataSet.setCircleHoleColor(mContext.getResources().getColor(R.color.white));
            dataSet.setCircleHoleRadius(2f);

            dataSet.setLineWidth(3f);                   //线的宽度
            dataSet.setValueTextColor(mContext.getResources().getColor(R.color.green));
            dataSet.setValueTextSize(12f);
            dataSet.setCircleRadius(5f);                //点的半径
            // Attaches the per-point label rule that leaves the seventh point unlabelled.
            dataSet.setValueFormatter(new MyFormatter());

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
        }

        //设置自动选中焦点
        if (lastEntry != null) {
            // Highlights data set 0 at the last point's coordinates; with no points nothing is
            // highlighted.
            lineChart.highlightValue(new Highlight(lastEntry.getX(), lastEntry.getY(), 0));
        }
    }

    /**
     * 设置时间
     */
    private void setLabel() {
        // With fewer than seven points the labels are left as they were; only the first six dates
        // are written, one per text view.
        if (mData == null || mData.size() < 7)
            return;

        tv_one.setText(mData.get(0).time);
        tv_two.setText(mData.get(1).time);
        tv_three.setText(mData.get(2).time);
        tv_four.setText(mData.get(3).time);
        tv_five.setText(mData.get(4).time);
        tv_six.setText(mData.get(5).time);
    }
}
