/*
 * Dagger factory that builds a WatchToEarnFetchRewardsNavigator straight from eight providers: the
 * activity first, then the seven dependencies in the order the navigator's constructor declares
 * them. Because get resolves every provider and calls the constructor afresh, each navigator
 * starts with its own retry count, claim subscription and loading dialog.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnFetchRewardsNavigator_Factory implements Factory<WatchToEarnFetchRewardsNavigator> {
  /**
   * The activity comes from a provider here, unlike in the create-time factory, where it is a
   * create argument.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider;

  private final Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Keeps the eight providers unresolved, so nothing is looked up until get.
   */
  public WatchToEarnFetchRewardsNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider, Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.claimItemsUseCaseProvider = claimItemsUseCaseProvider;
    this.rewardsDialogNavigatorFactoryProvider = rewardsDialogNavigatorFactoryProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public WatchToEarnFetchRewardsNavigator get() {
    // Arguments are positional and follow the constructor's order: activity, watch-to-earn
    // manager, claim use case, rewards dialog navigator factory, mystery box manager, inventory
    // manager, taxonomy helper, exception logger.
    return new WatchToEarnFetchRewardsNavigator(activityProvider.get(), watchToEarnManagerProvider.get(), claimItemsUseCaseProvider.get(), rewardsDialogNavigatorFactoryProvider.get(), mysteryBoxManagerProvider.get(), inventoryManagerProvider.get(), taxonomyHelperProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that takes the same eight providers in the same order and wraps them in a
   * new factory.
   */
  public static Factory<WatchToEarnFetchRewardsNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider, Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new WatchToEarnFetchRewardsNavigator_Factory(activityProvider, watchToEarnManagerProvider, claimItemsUseCaseProvider, rewardsDialogNavigatorFactoryProvider, mysteryBoxManagerProvider, inventoryManagerProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }
}
