/*
 * Dagger subcomponent that injects the launch activity with the schedulers and activity modules.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {SchedulersDxModule.class, W3LaunchActivityDxModule.class})
public interface W3LaunchActivityDxComponent {
    void inject(Words3LaunchActivity activity);
}
