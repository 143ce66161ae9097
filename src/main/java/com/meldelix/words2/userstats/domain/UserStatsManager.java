/*
 * Keeps the last fetched stats in memory and serves them again when the same user is asked for
 * without a forced refresh. Otherwise it requests fresh stats through BuzzStatsRepository, and the
 * response callback updates the cache. Rival stats are always fetched and never cached. onLogout
 * swaps in a new empty stats object, dropping the earlier user's data.
 */
package com.meldelix.words2.userstats.domain;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class UserStatsManager {
    /**
     * Written by the response callback and read by the cached-result runnable, both in this
     * package.
     */
    UserStats userStats = new UserStats();

    private Words2UserCenter userCenter;
    private ExceptionLogger exceptionLogger;
    BuzzStatsRepository buzzStatsRepository;

    @Inject
    public UserStatsManager(@Named("application_context") Context context, Words2UserCenter userCenter, ExceptionLogger exceptionLogger, BuzzStatsRepository buzzStatsRepository) {
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.buzzStatsRepository = buzzStatsRepository;
    }

    public void onLogout() {
        userStats = new UserStats();
    }

    public void fetchBigDataStatsForCurrentUser(AppModelCallback<UserStats> callback) {
        try {
            fetchBigDataStats(userCenter.getUserId(), callback, false);
        }
        catch (UserNotFoundException e) {
            // With no signed-in user, the exception is only logged and the callback is never
            // invoked.
            exceptionLogger.caughtException(e);
        }
    }

    public void fetchBigDataStats(long userId, AppModelCallback<UserStats> callback, boolean forceRefresh) {
        // Example: with cached stats whose serverId is 42, a call for 42 with forceRefresh false
        // replies from the cache, while a call for 7, or one with forceRefresh true, goes to the
        // network.
        if (forceRefresh == false && userId == userStats.serverId()) {
            // Callback existing stats.
            UIUtils.runOnUIThreadImmediate(new UserStatsManager$1(this, callback));
            return;
        }

        // Request new data.
        IRemoteServiceCallback<UserStats> o = new UserStatsManager$2(this, callback);
        buzzStatsRepository.getBigDataUserStats(userId, o);
    }

    public void fetchBigDataRivalStats(Long rivalId, AppModelCallback<HashMap<String, UserStats>> callback) {
        IRemoteServiceCallback<HashMap<String, UserStats>> o = new UserStatsManager$3(this, callback);
        buzzStatsRepository.getBigDataRivalStats(rivalId, o);
    }
}
