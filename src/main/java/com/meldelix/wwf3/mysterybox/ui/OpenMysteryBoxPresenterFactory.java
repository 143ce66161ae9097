/*
 * Builds OpenMysteryBoxPresenter instances. The constructor receives one injection provider per
 * presenter dependency, including the named intent values. create pulls a value from each provider
 * at call time and adds only the fragment the presenter will drive. Because values are read on
 * every create call, each presenter gets whatever the providers return at that moment, not values
 * fixed when the factory was built.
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

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class OpenMysteryBoxPresenterFactory {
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

  @Inject
  public OpenMysteryBoxPresenterFactory(
      @Named("intent_claimable_id") Provider<Long> claimableIdProvider,
      @Named("intent_package_id") Provider<String> packageIdProvider,
      Provider<MysteryBoxType> boxTypeProvider,
      @Named("intent_taxonomy_class") Provider<String> taxonomyClassProvider,
      @Named("intent_taxonomy_genus") Provider<String> taxonomyGenusProvider,
      @Named("intent_title_override") Provider<String> titleOverrideProvider,
      @Named("intent_subtitle_override") Provider<String> subtitleOverrideProvider,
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
   * The presenter checks the view's activity for FragmentQueueManager during construction, so the
   * activity available at this call decides whether rewards can be queued.
   */
  public OpenMysteryBoxPresenter create(OpenMysteryBoxFragment forView) {
    // Arguments are positional, and several share the String type, so a reorder would still
    // compile while putting, say, the package id where the taxonomy class belongs.
    // claimableIdProvider.get() is unboxed to long, so a null id throws NullPointerException here.
    return new OpenMysteryBoxPresenter(
    claimableIdProvider.get(),
    packageIdProvider.get(),
    boxTypeProvider.get(),
    taxonomyClassProvider.get(),
    taxonomyGenusProvider.get(),
    titleOverrideProvider.get(),
    subtitleOverrideProvider.get(),
    mysteryBoxManagerProvider.get(),
    claimItemUseCaseProvider.get(),
    audioManagerProvider.get(),
    popupManagerProvider.get(),
    exceptionLoggerProvider.get(),
    flowFinishedUseCaseProvider.get(),
    economyManagerProvider.get(),
    taxonomyHelperProvider.get(),
    connectivityManagerProvider.get(),
    inventoryManagerProvider.get(),
    userCenterProvider.get(),
    forView);
  }
}
