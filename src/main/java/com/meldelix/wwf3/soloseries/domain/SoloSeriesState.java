/*
 * Holds Solo Series state: the current, next and last finished events, two reward-dialog flags, a
 * goal reward claimable id and a mastery reward item. builder() returns a SoloSeriesStateBuilder,
 * and toBuilder returns a Builder started from an existing state. emptyState sets both dialog
 * flags to false and the goal id to -1, and sets nothing else.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.wwf2.free.SoloSeriesStateBuilder;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

public abstract class SoloSeriesState {
    public abstract W3SoloSeriesEventController currentOpenEvent();
    public abstract W3SoloSeriesEventController nextOpenOrScheduledEvent();
    public abstract W3SoloSeriesEventController lastFinishedEvent();
    public abstract boolean showMasteryRewardDialog();
    public abstract boolean showGoalRewardDialog();
    public abstract long goalRewardClaimableId();
    public abstract ClaimableItem masteryRewardClaimableItem();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new SoloSeriesStateBuilder();
    }

    public static SoloSeriesState emptyState() {
        return builder().showMasteryRewardDialog(false)
                .showGoalRewardDialog(false)
                .goalRewardClaimableId(-1L)
                .build();
    }

    /**
     * Each setter returns the Builder so calls chain, as in emptyState, and build() produces the
     * SoloSeriesState.
     */
    public abstract static class Builder {
        public abstract Builder currentOpenEvent(W3SoloSeriesEventController value);
        public abstract Builder nextOpenOrScheduledEvent(W3SoloSeriesEventController value);
        public abstract Builder lastFinishedEvent(W3SoloSeriesEventController value);
        public abstract Builder showMasteryRewardDialog(boolean value);
        public abstract Builder showGoalRewardDialog(boolean value);
        public abstract Builder goalRewardClaimableId(long value);
        public abstract Builder masteryRewardClaimableItem(ClaimableItem value);
        public abstract SoloSeriesState build();
    }
}
