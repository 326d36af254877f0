/*
 * Holds an input filter that refuses inserted text containing a code point in the listed ranges.
 */
package com.syrozo.coe_coach.utils.widgets.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class TextInputEditTextFilter {

    /**
     * Rejects input that contains an emoji.
     */
    public static class NOEmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Steps one code point at a time, so a surrogate pair is read as one value; returning
            // "" drops the whole inserted chunk, and null keeps it unchanged.
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                if (cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0x200D || cp == 0xFE0F) {
                    return "";
                }
                i += Character.charCount(cp);
            }
            return null;
        }
    }
}
