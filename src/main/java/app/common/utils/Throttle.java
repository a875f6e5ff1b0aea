package app.common.utils;

import android.os.SystemClock;

import i8.a_2;

import W7.u_2;

import j8.g_2;
import j8.m_2;

public final class Throttle {
    public static final ThrottleCompanion Companion = new ThrottleCompanion(null);
    // shared by all instances
    private static long lastRunTime;
    private final int intervalMillis;

    private final boolean isIntervalElapsed(int intervalMillis) {
        boolean elapsed = false;
        // elapsedRealtime keeps counting during deep sleep. With interval 350 and a run at 1000, a
        // call at 1200 is skipped and one at 1350 runs.
        if (SystemClock.elapsedRealtime() - lastRunTime < intervalMillis) {
            return elapsed;
        } else {
            elapsed = true;
            lastRunTime = SystemClock.elapsedRealtime();
            return elapsed;
        }
    }

    /**
     * Returns whether method ran. The timestamp is updated before method is invoked.
     */
    public final boolean runThrottled(a_2<u_2> method) {
        m_2.g(method, "method");
        boolean ran;
        if (this.isIntervalElapsed(this.intervalMillis)) {
            method.b();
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
    public Throttle(int intervalMillis, int mask, g_2 marker) {
        this((mask & 1) != 0 ? 350 : intervalMillis);
    }

    public static final class ThrottleCompanion {
        private ThrottleCompanion() {
        }

        public ThrottleCompanion(g_2 marker) {
            this();
        }
    }
}
