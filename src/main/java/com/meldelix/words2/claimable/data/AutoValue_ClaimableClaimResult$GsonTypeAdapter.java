/*
 * Converts ClaimableClaimResult to and from a JSON object with the keys claimableId, metaData,
 * levelUp and grantedProducts, handing each value to a Gson adapter looked up once in the
 * constructor. read starts each field from a default that the chained setDefault methods can
 * change, so those setters must run before read to have any effect. write emits all four keys in a
 * fixed order, and a null result maps to JSON null in both directions.
 */
package com.meldelix.words2.claimable.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class AutoValue_ClaimableClaimResult$GsonTypeAdapter extends TypeAdapter<ClaimableClaimResult> {
    private final TypeAdapter<String> claimableIdAdapter;
    private final TypeAdapter<Map<String, Integer>> grantedProductsAdapter;
    private final TypeAdapter<ClaimableClaimResult.LevelUp> levelUpAdapter;
    /**
     * Fallback values used by read for keys that are absent or JSON null; all start as null, so a
     * missing field yields a null component unless a setter changed it.
     */
    private String defaultClaimableId = null;
    private ClaimableClaimResult.ClaimMetaData defaultMetaData = null;
    private ClaimableClaimResult.LevelUp defaultLevelUp = null;
    private Map<String, Integer> defaultGrantedProducts = null;

    public AutoValue_ClaimableClaimResult$GsonTypeAdapter(Gson gson) {
        this.claimableIdAdapter = gson.getAdapter(String.class);
        this.metaDataAdapter = gson.getAdapter(ClaimableClaimResult.ClaimMetaData.class);
        this.levelUpAdapter = gson.getAdapter(ClaimableClaimResult.LevelUp.class);
        // TypeToken.getParameterized builds the Map<String, Integer> type at runtime; the cast is
        // needed because getAdapter returns a wildcard-typed adapter for such a token, and the
        // typed map makes values come back as Integer.
        this.grantedProductsAdapter = (TypeAdapter<Map<String, Integer>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Integer.class));
    }

    @Override
    public final void write(JsonWriter jsonWriter, ClaimableClaimResult claimableClaimResult) throws IOException {
        if (claimableClaimResult == null) {
            jsonWriter.nullValue();
            return;
        }
        // Each key is written even when its component is null; the delegate adapter decides what
        // to write for null.
        jsonWriter.beginObject();
        jsonWriter.name("claimableId");
        this.claimableIdAdapter.write(jsonWriter, claimableClaimResult.claimableId());
        jsonWriter.name("metaData");
        this.metaDataAdapter.write(jsonWriter, claimableClaimResult.metaData());
        jsonWriter.name("levelUp");
        this.levelUpAdapter.write(jsonWriter, claimableClaimResult.levelUp());
        jsonWriter.name("grantedProducts");
        this.grantedProductsAdapter.write(jsonWriter, claimableClaimResult.grantedProducts());
        jsonWriter.endObject();
    }

    /**
     * Each setter returns this for chaining and changes state held by this adapter, so a new
     * default applies to every later read through the same instance.
     */
    public final AutoValue_ClaimableClaimResult$GsonTypeAdapter setDefaultClaimableId(String claimableId) {
        this.defaultClaimableId = claimableId;
        return this;
    }

    public final AutoValue_ClaimableClaimResult$GsonTypeAdapter setDefaultMetaData(ClaimableClaimResult.ClaimMetaData claimMetaData) {
        this.defaultMetaData = claimMetaData;
        return this;
    }

    public final AutoValue_ClaimableClaimResult$GsonTypeAdapter setDefaultLevelUp(ClaimableClaimResult.LevelUp levelUp) {
        this.defaultLevelUp = levelUp;
        return this;
    }

    public final AutoValue_ClaimableClaimResult$GsonTypeAdapter setDefaultGrantedProducts(Map<String, Integer> map) {
        this.defaultGrantedProducts = map;
        return this;
    }

    @Override
    public final ClaimableClaimResult read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        String claimableId = this.defaultClaimableId;
        ClaimableClaimResult.ClaimMetaData claimMetaData = this.defaultMetaData;
        ClaimableClaimResult.LevelUp levelUp = this.defaultLevelUp;
        Map<String, Integer> map = this.defaultGrantedProducts;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A JSON null is consumed and ignored, so {"claimableId": null} leaves claimableId at
            // its default instead of forcing null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                // Names map to a field index first, then the index picks the delegate. The indexes
                // are claimableId 0, metaData 1, levelUp 2 and grantedProducts 3, whatever order
                // the cases appear in.
                int fieldIndex = -1;
                switch (nextName) {
                    case "claimableId":
                        fieldIndex = 0;
                        break;
                    case "metaData":
                        fieldIndex = 1;
                        break;
                    case "grantedProducts":
                        fieldIndex = 3;
                        break;
                    case "levelUp":
                        fieldIndex = 2;
                        break;
                    default:
                        break;
                }
                switch (fieldIndex) {
                    case 0:
                        claimableId = this.claimableIdAdapter.read(jsonReader);
                        break;
                    case 1:
                        claimMetaData = this.metaDataAdapter.read(jsonReader);
                        break;
                    case 2:
                        levelUp = this.levelUpAdapter.read(jsonReader);
                        break;
                    case 3:
                        map = this.grantedProductsAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped along with their whole value, nested objects
                        // included, so extra fields do not stop parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        // A repeated key overwrites the earlier value, so the last one wins; an empty object {}
        // still yields a result built entirely from defaults.
        return new AutoValue_ClaimableClaimResult(claimableId, claimMetaData, levelUp, map);
    }

    /**
     * Declared after the methods but still assigned in the constructor; its position has no effect
     * on initialization.
     */
    private final TypeAdapter<ClaimableClaimResult.ClaimMetaData> metaDataAdapter;
}
