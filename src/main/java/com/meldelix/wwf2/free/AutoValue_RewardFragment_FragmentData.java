/*
 * Holds the data for a reward screen as an immutable value: a required daily-login-bonus flag, an
 * optional SpecialRewardViewModel and an optional list of MysteryBoxRewardViewModel. The nested
 * Builder accepts null for both optional properties, and build() fails only when the flag was
 * never set. Equality, hashing and the text form treat a null optional property as a value of its
 * own, not as an empty one.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment.FragmentData;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import java.util.List;

/**
 * Value class of {@link RewardFragment.FragmentData}.
 */
public final class AutoValue_RewardFragment_FragmentData extends RewardFragment.FragmentData {
  private final boolean isDailyLoginBonus;
  private final SpecialRewardViewModel specialRewardViewModel;
  private final List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList;

  AutoValue_RewardFragment_FragmentData(
      boolean isDailyLoginBonus,
      @Nullable SpecialRewardViewModel specialRewardViewModel,
      @Nullable List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList) {
    this.isDailyLoginBonus = isDailyLoginBonus;
    this.specialRewardViewModel = specialRewardViewModel;
    // The list is stored by reference as given, so later changes made through the caller's list
    // show up here and change the results of equals and hashCode.
    this.mysteryBoxRewardViewModelList = mysteryBoxRewardViewModelList;
  }

  @Override
  public boolean isDailyLoginBonus() {
    return isDailyLoginBonus;
  }

  @Override
  @Nullable
  public SpecialRewardViewModel specialRewardViewModel() {
    return specialRewardViewModel;
  }

  @Override
  @Nullable
  public List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList() {
    return mysteryBoxRewardViewModelList;
  }

  @Override
  public String toString() {
    return "FragmentData{"
        + "isDailyLoginBonus=" + isDailyLoginBonus + ", "
        + "specialRewardViewModel=" + specialRewardViewModel + ", "
        + "mysteryBoxRewardViewModelList=" + mysteryBoxRewardViewModelList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardFragment.FragmentData) {
      RewardFragment.FragmentData that = (RewardFragment.FragmentData) o;
      return this.isDailyLoginBonus == that.isDailyLoginBonus()
          && (this.specialRewardViewModel == null ? that.specialRewardViewModel() == null : this.specialRewardViewModel.equals(that.specialRewardViewModel()))
          && (this.mysteryBoxRewardViewModelList == null ? that.mysteryBoxRewardViewModelList() == null : this.mysteryBoxRewardViewModelList.equals(that.mysteryBoxRewardViewModelList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false.
    h ^= this.isDailyLoginBonus ? 1231 : 1237;
    h *= 1000003;
    h ^= (specialRewardViewModel == null) ? 0 : this.specialRewardViewModel.hashCode();
    h *= 1000003;
    // Null contributes 0, while an empty List has hashCode 1 under the List contract, which keeps
    // the two apart in the hash as well.
    h ^= (mysteryBoxRewardViewModelList == null) ? 0 : this.mysteryBoxRewardViewModelList.hashCode();
    return h;
  }

  public static final class Builder extends RewardFragment.FragmentData.Builder {
    /**
     * Boxed so build() can tell a flag that was never set from false.
     */
    private Boolean isDailyLoginBonus;
    private SpecialRewardViewModel specialRewardViewModel;
    private List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList;

    public Builder() {
    }

    @Override
    public RewardFragment.FragmentData.Builder isDailyLoginBonus(boolean isDailyLoginBonus) {
      this.isDailyLoginBonus = isDailyLoginBonus;
      return this;
    }

    @Override
    public RewardFragment.FragmentData.Builder mysteryBoxRewardViewModelList(@Nullable List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList) {
      // Passing null clears any earlier list instead of failing.
      this.mysteryBoxRewardViewModelList = mysteryBoxRewardViewModelList;
      return this;
    }

    @Override
    public RewardFragment.FragmentData.Builder specialRewardViewModel(@Nullable SpecialRewardViewModel specialRewardViewModel) {
      this.specialRewardViewModel = specialRewardViewModel;
      return this;
    }

    @Override
    public RewardFragment.FragmentData build() {
      // Only the flag is required; a builder given just the two view models fails with "Missing
      // required properties: isDailyLoginBonus".
      String missing = "";
      if (this.isDailyLoginBonus == null) {
        missing += " isDailyLoginBonus";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RewardFragment_FragmentData(
            this.isDailyLoginBonus,
            this.specialRewardViewModel,
            this.mysteryBoxRewardViewModelList);
    }
  }
}
