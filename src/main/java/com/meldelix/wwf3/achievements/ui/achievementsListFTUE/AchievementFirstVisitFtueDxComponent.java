/*
 * Declares a single Dagger injection entry point, which fills the achievements list first-time
 * dialog's injected fields from the module.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

/**
 * Subcomponent of the AchievementsListFtueDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = AchievementsListFtueDxModule.class)
public interface AchievementFirstVisitFtueDxComponent {
    /**
     * Call only after the dialog instance exists, since injection fills its fields in place.
     */
    void inject(AchievementsListFtueDialogView view);
}
