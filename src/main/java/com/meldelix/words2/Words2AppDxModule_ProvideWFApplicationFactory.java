/*
 * Supplies the module's application field to Dagger wherever a WFApplication is requested.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWFApplicationFactory implements Factory<WFApplication> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideWFApplicationFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public WFApplication get() {
        // Throws NullPointerException with this message when the field is null, so the module's
        // application must be set before anything asks for a WFApplication.
        return Preconditions.checkNotNull(proxyProvideWFApplication(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WFApplication> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideWFApplicationFactory(module);
    }

    public static WFApplication proxyProvideWFApplication(Words2AppDxModule instance) {
        return instance.application;
    }
}
