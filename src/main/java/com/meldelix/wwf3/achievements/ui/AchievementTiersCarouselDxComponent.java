/*
 * Declares a single Dagger injection entry point, which fills the tiers carousel dialog's injected
 * fields from the module.
 */
package com.meldelix.wwf3.achievements.ui;

/**
 * Subcomponent of the AchievementTiersCarouselDialogView: injects the dialog with its module's view and
 * achievement id.
 */
@dagger.Subcomponent(modules = AchievementTiersCarouselDxModule.class)
public interface AchievementTiersCarouselDxComponent {
    /**
     * Call only after the dialog instance exists, since injection fills its fields in place.
     */
    void inject(AchievementTiersCarouselDialogView view);
}
