/*
 * Turns solo-challenge auto start on or off and emits the requested value. On a subscription it
 * first updates the solo series UI state: cooldowns are refreshed when enabling, and auto start is
 * disabled when turning off. It then reports the toggle through the taxonomy helper and stores the
 * new value in user preferences. All three side effects run again on each subscription, because
 * the work sits inside a defer.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetSoloChallengeAutoStartUseCase extends UseCase<Boolean, Boolean> {

    private Words2UserPreferences preferences;
    private SoloSeriesUIStateManager uiStateManager;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;

    @Inject
    public SetSoloChallengeAutoStartUseCase(Words2UserPreferences preferences,
                                            SoloSeriesUIStateManager uiStateManager,
                                            MemoryLeakMonitor memoryLeakMonitor,
                                            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                            @Named("scheduler_observer") Scheduler observerScheduler,
                                            W3SoloSeriesTaxonomyHelper taxonomyHelper) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.preferences = preferences;
        this.uiStateManager = uiStateManager;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean isEnabled) {
        // The Boolean parameter is unboxed when passed to updateAutoStart. A null argument
        // therefore throws inside the deferred factory at subscription time, not here at build
        // time.
        return Observable.defer(() -> updateAutoStart(isEnabled));
    }

    private Observable<Boolean> updateAutoStart(boolean needEnable) {
        // The branches are mutually exclusive. Enabling never calls disableAutoStart, and
        // disabling never refreshes the cooldowns.
        if (needEnable) {
            uiStateManager.updateAutoStartCooldowns();
        } else {
            uiStateManager.disableAutoStart();
        }

        // Tracking happens before the preference write. The tracked and stored values both equal
        // needEnable, so for false the helper gets false, the preference becomes false and false
        // is emitted.
        taxonomyHelper.trackAutoCreateFeatureToggled(needEnable);
        preferences.setAutoStartEnabled(needEnable);
        return Observable.just(needEnable);
    }
}
