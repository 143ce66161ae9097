/*
 * AutoValue value type holding the tileset id, display name and rarity string that the completion
 * dialog reads. The builder is created through the generated
 * TilesetCompletionDialogPresenterDataBuilder, and every field comes prefilled with a default.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.TilesetCompletionDialogPresenterDataBuilder;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

@AutoValue
public abstract class TilesetCompletionDialogPresenterData extends BaseDialogPresenterData {

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder tilesetId(String tileId);
        public abstract Builder name(String name);
        public abstract Builder rarity(String rarity);
        public abstract TilesetCompletionDialogPresenterData build();
    }

    // Get the Builder object for this class that will build and return the created object.
    public static Builder builder() {
        // Each field starts as TilesetRarity.DEFAULT.name(), which is "DEFAULT". So
        // builder().name("X").build() yields tilesetId "DEFAULT", name "X" and rarity "DEFAULT".
        return new TilesetCompletionDialogPresenterDataBuilder()
                .tilesetId(TilesetRarity.DEFAULT.name())
                .name(TilesetRarity.DEFAULT.name())
                .rarity(TilesetRarity.DEFAULT.name());
    }

    abstract public String tilesetId();
    abstract public String name();
    abstract public String rarity();
}
