/*
 * Sets the RNHelper, delegate and event bus fields of an RNSoloChallengeBridge. injectMembers asks
 * each stored provider once per call, in that order, and passes each result to a static setter.
 * Code that already holds one of these objects can call that setter alone.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNSoloChallengeBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNSoloChallengeBridge_MembersInjector implements MembersInjector<RNSoloChallengeBridge>
{
    private final Provider<RNHelper> rNHelperProvider;

    private final Provider<RNSoloChallengeBridge.IDelegate> delegateProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Only stores the providers; nothing is requested from them until injectMembers runs.
     */
    public RNSoloChallengeBridge_MembersInjector(
            Provider<RNHelper> rNHelperProvider,
            Provider<RNSoloChallengeBridge.IDelegate> delegateProvider,
            Provider<EventBus> eventBusProvider)
    {
        this.rNHelperProvider = rNHelperProvider;
        this.delegateProvider = delegateProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Does the same as the constructor, typed as MembersInjector.
     */
    public static MembersInjector<RNSoloChallengeBridge> create(
            Provider<RNHelper> rNHelperProvider,
            Provider<RNSoloChallengeBridge.IDelegate> delegateProvider,
            Provider<EventBus> eventBusProvider)
    {
        return new RNSoloChallengeBridge_MembersInjector(rNHelperProvider, delegateProvider, eventBusProvider);
    }

    @Override
    public final void injectMembers(RNSoloChallengeBridge instance)
    {
        // If the RNHelper provider throws, neither the delegate nor the event bus is set on this
        // call.
        injectMRNHelper(instance, rNHelperProvider.get());
        injectMDelegate(instance, delegateProvider.get());
        injectMEventBus(instance, eventBusProvider.get());
    }

    public static void injectMRNHelper(RNSoloChallengeBridge instance, RNHelper mRNHelper)
    {
        instance.mRNHelper = mRNHelper;
    }

    public static void injectMDelegate(RNSoloChallengeBridge instance, RNSoloChallengeBridge.IDelegate mDelegate)
    {
        // Writes the package-visible field directly; a later call replaces the delegate, and null
        // goes in unchecked.
        instance.mDelegate = mDelegate;
    }

    public static void injectMEventBus(RNSoloChallengeBridge instance, EventBus mEventBus)
    {
        instance.mEventBus = mEventBus;
    }
}
