/*
 * Binds a checkbox to StreaksDebugConfig's all-expiring-soon flag. The flag is read once in the
 * constructor for the starting state, and each toggle is written back through
 * setShowAllExpiringSoon.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import javax.inject.Inject;

/**
 * Checkbox that shows every streak as expiring soon.
 */
public class DebugSetAllStreaksExpiringSoonPresenter extends DebugMenuCheckboxPresenter {

    private StreaksDebugConfig streaksDebugConfig;

    @Inject
    DebugSetAllStreaksExpiringSoonPresenter(StreaksDebugConfig streaksDebugConfig) {
        super(R.string.debug_streaks_all_expiring_soon);
        this.streaksDebugConfig = streaksDebugConfig;
        // The separate dontShowExpiringSoon flag is neither read nor cleared here, so both
        // checkboxes can be checked at the same time.
        setDefaultChecked(streaksDebugConfig.showAllStreaksExpiringSoon());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        streaksDebugConfig.setShowAllExpiringSoon(isChecked);
    }
}
