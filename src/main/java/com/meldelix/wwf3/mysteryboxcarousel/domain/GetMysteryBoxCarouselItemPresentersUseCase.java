/*
 * Turns the carousel manager's stream of mystery box maps into lists of item presenters for the
 * carousel. buildUseCaseObservable subscribes to MysteryBoxCarouselManager.observeMysteryBoxes,
 * which has already capped each map. It then maps every emission through createPresenters, so each
 * repository change yields a fresh list. createPresenters uses the presenter factory to wrap each
 * box and asks MysteryBoxManager for the box's type to decide whether to keep it. The leak monitor
 * and the two named schedulers go to the base UseCase.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenter;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMysteryBoxCarouselItemPresentersUseCase extends UseCase<List<MysteryBoxCarouselItemPresenter>, Void> {
    private MysteryBoxCarouselManager mysteryBoxCarouselManager;
    private MysteryBoxManager mysteryBoxManager;
    private MysteryBoxCarouselItemPresenterFactory presenterFactory;

    @Inject
    public GetMysteryBoxCarouselItemPresentersUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                      @Named("scheduler_observer") Scheduler observerScheduler,
                                                      MysteryBoxCarouselManager mysteryBoxCarouselManager,
                                                      MysteryBoxManager mysteryBoxManager,
                                                      MysteryBoxCarouselItemPresenterFactory presenterFactory) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.mysteryBoxCarouselManager = mysteryBoxCarouselManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.presenterFactory = presenterFactory;
    }

    @Override
    public Observable<List<MysteryBoxCarouselItemPresenter>> buildUseCaseObservable(Void arg) {
        // Capping happens upstream and filtering happens here, so a list can be shorter than the
        // cap. With a cap of 3 and boxes 5, 4, 3, 2 where box 4 has type NONE, the capped map
        // holds 5, 4 and 3, and the list holds only 5 and 3.
        return mysteryBoxCarouselManager.observeMysteryBoxes()
                .map(mysteryBoxes -> createPresenters(mysteryBoxes));
    }

    /**
     * Builds one presenter per box in map order and drops those whose type is MysteryBoxType.NONE. An
     * empty map gives an empty list.
     */
    private List createPresenters(Map<Long, MysteryBoxModel> mysteryBoxes) {
        List<MysteryBoxCarouselItemPresenter> presenters = new ArrayList<>();
        for (MysteryBoxModel mysteryBox : mysteryBoxes.values()) {
            MysteryBoxCarouselItemPresenter presenter = this.presenterFactory.create(mysteryBox);
            // The type is looked up through the presenter's claimable id, which is the box's
            // serverId. A presenter is built even for a box that is then dropped. The map arrives
            // as a reverse-ordered TreeMap, so the presenters run from the highest key to the
            // lowest.
            if (this.mysteryBoxManager.getMysteryBoxType(presenter.getClaimableId()) != MysteryBoxType.NONE) {
                presenters.add(presenter);
            }
        }
        return presenters;
    }
}
