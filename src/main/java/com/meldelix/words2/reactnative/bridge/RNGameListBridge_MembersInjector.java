/*
 * Sets the single mDelegate field of an RNGameListBridge under Dagger's MembersInjector contract.
 * The stored Provider is asked for an IDelegate once per injectMembers call, and the result is
 * assigned through the static injectMDelegate setter. That setter can also be called alone and
 * stores null unchecked.
 */
package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNGameListBridge_MembersInjector implements MembersInjector<RNGameListBridge>
{  
    private final Provider<RNGameListBridge.IDelegate> delegateProvider;
    
    public RNGameListBridge_MembersInjector(Provider<RNGameListBridge.IDelegate> delegateProvider)
    {  
        this.delegateProvider = delegateProvider;
    }

    public static MembersInjector<RNGameListBridge> create(Provider<RNGameListBridge.IDelegate> delegateProvider)
    {
        return new RNGameListBridge_MembersInjector(delegateProvider);
    }   

    @Override
    public final void injectMembers(RNGameListBridge instance)
    {
        injectMDelegate(instance, delegateProvider.get());
    }   

    public static void injectMDelegate(RNGameListBridge instance, RNGameListBridge.IDelegate mDelegate)
    {
        instance.mDelegate = mDelegate;
    }
}
