/*
 * Sets the IDelegate field of an RNHybridPopupBridge under Dagger's MembersInjector contract. The
 * Provider given to the constructor or create is only stored. injectMembers takes one IDelegate
 * from it per call and assigns it through the static injectMDelegate setter, which writes the
 * field without checks.
 */
package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNHybridPopupBridge_MembersInjector implements MembersInjector<RNHybridPopupBridge>
{  
    private final Provider<RNHybridPopupBridge.IDelegate> delegateProvider;
    
    public RNHybridPopupBridge_MembersInjector(Provider<RNHybridPopupBridge.IDelegate> delegateProvider)
    {  
        this.delegateProvider = delegateProvider;
    }

    public static MembersInjector<RNHybridPopupBridge> create(Provider<RNHybridPopupBridge.IDelegate> delegateProvider)
    {
        return new RNHybridPopupBridge_MembersInjector(delegateProvider);
    }   

    @Override
    public final void injectMembers(RNHybridPopupBridge instance)
    {
        injectMDelegate(instance, delegateProvider.get());
    }   

    public static void injectMDelegate(RNHybridPopupBridge instance, RNHybridPopupBridge.IDelegate mDelegate)
    {
        instance.mDelegate = mDelegate;
    }
}
