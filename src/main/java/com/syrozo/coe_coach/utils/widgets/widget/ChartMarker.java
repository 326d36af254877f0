/*
 * Chart marker that writes the highlighted entry's Y value as a whole number, followed by the unit
 * given at construction, into the tv_content view of its layout.
 */
package com.syrozo.coe_coach.utils.widgets.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.syrozo.coe_coach.R;

/**
 * Chart marker showing the touched value and its unit, e.g. "3次".
 */
public class ChartMarker extends MarkerView {
    private TextView tvContent;
    private String unit;

    public ChartMarker(Context context, int layoutResource, String unit) {
        super(context, layoutResource);
        this.unit = unit;
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates rather than rounds, so 2.9 shows as "2" plus the unit; the text is
        // set before super so the marker is laid out with it.
        tvContent.setText((int) e.getY() + unit);
        super.refreshContent(e, highlight);
    }
}
