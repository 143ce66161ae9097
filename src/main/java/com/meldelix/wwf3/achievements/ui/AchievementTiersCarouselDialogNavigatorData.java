/*
 * Immutable value that carries the achievement id the carousel navigator needs. create returns the
 * AutoValue implementation class.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValueAchievementTiersCarouselDialogNavigatorData;

@AutoValue
public abstract class AchievementTiersCarouselDialogNavigatorData {
    public static AchievementTiersCarouselDialogNavigatorData create(Long achievementId){
        return new AutoValueAchievementTiersCarouselDialogNavigatorData(achievementId);
    }

    /**
     * A boxed Long, which execute passes to AchievementIdHolder.create.
     */
    public abstract Long achievementId();
}
