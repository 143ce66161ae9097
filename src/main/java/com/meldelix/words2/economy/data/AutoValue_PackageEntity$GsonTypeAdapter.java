/*
 * Converts PackageEntity to and from JSON with Gson's streaming API, mapping eleven properties to
 * snake_case keys such as package_name for displayName and store_tab for tab. The constructor
 * fetches one delegate adapter per property from the given Gson. write emits every key in a fixed
 * order. read starts from per-property defaults, overwrites those whose keys appear with non-null
 * values, and builds an AutoValue_PackageEntity. The setDefault methods change those starting
 * values for later reads and return the adapter for chaining.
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

public final class AutoValue_PackageEntity$GsonTypeAdapter extends TypeAdapter<PackageEntity> {
  private final TypeAdapter<Long> coinCostAdapter;
  private final TypeAdapter<Boolean> isNewAdapter;
  private final TypeAdapter<String> packageIdentifierAdapter;
  private final TypeAdapter<String> displayNameAdapter;
  private final TypeAdapter<List<ProductEntity>> productsAdapter;
  private final TypeAdapter<String> thumbnailImageAdapter;
  private final TypeAdapter<String> tabAdapter;
  private final TypeAdapter<String> subtabAdapter;
  private final TypeAdapter<Integer> storePriorityAdapter;
  private final TypeAdapter<String> mtxIdentifierAdapter;
  private final TypeAdapter<String> usdCostAdapter;
  /**
   * Defaults apply whenever a key is missing or explicitly null. Primitives start at 0 or false
   * and objects at null.
   */
  private long defaultCoinCost = 0L;
  private boolean defaultIsNew = false;
  private String defaultPackageIdentifier = null;
  private String defaultDisplayName = null;
  private List<ProductEntity> defaultProducts = null;
  private String defaultThumbnailImage = null;
  private String defaultTab = null;
  private String defaultSubtab = null;
  private int defaultStorePriority = 0;
  private String defaultMtxIdentifier = null;
  private String defaultUsdCost = null;

  public AutoValue_PackageEntity$GsonTypeAdapter(Gson gson) {
    this.coinCostAdapter = gson.getAdapter(Long.class);
    this.isNewAdapter = gson.getAdapter(Boolean.class);
    this.packageIdentifierAdapter = gson.getAdapter(String.class);
    this.displayNameAdapter = gson.getAdapter(String.class);
    // getParameterized builds the List<ProductEntity> type so Gson reads elements as
    // ProductEntity. The cast is needed because getAdapter returns a wildcard-typed adapter for
    // that token.
    this.productsAdapter = (TypeAdapter<List<ProductEntity>>) gson.getAdapter(TypeToken.getParameterized(List.class, ProductEntity.class));
    this.thumbnailImageAdapter = gson.getAdapter(String.class);
    this.tabAdapter = gson.getAdapter(String.class);
    this.subtabAdapter = gson.getAdapter(String.class);
    this.storePriorityAdapter = gson.getAdapter(Integer.class);
    this.mtxIdentifierAdapter = gson.getAdapter(String.class);
    this.usdCostAdapter = gson.getAdapter(String.class);
  }

  @Override
  public final void write(JsonWriter writer, PackageEntity object) throws IOException {
    // A null entity is written as JSON null rather than an empty object.
    if (object == null) {
      writer.nullValue();
      return;
    }
    // Keys are always written, even for null properties; whether a null value appears or is
    // dropped with its key depends on the writer's serializeNulls setting. The primitives
    // coinCost, isNew and storePriority are boxed for their adapters.
    writer.beginObject();
    writer.name("coin_cost");
    this.coinCostAdapter.write(writer, object.coinCost());
    writer.name("is_new");
    this.isNewAdapter.write(writer, object.isNew());
    writer.name("package_identifier");
    this.packageIdentifierAdapter.write(writer, object.packageIdentifier());
    writer.name("package_name");
    this.displayNameAdapter.write(writer, object.displayName());
    writer.name("package_products");
    this.productsAdapter.write(writer, object.products());
    writer.name("thumbnail_image");
    this.thumbnailImageAdapter.write(writer, object.thumbnailImage());
    writer.name("store_tab");
    this.tabAdapter.write(writer, object.tab());
    writer.name("store_subtab");
    this.subtabAdapter.write(writer, object.subtab());
    writer.name("store_priority");
    this.storePriorityAdapter.write(writer, object.storePriority());
    writer.name("mtx_identifier");
    this.mtxIdentifierAdapter.write(writer, object.mtxIdentifier());
    writer.name("usd_cost");
    this.usdCostAdapter.write(writer, object.usdCost());
    writer.endObject();
  }

  @Override
  public final PackageEntity read(JsonReader reader) throws IOException {
    // A top-level JSON null reads back as a null entity, mirroring write.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    // Seeding every local first means a key absent from the input keeps its default value.
    long coinCost = this.defaultCoinCost;
    boolean isNew = this.defaultIsNew;
    String packageIdentifier = this.defaultPackageIdentifier;
    String displayName = this.defaultDisplayName;
    List<ProductEntity> products = this.defaultProducts;
    String thumbnailImage = this.defaultThumbnailImage;
    String tab = this.defaultTab;
    String subtab = this.defaultSubtab;
    int storePriority = this.defaultStorePriority;
    String mtxIdentifier = this.defaultMtxIdentifier;
    String usdCost = this.defaultUsdCost;

    while (reader.hasNext()) {
      String name = reader.nextName();
      // A null value is consumed and ignored, so the default stays in place. This also keeps the
      // unboxing calls below from meeting null: for {"coin_cost": null}, coinCost stays
      // defaultCoinCost, which is 0 unless changed.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        // Keys are matched exactly and case-sensitively. If a key repeats, the last value wins.
        switch (name) {
          case "coin_cost":
            coinCost = this.coinCostAdapter.read(reader).longValue();
            break;
          case "is_new":
            isNew = this.isNewAdapter.read(reader).booleanValue();
            break;
          case "package_identifier":
            packageIdentifier = this.packageIdentifierAdapter.read(reader);
            break;
          case "package_name":
            displayName = this.displayNameAdapter.read(reader);
            break;
          case "package_products":
            products = this.productsAdapter.read(reader);
            break;
          case "thumbnail_image":
            thumbnailImage = this.thumbnailImageAdapter.read(reader);
            break;
          case "store_tab":
            tab = this.tabAdapter.read(reader);
            break;
          case "store_subtab":
            subtab = this.subtabAdapter.read(reader);
            break;
          case "store_priority":
            storePriority = this.storePriorityAdapter.read(reader).intValue();
            break;
          case "mtx_identifier":
            mtxIdentifier = this.mtxIdentifierAdapter.read(reader);
            break;
          case "usd_cost":
            usdCost = this.usdCostAdapter.read(reader);
            break;
          default:
            // skipValue consumes unknown keys whole, including nested objects or arrays, so the
            // reader stays positioned at the next name.
            reader.skipValue();
        }
      }
    }

    reader.endObject();
    // Argument order must match the AutoValue_PackageEntity constructor. Swapping two String
    // arguments would still compile but put values in the wrong properties.
    return new AutoValue_PackageEntity(coinCost, isNew, packageIdentifier, displayName, products, thumbnailImage, tab, subtab, storePriority, mtxIdentifier, usdCost);
  }

  /**
   * Defaults are mutable state on the adapter, so a setter affects every read that runs after it
   * on the same instance.
   */
  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultCoinCost(long defaultCoinCost) {
    this.defaultCoinCost = defaultCoinCost;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultIsNew(boolean defaultIsNew) {
    this.defaultIsNew = defaultIsNew;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultPackageIdentifier(String defaultPackageIdentifier) {
    this.defaultPackageIdentifier = defaultPackageIdentifier;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultDisplayName(String defaultDisplayName) {
    this.defaultDisplayName = defaultDisplayName;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultProducts(List<ProductEntity> defaultProducts) {
    this.defaultProducts = defaultProducts;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultThumbnailImage(String defaultThumbnailImage) {
    this.defaultThumbnailImage = defaultThumbnailImage;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultTab(String defaultTab) {
    this.defaultTab = defaultTab;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultSubtab(String defaultSubtab) {
    this.defaultSubtab = defaultSubtab;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultStorePriority(int defaultStorePriority) {
    this.defaultStorePriority = defaultStorePriority;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultMtxIdentifier(String defaultMtxIdentifier) {
    this.defaultMtxIdentifier = defaultMtxIdentifier;
    return this;
  }

  public final AutoValue_PackageEntity$GsonTypeAdapter setDefaultUsdCost(String defaultUsdCost) {
    this.defaultUsdCost = defaultUsdCost;
    return this;
  }
}
