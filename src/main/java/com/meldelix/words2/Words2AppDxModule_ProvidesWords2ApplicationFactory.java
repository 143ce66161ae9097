/*
 * Exposes the module's application field to Dagger under its concrete Words2Application type,
 * alongside the factories that hand out the same object under wider types.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesWords2ApplicationFactory implements Factory<Words2Application> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvidesWords2ApplicationFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Words2Application get() {
        // A null application field ends here as a NullPointerException with this message.
        return Preconditions.checkNotNull(proxyProvidesWords2Application(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2Application> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvidesWords2ApplicationFactory(module);
    }

    public static Words2Application proxyProvidesWords2Application(Words2AppDxModule instance) {
        return instance.application;
    }
}
