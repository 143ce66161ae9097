/*
 * Gives every implementing class the shared Challenge Manager debug log category.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.words2.common.utils.DLog;

public interface ChallengeManagerConstants {
    DLog.DLogCategory logCategory = DLog.newCategory("Challenge Manager", true);
}
