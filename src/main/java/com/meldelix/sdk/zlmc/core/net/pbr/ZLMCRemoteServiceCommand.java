/*
 * Base of the request commands: each subclass stores its parameters in its constructor and, in
 * execute, hands them with the shared callback to a provider. run calls the four hooks in a fixed
 * order, and cancel reports cancellation to that same callback. The context, callback and token
 * are set at construction and read by subclasses.
 */
package com.meldelix.sdk.zlmc.core.net.pbr;

import android.content.Context;

/**
 * One request of a ZLMC remote service outside direct mode, run by runCommand on the thread its
 * ThreadMode asks for: run, or preExecute, execute and onComplete, then postExecute. How the PBR
 * protocol put a command on the wire is not in the tree, so execute sends the request through the
 * service's provider (the transport of direct mode), whose callback tells the caller's
 * PBRRemoteServiceCallback how it ended: onComplete then onPostExecute, or onError, or onCancelled.
 *
 * @param <T> type of the result
 */
public abstract class ZLMCRemoteServiceCommand<T> implements Runnable {
    protected final Context context;
    protected final PBRRemoteServiceCallback<T> callback;
    protected final String authToken;

    protected ZLMCRemoteServiceCommand(Context context, PBRRemoteServiceCallback<T> callback, String authToken) {
        this.context = context;
        this.callback = callback;
        this.authToken = authToken;
    }

    @Override
    public void run() {
        // The hooks run one after another on whichever thread calls run, so onComplete follows the
        // return of execute, not the arrival of the answer.
        preExecute();
        execute();
        onComplete();
        postExecute();
    }

    public void preExecute() {
    }

    /**
     * Sends the request; its outcome reaches the callback when the answer comes.
     */
    public abstract void execute();

    public void onComplete() {
    }

    public void postExecute() {
    }

    /**
     * Reports cancellation straight to the callback, and does nothing when the callback is null;
     * it does not touch a request that execute already sent.
     */
    public void cancel() {
        if (callback != null) {
            callback.onCancelled();
        }
    }
}
