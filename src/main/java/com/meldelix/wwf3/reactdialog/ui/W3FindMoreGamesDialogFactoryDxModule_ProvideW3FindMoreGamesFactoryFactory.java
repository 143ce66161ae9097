/*
 * Dagger factory that supplies the FindMoreGamesDialogFactory returned by the module's
 * provideW3FindMoreGamesFactory method.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory implements Factory<FindMoreGamesDialogFactory> {
    private final W3FindMoreGamesDialogFactoryDxModule module;

    public W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory(W3FindMoreGamesDialogFactoryDxModule module) {  
        this.module = module;
    }

    @Override
    public FindMoreGamesDialogFactory get() {
        // Because the binding is not marked nullable, a null return from the module makes
        // checkNotNull throw with this message.
        return Preconditions.checkNotNull(module.provideW3FindMoreGamesFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindMoreGamesDialogFactory> create(W3FindMoreGamesDialogFactoryDxModule module) {
        return new W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory(module);
    }
}
