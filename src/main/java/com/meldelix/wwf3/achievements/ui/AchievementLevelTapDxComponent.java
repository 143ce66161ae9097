/*
 * Declares a single Dagger injection entry point; the module supplies what the dialog's injected
 * fields receive when inject runs.
 */
package com.meldelix.wwf3.achievements.ui;

/**
 * Subcomponent of the AchievementBookDetailDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = AchievementBookDetailDxModule.class)
public interface AchievementLevelTapDxComponent {
    /**
     * Call only after the dialog instance exists, since injection fills its fields in place.
     */
    void inject(AchievementBookDetailDialogView view);
}
