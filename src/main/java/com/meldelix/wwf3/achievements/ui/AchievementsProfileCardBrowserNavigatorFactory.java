/*
 * Builds navigators for a caller-supplied activity. Each create call takes one ExceptionLogger
 * from the injected provider and passes both to the package-private navigator constructor.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AchievementsProfileCardBrowserNavigatorFactory {
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    @Inject
    public AchievementsProfileCardBrowserNavigatorFactory(Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    public AchievementsProfileCardBrowserNavigator create(Words2UXBaseActivity activity) {
        // The provider is asked at each call rather than once in the constructor, so the logger is
        // resolved only when a navigator is actually made.
        return new AchievementsProfileCardBrowserNavigator(activity, exceptionLoggerProvider.get());
    }
}
