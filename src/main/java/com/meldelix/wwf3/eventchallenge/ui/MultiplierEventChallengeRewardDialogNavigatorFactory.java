/*
 * Injectable factory that turns an activity into a MultiplierEventChallengeRewardDialogNavigator,
 * so the activity is chosen at call time while the factory itself comes from the graph.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class MultiplierEventChallengeRewardDialogNavigatorFactory {
    @Inject
    public MultiplierEventChallengeRewardDialogNavigatorFactory() {

    }

    public MultiplierEventChallengeRewardDialogNavigator create(Words2UXBaseActivity activity) {
        return new MultiplierEventChallengeRewardDialogNavigator(activity);
    }
}
