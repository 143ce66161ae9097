/*
 * Declares a single Dagger injection entry point, which fills the achievements map activity's
 * injected fields from the module.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

/**
 * Subcomponent of the AchievementsMapActivity: injects the activity with its module's activity and header
 * adapter.
 */
@dagger.Subcomponent(modules = AchievementsMapDxModule.class)
public interface AchievementsMapDxComponent {
    /**
     * Call after the activity exists, typically during its creation, before its injected fields
     * are read.
     */
    void inject(AchievementsMapActivity activity);
}
