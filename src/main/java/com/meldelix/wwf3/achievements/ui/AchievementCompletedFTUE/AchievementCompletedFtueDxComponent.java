/*
 * Dagger subcomponent whose only job is to inject an AchievementCompletedFtueView with the
 * bindings of AchievementCompletedFtueDxModule.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

/**
 * Subcomponent of the AchievementCompletedFtueView: injects the dialog with its module's view, data and
 * activity.
 */
@dagger.Subcomponent(modules = AchievementCompletedFtueDxModule.class)
public interface AchievementCompletedFtueDxComponent {
    void inject(AchievementCompletedFtueView view);
}
