package com.meldelix.words.ui.launch;

import android.support.v4.app.Fragment;

import com.meldelix.wfframework.ui.gameslist.CreateGamesFragment;
import com.meldelix.words.ui.settings.WordsSettingsMenuFragment;
import com.meldelix.words.ui.stats.WordsUserStatsFragment;
import com.meldelix.words.ui.store.WordsStoreFragment;
import com.meldelix.words.zlmc.profiles.WordsProfileFragmentWrapper;

// The fragments that WordsMainMainActivity shows on its display stack (tablet).
public enum DisplayScreen {
    Store,
    Settings,
    CreateGames,
    UserStats,
    MeldelixProfile;

    // Whether the fragment is this screen's.
    public boolean matches(Fragment fragment) {
        switch (this) {
            case Store:
                return fragment instanceof WordsStoreFragment;
            case Settings:
                return fragment instanceof WordsSettingsMenuFragment;
            case CreateGames:
                return fragment instanceof CreateGamesFragment;
            case UserStats:
                return fragment instanceof WordsUserStatsFragment;
            default:
                return fragment instanceof WordsProfileFragmentWrapper;
        }
    }

    public <T extends Fragment> T createFragment() {
        switch (this) {
            case Store:
                return (T) new WordsStoreFragment();
            case Settings:
                return (T) new WordsSettingsMenuFragment();
            case CreateGames:
                return (T) new CreateGamesFragment();
            case UserStats:
                return (T) new WordsUserStatsFragment();
            default:
                return (T) new WordsProfileFragmentWrapper();
        }
    }
}
