/*
 * Subclassing TypeToken keeps List<String> available through getType() when getContentValues
 * writes tile colors as JSON text.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CustomTilesetDatabaseStorage$3 extends TypeToken<List<String>> {
    final CustomTilesetDatabaseStorage storage;

    CustomTilesetDatabaseStorage$3(CustomTilesetDatabaseStorage customTilesetDatabaseStorage) {
        this.storage = customTilesetDatabaseStorage;
    }
}
