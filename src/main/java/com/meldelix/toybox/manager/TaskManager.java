package com.meldelix.toybox.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskManager {

    final static TaskManager instance = new TaskManager();

    /**
     * The thread is started and never quit, so each handler lives as long as the process.
     */
    static private Handler createHandler(@NonNull String name, @NonNull int prio) {
        HandlerThread handlerThread = new HandlerThread(name, prio);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    private TaskManager() {}

    // Submission counters
    int poolSubmitCount = 0;
    /**
     * Plain ints bumped from submit on any thread; they only count submissions.
     */
    int minPriorityCount = 0;
    int normPriorityCount = 0;
    int maxPriorityCount = 0;

    final Handler maxPriorityHandler = createHandler("TaskManager-Handler-MaxPriority", 10);
    final Handler normPriorityHandler = createHandler("TaskManager-Handler-NormPriority", 5);
    final Handler minPriorityHandler = createHandler("TaskManager-Handler-MinPriority", 1);

    // Orders queued tasks by their task token, if they are one
    private final BlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<>(11,
        new Comparator<Runnable>() {
            @Override
            public int compare(Runnable t1, Runnable t2) {
                TaskManager$TaskToken tokenT1 = null;
                TaskManager$TaskToken tokenT2 = null;
                int compare = 0;
                // A pair where either side is not a token ties. The queue serves the smallest
                // element first.
                if ((t1 instanceof TaskManager$TaskToken) &&
                    (t2 instanceof TaskManager$TaskToken)) {
                    tokenT1 = (TaskManager$TaskToken) t1;
                    tokenT2 = (TaskManager$TaskToken) t2;
                    compare = tokenT1.compareTo(tokenT2);
                }
                return compare;
            }
        }
    );

    // Set Up Thread Pool
    private final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * taskQueue and cpuCount are declared above, so field initialization order hands the pool a
     * non-null queue and a real count. With an unbounded queue the pool never grows past its core
     * size. On 4 CPUs, 8 threads run, and the maximum of 12 and the 100 ms keep-alive never take
     * effect.
     */
    final ThreadPoolExecutor threadPool =
        new ThreadPoolExecutor(cpuCount << 1, cpuCount * 3, 100L, TimeUnit.MILLISECONDS, taskQueue);
}
