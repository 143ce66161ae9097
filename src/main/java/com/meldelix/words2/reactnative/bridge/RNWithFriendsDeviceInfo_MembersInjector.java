/*
 * Sets the single injected field of RNWithFriendsDeviceInfo, mApplication, from a stored provider.
 * injectMembers draws one application from the provider and passes it to the static setter, which
 * code already holding an application can call directly.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNWithFriendsDeviceInfo. Each provider is resolved anew on every injectMembers call.
 */
public final class RNWithFriendsDeviceInfo_MembersInjector implements MembersInjector<RNWithFriendsDeviceInfo>
{
    private final Provider<Words2Application> applicationProvider;

    public RNWithFriendsDeviceInfo_MembersInjector(
            Provider<Words2Application> applicationProvider)
    {
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<RNWithFriendsDeviceInfo> create(
            Provider<Words2Application> applicationProvider)
    {
        return new RNWithFriendsDeviceInfo_MembersInjector(applicationProvider);
    }

    @Override
    public final void injectMembers(RNWithFriendsDeviceInfo instance)
    {
        injectMApplication(instance, applicationProvider.get());
    }

    public static void injectMApplication(RNWithFriendsDeviceInfo instance, Words2Application mApplication)
    {
        // A plain field write with no check, so passing null leaves the module without an
        // application.
        instance.mApplication = mApplication;
    }
}
