/*
 * Stores custom tile settings in the private preferences file "CustomTilesPrefsV1": one favorite
 * tileset id per roll group, keyed by the group's id, and two FTUE flags that default to false.
 * Writes use apply, which updates memory at once and writes to disk in the background.
 */
package com.meldelix.wwf3.customtile.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import javax.inject.Inject;

public class CustomTileStorageService {
    private SharedPreferences preferences;

    @Inject
    CustomTileStorageService(Words2Application application) {
        this.preferences = application.getSharedPreferences("CustomTilesPrefsV1", Context.MODE_PRIVATE);
    }

    /**
     * A null or empty id skips that group, so its existing favorite stays. Only logout removes a
     * stored favorite.
     */
    public void setFavorites(String commonTile, String rareTile) {
        SharedPreferences.Editor editor = preferences.edit();
        if (!TextUtils.isEmpty(commonTile)) {
            editor.putString(TilesetRollGroup.COMMON.id(), commonTile);
        }

        if (!TextUtils.isEmpty(rareTile)) {
            editor.putString(TilesetRollGroup.RARE.id(), rareTile);
        }
        editor.apply();
    }

    public String getFavoriteForRollGroup(TilesetRollGroup group) {
        // Returns null when no favorite has been stored for the group.
        return preferences.getString(group.id(), null);
    }

    public void setShouldShowInventoryFTUE(boolean shouldShow) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("TilesFtueShouldShow", shouldShow);
        editor.apply();
    }

    public boolean getShouldShowInventoryFTUE() {
        return preferences.getBoolean("TilesFtueShouldShow", false);
    }

    public void setShouldShowInventoryFavoritingFTUE(boolean shouldShow) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("TilesFavoritingFtueShouldShow", shouldShow);
        editor.apply();
    }

    public boolean getShouldShowInventoryFavoritingFTUE() {
        return preferences.getBoolean("TilesFavoritingFtueShouldShow", false);
    }

    public void logout() {
        // Removes both favorites and both FTUE flags, so the flags read false again afterward.
        preferences.edit().clear().apply();
    }
}
