/*
 * Empty injectable class: its @Inject constructor lets the dependency graph create it with no
 * arguments.
 */
package com.meldelix.wwf3.achievements.domain;

import javax.inject.Inject;

/**
 * UI helpers of the achievements screens, injected into the achievement-completed dialog. It
 * holds no state; the dialog calls none of its members yet.
 */
public class AchievementsUIUtils {

    @Inject
    public AchievementsUIUtils() {
    }
}
