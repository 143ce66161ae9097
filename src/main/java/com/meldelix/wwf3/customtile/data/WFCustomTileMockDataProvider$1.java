/*
 * Captures the parameterized type List<CustomTilesetResponse> in a TypeToken subclass, so Gson can
 * read the full generic type at runtime.
 */
package com.meldelix.wwf3.customtile.data;

import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;

import java.util.List;

final class WFCustomTileMockDataProvider$1 extends TypeToken<List<CustomTilesetResponse>> {
  WFCustomTileMockDataProvider$1(WFCustomTileMockDataProvider provider) {}
}
