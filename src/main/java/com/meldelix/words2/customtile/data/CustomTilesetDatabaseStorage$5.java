/*
 * Subclassing TypeToken keeps List<String> available through getType() when save updates tile
 * colors as JSON text.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CustomTilesetDatabaseStorage$5 extends TypeToken<List<String>> {
    final CustomTilesetDatabaseStorage storage;

    CustomTilesetDatabaseStorage$5(CustomTilesetDatabaseStorage customTilesetDatabaseStorage) {
        this.storage = customTilesetDatabaseStorage;
    }
}
