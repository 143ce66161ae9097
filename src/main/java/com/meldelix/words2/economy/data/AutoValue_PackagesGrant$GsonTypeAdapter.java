/*
 * Gson streaming adapter for PackagesGrant, with the two keys reward_package and package_products.
 * The product list goes through a List adapter that Gson builds for PackagesGrant.PackageProduct,
 * so elements use the adapter Gson resolves for that type. read uses the hash-then-equals lookup,
 * keeps defaults for absent or null keys, and skips unknown ones.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_PackagesGrant$GsonTypeAdapter extends TypeAdapter<PackagesGrant> {
  private final TypeAdapter<String> rewardPackageAdapter;
  private final TypeAdapter<List<PackagesGrant.PackageProduct>> packageProductsAdapter;
  /**
   * Both defaults start at null, so an empty object {} reads as a grant with no reward package and
   * no product list.
   */
  private String defaultRewardPackage = null;
  private List<PackagesGrant.PackageProduct> defaultPackageProducts = null;

  public AutoValue_PackagesGrant$GsonTypeAdapter(Gson gson) {
    this.rewardPackageAdapter = gson.getAdapter(String.class);
    // Building the parameterized List type lets each element be decoded as a PackageProduct rather
    // than as a generic map.
    this.packageProductsAdapter = (TypeAdapter<List<PackagesGrant.PackageProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, PackagesGrant.PackageProduct.class));
  }

  @Override
  public final void write(JsonWriter writer, PackagesGrant object) throws IOException {
    if (object == null) {
      writer.nullValue();
      return;
    }
    // Both keys are always written, even when a value is null.
    writer.beginObject();
    writer.name("reward_package");
    this.rewardPackageAdapter.write(writer, object.rewardPackage());
    writer.name("package_products");
    this.packageProductsAdapter.write(writer, object.packageProducts());
    writer.endObject();
  }

  @Override
  public final PackagesGrant read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    String rewardPackage = this.defaultRewardPackage;
    List<PackagesGrant.PackageProduct> packageProducts = this.defaultPackageProducts;

    while (reader.hasNext()) {
      String name = reader.nextName();
      // A null value is consumed and leaves the default unchanged.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        // index stays -1 unless the hash matches and equals confirms, so other keys reach
        // skipValue.
        byte index = -1;
        switch (name.hashCode()) {
          case -1131050186:
            if (name.equals("reward_package")) {
              index = 0;
            }
            break;
          case -1034207939:
            if (name.equals("package_products")) {
              index = 1;
            }
        }

        switch (index) {
          case 0:
            rewardPackage = this.rewardPackageAdapter.read(reader);
            break;
          case 1:
            packageProducts = this.packageProductsAdapter.read(reader);
            break;
          default:
            reader.skipValue();
        }
      }
    }

    reader.endObject();
    // Argument order must match the AutoValue_PackagesGrant constructor: reward package first,
    // then products.
    return new AutoValue_PackagesGrant(rewardPackage, packageProducts);
  }

  public final AutoValue_PackagesGrant$GsonTypeAdapter setDefaultRewardPackage(String defaultRewardPackage) {
    this.defaultRewardPackage = defaultRewardPackage;
    return this;
  }

  /**
   * Changes the list used by later reads whenever package_products is missing or null.
   */
  public final AutoValue_PackagesGrant$GsonTypeAdapter setDefaultPackageProducts(List<PackagesGrant.PackageProduct> defaultPackageProducts) {
    this.defaultPackageProducts = defaultPackageProducts;
    return this;
  }
}
