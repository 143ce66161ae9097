/*
 * Supplies a ZLMC to Dagger through the module's static provideZLMC(), reached via the proxy; each
 * get() calls it again, so any reuse of one ZLMC is up to provideZLMC() itself.
 */
package com.meldelix.words2;

import com.meldelix.words2.zlmc.domain.ZLMC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZLMCFactory implements Factory<ZLMC> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideZLMCFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public ZLMC get() {
        // Throws NullPointerException with this message if provideZLMC() returns null.
        return Preconditions.checkNotNull(proxyProvideZLMC(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZLMC> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideZLMCFactory(module);
    }

    public static ZLMC proxyProvideZLMC(Words2AppDxModule instance) {
        return Words2AppDxModule.provideZLMC();
    }
}
