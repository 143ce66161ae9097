/*
 * Dagger factory for SuggestBanUponDeclineNavigatorFactory. Unlike the other factories here, get
 * hands over the providers themselves rather than values taken from them, so no dependency is
 * resolved when the navigator factory is built. Resolution waits until its create method runs, and
 * each get still returns a new navigator factory.
 */
package com.meldelix.wwf3.playersafety.ui;

import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigatorFactory;
import com.meldelix.wwf3.playersafety.PlayerSafetyTaxonomyHelper;
import com.meldelix.wwf3.playersafety.domain.PlayerSafetyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestBanUponDeclineNavigatorFactory_Factory implements Factory<SuggestBanUponDeclineNavigatorFactory> {
  private final Provider<PlayerSafetyManager> playerSafetyManagerProvider;

  private final Provider<SecurityMenuDialogNavigatorFactory> securityMenuNavigatorFactoryProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider;

  private final Provider<PlayerSafetyTaxonomyHelper> taxonomyHelperProvider;

  public SuggestBanUponDeclineNavigatorFactory_Factory(
      Provider<PlayerSafetyManager> playerSafetyManagerProvider,
      Provider<SecurityMenuDialogNavigatorFactory> securityMenuNavigatorFactoryProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider,
      Provider<PlayerSafetyTaxonomyHelper> taxonomyHelperProvider) {
    this.playerSafetyManagerProvider = playerSafetyManagerProvider;
    this.securityMenuNavigatorFactoryProvider = securityMenuNavigatorFactoryProvider;
    this.twoButtonNavigatorFactoryProvider = twoButtonNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public SuggestBanUponDeclineNavigatorFactory get() {
    // Passing providers keeps the dependency on PlayerSafetyManager lazy. This matters because
    // PlayerSafetyManager's own constructor takes this navigator factory, so resolving the manager
    // here would require a manager while one is still being built.
    return new SuggestBanUponDeclineNavigatorFactory(
        playerSafetyManagerProvider,
        securityMenuNavigatorFactoryProvider,
        twoButtonNavigatorFactoryProvider,
        taxonomyHelperProvider);
  }

  /**
   * Static entry point that only stores the four providers. Nothing is fetched until get, and then
   * create, are called.
   */
  public static Factory<SuggestBanUponDeclineNavigatorFactory> create(
      Provider<PlayerSafetyManager> playerSafetyManagerProvider,
      Provider<SecurityMenuDialogNavigatorFactory> securityMenuNavigatorFactoryProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider,
      Provider<PlayerSafetyTaxonomyHelper> taxonomyHelperProvider) {
    return new SuggestBanUponDeclineNavigatorFactory_Factory(playerSafetyManagerProvider, securityMenuNavigatorFactoryProvider, twoButtonNavigatorFactoryProvider, taxonomyHelperProvider);
  }
}
