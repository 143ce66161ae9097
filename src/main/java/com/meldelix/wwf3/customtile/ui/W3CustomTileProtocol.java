package com.meldelix.wwf3.customtile.ui;

import com.google.gson.JsonObject;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardEquippableTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardTilesetDetailsUseCase;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of the Words 3 CustomTile API
 */
public class W3CustomTileProtocol implements CustomTileProtocol {

    /**
     * Name reported by getProtocolName().
     */
    public static String protocolName = "CustomTileProtocol";

    private CustomTileManager customTileManager;
    private ExceptionLogger exceptionLogger;
    private GameboardEquipTilesetUseCase equipTilesetUseCase;

    /**
     * Empty until the details use case emits. While it is empty, getEquippedTileset returns "{}".
     */
    private Map<String, String> tilesetMap = new HashMap<>();
    /**
     * Starts as a one-element JSON array holding only the built-in default tileset. The first
     * emission from the equippable-tilesets use case replaces the whole string.
     */
    private String equippableTilesets;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public W3CustomTileProtocol(Words2Application application, CustomTileManager customTileManager,
                                ExceptionLogger exceptionLogger,
                                GetGameboardEquippableTilesetsUseCase getEquippableTilesetsUseCase,
                                GetGameboardTilesetDetailsUseCase getTilesetDetailsUseCase,
                                GameboardEquipTilesetUseCase equipTilesetUseCase) {
        this.customTileManager = customTileManager;
        this.exceptionLogger = exceptionLogger;
        this.equipTilesetUseCase = equipTilesetUseCase;

        // Build a fake tileset JSON object for the 'default' tileset
        // Since this is a fake object, the strings are localized manually
        JsonObject json = new JsonObject();
        // The id "default" is the same key getEquippedTileset falls back to when a game's tileset
        // id is unknown.
        json.addProperty("id", "default");
        json.addProperty("name", application.getString(R.string.customtile_default_tileset_name));
        json.addProperty("rarity", application.getString(TilesetRarity.DEFAULT.displayStringRes()));
        json.addProperty("inventory_image_uri", "inventorytile://default");
        json.addProperty("rarity_text_color", "#232323");

        // Wrap the default tileset in a JSON array string of equippable tilesets
        equippableTilesets = "[" + json.toString() + "]";

        // Load the equippable tilesets and the tileset details
        subscriptions.addAll(
            getEquippableTilesetsUseCase.execute(
                null,
                equippableTilesetsJson -> setEquippableTilesets(equippableTilesetsJson),
                exceptionLogger::caughtException),
            getTilesetDetailsUseCase.execute(
                null,
                tilesetDetailsMap -> setTilesetMap(tilesetDetailsMap),
                exceptionLogger::caughtException));
    }

    /**
     * Replaces the stored string outright; nothing is merged with the default entry.
     */
    private void setEquippableTilesets(String tilesetsJson) {
        equippableTilesets = tilesetsJson;
    }

    /**
     * Replaces the map reference rather than copying entries into the existing map.
     */
    private void setTilesetMap(Map<String, String> tilesetMap) {
        this.tilesetMap = tilesetMap;
    }

    // APIs implemented

    /**
     * Check if the Custom Tilesets functionality is enabled
     */
    @Override
    public boolean isCustomTilesFeatureEnabled() {
        return customTileManager.isCustomTilesEnabled();
    }

    /**
     * Gets a list of tilesets the user can currently equip.
     * @return String representing a JSONArray of Tileset objects.
     */
    @Override
    public String getEquippableTilesets() {
        return equippableTilesets;
    }


    /**
     * Gets information about the tileset equipped on a given game.
     * @param gameId Game ID for the requested tileset information.
     * @return String representing a JSONObject with equipped tileset info.
     */
    @Override
    public String getEquippedTileset(long gameId, long oppId) {
        // Details have not loaded yet, or none came back, so an empty JSON object is returned
        // instead of doing a lookup.
        if (tilesetMap.isEmpty()) {
            return "{}";
        }

        String tilesetId = customTileManager.getEquippedTilesetIdToDisplay(gameId);

        // Ensure tilesetMap contains the id, or default to fallback
        if (!tilesetMap.containsKey(tilesetId)) {
            // Any id missing from the map, such as one not yet loaded, is shown as the default
            // tileset.
            tilesetId = "default";
        }

        return tilesetMap.get(tilesetId);
    }


    /**
     * Sets a tileset as equipped on a given game.
     * @param gameId Game ID to set the tileset on.
     * @param tileset String representing the tileset to be applied.
     */
    @Override
    public void setEquippedTileset(long gameId, String tileset) {
        // gameId is not passed on; only the tileset string reaches the use case.
        equipTilesetUseCase.execute(tileset);
    }

    /**
     * Protocol API Wrappers
     */
    @Override
    public String getProtocolName() {
        return protocolName;
    }

    @Override
    public void detach(){
        // Ends both load subscriptions, so later emissions no longer update equippableTilesets or
        // tilesetMap.
        subscriptions.unsubscribe();
    }
}
