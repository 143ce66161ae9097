/*
 * Binds a checkbox to StreaksDebugConfig's don't-show-expiring-soon flag. The flag is read once in
 * the constructor for the starting state, and each toggle is written back through
 * setDontShowExpiringSoon.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import javax.inject.Inject;

/**
 * Checkbox that shows no streak as expiring soon.
 */
public class DebugSetDontShowStreaksExpiringSoonPresenter extends DebugMenuCheckboxPresenter {

    private StreaksDebugConfig streaksDebugConfig;

    @Inject
    DebugSetDontShowStreaksExpiringSoonPresenter(StreaksDebugConfig streaksDebugConfig) {
        super(R.string.debug_streaks_dont_show_expiring_soon);
        this.streaksDebugConfig = streaksDebugConfig;
        // The separate all-expiring-soon flag is neither read nor cleared here, so both checkboxes
        // can be checked at the same time.
        setDefaultChecked(streaksDebugConfig.dontShowExpiringSoon());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        streaksDebugConfig.setDontShowExpiringSoon(isChecked);
    }
}
