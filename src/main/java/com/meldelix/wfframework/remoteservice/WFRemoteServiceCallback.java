/*
 * Abstract receiver for a remote command's outcome, typed by its result. A subclass must implement
 * all four hooks, and each hook is given an int request id.
 */
package com.meldelix.wfframework.remoteservice;

@SuppressWarnings({"UnusedDeclaration", "UnusedParameters"})
public abstract class WFRemoteServiceCallback<Result> {
    public abstract void onPostExecute(int requestId, int updates, int total, boolean overwriteLocalData, boolean fromCallback, Result result);
    public abstract void onComplete(int requestId, Result result);
    public abstract void onCancelled(int requestId);
    public abstract void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage);
}
