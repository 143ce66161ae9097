/*
 * Declares a single Dagger injection entry point, which fills the achievements list activity's
 * injected fields from the module.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

/**
 * Subcomponent of the AchievementsListActivity: injects the activity with its module's activity and header
 * adapter.
 */
@dagger.Subcomponent(modules = AchievementsListDxModule.class)
public interface AchievementsListDxComponent {
    /**
     * Call after the activity exists, typically during its creation, before its injected fields
     * are read.
     */
    void inject(AchievementsListActivity activity);
}
