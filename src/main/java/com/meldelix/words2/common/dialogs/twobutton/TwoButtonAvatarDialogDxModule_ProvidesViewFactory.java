/*
 * Dagger factory for the two-button avatar dialog's view. It keeps its module and, on each get,
 * returns the view stored in it after a null check. Every get yields the same view instance.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoButtonAvatarDialogDxModule_ProvidesViewFactory implements Factory<TwoButtonAvatarDialogView> {
    private final TwoButtonAvatarDialogDxModule module;

    public TwoButtonAvatarDialogDxModule_ProvidesViewFactory(TwoButtonAvatarDialogDxModule module) {
        this.module = module;
    }

    @Override
    public TwoButtonAvatarDialogView get() {
        // Throws a NullPointerException with the message below when the module holds a null view.
        return Preconditions.checkNotNull(
                proxyProvidesView(module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TwoButtonAvatarDialogView> create(TwoButtonAvatarDialogDxModule module) {
        return new TwoButtonAvatarDialogDxModule_ProvidesViewFactory(module);
    }

    /**
     * Reaches the field directly, so the field must remain package-visible.
     */
    public static TwoButtonAvatarDialogView proxyProvidesView(TwoButtonAvatarDialogDxModule module) {
        // Returns the field as stored.
        return module.view;
    }
}
