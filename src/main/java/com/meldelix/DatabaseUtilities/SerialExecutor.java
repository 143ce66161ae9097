/*
 * Queues tasks and hands them to the wrapped executor one after another. Each task is wrapped so
 * that, when it ends, it starts the next queued task.
 */
package com.meldelix.DatabaseUtilities;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks handed to it one at a time, in the order given, on the wrapped executor, so that
 * queries of one module never run side by side.
 */
class SerialExecutor implements Executor {

    private final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
    private final Executor mExecutor;
    /**
     * The task now with the wrapped executor, or null when the chain is idle and the next execute
     * must start it.
     */
    private Runnable mActive;

    SerialExecutor(Executor executor) {
        mExecutor = executor;
    }

    @Override
    public synchronized void execute(final Runnable r) {
        mTasks.offer(new Runnable() {
            public void run() {
                try {
                    r.run();
                } finally {
                    // Because this runs in finally, a task that throws still hands control to the
                    // next one, so the queue does not stall.
                    scheduleNext();
                }
            }
        });
        // Only an idle executor starts the chain. If B is submitted while A runs, B waits in the
        // queue until A's finally polls it.
        if (mActive == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        if ((mActive = mTasks.poll()) != null) {
            mExecutor.execute(mActive);
        }
    }
}
