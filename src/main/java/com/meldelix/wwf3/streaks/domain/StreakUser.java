/*
 * Immutable pair of an opponent's User and the StreakData for that opponent, built through
 * create(). The top-streaks use case sorts these pairs and the presenter factory consumes them. It
 * defines no equals or hashCode, so instances compare by identity.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.user.data.User;

/**
 * An opponent together with the player's streak against them.
 */
public final class StreakUser {
    private final User user;
    private final StreakData streakData;

    private StreakUser(User user, StreakData streakData) {
        this.user = user;
        this.streakData = streakData;
    }

    public static StreakUser create(User user, StreakData streakData) {
        return new StreakUser(user, streakData);
    }

    public User user() {
        return user;
    }

    public StreakData streakData() {
        return streakData;
    }
}
