/*
 * Dagger subcomponent that injects the star rewards dialog from W3SoloSeriesStarRewardsDxModule, a
 * module in the starrewards package.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

/**
 * Subcomponent of the W3SoloSeriesStarRewardsDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule.class)
public interface W3SoloSeriesStarRewardsDxComponent {
    void inject(W3SoloSeriesStarRewardsDialogView view);
}
