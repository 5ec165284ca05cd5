package com.quavinor.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void loadsResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Quavinor", app.getString(R.string.app_name));
        new RecyclerView(app);
    }
}
