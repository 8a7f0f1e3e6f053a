/*
 * Both methods hand their task, wrapped in SafeRunnable, to one single-thread scheduled executor.
 * Tasks therefore run one at a time: runNow's as soon as the thread is free, and runDelayed's once
 * delayMs has passed.
 */
package app.secure.storage;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The one writer thread of every SecureStore, so writes never overlap.
 */
public final class WriteScheduler {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static void runNow(Runnable task) {
        executor.execute(new SafeRunnable(task));
    }

    public static void runDelayed(Runnable task, int delayMs) {
        executor.schedule(new SafeRunnable(task), delayMs, TimeUnit.MILLISECONDS);
    }
}
