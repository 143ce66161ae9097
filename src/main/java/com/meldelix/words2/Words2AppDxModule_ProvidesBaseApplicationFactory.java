/*
 * Exposes the module's application field to Dagger as a BaseApplication, so consumers typed
 * against that base class get the same object the other application factories return.
 */
package com.meldelix.words2;

import com.meldelix.toybox.BaseApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesBaseApplicationFactory implements Factory<BaseApplication> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvidesBaseApplicationFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public BaseApplication get() {
        // A null application field ends here as a NullPointerException with this message.
        return Preconditions.checkNotNull(proxyProvidesBaseApplication(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseApplication> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvidesBaseApplicationFactory(module);
    }

    public static BaseApplication proxyProvidesBaseApplication(Words2AppDxModule instance) {
        return instance.application;
    }
}
