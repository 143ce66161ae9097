/*
 * Builds presenters for the ladder's reward cells, each holding a view model and seven
 * collaborators. Dagger constructs the factory with one Provider per collaborator. Each create
 * call resolves every provider afresh, so sharing between presenters follows each type's own
 * binding scope. Callers only pass the cell's view model. The reward-cell view holders are then
 * bound to the presenters it returns.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesLadderRewardCellPresenterFactory {
    /**
     * Held as providers so nothing is resolved until the first create call.
     */
    private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;
    private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;
    private final Provider<W3SoloSeriesRepository> repositoryProvider;
    private final Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider;
    private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2InstallTracker> installTrackerProvider;

    @Inject
    public W3SoloSeriesLadderRewardCellPresenterFactory(Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
                                                         Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
                                                         Provider<W3SoloSeriesRepository> repositoryProvider,
                                                         Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider,
                                                         Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
                                                         Provider<EventBus> eventBusProvider,
                                                         Provider<Words2InstallTracker> installTrackerProvider) {
        this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
        this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.previewNavigatorProvider = previewNavigatorProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.eventBusProvider = eventBusProvider;
        this.installTrackerProvider = installTrackerProvider;
    }

    /**
     * Returns a new presenter each call; the view model is the last constructor argument, after
     * the collaborators in field order.
     */
    public W3SoloSeriesLadderRewardCellPresenter create(W3SoloSeriesLadderRewardCellViewModel cellViewModel) {
        return new W3SoloSeriesLadderRewardCellPresenter(soloSeriesStateManagerProvider.get(),
                soloSeriesUIStateManagerProvider.get(),
                repositoryProvider.get(),
                previewNavigatorProvider.get(),
                taxonomyHelperProvider.get(),
                eventBusProvider.get(),
                installTrackerProvider.get(),
                cellViewModel);
    }
}
