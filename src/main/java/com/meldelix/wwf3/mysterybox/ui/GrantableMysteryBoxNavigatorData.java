/*
 * Immutable request for GrantableMysteryBoxNavigator, built through a builder whose defaults are
 * applied before the caller sets any field.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GrantableMysteryBoxNavigatorDataImpl;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class GrantableMysteryBoxNavigatorData {
    public abstract boolean isDailyDrip();

    public abstract boolean isDailyLoginBonus();

    public abstract boolean isBridged();

    public abstract boolean showDarkBackground();

    /**
     * Unlike the other properties, this one is Nullable, so readers must allow for a missing type.
     */
    @Nullable
    public abstract MysteryBoxType mysteryBoxType();

    /**
     * Starts from GrantableMysteryBoxNavigatorDataImpl.Builder with a dark background, all three
     * flags false and type GRANTABLE_DEFAULT, so callers set only the values that differ.
     */
    public static Builder builder() {
        return new GrantableMysteryBoxNavigatorDataImpl.Builder().showDarkBackground(true).isDailyDrip(false).isDailyLoginBonus(false).isBridged(false).mysteryBoxType(MysteryBoxType.GRANTABLE_DEFAULT);
    }

    public abstract static class Builder {
        public abstract GrantableMysteryBoxNavigatorData build();

        public abstract Builder isBridged(boolean isBridged);

        public abstract Builder isDailyDrip(boolean isDailyDrip);

        public abstract Builder isDailyLoginBonus(boolean isDailyLoginBonus);

        public abstract Builder mysteryBoxType(MysteryBoxType mysteryBoxType);

        public abstract Builder showDarkBackground(boolean showDarkBackground);
    }

}
