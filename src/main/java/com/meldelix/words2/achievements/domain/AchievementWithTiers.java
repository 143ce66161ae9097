/*
 * Immutable AutoValue pairing of an Achievement with its ordered Tier list. The per-tier getters
 * look up a tier by a 1-based index through tierAt. An index outside the range gives null for text
 * and 0 for XP. create builds the generated value class.
 */
package com.meldelix.words2.achievements.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_AchievementWithTiers;

import java.util.List;

@AutoValue
public abstract class AchievementWithTiers {
    public abstract Achievement achievement();
    public abstract List<Tier> tiers();

    /**
     * The description is produced by the achievement, using the chosen tier's cumulative target
     * score as the goal. With 3 tiers, index 2 uses the second tier's cumulative target.
     */
    public String getLocalizedDescription(final int tierIndex) {
        final Tier tier = tierAt(tierIndex);
        return tier == null ? null : achievement().getLocalizedDescription(tier.cumulativeTargetScore());
    }

    public String getTitle(final int tierIndex) {
        final Tier tier = tierAt(tierIndex);
        return tier == null ? null : tier.title();
    }

    public String getImage() {
        return achievement().image();
    }

    public int getXpReward(final int tierIndex) {
        final Tier xpTier = tierAt(tierIndex);
        return xpTier == null ? 0 : xpTier.xpGranted();
    }

    private Tier tierAt(final int tierIndex) {
        // Indexes are 1-based and accepted only from 1 to size. With 3 tiers, 1, 2 and 3 map to
        // get(0), get(1) and get(2), while 0 and 4 give null.
        return (tierIndex <= 0 || tierIndex > tiers().size()) ? null : tiers().get(tierIndex - 1);
    }

    public static AchievementWithTiers create(Achievement achievement, List<Tier> tiers) {
        return new AutoValue_AchievementWithTiers(achievement, tiers);
    }
}
