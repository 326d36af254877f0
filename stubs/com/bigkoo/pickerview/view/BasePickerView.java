// Stand-in for Android-PickerView 4.x (not served): inflates the app's picker layout, hands it to the
// CustomListener and shows it in a bottom Dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

public class BasePickerView {
    protected final View contentView;
    private final Dialog dialog;

    BasePickerView(Context context, int layoutRes, CustomListener customListener) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        if (customListener != null) customListener.customLayout(contentView);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows the given texts in a wheel, selecting index selected. */
    static void fill(NumberPicker wheel, String[] texts, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
