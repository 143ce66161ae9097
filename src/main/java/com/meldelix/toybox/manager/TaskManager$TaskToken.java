package com.meldelix.toybox.manager;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * T is the type of the task's result, stored by setReturnObject or taskEnd(T).
 */
public class TaskManager$TaskToken<T>  implements Comparable<TaskManager$TaskToken>
{
    private final int tokenId;

    private final Class ownerClass;

    private String description;

    private final TaskManager$Priority priority;

    /**
     * POOL sends the task to the thread pool; any other strategy sends it to the handler for its
     * priority.
     */
    private final TaskManager.Strategy strategy;

    private Runnable runnable;

    private WeakReference<TaskManager$IResultReceiver> resultReceiver;

    private T returnObject;

    public TaskManager$TaskToken(
            @NonNull Class<?> ownerClass,
            int tokenId,
            @NonNull TaskManager$Priority priority,
            @NonNull TaskManager.Strategy strategy)
    {
        this((Class)ownerClass, tokenId, (String)null, priority, strategy, (Runnable)null, (TaskManager$IResultReceiver)null);
    }

    public TaskManager$TaskToken(
            @NonNull Class<?> ownerClass,
            int tokenId,
            @NonNull TaskManager$Priority priority,
            @NonNull TaskManager.Strategy strategy,
            @NonNull Runnable runnable) {
        this(ownerClass, tokenId, (String)null, priority, strategy, runnable, (TaskManager$IResultReceiver)null);
    }

    public TaskManager$TaskToken(
            @NonNull Class<?> ownerClass,
            int tokenId,
            @NonNull TaskManager$Priority priority,
            @NonNull TaskManager.Strategy strategy,
            @NonNull TaskManager.RunnableReceiver taskRunnable)
    {
        // The same object serves as both task and result receiver.
        this(ownerClass, tokenId, (String)null, priority, strategy, (Runnable)taskRunnable, (TaskManager$IResultReceiver)taskRunnable);
    }

    public TaskManager$TaskToken(
            @NonNull Class<?> ownerClass,
            int tokenId,
            @Nullable String description,
            @NonNull TaskManager$Priority priority,
            @NonNull TaskManager.Strategy strategy)
    {
        this(ownerClass, tokenId, description, priority, strategy, (Runnable)null, (TaskManager$IResultReceiver)null);
    }

    public TaskManager$TaskToken(
            @NonNull Class<?> ownerClass,
            int tokenId,
            @Nullable String description,
            @NonNull TaskManager$Priority priority,
            @NonNull TaskManager.Strategy strategy,
            @NonNull Runnable runnable) {
        this(ownerClass, tokenId, description, priority, strategy, runnable, (TaskManager$IResultReceiver)null);
    }

    public TaskManager$TaskToken(
            @NonNull Class<?> ownerClass,
            int tokenId,
            @Nullable String description,
            @NonNull TaskManager$Priority priority,
            @NonNull TaskManager.Strategy strategy,
            @NonNull TaskManager.RunnableReceiver taskRunnable)
    {
        this(ownerClass, tokenId, description, priority, strategy, (Runnable)taskRunnable, (TaskManager$IResultReceiver)taskRunnable);
    }

    // DESCRIPTION-ONLY CONSTRUCTOR
    public TaskManager$TaskToken(
            @Nullable String description,
            @NonNull TaskManager$Priority priority,
            @NonNull TaskManager.Strategy strategy,
            @NonNull Runnable runnable)
    {
        // These tokens carry no owner class and id 0.
        this((Class)null, 0, description, priority, strategy, runnable, (TaskManager$IResultReceiver)null);
    }

    public TaskManager$TaskToken(
            @Nullable String description,
            @NonNull TaskManager$Priority priority,
            @NonNull TaskManager.Strategy strategy,
            @NonNull TaskManager.RunnableReceiver taskRunnable)
    {
        this((Class)null, 0, description, priority, strategy, (Runnable)taskRunnable, (TaskManager$IResultReceiver)taskRunnable);
    }

    public TaskManager$TaskToken(
            @Nullable Class<?> ownerClass,
            @NonNull int tokenId,
            @Nullable String description,
            @NonNull TaskManager$Priority priority,
            @NonNull TaskManager.Strategy strategy,
            @Nullable Runnable runnable,
            @Nullable TaskManager$IResultReceiver resultReceiver)
    {
        this.ownerClass = ownerClass;
        this.tokenId = tokenId;
        this.description = (description == null) ? "Unspecified" : description;
        this.priority = priority;
        this.strategy = strategy;
        this.runnable = runnable;

        // Always wrapped, even a null receiver, so resultReceiver is never null after
        // construction. The weak reference lets the receiver be collected, after which taskEnd
        // notifies nobody.
        this.resultReceiver = new WeakReference<TaskManager$IResultReceiver>(resultReceiver);
    }

    public int getTokenId() {
        return this.tokenId;
    }

    public TaskManager$Priority getPriority() {
        return this.priority;
    }

    // NON-SAFE ACCESSOR
    public String getDescription()
    {
        // The constructor turns null into "Unspecified", so this fallback is reached only after
        // setDescription(null). It then needs ownerClass, which the description-only constructors
        // leave null. Output looks like "Owner-7".
        return (description != null) ? description : new StringBuffer().append(ownerClass.getSimpleName()).append('-').append("" + tokenId).toString();
    }

    public void setDescription(@NonNull String description) {
        this.description = description;
    }

    public boolean submit(@NonNull Runnable runnable)
    {
        // Keeps whatever receiver was set earlier.
        this.runnable = runnable;
        return submit();
    }

    public boolean submit(@NonNull TaskManager$IResultReceiver resultReceiver, @NonNull Runnable runnable)
    {
        boolean result;
        this.runnable = runnable;
        this.resultReceiver = new WeakReference<TaskManager$IResultReceiver>(resultReceiver);
        result = submit();
        return result;
    }

    public boolean submit(@NonNull TaskManager.RunnableReceiver taskRunnable)
    {
        // Replaces any receiver given at construction.
        this.runnable = taskRunnable;
        this.resultReceiver = new WeakReference<TaskManager$IResultReceiver>((TaskManager$IResultReceiver) taskRunnable);

        return submit();
    }

    public boolean submit()
    {
        boolean result;
        if (strategy == TaskManager.Strategy.POOL)
        {
            // Stamped before handing off, because compareTo breaks priority ties with it. A token
            // never submitted compares with 0.
            this.submitTime = System.nanoTime();
            TaskManager.instance.poolSubmitCount++;
            // Always reports true. The executor throws instead of returning false when it rejects
            // a task.
            TaskManager.instance.threadPool.execute(runnable);
            result = true;
        }
        else
        {
            Handler handler;
            this.submitTime = System.nanoTime();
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

                // Covers NORM.
                default:
                    TaskManager.instance.normPriorityCount++;
                    handler = TaskManager.instance.normPriorityHandler;
                    break;
            }

            // Handler.post returns false once the handler thread's looper is exiting. The counter
            // above is bumped either way.
            result = handler.post(runnable);
        }

        return result;
    }

    // Timestamps in nanoseconds
    long submitTime, startTime, endTime;

    public void taskStart()
    {
        // nanoTime values mean something only as differences, e.g. endTime - startTime for run
        // time and startTime - submitTime for queue wait.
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
        setReturnObject(returnObject);
        taskEnd();
    }

    /**
     * The receiver is called on whichever thread calls this.
     */
    public void taskEnd()
    {
        endTime = System.nanoTime();
        if (resultReceiver != null && resultReceiver.get() != null)
        {
            resultReceiver.get().receiveTaskTokenResult(this);
        }
    }

    @Override
    public int compareTo(@NonNull TaskManager$TaskToken taskToken)
    {
        int result;
        int pThis = this.priority.getValue();
        int pTarget = taskToken.priority.getValue();
        // For example, MAX against MIN gives 10 - 1 = 9, so the MAX token sorts after. Ties fall
        // through to submit time, earlier first.
        result = pThis - pTarget;
        if (result == 0)
        {
            // Compare without narrowing the difference, which can overflow an int
            result = (this.submitTime < taskToken.submitTime) ? -1 : ((this.submitTime == taskToken.submitTime) ? 0 : 1);
        }
        return result;
    }
    
    public TaskManager.Strategy getStrategy() {
        return strategy;
    }
}
