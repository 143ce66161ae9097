/*
 * Supplies OpenGrantableMysteryBoxPresenterFactory instances through Dagger's Factory contract,
 * wiring in twenty-four providers. The static create method builds this factory, and the
 * constructor keeps every provider in a final field. Each get call then builds a new presenter
 * factory from those stored providers. Neither get nor create calls Provider.get, so no dependency
 * is resolved here; resolution happens wherever the presenter factory reads its providers.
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
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from its final provider fields, so one instance can serve any number of get
 * calls, and every call produces a new object built from the same providers.
 */
public final class OpenGrantableMysteryBoxPresenterFactory_Factory implements Factory<OpenGrantableMysteryBoxPresenterFactory> {
    /**
     * Boxed Long provider for the claimable item id; it is resolved, and unboxed if needed, only
     * by the code that receives it, never by this factory.
     */
    private final Provider<Long> claimableIdProvider;

    /**
     * The first of five String providers (package id, taxonomy class, taxonomy genus, title
     * override, subtitle override); because they share a type, the compiler cannot catch two of
     * them being swapped.
     */
    private final Provider<String> packageIdProvider;

    /**
     * Carries the mystery box type as a MysteryBoxType, the only enum-typed value among the
     * per-box inputs.
     */
    private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

    private final Provider<String> taxonomyClassProvider;

    private final Provider<String> taxonomyGenusProvider;

    private final Provider<String> titleOverrideProvider;

    private final Provider<String> subtitleOverrideProvider;

    /**
     * From here on the providers are the collaborators the presenter factory needs, while the
     * seven above carry per-box values.
     */
    private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

    private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

    private final Provider<AudioManager> audioManagerProvider;

    private final Provider<PopupManager> popupManagerProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;

    private final Provider<EconomyManager> economyManagerProvider;

    /**
     * The three grant use-case providers for daily drip, daily login bonus and bridged daily login
     * bonus sit next to each other, and their order is repeated in every parameter list below.
     */
    private final Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider;

    private final Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusMysteryBoxUseCaseProvider;

    private final Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider;

    private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

    private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

    private final Provider<InventoryManager> inventoryManagerProvider;

    private final Provider<Words2UserCenter> words2UserCenterProvider;

    /**
     * The three flow-finished providers at the end follow the same daily drip, daily login bonus,
     * bridged order as the grant providers.
     */
    private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

    private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;

    private final Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;

    /**
     * Parameters are positional and must keep the same order as in create and in the presenter
     * factory constructor, because several share Provider<String> and would compile even if
     * reordered.
     */
    public OpenGrantableMysteryBoxPresenterFactory_Factory(
      Provider<Long> claimableIdProvider,
      Provider<String> packageIdProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<String> taxonomyClassProvider,
      Provider<String> taxonomyGenusProvider,
      Provider<String> titleOverrideProvider,
      Provider<String> subtitleOverrideProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider,
      Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusMysteryBoxUseCaseProvider,
      Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider) {
    // Assigns each argument to the field of the same name and performs no null checks, so a null
    // provider only fails later, when whichever code receives it calls it.
    this.claimableIdProvider = claimableIdProvider;
    this.packageIdProvider = packageIdProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.taxonomyClassProvider = taxonomyClassProvider;
    this.taxonomyGenusProvider = taxonomyGenusProvider;
    this.titleOverrideProvider = titleOverrideProvider;
    this.subtitleOverrideProvider = subtitleOverrideProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.grantDailyDripMysteryBoxUseCaseProvider = grantDailyDripMysteryBoxUseCaseProvider;
    this.grantDailyLoginBonusMysteryBoxUseCaseProvider = grantDailyLoginBonusMysteryBoxUseCaseProvider;
    // Split over two lines only because of its length; the bridged grant provider is stored like
    // every other field.
    this.grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider =
        grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
    this.dailyLoginBonusFlowFinishedUseCaseProvider = dailyLoginBonusFlowFinishedUseCaseProvider;
    this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider =
        bridgedDailyLoginBonusFlowFinishedUseCaseProvider;
  }

  /**
   * Each call returns a new OpenGrantableMysteryBoxPresenterFactory, with no caching, and passes
   * the Provider objects themselves instead of their values.
   */
  @Override
  public OpenGrantableMysteryBoxPresenterFactory get() {
    // The argument order here has to match the presenter factory constructor exactly, for example
    // claimable id first and the bridged flow-finished provider last, 24 arguments in all.
    return new OpenGrantableMysteryBoxPresenterFactory(
        claimableIdProvider,
        packageIdProvider,
        mysteryBoxTypeProvider,
        taxonomyClassProvider,
        taxonomyGenusProvider,
        titleOverrideProvider,
        subtitleOverrideProvider,
        mysteryBoxManagerProvider,
        claimClaimableItemUseCaseProvider,
        audioManagerProvider,
        popupManagerProvider,
        exceptionLoggerProvider,
        mysteryBoxFlowFinishedUseCaseProvider,
        economyManagerProvider,
        grantDailyDripMysteryBoxUseCaseProvider,
        grantDailyLoginBonusMysteryBoxUseCaseProvider,
        grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider,
        mysteryBoxTaxonomyHelperProvider,
        words2ConnectivityManagerProvider,
        inventoryManagerProvider,
        words2UserCenterProvider,
        dailyDripFlowFinishedUseCaseProvider,
        dailyLoginBonusFlowFinishedUseCaseProvider,
        bridgedDailyLoginBonusFlowFinishedUseCaseProvider);
  }

  /**
   * The static entry point, which takes the same 24 providers in the same order as the constructor
   * and forwards them unchanged.
   */
  public static Factory<OpenGrantableMysteryBoxPresenterFactory> create(
      Provider<Long> claimableIdProvider,
      Provider<String> packageIdProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<String> taxonomyClassProvider,
      Provider<String> taxonomyGenusProvider,
      Provider<String> titleOverrideProvider,
      Provider<String> subtitleOverrideProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider,
      Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusMysteryBoxUseCaseProvider,
      Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider) {
    // Returns a new factory on every call, so callers that want one shared instance must keep the
    // result themselves.
    return new OpenGrantableMysteryBoxPresenterFactory_Factory(
        claimableIdProvider,
        packageIdProvider,
        mysteryBoxTypeProvider,
        taxonomyClassProvider,
        taxonomyGenusProvider,
        titleOverrideProvider,
        subtitleOverrideProvider,
        mysteryBoxManagerProvider,
        claimClaimableItemUseCaseProvider,
        audioManagerProvider,
        popupManagerProvider,
        exceptionLoggerProvider,
        mysteryBoxFlowFinishedUseCaseProvider,
        economyManagerProvider,
        grantDailyDripMysteryBoxUseCaseProvider,
        grantDailyLoginBonusMysteryBoxUseCaseProvider,
        grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider,
        mysteryBoxTaxonomyHelperProvider,
        words2ConnectivityManagerProvider,
        inventoryManagerProvider,
        words2UserCenterProvider,
        dailyDripFlowFinishedUseCaseProvider,
        dailyLoginBonusFlowFinishedUseCaseProvider,
        bridgedDailyLoginBonusFlowFinishedUseCaseProvider);
  }
}
