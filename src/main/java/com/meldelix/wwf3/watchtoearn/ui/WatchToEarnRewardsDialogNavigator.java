/*
 * Reuses the rewards summary navigator's flow and replaces only the step that shows the dialog.
 * That step builds a watch to earn presenter from the navigator data and shows it on the activity
 * passed in.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigator;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;

import javax.inject.Inject;

/**
 * Opens the rewards summary of a watched video, with the watch to earn buttons under it; they are
 * in loop mode (watch again) when the data says watch to earn rewards are shown.
 */
public class WatchToEarnRewardsDialogNavigator extends RewardsSummaryDialogNavigator {
    private final WatchToEarnRewardsDialogPresenterFactory presenterFactory;

    @Inject
    public WatchToEarnRewardsDialogNavigator(Words2UXBaseActivity activity,
                                             RewardsSummaryDialogPresenterFactory rewardsSummaryPresenterFactory,
                                             ExceptionLogger exceptionLogger,
                                             PopupManager popupManager,
                                             WatchToEarnRewardsDialogPresenterFactory presenterFactory) {
        // The base receives its own presenter factory, exception logger and popup manager; only
        // the display step below is overridden.
        super(activity, rewardsSummaryPresenterFactory, exceptionLogger, popupManager);
        this.presenterFactory = presenterFactory;
    }

    @Override
    protected void showRewardsSummaryDialog(RewardsSummaryDialogNavigatorData data, Activity activity) {
        // Builds and shows a new presenter on every call, with nothing kept between calls. The
        // five data values go in this order: rewards, callback, background, watch to earn flag,
        // surfacing location.
        WatchToEarnRewardsDialogPresenter presenter = presenterFactory.create(data.mysteryBoxRewards(),
                data.callback(),
                data.backgroundResourceId(),
                data.isShowingWatchToEarnRewards(),
                data.surfacingLocation());
        presenter.show(activity);
    }
}
