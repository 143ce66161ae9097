/*
 * Injection factory for W3TutorialNavigator. Both providers are resolved again on every get(), so
 * each navigator gets the activity and onboarding config current at that call.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3TutorialNavigator_Factory implements Factory<W3TutorialNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<OnboardingV2EOSConfig> onboardingConfigProvider;

  public W3TutorialNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<OnboardingV2EOSConfig> onboardingConfigProvider) {
    this.activityProvider = activityProvider;
    this.onboardingConfigProvider = onboardingConfigProvider;
  }

  @Override
  public W3TutorialNavigator get() {
    // Arguments follow the navigator constructor's order, activity first and then the config. The
    // types differ, so a swap would not compile.
    return new W3TutorialNavigator(activityProvider.get(), onboardingConfigProvider.get());
  }

  public static Factory<W3TutorialNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<OnboardingV2EOSConfig> onboardingConfigProvider) {
    return new W3TutorialNavigator_Factory(activityProvider, onboardingConfigProvider);
  }
}
