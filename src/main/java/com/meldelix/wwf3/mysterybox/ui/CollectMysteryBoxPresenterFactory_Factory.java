/*
 * Dagger factory that produces CollectMysteryBoxPresenterFactory. It stores the sixteen providers
 * given at graph setup. On each get(), it hands those same provider objects, not their values, to
 * a new CollectMysteryBoxPresenterFactory, so values are fetched later, when that factory's
 * create() runs.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the component can obtain the presenter factory through get().
 */
public final class CollectMysteryBoxPresenterFactory_Factory implements Factory<CollectMysteryBoxPresenterFactory> {
  /**
   * Fields follow the presenter factory's constructor order, because get() passes them
   * positionally.
   */
  private final Provider<Long> claimableIdProvider;

  private final Provider<String> packageIdProvider;

  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<String> taxonomyClassProvider;

  private final Provider<String> taxonomyGenusProvider;

  private final Provider<String> titleOverrideProvider;

  private final Provider<String> subtitleOverrideProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<MysteryBoxCarouselManager> carouselManagerProvider;

  private final Provider<MysteryBoxCarouselItemPresenterFactory> carouselItemPresenterFactoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<ClaimableRepository> claimableRepositoryProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  public CollectMysteryBoxPresenterFactory_Factory(Provider<Long> claimableIdProvider,
      Provider<String> packageIdProvider, Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<String> taxonomyClassProvider, Provider<String> taxonomyGenusProvider,
      Provider<String> titleOverrideProvider, Provider<String> subtitleOverrideProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> carouselManagerProvider,
      Provider<MysteryBoxCarouselItemPresenterFactory> carouselItemPresenterFactoryProvider,
      Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<ClaimableRepository> claimableRepositoryProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider) {
    // Each provider is stored as given and none is called here, so building this factory resolves
    // nothing.
    this.claimableIdProvider = claimableIdProvider;
    this.packageIdProvider = packageIdProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.taxonomyClassProvider = taxonomyClassProvider;
    this.taxonomyGenusProvider = taxonomyGenusProvider;
    this.titleOverrideProvider = titleOverrideProvider;
    this.subtitleOverrideProvider = subtitleOverrideProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.carouselManagerProvider = carouselManagerProvider;
    this.carouselItemPresenterFactoryProvider = carouselItemPresenterFactoryProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.claimableRepositoryProvider = claimableRepositoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Returns a new presenter factory on every call, with no caching; two calls give two factories
   * that share the same providers.
   */
  @Override
  public CollectMysteryBoxPresenterFactory get() {
    // Positional call: the five String providers share one type, so their order must match the
    // target constructor exactly, or values would land in the wrong field without a compile error.
    return new CollectMysteryBoxPresenterFactory(claimableIdProvider, packageIdProvider, mysteryBoxTypeProvider, taxonomyClassProvider, taxonomyGenusProvider, titleOverrideProvider, subtitleOverrideProvider, mysteryBoxManagerProvider, carouselManagerProvider, carouselItemPresenterFactoryProvider, audioManagerProvider, popupManagerProvider, exceptionLoggerProvider, flowFinishedUseCaseProvider, claimableRepositoryProvider, taxonomyHelperProvider);
  }

  /**
   * Static helper equivalent to calling the constructor, returning the result typed as Factory.
   */
  public static Factory<CollectMysteryBoxPresenterFactory> create(
      Provider<Long> claimableIdProvider, Provider<String> packageIdProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider, Provider<String> taxonomyClassProvider,
      Provider<String> taxonomyGenusProvider, Provider<String> titleOverrideProvider,
      Provider<String> subtitleOverrideProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> carouselManagerProvider,
      Provider<MysteryBoxCarouselItemPresenterFactory> carouselItemPresenterFactoryProvider,
      Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<ClaimableRepository> claimableRepositoryProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider) {
    return new CollectMysteryBoxPresenterFactory_Factory(claimableIdProvider, packageIdProvider, mysteryBoxTypeProvider, taxonomyClassProvider, taxonomyGenusProvider, titleOverrideProvider, subtitleOverrideProvider, mysteryBoxManagerProvider, carouselManagerProvider, carouselItemPresenterFactoryProvider, audioManagerProvider, popupManagerProvider, exceptionLoggerProvider, flowFinishedUseCaseProvider, claimableRepositoryProvider, taxonomyHelperProvider);
  }
}
