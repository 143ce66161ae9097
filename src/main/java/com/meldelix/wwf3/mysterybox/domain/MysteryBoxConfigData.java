/*
 * Value holder for a mystery box's preview and roll lists, plus hand-written Gson type adapters
 * that read and write it with the JSON keys preview_items, roll_items, name, min, max and weight.
 * Instances are made only through the create methods, which wrap private value classes. A config
 * never holds null lists, because both create and the reader turn a missing or null list into an
 * empty one. The readers accept absent, null and unknown keys, but wrong value types raise
 * exceptions.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * What a mystery box holds, as its EOS config tells it: the rewards its preview lists, each with
 * the least and most it can grant, and the items it rolls from, each with its weight.
 */
public abstract class MysteryBoxConfigData {
    /**
     * Never null on objects made through create, because a null list is replaced with an empty
     * one.
     */
    @SerializedName("preview_items") public abstract List<PreviewItem> previewItems();
    @SerializedName("roll_items") public abstract List<RollItem> rollItems();

    /**
     * Either argument may be null. The lists are stored as given, not copied, so later changes by
     * the caller show through.
     */
    public static MysteryBoxConfigData create(List<PreviewItem> previewItems, List<RollItem> rollItems) {
        return new Value(previewItems, rollItems);
    }

    /**
     * Each call makes a new adapter, which looks up its two list adapters from gson at that
     * moment.
     */
    public static TypeAdapter<MysteryBoxConfigData> typeAdapter(Gson gson) {
        return new GsonTypeAdapter(gson);
    }

    /**
     * A reward of the preview: its name, and the range of its quantity.
     */
    public abstract static class PreviewItem {
        @SerializedName("name") public abstract String name();
        @SerializedName("min") public abstract int min();
        @SerializedName("max") public abstract int max();

        /**
         * Stores the values as given: name may be null, and nothing orders min against max.
         */
        public static PreviewItem create(String name, int min, int max) {
            return new PreviewItemValue(name, min, max);
        }

        public static TypeAdapter<PreviewItem> typeAdapter(Gson gson) {
            return new PreviewItemTypeAdapter(gson);
        }
    }

    /**
     * An item the box rolls from, with its weight among the box's items.
     */
    public abstract static class RollItem {
        @SerializedName("name") public abstract String name();
        @SerializedName("weight") public abstract int weight();

        /**
         * Stores the values as given: name may be null, and weight is not range-checked, so zero
         * or negative weights pass through.
         */
        public static RollItem create(String name, int weight) {
            return new RollItemValue(name, weight);
        }

        public static TypeAdapter<RollItem> typeAdapter(Gson gson) {
            return new RollItemTypeAdapter(gson);
        }
    }

    private static final class Value extends MysteryBoxConfigData {
        private final List<PreviewItem> previewItems;
        private final List<RollItem> rollItems;

        Value(List<PreviewItem> previewItems, List<RollItem> rollItems) {
            // Collections.emptyList is immutable, so code that adds to the lists of a config built
            // from nulls gets UnsupportedOperationException.
            this.previewItems = previewItems == null ? Collections.<PreviewItem>emptyList() : previewItems;
            this.rollItems = rollItems == null ? Collections.<RollItem>emptyList() : rollItems;
        }

        @Override
        public List<PreviewItem> previewItems() {
            return previewItems;
        }

        @Override
        public List<RollItem> rollItems() {
            return rollItems;
        }
    }

    private static final class PreviewItemValue extends PreviewItem {
        private final String name;
        private final int min;
        private final int max;

        PreviewItemValue(String name, int min, int max) {
            this.name = name;
            this.min = min;
            this.max = max;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public int min() {
            return min;
        }

        @Override
        public int max() {
            return max;
        }
    }

    private static final class RollItemValue extends RollItem {
        private final String name;
        private final int weight;

        RollItemValue(String name, int weight) {
            this.name = name;
            this.weight = weight;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public int weight() {
            return weight;
        }
    }

    /**
     * Absent lists read as empty; unknown keys are skipped.
     */
    static final class GsonTypeAdapter extends TypeAdapter<MysteryBoxConfigData> {
        private final TypeAdapter<List<PreviewItem>> previewItemsAdapter;
        private final TypeAdapter<List<RollItem>> rollItemsAdapter;

        @SuppressWarnings("unchecked")
        GsonTypeAdapter(Gson gson) {
            // getParameterized builds the List<PreviewItem> type at runtime, so Gson returns a
            // list adapter whose elements go through the adapter Gson has for PreviewItem. The
            // unchecked casts restore the static types.
            this.previewItemsAdapter = (TypeAdapter<List<PreviewItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, PreviewItem.class));
            this.rollItemsAdapter = (TypeAdapter<List<RollItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, RollItem.class));
        }

        @Override
        public void write(JsonWriter jsonWriter, MysteryBoxConfigData object) throws IOException {
            // A null config is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("preview_items");
            // Both keys are always written, with empty lists as [].
            previewItemsAdapter.write(jsonWriter, object.previewItems());
            jsonWriter.name("roll_items");
            rollItemsAdapter.write(jsonWriter, object.rollItems());
            jsonWriter.endObject();
        }

        @Override
        public MysteryBoxConfigData read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole object gives null, not an empty config.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            List<PreviewItem> previewItems = null;
            List<RollItem> rollItems = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A key whose value is null is consumed and ignored, so {"roll_items": null} ends
                // up as an empty list, the same as leaving the key out.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated key overwrites the earlier one, so the last preview_items wins.
                switch (name) {
                    case "preview_items":
                        previewItems = previewItemsAdapter.read(jsonReader);
                        break;
                    case "roll_items":
                        rollItems = rollItemsAdapter.read(jsonReader);
                        break;
                    default:
                        // Consumes the whole value of an unknown key, nested objects and arrays
                        // included, so reading continues at the next key.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // create turns any list that is still null at this point into an empty one.
            return create(previewItems, rollItems);
        }
    }

    /**
     * Absent numbers read as 0 and an absent name as "".
     */
    static final class PreviewItemTypeAdapter extends TypeAdapter<PreviewItem> {
        PreviewItemTypeAdapter(Gson gson) {
        }

        @Override
        public void write(JsonWriter jsonWriter, PreviewItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // JsonWriter writes a null name as JSON null, which the reader skips, so a null name
            // comes back as an empty string.
            jsonWriter.name("name").value(object.name());
            jsonWriter.name("min").value(object.min());
            jsonWriter.name("max").value(object.max());
            jsonWriter.endObject();
        }

        @Override
        public PreviewItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // These defaults stay when a key is absent or null, so {"name": "a"} reads as name a,
            // min 0, max 0.
            String name = "";
            int min = 0;
            int max = 0;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (key) {
                    case "name":
                        // nextString also accepts a bare number and returns it as text; an object
                        // or array here throws IllegalStateException.
                        name = jsonReader.nextString();
                        break;
                    case "min":
                        // nextInt takes 3 or "3", but throws NumberFormatException on 1.5 or on a
                        // value outside the int range.
                        min = jsonReader.nextInt();
                        break;
                    case "max":
                        max = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // min and max are not compared, so a min above max is kept as read.
            return PreviewItem.create(name, min, max);
        }
    }

    /**
     * An absent weight reads as 0 and an absent name as "".
     */
    static final class RollItemTypeAdapter extends TypeAdapter<RollItem> {
        RollItemTypeAdapter(Gson gson) {
        }

        @Override
        public void write(JsonWriter jsonWriter, RollItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Writes name, then weight; key order does not matter to the reader.
            jsonWriter.name("name").value(object.name());
            jsonWriter.name("weight").value(object.weight());
            jsonWriter.endObject();
        }

        @Override
        public RollItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            String name = "";
            // Stays 0 when weight is absent or null, so such an item reads with weight 0.
            int weight = 0;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (key) {
                    case "name":
                        name = jsonReader.nextString();
                        break;
                    case "weight":
                        // Same rules as min and max: integers or integer strings only, otherwise
                        // NumberFormatException.
                        weight = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Only a JSON null for the item itself gives null; any object gives an item, even {}.
            return RollItem.create(name, weight);
        }
    }
}
