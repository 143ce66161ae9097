/*
 * Turns each repository observable into one subscription tagged with a fresh request id. Any
 * failure is mapped to an error code by testing the exception type from the most specific to the
 * least specific.
 */
package com.meldelix.words2.userdata.domain;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.data.UserDataRepository;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Runs the user data calls for the user center and reports to its remote service callbacks:
 * onPostExecute then onComplete with the data, or onError with the remote service error code.
 * The calls run on the io scheduler and the callbacks are called there too.
 */
@Singleton
public class UserDataManager {

    /**
     * Static, so ids are unique across the whole process: the first request gets 1 and the next
     * gets 2.
     */
    private static final AtomicInteger REQUEST_IDS = new AtomicInteger();

    private final UserDataRepository repository;

    @Inject
    public UserDataManager(UserDataRepository repository) {
        this.repository = repository;
    }

    public void getUserData(boolean fetchBadgeProgress, IRemoteServiceCallback<UserData> callback) {
        run(repository.getUserData(fetchBadgeProgress), callback);
    }

    public void setCurrentUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback) {
        run(repository.setCurrentUserData(data), callback);
    }

    private void run(Observable<UserData> call, IRemoteServiceCallback<UserData> callback) {
        // Taken before subscribing, so one call passes the same id to onPostExecute, onComplete
        // and onError.
        final int requestId = REQUEST_IDS.incrementAndGet();
        // The returned subscription is not kept, so a request cannot be cancelled here; with a
        // null callback the request still runs and its result is dropped.
        call.subscribeOn(Schedulers.io()).subscribe(
                data -> {
                    if (callback != null) {
                        callback.onPostExecute(requestId, 0, 0, false, false, data);
                        callback.onComplete(requestId, data);
                    }
                },
                error -> {
                    if (callback != null) {
                        callback.onError(requestId, errorCode(error), error.getMessage());
                    }
                });
    }

    static RemoteServiceErrorCode errorCode(Throwable error) {
        // Order matters: SocketTimeoutException is an IOException, so it must be tested before the
        // IOException branch or timeouts would be reported as NoConnection.
        if (error instanceof SocketTimeoutException) {
            return RemoteServiceErrorCode.Timeout;
        }
        if (error instanceof HttpException) {
            int code = ((HttpException) error).code();
            if (code == 401 || code == 403) {
                return RemoteServiceErrorCode.UnauthorizedAccess;
            }
            // For example, 404 gives InternalClientError and 503 gives InternalServerError; 401
            // and 403 have already returned above.
            return code >= 500 ? RemoteServiceErrorCode.InternalServerError : RemoteServiceErrorCode.InternalClientError;
        }
        if (error instanceof IOException) {
            return RemoteServiceErrorCode.NoConnection;
        }
        // Everything else lands here, including the IllegalStateException that the provider throws
        // for an unparsable reply.
        return RemoteServiceErrorCode.InternalClientError;
    }
}
