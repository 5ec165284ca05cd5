package com.quavinor.android.core;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.quavinor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates through its resources and theme: a broken layout, a view type
 * that doesn't exist or lacks the (Context, AttributeSet) constructor fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws IllegalAccessException {
        List<String> broken = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            // A new screen for each: the TitleBar <fragment> may be inflated once per screen only.
            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            try {
                screen.getLayoutInflater().inflate(layout.getInt(null), new FrameLayout(screen), true);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                broken.add(layout.getName() + ": " + cause);
            }
        }
        assertEquals("", String.join("\n", broken));
    }
}
