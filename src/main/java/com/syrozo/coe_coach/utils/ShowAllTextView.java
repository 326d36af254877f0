package com.syrozo.coe_coach.utils;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that collapses to maxShowLines lines and ends with a clickable "...全文" when it is longer.
 */
public class ShowAllTextView extends AppCompatTextView {
    private int maxShowLines = Integer.MAX_VALUE;
    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;
    private String mText;

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener listener) {
        onAllSpanClickListener = listener;
    }

    /**
     * Sets the text, then after layout cuts it at the last shown line if it does not fit.
     */
    public void setMyText(String text) {
        mText = text;
        setText(text);
        post(new Runnable() {
            @Override
            public void run() {
                Layout layout = getLayout();
                // Skipped when a later setMyText/setText (e.g. a recycled row) replaced the text.
                if (mText == null || !mText.equals(getText().toString()) || layout == null
                        || layout.getLineCount() < maxShowLines || layout.getLineEnd(maxShowLines - 1) >= mText.length()) {
                    return;
                }
                String shown = mText.substring(0, Math.max(0, layout.getLineEnd(maxShowLines - 1) - 5)) + "...";
                SpannableString span = new SpannableString(shown + "全文");
                span.setSpan(new ShowAllSpan(onAllSpanClickListener), shown.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(span);
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }
}
