/*
 * Builds WatchToEarnFetchRewardsNavigator objects. The activity comes from the caller, and seven
 * collaborators come from injected providers that create() reads in the order the navigator
 * constructor takes them. Holding providers instead of instances means nothing is resolved until a
 * navigator is needed, and each navigator gets what the providers return at that time.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates fetch rewards navigators for a given activity; the other dependencies are resolved from
 * their providers on every create() call.
 */
public final class WatchToEarnFetchRewardsNavigatorFactory {
  /**
   * The providers are final and set once in the constructor; none of them is read there.
   */
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;
  private final Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider;
  /**
   * This provides a factory rather than a dialog navigator, so each fetch navigator gets the
   * rewards dialog factory and builds dialogs later.
   */
  private final Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  /**
   * The taxonomy helper comes from injection here, unlike inside WatchToEarnManager, which builds
   * its own.
   */
  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public WatchToEarnFetchRewardsNavigatorFactory(Provider<WatchToEarnManager> watchToEarnManagerProvider,
                                                 Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider,
                                                 Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider,
                                                 Provider<MysteryBoxManager> mysteryBoxManagerProvider,
                                                 Provider<InventoryManager> inventoryManagerProvider,
                                                 Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider,
                                                 Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.claimItemsUseCaseProvider = claimItemsUseCaseProvider;
    this.rewardsDialogNavigatorFactoryProvider = rewardsDialogNavigatorFactoryProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Returns a new navigator on every call; nothing is cached, so two calls with the same activity
   * give two navigators. Each provider is read once per call, and the activity is passed through
   * unchecked.
   */
  public WatchToEarnFetchRewardsNavigator create(Words2UXBaseActivity activity) {
    return new WatchToEarnFetchRewardsNavigator(activity,
                                                watchToEarnManagerProvider.get(),
                                                claimItemsUseCaseProvider.get(),
                                                rewardsDialogNavigatorFactoryProvider.get(),
                                                mysteryBoxManagerProvider.get(),
                                                inventoryManagerProvider.get(),
                                                taxonomyHelperProvider.get(),
                                                exceptionLoggerProvider.get());
  }
}
