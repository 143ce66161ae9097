/*
 * Converts Product to and from a JSON object with product_type, product_identifier and quantity
 * keys. write emits a JSON null or those keys in a fixed order. read starts from the configurable
 * defaults and overwrites a field only when its key is present with a non-null value. It skips
 * unknown keys and builds an AutoValue_Product.
 */
package com.meldelix.words2.economy.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_Product$GsonTypeAdapter extends TypeAdapter<Product> {
    /**
     * Per-field adapters taken from the Gson instance at construction; each of the two String
     * fields keeps its own reference.
     */
    private final TypeAdapter<String> productTypeAdapter;
    private final TypeAdapter<String> productIdentifierAdapter;
    private final TypeAdapter<Integer> quantityAdapter;
    /**
     * Defaults used for keys that are absent or null in the input; the setters change them and
     * return this for chaining.
     */
    private String defaultProductType = null;
    private String defaultProductIdentifier = null;
    private int defaultQuantity = 0;

    public AutoValue_Product$GsonTypeAdapter(Gson gson) {
        this.productTypeAdapter = gson.getAdapter(String.class);
        this.productIdentifierAdapter = gson.getAdapter(String.class);
        this.quantityAdapter = gson.getAdapter(Integer.class);
    }

    public AutoValue_Product$GsonTypeAdapter setDefaultProductType(String productType) {
        this.defaultProductType = productType;
        return this;
    }

    public AutoValue_Product$GsonTypeAdapter setDefaultProductIdentifier(String productIdentifier) {
        this.defaultProductIdentifier = productIdentifier;
        return this;
    }

    public AutoValue_Product$GsonTypeAdapter setDefaultQuantity(int quantity) {
        this.defaultQuantity = quantity;
        return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Product object) throws IOException {
        if(object == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("product_type");
            this.productTypeAdapter.write(jsonWriter, object.productType());
            jsonWriter.name("product_identifier");
            this.productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
            jsonWriter.name("quantity");
            this.quantityAdapter.write(jsonWriter, object.quantity());
            jsonWriter.endObject();
        }
    }

    @Override
    public Product read(JsonReader jsonReader) throws IOException {
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            jsonReader.beginObject();
            String productType = this.defaultProductType;
            String productIdentifier = this.defaultProductIdentifier;
            int quantity = this.defaultQuantity;

            while(jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and ignored, so the field keeps its default; for
                // example, {"quantity":null} yields quantity 0 unless setDefaultQuantity changed
                // it.
                if(jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int fieldIndex = -1;
                    // Key matching checks the hash code and then confirms with equals, so a
                    // different name with the same hash still gets index -1 and is skipped.
                    switch(name.hashCode()) {
                        case -1487201799:
                            if(name.equals("product_identifier")) {
                                fieldIndex = 1;
                            }
                            break;
                        case -1285004149:
                            if(name.equals("quantity")) {
                                fieldIndex = 2;
                            }
                            break;
                        case 1014577290:
                            if(name.equals("product_type")) {
                                fieldIndex = 0;
                            }
                    }

                    switch(fieldIndex) {
                        case 0:
                            productType = this.productTypeAdapter.read(jsonReader);
                            break;
                        case 1:
                            productIdentifier = this.productIdentifierAdapter.read(jsonReader);
                            break;
                        case 2:
                            // Read as an Integer and unboxed to int.
                            quantity = this.quantityAdapter.read(jsonReader).intValue();
                            break;
                        default:
                            // Unknown keys have their whole value skipped, including nested
                            // objects or arrays.
                            jsonReader.skipValue();
                    }
                }
            }

            jsonReader.endObject();
            // For example, {"product_type":"coins","extra":[1]} with no defaults set gives type
            // coins, a null identifier and quantity 0.
            return new AutoValue_Product(productType, productIdentifier, quantity);
        }
    }
}
