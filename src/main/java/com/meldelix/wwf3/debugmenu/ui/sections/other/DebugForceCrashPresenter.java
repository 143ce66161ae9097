/*
 * Debug-menu button whose click throws a RuntimeException to crash the app on purpose.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

/**
 * Button for causing app to crash
 */

public class DebugForceCrashPresenter extends DebugMenuButtonPresenter {

    @Inject
    public DebugForceCrashPresenter() {
        super(R.string.debug_force_crash);
    }

    /**
     * The exception is not caught here, so it propagates out of the click handler.
     */
    @Override
    public void onButtonClicked() {
        // Simulate a crash
        throw new RuntimeException("This is a crash");
    }
}
