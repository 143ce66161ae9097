/*
 * Pairs a DailyGoalsCompletedData with a claimable id. Every goal getter forwards to the wrapped
 * data, so this class holds no goal fields of its own and returns whatever the completed data was
 * built with.
 */
package com.meldelix.wwf3.dailygoals.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.challenge.domain.ChallengeGoalController;

/**
 * A completed goal queued for its completion moment, with the claimable that rewards it (0 or
 * less when it has no mystery box).
 */
public final class DailyGoalsCompletionFlowData {
    /**
     * Every getter except claimableId reads through this reference.
     */
    private final DailyGoalsCompletedData completedData;
    private final long claimableId;

    private DailyGoalsCompletionFlowData(DailyGoalsCompletedData completedData, long claimableId) {
        this.completedData = completedData;
        this.claimableId = claimableId;
    }

    public static DailyGoalsCompletionFlowData create(DailyGoalsCompletedData completedData, long claimableId) {
        // Stores both values as given; nothing ties claimableId to whether packageIdentifier is
        // set.
        return new DailyGoalsCompletionFlowData(completedData, claimableId);
    }

    public long claimableId() {
        return claimableId;
    }

    public ChallengeGoalController goal() {
        // Returns the same goal controller object the completed data holds, not a copy.
        return completedData.goal();
    }

    public int goalPos() {
        return completedData.goalPos();
    }

    public String goalType() {
        return completedData.goalType();
    }

    @Nullable
    public String packageIdentifier() {
        return completedData.packageIdentifier();
    }

    public long target() {
        return completedData.target();
    }

    @Nullable
    public String challenge() {
        return completedData.challenge();
    }

    @Nullable
    public String completed() {
        return completedData.completed();
    }

    @Nullable
    public String notifTitle() {
        return completedData.notifTitle();
    }

    @Nullable
    public String notifImage() {
        return completedData.notifImage();
    }
}
