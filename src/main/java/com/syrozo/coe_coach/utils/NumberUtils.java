package com.syrozo.coe_coach.utils;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * Rounds half up to two decimals, e.g. 66.666 gives 66.67.
     */
    public static double getTwoDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
