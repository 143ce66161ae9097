/*
 * Immutable AutoValue description of one request to open a mystery box: the box model, an optional
 * explicit type and three flags that the navigator uses to pick eligibility checks and Intent
 * extras.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.wwf2.free.OpenMysteryBoxNavigatorDataImpl;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class OpenMysteryBoxNavigatorData {

    public static abstract class Builder {
        public abstract OpenMysteryBoxNavigatorData build();

        public abstract Builder isBridged(boolean bridged);

        public abstract Builder isDailyDrip(boolean dailyDrip);

        public abstract Builder isDailyLoginBonus(boolean dailyLoginBonus);

        public abstract Builder mysteryBox(MysteryBoxModel mysteryBoxModel);

        public abstract Builder mysteryBoxType(MysteryBoxType mysteryBoxType);
    }

    public abstract boolean isBridged();

    public abstract boolean isDailyDrip();

    public abstract boolean isDailyLoginBonus();

    @Nullable
    public abstract MysteryBoxModel mysteryBox();

    /**
     * When null, the navigator looks the type up from the box's server id.
     */
    @Nullable
    public abstract MysteryBoxType mysteryBoxType();

    public static Builder builder() {
        // The three boolean properties are preset to false, so build() succeeds when a caller sets
        // only the box or the type.
        return new OpenMysteryBoxNavigatorDataImpl.Builder().isDailyDrip(false).isDailyLoginBonus(false).isBridged(false);
    }
}
