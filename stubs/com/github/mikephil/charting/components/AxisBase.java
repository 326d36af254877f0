// Stand-in for MPAndroidChart 3.1 (not served): axis settings. The charts use the fixed minimum and
// maximum, whether labels are drawn and the label formatter; the other settings are accepted only.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    private boolean drawLabels = true;
    private ValueFormatter valueFormatter;
    private Float axisMinimum, axisMaximum;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The fixed minimum, or fallback when none was set. */
    public float getAxisMinimum(float fallback) {
        return axisMinimum != null ? axisMinimum : fallback;
    }

    public float getAxisMaximum(float fallback) {
        return axisMaximum != null ? axisMaximum : fallback;
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void disableGridDashedLine() {
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }
}
