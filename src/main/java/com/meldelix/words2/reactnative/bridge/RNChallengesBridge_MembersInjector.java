/*
 * Fills RNChallengesBridge's three package-private fields by writing them directly. injectMembers
 * takes one value from each provider and passes it to a static setter. Callers that already hold
 * values can use the setters on their own.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNChallengesBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNChallengesBridge_MembersInjector implements MembersInjector<RNChallengesBridge>
{
    private final Provider<ChallengeManager> challengeManagerProvider;

    private final Provider<ChallengeStorageService> challengeStorageServiceProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    /**
     * Providers are only stored here, and none is asked for a value until injectMembers runs.
     */
    public RNChallengesBridge_MembersInjector(
            Provider<ChallengeManager> challengeManagerProvider,
            Provider<ChallengeStorageService> challengeStorageServiceProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider)
    {
        this.challengeManagerProvider = challengeManagerProvider;
        this.challengeStorageServiceProvider = challengeStorageServiceProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    public static MembersInjector<RNChallengesBridge> create(
            Provider<ChallengeManager> challengeManagerProvider,
            Provider<ChallengeStorageService> challengeStorageServiceProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider)
    {
        // Each create call returns a separate injector over the same providers.
        return new RNChallengesBridge_MembersInjector(challengeManagerProvider, challengeStorageServiceProvider, exceptionLoggerProvider);
    }

    @Override
    public final void injectMembers(RNChallengesBridge instance)
    {
        // The order is manager, storage service, then logger. If the manager provider throws, the
        // other two are never set.
        injectMChallengeManager(instance, challengeManagerProvider.get());
        injectMChallengeStorageService(instance, challengeStorageServiceProvider.get());
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    }

    /**
     * The setters make no null check and overwrite whatever the field held, so injecting twice
     * keeps only the second value.
     */
    public static void injectMChallengeManager(RNChallengesBridge instance, ChallengeManager mChallengeManager)
    {
        instance.mChallengeManager = mChallengeManager;
    }

    public static void injectMChallengeStorageService(RNChallengesBridge instance, ChallengeStorageService mChallengeStorageService)
    {
        instance.mChallengeStorageService = mChallengeStorageService;
    }

    /**
     * Setting the logger last matters only when an earlier provider fails. When all providers
     * work, the order does not change the result.
     */
    public static void injectMExceptionLogger(RNChallengesBridge instance, ExceptionLogger mExceptionLogger)
    {
        instance.mExceptionLogger = mExceptionLogger;
    }
}
