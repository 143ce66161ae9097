/*
 * Builds an AchievementTiersCarouselDialogNavigator for an activity given at call time, while the
 * factory itself is injected.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementTiersCarouselDialogNavigatorFactory {
    @Inject
    public AchievementTiersCarouselDialogNavigatorFactory() {
    }

    public AchievementTiersCarouselDialogNavigator create(Words2UXBaseActivity activity){
        return new AchievementTiersCarouselDialogNavigator(activity);
    }
}
