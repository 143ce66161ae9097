/*
 * Hands Dagger a W2SpacerPresenterFactory by calling the module's provideSpacerFactory() on every
 * get(); this factory keeps no instance of its own.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideSpacerFactoryFactory implements Factory<W2SpacerPresenterFactory> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideSpacerFactoryFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public W2SpacerPresenterFactory get() {
        // checkNotNull throws NullPointerException carrying this message if the module returns
        // null, so injection fails at once instead of storing null.
        return Preconditions.checkNotNull(module.provideSpacerFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<W2SpacerPresenterFactory> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideSpacerFactoryFactory(module);
    }
}
