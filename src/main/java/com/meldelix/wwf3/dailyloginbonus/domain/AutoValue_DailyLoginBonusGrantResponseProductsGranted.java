/*
 * Holds one granted product (id, quantity, product identifier and an optional badge) and converts
 * it to and from JSON with Gson. The nested adapter writes the four values in a fixed order and
 * reads them back in any order, starting each from a settable default. The badge is stored under
 * the JSON key "badge_json", not a name matching the field, so both write and read must use that
 * key. The badge's own JSON shape comes from whatever adapter the Gson instance supplies for
 * BadgeSyncResult.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.badge.data.BadgesSyncResult.BadgeSyncResult;
import com.meldelix.wwf2.free.AbstractDailyLoginBonusGrantResponseProductsGranted;

import java.io.IOException;

final class AutoValue_DailyLoginBonusGrantResponseProductsGranted extends AbstractDailyLoginBonusGrantResponseProductsGranted {

    AutoValue_DailyLoginBonusGrantResponseProductsGranted(
            long id, int quantity, String productIdentifier, @Nullable BadgeSyncResult badgeGranted) {
        // Passes the values to the superclass constructor unchanged; badgeGranted may be null when
        // the JSON has no "badge_json" value and no default was set.
        super(id, quantity, productIdentifier, badgeGranted);
    }

    /**
     * The four field adapters are resolved once, when the adapter is built. The default fields are
     * shared by every later read on this instance, so set them before the adapter is used.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusGrantResponseProductsGranted> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Integer> quantityAdapter;
        private final TypeAdapter<String> productIdentifierAdapter;
        private final TypeAdapter<BadgeSyncResult> badgeGrantedAdapter;
        /**
         * With the initial defaults, reading "{}" gives id 0, quantity 0, productIdentifier null
         * and badgeGranted null.
         */
        private long defaultId = 0L;
        private int defaultQuantity = 0;
        private String defaultProductIdentifier = null;
        private BadgeSyncResult defaultBadgeGranted = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.quantityAdapter = gson.getAdapter(Integer.class);
            this.productIdentifierAdapter = gson.getAdapter(String.class);
            this.badgeGrantedAdapter = gson.getAdapter(BadgeSyncResult.class);
        }

        /**
         * Each setter returns this so defaults can be chained onto the constructor call.
         */
        public GsonTypeAdapter setDefaultId(long id) {
            this.defaultId = id;
            return this;
        }

        public GsonTypeAdapter setDefaultQuantity(int quantity) {
            this.defaultQuantity = quantity;
            return this;
        }

        public GsonTypeAdapter setDefaultProductIdentifier(String productIdentifier) {
            this.defaultProductIdentifier = productIdentifier;
            return this;
        }

        public GsonTypeAdapter setDefaultBadgeGranted(BadgeSyncResult badgeGranted) {
            this.defaultBadgeGranted = badgeGranted;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DailyLoginBonusGrantResponseProductsGranted object) throws IOException {
            // A null product is written as a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // id and quantity are boxed to Long and Integer for their adapters.
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("quantity");
            quantityAdapter.write(jsonWriter, object.quantity());
            jsonWriter.name("product_identifier");
            productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
            // The badge goes out under "badge_json"; renaming this key without changing the
            // matching case in read would make badges fail to round-trip.
            jsonWriter.name("badge_json");
            badgeGrantedAdapter.write(jsonWriter, object.badgeGranted());
            jsonWriter.endObject();
        }

        @Override
        public DailyLoginBonusGrantResponseProductsGranted read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null instead of a product.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long id = defaultId;
            int quantity = defaultQuantity;
            String productIdentifier = defaultProductIdentifier;
            BadgeSyncResult badgeGranted = defaultBadgeGranted;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null value is consumed and skipped. This keeps the primitive id and
                // quantity from being unboxed from a null Long or Integer. For example,
                // {"quantity":null} leaves quantity at defaultQuantity.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        // The Long result is unboxed into the primitive id; the null check above
                        // ensures it is not null here.
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "quantity": {
                        quantity = quantityAdapter.read(jsonReader);
                        continue;
                    }
                    case "product_identifier": {
                        productIdentifier = productIdentifierAdapter.read(jsonReader);
                        continue;
                    }
                    // The key "badge_json" maps to the badgeGranted field, mirroring the name used
                    // in write.
                    case "badge_json": {
                        badgeGranted = badgeGrantedAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unrecognized keys have their value skipped so the reader stays aligned
                        // on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Built after endObject, so the reader has moved past this object's closing brace.
            return new AutoValue_DailyLoginBonusGrantResponseProductsGranted(id, quantity, productIdentifier, badgeGranted);
        }
    }
}
