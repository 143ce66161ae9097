/*
 * Dagger factory for the single-button image dialog's view. It keeps the module it was built with
 * and, on each get, returns that module's view field after a null check. Any number of gets return
 * the same view object the module holds.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleButtonImageDialogDxModule_ProvidesViewFactory implements Factory<SingleButtonImageDialogView> {
    private final SingleButtonImageDialogDxModule module;

    public SingleButtonImageDialogDxModule_ProvidesViewFactory(SingleButtonImageDialogDxModule module) {
        this.module = module;
    }

    @Override
    public SingleButtonImageDialogView get() {
        // A module whose view field is null makes this throw a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                proxyProvidesView(module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SingleButtonImageDialogView> create(SingleButtonImageDialogDxModule module) {
        return new SingleButtonImageDialogDxModule_ProvidesViewFactory(module);
    }

    /**
     * Accesses the view field directly, so the field must stay visible within this package.
     */
    public static SingleButtonImageDialogView proxyProvidesView(SingleButtonImageDialogDxModule module) {
        // Returns the field as stored.
        return module.view;
    }
}
