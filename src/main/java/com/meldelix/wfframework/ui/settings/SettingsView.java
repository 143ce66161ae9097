/*
 * Holds only the settings menu's data source interface; the private constructor means the class is
 * never instantiated.
 */
package com.meldelix.wfframework.ui.settings;

/**
 * The settings menu list (SettingsAdapter shows its rows).
 */
public final class SettingsView {

    private SettingsView() {
    }

    /**
     * Says which rows of the settings menu the game offers.
     */
    public interface SettingsViewDataSource {
        boolean isAvatarsEnabled();

        boolean isStoreEnabled();

        boolean isOptionsEnabled();

        boolean isUserAccountSettingsEnabled();

        boolean isHelpEnabled();
    }
}
