/*
 * Dagger factory for the single-button image dialog's presenter data. It holds one
 * SingleButtonImageDialogDxModule and, on each get, hands back that module's presenterData,
 * refusing null. The module object is the only shared state, so every get returns the same data
 * instance for as long as the module keeps it.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleButtonImageDialogDxModule_ProvidesDataFactory implements Factory<SingleButtonImageDialogPresenterData> {
    private final SingleButtonImageDialogDxModule module;

    public SingleButtonImageDialogDxModule_ProvidesDataFactory(SingleButtonImageDialogDxModule module) {
        this.module = module;
    }

    @Override
    public SingleButtonImageDialogPresenterData get() {
        // If the module's presenterData is null, this throws a NullPointerException with the
        // message below rather than passing null on.
        return Preconditions.checkNotNull(
                proxyProvidesData(module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SingleButtonImageDialogPresenterData> create(SingleButtonImageDialogDxModule module) {
        return new SingleButtonImageDialogDxModule_ProvidesDataFactory(module);
    }

    /**
     * Reads the presenterData field directly, without calling a provider method, so the module
     * field must be visible within this package.
     */
    public static SingleButtonImageDialogPresenterData proxyProvidesData(SingleButtonImageDialogDxModule module) {
        // Returns the field as stored.
        return module.presenterData;
    }
}
