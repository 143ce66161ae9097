/*
 * Holds a daily-login-bonus grant response and converts it to and from JSON with Gson. The
 * response has an optional reason, a timestamp and a list of granted products. The nested adapter
 * writes the three values under the keys "reason", "timestamp" and "coin_products_granted" and
 * reads them back. On reading, each field starts from a settable default, so an absent or null key
 * keeps that default. Each list element goes through the adapter the same Gson instance supplies
 * for DailyLoginBonusGrantResponseProductsGranted, so that type's adapter decides how every
 * element looks.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AbstractDailyLoginBonusGrantResponseData;

import java.io.IOException;
import java.util.List;

final class AutoValue_DailyLoginBonusGrantResponseData extends AbstractDailyLoginBonusGrantResponseData {

    /**
     * Passes all three values to the superclass constructor unchanged; the reason may be null, and
     * the list may be null when neither the JSON nor the default supplied one.
     */
    AutoValue_DailyLoginBonusGrantResponseData(
            @Nullable String reason, long timestamp, List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted) {
        super(reason, timestamp, coinProductsGranted);
    }

    /**
     * Looks up the field adapters once, in the constructor. The default fields are mutable and
     * read at the start of every read call, so a setter called after reads have begun changes
     * every later read made with this adapter.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusGrantResponseData> {
        private final TypeAdapter<String> reasonAdapter;
        private final TypeAdapter<Long> timestampAdapter;
        private final TypeAdapter<List<DailyLoginBonusGrantResponseProductsGranted>> coinProductsGrantedAdapter;
        /**
         * These defaults match Java's zero values, so reading "{}" gives reason null, timestamp 0
         * and list null unless a setter changed them.
         */
        private String defaultReason = null;
        private long defaultTimestamp = 0L;
        private List<DailyLoginBonusGrantResponseProductsGranted> defaultCoinProductsGranted = null;

        public GsonTypeAdapter(Gson gson) {
            this.reasonAdapter = gson.getAdapter(String.class);
            this.timestampAdapter = gson.getAdapter(Long.class);
            // The cast is unchecked because TypeToken.getParameterized returns a wildcard-typed
            // token, so getAdapter cannot give the List element type statically.
            this.coinProductsGrantedAdapter = (TypeAdapter<List<DailyLoginBonusGrantResponseProductsGranted>>)
                    gson.getAdapter(TypeToken.getParameterized(List.class, DailyLoginBonusGrantResponseProductsGranted.class));
        }

        /**
         * Each setter returns this so calls chain, for example new
         * GsonTypeAdapter(gson).setDefaultTimestamp(5L).setDefaultReason("x").
         */
        public GsonTypeAdapter setDefaultReason(String reason) {
            this.defaultReason = reason;
            return this;
        }

        public GsonTypeAdapter setDefaultTimestamp(long timestamp) {
            this.defaultTimestamp = timestamp;
            return this;
        }

        public GsonTypeAdapter setDefaultCoinProductsGranted(List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted) {
            this.defaultCoinProductsGranted = coinProductsGranted;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DailyLoginBonusGrantResponseData object) throws IOException {
            // A null object becomes a JSON null rather than an empty object, which read turns back
            // into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("reason");
            reasonAdapter.write(jsonWriter, object.reason());
            jsonWriter.name("timestamp");
            // The primitive timestamp is boxed to Long to fit the Long adapter.
            timestampAdapter.write(jsonWriter, object.timestamp());
            jsonWriter.name("coin_products_granted");
            coinProductsGrantedAdapter.write(jsonWriter, object.coinProductsGranted());
            jsonWriter.endObject();
        }

        @Override
        public DailyLoginBonusGrantResponseData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns null instead of a response object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String reason = defaultReason;
            long timestamp = defaultTimestamp;
            List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted = defaultCoinProductsGranted;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key, known or unknown, is consumed and leaves the local at
                // its default. Without this, {"timestamp":null} would make the Long adapter return
                // null, and unboxing that into the long local would throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "reason": {
                        reason = reasonAdapter.read(jsonReader);
                        continue;
                    }
                    case "timestamp": {
                        timestamp = timestampAdapter.read(jsonReader);
                        continue;
                    }
                    case "coin_products_granted": {
                        coinProductsGranted = coinProductsGrantedAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys have their whole value skipped, nested objects included, so
                        // extra fields do not break parsing or desynchronize the reader.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The object is built only after endObject has consumed the closing brace, so the
            // reader is left positioned after this value.
            return new AutoValue_DailyLoginBonusGrantResponseData(reason, timestamp, coinProductsGranted);
        }
    }
}
