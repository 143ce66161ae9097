package com.meldelix.wwf3.customtile.domain;

import android.text.TextUtils;

import com.meldelix.words.R;

/**
 * Enum for the different types of assets/resources that we might need to
 * retrieve.  This is primarily for specifying the desired action when we
 * download a file, so we know the filename to request.
 *
 */

public enum CustomTileAssetType {
    /**
     * Empty scheme and suffix. fromScheme returns this value for unknown or empty input, and
     * callers reject it before any load.
     */
    INVALID("", "", R.dimen.customtile_inventory_screen_tile_size),

    /**
     * Schemes must stay unique, because fromScheme returns the first match in declaration order.
     * The suffix builds the download name, so every tile type fetches <id>_tile.png.
     */
    GAMESLIST_TILE("gameslisttile", "_tile", R.dimen.customtile_gameslist_tile_size),
    INVENTORY_TILE("inventorytile", "_tile", R.dimen.customtile_inventory_screen_tile_size),
    COMPLETION_TILE("completiontile", "_tile", R.dimen.customtile_completion_screen_tile_size),
    PROGRESS_TILE("progresstile", "_tile", R.dimen.customtile_progress_screen_tile_size),
    RACK_TILE("racktile", "_tile", R.dimen.customtile_tile_rack_tile_size),
    PICKER_TILE("pickertile", "_tile", R.dimen.customtile_tile_picker_tile_size),

    INVENTORY_DOOBER("inventorydoober", "_doober", R.dimen.customtile_inventory_doober_size),
    SUMMARY_DOOBER("summarydoober", "_doober", R.dimen.customtile_summary_screen_doober_size),
    PROGRESS_DOOBER("progressdoober", "_doober", R.dimen.customtile_progress_screen_doober_size),
    COMPLETION_DOOBER("completiondoober", "_doober",  R.dimen.customtile_completion_screen_doober_size),

    MELD_TEXTURE("meldtexture", "", R.dimen.customtile_meld_texture_size),
    PARTICLE_TEXTURE("particletexture", "", R.dimen.customtile_particle_texture_size),
    ;

    private String mUriScheme;
    private String mUrlSuffix;
    private int mSizeRes;

    private CustomTileAssetType(String uriScheme, String urlSuffix, int sizeRes) {
        mUriScheme = uriScheme;
        mUrlSuffix = urlSuffix;
        mSizeRes = sizeRes;
    }

    public final String getUriScheme() {
        return mUriScheme;
    }

    public final String getUrlSuffix() {
        return mUrlSuffix;
    }

    public final int getSizeRes() {
        return mSizeRes;
    }

    /**
     * Utility for mapping from the given string to a CustomTileAssetType, or
     * returning CustomTileAssetType.INVALID if that string doesn't match any
     * known mapping.
     *
     * @param scheme the scheme for which we want the CustomTileAssetType
     * @return the associated CustomTileAssetType, or INVALID if not found
     */
    public static CustomTileAssetType fromScheme(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return CustomTileAssetType.INVALID;
        }

        CustomTileAssetType[] types = CustomTileAssetType.values();

        for (CustomTileAssetType type : types) {
            // Exact, case-sensitive comparison, so "RackTile" maps to INVALID.
            if (scheme.equals(type.mUriScheme)) {
                return type;
            }
        }

        return CustomTileAssetType.INVALID;
    }
}
