/*
 * Supplies the single injected field of an RNObservableBridge. injectMembers asks the stored
 * provider for a manager and writes it through the static setter, which code can also call
 * directly with a manager it already holds.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.reactnative.RNObservableManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNObservableBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNObservableBridge_MembersInjector implements MembersInjector<RNObservableBridge>
{
    private final Provider<RNObservableManager> observableManagerProvider;

    public RNObservableBridge_MembersInjector(
            Provider<RNObservableManager> observableManagerProvider)
    {
        this.observableManagerProvider = observableManagerProvider;
    }

    public static MembersInjector<RNObservableBridge> create(
            Provider<RNObservableManager> observableManagerProvider)
    {
        return new RNObservableBridge_MembersInjector(observableManagerProvider);
    }

    @Override
    public final void injectMembers(RNObservableBridge instance)
    {
        injectMObservableManager(instance, observableManagerProvider.get());
    }

    public static void injectMObservableManager(RNObservableBridge instance, RNObservableManager mObservableManager)
    {
        // Direct assignment needs the bridge field to stay package-visible; a later call replaces
        // the earlier manager.
        instance.mObservableManager = mObservableManager;
    }
}
