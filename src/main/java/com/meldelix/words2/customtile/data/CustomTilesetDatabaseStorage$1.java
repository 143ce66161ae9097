/*
 * Subclassing TypeToken keeps List<String> available through getType(), so Gson can read the
 * stored tile colors JSON as a list.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CustomTilesetDatabaseStorage$1 extends TypeToken<List<String>> {
    final CustomTilesetDatabaseStorage storage;

    CustomTilesetDatabaseStorage$1(CustomTilesetDatabaseStorage customTilesetDatabaseStorage) {
        this.storage = customTilesetDatabaseStorage;
    }
}
