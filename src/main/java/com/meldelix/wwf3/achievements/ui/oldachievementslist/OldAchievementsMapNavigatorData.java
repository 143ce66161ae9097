/*
 * create returns a new OldAchievementsMapNavigatorDataImpl from another package; this class itself
 * declares no properties.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.OldAchievementsMapNavigatorDataImpl;

@AutoValue
public abstract class OldAchievementsMapNavigatorData {
    public static OldAchievementsMapNavigatorData create() {
        return new OldAchievementsMapNavigatorDataImpl();
    }
}
