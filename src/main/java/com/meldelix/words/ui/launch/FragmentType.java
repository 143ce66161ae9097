package com.meldelix.words.ui.launch;

import android.support.v4.app.Fragment;

import com.meldelix.wfframework.ui.gameslist.CreateGamesFragment;
import com.meldelix.words.ui.settings.WordsSettingsMenuFragment;
import com.meldelix.words.ui.stats.WordsUserStatsFragment;
import com.meldelix.words.ui.store.WordsStoreFragment;

// The fragments that WordsMainActivity shows on its display stack (tablet).
public enum FragmentType {
    Store,
    Settings,
    CreateGames,
    UserStats;

    // Whether the fragment is of this type.
    public boolean matches(Fragment fragment) {
        switch (this) {
            case Store:
                return fragment instanceof WordsStoreFragment;
            case Settings:
                return fragment instanceof WordsSettingsMenuFragment;
            case CreateGames:
                return fragment instanceof CreateGamesFragment;
            default:
                return fragment instanceof WordsUserStatsFragment;
        }
    }

    public <T extends Fragment> T create() {
        switch (this) {
            case Store:
                return (T) new WordsStoreFragment();
            case Settings:
                return (T) new WordsSettingsMenuFragment();
            case CreateGames:
                return (T) new CreateGamesFragment();
            default:
                return (T) new WordsUserStatsFragment();
        }
    }
}
