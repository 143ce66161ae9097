/*
 * Sets the delegate field of an RNPartyBridge. injectMembers asks the stored provider once per
 * call and writes the result through the static setter, which can also be called directly.
 */
package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNPartyBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNPartyBridge_MembersInjector implements MembersInjector<RNPartyBridge>
{
    private final Provider<RNPartyBridge.IDelegate> delegateProvider;

    public RNPartyBridge_MembersInjector(
            Provider<RNPartyBridge.IDelegate> delegateProvider)
    {
        this.delegateProvider = delegateProvider;
    }

    public static MembersInjector<RNPartyBridge> create(
            Provider<RNPartyBridge.IDelegate> delegateProvider)
    {
        return new RNPartyBridge_MembersInjector(delegateProvider);
    }

    @Override
    public final void injectMembers(RNPartyBridge instance)
    {
        injectMDelegate(instance, delegateProvider.get());
    }

    public static void injectMDelegate(RNPartyBridge instance, RNPartyBridge.IDelegate mDelegate)
    {
        // Writes directly to a package-visible field; a second call replaces the delegate, and
        // null is stored without a check.
        instance.mDelegate = mDelegate;
    }
}
