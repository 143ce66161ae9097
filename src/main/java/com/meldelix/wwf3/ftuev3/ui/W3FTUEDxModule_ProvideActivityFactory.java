/*
 * Supplies the activity from W3FTUEDxModule to Dagger. Each get() asks the module again and turns
 * a null result into a NullPointerException carrying the message shown. create() is the static
 * entry point that wraps a module in a new factory.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for generating a new instance of an {@link Activity}.*/
public final class W3FTUEDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final W3FTUEDxModule module;

    public W3FTUEDxModule_ProvideActivityFactory(W3FTUEDxModule module) {
        this.module = module;
    }

    @Override
    public Words2UXBaseActivity get() {
        return Preconditions.checkNotNull(
            module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(W3FTUEDxModule module) {
        return new W3FTUEDxModule_ProvideActivityFactory(module);
    }
}
