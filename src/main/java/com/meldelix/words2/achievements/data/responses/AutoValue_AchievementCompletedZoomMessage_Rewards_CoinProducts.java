/*
 * Represents a coin product reward with an identifier, a type and a quantity, and converts it to
 * and from a JSON object through a Gson type adapter. The adapter gets one delegate adapter per
 * property from the Gson instance it is built with. It also holds default values that the
 * setDefault methods change. Reading starts each property at those defaults, overwrites it for
 * each recognised non-null key, and passes the three values to the constructor. Writing emits the
 * same three keys in a fixed order.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseCoinProducts;

import java.io.IOException;

final class AutoValue_AchievementCompletedZoomMessage_Rewards_CoinProducts extends BaseCoinProducts {

  AutoValue_AchievementCompletedZoomMessage_Rewards_CoinProducts(String productIdentifier, String productType, long rewardQuantity) {
    super(productIdentifier, productType, rewardQuantity);
  }
  
    public static final class GsonTypeAdapter extends TypeAdapter<AchievementCompletedZoomMessage.Rewards.CoinProducts> {
  
    private final TypeAdapter<String> productIdentifierAdapter;
    private final TypeAdapter<String> productTypeAdapter;
    private final TypeAdapter<Long> rewardQuantityAdapter;

    /**
     * These defaults are used by read when a key is absent or null. Set them before reading,
     * because every later read on this adapter picks up the current value.
     */
    private String productIdentifier = null;
    private String productType = null;
    private long rewardQuantity = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.productIdentifierAdapter = gson.getAdapter(String.class);
      this.productTypeAdapter = gson.getAdapter(String.class);
      this.rewardQuantityAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultProductIdentifier(String productIdentifier) {
      this.productIdentifier = productIdentifier;
      return this;
    }

    public GsonTypeAdapter setDefaultProductType(String productType) {
      this.productType = productType;
      return this;
    }

    public GsonTypeAdapter setDefaultRewardQuantity(long rewardQuantity) {
      this.rewardQuantity = rewardQuantity;
      return this;
    }

    @Override
    public void write(JsonWriter writer, AchievementCompletedZoomMessage.Rewards.CoinProducts object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("product_identifier");
            // The written keys match the ones read accepts, so an object written here reads back
            // to the same property values.
            productIdentifierAdapter.write(writer, object.productIdentifier());
      writer.name("product_type");
            productTypeAdapter.write(writer, object.productType());
      writer.name("quantity");
            rewardQuantityAdapter.write(writer, object.rewardQuantity());
      writer.endObject();
    }

    @Override
    public AchievementCompletedZoomMessage.Rewards.CoinProducts read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String productIdentifier = this.productIdentifier;
      String productType = this.productType;
      // Copying the defaults into locals keeps them unchanged by the read, so one adapter can
      // parse many objects. Example: with a default quantity of 5, input
      // {"product_type":"coins","quantity":null} gives quantity 5, product type coins and the
      // default identifier, because the null quantity is skipped.
      long rewardQuantity = this.rewardQuantity;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null never overwrites a value; the default stays in place.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "product_identifier": {
            productIdentifier = productIdentifierAdapter.read(reader);
            break;
          }
          case "product_type": {
            productType = productTypeAdapter.read(reader);
            break;
          }
          case "quantity": {
            // The Long result is unboxed into the primitive local. The null check above keeps a
            // JSON null from reaching this read.
            rewardQuantity = rewardQuantityAdapter.read(reader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // do not stop parsing.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_AchievementCompletedZoomMessage_Rewards_CoinProducts(
          productIdentifier,
          productType,
          rewardQuantity);
    }
  }

}
