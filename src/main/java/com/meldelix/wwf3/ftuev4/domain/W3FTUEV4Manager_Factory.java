/*
 * Supplies W3FTUEV4Manager to Dagger by combining the FTUE v4 repository with the onboarding v2
 * EOS config and manager.
 */
package com.meldelix.wwf3.ftuev4.domain;

import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;
import com.meldelix.words2.onboarding.domain.OnboardingV2Manager;
import com.meldelix.wwf3.ftuev4.data.FTUEV4Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FTUEV4Manager_Factory implements Factory<W3FTUEV4Manager> {
  private final Provider<FTUEV4Repository> repositoryProvider;

  /**
   * Typed as OnboardingV2EOSConfig, not the W3FTUEV4EOSConfig from this package.
   */
  private final Provider<OnboardingV2EOSConfig> eosConfigProvider;

  private final Provider<OnboardingV2Manager> onboardingManagerProvider;

  public W3FTUEV4Manager_Factory(Provider<FTUEV4Repository> repositoryProvider,
      Provider<OnboardingV2EOSConfig> eosConfigProvider,
      Provider<OnboardingV2Manager> onboardingManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  @Override
  public W3FTUEV4Manager get() {
    // Resolves all three providers on every call and passes them in the constructor's order:
    // repository, EOS config, then onboarding manager.
    return new W3FTUEV4Manager(
        repositoryProvider.get(), eosConfigProvider.get(), onboardingManagerProvider.get());
  }

  /**
   * create only stores the providers; none of them is resolved until get is called.
   */
  public static Factory<W3FTUEV4Manager> create(Provider<FTUEV4Repository> repositoryProvider,
      Provider<OnboardingV2EOSConfig> eosConfigProvider,
      Provider<OnboardingV2Manager> onboardingManagerProvider) {
    return new W3FTUEV4Manager_Factory(
        repositoryProvider, eosConfigProvider, onboardingManagerProvider);
  }
}
