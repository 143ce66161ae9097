/*
 * Holds the result of a login-bonus grant: two coin counts, an update string, a user id and a
 * nested data object. The constructor rejects null for the two reference fields. equals and
 * hashCode then cover all five values, and the nested data object's own equals and hashCode decide
 * its part.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseData;

/**
 * Holds the values of a {@link DailyLoginBonusGrantResponse} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.dailyloginbonus.domain only adds its constructor and its Gson adapter.
 */
public abstract class BaseDailyLoginBonusGrantResponse extends DailyLoginBonusGrantResponse {
  private final int coinAdjustment;
  private final int coinBalance;
  private final String updatedAt;
  private final long userId;
  private final DailyLoginBonusGrantResponseData data;

  protected BaseDailyLoginBonusGrantResponse(
      int coinAdjustment,
      int coinBalance,
      String updatedAt,
      long userId,
      DailyLoginBonusGrantResponseData data) {
    this.coinAdjustment = coinAdjustment;
    this.coinBalance = coinBalance;
    // updatedAt and data must be non-null, or construction throws a NullPointerException naming
    // the argument. This lets equals and hashCode call their methods directly. The coin ints and
    // userId are stored as passed, with no range check.
    if (updatedAt == null) {
      throw new NullPointerException("Null updatedAt");
    }
    this.updatedAt = updatedAt;
    this.userId = userId;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public int coinAdjustment() {
    return coinAdjustment;
  }

  @Override
  public int coinBalance() {
    return coinBalance;
  }

  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public DailyLoginBonusGrantResponseData data() {
    return data;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusGrantResponse{"
        + "coinAdjustment=" + coinAdjustment + ", "
        + "coinBalance=" + coinBalance + ", "
        + "updatedAt=" + updatedAt + ", "
        + "userId=" + userId + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusGrantResponse) {
      DailyLoginBonusGrantResponse that = (DailyLoginBonusGrantResponse) o;
      // this.data.equals delegates to DailyLoginBonusGrantResponseData, so two responses compare
      // equal only as far as that type's equals allows.
      return this.coinAdjustment == that.coinAdjustment()
          && this.coinBalance == that.coinBalance()
          && this.updatedAt.equals(that.updatedAt())
          && this.userId == that.userId()
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.coinAdjustment;
    h *= 1000003;
    h ^= this.coinBalance;
    h *= 1000003;
    h ^= this.updatedAt.hashCode();
    h *= 1000003;
    // The long is folded into an int by XORing its upper 32 bits into its lower ones, the same
    // result Long.hashCode gives. For example, userId 5 gives 5, and userId 1L<<32 gives (1 ^
    // 1L<<32), which is 1 once cast to int.
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }
}
