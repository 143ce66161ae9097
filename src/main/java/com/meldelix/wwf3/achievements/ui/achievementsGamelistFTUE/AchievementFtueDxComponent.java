/*
 * Declares a single Dagger injection entry point, which fills the games list first-time dialog's
 * injected fields from the module.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

/**
 * Subcomponent of the AchievementsGameslistFtueDialogView: injects the dialog with its module's view.
 */
@dagger.Subcomponent(modules = AchievementsGameslistFtueDxModule.class)
public interface AchievementFtueDxComponent {
    /**
     * Call only after the dialog instance exists, since injection fills its fields in place.
     */
    void inject(AchievementsGameslistFtueDialogView view);
}
