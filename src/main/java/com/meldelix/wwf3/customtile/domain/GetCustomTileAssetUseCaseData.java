/*
 * Carries the tileset id and asset type for a custom tile asset lookup; create() returns
 * GetCustomTileAssetUseCaseDataImpl.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf2.free.GetCustomTileAssetUseCaseDataImpl;

public abstract class GetCustomTileAssetUseCaseData {
    protected abstract String tilesetId();
    protected abstract CustomTileAssetType type();

    public static GetCustomTileAssetUseCaseData create(String tilesetId, CustomTileAssetType type) {
        return new GetCustomTileAssetUseCaseDataImpl(tilesetId, type);
    }
}
