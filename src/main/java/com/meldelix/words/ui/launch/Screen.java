package com.meldelix.words.ui.launch;

import android.support.v4.app.Fragment;

import com.meldelix.wfframework.ui.common.HelpFragment;
import com.meldelix.words.R;
import com.meldelix.words.ui.boardgame.WordsBoardGameFragment;
import com.meldelix.words.ui.gameslist.WordsGameListFragment;
import com.meldelix.words.ui.settings.WordsSettingsMenuFragment;
import com.meldelix.words.ui.stats.WordsUserStatsFragment;
import com.meldelix.words.ui.store.WordsStoreFragment;
import com.meldelix.words.zlmc.profiles.WordsProfileFragmentWrapper;

// The screens that WordsMainMainActivity shows in its content layout, with their action bar title
// (0: none). The order is the ordinal that the activity saves as the current screen.
public enum Screen {
    Store(R.string.words_screen_title_store),
    GameList(0),
    Settings(R.string.words_screen_title_settings),
    Help(R.string.words_screen_title_help),
    MeldelixProfile(R.string.txt_meldelix_account_title),
    UserStats(R.string.words_screen_title_user_stats),
    BoardGames(R.string.words_screen_title_board_games);

    private final int title;

    Screen(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }

    public Fragment createFragment() {
        switch (this) {
            case Store:
                return new WordsStoreFragment();
            case GameList:
                return new WordsGameListFragment();
            case Settings:
                return new WordsSettingsMenuFragment();
            case Help:
                return new HelpFragment();
            case MeldelixProfile:
                return new WordsProfileFragmentWrapper();
            case UserStats:
                return new WordsUserStatsFragment();
            default:
                return new WordsBoardGameFragment();
        }
    }
}
