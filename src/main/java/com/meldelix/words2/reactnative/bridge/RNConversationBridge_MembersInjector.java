/*
 * Sets RNConversationBridge's two injected fields, the RNHelper and the delegate, by direct
 * writes. injectMembers fetches each value from its provider and calls the matching static setter.
 * The setters also work alone with values the caller already has.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNConversationBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNConversationBridge_MembersInjector implements MembersInjector<RNConversationBridge>
{
    private final Provider<RNHelper> rNHelperProvider;

    private final Provider<RNConversationBridge.IDelegate> delegateProvider;

    public RNConversationBridge_MembersInjector(
            Provider<RNHelper> rNHelperProvider,
            Provider<RNConversationBridge.IDelegate> delegateProvider)
    {
        this.rNHelperProvider = rNHelperProvider;
        this.delegateProvider = delegateProvider;
    }

    public static MembersInjector<RNConversationBridge> create(
            Provider<RNHelper> rNHelperProvider,
            Provider<RNConversationBridge.IDelegate> delegateProvider)
    {
        return new RNConversationBridge_MembersInjector(rNHelperProvider, delegateProvider);
    }

    @Override
    public final void injectMembers(RNConversationBridge instance)
    {
        // The delegate is set second. If the RNHelper provider throws, mDelegate keeps its old
        // value, which is null on a new bridge.
        injectMRNHelper(instance, rNHelperProvider.get());
        injectMDelegate(instance, delegateProvider.get());
    }

    public static void injectMRNHelper(RNConversationBridge instance, RNHelper mRNHelper)
    {
        instance.mRNHelper = mRNHelper;
    }

    public static void injectMDelegate(RNConversationBridge instance, RNConversationBridge.IDelegate mDelegate)
    {
        // Every JS call reads this field inside its UI-thread lambda. Replacing it later also
        // redirects calls that are still queued.
        instance.mDelegate = mDelegate;
    }
}
