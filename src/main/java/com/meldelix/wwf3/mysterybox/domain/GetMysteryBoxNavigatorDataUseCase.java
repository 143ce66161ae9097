/*
 * Builds the data the mystery box navigator needs for one claimable item. The item is fetched from
 * ClaimableManager by id. For the two solo series claim types, the genus comes from
 * W3SoloSeriesManager and the class is fixed. Every other case keeps NO_GENUS in both fields. The
 * fetch happens when the observable is built, and the result is emitted once per subscriber.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMysteryBoxNavigatorDataUseCase extends UseCase<ClaimableMysteryBoxNavigatorData, Long> {

    private ClaimableManager claimableManager;
    private W3SoloSeriesManager soloSeriesManager;

    private static final String NO_GENUS = "";

    @Inject
    public GetMysteryBoxNavigatorDataUseCase(
            ClaimableManager claimableManager,
            W3SoloSeriesManager soloSeriesManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler uiScheduler,
            @Named("scheduler_observer") Scheduler networkScheduler) {
        super(memoryLeakMonitor, uiScheduler, networkScheduler);
        this.claimableManager = claimableManager;
        this.soloSeriesManager = soloSeriesManager;
    }

    @Override
    public Observable<ClaimableMysteryBoxNavigatorData> buildUseCaseObservable(final Long claimableId) {
        // Runs at build time, not at subscription, so the item reflects the manager's state when
        // the use case is invoked.
        final ClaimableItem claimableItem = claimableManager.getClaimableItem(claimableId);

        ClaimableItem.ClaimType claimType = claimableItem.claimType();
        String taxonomyClass = NO_GENUS;
        String taxonomyGenus = NO_GENUS;
        // Checked first because switching on a null enum throws; a null claim type keeps NO_GENUS
        // in both fields.
        if (claimType != null) {
            switch(claimType) {
                // Both variants fall through to one branch and get the same class and genus.
                case SOLO_SERIES:
                case FAST_SOLO_SERIES:
                    taxonomyGenus = soloSeriesManager.getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward();
                    taxonomyClass = "fast_solo_series";
                    break;
                default:
                    break;
            }
        }

        return Observable.just(ClaimableMysteryBoxNavigatorData.builder()
                .claimableId(claimableId)
                .taxonomyClass(taxonomyClass)
                .taxonomyGenus(taxonomyGenus)
                .build());
    }
}
