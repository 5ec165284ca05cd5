package com.quavinor.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on decimal strings: amounts are shown with exactly two decimals, rounded half
 * up, and added without binary floating point error.
 */
public class MathUtils {

    private MathUtils() {
    }

    /** 12.345 gives "12.35", 3 gives "3.00". */
    public static String getTwoDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The same for an amount sent as text; null or empty counts as 0. */
    public static String getTwoDecimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return "0.00";
        }
        return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Exact sum of two decimal strings: "0.10" + "0.20" gives "0.30". */
    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }
}
