/*
 * Fetches a user's statistics, including optional big data, from the remote service, and keeps the
 * most recent result in memory. A repeat request for the same server id without forceRefresh is
 * answered from that cache instead of the network. Each non-null result from the network replaces
 * the cache and is also written to local stats storage. Rival statistics are fetched the same way
 * but are handed straight to the caller without being cached. onLogout resets the cache to a new
 * empty UserStats.
 */
package com.meldelix.words2.managers;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.utils.UIUtils;

import java.util.HashMap;

public class UserStatsManager {
    private static String TAG = UserStatsManager.class.getSimpleName();

    // Cache user stats (including optional big data) here.
    UserStats stats = new UserStats();

    /**
     * The application context is kept instead of the one passed in, so the manager does not hold a
     * reference to an Activity.
     */
    private Context context;
    private Words2UserCenter userCenter;

    public UserStatsManager(Context context) {
        this.context = context.getApplicationContext();
        userCenter = Words2Application.getInstance().getUserCenter();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replacing the cache means the next user's request does not hit the previous user's stats.
     */
    public void onLogout() {
        // Clear out the cached stats on log out.
        this.stats = new UserStats();
    }

    /**
     * Uses the cache when it can. If the current user id cannot be resolved, the exception is
     * passed to the application and the callback is never called.
     */
    public void fetchBigDataStatsForCurrentUser(final AppModelCallback<UserStats> callback) {
        try {
            fetchBigDataStats(userCenter.getUserId(), callback, false);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Function to fetch a regular UserStats with optional big data
     *
     * @param userServerId the userId to which the stats belongs to
     * @param callback for stats data with optional big data
     * @param forceRefresh boolean flag to get a fresh stats from server
     */
    public void fetchBigDataStats(long userServerId, final AppModelCallback<UserStats> callback,
                                         boolean forceRefresh) {

        // Example: after stats with server id 42 are cached, a call for 42 with forceRefresh false
        // makes no request, and a call for 43 or a forced call goes to the network.
        if (!forceRefresh && userServerId == stats.getServerId()) {
            // Posts the cached result through the UI-thread helper, so callers are answered from
            // the UI-thread helper here as well as from the network path below.
            UIUtils.runOnUIThreadImmediate(new Runnable() {
                @Override
                public final void run() {
                    if (callback != null) {
                        callback.onComplete(stats);
                    }
                }
            });
        } else {
            IRemoteServiceCallback<UserStats> itemsCallback = new IRemoteServiceCallback<UserStats>() {
                @Override
                public final void onComplete(final int requestTag, final UserStats userStats) {
                    // A null response leaves the cache and storage unchanged, but the caller's
                    // callback still receives that null.
                    if (userStats != null) {
                        stats = userStats;
                        Words2Application.getInstance().getLocalStorage().getStatsStorage().updateStats(userStats);
                    }
                    // Send the users callback
                    if (callback != null) {
                        callback.onComplete(userStats);
                    }
                }

                @Override
                public final void onPostExecute(final int requestTag, final int responseCode,
                                                final int numContentItems, final boolean isSuccess,
                                                final boolean refreshListener,
                                                final UserStats contentItem) {
                }

                // Every remote error code is reported as RemoteContentFetchFailed, so the specific
                // code is lost and only the message is passed on.
                @Override
                public final void onError(int requestTag, final RemoteServiceErrorCode errorCode,
                                          String errorMsg) {

                    // Send an error to the users callback
                    if (callback != null) {
                        callback.onError(AppModelErrorCode.RemoteContentFetchFailed, errorMsg);
                    }
                }

                // The request metrics are not tracked: the setters do nothing and the getters
                // return 0.
                @Override
                public final void setRequestDuration(final long durationTime) {
                    // nothing
                }

                @Override
                public final long getRequestDuration() {
                    return 0;
                }

                @Override
                public final void setBytesReceived(final long bytes) {
                    // nothing
                }

                @Override
                public final long getBytesReceived() {
                    return 0;
                }

                @Override
                public final void setBytesSent(final long bytes) {
                    // nothing
                }

                @Override
                public final long getBytesSent() {
                    return 0;
                }
            };

            // Requested in BackgroundThreadCallbackToUI mode; the inner callback's onComplete or
            // onError then delivers the outcome to the caller.
            Words2Application.getInstance().getRemoteService().getBigDataUserStats(getContext(),
                                                                                   userServerId,
                                                                                   itemsCallback,
                                                                                   ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Function to fetch a regular UserStats with  big data about Some rivals
     *
     * @param rivalRequestedId the id of the rival whose stats are requested
     * @param callback for stats data with  big data
     */
    public void fetchBigDataRivalStats(Long rivalRequestedId, final AppModelCallback<HashMap<String, UserStats>> callback) {
        IRemoteServiceCallback<HashMap<String, UserStats>> statsCallback =
                new IRemoteServiceCallback<HashMap<String, UserStats>>() {
                    @Override
                    public final void onComplete(final int requestTag, final HashMap<String, UserStats> userStatsMap) {
                        // Send the users callback
                        if (callback != null) {
                            callback.onComplete(userStatsMap);
                        }
                    }

                    @Override
                    public final void onPostExecute(final int requestTag, final int responseCode,
                                                    final int numContentItems, final boolean isSuccess,
                                                    final boolean refreshListener,
                                                    final HashMap<String, UserStats> contentItem) {
                    }

                    // As in fetchBigDataStats, any remote error becomes RemoteContentFetchFailed
                    // with the service's message.
                    @Override
                    public final void onError(int requestTag, final RemoteServiceErrorCode errorCode,
                                              String errorMsg) {

                        // Send an error to the users callback
                        if (callback != null) {
                            callback.onError(AppModelErrorCode.RemoteContentFetchFailed, errorMsg);
                        }
                    }

                    // These metric methods are no-ops, so duration and byte counts always read 0.
                    @Override
                    public final void setRequestDuration(final long durationTime) {
                        // nothing
                    }

                    @Override
                    public final long getRequestDuration() {
                        return 0;
                    }

                    @Override
                    public final void setBytesReceived(final long bytes) {
                        // nothing
                    }

                    @Override
                    public final long getBytesReceived() {
                        return 0;
                    }

                    @Override
                    public final void setBytesSent(final long bytes) {
                        // nothing
                    }

                    @Override
                    public final long getBytesSent() {
                        return 0;
                    }
                };
        // The rival id is passed through unchanged as a Long and is not checked for null here.
        Words2Application.getInstance().getRemoteService().getBigDataRivalStats(getContext(),
                                                                                rivalRequestedId,
                                                                                statsCallback,
                                                                                ThreadMode.BackgroundThreadCallbackToUI);
    }
}
