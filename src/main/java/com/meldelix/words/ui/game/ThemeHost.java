package com.meldelix.words.ui.game;

/**
 * The activity that hosts SelectThemeFragment: told of the theme chosen, of a cancel, and asked to
 * open the shop.
 */
public interface ThemeHost {
    void onThemeSelected(String themeId);

    void onCancelSelection();

    void openShop();
}
