package com.meldelix.words2.weeklychallenge;

import androidx.annotation.Nullable;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;

/**
 * Static checks for whether a challenge counts as a usable weekly challenge. The badge rule
 * depends on a config that is null until setBadgeEOSConfig is called.
 */
public class WeeklyChallengeUtils implements WeeklyChallengeConstants {
    private static W2BadgeEOSConfig badgeEOSConfig;

    public static void setBadgeEOSConfig(W2BadgeEOSConfig config){
        badgeEOSConfig = config;
    }

    /**
     * True only for a non-null WEEKLY challenge that is neither INVALID nor EXPIRED, has at least
     * one goal, and has no INVALID or CORRUPT goal.
     */
    public static boolean isWeeklyChallengeValid(@Nullable ChallengeController challenge) {

        if (challenge == null) {
            return false;
        }

        if (challenge.getType() != ChallengeType.WEEKLY) {
            return false;
        }

        if (challenge.getState() == ChallengeState.INVALID
                || challenge.getState() == ChallengeState.EXPIRED) {
            return false;
        }

        if (challenge.getGoals().size() < 1) {
            return false;
        }

        for (int i = 0; i < challenge.getGoals().size(); i++) {
            ChallengeGoalController goal = challenge.getGoals().get(i);
            if (goal.getState() == ChallengeGoalState.INVALID
                    || goal.getState() == ChallengeGoalState.CORRUPT) {
                return false;
            }
        }

        /*
            If the badge feature is enabled, make sure the challenge has a badge.
         */
        if(badgeEOSConfig != null && badgeEOSConfig.isFeatureEnabled()) {
            return challenge.hasBadge();
        }

        // With no config set, or with the feature off, no badge is required.
        return true;
    }
}
