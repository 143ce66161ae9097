/*
 * Immutable AutoValue holding what the navigator needs for one launch: the claimable id, display
 * overrides, resource ids, flags and optional reward bitmaps. Instances come from builder(), which
 * presets most defaults, so a caller usually sets only the claimable id and the values it wants to
 * change.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_ClaimableMysteryBoxNavigatorData;

@AutoValue
public abstract class ClaimableMysteryBoxNavigatorData {

  /**
   * Keys every lookup the navigator makes in MysteryBoxManager and the carousel manager; it has no
   * default, so AutoValue's build fails unless it is set.
   */
  public abstract long claimableId();

  public abstract boolean showDarkBackground();

  @Nullable
  public abstract String subtitleOverride();

  @Nullable
  public abstract String titleOverride();

  @Nullable
  public abstract String taxonomyClass();

  @Nullable
  public abstract String taxonomyGenus();

  /**
   * Defaults to -1 and is read only by the navigator's non-collect branch.
   */
  @DrawableRes
  public abstract int subtitleCompositeDrawable();

  @StringRes
  public abstract int confirmationButtonTextOverrideResource();

  /**
   * Forces the collect branch even when the remote rewards flag is off.
   */
  public abstract boolean forceCollectFlow();

  @Nullable
  public abstract Bitmap rewardLeft();

  @Nullable
  public abstract Bitmap rewardRight();

  /**
   * Bypasses every guard in the navigator's execute.
   */
  public abstract boolean showDebugBox();

  /**
   * Properties not preset here, such as the overrides, taxonomyClass and both bitmaps, start as
   * null.
   */
  public static Builder builder() {
    return new AutoValue_ClaimableMysteryBoxNavigatorData.Builder()
        .showDarkBackground(true)
        .subtitleCompositeDrawable(-1)
        .taxonomyGenus("")
        .confirmationButtonTextOverrideResource(-1)
        .forceCollectFlow(false)
        .showDebugBox(false);
  }

  public static abstract class Builder {
    public abstract ClaimableMysteryBoxNavigatorData build();

    public abstract Builder claimableId(long claimableId);

    public abstract Builder showDarkBackground(boolean showDarkBackground);

    public abstract Builder subtitleOverride(String nullableStr);

    public abstract Builder titleOverride(String nullableStr);

    public abstract Builder taxonomyClass(String nullableStr);

    public abstract Builder taxonomyGenus(String nullableStr);

    public abstract Builder subtitleCompositeDrawable(@DrawableRes int resID);

    public abstract Builder confirmationButtonTextOverrideResource(@StringRes int resID);

    public abstract Builder forceCollectFlow(boolean forceCollectFlow);

    public abstract Builder rewardLeft(Bitmap bitmap);

    public abstract Builder rewardRight(Bitmap bitmap);

    public abstract Builder showDebugBox(boolean showDebugBox);
  }

}
