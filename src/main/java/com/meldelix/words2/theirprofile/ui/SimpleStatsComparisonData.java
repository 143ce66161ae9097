/*
 * Holds the values for one side-by-side stat comparison row: the two numbers, optional avatars for
 * both players, a divider flag, and string and dimension resource ids for two titles. AutoValue
 * generates the immutable implementation and its builder. Callers start from builder(), which
 * fills some defaults, set the rest and then call build(). SimpleStatsComparisonViewHolder reads
 * each property once per bind.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_SimpleStatsComparisonData;

@AutoValue
public abstract class SimpleStatsComparisonData
{
  /**
   * Marks an optional resource id as not given; the view holder compares both secondary title ids
   * against it and skips applying any that match.
   */
  static int UNSET_RESOURCE_ID = -1;

  // Static setup runs only while the Adjust SDK is enabled, and its start time is measured.
  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/SimpleStatsComparisonData;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/theirprofile/ui/SimpleStatsComparisonData;-><clinit>()V");
      initStatics();
      instance.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/SimpleStatsComparisonData;-><clinit>()V");
    }
  }

  public static Builder builder()
  {
    return new AutoValue_SimpleStatsComparisonData.GeneratedBuilder()
        .myValue(0)
        .theirValue(0)
        .secondaryTitleText(UNSET_RESOURCE_ID)
        .secondaryTitleTextSize(UNSET_RESOURCE_ID)
        ;
  }

  static void initStatics()
  {
  }

  public abstract boolean shouldShowAvatars();

  public abstract boolean shouldShowDivider();

  /**
   * Null when no current user is supplied; the view holder then loads no avatar for that side,
   * even when avatars are shown.
   */
  @Nullable
  public abstract User currentUser();

  @Nullable
  public abstract User opponent();

  public abstract int myValue();

  public abstract int theirValue();

  @StringRes
  public abstract int primaryTitleText();

  @DimenRes
  public abstract int primaryTitleTextSize();

  @StringRes
  public abstract int secondaryTitleText();

  @DimenRes
  public abstract int secondaryTitleTextSize();

  @AutoValue.Builder
  public static abstract class Builder
  {
    public abstract Builder shouldShowAvatars(boolean shouldShowAvatars);

    public abstract Builder shouldShowDivider(boolean shouldShowDivider);

    public abstract Builder currentUser(@Nullable User currentUser);

    public abstract Builder opponent(@Nullable User opponent);

    public abstract Builder myValue(int myValue);

    public abstract Builder theirValue(int theirValue);

    public abstract Builder primaryTitleText(@StringRes int primaryTitleText);

    public abstract Builder primaryTitleTextSize(@DimenRes int primaryTitleTextSize);

    public abstract Builder secondaryTitleText(@StringRes int secondaryTitleText);

    public abstract Builder secondaryTitleTextSize(@DimenRes int secondaryTitleTextSize);

    public abstract SimpleStatsComparisonData build();
  }
}
