/*
 * Concrete UserLevelUpdate made by UserLevelUpdate.create and by the Gson adapter. It forwards the
 * four longs to BaseUserLevelUpdate in the same order.
 */
package com.meldelix.words2.claimable.data;

import com.meldelix.wwf2.free.BaseUserLevelUpdate;

final class AutoValue_ExtendedClaimResult_UserLevelUpdate extends BaseUserLevelUpdate
{
    AutoValue_ExtendedClaimResult_UserLevelUpdate(final long level, final long xp, final long xpForCurrentLevel, final long xpToNextLevel) {
        super(level, xp, xpForCurrentLevel, xpToNextLevel);
    }
}
