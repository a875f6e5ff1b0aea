/*
 * Rate-limits actions: runThrottled invokes the function only when at least intervalMillis have
 * passed since the last run, and reports whether it ran. The last-run time is static, so all
 * Throttle instances share one clock, and a run through any instance holds back the others.
 */
package app.common.utils;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Throttle {
    public static final ThrottleCompanion Companion = new ThrottleCompanion(null);
    // shared by all instances
    private static long lastRunTime;
    private final int intervalMillis;

    private final boolean isIntervalElapsed(int intervalMillis) {
        boolean elapsed = false;
        // Uses elapsedRealtime, which counts from boot and does not follow wall-clock changes. For
        // example, with an interval of 350 and a last run at 1000 ms, a call at 1200 is refused,
        // while one at 1400 runs and stores 1400.
        if (SystemClock.elapsedRealtime() - lastRunTime < intervalMillis) {
            return elapsed;
        } else {
            elapsed = true;
            // The time is stored before the method runs, so slow work does not lengthen the next
            // wait.
            lastRunTime = SystemClock.elapsedRealtime();
            return elapsed;
        }
    }

    public final boolean runThrottled(Function0<Unit> method) {
        Intrinsics.checkNotNullParameter(method, "method");
        boolean ran;
        if (this.isIntervalElapsed(this.intervalMillis)) {
            method.invoke();
            ran = true;
        } else {
            ran = false;
        }

        return ran;
    }

    public Throttle(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    // falls back to 350 ms when bit 0 of the mask is set
    public Throttle(int intervalMillis, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 350 : intervalMillis);
    }

    public static final class ThrottleCompanion {
        private ThrottleCompanion() {
        }

        public ThrottleCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
