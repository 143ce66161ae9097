/*
 * Sets the five injected fields of an RNLeaderboardBridge from providers given at construction.
 * injectMembers calls each provider once, in the order user center, application, logger, RNHelper,
 * RNUtilityHelper, and passes each result to the matching static setter. Those setters also let
 * code set one field from an object it already holds.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNLeaderboardBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNLeaderboardBridge_MembersInjector implements MembersInjector<RNLeaderboardBridge>
{
    private final Provider<Words2UserCenter> userCenterProvider;

    private final Provider<Words2Application> applicationProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<RNHelper> rNHelperProvider;

    private final Provider<RNUtilityHelper> rNUtilityHelperProvider;

    /**
     * Providers are only stored here; none is asked for a value until injectMembers runs, so
     * building the injector creates no dependencies.
     */
    public RNLeaderboardBridge_MembersInjector(
            Provider<Words2UserCenter> userCenterProvider,
            Provider<Words2Application> applicationProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<RNHelper> rNHelperProvider,
            Provider<RNUtilityHelper> rNUtilityHelperProvider)
    {
        this.userCenterProvider = userCenterProvider;
        this.applicationProvider = applicationProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.rNHelperProvider = rNHelperProvider;
        this.rNUtilityHelperProvider = rNUtilityHelperProvider;
    }

    /**
     * Same as the constructor, typed as MembersInjector for callers that only need that interface.
     */
    public static MembersInjector<RNLeaderboardBridge> create(
            Provider<Words2UserCenter> userCenterProvider,
            Provider<Words2Application> applicationProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<RNHelper> rNHelperProvider,
            Provider<RNUtilityHelper> rNUtilityHelperProvider)
    {
        return new RNLeaderboardBridge_MembersInjector(userCenterProvider, applicationProvider, exceptionLoggerProvider, rNHelperProvider, rNUtilityHelperProvider);
    }

    @Override
    public final void injectMembers(RNLeaderboardBridge instance)
    {
        // If a provider throws, the earlier fields are already set while the later ones keep their
        // prior values; a null from a provider is stored as is.
        injectMUserCenter(instance, userCenterProvider.get());
        injectMApplication(instance, applicationProvider.get());
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());
        injectMRNHelper(instance, rNHelperProvider.get());
        injectMRNUtilityHelper(instance, rNUtilityHelperProvider.get());
    }

    /**
     * Assigns the package-visible field directly, so the bridge field must not become private or
     * leave this package; a second call overwrites the first value.
     */
    public static void injectMUserCenter(RNLeaderboardBridge instance, Words2UserCenter mUserCenter)
    {
        instance.mUserCenter = mUserCenter;
    }

    public static void injectMApplication(RNLeaderboardBridge instance, Words2Application mApplication)
    {
        instance.mApplication = mApplication;
    }

    public static void injectMExceptionLogger(RNLeaderboardBridge instance, ExceptionLogger mExceptionLogger)
    {
        instance.mExceptionLogger = mExceptionLogger;
    }

    public static void injectMRNHelper(RNLeaderboardBridge instance, RNHelper mRNHelper)
    {
        instance.mRNHelper = mRNHelper;
    }

    public static void injectMRNUtilityHelper(RNLeaderboardBridge instance, RNUtilityHelper mRNUtilityHelper)
    {
        instance.mRNUtilityHelper = mRNUtilityHelper;
    }
}
