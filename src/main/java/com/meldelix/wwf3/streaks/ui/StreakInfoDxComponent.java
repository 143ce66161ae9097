/*
 * Gives a StreaksInfoDialogView its dependencies through a single inject method backed by
 * StreaksInfoDxModule; it exposes nothing else.
 */
package com.meldelix.wwf3.streaks.ui;

/**
 * Subcomponent of the StreaksInfoDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = com.meldelix.wwf3.streaks.ui.StreaksInfoDxModule.class)
public interface StreakInfoDxComponent {
    void inject(StreaksInfoDialogView view);
}
