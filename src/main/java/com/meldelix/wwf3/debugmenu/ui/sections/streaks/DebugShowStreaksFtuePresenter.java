/*
 * Wires a debug menu button to StreaksFtueDialogNavigator. Each click asks the navigator to open
 * its dialog, with no checks of its own first.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigator;

import javax.inject.Inject;

/**
 * Button that shows the streaks first-time dialog.
 */
public class DebugShowStreaksFtuePresenter extends DebugMenuButtonPresenter {

    private StreaksFtueDialogNavigator streaksFtueDialogNavigator;

    @Inject
    DebugShowStreaksFtuePresenter(StreaksFtueDialogNavigator streaksFtueDialogNavigator) {
        super(R.string.debug_streaks_show_ftue);
        this.streaksFtueDialogNavigator = streaksFtueDialogNavigator;
    }

    @Override
    public void onButtonClicked() {
        // The navigator's argument is null, so this button passes no data to the dialog.
        streaksFtueDialogNavigator.execute(null);
    }
}
