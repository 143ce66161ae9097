/*
 * Subclassing TypeToken keeps List<String> available through getType() when save updates tile
 * color intervals as JSON text.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CustomTilesetDatabaseStorage$6 extends TypeToken<List<String>> {
    final CustomTilesetDatabaseStorage storage;

    CustomTilesetDatabaseStorage$6(CustomTilesetDatabaseStorage customTilesetDatabaseStorage) {
        this.storage = customTilesetDatabaseStorage;
    }
}
