/*
 * Immutable AutoValue record of the milestone lists returned by a sync: game-list, no-turn,
 * after-turn and completed milestones. Any of the four may be null. Instances are built with
 * builder or parsed from JSON through the Gson type adapter.
 */
package com.meldelix.words2.xpromo.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.XPromoMilestoneSyncDataValue;

import java.util.List;

@AutoValue
public abstract class XPromoMilestoneSyncData {

    @Nullable
    public abstract List<XPromoMilestone> gamelistMilestones();

    @Nullable
    public abstract List<XPromoMilestone> noTurnUXMilestones();

    @Nullable
    public abstract List<XPromoMilestone> afterTurnUXMilestones();

    @Nullable
    public abstract List<XPromoCompletedMilestone> completedMilestones();

    public static Builder builder() {
        // The builder comes from the generated XPromoMilestoneSyncDataValue class in another
        // package, not from the AutoValue-generated builder.
        return new XPromoMilestoneSyncDataValue.Builder();
    }

    public static TypeAdapter<XPromoMilestoneSyncData> typeAdapter(final Gson gson) {
        // Gson parsing goes through the AutoValue-generated adapter, which maps JSON onto the four
        // list properties.
        return new AutoValue_XPromoMilestoneSyncData.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setGamelistMilestones(List<XPromoMilestone> milestones);

        public abstract Builder setNoTurnUXMilestones(List<XPromoMilestone> milestones);

        public abstract Builder setAfterTurnUXMilestones(List<XPromoMilestone> milestones);

        public abstract Builder setCompletedMilestones(List<XPromoCompletedMilestone> milestones);

        public abstract XPromoMilestoneSyncData build();
    }
}
