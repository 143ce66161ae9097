/*
 * Converts ProductEntity to and from a JSON object with three keys, delegating each value to an
 * adapter obtained from the given Gson. Reading starts every field at its default and overwrites
 * it only for keys present with non-null values, so the setDefault methods change what later reads
 * return for missing fields.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for ProductEntity with the snake_case keys product_type, product_identifier and
 * quantity.
 */
public final class AutoValue_ProductEntity$GsonTypeAdapter extends TypeAdapter<ProductEntity> {
  private final TypeAdapter<String> productTypeAdapter;
  private final TypeAdapter<String> productIdentifierAdapter;
  private final TypeAdapter<Integer> quantityAdapter;
  /**
   * These defaults are used only by read, for keys that are absent or null; write ignores them.
   */
  private String defaultProductType = null;
  private String defaultProductIdentifier = null;
  private int defaultQuantity = 0;

  public AutoValue_ProductEntity$GsonTypeAdapter(Gson gson) {
    this.productTypeAdapter = gson.getAdapter(String.class);
    this.productIdentifierAdapter = gson.getAdapter(String.class);
    this.quantityAdapter = gson.getAdapter(Integer.class);
  }

  @Override
  public final void write(JsonWriter writer, ProductEntity object) throws IOException {
    // A null entity becomes a JSON null rather than an empty object.
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("product_type");
    this.productTypeAdapter.write(writer, object.productType());
    writer.name("product_identifier");
    this.productIdentifierAdapter.write(writer, object.productIdentifier());
    writer.name("quantity");
    // quantity() is boxed to Integer for the Integer adapter.
    this.quantityAdapter.write(writer, object.quantity());
    writer.endObject();
  }

  @Override
  public final ProductEntity read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    // Example: {"product_type":"coin","quantity":null,"x":1} gives type coin, the identifier
    // default (null unless set) and the quantity default (0), and x is skipped.
    String productType = this.defaultProductType;
    String productIdentifier = this.defaultProductIdentifier;
    int quantity = this.defaultQuantity;
    while (reader.hasNext()) {
      String name = reader.nextName();
      // A null value is consumed here so it never reaches the typed adapters, which keeps the
      // quantity unboxing below from meeting null.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        switch (name) {
          case "product_type":
            productType = this.productTypeAdapter.read(reader);
            break;
          case "product_identifier":
            productIdentifier = this.productIdentifierAdapter.read(reader);
            break;
          case "quantity":
            quantity = this.quantityAdapter.read(reader).intValue();
            break;
          default:
            // Unknown keys are skipped whole, nested values included, so extra server fields do
            // not break parsing.
            reader.skipValue();
        }
      }
    }
    reader.endObject();
    return new AutoValue_ProductEntity(productType, productIdentifier, quantity);
  }

  /**
   * Returns this so the setters chain; they change the adapter itself, affecting every later read
   * through it.
   */
  public final AutoValue_ProductEntity$GsonTypeAdapter setDefaultProductType(String defaultProductType) {
    this.defaultProductType = defaultProductType;
    return this;
  }

  public final AutoValue_ProductEntity$GsonTypeAdapter setDefaultProductIdentifier(String defaultProductIdentifier) {
    this.defaultProductIdentifier = defaultProductIdentifier;
    return this;
  }

  public final AutoValue_ProductEntity$GsonTypeAdapter setDefaultQuantity(int defaultQuantity) {
    this.defaultQuantity = defaultQuantity;
    return this;
  }
}
