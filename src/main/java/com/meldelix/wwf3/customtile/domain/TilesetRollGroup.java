/*
 * Roll groups a tileset can belong to, each pairing a display string resource with the id used in
 * stored data. NONE shows the text of the tile_set_rarity_none resource.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words.R;

public enum TilesetRollGroup
{
    NONE(R.string.tile_set_rarity_none, ""),
    COMMON(R.string.tile_set_rarity_common, "common_roll_group"),
    RARE(R.string.tile_set_rarity_rare, "rare_roll_group");

    private int mDisplayStringRes;
    private String mId;

    TilesetRollGroup(int displayStringRes, String id)
    {
        mDisplayStringRes = displayStringRes;
        mId = id;
    }

    public final int displayStringRes()
    {
        return mDisplayStringRes;
    }

    public final String id()
    {
        return mId;
    }

    /**
     * A linear scan over the stored ids: fromId("rare_roll_group") returns RARE, while an
     * unmatched id or null falls back to NONE.
     */
    public static TilesetRollGroup fromId(String id)
    {
        for (TilesetRollGroup group : TilesetRollGroup.values())
        {
            if (group.mId.equals(id))
            {
                return group;
            }
        }

        return NONE;
    }
}
