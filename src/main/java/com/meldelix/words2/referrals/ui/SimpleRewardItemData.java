/*
 * Immutable value describing one reward row: icon resource, name, value text, and whether a
 * divider appears above and below it. builder starts from defaults so callers set the rest, and
 * toBuilder copies an existing item so fields can be changed.
 */
package com.meldelix.words2.referrals.ui;

import androidx.annotation.DrawableRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_SimpleRewardItemData;

@AutoValue
public abstract class SimpleRewardItemData {
  @DrawableRes
  public abstract int itemIcon();
  public abstract String itemName();
  public abstract String itemValue();
  public abstract boolean shouldShowTopDivider();
  public abstract boolean shouldShowBottomDivider();

  public abstract Builder toBuilder();

  public static Builder builder() {
    // The icon defaults to -1 and both dividers default to shown; name and value have no default
    // and are set by the caller before build.
    return new AutoValue_SimpleRewardItemData.Builder()
        .itemIcon(-1)
        .shouldShowTopDivider(true)
        .shouldShowBottomDivider(true);
  }

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder itemIcon(@DrawableRes int value);
    public abstract Builder itemName(String value);
    public abstract Builder itemValue(String value);
    public abstract Builder shouldShowTopDivider(boolean value);
    public abstract Builder shouldShowBottomDivider(boolean value);
    public abstract SimpleRewardItemData build();
  }
}
