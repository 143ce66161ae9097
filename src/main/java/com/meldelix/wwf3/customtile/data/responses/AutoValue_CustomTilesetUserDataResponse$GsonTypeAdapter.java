/*
 * Converts CustomTilesetUserDataResponse to and from a JSON object with the keys
 * tileset_inventory, equipped_tileset_id, favorites and display_toggle. The constructor asks the
 * given Gson for one delegate adapter per property, and write and read hand each property to its
 * delegate. read starts every property from a default held by this adapter instance. The chainable
 * setDefault methods replace those defaults, so they must be called before read, and they then
 * apply to every later read on this instance. read builds its result as an
 * AutoValue_CustomTilesetUserDataResponse.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * GSON TypeAdapter for reading/writing CustomTilesetUserDataResponse objects.
 */
public final class AutoValue_CustomTilesetUserDataResponse$GsonTypeAdapter extends TypeAdapter<CustomTilesetUserDataResponse> {

  private final TypeAdapter<List<CustomTilesetUserDataInventoryResponse>> tilesetInventoryAdapter;
  private final TypeAdapter<String> equippedTilesetIdAdapter;
  private final TypeAdapter<CustomTilesetUserDataFavoritesResponse> favoritesAdapter;
  private final TypeAdapter<Boolean> displayToggleAdapter;
  /**
   * Starting values for read: a key that is missing, null or unrecognised leaves its property at
   * these values. They change only through the setDefault methods below.
   */
  private List<CustomTilesetUserDataInventoryResponse> defaultTilesetInventory = null;
  private String defaultEquippedTilesetId = null;
  private CustomTilesetUserDataFavoritesResponse defaultFavorites = null;
  private boolean defaultDisplayToggle = false;

  public AutoValue_CustomTilesetUserDataResponse$GsonTypeAdapter(Gson gson) {
    // The list's element type is erased at runtime, so the delegate is requested with a
    // parameterized TypeToken and cast back to the list type.
    this.tilesetInventoryAdapter = (TypeAdapter<List<CustomTilesetUserDataInventoryResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, CustomTilesetUserDataInventoryResponse.class));
    this.equippedTilesetIdAdapter = gson.getAdapter(String.class);
    this.favoritesAdapter = gson.getAdapter(CustomTilesetUserDataFavoritesResponse.class);
    this.displayToggleAdapter = gson.getAdapter(Boolean.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, CustomTilesetUserDataResponse object) throws IOException {
    // A null response is written as JSON null rather than as an empty object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // All four keys are written in this fixed order. Whether a key whose value is null appears in
    // the output depends on the writer's serializeNulls setting.
    jsonWriter.beginObject();
    jsonWriter.name("tileset_inventory");
    tilesetInventoryAdapter.write(jsonWriter, object.tilesetInventory());
    jsonWriter.name("equipped_tileset_id");
    equippedTilesetIdAdapter.write(jsonWriter, object.equippedTilesetId());
    jsonWriter.name("favorites");
    favoritesAdapter.write(jsonWriter, object.favorites());
    jsonWriter.name("display_toggle");
    // displayToggle() is a primitive boolean and is boxed here for the Boolean delegate.
    displayToggleAdapter.write(jsonWriter, object.displayToggle());
    jsonWriter.endObject();
  }

  @Override
  public CustomTilesetUserDataResponse read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<CustomTilesetUserDataInventoryResponse> tilesetInventory = this.defaultTilesetInventory;
    String equippedTilesetId = this.defaultEquippedTilesetId;
    CustomTilesetUserDataFavoritesResponse favorites = this.defaultFavorites;
    boolean displayToggle = this.defaultDisplayToggle;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null is consumed and ignored, so "favorites": null leaves favorites at
      // defaultFavorites instead of overwriting it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "tileset_inventory":
          tilesetInventory = tilesetInventoryAdapter.read(jsonReader);
          break;
        case "equipped_tileset_id":
          equippedTilesetId = equippedTilesetIdAdapter.read(jsonReader);
          break;
        case "favorites":
          favorites = favoritesAdapter.read(jsonReader);
          break;
        case "display_toggle":
          displayToggle = displayToggleAdapter.read(jsonReader);
          break;
        // An unrecognised key's value is skipped whole, including nested objects or arrays, so
        // extra fields do not stop parsing.
        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
    return new AutoValue_CustomTilesetUserDataResponse(tilesetInventory, equippedTilesetId, favorites, displayToggle);
  }

  public AutoValue_CustomTilesetUserDataResponse$GsonTypeAdapter setDefaultTilesetInventory(List<CustomTilesetUserDataInventoryResponse> object) {
    this.defaultTilesetInventory = object;
    return this;
  }

  public AutoValue_CustomTilesetUserDataResponse$GsonTypeAdapter setDefaultEquippedTilesetId(String object) {
    this.defaultEquippedTilesetId = object;
    return this;
  }

  public AutoValue_CustomTilesetUserDataResponse$GsonTypeAdapter setDefaultFavorites(CustomTilesetUserDataFavoritesResponse object) {
    this.defaultFavorites = object;
    return this;
  }

  public AutoValue_CustomTilesetUserDataResponse$GsonTypeAdapter setDefaultDisplayToggle(boolean object) {
    this.defaultDisplayToggle = object;
    return this;
  }

}
