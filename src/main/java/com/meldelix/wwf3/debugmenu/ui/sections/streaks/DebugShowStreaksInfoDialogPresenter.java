/*
 * Wires a debug menu button to StreaksInfoDialogNavigator. Each click asks the navigator to open
 * its dialog, with no checks of its own first.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogNavigator;

import javax.inject.Inject;

/**
 * Button that shows the streaks info dialog, with no host behind it.
 */
public class DebugShowStreaksInfoDialogPresenter extends DebugMenuButtonPresenter {

    private StreaksInfoDialogNavigator streaksInfoDialogNavigator;

    @Inject
    DebugShowStreaksInfoDialogPresenter(StreaksInfoDialogNavigator streaksInfoDialogNavigator) {
        super(R.string.debug_streaks_show_info_dialog);
        this.streaksInfoDialogNavigator = streaksInfoDialogNavigator;
    }

    @Override
    public void onButtonClicked() {
        // The navigator's argument is null; this is why no caller's data reaches the dialog.
        streaksInfoDialogNavigator.execute(null);
    }
}
