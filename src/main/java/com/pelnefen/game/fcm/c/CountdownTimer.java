/*
 * Runs a repeating countdown on an Android Handler, adding interval to elapsed on each tick and
 * reporting to a listener until elapsed reaches totalTime. start queues the first tick one
 * interval ahead; each tick then either reschedules itself or finishes, and cancel stops any
 * further ticks.
 */
package com.pelnefen.game.fcm.c;

import android.os.Handler;

public class CountdownTimer {
    public static final String TAG = "a";
    CountdownListener listener;
    long totalTime, interval;
    private Handler handler;
    private boolean stopped = false;
    private long startedAt = 0;
    private long elapsed = 0;


    public CountdownTimer(long totalTime, long interval) {
        this.totalTime = totalTime;
        this.interval = interval;
        // The no-argument Handler binds to the constructing thread's Looper, so ticks and listener
        // calls run on that thread, and construction on a thread without a Looper fails.
        handler = new Handler();
    }

    public void cancel() {
        // stopped is never reset and elapsed is never cleared, so calling start after cancel or
        // after finishing queues a tick that does nothing.
        stopped = true;
        if (null != handler) {
            handler.removeCallbacks(tickRunnable);
        }
    }


    public void start() {
        if (null != handler) {
            handler.postDelayed(tickRunnable, interval);
        }
    }


    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!stopped) {
                elapsed += interval;
                // Finish comes on the tick where elapsed reaches totalTime: with totalTime 3000 and
                // interval 1000, ticks at 1000 and 2000 reschedule and the third finishes, giving
                // three onTick calls.
                if (elapsed >= totalTime) {
                    stopped = true;
                    if (null != listener) {
                        listener.onTick(interval);
                        listener.onFinish();
                    }
                } else {
                    if (null != listener) {
                        listener.onTick(interval);
                    }
                    handler.postDelayed(this, interval);
                }
            }
        }
    };
}
