/*
 * Opens the achievement tiers carousel dialog for one achievement. execute takes the activity held
 * by BaseNavigator and does nothing when it is null. Otherwise it builds the dialog with the
 * achievement id wrapped in an AchievementIdHolder and shows it at once.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.AchievementIdHolder;

import javax.inject.Inject;

@AutoFactory
public class AchievementTiersCarouselDialogNavigator extends BaseNavigator<AchievementTiersCarouselDialogNavigatorData> {
    @Inject
    public AchievementTiersCarouselDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(AchievementTiersCarouselDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // When the activity is null, no dialog is created or shown.
        if (activity == null) {
            return;
        }

        AchievementTiersCarouselDialogView view = AchievementTiersCarouselDialogView.create(activity, AchievementIdHolder.create(data.achievementId()));
        view.show();
    }
}
