/*
 * Runs work described by task tokens, either on a shared thread pool or on one of three handler
 * threads picked by priority. A single static instance owns the pool, its priority queue, the
 * three handlers and the submission counters, and tokens reach it through that field. A token
 * carries a priority, a strategy and optionally a runnable and a weakly held result receiver;
 * submit then routes it. With POOL the token itself is executed, so queued tokens are ordered by
 * compareTo; with HANDLER the bare runnable is posted. Timing and results depend on the runnable
 * calling taskStart and taskEnd itself.
 */
package com.meldelix.toybox.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskManager {

    final static TaskManager instance = new TaskManager();

    /**
     * Starts a dedicated HandlerThread and binds a Handler to its looper, so work posted to one
     * handler runs one item at a time on that thread. The prio value is the Android thread
     * priority, where lower numbers are scheduled more favourably, which is why max uses 1 and min
     * uses 10.
     */
    static private Handler createHandler(@NonNull String name, @NonNull int prio) {
        HandlerThread handlerThread = new HandlerThread(name, prio);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    /**
     * Private so that the static instance is the only TaskManager.
     */
    private TaskManager() {}

    // Submission counters
    int poolSubmitCount = 0;
    /**
     * Each submit increments exactly one counter: poolSubmitCount for POOL, otherwise the counter
     * for the token's priority.
     */
    int minPriorityCount = 0;
    int normPriorityCount = 0;
    int maxPriorityCount = 0;

    /**
     * The handler threads start when the instance is built, during class initialisation, before
     * any token is submitted.
     */
    final Handler maxPriorityHandler = createHandler("TaskManager-Handler-MaxPriority", 1);
    final Handler normPriorityHandler = createHandler("TaskManager-Handler-NormPriority", 5);
    final Handler minPriorityHandler = createHandler("TaskManager-Handler-MinPriority", 10);

    // Orders queued tasks by their task token, if they are one
    private final BlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<>(11,
        new Comparator<Runnable>() {
            @Override
            public int compare(Runnable t1, Runnable t2) {
                TaskToken tokenT1 = null;
                TaskToken tokenT2 = null;
                int compare = 0;
                // Only pairs of tokens are ordered; any other runnable compares equal to
                // everything, so it has no defined place relative to tokens.
                if ((t1 instanceof TaskToken) &&
                    (t2 instanceof TaskToken)) {
                    tokenT1 = (TaskToken) t1;
                    tokenT2 = (TaskToken) t2;
                    compare = tokenT1.compareTo(tokenT2);
                }
                return compare;
            }
        }
    );

    // Set Up Thread Pool
    private final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * The core size is twice the CPU count and the maximum is three times; for 4 CPUs that gives 8
     * and 12. Threads above the core size end after 100 ms idle.
     */
    final ThreadPoolExecutor threadPool =
        new ThreadPoolExecutor(cpuCount << 1, cpuCount * 3, 100L, TimeUnit.MILLISECONDS, taskQueue);

    /**
     * Where a task runs: POOL on the thread pool, HANDLER on the handler thread of its priority.
     */
    public enum Strategy {
        POOL,
        HANDLER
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

    /**
     * These values set queue order in compareTo; they are not the thread priorities given to the
     * handler threads.
     */
    public enum Priority
    {
        MIN(1),

        NORM(5),

        MAX(10);

        private final int value;

        private Priority(@NonNull final int val){
            value = val;
        }
        public final int getValue(){
            return value;
        }
    }

    /**
     * Bundles a runnable with its scheduling data and timings, and is itself a Runnable so that
     * the pool can run and order the token directly.
     */
    public static class TaskToken<T>  implements Comparable<TaskToken>, Runnable
    {
        private final int tokenId;

        private final Class ownerClass;

        private String description;

        private final Priority priority;

        private final Strategy strategy;

        private Runnable runnable;

        private WeakReference<IResultReceiver> resultReceiver;

        private T returnObject;

        public TaskToken(
                @NonNull Class<?> ownerClass,
                int tokenId,
                @NonNull Priority priority,
                @NonNull Strategy strategy)
        {
            // Every constructor delegates to the full seven-argument one below, passing null for
            // whatever it does not take.
            this((Class)ownerClass, tokenId, (String)null, priority, strategy, (Runnable)null, (IResultReceiver)null);
        }

        public TaskToken(
                @NonNull Class<?> ownerClass,
                int tokenId,
                @NonNull Priority priority,
                @NonNull Strategy strategy,
                @NonNull Runnable runnable) {
            this(ownerClass, tokenId, (String)null, priority, strategy, runnable, (IResultReceiver)null);
        }

        public TaskToken(
                @NonNull Class<?> ownerClass,
                int tokenId,
                @NonNull Priority priority,
                @NonNull Strategy strategy,
                @NonNull RunnableReceiver taskRunnable)
        {
            // A RunnableReceiver is passed as both the runnable and the receiver, so the task is
            // handed its own token when taskEnd is called.
            this(ownerClass, tokenId, (String)null, priority, strategy, (Runnable)taskRunnable, (IResultReceiver)taskRunnable);
        }

        public TaskToken(
                @NonNull Class<?> ownerClass,
                int tokenId,
                @Nullable String description,
                @NonNull Priority priority,
                @NonNull Strategy strategy)
        {
            this(ownerClass, tokenId, description, priority, strategy, (Runnable)null, (IResultReceiver)null);
        }

        public TaskToken(
                @NonNull Class<?> ownerClass,
                int tokenId,
                @Nullable String description,
                @NonNull Priority priority,
                @NonNull Strategy strategy,
                @NonNull Runnable runnable) {
            this(ownerClass, tokenId, description, priority, strategy, runnable, (IResultReceiver)null);
        }

        public TaskToken(
                @NonNull Class<?> ownerClass,
                int tokenId,
                @Nullable String description,
                @NonNull Priority priority,
                @NonNull Strategy strategy,
                @NonNull RunnableReceiver taskRunnable)
        {
            this(ownerClass, tokenId, description, priority, strategy, (Runnable)taskRunnable, (IResultReceiver)taskRunnable);
        }

        // DESCRIPTION-ONLY CONSTRUCTOR
        public TaskToken(
                @Nullable String description,
                @NonNull Priority priority,
                @NonNull Strategy strategy,
                @NonNull Runnable runnable)
        {
            // Tokens built from a description alone have no owner class and a token id of 0.
            this((Class)null, 0, description, priority, strategy, runnable, (IResultReceiver)null);
        }

        public TaskToken(
                @Nullable String description,
                @NonNull Priority priority,
                @NonNull Strategy strategy,
                @NonNull RunnableReceiver taskRunnable)
        {
            this((Class)null, 0, description, priority, strategy, (Runnable)taskRunnable, (IResultReceiver)taskRunnable);
        }

        public TaskToken(
                @Nullable Class<?> ownerClass,
                @NonNull int tokenId,
                @Nullable String description,
                @NonNull Priority priority,
                @NonNull Strategy strategy,
                @Nullable Runnable runnable,
                @Nullable IResultReceiver resultReceiver)
        {
            this.ownerClass = ownerClass;
            this.tokenId = tokenId;
            // A null description becomes "Unspecified", so the owner-name fallback in
            // getDescription only applies after setDescription(null).
            this.description = (description == null) ? "Unspecified" : description;
            this.priority = priority;
            this.strategy = strategy;
            this.runnable = runnable;

            // A receiver is always wrapped, even when null, so the reference itself is never null;
            // holding it weakly means a pending token does not keep its receiver alive.
            this.resultReceiver = new WeakReference<IResultReceiver>(resultReceiver);
        }

        public int getTokenId() {
            return this.tokenId;
        }

        public Priority getPriority() {
            return this.priority;
        }

        // NON-SAFE ACCESSOR
        public String getDescription()
        {
            // For example, an owner class Foo with token id 7 gives "Foo-7".
            return (description != null) ? description : new StringBuffer().append(ownerClass.getSimpleName()).append('-').append("" + tokenId).toString();
        }

        public void setDescription(@NonNull String description) {
            this.description = description;
        }

        /**
         * Replaces the runnable but keeps whatever receiver the constructor set.
         */
        public boolean submit(@NonNull Runnable runnable)
        {
            this.runnable = runnable;
            return submit();
        }

        public boolean submit(@NonNull IResultReceiver resultReceiver, @NonNull Runnable runnable)
        {
            boolean result;
            this.runnable = runnable;
            // Replaces both the runnable and the receiver before routing.
            this.resultReceiver = new WeakReference<IResultReceiver>(resultReceiver);
            result = submit();
            return result;
        }

        public boolean submit(@NonNull RunnableReceiver taskRunnable)
        {
            this.runnable = taskRunnable;
            this.resultReceiver = new WeakReference<IResultReceiver>((IResultReceiver) taskRunnable);

            return submit();
        }

        public boolean submit()
        {
            boolean result;
            if (strategy == Strategy.POOL)
            {
                // Set before execute because the pool queue reads submitTime to break priority
                // ties.
                this.submitTime = System.nanoTime();
                TaskManager.instance.poolSubmitCount++;
                // Always reports true on this route; a rejected task surfaces as an exception from
                // execute, not as false.
                TaskManager.instance.threadPool.execute(this);
                result = true;
            }
            else
            {
                Handler handler;
                this.submitTime = System.nanoTime();
                // NORM has no case of its own and is handled by the default branch.
                switch (priority)
                {
                    case MIN:
                    {
                        TaskManager.instance.minPriorityCount++;
                        handler = TaskManager.instance.minPriorityHandler;
                        break;
                    }

                    case MAX:
                    {
                        TaskManager.instance.maxPriorityCount++;
                        handler = TaskManager.instance.maxPriorityHandler;
                        break;
                    }

                    default:
                        TaskManager.instance.normPriorityCount++;
                        handler = TaskManager.instance.normPriorityHandler;
                        break;
                }

                // The bare runnable is posted, not the token, so run() is not involved on this
                // route; post returns false when the handler's looper is exiting.
                result = handler.post(runnable);
            }

            return result;
        }

        @Override
        public void run()
        {
            // Only delegates; it does not call taskStart or taskEnd, so start and end times stay 0
            // unless the runnable calls them.
            runnable.run();
        }

        // Timestamps in nanoseconds
        long submitTime, startTime, endTime;

        public void taskStart()
        {
            // nanoTime values are only meaningful as differences, such as endTime minus startTime.
            startTime = System.nanoTime();
        }

        @Nullable
        public T getReturnObject()
        {
            return this.returnObject;
        }

        public void setReturnObject(@Nullable T returnObject)
        {
            this.returnObject = returnObject;
        }

        // Alternative if not setting return object/returning object from task runnable
        public void taskEnd(@Nullable T returnObject)
        {
            // The value is stored before notifying, so the receiver can read it through
            // getReturnObject.
            setReturnObject(returnObject);
            taskEnd();
        }

        public void taskEnd()
        {
            endTime = System.nanoTime();
            // The receiver is read twice; if it is collected between the check and the call, the
            // second get returns null.
            if (resultReceiver != null && resultReceiver.get() != null)
            {
                // Runs on whichever thread calls taskEnd, normally the worker or handler thread
                // running the task, not the thread that submitted it.
                resultReceiver.get().receiveTaskTokenResult(this);
            }
        }

        @Override
        public int compareTo(@NonNull TaskToken taskToken)
        {
            int result;
            // A PriorityBlockingQueue hands out the smallest element first, so a negative result
            // means this token runs earlier.
            int pThis = this.priority.getValue();
            int pTarget = taskToken.priority.getValue();
            // For example, MAX against MIN gives 1 - 10 = -9, so the MAX token sorts first. Ties fall
            // through to submit time, earlier first.
            result = pTarget - pThis;
            if (result == 0)
            {
                // Compare without narrowing the difference, which can overflow an int
                result = (this.submitTime < taskToken.submitTime) ? -1 : ((this.submitTime == taskToken.submitTime) ? 0 : 1);
            }
            return result;
        }

        public Strategy getStrategy() {
            return strategy;
        }
    }
}
