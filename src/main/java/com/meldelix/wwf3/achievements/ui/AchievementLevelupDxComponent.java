/*
 * Declares a single Dagger injection entry point, which fills the level-up dialog's injected
 * fields from the module.
 */
package com.meldelix.wwf3.achievements.ui;

/**
 * Subcomponent of the AchievementLevelupDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = AchievementLevelupDxModule.class)
public interface AchievementLevelupDxComponent {
    /**
     * Call only after the dialog instance exists, since injection fills its fields in place.
     */
    void inject(AchievementLevelupDialogView view);
}
