/*
 * Dagger module that makes one dialog view, handed in when the module is built, available to the
 * loading dialog's injection graph.
 */
package com.meldelix.words2.common.dialogs.loading;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the loading dialog being injected.
 */
@Module
public class LoadingDxModule {

    private final LoadingDialogView view;

    public LoadingDxModule(LoadingDialogView view) {
        this.view = view;
    }

    @Provides
    LoadingDialogView provideView() {
        // Returns the same view instance on every call; this module never creates or replaces it.
        return view;
    }
}
