/*
 * Contract for loading achievement data as Observables: the achievement definitions, the user's
 * progress on them and the level table.
 */
package com.meldelix.words2.achievements.data;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;

import rx.Observable;

/**
 * Fetches the achievement definitions, the user's progress on them and the level table from the
 * server.
 */
public interface AchievementsProvider {

    Observable<AchievementsResponse> getAchievements();

    /**
     * Progress comes back in the same response type as the definitions.
     */
    Observable<AchievementsResponse> getAchievementsProgress();

    Observable<AchievementLevels> getLevels();
}
