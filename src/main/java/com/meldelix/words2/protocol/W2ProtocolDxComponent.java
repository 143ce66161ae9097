/*
 * Dagger subcomponent that joins the protocol bindings with the schedulers bindings and fills the
 * injected fields of a Words2UXActivity.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.Words2UXActivity;

import dagger.Subcomponent;

import javax.inject.Singleton;

/**
 * Singleton here means one instance per subcomponent instance, not one per application.
 */
@Singleton
@Subcomponent(
        modules = {
                W2ProtocolDxModule.class,
                SchedulersDxModule.class
        }
)
public interface W2ProtocolDxComponent {

    void inject(Words2UXActivity activity);
}
