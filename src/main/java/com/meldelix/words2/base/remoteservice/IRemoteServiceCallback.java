/*
 * Callback contract for one remote request, identified by requestId in every method.
 */
package com.meldelix.words2.base.remoteservice;

import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

/**
 * Receives the outcome of a remote service request. On success onPostExecute runs first, with the
 * client version information the server sent, then onComplete; on failure only onError.
 */
public interface IRemoteServiceCallback<T> {

    /**
     * The reset flags and version values are as reported by the server for this response.
     */
    void onPostExecute(int requestId, int minimumClientVersion, int clientVersionReleasedMinutesAgo,
                       boolean dbReset, boolean gameDbReset, T result);

    void onComplete(int requestId, T result);

    /**
     * Receives the failure code and message in place of any result.
     */
    void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage);
}
