package com.meldelix.wwf3;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Injectable factory. The activity is passed at call time, and each call returns a new navigator.
 */
public final class Words3UXActivityNavigatorFactory {

    @Inject
    public Words3UXActivityNavigatorFactory() {
    }

    /**
     * Creates a {@link Words3UXActivityNavigator} for the given activity
     *
     * @param activity the activity to navigate from
     * @return {@link Words3UXActivityNavigator}
     */
    public final Words3UXActivityNavigator create(final Words2UXBaseActivity activity) {
        return new Words3UXActivityNavigator(activity);
    }
}
