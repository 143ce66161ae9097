/*
 * Gson TypeAdapter that streams CustomTilesetResponse to and from JSON objects with snake_case
 * keys, one key per property. The constructor gets a delegate adapter from Gson for each of the
 * thirteen properties. write emits all thirteen keys in a fixed order, and read walks the object's
 * keys in any order, assigning values through the same delegates. Properties that are absent or
 * null in the JSON keep per-adapter defaults, which start as null or 0 and can be changed through
 * the chained setDefault methods before reading.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_CustomTilesetResponse$GsonTypeAdapter extends TypeAdapter<CustomTilesetResponse> {
    /**
     * Delegates are fetched once in the constructor and reused for every read and write, so nested
     * values follow whatever adapters the Gson instance has registered for those types.
     */
    private final TypeAdapter<String> tilesetIdAdapter;
    private final TypeAdapter<String> rarityAdapter;
    private final TypeAdapter<String> tileRollGroupAdapter;
    private final TypeAdapter<Integer> collectionTargetAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<JsonObject> nameLocalizationsAdapter;
    private final TypeAdapter<JsonObject> dooberNameLocalizationsAdapter;
    private final TypeAdapter<String> themeColorAdapter;
    private final TypeAdapter<String> textColorAdapter;
    private final TypeAdapter<List<String>> tileColorsAdapter;
    private final TypeAdapter<List<String>> tileColorIntervalsAdapter;
    private final TypeAdapter<String> meldTextureAdapter;
    private final TypeAdapter<String> particleTextureAdapter;
    /**
     * Fallback values used by read when a key is missing or its value is JSON null; they are
     * mutable instance state, so changing one affects every later read through this adapter
     * instance.
     */
    private String defaultTilesetId = null;
    private String defaultRarity = null;
    private String defaultTileRollGroup = null;
    /**
     * Primitive int, so a missing collection_target reads as 0 unless another default has been
     * set.
     */
    private int defaultCollectionTarget = 0;
    private String defaultName = null;
    private JsonObject defaultNameLocalizations = null;
    private JsonObject defaultDooberNameLocalizations = null;
    private String defaultThemeColor = null;
    private String defaultTextColor = null;
    private List<String> defaultTileColors = null;
    private List<String> defaultTileColorIntervals = null;
    private String defaultMeldTexture = null;
    private String defaultParticleTexture = null;

    public AutoValue_CustomTilesetResponse$GsonTypeAdapter(Gson gson) {
        this.tilesetIdAdapter = gson.getAdapter(String.class);
        this.rarityAdapter = gson.getAdapter(String.class);
        this.tileRollGroupAdapter = gson.getAdapter(String.class);
        this.collectionTargetAdapter = gson.getAdapter(Integer.class);
        this.nameAdapter = gson.getAdapter(String.class);
        this.nameLocalizationsAdapter = gson.getAdapter(JsonObject.class);
        this.dooberNameLocalizationsAdapter = gson.getAdapter(JsonObject.class);
        this.themeColorAdapter = gson.getAdapter(String.class);
        this.textColorAdapter = gson.getAdapter(String.class);
        // TypeToken.getParameterized builds the List<String> type at runtime so Gson returns a
        // list-of-strings adapter, and the cast gives back the generic type that the wildcard
        // result of getAdapter lacks.
        this.tileColorsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        this.tileColorIntervalsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        this.meldTextureAdapter = gson.getAdapter(String.class);
        this.particleTextureAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, CustomTilesetResponse object) throws IOException {
        // A null object is written as a JSON null, not as an empty object.
        if(object == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("tileset_id");
            // Every property is written even when its value is null; for example, a null name
            // gives the pair "name": null, and the writer's serializeNulls setting decides whether
            // that pair is kept.
            this.tilesetIdAdapter.write(jsonWriter, object.tilesetId());
            jsonWriter.name("rarity");
            this.rarityAdapter.write(jsonWriter, object.rarity());
            jsonWriter.name("tile_roll_group");
            this.tileRollGroupAdapter.write(jsonWriter, object.tileRollGroup());
            jsonWriter.name("collection_target");
            // The int property is autoboxed so that the Integer delegate can write it.
            this.collectionTargetAdapter.write(jsonWriter, object.collectionTarget());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("name_localizations");
            this.nameLocalizationsAdapter.write(jsonWriter, object.nameLocalizations());
            jsonWriter.name("doober_name_localizations");
            this.dooberNameLocalizationsAdapter.write(jsonWriter, object.dooberNameLocalizations());
            jsonWriter.name("theme_color");
            this.themeColorAdapter.write(jsonWriter, object.themeColor());
            jsonWriter.name("text_color");
            this.textColorAdapter.write(jsonWriter, object.textColor());
            jsonWriter.name("tile_colors");
            this.tileColorsAdapter.write(jsonWriter, object.tileColors());
            jsonWriter.name("tile_color_intervals");
            this.tileColorIntervalsAdapter.write(jsonWriter, object.tileColorIntervals());
            jsonWriter.name("meld_texture");
            this.meldTextureAdapter.write(jsonWriter, object.meldTexture());
            jsonWriter.name("particle_texture");
            this.particleTextureAdapter.write(jsonWriter, object.particleTexture());
            jsonWriter.endObject();
        }
    }

    @Override
    public final CustomTilesetResponse read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the whole object is consumed, and read returns null.
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            jsonReader.beginObject();
            // Each local starts at its current default, so any key left out of the JSON leaves
            // that default in the result.
            String tilesetId = this.defaultTilesetId;
            String rarity = this.defaultRarity;
            String tileRollGroup = this.defaultTileRollGroup;
            int collectionTarget = this.defaultCollectionTarget;
            String name = this.defaultName;
            JsonObject nameLocalizations = this.defaultNameLocalizations;
            JsonObject dooberNameLocalizations = this.defaultDooberNameLocalizations;
            String themeColor = this.defaultThemeColor;
            String textColor = this.defaultTextColor;
            List<String> tileColors = this.defaultTileColors;
            List<String> tileColorIntervals = this.defaultTileColorIntervals;
            String meldTexture = this.defaultMeldTexture;
            String particleTexture = this.defaultParticleTexture;

            // The outer loop runs only once: the inner loop uses up every key, then endObject and
            // the return leave the method.
            while(true) {
                while(jsonReader.hasNext()) {
                    String jsonName = jsonReader.nextName();
                    // A key with a JSON null value is consumed and skipped, so its local keeps the
                    // default; for example, {"rarity": null} leaves rarity equal to defaultRarity.
                    // For collection_target this also keeps intValue below from being called on
                    // null.
                    if(jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }

                    // Matching is exact and case-sensitive: "tileset_id" sets tilesetId, while
                    // "tilesetId" falls to the default branch and is skipped.
                    switch(jsonName) {
                        case "tileset_id":
                            tilesetId = this.tilesetIdAdapter.read(jsonReader);
                            break;
                        case "rarity":
                            rarity = this.rarityAdapter.read(jsonReader);
                            break;
                        case "tile_roll_group":
                            tileRollGroup = this.tileRollGroupAdapter.read(jsonReader);
                            break;
                        case "collection_target":
                            // The Integer delegate's result is unboxed; Gson's Integer adapter
                            // takes a JSON number or numeric string such as "5", but non-numeric
                            // text makes it throw instead of giving 0.
                            collectionTarget = this.collectionTargetAdapter.read(jsonReader).intValue();
                            break;
                        case "name":
                            name = this.nameAdapter.read(jsonReader);
                            break;
                        case "name_localizations":
                            nameLocalizations = this.nameLocalizationsAdapter.read(jsonReader);
                            break;
                        case "doober_name_localizations":
                            dooberNameLocalizations = this.dooberNameLocalizationsAdapter.read(jsonReader);
                            break;
                        case "theme_color":
                            themeColor = this.themeColorAdapter.read(jsonReader);
                            break;
                        case "text_color":
                            textColor = this.textColorAdapter.read(jsonReader);
                            break;
                        case "tile_colors":
                            tileColors = this.tileColorsAdapter.read(jsonReader);
                            break;
                        case "tile_color_intervals":
                            tileColorIntervals = this.tileColorIntervalsAdapter.read(jsonReader);
                            break;
                        case "meld_texture":
                            meldTexture = this.meldTextureAdapter.read(jsonReader);
                            break;
                        case "particle_texture":
                            particleTexture = this.particleTextureAdapter.read(jsonReader);
                            break;
                        // An unknown key's whole value, including any nested object or array, is
                        // skipped, so the reader stays lined up on the next key.
                        default:
                            jsonReader.skipValue();
                    }
                }

                // Consumes the closing brace, so the caller's reader is left just after this
                // object; without it an enclosing array or object would be misread.
                jsonReader.endObject();
                // Arguments must follow the constructor's parameter order exactly; many
                // neighbouring parameters are String, so swapping two of them would compile but
                // exchange the values.
                return new AutoValue_CustomTilesetResponse(tilesetId, rarity, tileRollGroup, collectionTarget, name, nameLocalizations, dooberNameLocalizations, themeColor, textColor, tileColors, tileColorIntervals, meldTexture, particleTexture);
            }
        }
    }

    /**
     * Each setter returns this so defaults can be chained, for example
     * setDefaultRarity(x).setDefaultCollectionTarget(1); defaults affect only read, never write.
     */
    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultTilesetId(String tilesetId) {
        this.defaultTilesetId = tilesetId;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultRarity(String rarity) {
        this.defaultRarity = rarity;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultTileRollGroup(String tileRollGroup) {
        this.defaultTileRollGroup = tileRollGroup;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultCollectionTarget(int collectionTarget) {
        this.defaultCollectionTarget = collectionTarget;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultName(String name) {
        this.defaultName = name;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultNameLocalizations(JsonObject nameLocalizations) {
        this.defaultNameLocalizations = nameLocalizations;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultDooberNameLocalizations(JsonObject dooberNameLocalizations) {
        this.defaultDooberNameLocalizations = dooberNameLocalizations;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultThemeColor(String themeColor) {
        this.defaultThemeColor = themeColor;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultTextColor(String textColor) {
        this.defaultTextColor = textColor;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultTileColors(List<String> tileColors) {
        this.defaultTileColors = tileColors;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultTileColorIntervals(List<String> tileColorIntervals) {
        this.defaultTileColorIntervals = tileColorIntervals;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultMeldTexture(String meldTexture) {
        this.defaultMeldTexture = meldTexture;
        return this;
    }

    public final AutoValue_CustomTilesetResponse$GsonTypeAdapter setDefaultParticleTexture(String particleTexture) {
        this.defaultParticleTexture = particleTexture;
        return this;
    }
}
