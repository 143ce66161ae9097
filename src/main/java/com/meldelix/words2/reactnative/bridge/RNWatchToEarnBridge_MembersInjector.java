/*
 * Fills an RNWatchToEarnBridge's mDelegate and mRNHelper from the providers stored at
 * construction. injectMembers draws one value from each provider on every call and passes it to
 * the static setters. Callers may also use those setters directly with values they already hold.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNWatchToEarnBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNWatchToEarnBridge_MembersInjector implements MembersInjector<RNWatchToEarnBridge>
{
    private final Provider<RNWatchToEarnBridge.IDelegate> delegateProvider;

    private final Provider<RNHelper> rNHelperProvider;

    public RNWatchToEarnBridge_MembersInjector(
            Provider<RNWatchToEarnBridge.IDelegate> delegateProvider,
            Provider<RNHelper> rNHelperProvider)
    {
        this.delegateProvider = delegateProvider;
        this.rNHelperProvider = rNHelperProvider;
    }

    public static MembersInjector<RNWatchToEarnBridge> create(
            Provider<RNWatchToEarnBridge.IDelegate> delegateProvider,
            Provider<RNHelper> rNHelperProvider)
    {
        return new RNWatchToEarnBridge_MembersInjector(delegateProvider, rNHelperProvider);
    }

    @Override
    public final void injectMembers(RNWatchToEarnBridge instance)
    {
        // The delegate is set first, then the helper. Calling injectMembers again on the same
        // bridge replaces both fields with newly drawn values.
        injectMDelegate(instance, delegateProvider.get());
        injectMRNHelper(instance, rNHelperProvider.get());
    }

    public static void injectMDelegate(RNWatchToEarnBridge instance, RNWatchToEarnBridge.IDelegate mDelegate)
    {
        instance.mDelegate = mDelegate;
    }

    public static void injectMRNHelper(RNWatchToEarnBridge instance, RNHelper mRNHelper)
    {
        instance.mRNHelper = mRNHelper;
    }
}
