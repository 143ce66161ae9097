/*
 * Exposes one inject method that supplies a StreaksFtueDialogView's dependencies from
 * StreaksFtueDxModule.
 */
package com.meldelix.wwf3.streaks.ui;

/**
 * Subcomponent of the StreaksFtueDialogView: injects the dialog with its module's view.
 */
@dagger.Subcomponent(modules = StreaksFtueDxModule.class)
public interface StreaksFtueDxComponent {
    void inject(StreaksFtueDialogView view);
}
