/*
 * Supplies a ZLiveSSO to Dagger through the module's static provideZLiveSSO(), reached via the
 * proxy; each get() calls it again, so sharing one instance is left to provideZLiveSSO().
 */
package com.meldelix.words2;

import com.meldelix.zlive.ZLiveSSO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZLiveSSOFactory implements Factory<ZLiveSSO> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideZLiveSSOFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public ZLiveSSO get() {
        // Throws NullPointerException with this message if provideZLiveSSO() returns null.
        return Preconditions.checkNotNull(proxyProvideZLiveSSO(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZLiveSSO> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideZLiveSSOFactory(module);
    }

    public static ZLiveSSO proxyProvideZLiveSSO(Words2AppDxModule instance) {
        return Words2AppDxModule.provideZLiveSSO();
    }
}
