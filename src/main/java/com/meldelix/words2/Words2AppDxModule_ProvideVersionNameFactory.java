/*
 * Supplies a String to Dagger by reading the module's gameName field on each get().
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideVersionNameFactory implements Factory<String> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideVersionNameFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // If gameName is null when get() runs, this throws NullPointerException with the message
        // rather than injecting null.
        return Preconditions.checkNotNull(proxyProvideVersionName(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideVersionNameFactory(module);
    }

    public static String proxyProvideVersionName(Words2AppDxModule instance) {
        return instance.gameName;
    }
}
