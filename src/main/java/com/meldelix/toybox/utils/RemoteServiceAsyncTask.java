/*
 * Wraps a command in the platform's AsyncTask so that each phase runs on its own thread, and
 * stamps each wrapper with a number that is unique in the process.
 */
package com.meldelix.toybox.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a {@link RemoteServiceCommand} in the background and hands its result back on the UI
 * thread: preExecute before, execute and postExecuteOnCurrentThread in the background,
 * postExecuteOnCallbackThread after. Each task has its own request id.
 */
public class RemoteServiceAsyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * Shared by all tasks and atomic, so tasks built on different threads never get the same id;
     * the first task gets 1 and the next gets 2.
     */
    private static final AtomicInteger sNextRequestId = new AtomicInteger(1);

    protected final Context mContext;
    protected final RemoteServiceCommand<?> mCommand;
    private final int mRequestId;

    public RemoteServiceAsyncTask(Context context, RemoteServiceCommand<?> command) {
        // Keeps the application context rather than the caller's, so a task that outlives an
        // activity does not keep that activity alive.
        mContext = context.getApplicationContext();
        mCommand = command;
        mRequestId = sNextRequestId.getAndIncrement();
    }

    public int getRequestId() {
        return mRequestId;
    }

    @Override
    protected void onPreExecute() {
        mCommand.preExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        mCommand.execute();
        // Runs on the background thread right after execute and before the result goes back to the
        // main thread in onPostExecute.
        mCommand.postExecuteOnCurrentThread();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        mCommand.postExecuteOnCallbackThread();
    }
}
