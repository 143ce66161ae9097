/*
 * Gson TypeAdapter that converts CustomTilesetUserDataInventoryResponse to and from a JSON object
 * with the keys tileset_id, collection_progress, collection_target and completed_at. write emits
 * all four keys in that order. read first turns each key into an index and then reads the value
 * with that index's delegate, so the keys may arrive in any order. Missing or null values fall
 * back to defaults, null for the id and 0 for the three numbers, and the chained setters can
 * replace them.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CustomTilesetUserDataInventoryResponse$GsonTypeAdapter extends TypeAdapter<CustomTilesetUserDataInventoryResponse> {
    private final TypeAdapter<String> tilesetIdAdapter;
    private final TypeAdapter<Integer> collectionProgressAdapter;
    private final TypeAdapter<Integer> collectionTargetAdapter;
    /**
     * completedAt is a primitive long, so it is read and written through the boxed Long adapter.
     */
    private final TypeAdapter<Long> completedAtAdapter;
    private String defaultTilesetId = null;
    /**
     * Primitive defaults mean an absent count or timestamp reads as 0 rather than null, unless a
     * setter has changed it.
     */
    private int defaultCollectionProgress = 0;
    private int defaultCollectionTarget = 0;
    private long defaultCompletedAt = 0L;

    public AutoValue_CustomTilesetUserDataInventoryResponse$GsonTypeAdapter(Gson gson) {
        this.tilesetIdAdapter = gson.getAdapter(String.class);
        this.collectionProgressAdapter = gson.getAdapter(Integer.class);
        this.collectionTargetAdapter = gson.getAdapter(Integer.class);
        this.completedAtAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, CustomTilesetUserDataInventoryResponse object) throws IOException {
        if(object == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("tileset_id");
            this.tilesetIdAdapter.write(jsonWriter, object.tilesetId());
            jsonWriter.name("collection_progress");
            // The int and long properties are autoboxed here so that the Integer and Long
            // delegates can write them.
            this.collectionProgressAdapter.write(jsonWriter, object.collectionProgress());
            jsonWriter.name("collection_target");
            this.collectionTargetAdapter.write(jsonWriter, object.collectionTarget());
            jsonWriter.name("completed_at");
            this.completedAtAdapter.write(jsonWriter, object.completedAt());
            jsonWriter.endObject();
        }
    }

    @Override
    public final CustomTilesetUserDataInventoryResponse read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the whole object is consumed, and read returns null instead of
        // an object with default values.
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            jsonReader.beginObject();
            String tilesetId = this.defaultTilesetId;
            int collectionProgress = this.defaultCollectionProgress;
            int collectionTarget = this.defaultCollectionTarget;
            long completedAt = this.defaultCompletedAt;

            while(true) {
                while(jsonReader.hasNext()) {
                    String jsonName = jsonReader.nextName();
                    // Null values are consumed before any delegate runs, which keeps intValue and
                    // longValue below from being called on null; for example, {"completed_at":
                    // null} leaves completedAt at defaultCompletedAt.
                    if(jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        String fieldName = jsonName;
                        byte fieldIndex = -1;
                        // This first switch only turns the key into an index: 0 for the id, 1 for
                        // progress, 2 for target and 3 for completion time. Any other key leaves
                        // the index at -1.
                        switch(fieldName) {
                            case "completed_at":
                                fieldIndex = 3;
                                break;
                            case "tileset_id":
                                fieldIndex = 0;
                                break;
                            case "collection_target":
                                fieldIndex = 2;
                                break;
                            case "collection_progress":
                                fieldIndex = 1;
                                break;
                            default:
                                break;
                        }

                        switch(fieldIndex) {
                            case 0:
                                tilesetId = this.tilesetIdAdapter.read(jsonReader);
                                break;
                            case 1:
                                // The Integer delegate's result is unboxed; a value the delegate
                                // cannot read as an integer makes it throw rather than fall back
                                // to the default.
                                collectionProgress = this.collectionProgressAdapter.read(jsonReader).intValue();
                                break;
                            case 2:
                                collectionTarget = this.collectionTargetAdapter.read(jsonReader).intValue();
                                break;
                            case 3:
                                // Gson's Long adapter reads the value as a long, so a value
                                // JsonReader cannot turn into one makes it throw instead of
                                // truncating.
                                completedAt = this.completedAtAdapter.read(jsonReader).longValue();
                                break;
                            default:
                                // skipValue consumes the whole unknown value, nested or not, and
                                // keeps the reader lined up on the next key.
                                jsonReader.skipValue();
                        }
                    }
                }

                // The closing brace must be consumed so the caller's reader is positioned after
                // this object.
                jsonReader.endObject();
                // The order is id, progress, target, completedAt; progress and target are both
                // int, so swapping them would compile and exchange the counts without any error.
                return new AutoValue_CustomTilesetUserDataInventoryResponse(tilesetId, collectionProgress, collectionTarget, completedAt);
            }
        }
    }

    /**
     * Each setter changes state that every later read on this adapter uses, and returns this for
     * chaining.
     */
    public final AutoValue_CustomTilesetUserDataInventoryResponse$GsonTypeAdapter setDefaultTilesetId(String tilesetId) {
        this.defaultTilesetId = tilesetId;
        return this;
    }

    public final AutoValue_CustomTilesetUserDataInventoryResponse$GsonTypeAdapter setDefaultCollectionProgress(int collectionProgress) {
        this.defaultCollectionProgress = collectionProgress;
        return this;
    }

    public final AutoValue_CustomTilesetUserDataInventoryResponse$GsonTypeAdapter setDefaultCollectionTarget(int collectionTarget) {
        this.defaultCollectionTarget = collectionTarget;
        return this;
    }

    public final AutoValue_CustomTilesetUserDataInventoryResponse$GsonTypeAdapter setDefaultCompletedAt(long completedAt) {
        this.defaultCompletedAt = completedAt;
        return this;
    }
}
