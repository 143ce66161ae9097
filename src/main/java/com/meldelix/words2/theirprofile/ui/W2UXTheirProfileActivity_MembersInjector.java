/*
 * Dagger members injector that writes the two tablet flags and the fragment manager into the
 * activity's package-visible fields. injectMembers asks each provider for a value on every call,
 * in the order isTablet, isSmallTablet, fragmentManager. It passes each value to a static setter,
 * and each setter can also be called on its own.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2UXTheirProfileActivity_MembersInjector implements MembersInjector<W2UXTheirProfileActivity> {
    private final Provider<Boolean> isTabletProvider;
    private final Provider<Boolean> isSmallTabletProvider;
    private final Provider<FragmentManager> fragmentManagerProvider;

    public W2UXTheirProfileActivity_MembersInjector(Provider<Boolean> isTabletProvider,
                                                     Provider<Boolean> isSmallTabletProvider,
                                                     Provider<FragmentManager> fragmentManagerProvider) {
        this.isTabletProvider = isTabletProvider;
        this.isSmallTabletProvider = isSmallTabletProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    /**
     * Gives the same result as the constructor. The providers are stored here and are first called
     * in injectMembers.
     */
    public static MembersInjector<W2UXTheirProfileActivity> create(Provider<Boolean> isTabletProvider,
        Provider<Boolean> isSmallTabletProvider,
        Provider<FragmentManager> fragmentManagerProvider) {
        return new W2UXTheirProfileActivity_MembersInjector(isTabletProvider, isSmallTabletProvider, fragmentManagerProvider);
    }

    @Override
    public void injectMembers(W2UXTheirProfileActivity instance) {
        // The Boolean results are unboxed into primitive parameters, so a provider returning null
        // throws NullPointerException here, before the later fields are set.
        injectMIsTablet(instance, isTabletProvider.get());
        injectMIsSmallTablet(instance, isSmallTabletProvider.get());
        injectMFragmentManager(instance, fragmentManagerProvider.get());
    }

    public static void injectMIsTablet(W2UXTheirProfileActivity instance, boolean mIsTablet) {
        instance.isTablet = mIsTablet;
    }

    public static void injectMIsSmallTablet(W2UXTheirProfileActivity instance,
                                             boolean mIsSmallTablet) {
        instance.isSmallTablet = mIsSmallTablet;
    }

    public static void injectMFragmentManager(W2UXTheirProfileActivity instance,
                                               FragmentManager mFragmentManager) {
        instance.fragmentManager = mFragmentManager;
    }
}
