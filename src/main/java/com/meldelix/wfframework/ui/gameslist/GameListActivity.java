/*
 * Holds the intent extra names shared by notifications and the app's game list activity; the
 * abstract activity adds nothing to FragmentActivity.
 */
package com.meldelix.wfframework.ui.gameslist;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the game list screen. The app registers its own game list activity with
 * WFFrameworkActivityManager; notifications open it with the extras named here.
 */
public abstract class GameListActivity extends FragmentActivity {

    /**
     * Extras of an intent that opens the game list on a game: its id, and whether a move or a
     * chat notification opened it. The game list activity reads them under these names.
     */
    public interface GamesListActivityIntentKeys {
        /**
         * Intents carry the string values, not the field names, so FROM_MOVE is stored under
         * FROM_MOVE_NOTIFICATION; changing a value breaks intents built with the old one.
         */
        String GAME_ID = "GAME_ID";
        String FROM_MOVE = "FROM_MOVE_NOTIFICATION";
        String FROM_CHAT = "FROM_CHAT_NOTIFICATION";
    }
}
