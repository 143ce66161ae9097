package com.meldelix.words.ui.launch;

import android.support.v4.app.Fragment;

import com.meldelix.wfframework.ui.common.CelebrityTournamentFragment;
import com.meldelix.wfframework.ui.common.HelpFragment;
import com.meldelix.words.R;
import com.meldelix.words.ui.boardgame.WordsBoardGameFragment;
import com.meldelix.words.ui.gameslist.WordsGameListFragment;
import com.meldelix.words.ui.settings.WordsSettingsMenuFragment;
import com.meldelix.words.ui.stats.WordsUserStatsFragment;
import com.meldelix.words.ui.store.WordsStoreFragment;

// The tabs of WordsMainActivity: each shows its fragment in its own container of the main layout.
// The order is the ordinal that WordsMainActivity saves as the current tab.
public enum Tab {
    Help(R.id.frame_tab_help),
    GameList(R.id.frame_tab_game_list),
    CelebrityTournament(R.id.frame_tab_celebrity_tournament),
    BoardGames(R.id.frame_tab_board_games),
    Settings(R.id.frame_tab_settings),
    Store(R.id.frame_tab_store),
    UserStats(R.id.frame_tab_user_stats);

    public final int containerId;

    Tab(int containerId) {
        this.containerId = containerId;
    }

    public Fragment createFragment() {
        switch (this) {
            case Help:
                return new HelpFragment();
            case GameList:
                return new WordsGameListFragment();
            case CelebrityTournament:
                return new CelebrityTournamentFragment();
            case BoardGames:
                return new WordsBoardGameFragment();
            case Settings:
                return new WordsSettingsMenuFragment();
            case Store:
                return new WordsStoreFragment();
            default:
                return new WordsUserStatsFragment();
        }
    }
}
