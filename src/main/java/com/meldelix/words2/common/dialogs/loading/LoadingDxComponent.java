/*
 * Dagger subcomponent that injects the loading dialog view using the schedulers module and the
 * loading module.
 */
package com.meldelix.words2.common.dialogs.loading;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {SchedulersDxModule.class, LoadingDxModule.class})
public interface LoadingDxComponent {
    void inject(LoadingDialogView loadingDialogView);
}
