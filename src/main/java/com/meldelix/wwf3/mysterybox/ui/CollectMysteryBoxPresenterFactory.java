/*
 * Builds CollectMysteryBoxPresenter instances for a given fragment from injected providers. The
 * providers are stored at injection time and read only in create(). Each create() call pulls a
 * value from each of the sixteen providers and passes them, with the fragment, to the presenter
 * constructor in its parameter order.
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

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CollectMysteryBoxPresenterFactory {
    /**
     * Boxed Long provider. create() unboxes its value into the presenter's long parameter, so a
     * null value would throw NullPointerException.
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

    @Inject
    public CollectMysteryBoxPresenterFactory(@Named("intent_claimable_id") Provider<Long> claimableIdProvider,
                                             @Named("intent_package_id") Provider<String> packageIdProvider,
                                             Provider<MysteryBoxType> mysteryBoxTypeProvider,
                                             @Named("intent_taxonomy_class") Provider<String> taxonomyClassProvider,
                                             @Named("intent_taxonomy_genus") Provider<String> taxonomyGenusProvider,
                                             @Named("intent_title_override") Provider<String> titleOverrideProvider,
                                             @Named("intent_subtitle_override") Provider<String> subtitleOverrideProvider,
                                             Provider<MysteryBoxManager> mysteryBoxManagerProvider,
                                             Provider<MysteryBoxCarouselManager> carouselManagerProvider,
                                             Provider<MysteryBoxCarouselItemPresenterFactory> carouselItemPresenterFactoryProvider,
                                             Provider<AudioManager> audioManagerProvider,
                                             Provider<PopupManager> popupManagerProvider,
                                             Provider<ExceptionLogger> exceptionLoggerProvider,
                                             Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
                                             Provider<ClaimableRepository> claimableRepositoryProvider,
                                             Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider) {
        // Fields are assigned once and are final; the factory holds providers, never their values.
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
     * Each call returns a new presenter bound to the given fragment. Whether two presenters share
     * a dependency instance depends on how that provider is scoped.
     */
    public CollectMysteryBoxPresenter create(CollectMysteryBoxFragment fragment) {
        // Arguments are positional, and the five String providers share a type, so swapping two of
        // them would still compile but feed the wrong values.
        return new CollectMysteryBoxPresenter(claimableIdProvider.get(),
                packageIdProvider.get(),
                mysteryBoxTypeProvider.get(),
                taxonomyClassProvider.get(),
                taxonomyGenusProvider.get(),
                titleOverrideProvider.get(),
                subtitleOverrideProvider.get(),
                mysteryBoxManagerProvider.get(),
                carouselManagerProvider.get(),
                carouselItemPresenterFactoryProvider.get(),
                audioManagerProvider.get(),
                popupManagerProvider.get(),
                exceptionLoggerProvider.get(),
                flowFinishedUseCaseProvider.get(),
                claimableRepositoryProvider.get(),
                taxonomyHelperProvider.get(),
                fragment);
    }
}
