package app.secure.storage;

import android.os.SystemClock;

/**
 * Timings of a number of slots: each run's duration and the sum of all runs, in milliseconds.
 */
public final class TimingStats {
    public final long[] starts;
    public final long[] totals;

    public TimingStats(int slots) {
        starts = new long[slots];
        totals = new long[slots];
    }

    public synchronized void markStart(int slot) {
        starts[slot] = SystemClock.elapsedRealtime();
    }

    public synchronized long stopTiming(int slot) {
        long duration = SystemClock.elapsedRealtime() - starts[slot];
        totals[slot] += duration;
        return duration;
    }

    public synchronized long getTotal(int slot) {
        return totals[slot];
    }
}
