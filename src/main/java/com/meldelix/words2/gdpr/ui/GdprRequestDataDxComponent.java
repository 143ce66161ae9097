/*
 * Dagger subcomponent for the request-data screen, combining the screen module with the schedulers
 * module; its one entry point injects the fragment's fields.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                GdprRequestDataDxModule.class,
                SchedulersDxModule.class
        }
)
public interface GdprRequestDataDxComponent {
    void inject(GdprRequestDataFragment requestDataFragment);
}
