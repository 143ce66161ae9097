/*
 * Wires a debug menu button to StreaksDebugConfig. Each click calls resetStreakLengthOverride, and
 * this class shows no confirmation and no feedback of its own.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import javax.inject.Inject;

/**
 * Button that drops the streak length override, so streaks show their real lengths again.
 */
public class DebugResetStreakLengthsToNormalPresenter extends DebugMenuButtonPresenter {

    private StreaksDebugConfig streaksDebugConfig;

    @Inject
    DebugResetStreakLengthsToNormalPresenter(StreaksDebugConfig streaksDebugConfig) {
        super(R.string.debug_streaks_reset_streak_lengths);
        this.streaksDebugConfig = streaksDebugConfig;
    }

    @Override
    public void onButtonClicked() {
        // The class keeps no state, so repeated clicks just run the reset again.
        streaksDebugConfig.resetStreakLengthOverride();
    }
}
