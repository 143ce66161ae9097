/*
 * Keeps move counts for the task dependency system. Per-task baselines and a since-install counter
 * persist through DependencyStorageService, while totalMovesSubmitted is an in-memory total seeded
 * from the user's stats fetch. initialize must run before getTotalMovesSubmitted can return a
 * fetched value, and incrementMovesSubmitted updates both counters.
 */
package com.meldelix.words2.dependency.data;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyRepository {
    private DependencyStorageService storageService;
    private EventBus eventBus;
    private UserStatsManager userStatsManager;
    int totalMovesSubmitted;
    private boolean initialized;

    @Inject
    public DependencyRepository(DependencyStorageService storageService, EventBus eventBus, UserStatsManager userStatsManager) {
        this.storageService = storageService;
        this.eventBus = eventBus;
        this.userStatsManager = userStatsManager;
    }

    public void initialize() {
        if (this.initialized) {
            return;
        }

        // The initialized flag is set right after this request rather than in the callback, so a
        // later call never refetches even if this fetch fails.
        this.userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // On a failed fetch the total falls back to the locally stored count since
                // install.
                totalMovesSubmitted = getMovesSubmittedSinceInstall();
            }

            @Override
            public void onComplete(UserStats stats) {
                totalMovesSubmitted = stats.totalMoves;
            }
        });

        this.initialized = true;
    }

    public synchronized void onLogout() {
        this.storageService.clearData();
    }

    /**
     * Store the most recent move count for a given taskId.
     */
    public void storeMovesSinceTask(String taskId, int movesCount) {
        this.storageService.storeMovesSinceTask(taskId, movesCount);
    }

    /**
     * Returns the moves count stored for a given task ID.
     */
    public int getMovesSinceTask(String taskId) {
        return this.storageService.getMovesSinceTask(taskId);
    }

    public int getMovesSubmittedSinceInstall() {
        return this.storageService.getMovesSinceInstall();
    }

    public int getTotalMovesSubmitted() {
        return this.totalMovesSubmitted;
    }

    /**
     * Bumps the persisted count and the in-memory total together; for example, a stored 41 becomes
     * 42 and a total of 300 becomes 301.
     */
    public void incrementMovesSubmitted() {
        int newTotal = this.getMovesSubmittedSinceInstall() + 1;
        this.storageService.storeMovesSinceInstall(newTotal);
        this.totalMovesSubmitted++;
    }
}
