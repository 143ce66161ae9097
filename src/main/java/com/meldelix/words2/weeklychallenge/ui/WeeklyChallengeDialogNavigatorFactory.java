/*
 * Creates dialog navigators for a given activity. It holds a provider rather than a manager, so
 * each create call fetches the weekly challenge manager from the provider at that moment.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WeeklyChallengeDialogNavigatorFactory {
    private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

    @Inject
    public WeeklyChallengeDialogNavigatorFactory(
        Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {
        this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    }

    /**
     * Each call returns a new navigator.
     */
    public WeeklyChallengeDialogNavigator create(Words2UXBaseActivity activity) {
        return new WeeklyChallengeDialogNavigator(
            activity, weeklyChallengeManagerProvider.get());
    }
}
