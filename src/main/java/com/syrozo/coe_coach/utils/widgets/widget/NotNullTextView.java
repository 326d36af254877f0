/*
 * Prefixes every text it is given with an asterisk coloured with R.color.juce, so it reads as a
 * required-field label.
 */
package com.syrozo.coe_coach.utils.widgets.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syrozo.coe_coach.R;

public class NotNullTextView extends AppCompatTextView {
    public NotNullTextView(Context context) {
        super(context);
    }

    public NotNullTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotNullTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Every setText call ends here, so each value gains one star; a null value becomes "*null"
        // through string concatenation.
        SpannableString spannableString = new SpannableString("*" + text);
        // The span covers index 0 to 1, which is only the star; the rest keeps the view's normal
        // colour.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.juce)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannableString, type);
    }
}
