/*
 * Presenter for the watch-to-earn rewards summary dialog, built on the shared rewards summary
 * presenter. The base class takes the item presenter factory, rewards, result callback and
 * selected index. This class adds the watch-to-earn pieces: it builds a
 * WatchToEarnRewardsDialogView, tells the WatchToEarnManager when the dialog closes, and reports a
 * declined loop through the taxonomy helper. The view calls back into getSurfacingLocation and
 * onLoopDeclined.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenter;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogView;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryItemPresenterFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import java.util.List;

@AutoFactory
public class WatchToEarnRewardsDialogPresenter extends RewardsSummaryDialogPresenter {

    private final WatchToEarnManager manager;
    /**
     * Kept here as well as passed to super so getDialogView can hand it to the view as the
     * initially flipped reward position.
     */
    private final int selectedIndex;
    private final WatchToEarnSurfacingLocation surfacingLocation;
    private final boolean showGreatButton;
    private final WatchToEarnTaxonomyHelper taxonomyHelper;

    /* package */ WatchToEarnRewardsDialogPresenter(@Provided RewardsSummaryItemPresenterFactory itemPresenterFactory,
                                                  @Provided WatchToEarnManager manager,
                                                  @Provided WatchToEarnTaxonomyHelper taxonomyHelper,
                                                  List<MysteryBoxRewardViewModel> rewards,
                                                  DialogMvpPresenter.DialogResultCallback<Integer> callback,
                                                  int selectedIndex,
                                                  boolean showGreatButton,
                                                  WatchToEarnSurfacingLocation surfacingLocation) {
        super(itemPresenterFactory, rewards, callback, selectedIndex);
        this.manager = manager;
        this.taxonomyHelper = taxonomyHelper;
        this.selectedIndex = selectedIndex;
        this.showGreatButton = showGreatButton;
        this.surfacingLocation = surfacingLocation;
    }

    @Override
    public RewardsSummaryDialogView getDialogView() {
        // Builds a new view on every call, using the activity held by the base presenter.
        return new WatchToEarnRewardsDialogView(this, mActivity.get(), selectedIndex, showGreatButton);
    }

    /* package */ WatchToEarnSurfacingLocation getSurfacingLocation() {
        // Read by the view during init to configure its button layout.
        return surfacingLocation;
    }

    @Override
    public void onClose() {
        // Base close handling runs before the manager is notified that the summary dialog closed.
        super.onClose();
        manager.onRewardSummaryDialogClosed();
    }

    /* package */ void onLoopDeclined() {
        // Called from the view when the user backs out of the dialog.
        taxonomyHelper.trackW2ELoopDeclined();
    }
}
