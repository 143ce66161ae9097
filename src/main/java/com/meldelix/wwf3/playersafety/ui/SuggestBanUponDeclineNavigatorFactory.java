/*
 * Creates SuggestBanUponDeclineNavigator instances for a given activity, supplying the other four
 * dependencies from injected providers at each create call. It holds a Provider of
 * PlayerSafetyManager rather than the manager itself. That lets it be injected into
 * PlayerSafetyManager without needing a finished manager when it is constructed.
 */
package com.meldelix.wwf3.playersafety.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigatorFactory;
import com.meldelix.wwf3.playersafety.PlayerSafetyTaxonomyHelper;
import com.meldelix.wwf3.playersafety.domain.PlayerSafetyManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SuggestBanUponDeclineNavigatorFactory {
  private final Provider<PlayerSafetyManager> playerSafetyManagerProvider;

  private final Provider<SecurityMenuDialogNavigatorFactory> securityMenuNavigatorFactoryProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider;

  private final Provider<PlayerSafetyTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public SuggestBanUponDeclineNavigatorFactory(
      Provider<PlayerSafetyManager> playerSafetyManagerProvider,
      Provider<SecurityMenuDialogNavigatorFactory> securityMenuNavigatorFactoryProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider,
      Provider<PlayerSafetyTaxonomyHelper> taxonomyHelperProvider) {
    this.playerSafetyManagerProvider = playerSafetyManagerProvider;
    this.securityMenuNavigatorFactoryProvider = securityMenuNavigatorFactoryProvider;
    this.twoButtonNavigatorFactoryProvider = twoButtonNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Every call builds a new navigator, so its game and blockConfirmed state are never shared
   * between prompts. Each provider is read at the moment of the call.
   */
  public SuggestBanUponDeclineNavigator create(Words2UXBaseActivity activity) {
    return new SuggestBanUponDeclineNavigator(
        activity,
        playerSafetyManagerProvider.get(),
        securityMenuNavigatorFactoryProvider.get(),
        twoButtonNavigatorFactoryProvider.get(),
        taxonomyHelperProvider.get());
  }
}
