package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf2.free.ProfileTilesetsBuilderImpl;

import java.util.List;

/**
 * Tilesets shown on a profile: owned, in-progress common and in-progress rare lists, plus the
 * display toggle state.
 */
public abstract class ProfileTilesets
{
    public abstract boolean displayToggleOn();
    public abstract List<ProfileTilesets$ProfileTileset> ownedTilesets();
    public abstract List<ProfileTilesets$ProfileTileset> inProgressCommonTilesets();
    public abstract List<ProfileTilesets$ProfileTileset> inProgressRareTilesets();

    public static ProfileTilesets$Builder builder()
    {
        return new ProfileTilesetsBuilderImpl();
    }
}
