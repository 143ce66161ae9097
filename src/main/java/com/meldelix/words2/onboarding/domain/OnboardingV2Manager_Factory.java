/*
 * Dagger factory for OnboardingV2Manager. It takes a single application provider. The static
 * newOnboardingV2Manager() builds an instance directly from an application, with no provider.
 */
package com.meldelix.words2.onboarding.domain;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingV2Manager_Factory implements Factory<OnboardingV2Manager> {
  private final Provider<Words2Application> applicationProvider;

  public OnboardingV2Manager_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OnboardingV2Manager get() {
    // A new manager is built on every call, and each one opens the preferences and registers its
    // own observer.
    return new OnboardingV2Manager(applicationProvider.get());
  }

  public static Factory<OnboardingV2Manager> create(Provider<Words2Application> applicationProvider) {
    return new OnboardingV2Manager_Factory(applicationProvider);
  }

  public static OnboardingV2Manager newOnboardingV2Manager(Words2Application application) {
    return new OnboardingV2Manager(application);
  }
}
