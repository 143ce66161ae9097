/*
 * Builds a new Words2UXActivityNavigator for the given activity on each call. The factory holds no
 * state, so one injected instance can serve every activity.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Makes a Words2UXActivityNavigator for an activity (AutoFactory style; the navigator has no
 * injected arguments besides the activity).
 */
public final class Words2UXActivityNavigatorFactory {

    @Inject
    public Words2UXActivityNavigatorFactory() {
    }

    public Words2UXActivityNavigator create(Words2UXBaseActivity activity) {
        return new Words2UXActivityNavigator(activity);
    }
}
