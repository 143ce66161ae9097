/*
 * Dagger factory for the first-run fragment. get() calls provideFTUEFragment() on the module held
 * since construction, every time it is called, so whether one instance is reused is up to the
 * module. Preconditions.checkNotNull turns a null return into a NullPointerException.
 */
package com.meldelix.wwf3.ftuev3.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for generating a new instance of an {@link W3FTUEFragment}.*/
public final class W3FTUEDxModule_ProvideFTUEFragmentFactory implements Factory<W3FTUEFragment> {
    private final W3FTUEDxModule module;

    public W3FTUEDxModule_ProvideFTUEFragmentFactory(W3FTUEDxModule module) {
        this.module = module;
    }

    @Override
    public W3FTUEFragment get() {
        return Preconditions.checkNotNull(
            module.provideFTUEFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<W3FTUEFragment> create(W3FTUEDxModule module) {
        return new W3FTUEDxModule_ProvideFTUEFragmentFactory(module);
    }
}
