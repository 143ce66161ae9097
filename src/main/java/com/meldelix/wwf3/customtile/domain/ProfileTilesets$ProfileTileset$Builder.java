package com.meldelix.wwf3.customtile.domain;

/**
 * Builder for one profile tileset. Get it through ProfileTilesets$ProfileTileset.builder(), which
 * presets favorite to false; that preset is the only default set there.
 */
public abstract class ProfileTilesets$ProfileTileset$Builder
{
    public abstract ProfileTilesets$ProfileTileset$Builder tilesetId(String value);
    public abstract ProfileTilesets$ProfileTileset$Builder name(String value);
    public abstract ProfileTilesets$ProfileTileset$Builder rollGroup(TilesetRollGroup value);
    public abstract ProfileTilesets$ProfileTileset$Builder rarity(TilesetRarity value);
    public abstract ProfileTilesets$ProfileTileset$Builder collectedValue(int value);
    public abstract ProfileTilesets$ProfileTileset$Builder collectionTarget(int value);
    public abstract ProfileTilesets$ProfileTileset$Builder progress(float value);
    public abstract ProfileTilesets$ProfileTileset$Builder owned(boolean value);
    public abstract ProfileTilesets$ProfileTileset$Builder equipped(boolean equipped);
    public abstract ProfileTilesets$ProfileTileset$Builder completedAt(long completedAt);
    public abstract ProfileTilesets$ProfileTileset$Builder favorite(boolean favorite);
    public abstract ProfileTilesets$ProfileTileset build();
}
