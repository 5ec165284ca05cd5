package com.quavinor.myframework.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown that starts when it is built and calls back on the main thread: onCount with 0, 1,
 * 2, ... once per interval, then onCountOver when the total time has passed. For example
 * new Counter(60 * 1000, listener) counts 0 to 59, one a second, and ends after 60 seconds.
 * cancel stops it without calling onCountOver.
 */
public class Counter {

    private static final long DEFAULT_INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long total;
    private final long interval;
    private final CountListener listener;
    private int currentCount;
    private boolean cancelled;

    public interface CountListener {
        void onCount(int currentCount);

        void onCountOver();
    }

    public Counter(long total, CountListener listener) {
        this(total, DEFAULT_INTERVAL, listener);
    }

    public Counter(long total, long interval, CountListener listener) {
        this(0, total, interval, listener);
    }

    /**
     * @param delay    milliseconds before the first count; 0 or less counts at once
     * @param total    milliseconds until onCountOver; a negative total counts until cancel
     * @param interval milliseconds between counts
     */
    public Counter(long delay, long total, long interval, CountListener listener) {
        this.total = total;
        this.interval = interval;
        this.listener = listener;
        handler.postDelayed(tick, Math.max(delay, 0));
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            if (total >= 0 && currentCount * interval >= total) {
                listener.onCountOver();
                return;
            }
            listener.onCount(currentCount++);
            if (!cancelled) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
