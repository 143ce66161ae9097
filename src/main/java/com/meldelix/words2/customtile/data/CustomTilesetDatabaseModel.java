/*
 * Defines the read-only shape of a custom tileset as it is stored locally, plus helpers built on
 * top of it. Copies are made through the builder: builder() starts empty, and withSeen goes
 * through toBuilder() to change the seen flag. getDisplayName and getDooberDisplayName pick a
 * localized name for the device's UI language from JSON maps, falling back to the plain name.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.JsonObject;
import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.CustomTilesetDatabaseModelBuilder;

import java.util.List;

public abstract class CustomTilesetDatabaseModel implements IModelObject {

    public abstract String tilesetId();

    public abstract String rarity();

    public abstract String tileRollGroup();

    public abstract int collectionTarget();

    public abstract String name();

    public abstract JsonObject nameLocalizations();

    public abstract JsonObject dooberNameLocalizations();

    public abstract String themeColor();

    public abstract String textColor();

    public abstract List<String> tileColors();

    public abstract List<String> tileColorIntervals();

    public abstract String meldTexture();

    public abstract String particleTexture();

    public abstract Boolean isSeen();

    /**
     * Ignored here; the storage finds tileset rows by their tileset_id column rather than by a
     * numeric key.
     */
    @Override
    public void setPrimaryKey(int primaryKey) {}

    /**
     * The change lives only in the returned model, since nothing here assigns to this instance.
     */
    public CustomTilesetDatabaseModel withSeen(boolean isSeen) {
        return toBuilder()
                .isSeen(isSeen)
                .build();
    }

    public String getDisplayName() {
        // Looks up the device language code as a key. For example, with {"fr":"Bleu"} the code fr
        // returns Bleu, while de, or null localizations, falls back to name().
        if (nameLocalizations() != null && nameLocalizations().has(LocalizationManager.getDeviceUIGameLanguageCode())) {
            return nameLocalizations().get(LocalizationManager.getDeviceUIGameLanguageCode()).getAsString();
        }
        return name();
    }

    public String getDooberDisplayName() {
        // Uses the same lookup on the doober map, but the fallback is the plain name(), not a
        // separate doober name.
        if (dooberNameLocalizations() != null
                && dooberNameLocalizations().has(LocalizationManager.getDeviceUIGameLanguageCode())) {
            return dooberNameLocalizations().get(LocalizationManager.getDeviceUIGameLanguageCode()).getAsString();
        }
        return name();
    }

    public static CustomTilesetDatabaseModel$Builder builder() {
        return new CustomTilesetDatabaseModelBuilder();
    }

    protected abstract CustomTilesetDatabaseModel$Builder toBuilder();

    @Override
    public abstract long serverId();
}
