/*
 * Immutable holder for the user ids passed to the navigator. create builds it through the
 * AchievementsProfileCardBrowserNavigatorDataValue implementation class.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AchievementsProfileCardBrowserNavigatorDataValue;

import java.util.List;

@AutoValue
public abstract class AchievementsProfileCardBrowserNavigatorData {

    public abstract List<Long> userIds();

    public static AchievementsProfileCardBrowserNavigatorData create(List<Long> userIds) {
        return new AchievementsProfileCardBrowserNavigatorDataValue(userIds);
    }
}
