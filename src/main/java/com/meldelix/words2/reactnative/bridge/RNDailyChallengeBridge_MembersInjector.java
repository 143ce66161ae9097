/*
 * Fills RNDailyChallengeBridge's single mDelegate field. injectMembers takes a value from the
 * provider and writes it through the static setter, which can also be called alone.
 */
package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNDailyChallengeBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNDailyChallengeBridge_MembersInjector implements MembersInjector<RNDailyChallengeBridge>
{
    private final Provider<RNDailyChallengeBridge.IDelegate> delegateProvider;

    public RNDailyChallengeBridge_MembersInjector(
            Provider<RNDailyChallengeBridge.IDelegate> delegateProvider)
    {
        this.delegateProvider = delegateProvider;
    }

    public static MembersInjector<RNDailyChallengeBridge> create(
            Provider<RNDailyChallengeBridge.IDelegate> delegateProvider)
    {
        return new RNDailyChallengeBridge_MembersInjector(delegateProvider);
    }

    @Override
    public final void injectMembers(RNDailyChallengeBridge instance)
    {
        // The provider is asked on every injectMembers call, so a second injection replaces the
        // delegate with whatever the provider returns at that point.
        injectMDelegate(instance, delegateProvider.get());
    }

    public static void injectMDelegate(RNDailyChallengeBridge instance, RNDailyChallengeBridge.IDelegate mDelegate)
    {
        // There is no null check. A null delegate is stored, and later JS calls throw when they
        // use it.
        instance.mDelegate = mDelegate;
    }
}
