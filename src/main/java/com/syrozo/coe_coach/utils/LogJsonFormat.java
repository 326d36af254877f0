/*
 * Pretty-prints a JSON string for logging by scanning it one character at a time, without parsing
 * or validating it. Quoted text is copied verbatim. A comma starts a new line at the current
 * depth, an opening brace or bracket starts a new line one level deeper, and a closer goes on its
 * own line one level shallower. getEmpty builds the indent at two spaces per level, and
 * isDoubleSerialBackslash decides whether a quote ends a string.
 */
package com.syrozo.coe_coach.utils;

import android.text.TextUtils;

/**
 * 解析超长JSON
 *
 */
public class LogJsonFormat {

    private final static String empty = "  ";

    public static String format(String json) {
        // Null or empty input returns the literal " null ". Any exception during formatting
        // returns the input unchanged.
        if (TextUtils.isEmpty(json)) {
            return " null ";
        }
        try {
            char[] chars = json.toCharArray();
            int tabNum = 0;
            StringBuilder jsonFormat = new StringBuilder();
            // For {"a":[1,2]} the output is { alone, then "a":[ indented two spaces, then 1, and 2
            // each indented four, then ] at two, then } at column zero.
            for (int i = 0, len = chars.length; i < len; i++) {

                char c = chars[i];
                if (c == '\"') { // 在遇到引号之间的任何字符，都直接添加
                    jsonFormat.append(c);
                    // Copies characters until an unescaped closing quote or the end of input. The
                    // outer loop's increment then steps past the quote.
                    do {
                        if (++i < len) {
                            c = chars[i];
                            // 遇到双引号前面的反斜杠，也直接添加。如"\""、"\\""
                            if (c == '\"' && isDoubleSerialBackslash(chars, i - 1)) {
                                jsonFormat.append(c);
                                break;
                            } else {
                                jsonFormat.append(c);
                            }
                        } else {
                            break;
                        }
                    } while (true);
                } else if (c == ',') {// 遇到逗号，换行
                    jsonFormat.append(c).append('\n').append(getEmpty(tabNum));
                } else if (c == '{' || c == '[') {// 遇到左括号，换行，并Tab数+1
                    jsonFormat.append(c).append('\n').append(getEmpty(++tabNum));
                } else if (c == '}' || c == ']') {// 遇到右括号，并Tab数-1，然后换行
                    // The depth is decremented before indenting. A stray closer can drive it below
                    // zero, and getEmpty then returns no spaces.
                    jsonFormat.append('\n').append(getEmpty(--tabNum)).append(c);
                } else {// 其它字符，直接添加
                    jsonFormat.append(c);
                }

            }
            return jsonFormat.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 判断双引号前面的反斜杠前面的反斜杠是否为偶数个，如："\""、"\\""、"\\\""
     *
     * @param chars   当前字符数组
     * @param current 双引号前面的反斜杠谁在数组中的位置
     */
    private static boolean isDoubleSerialBackslash(char[] chars, int current) {
        int bsCount = 0;
        // Walks backward from current over consecutive backslashes and stops at the array start.
        // An even count means the quote is not escaped: in "a\"" one backslash keeps the string
        // open, while in "a\\" two backslashes let the quote close it.
        for (int i = current; i > -1; i--) {
            if (chars[i] == '\\') {
                ++bsCount;
            } else {
                return bsCount % 2 == 0;
            }
        }
        return bsCount % 2 == 0;
    }

    private static String getEmpty(int tabNum) {
        StringBuilder space = new StringBuilder();
        for (int j = 0; j < tabNum; j++) {
            space.append(empty);
        }
        return space.toString();
    }

}
