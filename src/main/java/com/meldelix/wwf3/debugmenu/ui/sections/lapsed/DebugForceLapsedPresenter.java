/*
 * Debug-menu checkbox for the config key "debugLapsedUser". The constructor sets its starting
 * state from ConfigManager, and each toggle writes the new state back through the same manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import com.meldelix.words.R;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugForceLapsedPresenter extends DebugMenuCheckboxPresenter {

    private ConfigManager mConfigManager;

    @Inject
    DebugForceLapsedPresenter(ConfigManager configManager) {
        super(R.string.debug_lapsed_force);

        mConfigManager = configManager;
        // When the key is unset, the checkbox starts unchecked.
        setDefaultChecked(mConfigManager.getBoolean("debugLapsedUser", false));
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        mConfigManager.setBoolean("debugLapsedUser", isChecked);
    }
}
