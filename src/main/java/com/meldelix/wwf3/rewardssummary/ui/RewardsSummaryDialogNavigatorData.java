/*
 * Immutable input for the rewards summary navigator, built through an AutoValue builder. builder()
 * applies two defaults: queuing behind popups is on, and the background is the black_80 colour
 * resource. Properties without @Nullable must be set before build(), which otherwise fails.
 * callback and surfacingLocation may stay null.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.AutoValue_RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import java.util.List;

@AutoValue
public abstract class RewardsSummaryDialogNavigatorData extends DialogMvpModel.DialogMvpData {
    /**
     * The defaults are set before the caller's own setters run, so a later usePopupManager(false)
     * or backgroundResourceId(...) overrides them.
     */
    public static Builder builder() {
        return new AutoValue_RewardsSummaryDialogNavigatorData.Builder()
                .usePopupManager(true)
                .backgroundResourceId(R.color.black_80);
    }

    public abstract boolean isShowingWatchToEarnRewards();
    public abstract boolean usePopupManager();
    /**
     * The navigator refuses to show the dialog when this list is empty. The presenter splits it
     * into pages of nine.
     */
    public abstract List<MysteryBoxRewardViewModel> mysteryBoxRewards();
    public abstract int backgroundResourceId();
    @Nullable public abstract DialogMvpPresenter.DialogResultCallback<Integer> callback();
    @Nullable public abstract WatchToEarnSurfacingLocation surfacingLocation();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder isShowingWatchToEarnRewards(boolean showingWatchToEarnRewards);
        public abstract Builder usePopupManager(boolean usePopupManager);
        public abstract Builder mysteryBoxRewards(List<MysteryBoxRewardViewModel> mysteryBoxRewards);
        public abstract Builder callback(DialogMvpPresenter.DialogResultCallback<Integer> callback);
        public abstract Builder backgroundResourceId(int backgroundResourceId);
        public abstract Builder surfacingLocation(WatchToEarnSurfacingLocation surfacingLocation);
        public abstract RewardsSummaryDialogNavigatorData build();
    }
}
