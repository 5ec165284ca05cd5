package com.quavinor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quavinor.android.modules.common.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("NEXT: " + next);
        Activity a = Robolectric.buildActivity(com.quavinor.android.modules.common.WelcomeActivity.class, next).setup().get();
        System.out.println("OPENED: " + a);
        Activity m = Robolectric.buildActivity(com.quavinor.android.modules.common.MainActivity.class).setup().get();
        a = m;
        System.out.println("OPENED: " + a);
    }
}
