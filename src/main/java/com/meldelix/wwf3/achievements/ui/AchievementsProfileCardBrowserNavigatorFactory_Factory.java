/*
 * Dagger factory that produces AchievementsProfileCardBrowserNavigatorFactory instances. get
 * builds a new factory on every call and passes along the stored Provider itself, not a resolved
 * ExceptionLogger, so no logger is fetched until a navigator is created. The static create method
 * is a shortcut for the constructor.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsProfileCardBrowserNavigatorFactory_Factory implements Factory<AchievementsProfileCardBrowserNavigatorFactory> {
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public AchievementsProfileCardBrowserNavigatorFactory_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public AchievementsProfileCardBrowserNavigatorFactory get() {
        return new AchievementsProfileCardBrowserNavigatorFactory(exceptionLoggerProvider);
    }

    public static Factory<AchievementsProfileCardBrowserNavigatorFactory> create(Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new AchievementsProfileCardBrowserNavigatorFactory_Factory(exceptionLoggerProvider);
    }
}
