/*
 * Dagger subcomponent that injects a TwoButtonAvatarDialogView, using the schedulers module and
 * this dialog's own module.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {
        SchedulersDxModule.class,
        TwoButtonAvatarDialogDxModule.class
})
public interface TwoButtonAvatarDialogDxComponent {
  void inject(TwoButtonAvatarDialogView view);
}
