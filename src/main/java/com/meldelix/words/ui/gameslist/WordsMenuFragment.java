/*
 * Decides which menu entries appear in the words app. On phones, the board games entry is turned
 * on by its feature flag and the celebrity tournament entry follows its own flag. On tablets both
 * entries go to the general rules. Games, settings and store are always enabled, stats follows the
 * config, and any other entry is left to the base class.
 */
package com.meldelix.words.ui.gameslist;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.words.core.WordsConfig;

public class WordsMenuFragment extends MenuFragment {
    /**
     * Override here to hide/show specific menu items.
     *
     * @param which
     *            the menu item to check.
     * @return true if the specified item is enabled.
     */
    @Override
    public final boolean isMenuItemEnabled(final StoreListener which) {
        if(!AppServices.isTablet()) {
            if (which == StoreListener.BoardGames
                    && ToyboxServices.getFeatureFlags()
                        .isEnabled(
                                "wwf_f2f_menudisplay")
                        && (ToyboxServices.getFeatureFlags().isEnabled(
                        "wwf_f2f_menudisplay") || ToyboxServices.getFeatureFlags()
                        .isEnabled("wwf_f2f_menudisplay"))) {
                return true;
            } else if (which == StoreListener.CelebrityTournament) {
                return ToyboxServices.getFeatureFlags()
                        .isEnabled("celeb_tournament");
            }
        }
        // Phones also reach this point for BoardGames when its flag is off, and that entry then
        // goes to the base class.
        if (which == StoreListener.Games || which == StoreListener.Settings || which == StoreListener.Store)
            return true;
        else if (which == StoreListener.Stats)
            return WordsConfig.isStatsEnabled();
        else
            return super.isMenuItemEnabled(which);
    }
}
