/*
 * idleFor advances the paused main looper's clock by 20 ms and runs whatever falls due, while
 * Thread.sleep lets real time pass for work on other threads. The condition is checked after each
 * looper pass, and the wait fails after 10 seconds of wall-clock time.
 */
package com.valtavo.rocket.proxy.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds; the app's timers and ping jobs use real time. */
public final class Wait {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
