/*
 * Builds a W3WelcomeFtueNavigator for a given activity and holds no state, so one injected
 * instance can serve every caller.
 */
package com.meldelix.wwf3.welcomeftue.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3WelcomeFtueNavigatorFactory {

    @Inject
    public W3WelcomeFtueNavigatorFactory() {
    }

    public W3WelcomeFtueNavigator create(Words2UXBaseActivity activity) {
        return new W3WelcomeFtueNavigator(activity);
    }
}
