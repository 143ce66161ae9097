/*
 * Reads and writes PackagePurchaseResult JSON through Gson's streaming API, using the keys
 * coin_adjustment, coin_balance, package_identifier, user_id, purchased and status. write emits
 * all six keys in that order. read seeds locals from per-field defaults, replaces those whose keys
 * carry non-null values, and constructs an AutoValue_PackagePurchaseResult. Key lookup takes two
 * steps: a switch on the name's hash code picks a candidate, then equals confirms it and sets an
 * index that a second switch acts on.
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

public final class AutoValue_PackagePurchaseResult$GsonTypeAdapter extends TypeAdapter<PackagePurchaseResult> {
  private final TypeAdapter<Long> coinBalanceAdjustmentAdapter;
  private final TypeAdapter<Long> coinBalanceAdapter;
  private final TypeAdapter<String> packageIdentifierAdapter;
  private final TypeAdapter<Long> userIdAdapter;
  private final TypeAdapter<List<String>> purchasedProductIdentifiersAdapter;
  private final TypeAdapter<String> statusAdapter;
  /**
   * These are used for keys that are absent or null in the input. The three long fields start at 0
   * and the rest at null.
   */
  private long defaultCoinBalanceAdjustment = 0L;
  private long defaultCoinBalance = 0L;
  private String defaultPackageIdentifier = null;
  private long defaultUserId = 0L;
  private List<String> defaultPurchasedProductIdentifiers = null;
  private String defaultStatus = null;

  public AutoValue_PackagePurchaseResult$GsonTypeAdapter(Gson gson) {
    this.coinBalanceAdjustmentAdapter = gson.getAdapter(Long.class);
    this.coinBalanceAdapter = gson.getAdapter(Long.class);
    this.packageIdentifierAdapter = gson.getAdapter(String.class);
    this.userIdAdapter = gson.getAdapter(Long.class);
    // The parameterized List<String> token lets Gson read the purchased array element by element
    // as strings.
    this.purchasedProductIdentifiersAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    this.statusAdapter = gson.getAdapter(String.class);
  }

  @Override
  public final void write(JsonWriter writer, PackagePurchaseResult object) throws IOException {
    // A null result is written as JSON null.
    if (object == null) {
      writer.nullValue();
      return;
    }
    // Property and key names differ in two places: coinBalanceAdjustment is written as
    // coin_adjustment, and purchasedProductIdentifiers as purchased.
    writer.beginObject();
    writer.name("coin_adjustment");
    this.coinBalanceAdjustmentAdapter.write(writer, object.coinBalanceAdjustment());
    writer.name("coin_balance");
    this.coinBalanceAdapter.write(writer, object.coinBalance());
    writer.name("package_identifier");
    this.packageIdentifierAdapter.write(writer, object.packageIdentifier());
    writer.name("user_id");
    this.userIdAdapter.write(writer, object.userId());
    writer.name("purchased");
    this.purchasedProductIdentifiersAdapter.write(writer, object.purchasedProductIdentifiers());
    writer.name("status");
    this.statusAdapter.write(writer, object.status());
    writer.endObject();
  }

  @Override
  public final PackagePurchaseResult read(JsonReader reader) throws IOException {
    // A JSON null at this position reads back as a null result.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    long coinBalanceAdjustment = this.defaultCoinBalanceAdjustment;
    long coinBalance = this.defaultCoinBalance;
    String packageIdentifier = this.defaultPackageIdentifier;
    long userId = this.defaultUserId;
    List<String> purchasedProductIdentifiers = this.defaultPurchasedProductIdentifiers;
    String status = this.defaultStatus;

    while (reader.hasNext()) {
      String name = reader.nextName();
      // A null value is consumed and ignored, so the default survives and the longValue calls
      // below never unbox null.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        // index stays -1 unless both a hash case and its equals check match, so any other key that
        // shares a hash code still falls through to skipValue.
        byte index = -1;
        // This switch only narrows the search; the equals call inside each case makes the final
        // decision.
        switch (name.hashCode()) {
          case -2016575525:
            if (name.equals("coin_adjustment")) {
              index = 0;
            }
            break;
          case -1791517821:
            if (name.equals("purchased")) {
              index = 4;
            }
            break;
          case -892481550:
            if (name.equals("status")) {
              index = 5;
            }
            break;
          case -812874174:
            if (name.equals("package_identifier")) {
              index = 2;
            }
            break;
          case -390356178:
            if (name.equals("coin_balance")) {
              index = 1;
            }
            break;
          case -147132913:
            if (name.equals("user_id")) {
              index = 3;
            }
        }

        // Indices 0 through 5 follow the constructor's parameter order.
        switch (index) {
          case 0:
            coinBalanceAdjustment = this.coinBalanceAdjustmentAdapter.read(reader).longValue();
            break;
          case 1:
            coinBalance = this.coinBalanceAdapter.read(reader).longValue();
            break;
          case 2:
            packageIdentifier = this.packageIdentifierAdapter.read(reader);
            break;
          case 3:
            // A user id given as a JSON number is read into a long, so ids beyond the int range
            // are kept.
            userId = this.userIdAdapter.read(reader).longValue();
            break;
          case 4:
            purchasedProductIdentifiers = this.purchasedProductIdentifiersAdapter.read(reader);
            break;
          case 5:
            status = this.statusAdapter.read(reader);
            break;
          default:
            // Unknown keys, and index -1, are skipped whole, including any nested structure.
            reader.skipValue();
        }
      }
    }

    reader.endObject();
    // Argument order must match the AutoValue_PackagePurchaseResult constructor. The three longs
    // sit side by side, so a swap would still compile.
    return new AutoValue_PackagePurchaseResult(coinBalanceAdjustment, coinBalance, packageIdentifier, userId, purchasedProductIdentifiers, status);
  }

  /**
   * Defaults are mutable adapter state, so a setter changes every later read on this instance and
   * returns the adapter for chaining.
   */
  public final AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultCoinBalanceAdjustment(
      long defaultCoinBalanceAdjustment) {
    this.defaultCoinBalanceAdjustment = defaultCoinBalanceAdjustment;
    return this;
  }

  public final AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultCoinBalance(long defaultCoinBalance) {
    this.defaultCoinBalance = defaultCoinBalance;
    return this;
  }

  public final AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultPackageIdentifier(String defaultPackageIdentifier) {
    this.defaultPackageIdentifier = defaultPackageIdentifier;
    return this;
  }

  public final AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultUserId(long defaultUserId) {
    this.defaultUserId = defaultUserId;
    return this;
  }

  public final AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultPurchasedProductIdentifiers(
      List<String> defaultPurchasedProductIdentifiers) {
    this.defaultPurchasedProductIdentifiers = defaultPurchasedProductIdentifiers;
    return this;
  }

  public final AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultStatus(String defaultStatus) {
    this.defaultStatus = defaultStatus;
    return this;
  }
}
