package com.meldelix.wwf3.customtile.domain;

import java.util.List;

/**
 * Builder for ProfileTilesets. Each setter returns the builder, so the calls chain and end with
 * build().
 */
public abstract class ProfileTilesets$Builder
{
    public abstract ProfileTilesets$Builder displayToggleOn(boolean value);
    public abstract ProfileTilesets$Builder ownedTilesets(List<ProfileTilesets$ProfileTileset> value);
    public abstract ProfileTilesets$Builder inProgressCommonTilesets(List<ProfileTilesets$ProfileTileset> value);
    public abstract ProfileTilesets$Builder inProgressRareTilesets(List<ProfileTilesets$ProfileTileset> value);
    public abstract ProfileTilesets build();
}
