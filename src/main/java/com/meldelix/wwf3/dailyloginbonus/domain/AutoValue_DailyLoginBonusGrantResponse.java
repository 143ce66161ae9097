/*
 * Holds the result of a daily login bonus grant and converts it to and from JSON with a nested
 * Gson adapter. The result has a coin adjustment, coin balance, update time, user id and a nested
 * data object. Write emits every field under a snake_case key. Read starts each field from a
 * settable default, leaves it there for missing or null keys, and skips keys it does not
 * recognize. The nested data object is handled by whatever adapter Gson supplies for
 * DailyLoginBonusGrantResponseData.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseDailyLoginBonusGrantResponse;

import java.io.IOException;

final class AutoValue_DailyLoginBonusGrantResponse extends BaseDailyLoginBonusGrantResponse {

  /**
   * Passes the five values unchanged to BaseDailyLoginBonusGrantResponse. It is package-private,
   * so callers outside this package cannot call it directly.
   */
  AutoValue_DailyLoginBonusGrantResponse(
      int coinAdjustment,
      int coinBalance,
      String updatedAt,
      long userId,
      DailyLoginBonusGrantResponseData data) {
    super(coinAdjustment, coinBalance, updatedAt, userId, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusGrantResponse> {
    private final TypeAdapter<Integer> coinAdjustmentAdapter;
    private final TypeAdapter<Integer> coinBalanceAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    /**
     * user_id goes through the Long adapter, so ids beyond the int range survive; the coin fields
     * use Integer.
     */
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<DailyLoginBonusGrantResponseData> dataAdapter;
    /**
     * Defaults start at 0, null and 0L, so a response missing coin_balance reads as a balance of
     * 0, not as absent.
     */
    private int defaultCoinAdjustment = 0;
    private int defaultCoinBalance = 0;
    private String defaultUpdatedAt = null;
    private long defaultUserId = 0L;
    private DailyLoginBonusGrantResponseData defaultData = null;

    public GsonTypeAdapter(Gson gson) {
      this.coinAdjustmentAdapter = gson.getAdapter(Integer.class);
      this.coinBalanceAdapter = gson.getAdapter(Integer.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.userIdAdapter = gson.getAdapter(Long.class);
      // Obtained once at construction and reused for every nested data value.
      this.dataAdapter = gson.getAdapter(DailyLoginBonusGrantResponseData.class);
    }

    public GsonTypeAdapter setDefaultCoinAdjustment(int defaultCoinAdjustment) {
      this.defaultCoinAdjustment = defaultCoinAdjustment;
      return this;
    }

    public GsonTypeAdapter setDefaultCoinBalance(int defaultCoinBalance) {
      this.defaultCoinBalance = defaultCoinBalance;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdatedAt(String defaultUpdatedAt) {
      this.defaultUpdatedAt = defaultUpdatedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(long defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    public GsonTypeAdapter setDefaultData(DailyLoginBonusGrantResponseData defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLoginBonusGrantResponse object)
        throws IOException {
      // A null response is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("coin_adjustment");
      coinAdjustmentAdapter.write(jsonWriter, object.coinAdjustment());
      jsonWriter.name("coin_balance");
      coinBalanceAdapter.write(jsonWriter, object.coinBalance());
      jsonWriter.name("updated_at");
      updatedAtAdapter.write(jsonWriter, object.updatedAt());
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public DailyLoginBonusGrantResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole response reads back as null once the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int tempCoinAdjustment = this.defaultCoinAdjustment;
      int tempCoinBalance = this.defaultCoinBalance;
      String tempUpdatedAt = this.defaultUpdatedAt;
      long tempUserId = this.defaultUserId;
      DailyLoginBonusGrantResponseData tempData = this.defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are consumed and skipped, so the primitive temporaries are never unboxed from
        // null. For {"coin_adjustment": 50, "coin_balance": null}, the result has adjustment 50
        // and the default balance.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "coin_adjustment": {
            tempCoinAdjustment = coinAdjustmentAdapter.read(jsonReader);
            continue;
          }
          case "coin_balance": {
            tempCoinBalance = coinBalanceAdapter.read(jsonReader);
            continue;
          }
          case "updated_at": {
            tempUpdatedAt = updatedAtAdapter.read(jsonReader);
            continue;
          }
          case "user_id": {
            // Unboxes the Long; a repeated user_id key keeps the last value read.
            tempUserId = userIdAdapter.read(jsonReader);
            continue;
          }
          case "data": {
            tempData = dataAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unrecognized keys are skipped with their full value, so parsing continues at the
            // next key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds a response whenever the object parsed, even if every field is still at its default.
      return new AutoValue_DailyLoginBonusGrantResponse(
          tempCoinAdjustment,
          tempCoinBalance,
          tempUpdatedAt,
          tempUserId,
          tempData);
    }
  }
}
