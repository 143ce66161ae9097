/*
 * Immutable value object describing a completed daily goal, built only through its Builder. Every
 * value is copied from the builder when build runs, so later builder calls do not change an object
 * already built. Only the goal is required: the strings may stay null, and goalPos and target
 * default to 0.
 */
package com.meldelix.wwf3.dailygoals.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.challenge.domain.ChallengeGoalController;

/**
 * A completed daily goal as its completion moment shows and tracks it.
 */
public final class DailyGoalsCompletedData {
    /**
     * Never null, because build refuses to create an instance without it.
     */
    private final ChallengeGoalController goal;
    private final int goalPos;
    private final String goalType;
    @Nullable private final String packageIdentifier;
    @Nullable private final String challenge;
    @Nullable private final String completed;
    private final long target;
    @Nullable private final String notifTitle;
    @Nullable private final String notifSubtitle;
    @Nullable private final String notifImage;

    /**
     * Private, so instances come only from Builder.build, after its goal check.
     */
    private DailyGoalsCompletedData(Builder builder) {
        this.goal = builder.goal;
        this.goalPos = builder.goalPos;
        this.goalType = builder.goalType;
        this.packageIdentifier = builder.packageIdentifier;
        this.challenge = builder.challenge;
        this.completed = builder.completed;
        this.target = builder.target;
        this.notifTitle = builder.notifTitle;
        this.notifSubtitle = builder.notifSubtitle;
        this.notifImage = builder.notifImage;
    }

    /**
     * Returns a fresh, empty builder on each call; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public ChallengeGoalController goal() {
        return goal;
    }

    public int goalPos() {
        return goalPos;
    }

    public String goalType() {
        return goalType;
    }

    @Nullable
    public String packageIdentifier() {
        return packageIdentifier;
    }

    @Nullable
    public String challenge() {
        return challenge;
    }

    @Nullable
    public String completed() {
        return completed;
    }

    public long target() {
        return target;
    }

    @Nullable
    public String notifTitle() {
        return notifTitle;
    }

    @Nullable
    public String notifSubtitle() {
        return notifSubtitle;
    }

    @Nullable
    public String notifImage() {
        return notifImage;
    }

    /**
     * Mutable. Setters return the same builder so calls can be chained, and one builder can build
     * several objects, each taking its values at that moment.
     */
    public static final class Builder {
        private ChallengeGoalController goal;
        private int goalPos;
        private String goalType;
        private String packageIdentifier;
        private String challenge;
        private String completed;
        private long target;
        private String notifTitle;
        private String notifSubtitle;
        private String notifImage;

        /**
         * Package-private, so code outside this package starts with builder().
         */
        Builder() {
        }

        public Builder goal(ChallengeGoalController goal) {
            this.goal = goal;
            return this;
        }

        /**
         * Stored as given with no range check, so negative values pass.
         */
        public Builder goalPos(int goalPos) {
            this.goalPos = goalPos;
            return this;
        }

        public Builder goalType(String goalType) {
            this.goalType = goalType;
            return this;
        }

        /**
         * Null is accepted and simply stored.
         */
        public Builder packageIdentifier(@Nullable String packageIdentifier) {
            this.packageIdentifier = packageIdentifier;
            return this;
        }

        public Builder challenge(@Nullable String challenge) {
            this.challenge = challenge;
            return this;
        }

        public Builder completed(@Nullable String completed) {
            this.completed = completed;
            return this;
        }

        /**
         * Stored as given; it stays 0 if never set.
         */
        public Builder target(long target) {
            this.target = target;
            return this;
        }

        public Builder notifTitle(@Nullable String notifTitle) {
            this.notifTitle = notifTitle;
            return this;
        }

        public Builder notifSubtitle(@Nullable String notifSubtitle) {
            this.notifSubtitle = notifSubtitle;
            return this;
        }

        public Builder notifImage(@Nullable String notifImage) {
            this.notifImage = notifImage;
            return this;
        }

        public DailyGoalsCompletedData build() {
            // goalType is not checked and is null if never set.
            if (goal == null) {
                // Throws at build time, not at setter time, so a missing goal is found only when
                // build runs.
                throw new IllegalStateException("Missing required properties: goal");
            }
            return new DailyGoalsCompletedData(this);
        }
    }
}
