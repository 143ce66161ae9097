/*
 * Immutable value that pairs a Fragment with the data it displays; AutoValue generates the
 * implementations and builders in a separate package. FragmentData holds a daily-login-bonus flag,
 * an optional special reward model and an optional list of mystery-box reward models. Both classes
 * are created through their builders.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_RewardFragment;
import com.meldelix.wwf2.free.AutoValue_RewardFragment_FragmentData;

import java.util.List;

/**
 * Value pairing a Fragment with the data it shows; AutoValue generates the implementation in
 * com.meldelix.wwf2.free.
 */
@AutoValue
public abstract class RewardFragment {

    @AutoValue
    public abstract static class FragmentData {
        /**
         * This is a primitive, so AutoValue treats it as required: build() fails if the builder
         * never set it.
         */
        public abstract boolean isDailyLoginBonus();
        @Nullable public abstract SpecialRewardViewModel specialRewardViewModel();
        @Nullable public abstract List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList();

        public static Builder builder() {
            return new AutoValue_RewardFragment_FragmentData.Builder();
        }

        public abstract static class Builder {
            public abstract Builder isDailyLoginBonus(boolean isDailyLoginBonus);
            public abstract Builder mysteryBoxRewardViewModelList(List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList);
            public abstract Builder specialRewardViewModel(SpecialRewardViewModel specialRewardViewModel);

            public abstract FragmentData build();
        }
    }

    /**
     * Both properties are non-null and required by the builder, and AutoValue's generated equals
     * and hashCode compare them.
     */
    public abstract Fragment fragment();
    public abstract FragmentData fragmentData();

    public static Builder builder() {
        return new AutoValue_RewardFragment.Builder();
    }

    public abstract static class Builder {
        public abstract Builder fragment(Fragment fragment);
        public abstract Builder fragmentData(FragmentData fragmentData);

        public abstract RewardFragment build();
    }
}
