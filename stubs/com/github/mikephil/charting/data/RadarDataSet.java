// Stand-in for MPAndroidChart 3.1 (not served): a radar polygon's values, outline and fill.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

/**
 * Keeps a radar polygon's values with fill settings in public fields.
 */
public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {
    public int fillColor = color;
    public int fillAlpha = 80;
    public boolean drawFilled;

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }
}
