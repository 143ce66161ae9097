package com.meldelix.words2.leaderboard;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardFragment;

import dagger.Subcomponent;

import javax.inject.Singleton;

/**
 * Subcomponent of one leaderboard screen, built from the module that holds its view; the
 * schedulers module gives the leaderboard fetch its threads.
 */
@Singleton
@Subcomponent(modules = { LeaderboardDxModule.class, SchedulersDxModule.class })
public interface LeaderboardFragmentDxComponent {
    void inject(LeaderboardFragment fragment);
}
