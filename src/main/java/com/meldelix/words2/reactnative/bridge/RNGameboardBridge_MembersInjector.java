/*
 * Sets the ActivityLifecycleListener field of an RNGameboardBridge under Dagger's MembersInjector
 * contract. The Provider is kept from the constructor or the static create factory and is not
 * invoked until injectMembers. Each injectMembers call takes one instance from the Provider. It
 * assigns that instance through injectMActivityLifecycleListener, a static setter that writes the
 * field directly and stores null without any check.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.ActivityLifecycleListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNGameboardBridge_MembersInjector implements MembersInjector<RNGameboardBridge>
{  
    private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;
    
    public RNGameboardBridge_MembersInjector(
            Provider<ActivityLifecycleListener> activityLifecycleListenerProvider)
    {  
        this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    }

    public static MembersInjector<RNGameboardBridge> create(
            Provider<ActivityLifecycleListener> activityLifecycleListenerProvider)
    {
        return new RNGameboardBridge_MembersInjector(
                activityLifecycleListenerProvider);
    }   

    @Override
    public final void injectMembers(RNGameboardBridge instance)
    {
        injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    }   

    public static void injectMActivityLifecycleListener(RNGameboardBridge instance, ActivityLifecycleListener mActivityLifecycleListener)
    {
        instance.mActivityLifecycleListener = mActivityLifecycleListener;
    }
}
