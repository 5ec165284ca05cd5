package com.quavinor.myframework.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen sizes, unit conversion and small view helpers.
 */
public class UIUtil {

    private UIUtil() {
    }

    /**
     * dp to whole pixels with the application's display density.
     */
    public static int Dp2Px(float dp) {
        return Dp2Px(SystemUtil.getContext(), dp);
    }

    public static int Dp2Px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Width of one image when count images share the screen width with spacing before, between
     * and after them. For example 3 images with 12 px spacing on 1080 px give (1080 - 48) / 3 = 344.
     */
    public static int operateImageSize(Context context, int count, int spacing) {
        return (getScreenWidth(context) - spacing * (count + 1)) / count;
    }

    public static Bitmap decodeResource(int resId) {
        return BitmapFactory.decodeResource(SystemUtil.getContext().getResources(), resId);
    }

    public static void showPassWord(EditText editText) {
        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    public static void hidePassWord(EditText editText) {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Hides the keyboard if a view of this activity has the focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
