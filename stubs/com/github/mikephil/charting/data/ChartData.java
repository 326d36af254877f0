// Stand-in for MPAndroidChart 3.1 (not served): a chart's data sets; the value settings apply to all.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class ChartData<T> {
    protected final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The data sets as DataSet (every data set of the stand-in is one). */
    public DataSet<?> set(int index) {
        return (DataSet<?>) dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (int i = 0; i < dataSets.size(); i++) count += set(i).getEntryCount();
        return count;
    }

    public void notifyDataChanged() {
    }

    public void setValueTextSize(float size) {
        for (int i = 0; i < dataSets.size(); i++) set(i).setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (int i = 0; i < dataSets.size(); i++) set(i).setValueTextColor(color);
    }

    public void setDrawValues(boolean enabled) {
        for (int i = 0; i < dataSets.size(); i++) set(i).setDrawValues(enabled);
    }

    public void setValueFormatter(ValueFormatter f) {
        for (int i = 0; i < dataSets.size(); i++) set(i).setValueFormatter(f);
    }
}
