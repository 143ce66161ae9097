/*
 * Dagger members injector for InventoryBarView. It holds eight providers, seven for use cases and
 * one for the exception logger. injectMembers pulls one value from each provider and writes it
 * into the matching field of an existing view. Each static inject method performs one of these
 * assignments and can be called on its own; injectMembers is built from them. Because these
 * methods assign the view's fields directly from this package, those fields cannot be private.
 */
package com.meldelix.wwf3.inventory.ui;

import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.economy.domain.GetCoinCapLimitUseCase;
import com.meldelix.words2.economy.domain.GetPowerupEnabledUseCase;
import com.meldelix.words2.economy.domain.GetShouldShowCoinCapFtueUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryBarView_MembersInjector implements MembersInjector<InventoryBarView> {
  /**
   * The providers are held unresolved and nothing is fetched until injectMembers runs, so each
   * injection receives whatever the providers yield at that time.
   */
  private final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider;

  private final Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider;

  private final Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;

  private final Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;

  private final Provider<GetPowerupEnabledUseCase> powerupEnabledUseCaseProvider;

  private final Provider<GetCoinCapLimitUseCase> coinCapLimitUseCaseProvider;

  private final Provider<GetShouldShowCoinCapFtueUseCase> shouldShowCoinCapFtueUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public InventoryBarView_MembersInjector(
      Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
      Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider,
      Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider,
      Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider,
      Provider<GetPowerupEnabledUseCase> powerupEnabledUseCaseProvider,
      Provider<GetCoinCapLimitUseCase> coinCapLimitUseCaseProvider,
      Provider<GetShouldShowCoinCapFtueUseCase> shouldShowCoinCapFtueUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.inventoryItemUseCaseProvider = inventoryItemUseCaseProvider;
    this.coinBalanceUseCaseProvider = coinBalanceUseCaseProvider;
    this.coinCapReachedUseCaseProvider = coinCapReachedUseCaseProvider;
    this.setCoinCapFtueSeenUseCaseProvider = setCoinCapFtueSeenUseCaseProvider;
    this.powerupEnabledUseCaseProvider = powerupEnabledUseCaseProvider;
    this.coinCapLimitUseCaseProvider = coinCapLimitUseCaseProvider;
    this.shouldShowCoinCapFtueUseCaseProvider = shouldShowCoinCapFtueUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Static construction path that matches the constructor argument for argument, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<InventoryBarView> create(
      Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
      Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider,
      Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider,
      Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider,
      Provider<GetPowerupEnabledUseCase> powerupEnabledUseCaseProvider,
      Provider<GetCoinCapLimitUseCase> coinCapLimitUseCaseProvider,
      Provider<GetShouldShowCoinCapFtueUseCase> shouldShowCoinCapFtueUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new InventoryBarView_MembersInjector(inventoryItemUseCaseProvider, coinBalanceUseCaseProvider, coinCapReachedUseCaseProvider, setCoinCapFtueSeenUseCaseProvider, powerupEnabledUseCaseProvider, coinCapLimitUseCaseProvider, shouldShowCoinCapFtueUseCaseProvider, exceptionLoggerProvider);
  }

  /**
   * Calls each provider exactly once per call and assigns in a fixed order, with the exception
   * logger last. Injecting the same view twice replaces every field with whatever the providers
   * return at that time.
   */
  @Override
  public void injectMembers(InventoryBarView instance) {  
    injectMGetInventoryItemUseCase(instance, inventoryItemUseCaseProvider.get());
    injectMGetCoinBalanceUseCase(instance, coinBalanceUseCaseProvider.get());
    injectMCoinCapReachedUseCase(instance, coinCapReachedUseCaseProvider.get());
    injectMSetCoinCapFtueSeenUseCase(instance, setCoinCapFtueSeenUseCaseProvider.get());
    injectMGetPowerupEnabledUseCase(instance, powerupEnabledUseCaseProvider.get());
    injectMGetCoinCapLimitUseCase(instance, coinCapLimitUseCaseProvider.get());
    injectMGetShouldShowCoinCapFtueUseCase(instance, shouldShowCoinCapFtueUseCaseProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Assigns unconditionally and replaces any previous value. The seven static injectors below
   * follow the same pattern, each writing one field.
   */
  public static void injectMGetInventoryItemUseCase(InventoryBarView instance,
      GetInventoryItemUseCase mGetInventoryItemUseCase) {
    instance.inventoryItemUseCase = mGetInventoryItemUseCase;
  }

  /**
   * The field name differs from the method name: this writes coinBalanceUseCase, not a field with
   * an mGet prefix.
   */
  public static void injectMGetCoinBalanceUseCase(InventoryBarView instance,
      GetCoinBalanceUseCase mGetCoinBalanceUseCase) {
    instance.coinBalanceUseCase = mGetCoinBalanceUseCase;
  }

  /**
   * Writes coinCapReachedUseCase; injectMembers calls this third.
   */
  public static void injectMCoinCapReachedUseCase(InventoryBarView instance,
      CoinCapReachedUseCase mCoinCapReachedUseCase) {
    instance.coinCapReachedUseCase = mCoinCapReachedUseCase;
  }

  /**
   * Writes setCoinCapFtueSeenUseCase. This is the setter use case, separate from the getter
   * injected through injectMGetShouldShowCoinCapFtueUseCase.
   */
  public static void injectMSetCoinCapFtueSeenUseCase(InventoryBarView instance,
      SetCoinCapFtueSeenUseCase mSetCoinCapFtueSeenUseCase) {
    instance.setCoinCapFtueSeenUseCase = mSetCoinCapFtueSeenUseCase;
  }

  /**
   * Writes powerupEnabledUseCase; injectMembers calls this fifth.
   */
  public static void injectMGetPowerupEnabledUseCase(InventoryBarView instance,
      GetPowerupEnabledUseCase mGetPowerupEnabledUseCase) {
    instance.powerupEnabledUseCase = mGetPowerupEnabledUseCase;
  }

  /**
   * Writes coinCapLimitUseCase; injectMembers calls this sixth.
   */
  public static void injectMGetCoinCapLimitUseCase(InventoryBarView instance,
      GetCoinCapLimitUseCase mGetCoinCapLimitUseCase) {
    instance.coinCapLimitUseCase = mGetCoinCapLimitUseCase;
  }

  /**
   * Writes shouldShowCoinCapFtueUseCase, the read side paired with the set use case injected
   * above.
   */
  public static void injectMGetShouldShowCoinCapFtueUseCase(InventoryBarView instance,
      GetShouldShowCoinCapFtueUseCase mGetShouldShowCoinCapFtueUseCase) {
    instance.shouldShowCoinCapFtueUseCase = mGetShouldShowCoinCapFtueUseCase;
  }

  /**
   * Writes exceptionLogger; injectMembers calls this last, after all seven use cases.
   */
  public static void injectMExceptionLogger(InventoryBarView instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }
}
