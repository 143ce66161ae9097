/*
 * Implemented by RemoteServiceResultCallbackHelper, which turns the one RemoteServiceResult back
 * into an AppModelCallback success or error.
 */
package com.meldelix.wfframework.remoteservice;

/**
 * Receives the outcome of a remote service request, success or failure, as one RemoteServiceResult.
 * IRemoteService's overloads that take it hand it over through a RemoteServiceResultAdapter.
 */
public interface RemoteServiceResultCallback {
    void onOperationCompleted(RemoteServiceResult result);
}
