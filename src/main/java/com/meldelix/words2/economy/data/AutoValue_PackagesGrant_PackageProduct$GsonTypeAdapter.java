/*
 * Converts PackagesGrant.PackageProduct to and from JSON with the keys quantity, product_name,
 * product_identifier, product_type and updated_at. write emits the five keys in that order. read
 * starts from per-field defaults, matches names by hash code confirmed with equals, ignores null
 * values and unknown keys, and returns an AutoValue_PackagesGrant_PackageProduct. updated_at is
 * kept as an unparsed string.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter extends TypeAdapter<PackagesGrant.PackageProduct> {
  private final TypeAdapter<Integer> quantityAdapter;
  private final TypeAdapter<String> productNameAdapter;
  private final TypeAdapter<String> productIdentifierAdapter;
  private final TypeAdapter<String> productTypeAdapter;
  private final TypeAdapter<String> updatedAtAdapter;
  /**
   * A missing or null quantity yields 0 unless setDefaultQuantity changed it.
   */
  private int defaultQuantity = 0;
  private String defaultProductName = null;
  private String defaultProductIdentifier = null;
  private String defaultProductType = null;
  private String defaultUpdatedAt = null;

  public AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter(Gson gson) {
    // Each delegate comes from the given Gson, so any adapters registered there for Integer or
    // String apply here too.
    this.quantityAdapter = gson.getAdapter(Integer.class);
    this.productNameAdapter = gson.getAdapter(String.class);
    this.productIdentifierAdapter = gson.getAdapter(String.class);
    this.productTypeAdapter = gson.getAdapter(String.class);
    this.updatedAtAdapter = gson.getAdapter(String.class);
  }

  @Override
  public final void write(JsonWriter writer, PackagesGrant.PackageProduct object) throws IOException {
    // A null product is written as JSON null.
    if (object == null) {
      writer.nullValue();
      return;
    }
    // The primitive quantity is boxed for its Integer adapter.
    writer.beginObject();
    writer.name("quantity");
    this.quantityAdapter.write(writer, object.quantity());
    writer.name("product_name");
    this.productNameAdapter.write(writer, object.productName());
    writer.name("product_identifier");
    this.productIdentifierAdapter.write(writer, object.productIdentifier());
    writer.name("product_type");
    this.productTypeAdapter.write(writer, object.productType());
    writer.name("updated_at");
    this.updatedAtAdapter.write(writer, object.updatedAt());
    writer.endObject();
  }

  @Override
  public final PackagesGrant.PackageProduct read(JsonReader reader) throws IOException {
    // A JSON null at this position reads back as a null product.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    int quantity = this.defaultQuantity;
    String productName = this.defaultProductName;
    String productIdentifier = this.defaultProductIdentifier;
    String productType = this.defaultProductType;
    String updatedAt = this.defaultUpdatedAt;

    while (reader.hasNext()) {
      String name = reader.nextName();
      // Consuming the null keeps the default and protects the intValue unboxing below.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        // index stays -1 unless both a hash case and its equals check match, so any other key is
        // skipped.
        byte index = -1;
        switch (name.hashCode()) {
          case -1487201799:
            if (name.equals("product_identifier")) {
              index = 2;
            }
            break;
          case -1285004149:
            if (name.equals("quantity")) {
              index = 0;
            }
            break;
          case -295464393:
            if (name.equals("updated_at")) {
              index = 4;
            }
            break;
          case 1014375387:
            if (name.equals("product_name")) {
              index = 1;
            }
            break;
          case 1014577290:
            if (name.equals("product_type")) {
              index = 3;
            }
        }

        // Indices 0 through 4 follow the constructor's parameter order.
        switch (index) {
          case 0:
            // Parsing the number itself is left to Gson's Integer adapter; this line only unboxes
            // a value already known to be non-null.
            quantity = this.quantityAdapter.read(reader).intValue();
            break;
          case 1:
            productName = this.productNameAdapter.read(reader);
            break;
          case 2:
            productIdentifier = this.productIdentifierAdapter.read(reader);
            break;
          case 3:
            productType = this.productTypeAdapter.read(reader);
            break;
          case 4:
            // The timestamp is stored exactly as sent, without parsing or validation.
            updatedAt = this.updatedAtAdapter.read(reader);
            break;
          default:
            // Unknown keys are skipped whole, so new server fields do not break reading.
            reader.skipValue();
        }
      }
    }

    reader.endObject();
    // Argument order must match the constructor, and the three middle Strings would compile even
    // if swapped.
    return new AutoValue_PackagesGrant_PackageProduct(quantity, productName, productIdentifier, productType, updatedAt);
  }

  /**
   * Mutable default, so it affects all later reads on this instance, and returns the adapter for
   * chaining.
   */
  public final AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultQuantity(int defaultQuantity) {
    this.defaultQuantity = defaultQuantity;
    return this;
  }

  public final AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultProductName(String defaultProductName) {
    this.defaultProductName = defaultProductName;
    return this;
  }

  public final AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultProductIdentifier(
      String defaultProductIdentifier) {
    this.defaultProductIdentifier = defaultProductIdentifier;
    return this;
  }

  public final AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultProductType(String defaultProductType) {
    this.defaultProductType = defaultProductType;
    return this;
  }

  public final AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultUpdatedAt(String defaultUpdatedAt) {
    this.defaultUpdatedAt = defaultUpdatedAt;
    return this;
  }
}
