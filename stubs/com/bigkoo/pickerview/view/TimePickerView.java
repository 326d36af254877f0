// Stand-in for Android-PickerView 4.x (not served): NumberPicker wheels tagged "year", "month", "day",
// "hour", "min", "second" in the app's layout, filled from the start date and range (values shown
// with their labels, e.g. "2026年"); unused wheels are hidden. returnData() reports the chosen time,
// kept inside the range; hidden fields keep the start date's values.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] TAGS = {"year", "month", "day", "hour", "min", "second"};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] first;
    private final Calendar date, start, end;
    private final String[] labels;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          Calendar date, Calendar start, Calendar end, boolean[] type, String[] labels) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        this.date = date;
        this.start = start;
        this.end = end;
        this.labels = labels;
        first = new int[]{start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] last = {end.get(Calendar.YEAR), 12, 0, 23, 59, 59};
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            // Found by tag, while the library looks its wheels up by the view ids year, month,
            // day, hour, min and second.
            wheels[i] = contentView.findViewWithTag(TAGS[i]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            if (i != 2) set(i, last[i], values[i]);
        }
        set(2, daysInMonth(), values[2]);
        NumberPicker.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> set(2, daysInMonth(), get(2));
        wheels[0].setOnValueChangedListener(monthChanged);
        wheels[1].setOnValueChangedListener(monthChanged);
    }

    private void set(int i, int max, int value) {
        String[] texts = new String[max - first[i] + 1];
        for (int k = 0; k < texts.length; k++) texts[k] = (first[i] + k) + labels[i];
        fill(wheels[i], texts, Math.min(Math.max(value, first[i]), max) - first[i]);
    }

    private int get(int i) {
        return wheels[i].getValue() + first[i];
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(get(0), get(1) - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void returnData() {
        Calendar c = (Calendar) date.clone();
        c.set(get(0), get(1) - 1, get(2), get(3), get(4), get(5));
        if (c.before(start)) c = start;
        else if (c.after(end)) c = end;
        listener.onTimeSelect(c.getTime(), contentView);
    }
}
