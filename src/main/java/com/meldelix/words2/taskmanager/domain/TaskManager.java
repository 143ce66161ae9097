/*
 * Runs tasks on two static executors shared by every instance: a pool sized to the CPU count and a
 * single-thread executor for SERIAL tokens. A TaskToken wraps a RunnableReceiver, and submit
 * queues it inside a QueuedTask so the priority queue can order it. taskEnd stores the result and
 * hands the token back to the task, since the task is its own receiver.
 */
package com.meldelix.words2.taskmanager.domain;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs background tasks by priority: a task token wraps a task, runs it on the pool when
 * submitted, and hands its result to the token's receiver when the task ends.
 */
@Singleton
public class TaskManager {

    /**
     * Shared across all tokens. incrementAndGet makes every id unique and starts them at 1.
     */
    private static final AtomicInteger tokenIds = new AtomicInteger();

    /**
     * Higher priorities leave the queue first.
     */
    public enum Priority {
        HIGH,
        NORMAL,
        LOW
    }

    /**
     * POOL runs the task on the shared pool; SERIAL runs the tasks of this strategy one after
     * the other.
     */
    public enum Strategy {
        POOL,
        SERIAL
    }

    /**
     * Receives a task token when its task ends.
     */
    public interface IResultReceiver {
        void receiveTaskTokenResult(TaskToken<?> taskToken);
    }

    /**
     * A task that also receives its own token when it ends.
     */
    public static abstract class RunnableReceiver implements Runnable, IResultReceiver {
    }

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * PriorityBlockingQueue hands out the smallest element first, and enum compareTo uses
     * declaration order, so HIGH (0) comes before NORMAL (1) and LOW (2). Anything that is not a
     * QueuedTask compares as equal, and equal priorities leave the queue in no set order.
     */
    private static final Comparator<Runnable> BY_PRIORITY = (r1, r2) ->
            (r1 instanceof QueuedTask && r2 instanceof QueuedTask)
                    ? ((QueuedTask) r1).token.priority.compareTo(((QueuedTask) r2).token.priority)
                    : 0;

    /**
     * Core and maximum size are both CPU_COUNT, so the 100 ms keep-alive never retires a thread.
     * While some core threads are still unstarted, execute hands a task to a new thread rather
     * than queueing it, so priority only takes effect once every thread is busy.
     */
    private static final ThreadPoolExecutor pool = new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT, 100L,
            TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(11, BY_PRIORITY));

    /**
     * One thread runs SERIAL tasks one at a time, but in priority order rather than submission
     * order.
     */
    private static final ThreadPoolExecutor serial = new ThreadPoolExecutor(1, 1, 100L,
            TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(11, BY_PRIORITY));

    @Inject
    public TaskManager() {
    }

    /**
     * Wraps the token so the comparator can read its priority. execute queues this Runnable
     * itself, so the wrapper is what the queue compares.
     */
    private static final class QueuedTask implements Runnable {
        private final TaskToken<?> token;

        QueuedTask(TaskToken<?> token) {
            this.token = token;
        }

        @Override
        public void run() {
            token.runnable.run();
        }
    }

    /**
     * One task, with its priority, strategy and result.
     */
    public static class TaskToken<T> {
        private final int tokenId;
        private final String description;
        private final Priority priority;
        private final Strategy strategy;
        private final Runnable runnable;
        /**
         * The receiver is the same object as runnable, which this token holds strongly, so it
         * stays reachable for as long as the token does.
         */
        private final WeakReference<IResultReceiver> resultReceiver;
        /**
         * Volatile, so a result written by taskEnd on a pool thread is visible to any thread that
         * calls getReturnObject.
         */
        private volatile T returnObject;

        public TaskToken(String description, Priority priority, Strategy strategy, RunnableReceiver taskRunnable) {
            this.tokenId = tokenIds.incrementAndGet();
            this.description = description == null ? "Unspecified" : description;
            this.priority = priority;
            this.strategy = strategy;
            this.runnable = taskRunnable;
            this.resultReceiver = new WeakReference<IResultReceiver>(taskRunnable);
        }

        public int getTokenId() {
            return tokenId;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Queues the task by its priority.
         */
        public boolean submit() {
            (strategy == Strategy.SERIAL ? serial : pool).execute(new QueuedTask(this));
            return true;
        }

        /**
         * Called by the task when it starts; clears the result of an earlier run.
         */
        public void taskStart() {
            returnObject = null;
        }

        /**
         * Called by the task with its result when it ends; the receiver, if still reachable, is
         * told.
         */
        public void taskEnd(T returnObject) {
            this.returnObject = returnObject;
            IResultReceiver receiver = resultReceiver.get();
            if (receiver != null) {
                // The receiver runs on whichever thread called taskEnd.
                receiver.receiveTaskTokenResult(this);
            }
        }

        public T getReturnObject() {
            return returnObject;
        }
    }
}
