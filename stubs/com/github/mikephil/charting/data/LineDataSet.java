// Stand-in for MPAndroidChart 3.1 (not served): a line's entries, colour, width and point circles.
// The line is drawn straight between points whatever the mode.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Keeps a line's entries with point-circle settings in public fields.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        HORIZONTAL_BEZIER
    }

    public int circleColor = Color.DKGRAY;
    public float circleRadius = 4f;
    public boolean drawCircleHole = true;
    public float circleHoleRadius = 2f;
    public int circleHoleColor = Color.WHITE;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /**
     * The mode is ignored here, unlike MPAndroidChart, which curves HORIZONTAL_BEZIER lines.
     */
    public void setMode(Mode mode) {
    }

    public void disableDashedLine() {
    }

    public void setHighLightColor(int color) {
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }
}
