/*
 * Holds one process-wide RxJava scheduler backed by a cached pool of numbered daemon threads;
 * every caller shares the same pool.
 */
package com.meldelix.words2.common.schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Schedulers shared by the app's background work.
 */
public final class W2Schedulers {

    /**
     * Only used to give each new thread a unique numbered name, such as W2Schedulers-1.
     */
    private static final AtomicInteger threadCount = new AtomicInteger();

    /**
     * A cached pool grows with demand, reuses idle threads and stops those left idle for a while,
     * so it has no upper limit on threads.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "W2Schedulers-" + threadCount.incrementAndGet());
            // Daemon threads don't keep the JVM alive when other threads end.
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Wrapped once, so every caller gets the same scheduler over the same executor.
     */
    private static final Scheduler executorScheduler = Schedulers.from(executor);

    private W2Schedulers() {
    }

    /**
     * A scheduler backed by the app's own thread pool, for background work.
     */
    public static Scheduler executorScheduler() {
        return executorScheduler;
    }
}
