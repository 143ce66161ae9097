/*
 * Subclassing TypeToken keeps List<String> available through getType(), so Gson can read the
 * stored tile color intervals as a list.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CustomTilesetDatabaseStorage$2 extends TypeToken<List<String>> {
    final CustomTilesetDatabaseStorage storage;

    CustomTilesetDatabaseStorage$2(CustomTilesetDatabaseStorage customTilesetDatabaseStorage) {
        this.storage = customTilesetDatabaseStorage;
    }
}
