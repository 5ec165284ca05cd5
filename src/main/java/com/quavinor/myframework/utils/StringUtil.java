package com.quavinor.myframework.utils;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * String helpers: emptiness checks, trimmed input, phone validation and string resources.
 */
public class StringUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtil() {
    }

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNull(TextView textView) {
        return isNull(textView.getText().toString());
    }

    /**
     * The text of the field without leading and trailing blanks.
     */
    public static String getInput(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean checkPhone(TextView textView) {
        return checkPhone(getInput(textView));
    }

    public static String getString(int resId) {
        return SystemUtil.getContext().getString(resId);
    }
}
