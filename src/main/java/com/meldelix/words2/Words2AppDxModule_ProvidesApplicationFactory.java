/*
 * Exposes the module's application field to Dagger as a plain android.app.Application, so code
 * that needs only the Android type can receive the same object.
 */
package com.meldelix.words2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesApplicationFactory implements Factory<Application> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvidesApplicationFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        // A null application field ends here as a NullPointerException with this message.
        return Preconditions.checkNotNull(proxyProvidesApplication(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvidesApplicationFactory(module);
    }

    public static Application proxyProvidesApplication(Words2AppDxModule instance) {
        return instance.application;
    }
}
