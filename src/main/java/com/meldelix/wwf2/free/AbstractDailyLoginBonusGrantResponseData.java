/*
 * Stores a daily-login-bonus grant result (an optional reason, a timestamp and the list of coin
 * products granted) and builds toString, equals and hashCode from those three values. Subclasses
 * supply the constructor arguments, and readers use the overridden accessors. equals reads the
 * other object only through its accessors, so any DailyLoginBonusGrantResponseData that reports
 * the same three values compares equal, whatever its concrete class.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseProductsGranted;

import java.util.List;

/**
 * Holds the values of a {@link DailyLoginBonusGrantResponseData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.dailyloginbonus.domain only adds its constructor and its Gson adapter.
 */
public abstract class AbstractDailyLoginBonusGrantResponseData extends DailyLoginBonusGrantResponseData {
  private final String reason;
  private final long timestamp;
  private final List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted;

  protected AbstractDailyLoginBonusGrantResponseData(
      @Nullable String reason,
      long timestamp,
      List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted) {
    this.reason = reason;
    this.timestamp = timestamp;
    // reason may be null but the product list may not. Rejecting a null list here lets equals and
    // hashCode call its methods without a null check. The list is stored as the same reference,
    // not a copy, so later changes to it also change equals and hashCode.
    if (coinProductsGranted == null) {
      throw new NullPointerException("Null coinProductsGranted");
    }
    this.coinProductsGranted = coinProductsGranted;
  }

  @Override
  @Nullable
  public String reason() {
    return reason;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted() {
    return coinProductsGranted;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusGrantResponseData{"
        + "reason=" + reason + ", "
        + "timestamp=" + timestamp + ", "
        + "coinProductsGranted=" + coinProductsGranted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusGrantResponseData) {
      DailyLoginBonusGrantResponseData that = (DailyLoginBonusGrantResponseData) o;
      return (this.reason == null ? that.reason() == null : this.reason.equals(that.reason()))
          && this.timestamp == that.timestamp()
          && this.coinProductsGranted.equals(that.coinProductsGranted());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (reason == null) ? 0 : this.reason.hashCode();
    h *= 1000003;
    // Folds the 64-bit timestamp into an int by XORing its high and low halves. For example,
    // 0x100000002 gives 1 ^ 2 = 3.
    h ^= (int) ((this.timestamp >>> 32) ^ this.timestamp);
    h *= 1000003;
    h ^= this.coinProductsGranted.hashCode();
    return h;
  }
}
