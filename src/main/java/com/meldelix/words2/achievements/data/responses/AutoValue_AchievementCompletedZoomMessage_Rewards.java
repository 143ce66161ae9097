/*
 * Concrete value class for the rewards nested in a completion message, holding claimable ids,
 * granted coin products and a score, plus its Gson adapter. The adapter writes the three keys in a
 * fixed order. It reads them back field by field over defaults held in the adapter, skipping nulls
 * and unknown keys. Coin product elements are handled by whatever adapter Gson provides for that
 * nested type.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementCompletedZoomMessageRewards;

import java.io.IOException;
import java.util.List;

final class AutoValue_AchievementCompletedZoomMessage_Rewards extends BaseAchievementCompletedZoomMessageRewards {

  AutoValue_AchievementCompletedZoomMessage_Rewards(
      List<Long> claimableIds,
      List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts,
      int score) {
    super(claimableIds, coinProducts, score);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementCompletedZoomMessage.Rewards> {
    private final TypeAdapter<List<Long>> claimableIdsAdapter;
    private final TypeAdapter<List<AchievementCompletedZoomMessage.Rewards.CoinProducts>> coinProductsAdapter;
    private final TypeAdapter<Integer> scoreAdapter;
    private List<Long> claimableIds = null;
    private List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts = null;
    /**
     * Defaults for keys missing from the input: both lists null and score 0, replaceable through
     * the setDefault methods; a default list that has been set is shared by every object read
     * afterwards.
     */
    private int score = 0;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // Parameterized tokens keep the element types, so ids are read as Long and coin products go
      // through their own adapter.
      this.claimableIdsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
      this.coinProductsAdapter = (TypeAdapter<List<AchievementCompletedZoomMessage.Rewards.CoinProducts>>) gson.getAdapter(TypeToken.getParameterized(List.class, AchievementCompletedZoomMessage.Rewards.CoinProducts.class));
      this.scoreAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementCompletedZoomMessage.Rewards object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key here is claimable_ids, while the backfill message writes its field of the same
      // Java name as claimable_items, so the two shapes are not interchangeable.
      jsonWriter.name("claimable_ids");
      claimableIdsAdapter.write(jsonWriter, object.claimableIds());
      // coinProducts is written under coin_products_granted, the same key read expects.
      jsonWriter.name("coin_products_granted");
      coinProductsAdapter.write(jsonWriter, object.coinProducts());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.endObject();
    }

    @Override
    public AchievementCompletedZoomMessage.Rewards read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Long> claimableIds = this.claimableIds;
      List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts = this.coinProducts;
      // Example: {"score": 15, "bonus": 3} with untouched defaults gives null ids and products,
      // score 15, and bonus is skipped.
      int score = this.score;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so score is never unboxed from a null Integer and
        // the defaults survive.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "claimable_ids": {
            claimableIds = claimableIdsAdapter.read(jsonReader);
            break;
          }
          case "coin_products_granted": {
            coinProducts = coinProductsAdapter.read(jsonReader);
            break;
          }
          case "score": {
            score = scoreAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values are passed positionally in constructor order: ids, products, score.
      return new AutoValue_AchievementCompletedZoomMessage_Rewards(
          claimableIds,
          coinProducts,
          score);
    }
  
    public GsonTypeAdapter setDefaultClaimableIds(List<Long> claimableIds) {
      this.claimableIds = claimableIds;
      return this;
    }
  
    public GsonTypeAdapter setDefaultCoinProducts(List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts) {
      this.coinProducts = coinProducts;
      return this;
    }
  
    /**
     * Changes the score used for inputs that lack a score key; returns this for chaining.
     */
    public GsonTypeAdapter setDefaultScore(int score) {
      this.score = score;
      return this;
    }
  
  }

}
