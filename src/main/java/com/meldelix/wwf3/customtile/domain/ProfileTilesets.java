/*
 * Value types for the tilesets shown on a player's profile: a display toggle flag, the owned
 * tilesets, and the in-progress common and rare tilesets. Instances come only from abstract
 * builders, whose concrete forms are ProfileTilesetsBuilderImpl and ProfileTilesetBuilderImpl.
 * ProfileTileset also provides three ready-made instances. Its copy helpers go through toBuilder,
 * so changing equipped or favorite means building a new instance.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.ProfileTilesetBuilderImpl;
import com.meldelix.wwf2.free.ProfileTilesetsBuilderImpl;

import java.util.Date;
import java.util.List;

public abstract class ProfileTilesets
{
    public abstract boolean displayToggleOn();
    public abstract List<ProfileTilesets.ProfileTileset> ownedTilesets();
    public abstract List<ProfileTilesets.ProfileTileset> inProgressCommonTilesets();
    public abstract List<ProfileTilesets.ProfileTileset> inProgressRareTilesets();

    /**
     * Each call returns a new builder; all four fields are set through it before build().
     */
    public static ProfileTilesets.Builder builder()
    {
        return new ProfileTilesetsBuilderImpl();
    }

    public static abstract class Builder
    {
        public abstract ProfileTilesets.Builder displayToggleOn(boolean value);
        public abstract ProfileTilesets.Builder ownedTilesets(List<ProfileTilesets.ProfileTileset> value);
        public abstract ProfileTilesets.Builder inProgressCommonTilesets(List<ProfileTilesets.ProfileTileset> value);
        public abstract ProfileTilesets.Builder inProgressRareTilesets(List<ProfileTilesets.ProfileTileset> value);
        public abstract ProfileTilesets build();
    }

    public static abstract class ProfileTileset
    {
        /**
         * Sentinel for a tileset that cannot be resolved: id "-1", collected value and target both
         * -1, progress 0, not owned or equipped; favorite comes out false from the builder()
         * preset.
         */
        public static ProfileTilesets.ProfileTileset UNKNOWN_TILESET = builder()
                .tilesetId("-1")
                .name("")
                .rollGroup(TilesetRollGroup.COMMON)
                .rarity(TilesetRarity.COMMON)
                .collectedValue(-1)
                .collectionTarget(-1)
                .progress(0.0f)
                .owned(false)
                .equipped(false)
                .completedAt(0L)
                .build();

        /**
         * Sentinel of an empty slot in the profile's tile carousel: id "placeholder", an empty
         * name and no progress. It is never owned or equipped.
         */
        public static ProfileTilesets.ProfileTileset PLACEHOLDER = builder()
                .tilesetId("placeholder")
                .name("")
                .rollGroup(TilesetRollGroup.NONE)
                .rarity(TilesetRarity.COMMON)
                .collectedValue(0)
                .collectionTarget(0)
                .progress(0.0f)
                .owned(false)
                .equipped(false)
                .completedAt(0L)
                .build();

        /**
         * The name is read from application resources when ProfileTileset is first initialized, so
         * the application instance must exist by then. completedAt holds the time of that
         * initialization, not of any later use. The entry counts as owned, with 1 of 1 collected,
         * while progress stays 0.0.
         */
        public static ProfileTilesets.ProfileTileset DEFAULT_TILESET = builder()
                .tilesetId("default")
                .name(Words2Application.getInstance().getResources().getString(R.string.customtile_default_tileset_name))
                .rollGroup(TilesetRollGroup.NONE)
                .rarity(TilesetRarity.DEFAULT)
                .collectedValue(1)
                .collectionTarget(1)
                .progress(0.0f)
                .owned(true)
                .equipped(false)
                .completedAt(new Date().getTime())
                .build();

        public abstract String tilesetId();
        public abstract String name();
        public abstract TilesetRollGroup rollGroup();
        public abstract TilesetRarity rarity();
        public abstract int collectedValue();
        public abstract int collectionTarget();
        public abstract float progress();
        public abstract boolean owned();
        public abstract boolean equipped();
        public abstract long completedAt();
        public abstract boolean favorite();
        public abstract ProfileTilesets.ProfileTileset.Builder toBuilder();

        /**
         * Builds a new instance from toBuilder() with only equipped replaced; withFavorite does
         * the same for favorite.
         */
        public ProfileTilesets.ProfileTileset withEquipped(boolean equipped)
        {
            return this.toBuilder().equipped(equipped).build();
        }

        public ProfileTilesets.ProfileTileset withFavorite(boolean favorite)
        {
            return this.toBuilder().favorite(favorite).build();
        }

        public static ProfileTilesets.ProfileTileset.Builder builder()
        {
            // None of the three constants above sets favorite, so they rely on this preset to
            // build with favorite false.
            return new ProfileTilesetBuilderImpl().favorite(false);
        }

        /**
         * Builder for one profile tileset. Get it through ProfileTilesets.ProfileTileset.builder(), which
         * presets favorite to false; that preset is the only default set there.
         */
        public static abstract class Builder
        {
            public abstract ProfileTilesets.ProfileTileset.Builder tilesetId(String value);
            public abstract ProfileTilesets.ProfileTileset.Builder name(String value);
            public abstract ProfileTilesets.ProfileTileset.Builder rollGroup(TilesetRollGroup value);
            public abstract ProfileTilesets.ProfileTileset.Builder rarity(TilesetRarity value);
            public abstract ProfileTilesets.ProfileTileset.Builder collectedValue(int value);
            public abstract ProfileTilesets.ProfileTileset.Builder collectionTarget(int value);
            public abstract ProfileTilesets.ProfileTileset.Builder progress(float value);
            public abstract ProfileTilesets.ProfileTileset.Builder owned(boolean value);
            public abstract ProfileTilesets.ProfileTileset.Builder equipped(boolean equipped);
            public abstract ProfileTilesets.ProfileTileset.Builder completedAt(long completedAt);
            public abstract ProfileTilesets.ProfileTileset.Builder favorite(boolean favorite);
            public abstract ProfileTilesets.ProfileTileset build();
        }
    }
}
