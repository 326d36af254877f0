package com.syrozo.coe_coach.utils.widgets.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text field inside a TextInputLayout (phone, code, password).
 */
public class HryunTextInputEditText extends TextInputEditText {
    public HryunTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
