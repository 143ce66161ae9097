/*
 * Dagger subcomponent that fills W3AuthActivity's fields from its own module plus the schedulers
 * module.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {W3AuthActivityDxModule.class, SchedulersDxModule.class})
public interface W3AuthActivityDxComponent {
    void inject(W3AuthActivity activity);
}
