/*
 * Watches the GDPR user state while an activity is resumed and opens a dialog when the state
 * changes to SUSPENDED or BLOCKED. onResume subscribes only while eosConfig reports enabled, and
 * onPause drops that subscription, so each onResume should be paired with an onPause. The last
 * state seen is kept across pauses. An unchanged state delivered again after resuming therefore
 * opens no second dialog.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;

import javax.inject.Inject;

import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

public class GdprActivityHelper {

    private GetGdprUserStateUseCase getGdprUserStateUseCase;
    private CompositeSubscription subscriptions;
    private GdprUserState userState = GdprUserState.NONE;
    private final GdprSuspendedDialogNavigator suspendedDialogNavigator;
    private final GdprBlockedDialogNavigator blockedDialogNavigator;
    private GdprEosConfig eosConfig;

    @Inject
    GdprActivityHelper(GetGdprUserStateUseCase getGdprUserStateUseCase,
                       GdprSuspendedDialogNavigator suspendedDialogNavigator,
                       GdprBlockedDialogNavigator blockedDialogNavigator,
                       GdprEosConfig eosConfig) {
        this.getGdprUserStateUseCase = getGdprUserStateUseCase;
        this.suspendedDialogNavigator = suspendedDialogNavigator;
        this.blockedDialogNavigator = blockedDialogNavigator;
        this.eosConfig = eosConfig;
    }

    public void onResume() {
        if (eosConfig.isEnabled()) {
            subscriptions = new CompositeSubscription();
            // A fresh CompositeSubscription is created on each resume. Errors from the state
            // stream are ignored through Actions.empty().
            subscriptions.add(this.getGdprUserStateUseCase.execute(null, this::onUserStateChanged, Actions.empty()));
        }
    }

    private void onUserStateChanged(GdprUserState user) {
        // Skips repeats. Because userState survives pauses, a state already handled opens nothing
        // when it is delivered again.
        if (user == userState) return;
        userState = user;

        // NONE and any other state only update userState. Going from SUSPENDED to BLOCKED opens
        // the blocked dialog. Returning to SUSPENDED after NONE opens the suspended dialog again.
        switch (userState) {
            case SUSPENDED:
                suspendedDialogNavigator.execute(GdprSuspendedDialogNavigatorData.create());
                break;
            case BLOCKED:
                blockedDialogNavigator.execute(GdprBlockedDialogNavigatorData.create());
                break;
        }
    }

    public void onPause() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Cleared so that a repeated onPause does nothing.
            subscriptions = null;
        }
    }

}
