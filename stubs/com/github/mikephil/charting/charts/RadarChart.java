// Stand-in for MPAndroidChart 3.1 (not served): a radar chart view. It draws the web (spokes and five
// rings, in the web colours with the web alpha), each data set as a polygon (filled when set), the
// entries' icons, value labels and the x axis' spoke labels. The radius runs from the y axis'
// minimum to its maximum (default: 0 to the largest value).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 1.5f, webLineWidthInner = 0.75f;
    private int webColor = Color.LTGRAY, webColorInner = Color.LTGRAY, webAlpha = 150;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    /**
     * Touch rotation is ignored here; the library lets the user turn the web by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        int count = 0;
        float max = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (RadarEntry e : ((RadarDataSet) mData.getDataSetByIndex(i)).values) max = Math.max(max, e.getY());
            count = Math.max(count, mData.set(i).getEntryCount());
        }
        float min = yAxis.getAxisMinimum(0f);
        max = yAxis.getAxisMaximum(max);
        float range = max > min ? max - min : 1;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) - 24 * density;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth * density);
        for (int k = 0; k < count; k++) canvas.drawLine(cx, cy, x(cx, radius, k, count), y(cy, radius, k, count), paint);
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidthInner * density);
        // This stub always draws five rings and ignores the y axis' label count, which sets the
        // number of inner web rings in the library; it also draws no y axis labels along the
        // radius.
        for (int ring = 1; ring <= 5; ring++) canvas.drawPath(polygon(cx, cy, radius * ring / 5, null, min, range, count), paint);

        for (int i = 0; i < mData.getDataSetCount(); i++) {
            RadarDataSet set = (RadarDataSet) mData.getDataSetByIndex(i);
            Path path = polygon(cx, cy, radius, set, min, range, set.getEntryCount());
            if (set.drawFilled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(set.fillAlpha);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * density);
            canvas.drawPath(path, paint);
            for (int k = 0; k < set.getEntryCount(); k++) {
                RadarEntry e = set.values.get(k);
                float r = radius * (e.getY() - min) / range, x = x(cx, r, k, count), y = y(cy, r, k, count);
                Drawable icon = e.getIcon();
                if (icon != null) {
                    int iw = icon.getIntrinsicWidth() / 2, ih = icon.getIntrinsicHeight() / 2;
                    icon.setBounds((int) x - iw, (int) y - ih, (int) x + iw, (int) y + ih);
                    icon.draw(canvas);
                }
                if (set.drawValues) {
                    String text = set.valueFormatter != null ? set.valueFormatter.getRadarLabel(e) : String.valueOf(e.getY());
                    drawLabel(canvas, text, x, y - 6 * density, set.valueTextColor, set.valueTextSize);
                }
            }
        }

        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            for (int k = 0; k < count; k++) {
                String text = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(k) : String.valueOf(k);
                float r = radius + 12 * density;
                drawLabel(canvas, text, x(cx, r, k, count), y(cy, r, k, count), xAxis.getTextColor(), xAxis.getTextSize());
            }
        }
    }

    /** The polygon through the set's values, or the ring of radius r when set is null. */
    private Path polygon(float cx, float cy, float radius, RadarDataSet set, float min, float range, int count) {
        Path path = new Path();
        for (int k = 0; k < count; k++) {
            float r = set == null ? radius : radius * (set.values.get(k).getY() - min) / range;
            if (k == 0) path.moveTo(x(cx, r, k, count), y(cy, r, k, count));
            else path.lineTo(x(cx, r, k, count), y(cy, r, k, count));
        }
        path.close();
        return path;
    }

    /** Spoke k of count starts at the top and runs clockwise. */
    private static float x(float cx, float r, int k, int count) {
        return cx + r * (float) Math.sin(2 * Math.PI * k / count);
    }

    private static float y(float cy, float r, int k, int count) {
        return cy - r * (float) Math.cos(2 * Math.PI * k / count);
    }
}
