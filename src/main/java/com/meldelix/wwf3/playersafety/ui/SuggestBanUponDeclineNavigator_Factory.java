/*
 * Dagger factory that builds SuggestBanUponDeclineNavigator directly from five providers,
 * including one for the activity. SuggestBanUponDeclineNavigatorFactory, by contrast, takes the
 * activity as a create argument. Each get call draws a value from every provider and constructs a
 * new navigator, so each result has its own game and blockConfirmed state.
 */
package com.meldelix.wwf3.playersafety.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigatorFactory;
import com.meldelix.wwf3.playersafety.PlayerSafetyTaxonomyHelper;
import com.meldelix.wwf3.playersafety.domain.PlayerSafetyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestBanUponDeclineNavigator_Factory implements Factory<SuggestBanUponDeclineNavigator> {
  /**
   * Whatever this yields at get time is handed to the navigator's constructor, which passes it on
   * to BaseNavigator.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<PlayerSafetyManager> playerSafetyManagerProvider;

  private final Provider<SecurityMenuDialogNavigatorFactory> securityMenuNavigatorFactoryProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider;

  private final Provider<PlayerSafetyTaxonomyHelper> taxonomyHelperProvider;

  public SuggestBanUponDeclineNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<PlayerSafetyManager> playerSafetyManagerProvider,
      Provider<SecurityMenuDialogNavigatorFactory> securityMenuNavigatorFactoryProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider,
      Provider<PlayerSafetyTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.playerSafetyManagerProvider = playerSafetyManagerProvider;
    this.securityMenuNavigatorFactoryProvider = securityMenuNavigatorFactoryProvider;
    this.twoButtonNavigatorFactoryProvider = twoButtonNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public SuggestBanUponDeclineNavigator get() {
    // Arguments follow the constructor order: the activity first, then the four @Provided
    // dependencies in the same order that SuggestBanUponDeclineNavigatorFactory.create uses.
    return new SuggestBanUponDeclineNavigator(
        activityProvider.get(),
        playerSafetyManagerProvider.get(),
        securityMenuNavigatorFactoryProvider.get(),
        twoButtonNavigatorFactoryProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling any of them, so no activity or
   * manager is needed until get runs.
   */
  public static Factory<SuggestBanUponDeclineNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<PlayerSafetyManager> playerSafetyManagerProvider,
      Provider<SecurityMenuDialogNavigatorFactory> securityMenuNavigatorFactoryProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider,
      Provider<PlayerSafetyTaxonomyHelper> taxonomyHelperProvider) {
    return new SuggestBanUponDeclineNavigator_Factory(activityProvider, playerSafetyManagerProvider, securityMenuNavigatorFactoryProvider, twoButtonNavigatorFactoryProvider, taxonomyHelperProvider);
  }
}
