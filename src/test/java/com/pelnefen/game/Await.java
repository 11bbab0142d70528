package com.pelnefen.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

/** Waits (bounded, generously for a busy CI machine) for work on other threads to come back to the paused main looper. */
public final class Await {

    private Await() {
    }

    /** Polls {@code done}; the main looper's clock moves on with each poll. */
    public static void until(Callable<Boolean> done) throws Exception {
        poll(done, Duration.ofMillis(20));
    }

    /** Polls {@code done}, running only the main looper's due work: its clock (timers a test reads) stands still. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        poll(done, Duration.ZERO);
    }

    private static void poll(Callable<Boolean> done, Duration step) throws Exception {
        // The 30 s bound is wall-clock time, not looper time, so a stalled looper still ends in
        // "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // The condition is checked right after idling, so anything already handed to the
            // looper counts.
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Gives the other threads time to run between polls.
            Thread.sleep(20);
        }
    }

    /** Waits until no live thread runs code of {@code className}, then runs what it handed to the main looper. */
    public static void threadsDone(final String className) throws Exception {
        // Names must match exactly. Frames of nested or lambda classes ("Name$1") do not count as
        // the class.
        idleUntil(() -> Thread.getAllStackTraces().values().stream()
                .flatMap(java.util.Arrays::stream).noneMatch(e -> e.getClassName().equals(className)));
    }

    public interface Work {
        void run() throws Exception;
    }

    /** Runs {@code work}, then waits until the RxJava work it scheduled (io threads) has ended. */
    public static void rxWork(Work work) throws Exception {
        final AtomicInteger running = new AtomicInteger();
        Func1<Action0, Action0> old = RxJavaHooks.getOnScheduleAction();
        // Counts an action when it is scheduled and uncounts it once it has run, even if it
        // throws.
        RxJavaHooks.setOnScheduleAction(action -> {
            running.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    running.decrementAndGet();
                }
            };
        });
        try {
            work.run();
        } finally {
            // Only actions scheduled while work runs are counted. Ones scheduled later, even by
            // counted actions, are not waited for.
            RxJavaHooks.setOnScheduleAction(old);
        }
        idleUntil(() -> running.get() == 0);
        shadowOf(Looper.getMainLooper()).idle(); // what the last of it handed to the main looper
    }
}
