/*
 * Factory for W3ReferralsCompletionDialogPresenter that Dagger builds from thirteen providers,
 * while the caller supplies only the claimable id when a dialog is needed. Providers are asked for
 * their objects inside create, not in the constructor, so building the factory costs nothing. The
 * factory caches nothing and keeps no per-dialog state, so one instance can be kept and reused for
 * any number of dialogs. Two presenters built from it share a service only when that provider's
 * binding returns the same object each time.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Each create call resolves the presenter's services from their providers and pairs them with the
 * caller's claimable id.
 */
public final class W3ReferralsCompletionDialogPresenterFactory {
    /**
     * Providers rather than instances are kept so that each service is looked up at create time;
     * none of them is read in the constructor.
     */
    private final Provider<W3ReferralsManager> referralsManagerProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
    private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;
    private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;
    private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
    private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;
    private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;
    private final Provider<PopupManager> popupManagerProvider;

    @Inject
    public W3ReferralsCompletionDialogPresenterFactory(Provider<W3ReferralsManager> referralsManagerProvider,
            Provider<Words2Application> applicationProvider,
            Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
            Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
            Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
            Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
            Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
            Provider<ImageLoaderManager> imageLoaderManagerProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<MysteryBoxManager> mysteryBoxManagerProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
            Provider<PopupManager> popupManagerProvider) {
        this.referralsManagerProvider = referralsManagerProvider;
        this.applicationProvider = applicationProvider;
        this.customTileEOSConfigProvider = customTileEOSConfigProvider;
        this.soloSeriesRequestProviderProvider = soloSeriesRequestProviderProvider;
        this.claimableMysteryBoxNavigatorFactoryProvider = claimableMysteryBoxNavigatorFactoryProvider;
        this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
        this.onMysteryBoxOpenedUseCaseProvider = onMysteryBoxOpenedUseCaseProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.userCenterProvider = userCenterProvider;
        this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
        this.popupManagerProvider = popupManagerProvider;
    }

    /**
     * The claimableId is passed through unchanged as the first presenter argument, with no range
     * or sign check. The services follow in the same order as the fields are declared. If any
     * provider throws, the call ends before a presenter exists, so a caller never receives a
     * half-built presenter.
     */
    public W3ReferralsCompletionDialogPresenter create(long claimableId) {
        return new W3ReferralsCompletionDialogPresenter(claimableId, this.referralsManagerProvider.get(),
                this.applicationProvider.get(), this.customTileEOSConfigProvider.get(),
                this.soloSeriesRequestProviderProvider.get(), this.claimableMysteryBoxNavigatorFactoryProvider.get(),
                this.onMysteryBoxFlowFinishedUseCaseProvider.get(), this.onMysteryBoxOpenedUseCaseProvider.get(),
                this.imageLoaderManagerProvider.get(), this.userCenterProvider.get(), this.mysteryBoxManagerProvider.get(),
                this.exceptionLoggerProvider.get(), this.reactNativeEOSConfigProvider.get(), this.popupManagerProvider.get());
    }
}
