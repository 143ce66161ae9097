/*
 * Turns an activity into a W3SoloSeriesStarRewardsDialogNavigator, so the injectable, stateless
 * factory lets callers wait to build a navigator until an activity is available.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3SoloSeriesStarRewardsDialogNavigatorFactory {
    @Inject
    public W3SoloSeriesStarRewardsDialogNavigatorFactory() {
    }

    public W3SoloSeriesStarRewardsDialogNavigator create(Words2UXBaseActivity activity) {
        return new W3SoloSeriesStarRewardsDialogNavigator(activity);
    }
}
