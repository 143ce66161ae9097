/*
 * Creates SoloSeriesLottieDialogPresenter objects by combining six injected collaborators with two
 * values known only when a dialog is opened: the dialog type and the event controller. Dependency
 * injection supplies providers rather than instances, and create() resolves each of them per call.
 * Whether two presenters share a collaborator therefore depends on how that provider is bound, not
 * on this class.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogView.SoloSeriesDialogType;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SoloSeriesLottieDialogPresenterFactory {
    /**
     * Providers are kept instead of instances, so no collaborator is resolved until a presenter is
     * actually created.
     */
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<SoloSeriesRequestProvider> requestProviderProvider;
    private final Provider<ServerTimeProvider> serverTimeProviderProvider;
    private final Provider<ImageLoaderManager> imageLoaderProvider;
    private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    @Inject
    public SoloSeriesLottieDialogPresenterFactory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
                                                  Provider<SoloSeriesRequestProvider> requestProviderProvider,
                                                  Provider<ServerTimeProvider> serverTimeProviderProvider,
                                                  Provider<ImageLoaderManager> imageLoaderProvider,
                                                  Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
                                                  Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.requestProviderProvider = requestProviderProvider;
        this.serverTimeProviderProvider = serverTimeProviderProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.uiStateManagerProvider = uiStateManagerProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    /**
     * The two call-time arguments go first and unchanged, followed by the six resolved
     * collaborators in field order. Neither argument is checked for null here, and every call
     * returns a new presenter.
     */
    public SoloSeriesLottieDialogPresenter create(SoloSeriesDialogType type, W3SoloSeriesEventController eventController) {
        return new SoloSeriesLottieDialogPresenter(type,
                eventController,
                taxonomyHelperProvider.get(),
                requestProviderProvider.get(),
                serverTimeProviderProvider.get(),
                imageLoaderProvider.get(),
                uiStateManagerProvider.get(),
                stateManagerProvider.get());
    }
}
