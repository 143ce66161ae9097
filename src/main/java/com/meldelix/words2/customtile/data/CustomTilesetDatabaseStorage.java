/*
 * Persists custom tilesets in a local table keyed by the tileset id string. createTable and
 * upgradeTable define the columns. loadFromCursor rebuilds a model from one row, and
 * getContentValues and save turn a model back into column values. Localization maps are stored as
 * JSON object text, and the two color lists as JSON arrays written and read through Gson with
 * List<String> type tokens, so the writers and readers must agree on those formats. save updates a
 * row whose tileset id already exists and otherwise delegates to create. removeUnsyncedTilesets
 * passes a list of tileset ids to the database manager for cleanup.
 */
package com.meldelix.words2.customtile.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomTilesetDatabaseStorage extends DatabaseModelStorage<CustomTilesetDatabaseModel> {
    public CustomTilesetDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public String getTableName() {
        // Fixed table name used by createTable, upgradeTable and removeUnsyncedTilesets alike.
        return "tilesets";
    }

    @Override
    public String getServerKeyColumnName() {
        // save also looks rows up by tilesetId, the value stored in this column.
        return "tileset_id";
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.customTilesetColumns;
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        // Only tileset_id passes true to addColumn. The schema has no server id column, which is
        // why loadFromCursor sets serverId to 0.
        this.mDatabaseManager.addColumn("tileset_id", tableName, DatabaseManager.DataType.String, true);
        this.mDatabaseManager.addColumn("rarity", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("tile_roll_group", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("collection_target", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("name", tableName, DatabaseManager.DataType.String, false);
        // Both localization columns hold a JSON object as text, parsed back in loadFromCursor.
        this.mDatabaseManager.addColumn("name_localizations", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("doober_name_localizations", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("theme_color", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("text_color", tableName, DatabaseManager.DataType.String, false);
        // The color lists are stored as JSON array text. For example, a list of a and b becomes
        // ["a","b"].
        this.mDatabaseManager.addColumn("tile_colors", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("tile_color_intervals", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("meld_texture", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("particle_texture", tableName, DatabaseManager.DataType.String, false);
        // Written as the strings 1 or 0 by getContentValues and save.
        this.mDatabaseManager.addColumn("is_seen", tableName, DatabaseManager.DataType.Bool, false);
    }

    @Override
    protected CustomTilesetDatabaseModel loadFromCursor(Cursor cursor) {
        String nameLocalizationJsonStr = getString(cursor, "name_localizations");
        // A null or empty string gives null localizations, so display names fall back to name().
        // Text that is not a JSON object makes getAsJsonObject throw.
        JsonObject nameLocalizations = (TextUtils.isEmpty(nameLocalizationJsonStr)) ? null : new JsonParser().parse(nameLocalizationJsonStr).getAsJsonObject();
        String dooberLocalizationJsonStr = getString(cursor, "doober_name_localizations");
        JsonObject dooberLocalizations = (TextUtils.isEmpty(dooberLocalizationJsonStr)) ? null : new JsonParser().parse(dooberLocalizationJsonStr).getAsJsonObject();
        return CustomTilesetDatabaseModel.builder()
                .serverId(0L)
                .tilesetId(getString(cursor, "tileset_id"))
                .rarity(getString(cursor, "rarity"))
                .tileRollGroup(getString(cursor, "tile_roll_group"))
                .collectionTarget(getInt(cursor, "collection_target"))
                .name(getString(cursor, "name"))
                .nameLocalizations(nameLocalizations)
                .dooberNameLocalizations(dooberLocalizations)
                .themeColor(getString(cursor, "theme_color"))
                .textColor(getString(cursor, "text_color"))
                .tileColors(GsonProvider.getInstance().fromJson(getString(cursor, "tile_colors"), new CustomTilesetDatabaseStorage$1(this).getType()))
                .tileColorIntervals(GsonProvider.getInstance().fromJson(getString(cursor, "tile_color_intervals"), new CustomTilesetDatabaseStorage$2(this).getType()))
                .meldTexture(getString(cursor, "meld_texture"))
                .particleTexture(getString(cursor, "particle_texture"))
                .isSeen(getBoolean(cursor, "is_seen"))
                .build();
    }

    @Override
    protected ContentValues getContentValues(CustomTilesetDatabaseModel obj) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("tileset_id", obj.tilesetId());
        contentValues.put("rarity", obj.rarity());
        contentValues.put("tile_roll_group", obj.tileRollGroup());
        contentValues.put("collection_target", obj.collectionTarget());
        contentValues.put("name", obj.name());
        // Null maps are left out entirely, so no localization value is supplied for that column.
        if (obj.nameLocalizations() != null) {
            contentValues.put("name_localizations", obj.nameLocalizations().toString());
        }
        if (obj.dooberNameLocalizations() != null) {
            contentValues.put("doober_name_localizations", obj.dooberNameLocalizations().toString());
        }
        contentValues.put("theme_color", obj.themeColor());
        contentValues.put("text_color", obj.textColor());
        contentValues.put("tile_colors", GsonProvider.getInstance().toJson(obj.tileColors(), new CustomTilesetDatabaseStorage$3(this).getType()));
        contentValues.put("tile_color_intervals", GsonProvider.getInstance().toJson(obj.tileColorIntervals(), new CustomTilesetDatabaseStorage$4(this).getType()));
        contentValues.put("meld_texture", obj.meldTexture());
        contentValues.put("particle_texture", obj.particleTexture());
        // A null seen flag is stored as 0 on insert, the same as false.
        contentValues.put("is_seen", (obj.isSeen() != null && obj.isSeen()) ? "1" : "0");
        return contentValues;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The base upgrade runs first, then the tileset table steps below.
        super.upgradeTable(oldVersion, newVersion);
        // Versions before 237 have no tileset table; versions before 239 lack the particle texture column.
        if (oldVersion < 237) {
            createTable();
        } else if (oldVersion < 239) {
            this.mDatabaseManager.addColumn("particle_texture", getTableName(), DatabaseManager.DataType.String, false);
        }
    }

    @Override
    public void save(CustomTilesetDatabaseModel obj) {
        // An existing tileset id takes the update path; a new one is inserted through create,
        // which uses getContentValues.
        if (doesModelObjectExist(obj.tilesetId())) {
            Map<String, String> contentValues = new HashMap<>();
            contentValues.put("tileset_id", obj.tilesetId());
            contentValues.put("rarity", obj.rarity());
            contentValues.put("tile_roll_group", obj.tileRollGroup());
            // The update map holds only strings, so the int is converted, for example 12 to "12".
            contentValues.put("collection_target", Integer.toString(obj.collectionTarget()));
            contentValues.put("name", obj.name());
            if (obj.nameLocalizations() != null) {
                contentValues.put("name_localizations", obj.nameLocalizations().toString());
            }
            if (obj.dooberNameLocalizations() != null) {
                contentValues.put("doober_name_localizations", obj.dooberNameLocalizations().toString());
            }
            contentValues.put("theme_color", obj.themeColor());
            contentValues.put("text_color", obj.textColor());
            contentValues.put("tile_colors", GsonProvider.getInstance().toJson(obj.tileColors(), new CustomTilesetDatabaseStorage$5(this).getType()));
            contentValues.put("tile_color_intervals", GsonProvider.getInstance().toJson(obj.tileColorIntervals(), new CustomTilesetDatabaseStorage$6(this).getType()));
            contentValues.put("meld_texture", obj.meldTexture());
            contentValues.put("particle_texture", obj.particleTexture());
            // Unlike getContentValues, a null seen flag is left out of the update map instead of
            // being written as 0.
            if (obj.isSeen() != null) {
                contentValues.put("is_seen", obj.isSeen() ? "1" : "0");
            }
            doUpdate(contentValues, obj.tilesetId());
        } else {
            create(obj);
        }
    }

    public void removeUnsyncedTilesets(List<String> includeTilesets) {
        // Passes the table, the tileset_id column and the caller's tileset ids to the database
        // manager, which does the removal by key.
        this.mDatabaseManager.removeAllNotInStringKeys(getTableName(), "tileset_id", includeTilesets);
    }
}
