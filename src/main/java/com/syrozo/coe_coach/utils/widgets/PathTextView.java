package com.syrozo.coe_coach.utils.widgets;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label placed by code around a radar chart.
 */
public class PathTextView extends AppCompatTextView {
    public PathTextView(Context context) {
        super(context);
    }
}
