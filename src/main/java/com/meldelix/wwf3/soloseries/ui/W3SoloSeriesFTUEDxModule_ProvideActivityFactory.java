/*
 * Dagger factory for the Words2UXBaseActivity binding. get returns module.provideActivity() and
 * throws NullPointerException if that is null, because the provider is not marked @Nullable.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesFTUEDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final W3SoloSeriesFTUEDxModule module;

    public W3SoloSeriesFTUEDxModule_ProvideActivityFactory(W3SoloSeriesFTUEDxModule module) {
        this.module = module;
    }

    @Override
    public Words2UXBaseActivity get() {
        // Asks the module on every call; any caching is up to the module.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(W3SoloSeriesFTUEDxModule module) {
        return new W3SoloSeriesFTUEDxModule_ProvideActivityFactory(module);
    }
}
