package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Maps the snake_case claim payload. product_id defaults to 0 and every other field to null. Each
 * setDefault* call changes this instance for all later reads, not only the next one.
 */
public final class AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter extends TypeAdapter<InventoryItemsResult.ClaimableItemResult.Data> {
  private final TypeAdapter<String> packageIdentifierAdapter;
  private final TypeAdapter<Long> productIdAdapter;
  private final TypeAdapter<String> claimTypeAdapter;
  private final TypeAdapter<Long> recipientIdAdapter;
  private final TypeAdapter<Integer> achievementIdAdapter;
  private final TypeAdapter<Integer> achievementTierIndexAdapter;
  private final TypeAdapter<Long> senderIdAdapter;
  private final TypeAdapter<Map<String, Long>> coinProductsAdapter;
  private String packageIdentifier = null;
  private long productId = 0L;
  private String claimType = null;
  private Long recipientId = null;
  private Integer achievementId = null;
  private Integer achievementTierIndex = null;
  private Long senderId = null;
  private Map<String, Long> coinProducts = null;

  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter(Gson gson) {
    this.packageIdentifierAdapter = gson.getAdapter(String.class);
    this.productIdAdapter = gson.getAdapter(Long.class);
    this.claimTypeAdapter = gson.getAdapter(String.class);
    this.recipientIdAdapter = gson.getAdapter(Long.class);
    this.achievementIdAdapter = gson.getAdapter(Integer.class);
    this.achievementTierIndexAdapter = gson.getAdapter(Integer.class);
    this.senderIdAdapter = gson.getAdapter(Long.class);
    this.coinProductsAdapter = (TypeAdapter<Map<String, Long>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Long.class));
  }

  @Override
  public void write(JsonWriter jsonWriter, InventoryItemsResult.ClaimableItemResult.Data object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // Keys are written in this fixed order. Reading does not depend on order.
    jsonWriter.beginObject();
    jsonWriter.name("package_identifier");
    this.packageIdentifierAdapter.write(jsonWriter, object.packageIdentifier());
    jsonWriter.name("product_id");
    // productId is boxed here, so it is always written as a number and never as null.
    this.productIdAdapter.write(jsonWriter, object.productId());
    jsonWriter.name("claim_type");
    this.claimTypeAdapter.write(jsonWriter, object.claimType());
    jsonWriter.name("recipient_id");
    this.recipientIdAdapter.write(jsonWriter, object.recipientId());
    jsonWriter.name("achievement_id");
    this.achievementIdAdapter.write(jsonWriter, object.achievementId());
    jsonWriter.name("achievement_tier_index");
    this.achievementTierIndexAdapter.write(jsonWriter, object.achievementTierIndex());
    jsonWriter.name("sender_id");
    this.senderIdAdapter.write(jsonWriter, object.senderId());
    jsonWriter.name("coin_products");
    this.coinProductsAdapter.write(jsonWriter, object.coinProducts());
    jsonWriter.endObject();
  }

  @Override
  public InventoryItemsResult.ClaimableItemResult.Data read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String res_packageIdentifier = this.packageIdentifier;
    // Defaults are copied once per call. A payload of {} gives productId 0 and null for all else.
    long res_productId = this.productId;
    String res_claimType = this.claimType;
    Long res_recipientId = this.recipientId;
    Integer res_achievementId = this.achievementId;
    Integer res_achievementTierIndex = this.achievementTierIndex;
    Long res_senderId = this.senderId;
    Map<String, Long> res_coinProducts = this.coinProducts;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null keeps the default. For product_id that means null reads as 0, not as
      // null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "package_identifier": {
          res_packageIdentifier = this.packageIdentifierAdapter.read(jsonReader);
          continue;
        }
        case "product_id": {
          // Same rules as any long: "7" reads as 7, and 7.5 or a value beyond long range throws.
          res_productId = this.productIdAdapter.read(jsonReader);
          continue;
        }
        case "claim_type": {
          res_claimType = this.claimTypeAdapter.read(jsonReader);
          continue;
        }
        case "recipient_id": {
          res_recipientId = this.recipientIdAdapter.read(jsonReader);
          continue;
        }
        case "achievement_id": {
          // The achievement fields use the int adapter. 3000000000 is accepted for recipient_id
          // but throws here.
          res_achievementId = this.achievementIdAdapter.read(jsonReader);
          continue;
        }
        case "achievement_tier_index": {
          res_achievementTierIndex = this.achievementTierIndexAdapter.read(jsonReader);
          continue;
        }
        case "sender_id": {
          res_senderId = this.senderIdAdapter.read(jsonReader);
          continue;
        }
        case "coin_products": {
          // Expects a JSON object whose values are integral, e.g. {"a": 100} gives a map with "a"
          // mapped to 100L. A fractional value throws.
          res_coinProducts = this.coinProductsAdapter.read(jsonReader);
          continue;
        }
        // Unknown keys are skipped. If a key repeats, the last value wins.
        default: {
          jsonReader.skipValue();
          continue;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_InventoryItemsResult_ClaimableItemResult_Data(res_packageIdentifier, res_productId, res_claimType, res_recipientId, res_achievementId, res_achievementTierIndex, res_senderId, res_coinProducts);
  }

  /**
   * Set a default value for deserialization of {@code package_identifier}.
   * This value will be used if the 'package_identifier' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultPackageIdentifier(String object) {
    this.packageIdentifier = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code product_id}.
   * This value will be used if the 'product_id' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultProductId(long object) {
    this.productId = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code claim_type}.
   * This value will be used if the 'claim_type' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultClaimType(String object) {
    this.claimType = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code recipient_id}.
   * This value will be used if the 'recipient_id' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultRecipientId(Long object) {
    this.recipientId = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code achievement_id}.
   * This value will be used if the 'achievement_id' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultAchievementId(Integer object) {
    this.achievementId = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code achievement_tier_index}.
   * This value will be used if the 'achievement_tier_index' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultAchievementTierIndex(Integer object) {
    this.achievementTierIndex = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code sender_id}.
   * This value will be used if the 'sender_id' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultSenderId(Long object) {
    this.senderId = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code coin_products}.
   * This value will be used if the 'coin_products' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultCoinProducts(Map<String, Long> object) {
    this.coinProducts = object;
    return this;
  }

}
