/*
 * A Dagger factory for the platform string. get() forwards to provideGwfPlatform, which always
 * returns the literal "android", so the checkNotNull guard there cannot fail. create() and the
 * static proxy give components either a factory or a direct call.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGwfPlatformFactory implements Factory<String> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideGwfPlatformFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(proxyProvideGwfPlatform(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideGwfPlatformFactory(module);
    }

    public static String proxyProvideGwfPlatform(Words2AppDxModule instance) {
        return instance.provideGwfPlatform();
    }
}
