/*
 * Sets the single injected field of an RNRateMeBridge, its Words2Application, from a Provider.
 * create wraps the constructor, and injectMApplication writes the public field directly.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNRateMeBridge_MembersInjector implements MembersInjector<RNRateMeBridge> {
  private final Provider<Words2Application> applicationProvider;

  public RNRateMeBridge_MembersInjector(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RNRateMeBridge> create(
      Provider<Words2Application> applicationProvider) {
    return new RNRateMeBridge_MembersInjector(applicationProvider);
  }

  @Override
  public final void injectMembers(RNRateMeBridge instance) {
    // The provider is asked for a value on every injectMembers call.
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMApplication(RNRateMeBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }
}
