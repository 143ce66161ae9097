/*
 * Dagger factory for GdprActivityHelper, which takes the user-state use case, the suspended and
 * blocked dialog navigators and the EOS config. Each get() resolves all four providers and builds
 * a new helper. create() only stores them, and the static method builds one from ready instances.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprActivityHelper_Factory implements Factory<GdprActivityHelper> {
  private final Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider;

  /**
   * The blocked dialog navigator needs an activity, as its own factory shows, so this helper can
   * only be built where a Words2UXBaseActivity is bound.
   */
  private final Provider<GdprSuspendedDialogNavigator> suspendedDialogNavigatorProvider;

  private final Provider<GdprBlockedDialogNavigator> blockedDialogNavigatorProvider;

  private final Provider<GdprEosConfig> eosConfigProvider;

  public GdprActivityHelper_Factory(
      Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider,
      Provider<GdprSuspendedDialogNavigator> suspendedDialogNavigatorProvider,
      Provider<GdprBlockedDialogNavigator> blockedDialogNavigatorProvider,
      Provider<GdprEosConfig> eosConfigProvider) {
    this.getGdprUserStateUseCaseProvider = getGdprUserStateUseCaseProvider;
    this.suspendedDialogNavigatorProvider = suspendedDialogNavigatorProvider;
    this.blockedDialogNavigatorProvider = blockedDialogNavigatorProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public GdprActivityHelper get() {
    // Arguments follow constructor order; swapping the two navigator providers would not compile,
    // since their types differ.
    return new GdprActivityHelper(getGdprUserStateUseCaseProvider.get(), suspendedDialogNavigatorProvider.get(), blockedDialogNavigatorProvider.get(), eosConfigProvider.get());
  }

  public static Factory<GdprActivityHelper> create(
      Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider,
      Provider<GdprSuspendedDialogNavigator> suspendedDialogNavigatorProvider,
      Provider<GdprBlockedDialogNavigator> blockedDialogNavigatorProvider,
      Provider<GdprEosConfig> eosConfigProvider) {
    return new GdprActivityHelper_Factory(getGdprUserStateUseCaseProvider, suspendedDialogNavigatorProvider, blockedDialogNavigatorProvider, eosConfigProvider);
  }

  /** Proxies {@link GdprActivityHelper#GdprActivityHelper(GetGdprUserStateUseCase, GdprSuspendedDialogNavigator, GdprBlockedDialogNavigator, GdprEosConfig)} */
  public static GdprActivityHelper newGdprActivityHelper(GetGdprUserStateUseCase getGdprUserStateUseCase, GdprSuspendedDialogNavigator suspendedDialogNavigator, GdprBlockedDialogNavigator blockedDialogNavigator, GdprEosConfig eosConfig) {
    return new GdprActivityHelper(getGdprUserStateUseCase, suspendedDialogNavigator, blockedDialogNavigator, eosConfig);
  }
}
