/*
 * Tileset rarity levels, each pairing a display string resource, the id used in stored data and a
 * color resource. DEFAULT has its own label but reuses the common color.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words.R;

public enum TilesetRarity
{
    COMMON(R.string.tile_set_rarity_common, "common", R.color.tile_rarity_common),
    RARE(R.string.tile_set_rarity_rare, "rare", R.color.tile_rarity_rare),
    DELUXE(R.string.tile_set_rarity_deluxe, "deluxe", R.color.tile_rarity_deluxe),
    DEFAULT(R.string.tile_set_rarity_default, "default", R.color.tile_rarity_common);

    private int mDisplayStringRes;
    private String mId;
    private int mColorRes;

    TilesetRarity(int displayStringRes, String id, int colorRes)
    {
        mDisplayStringRes = displayStringRes;
        mId = id;
        mColorRes = colorRes;
    }

    public final int displayStringRes()
    {
        return mDisplayStringRes;
    }

    public final int colorRes()
    {
        return mColorRes;
    }

    public final String id()
    {
        return mId;
    }

    /**
     * A linear scan compares the stored ids: fromId("rare") returns RARE, while an unmatched id or
     * null returns DEFAULT.
     */
    public static TilesetRarity fromId(String id)
    {
        for (TilesetRarity rarity : TilesetRarity.values())
        {
            if (rarity.mId.equals(id))
            {
                return rarity;
            }
        }

        return DEFAULT;
    }
}
