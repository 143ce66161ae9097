/*
 * Fills RNDeepLinkBridge's deep link manager, exception logger and utility helper by direct field
 * writes. injectMembers pulls one value from each provider and calls the static setters. Callers
 * may also use the setters alone with ready values.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNDeepLinkBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNDeepLinkBridge_MembersInjector implements MembersInjector<RNDeepLinkBridge>
{
    private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<RNUtilityHelper> rNUtilityHelperProvider;

    /**
     * Providers are stored without being called, and values are fetched only when injectMembers
     * runs.
     */
    public RNDeepLinkBridge_MembersInjector(
            Provider<W2DeepLinkManager> deepLinkManagerProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<RNUtilityHelper> rNUtilityHelperProvider)
    {
        this.deepLinkManagerProvider = deepLinkManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.rNUtilityHelperProvider = rNUtilityHelperProvider;
    }

    public static MembersInjector<RNDeepLinkBridge> create(
            Provider<W2DeepLinkManager> deepLinkManagerProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<RNUtilityHelper> rNUtilityHelperProvider)
    {
        return new RNDeepLinkBridge_MembersInjector(deepLinkManagerProvider, exceptionLoggerProvider, rNUtilityHelperProvider);
    }

    @Override
    public final void injectMembers(RNDeepLinkBridge instance)
    {
        // The deep link manager is set first. If a later provider throws, the logger or the helper
        // stays unset, and handleRNParams needs both.
        injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());
        // The helper is whatever this provider yields. If that provider is
        // RNUtilityHelper_Factory, each injection gets a new helper with its own injected fields.
        injectMRNUtilityHelper(instance, rNUtilityHelperProvider.get());
    }

    public static void injectMDeepLinkManager(RNDeepLinkBridge instance, W2DeepLinkManager mDeepLinkManager)
    {
        instance.mDeepLinkManager = mDeepLinkManager;
    }

    public static void injectMExceptionLogger(RNDeepLinkBridge instance, ExceptionLogger mExceptionLogger)
    {
        instance.mExceptionLogger = mExceptionLogger;
    }

    public static void injectMRNUtilityHelper(RNDeepLinkBridge instance, RNUtilityHelper mRNUtilityHelper)
    {
        // Overwrites the field with no check, so injecting again replaces the helper used for map
        // conversion.
        instance.mRNUtilityHelper = mRNUtilityHelper;
    }
}
