/*
 * Supplies OpenMysteryBoxPresenterFactory to the dependency graph through dagger's Factory
 * interface. It stores the eighteen providers it is given and, on each get, builds a new
 * OpenMysteryBoxPresenterFactory around those same provider objects. No dependency value is read
 * here; values are pulled only later, when a presenter is created. The static create method takes
 * the providers in the same fixed order and wraps them in this class.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, whose get is called whenever the graph needs an
 * OpenMysteryBoxPresenterFactory.
 */
public final class OpenMysteryBoxPresenterFactory_Factory
    implements Factory<OpenMysteryBoxPresenterFactory> {
  /**
   * Providers are unqualified here; which named binding each one carries is decided by whoever
   * calls create or the constructor.
   */
  private final Provider<Long> claimableIdProvider;

  private final Provider<String> packageIdProvider;

  private final Provider<MysteryBoxType> boxTypeProvider;

  private final Provider<String> taxonomyClassProvider;

  private final Provider<String> taxonomyGenusProvider;

  private final Provider<String> titleOverrideProvider;

  private final Provider<String> subtitleOverrideProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public OpenMysteryBoxPresenterFactory_Factory(
      Provider<Long> claimableIdProvider,
      Provider<String> packageIdProvider,
      Provider<MysteryBoxType> boxTypeProvider,
      Provider<String> taxonomyClassProvider,
      Provider<String> taxonomyGenusProvider,
      Provider<String> titleOverrideProvider,
      Provider<String> subtitleOverrideProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.claimableIdProvider = claimableIdProvider;
    this.packageIdProvider = packageIdProvider;
    this.boxTypeProvider = boxTypeProvider;
    this.taxonomyClassProvider = taxonomyClassProvider;
    this.taxonomyGenusProvider = taxonomyGenusProvider;
    this.titleOverrideProvider = titleOverrideProvider;
    this.subtitleOverrideProvider = subtitleOverrideProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimItemUseCaseProvider = claimItemUseCaseProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Not cached: every call returns a new OpenMysteryBoxPresenterFactory, though all of them share
   * the same provider objects.
   */
  @Override
  public OpenMysteryBoxPresenterFactory get() {
    // Passes the providers themselves, not the results of their get calls, so building the
    // presenter factory triggers no dependency lookup.
    return new OpenMysteryBoxPresenterFactory(
        claimableIdProvider,
        packageIdProvider,
        boxTypeProvider,
        taxonomyClassProvider,
        taxonomyGenusProvider,
        titleOverrideProvider,
        subtitleOverrideProvider,
        mysteryBoxManagerProvider,
        claimItemUseCaseProvider,
        audioManagerProvider,
        popupManagerProvider,
        exceptionLoggerProvider,
        flowFinishedUseCaseProvider,
        economyManagerProvider,
        taxonomyHelperProvider,
        connectivityManagerProvider,
        inventoryManagerProvider,
        userCenterProvider);
  }

  /**
   * Static entry point with the same effect as the constructor; it returns the Factory interface
   * type, so callers depend only on get.
   */
  public static Factory<OpenMysteryBoxPresenterFactory> create(
      Provider<Long> claimableIdProvider,
      Provider<String> packageIdProvider,
      Provider<MysteryBoxType> boxTypeProvider,
      Provider<String> taxonomyClassProvider,
      Provider<String> taxonomyGenusProvider,
      Provider<String> titleOverrideProvider,
      Provider<String> subtitleOverrideProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    // The argument order mirrors the constructor parameters one for one, and a swap among the
    // String providers would compile unnoticed.
    return new OpenMysteryBoxPresenterFactory_Factory(
        claimableIdProvider,
        packageIdProvider,
        boxTypeProvider,
        taxonomyClassProvider,
        taxonomyGenusProvider,
        titleOverrideProvider,
        subtitleOverrideProvider,
        mysteryBoxManagerProvider,
        claimItemUseCaseProvider,
        audioManagerProvider,
        popupManagerProvider,
        exceptionLoggerProvider,
        flowFinishedUseCaseProvider,
        economyManagerProvider,
        taxonomyHelperProvider,
        connectivityManagerProvider,
        inventoryManagerProvider,
        userCenterProvider);
  }
}
