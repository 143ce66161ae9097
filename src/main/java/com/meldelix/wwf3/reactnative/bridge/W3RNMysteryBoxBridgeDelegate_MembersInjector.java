/*
 * Holds one Provider per dependency of W3RNMysteryBoxBridgeDelegate, and injectMembers asks each
 * provider for a value and writes it straight into the matching field of the delegate through the
 * static inject helpers. The providers are captured once, by the constructor or by create, so one
 * injector can serve many delegates. Whether each get returns a shared or a new object depends on
 * how the provider is bound, not on this class. The helpers assign fields directly, so the
 * delegate's fields must stay visible to this package, and the static helpers also let other code
 * set one field without going through injectMembers.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the thirteen dependency fields of a W3RNMysteryBoxBridgeDelegate that already exists; its
 * constructor asks the component for this.
 */
public final class W3RNMysteryBoxBridgeDelegate_MembersInjector implements MembersInjector<W3RNMysteryBoxBridgeDelegate> {
  /**
   * One provider per injected field, declared in the same order as the constructor parameters and
   * the injectMembers calls; each is final and set only in the constructor.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<ClaimClaimableItemsUseCase> claimClaimableItemsUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider;

  private final Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryDialogNavigatorFactoryProvider;

  /**
   * Only stores the providers and never calls get, so no dependency is created until injectMembers
   * runs. A null provider is not checked here and would fail only when injectMembers calls get on
   * it.
   */
  public W3RNMysteryBoxBridgeDelegate_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ClaimClaimableItemsUseCase> claimClaimableItemsUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider,
      Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryDialogNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.confirmationDialogNavigatorFactoryProvider = confirmationDialogNavigatorFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.claimClaimableItemsUseCaseProvider = claimClaimableItemsUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.openMysteryBoxNavigatorFactoryProvider = openMysteryBoxNavigatorFactoryProvider;
    this.rewardsSummaryDialogNavigatorFactoryProvider = rewardsSummaryDialogNavigatorFactoryProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order; it returns
   * the MembersInjector interface so callers need not depend on this concrete class.
   */
  public static MembersInjector<W3RNMysteryBoxBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ClaimClaimableItemsUseCase> claimClaimableItemsUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider,
      Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryDialogNavigatorFactoryProvider) {
    return new W3RNMysteryBoxBridgeDelegate_MembersInjector(
        applicationProvider,
        claimableManagerProvider,
        confirmationDialogNavigatorFactoryProvider,
        connectivityManagerProvider,
        claimClaimableItemsUseCaseProvider,
        exceptionLoggerProvider,
        inventoryManagerProvider,
        userCenterProvider,
        customTileEOSConfigProvider,
        mysteryBoxTaxonomyHelperProvider,
        mysteryBoxManagerProvider,
        openMysteryBoxNavigatorFactoryProvider,
        rewardsSummaryDialogNavigatorFactoryProvider);
  }

  /**
   * Each call resolves all thirteen providers again, so injecting two delegates performs two full
   * rounds of get calls.
   */
  @Override
  public void injectMembers(W3RNMysteryBoxBridgeDelegate instance) {
    // Fields are filled strictly in this order. If a get call throws, the fields set before it
    // keep their new values and the later ones keep whatever the delegate held before, so a
    // delegate can be left partly injected.
    injectApplication(instance, applicationProvider.get());
    injectClaimableManager(instance, claimableManagerProvider.get());
    injectConfirmationDialogNavigatorFactory(instance, confirmationDialogNavigatorFactoryProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectClaimClaimableItemsUseCase(instance, claimClaimableItemsUseCaseProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectInventoryManager(instance, inventoryManagerProvider.get());
    injectUserCenter(instance, userCenterProvider.get());
    injectCustomTileEOSConfig(instance, customTileEOSConfigProvider.get());
    injectMysteryBoxTaxonomyHelper(instance, mysteryBoxTaxonomyHelperProvider.get());
    injectMysteryBoxManager(instance, mysteryBoxManagerProvider.get());
    injectOpenMysteryBoxNavigatorFactory(instance, openMysteryBoxNavigatorFactoryProvider.get());
    injectRewardsSummaryDialogNavigatorFactory(instance, rewardsSummaryDialogNavigatorFactoryProvider.get());
  }

  /**
   * Static so that a single field can be set without building the injector. There is no null
   * check, so passing null leaves the field null; the twelve helpers below follow the same pattern
   * for their own fields.
   */
  public static void injectApplication(W3RNMysteryBoxBridgeDelegate instance, Words2Application application) {
    instance.application = application;
  }

  public static void injectClaimableManager(W3RNMysteryBoxBridgeDelegate instance, ClaimableManager claimableManager) {
    instance.claimableManager = claimableManager;
  }

  public static void injectConfirmationDialogNavigatorFactory(W3RNMysteryBoxBridgeDelegate instance, ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory) {
    instance.confirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
  }

  public static void injectConnectivityManager(W3RNMysteryBoxBridgeDelegate instance, Words2ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectClaimClaimableItemsUseCase(W3RNMysteryBoxBridgeDelegate instance, ClaimClaimableItemsUseCase claimClaimableItemsUseCase) {
    instance.claimClaimableItemsUseCase = claimClaimableItemsUseCase;
  }

  public static void injectExceptionLogger(W3RNMysteryBoxBridgeDelegate instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectInventoryManager(W3RNMysteryBoxBridgeDelegate instance, InventoryManager inventoryManager) {
    instance.inventoryManager = inventoryManager;
  }

  public static void injectUserCenter(W3RNMysteryBoxBridgeDelegate instance, Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }

  public static void injectCustomTileEOSConfig(W3RNMysteryBoxBridgeDelegate instance, CustomTileEOSConfig customTileEOSConfig) {
    instance.customTileEOSConfig = customTileEOSConfig;
  }

  public static void injectMysteryBoxTaxonomyHelper(W3RNMysteryBoxBridgeDelegate instance, MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper) {
    instance.mysteryBoxTaxonomyHelper = mysteryBoxTaxonomyHelper;
  }

  public static void injectMysteryBoxManager(W3RNMysteryBoxBridgeDelegate instance, MysteryBoxManager mysteryBoxManager) {
    instance.mysteryBoxManager = mysteryBoxManager;
  }

  public static void injectOpenMysteryBoxNavigatorFactory(W3RNMysteryBoxBridgeDelegate instance, OpenMysteryBoxNavigatorFactory openMysteryBoxNavigatorFactory) {
    instance.openMysteryBoxNavigatorFactory = openMysteryBoxNavigatorFactory;
  }

  /**
   * This field is set last by injectMembers, so a failure in any earlier provider leaves it unset.
   */
  public static void injectRewardsSummaryDialogNavigatorFactory(W3RNMysteryBoxBridgeDelegate instance, RewardsSummaryDialogNavigatorFactory rewardsSummaryDialogNavigatorFactory) {
    instance.rewardsSummaryDialogNavigatorFactory = rewardsSummaryDialogNavigatorFactory;
  }
}
