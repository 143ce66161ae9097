/*
 * Dagger factory for the W3SoloSeriesFTUEView binding. get returns module.provideBadgeCaseView(),
 * and a null result fails at once because the provider is not @Nullable.
 */
package com.meldelix.wwf3.soloseries.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory implements Factory<W3SoloSeriesFTUEView> {
    private final W3SoloSeriesFTUEDxModule module;

    public W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory(W3SoloSeriesFTUEDxModule module) {
        this.module = module;
    }

    @Override
    public W3SoloSeriesFTUEView get() {
        // Calls the module each time, so repeated gets return whatever the module returns.
        return Preconditions.checkNotNull(module.provideBadgeCaseView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<W3SoloSeriesFTUEView> create(W3SoloSeriesFTUEDxModule module) {
        return new W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory(module);
    }
}
