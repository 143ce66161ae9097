/*
 * Provides one shared RequestCenter whose only service call answers at once with a failure, so
 * callers must expect the callback to run before requestReferrer returns.
 */
package com.meldelix.wfframework.appmodel;

/**
 * The older screens' Facebook request service: the referrer (tracking token) that an invite
 * request to a friend carries. The game server of this tree offers no call that hands one out,
 * so every lookup fails (ServiceError.Unknown) and the invite goes out without a referrer.
 */
public final class RequestCenter {
    private static final RequestCenter INSTANCE = new RequestCenter();

    private RequestCenter() {
    }

    public static RequestCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Looks up the referrer of an invite request to the Facebook user with this id.
     */
    public void requestReferrer(String facebookId, ServiceCallback<String> callback) {
        // The callback runs on the caller's thread. Unless it overrides onFailure, the
        // ServiceCallback defaults carry the failure through to onError as ServiceError.Unknown,
        // and facebookId is never read.
        callback.onFailure(ServiceError.Unknown, "No referrer service");
    }
}
