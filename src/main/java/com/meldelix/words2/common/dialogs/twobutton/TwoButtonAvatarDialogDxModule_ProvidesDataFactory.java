/*
 * Dagger factory for the two-button avatar dialog's presenter data. It stores the module given at
 * construction and, on every get, returns the module's data field, throwing if it is null. Since
 * nothing is copied, all consumers receive the same data instance.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoButtonAvatarDialogDxModule_ProvidesDataFactory implements Factory<TwoButtonAvatarDialogPresenterData> {
    private final TwoButtonAvatarDialogDxModule module;

    public TwoButtonAvatarDialogDxModule_ProvidesDataFactory(TwoButtonAvatarDialogDxModule module) {
        this.module = module;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData get() {
        // A null data field in the module leads to a NullPointerException with the message below,
        // not to a null injection.
        return Preconditions.checkNotNull(
                proxyProvidesData(module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TwoButtonAvatarDialogPresenterData> create(TwoButtonAvatarDialogDxModule module) {
        return new TwoButtonAvatarDialogDxModule_ProvidesDataFactory(module);
    }

    /**
     * Reads the data field directly, so that field has to remain accessible within this package.
     */
    public static TwoButtonAvatarDialogPresenterData proxyProvidesData(TwoButtonAvatarDialogDxModule module) {
        // Returns the field as stored.
        return module.data;
    }
}
