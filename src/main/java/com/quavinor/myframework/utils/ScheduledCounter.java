package com.quavinor.myframework.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Schedules one-shot and repeating counts on a thread pool and calls back on the main thread.
 * cancel stops every schedule of this counter for good.
 */
public class ScheduledCounter {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService executor;

    public interface CountListener {
        void onCount(int currentCount);

        void onCountOver();
    }

    public ScheduledCounter(int corePoolSize) {
        executor = new ScheduledThreadPoolExecutor(corePoolSize);
    }

    /**
     * Counts once after delay milliseconds: onCount(0), then onCountOver.
     */
    public void schedule(long delay, final CountListener listener) {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCount(0);
                        listener.onCountOver();
                    }
                });
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Counts 0, 1, 2, ... first after delay milliseconds, then every period milliseconds until
     * cancel.
     */
    public void schedule(long delay, long period, final CountListener listener) {
        executor.scheduleAtFixedRate(new Runnable() {
            private int currentCount;

            @Override
            public void run() {
                final int count = currentCount++;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCount(count);
                    }
                });
            }
        }, delay, period, TimeUnit.MILLISECONDS);
    }

    public void cancel() {
        executor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
    }
}
