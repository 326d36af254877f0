/*
 * Clickable text span that hands its click to the listener given at construction; with a null
 * listener a click does nothing.
 */
package com.syrozo.coe_coach.utils;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "全文" link at the end of a collapsed ShowAllTextView.
 */
public class ShowAllSpan extends ClickableSpan {
    /**
     * May be null, so onClick checks it before each call.
     */
    private OnAllSpanClickListener mListener;

    public ShowAllSpan(OnAllSpanClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) mListener.onClick(widget);
    }

    public interface OnAllSpanClickListener {
        void onClick(View widget);
    }
}
