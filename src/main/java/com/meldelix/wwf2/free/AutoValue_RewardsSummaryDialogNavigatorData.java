/*
 * Describes how to show a rewards summary dialog as an immutable value: two flags, a non-null list
 * of MysteryBoxRewardViewModel, an int background resource id, an optional result callback and an
 * optional surfacing location. The nested Builder collects these in any order. build() requires
 * the two flags, the list and the background id, then hands all six values to the constructor,
 * which checks the list for null once more. The callback and location may stay null, and equals
 * and hashCode treat null as a value of its own.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import java.util.List;

/**
 * Value class of {@link RewardsSummaryDialogNavigatorData}.
 */
public final class AutoValue_RewardsSummaryDialogNavigatorData extends RewardsSummaryDialogNavigatorData {
  private final boolean isShowingWatchToEarnRewards;
  private final boolean usePopupManager;
  private final List<MysteryBoxRewardViewModel> mysteryBoxRewards;
  private final int backgroundResourceId;
  /**
   * Optional; equality of the whole value depends on the callback's own equals, which means
   * identity for a class that does not override it.
   */
  private final DialogMvpPresenter.DialogResultCallback<Integer> callback;
  private final WatchToEarnSurfacingLocation surfacingLocation;

  AutoValue_RewardsSummaryDialogNavigatorData(
      boolean isShowingWatchToEarnRewards,
      boolean usePopupManager,
      List<MysteryBoxRewardViewModel> mysteryBoxRewards,
      int backgroundResourceId,
      @Nullable DialogMvpPresenter.DialogResultCallback<Integer> callback,
      @Nullable WatchToEarnSurfacingLocation surfacingLocation) {
    this.isShowingWatchToEarnRewards = isShowingWatchToEarnRewards;
    this.usePopupManager = usePopupManager;
    // The list must be non-null but may be empty; it is stored by reference, so later changes to
    // the caller's list alter equals and hashCode.
    if (mysteryBoxRewards == null) {
      throw new NullPointerException("Null mysteryBoxRewards");
    }
    this.mysteryBoxRewards = mysteryBoxRewards;
    this.backgroundResourceId = backgroundResourceId;
    this.callback = callback;
    this.surfacingLocation = surfacingLocation;
  }

  @Override
  public boolean isShowingWatchToEarnRewards() {
    return isShowingWatchToEarnRewards;
  }

  @Override
  public boolean usePopupManager() {
    return usePopupManager;
  }

  @Override
  public List<MysteryBoxRewardViewModel> mysteryBoxRewards() {
    return mysteryBoxRewards;
  }

  @Override
  public int backgroundResourceId() {
    return backgroundResourceId;
  }

  @Override
  @Nullable
  public DialogMvpPresenter.DialogResultCallback<Integer> callback() {
    return callback;
  }

  @Override
  @Nullable
  public WatchToEarnSurfacingLocation surfacingLocation() {
    return surfacingLocation;
  }

  @Override
  public String toString() {
    return "RewardsSummaryDialogNavigatorData{"
        + "isShowingWatchToEarnRewards=" + isShowingWatchToEarnRewards + ", "
        + "usePopupManager=" + usePopupManager + ", "
        + "mysteryBoxRewards=" + mysteryBoxRewards + ", "
        + "backgroundResourceId=" + backgroundResourceId + ", "
        + "callback=" + callback + ", "
        + "surfacingLocation=" + surfacingLocation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardsSummaryDialogNavigatorData) {
      RewardsSummaryDialogNavigatorData that = (RewardsSummaryDialogNavigatorData) o;
      // The list is compared with List.equals, so both element order and element equality matter.
      return this.isShowingWatchToEarnRewards == that.isShowingWatchToEarnRewards()
          && this.usePopupManager == that.usePopupManager()
          && this.mysteryBoxRewards.equals(that.mysteryBoxRewards())
          && this.backgroundResourceId == that.backgroundResourceId()
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
          && (this.surfacingLocation == null ? that.surfacingLocation() == null : this.surfacingLocation.equals(that.surfacingLocation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.isShowingWatchToEarnRewards ? 1231 : 1237;
    h *= 1000003;
    h ^= this.usePopupManager ? 1231 : 1237;
    h *= 1000003;
    // No null guard is needed, because the constructor rejected a null list.
    h ^= this.mysteryBoxRewards.hashCode();
    h *= 1000003;
    // The resource id is mixed in as it is; 0 is an accepted value here and is not treated as
    // unset.
    h ^= this.backgroundResourceId;
    h *= 1000003;
    h ^= (callback == null) ? 0 : this.callback.hashCode();
    h *= 1000003;
    h ^= (surfacingLocation == null) ? 0 : this.surfacingLocation.hashCode();
    return h;
  }

  public static final class Builder extends RewardsSummaryDialogNavigatorData.Builder {
    private Boolean isShowingWatchToEarnRewards;
    private Boolean usePopupManager;
    private List<MysteryBoxRewardViewModel> mysteryBoxRewards;
    /**
     * Boxed so build() can tell an unset id from 0; the two flags are boxed for the same reason.
     */
    private Integer backgroundResourceId;
    private DialogMvpPresenter.DialogResultCallback<Integer> callback;
    private WatchToEarnSurfacingLocation surfacingLocation;

    public Builder() {
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder isShowingWatchToEarnRewards(boolean isShowingWatchToEarnRewards) {
      this.isShowingWatchToEarnRewards = isShowingWatchToEarnRewards;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder usePopupManager(boolean usePopupManager) {
      this.usePopupManager = usePopupManager;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder mysteryBoxRewards(List<MysteryBoxRewardViewModel> mysteryBoxRewards) {
      // Rejected here as well as in the constructor, so the error surfaces at the caller that
      // passed null.
      if (mysteryBoxRewards == null) {
        throw new NullPointerException("Null mysteryBoxRewards");
      }
      this.mysteryBoxRewards = mysteryBoxRewards;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder callback(@Nullable DialogMvpPresenter.DialogResultCallback<Integer> callback) {
      // Null is allowed and clears any callback set earlier.
      this.callback = callback;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder backgroundResourceId(int backgroundResourceId) {
      this.backgroundResourceId = backgroundResourceId;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder surfacingLocation(@Nullable WatchToEarnSurfacingLocation surfacingLocation) {
      this.surfacingLocation = surfacingLocation;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData build() {
      // Checks the four required properties together; a builder given only the list and background
      // id fails with "Missing required properties: isShowingWatchToEarnRewards usePopupManager".
      String missing = "";
      if (this.isShowingWatchToEarnRewards == null) {
        missing += " isShowingWatchToEarnRewards";
      }
      if (this.usePopupManager == null) {
        missing += " usePopupManager";
      }
      if (this.mysteryBoxRewards == null) {
        missing += " mysteryBoxRewards";
      }
      if (this.backgroundResourceId == null) {
        missing += " backgroundResourceId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // callback and surfacingLocation are never checked, so either one, if unset, arrives here as
      // null.
      return new AutoValue_RewardsSummaryDialogNavigatorData(
            this.isShowingWatchToEarnRewards,
            this.usePopupManager,
            this.mysteryBoxRewards,
            this.backgroundResourceId,
            this.callback,
            this.surfacingLocation);
    }
  }
}
