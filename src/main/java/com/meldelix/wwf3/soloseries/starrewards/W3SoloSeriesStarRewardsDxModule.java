/*
 * Dagger module that holds one star rewards dialog view and supplies it, together with its host
 * activity cast to Words2UXBaseActivity, to the object graph.
 */
package com.meldelix.wwf3.soloseries.starrewards;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogView;

import dagger.Module;
import dagger.Provides;

@Module
public class W3SoloSeriesStarRewardsDxModule {

    private W3SoloSeriesStarRewardsDialogView dialogView;

    public W3SoloSeriesStarRewardsDxModule(W3SoloSeriesStarRewardsDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Provides
    W3SoloSeriesStarRewardsDialogView provideW3SoloSeriesStarRewardsDialogView() {
        return this.dialogView;
    }

    @Provides
    protected Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the view's activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity)this.dialogView.getActivity();
    }
}
