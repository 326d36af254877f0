// Stand-in for MPAndroidChart 3.1 (not served): a list of entries with its drawing settings (the label is not kept).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

// The public fields are read by the charts when they draw.
public class DataSet<T extends Entry> {
    public List<T> values;
    public int color = Color.DKGRAY;
    public float lineWidth = 1f;
    public boolean drawValues = true;
    public float valueTextSize = 9f;
    public int valueTextColor = Color.BLACK;
    public ValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        this.values = values;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    public int getEntryCount() {
        return values == null ? 0 : values.size();
    }

    public void notifyDataSetChanged() {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void setDrawIcons(boolean enabled) {
    }
}
