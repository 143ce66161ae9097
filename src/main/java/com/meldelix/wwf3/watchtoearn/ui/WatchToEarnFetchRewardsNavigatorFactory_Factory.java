/*
 * Dagger factory for WatchToEarnFetchRewardsNavigatorFactory, the create-time factory that the
 * @AutoFactory annotation on WatchToEarnFetchRewardsNavigator calls for. It holds one provider for
 * each @Provided constructor parameter of the navigator. The activity is not among them, because
 * it is the navigator's only unannotated parameter and so is passed at create time instead. The
 * seven providers keep the same order in the fields, the constructor, get and create, matching the
 * navigator's parameter order from watchToEarnManager through exceptionLogger.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnFetchRewardsNavigatorFactory_Factory implements Factory<WatchToEarnFetchRewardsNavigatorFactory> {
  /**
   * Each field is a provider and not an instance, so nothing is resolved while this factory is
   * built.
   */
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider;

  private final Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public WatchToEarnFetchRewardsNavigatorFactory_Factory(Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider, Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.claimItemsUseCaseProvider = claimItemsUseCaseProvider;
    this.rewardsDialogNavigatorFactoryProvider = rewardsDialogNavigatorFactoryProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public WatchToEarnFetchRewardsNavigatorFactory get() {
    // Passes the providers themselves, unresolved, so get resolves none of the dependencies.
    return new WatchToEarnFetchRewardsNavigatorFactory(watchToEarnManagerProvider, claimItemsUseCaseProvider, rewardsDialogNavigatorFactoryProvider, mysteryBoxManagerProvider, inventoryManagerProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  /**
   * Static entry point that wraps the same seven providers in a new factory, in the same order as
   * the constructor.
   */
  public static Factory<WatchToEarnFetchRewardsNavigatorFactory> create(Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider, Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new WatchToEarnFetchRewardsNavigatorFactory_Factory(watchToEarnManagerProvider, claimItemsUseCaseProvider, rewardsDialogNavigatorFactoryProvider, mysteryBoxManagerProvider, inventoryManagerProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }
}
