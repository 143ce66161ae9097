/*
 * A Dagger subcomponent that combines the auth activity module with the schedulers module and
 * injects Words2AuthActivity's dependencies.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = { W2AuthActivityDxModule.class, SchedulersDxModule.class })
public interface W2AuthActivityDxComponent {
    void inject(Words2AuthActivity activity);
}
