/*
 * Chooses the label for the uninterrupted-play setting and emits it once per subscription. It
 * emits the give-variant only when four things hold: sender optimization is on, the user is not in
 * the recipient flow, the user has seen the first sender dialog, and the user had no ads from the
 * start. Every other combination emits the get-variant. All checks run inside a deferred
 * observable, so they reflect state at subscription time.
 */
package com.meldelix.words2.settings.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetUninterruptedPlayUseCase extends UseCase<String, Void> {

    private W2ReferralsManager referralsManager;
    private ReferralsEOSConfig referralsConfig;
    private Context context;

    @Inject
    public GetUninterruptedPlayUseCase(W2ReferralsManager referralsManager, ReferralsEOSConfig referralsConfig, Words2Application app,
                                       MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.referralsManager = referralsManager;
        this.referralsConfig = referralsConfig;
        this.context = app;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void aVoid) {
        return Observable.defer(this::loadUninterruptedPlayText);
    }

    private Observable loadUninterruptedPlayText() {
        // When the config flag is off, the referrals manager is not consulted at all.
        if (!referralsConfig.isSenderOptimizationEnabled()) {
            return Observable.just(context.getString(R.string.game_settings_adfree_get));

        } else {
            if (!referralsManager.isInRecipientFlow()) {
                // Example: with the flag on, not a recipient, and the dialog seen, but ads present
                // at start, the inner else branch emits the get-variant.
                if (referralsManager.hasSeenFirstSenderDialog()) {
                    if (referralsManager.hadNoAdsFromStart()) {
                        // The player can give uninterrupted play to a friend.
                        return Observable.just(context.getString(R.string.game_settings_adfree_give));

                    } else {
                        return Observable.just(context.getString(R.string.game_settings_adfree_get));
                    }

                } else {
                    return Observable.just(context.getString(R.string.game_settings_adfree_get));
                }
            } else {
                return Observable.just(context.getString(R.string.game_settings_adfree_get));
            }
        }
    }
}
