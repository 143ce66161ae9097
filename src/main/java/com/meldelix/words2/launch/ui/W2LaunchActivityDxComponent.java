/*
 * Dagger subcomponent built from the scheduler and launch-activity modules; its inject method
 * fills the launch activity's injected fields.
 */
package com.meldelix.words2.launch.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(
        modules = {SchedulersDxModule.class, W2LaunchActivityDxModule.class}
)
public interface W2LaunchActivityDxComponent {
    void inject(Words2LaunchActivity activity);
}
