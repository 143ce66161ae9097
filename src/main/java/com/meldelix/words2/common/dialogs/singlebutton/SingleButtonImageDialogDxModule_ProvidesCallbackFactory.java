/*
 * Dagger factory that supplies the result callback stored on the image dialog module. get() reads
 * the field through the static proxy and rejects null.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleButtonImageDialogDxModule_ProvidesCallbackFactory
        implements Factory<BaseDialogPresenter.DialogResultCallback<Void>> {
    private final SingleButtonImageDialogDxModule module;

    public SingleButtonImageDialogDxModule_ProvidesCallbackFactory(SingleButtonImageDialogDxModule module) {
        this.module = module;
    }

    @Override
    public BaseDialogPresenter.DialogResultCallback<Void> get() {
        // If the module was built with a null callback, get() throws here with this message, so
        // that callback must be non-null whenever it is injected.
        return Preconditions.checkNotNull(
                proxyProvidesCallback(module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseDialogPresenter.DialogResultCallback<Void>> create(SingleButtonImageDialogDxModule module) {
        return new SingleButtonImageDialogDxModule_ProvidesCallbackFactory(module);
    }

    /**
     * This static accessor reads the module's package-private field with no copying or checks.
     */
    public static BaseDialogPresenter.DialogResultCallback<Void> proxyProvidesCallback(SingleButtonImageDialogDxModule module) {
        return module.callback;
    }
}
