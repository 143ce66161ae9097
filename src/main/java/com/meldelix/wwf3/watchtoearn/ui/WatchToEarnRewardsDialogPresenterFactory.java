/*
 * Hand-written injectable factory for WatchToEarnRewardsDialogPresenter. It holds providers for
 * the three injected dependencies and resolves them on each create call. The caller supplies the
 * values that change per dialog: rewards, result callback, selected index, great-button flag and
 * surfacing location. Because only providers are stored, building this factory does not create a
 * manager, taxonomy helper or item presenter factory.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryItemPresenterFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WatchToEarnRewardsDialogPresenterFactory {
    private final Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider;
    private final Provider<WatchToEarnManager> managerProvider;
    private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;

    /**
     * Constructor injection. Dagger builds this class through
     * WatchToEarnRewardsDialogPresenterFactory_Factory, which passes the providers themselves.
     */
    @Inject
    public WatchToEarnRewardsDialogPresenterFactory(Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider,
                                                    Provider<WatchToEarnManager> managerProvider,
                                                    Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider) {
        this.itemPresenterFactoryProvider = itemPresenterFactoryProvider;
        this.managerProvider = managerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    public WatchToEarnRewardsDialogPresenter create(List<MysteryBoxRewardViewModel> rewards,
                                                    DialogMvpPresenter.DialogResultCallback<Integer> callback,
                                                    int selectedIndex,
                                                    boolean showGreatButton,
                                                    WatchToEarnSurfacingLocation surfacingLocation) {
        // Providers are resolved on each call, so each presenter gets whatever the providers
        // return at that moment. Argument order must match the presenter constructor: the three
        // injected values first, then the per-dialog arguments.
        return new WatchToEarnRewardsDialogPresenter(itemPresenterFactoryProvider.get(),
                                                                   managerProvider.get(),
                                                                   taxonomyHelperProvider.get(),
                                                                   rewards,
                                                                   callback,
                                                                   selectedIndex,
                                                                   showGreatButton,
                                                                   surfacingLocation);
    }
}
