/*
 * Binds a checkbox to StreaksDebugConfig's show-all-streaks flag. The flag is read once in the
 * constructor for the starting state, and each toggle is written straight back through
 * setShowAllStreaks.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import javax.inject.Inject;

/**
 * Checkbox that shows every streak, whatever its state.
 */
public class DebugShowAllStreaksPresenter extends DebugMenuCheckboxPresenter {

    private StreaksDebugConfig streaksDebugConfig;

    @Inject
    DebugShowAllStreaksPresenter(StreaksDebugConfig streaksDebugConfig) {
        super(R.string.debug_streaks_show_all);
        this.streaksDebugConfig = streaksDebugConfig;
        // This is the only read of the flag; after construction this class only writes it.
        setDefaultChecked(streaksDebugConfig.showAllStreaks());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        streaksDebugConfig.setShowAllStreaks(isChecked);
    }
}
