package com.wd.topon.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {

    /**
     * Divides through BigDecimal built from Double.toString, rounded HALF_UP to 2 places, e.g.
     * div(50000, 10000) is 5.0 and div(1, 3) is 0.33. A zero divisor throws ArithmeticException.
     */
    public static double div(double v1, double v2) {
        // Double.toString keeps the short decimal form, so 0.1 stays 0.1 rather than the binary
        // expansion new BigDecimal(double) would give.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, 2, RoundingMode.HALF_UP).doubleValue();
    }
}
