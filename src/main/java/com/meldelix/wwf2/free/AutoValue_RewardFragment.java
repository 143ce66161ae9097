/*
 * Pairs a non-null Fragment with its non-null FragmentData as an immutable value, created through
 * the nested Builder, whose setters reject null and whose build() reports any property never set.
 * The constructor repeats the null checks, so equals and hashCode use both fields directly.
 */
package com.meldelix.wwf2.free;

import androidx.fragment.app.Fragment;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment;

/**
 * Value class of {@link RewardFragment}.
 */
public final class AutoValue_RewardFragment extends RewardFragment {
  private final Fragment fragment;
  private final FragmentData fragmentData;

  AutoValue_RewardFragment(
      Fragment fragment,
      FragmentData fragmentData) {
    if (fragment == null) {
      throw new NullPointerException("Null fragment");
    }
    this.fragment = fragment;
    if (fragmentData == null) {
      throw new NullPointerException("Null fragmentData");
    }
    this.fragmentData = fragmentData;
  }

  @Override
  public Fragment fragment() {
    return fragment;
  }

  @Override
  public FragmentData fragmentData() {
    return fragmentData;
  }

  @Override
  public String toString() {
    return "RewardFragment{"
        + "fragment=" + fragment + ", "
        + "fragmentData=" + fragmentData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardFragment) {
      RewardFragment that = (RewardFragment) o;
      // Both parts must match: equality of the fragment depends entirely on Fragment's own equals,
      // and equality of the data on FragmentData's.
      return this.fragment.equals(that.fragment())
          && this.fragmentData.equals(that.fragmentData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The field order is fixed: fragment is mixed in before fragmentData, each after a multiply by
    // 1000003.
    h ^= this.fragment.hashCode();
    h *= 1000003;
    h ^= this.fragmentData.hashCode();
    return h;
  }

  public static final class Builder extends RewardFragment.Builder {
    private Fragment fragment;
    private FragmentData fragmentData;

    public Builder() {
    }

    @Override
    public RewardFragment.Builder fragment(Fragment fragment) {
      // Fails at the setter rather than at build(), so the stack trace points at the caller that
      // passed null.
      if (fragment == null) {
        throw new NullPointerException("Null fragment");
      }
      this.fragment = fragment;
      return this;
    }

    @Override
    public RewardFragment.Builder fragmentData(FragmentData fragmentData) {
      if (fragmentData == null) {
        throw new NullPointerException("Null fragmentData");
      }
      this.fragmentData = fragmentData;
      return this;
    }

    @Override
    public RewardFragment build() {
      // Collects both missing names before throwing, e.g. "Missing required properties: fragment
      // fragmentData" for a fresh builder.
      String missing = "";
      if (this.fragment == null) {
        missing += " fragment";
      }
      if (this.fragmentData == null) {
        missing += " fragmentData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RewardFragment(
            this.fragment,
            this.fragmentData);
    }
  }
}
