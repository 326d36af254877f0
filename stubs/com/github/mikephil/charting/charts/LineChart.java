// Stand-in for MPAndroidChart 3.1 (not served): a line chart view. Each data set is drawn as straight
// lines through its points, scaled to the view (y from the left axis' minimum/maximum when set),
// with point circles and value labels; the marker is drawn at the highlighted point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private MarkerView marker;
    private Highlight highlight;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void highlightValue(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    /**
     * Pinch zoom is never enabled in this stub, so the setting has no effect.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * The library fills a rectangle behind the grid when this is enabled; this stub never draws
     * it.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * The library outlines the chart area when this is enabled; this stub never draws a border.
     */
    public void setDrawBorders(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : ((LineDataSet) mData.getDataSetByIndex(i)).values) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // Only the left axis' fixed bounds are read; neither axis, its grid lines nor its labels
        // are drawn here, unlike the library.
        yMin = axisLeft.getAxisMinimum(yMin);
        yMax = axisLeft.getAxisMaximum(yMax);
        float pad = 16 * density, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float xRange = xMax > xMin ? xMax - xMin : 1, yRange = yMax > yMin ? yMax - yMin : 1;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(i);
            Path path = new Path();
            for (Entry e : set.values) {
                float x = pad + (e.getX() - xMin) / xRange * w, y = pad + h - (e.getY() - yMin) / yRange * h;
                if (path.isEmpty()) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * density);
            paint.setColor(set.color);
            canvas.drawPath(path, paint);
            for (Entry e : set.values) {
                float x = pad + (e.getX() - xMin) / xRange * w, y = pad + h - (e.getY() - yMin) / yRange * h;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.circleColor);
                canvas.drawCircle(x, y, set.circleRadius * density, paint);
                if (set.drawCircleHole) {
                    paint.setColor(set.circleHoleColor);
                    canvas.drawCircle(x, y, set.circleHoleRadius * density, paint);
                }
                if (set.drawValues) {
                    String text = set.valueFormatter != null ? set.valueFormatter.getPointLabel(e) : String.valueOf(e.getY());
                    drawLabel(canvas, text, x, y - (set.circleRadius + 4) * density, set.valueTextColor, set.valueTextSize);
                }
                if (marker != null && highlight != null && highlight.getDataSetIndex() == i && highlight.getX() == e.getX()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, x, y);
                }
            }
        }
    }
}
