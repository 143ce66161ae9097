/*
 * Runs load() on a new thread, then posts the result to the main looper for onLoaded(). The
 * defaults chain load to doInBackground and onLoaded to onPostExecute, so a subclass may override
 * either name. State goes from WAITING to STARTED when start() is called, and to FINISHED on the
 * main thread just before onLoaded.
 */
package com.meldelix.wfframework.appmodel;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads a result off the main thread and hands it over on the main thread. A loader makes its
 * result in load() (or doInBackground()) and takes it in onLoaded() (or onPostExecute()); start()
 * runs one load.
 *
 * @param <T> the result
 */
public abstract class AsyncLoader<T> {

    /**
     * This is a single Handler on the main looper, shared by all loaders. Anything posted to it
     * runs on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The field is volatile because start() writes it on the caller's thread and the main thread
     * writes it later, while getState may be read from any thread.
     */
    private volatile LoadState state = LoadState.WAITING;

    public LoadState getState() {
        return state;
    }

    /**
     * Makes the result, off the main thread.
     */
    protected T load() {
        return doInBackground();
    }

    protected T doInBackground() {
        return null;
    }

    /**
     * Takes the result, on the main thread.
     */
    protected void onLoaded(T result) {
        onPostExecute(result);
    }

    protected void onPostExecute(T result) {
    }

    /**
     * Runs one load on a thread of its own; the result goes to onLoaded on the main thread.
     */
    public void start() {
        // Nothing guards against repeat calls. Each start() launches another thread and another
        // onLoaded.
        state = LoadState.STARTED;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If load() throws, the exception ends this thread before anything is posted. The
                // state then stays STARTED and onLoaded never runs.
                final T result = load();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // FINISHED is set before onLoaded, so getState() called inside onLoaded
                        // already reports FINISHED.
                        state = LoadState.FINISHED;
                        onLoaded(result);
                    }
                });
            }
        }, getClass().getSimpleName()).start();
    }
}
