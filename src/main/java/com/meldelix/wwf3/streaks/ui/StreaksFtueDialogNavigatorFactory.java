package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Factory class to provide {@link StreaksFtueDialogNavigator} object for the given {@link Words2UXBaseActivity}.
 */
public final class StreaksFtueDialogNavigatorFactory {
    /**
     * Stateless and injectable with no arguments, so Dagger can build it anywhere.
     */
    @Inject
    public StreaksFtueDialogNavigatorFactory() {
    }

    /**
     * Factory method to get a new {@link StreaksFtueDialogNavigator} object for the given {@code activity}.
     *
     * @param activity The underlying {@link Words2UXBaseActivity}.
     * @return The {@link StreaksFtueDialogNavigator} object.
     */
    public StreaksFtueDialogNavigator create(Words2UXBaseActivity activity) {
        // A new navigator on every call; nothing is cached, so each activity gets its own.
        return new StreaksFtueDialogNavigator(activity);
    }
}
