/*
 * Declares one no-argument callback, onAddLanguageClicked, for a cell's click handling.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

public interface LanguagesPlayedPresenter {
    void onAddLanguageClicked();
}
