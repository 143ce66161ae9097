package com.meldelix.words.ui.settings;

/**
 * The host of WordsSettingsMenuFragment (WordsSettingsMenuActivity implements it).
 */
public interface SettingsMenuCallbacks {
    /** The header's menu button: a host with a side menu opens or closes it */
    void toggleSideMenu(WordsSettingsMenuFragment fragment);

    /** Settings are left for the game list */
    void showGameList();
}
