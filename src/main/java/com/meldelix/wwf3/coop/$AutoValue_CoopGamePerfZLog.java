/*
 * Abstract value holder whose constructor checks and stores six log properties; the accessors
 * return them unchanged. Every property except jsonValue is required, and a null one fails
 * construction with a NullPointerException naming it. equals, hashCode and toString all cover the
 * same six properties in declaration order.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * Holds the values of a {@link CoopGamePerfZLog} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopGamePerfZLog extends CoopGamePerfZLog {
  private final Long partyId;
  private final List<Long> movePlayedIntervals;
  private final Integer gwfPollOnPartyCount;
  private final String level;
  private final String filter;
  private final JsonObject jsonValue;

  $AutoValue_CoopGamePerfZLog(
      Long partyId,
      List<Long> movePlayedIntervals,
      Integer gwfPollOnPartyCount,
      String level,
      String filter,
      @Nullable JsonObject jsonValue) {
    // Checking here means equals and hashCode can dereference the required fields later without
    // null checks.
    if (partyId == null) {
      throw new NullPointerException("Null partyId");
    }
    this.partyId = partyId;
    if (movePlayedIntervals == null) {
      throw new NullPointerException("Null movePlayedIntervals");
    }
    // The list is stored by reference, so later changes to the caller's list show through
    // movePlayedIntervals and alter equals and hashCode.
    this.movePlayedIntervals = movePlayedIntervals;
    if (gwfPollOnPartyCount == null) {
      throw new NullPointerException("Null gwfPollOnPartyCount");
    }
    this.gwfPollOnPartyCount = gwfPollOnPartyCount;
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
    if (filter == null) {
      throw new NullPointerException("Null filter");
    }
    this.filter = filter;
    // jsonValue is the only optional property and is stored without a check.
    this.jsonValue = jsonValue;
  }

  @Override
  public Long partyId() {
    return partyId;
  }

  @Override
  public List<Long> movePlayedIntervals() {
    return movePlayedIntervals;
  }

  @Override
  public Integer gwfPollOnPartyCount() {
    return gwfPollOnPartyCount;
  }

  @Override
  public String level() {
    return level;
  }

  @Override
  public String filter() {
    return filter;
  }

  @Nullable
  @Override
  public JsonObject jsonValue() {
    return jsonValue;
  }

  @Override
  public String toString() {
    // Prints every field, including the whole interval list and JSON, so the text grows with the
    // number of intervals.
    return "CoopGamePerfZLog{"
        + "partyId=" + partyId + ", "
        + "movePlayedIntervals=" + movePlayedIntervals + ", "
        + "gwfPollOnPartyCount=" + gwfPollOnPartyCount + ", "
        + "level=" + level + ", "
        + "filter=" + filter + ", "
        + "jsonValue=" + jsonValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against CoopGamePerfZLog rather than this class and reads the other side through
    // its accessors, so any implementation with equal values counts as equal.
    if (o instanceof CoopGamePerfZLog) {
      CoopGamePerfZLog that = (CoopGamePerfZLog) o;
      return this.partyId.equals(that.partyId())
          && this.movePlayedIntervals.equals(that.movePlayedIntervals())
          && this.gwfPollOnPartyCount.equals(that.gwfPollOnPartyCount())
          && this.level.equals(that.level())
          && this.filter.equals(that.filter())
          && (this.jsonValue == null ? that.jsonValue() == null : this.jsonValue.equals(that.jsonValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property in declaration order multiplies by 1000003 and XORs in
    // its hash, with a null jsonValue adding 0. For example, partyId 5 gives 1000003 ^ 5 = 1000006
    // after the first step. Overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    h ^= partyId.hashCode();
    h *= 1000003;
    h ^= movePlayedIntervals.hashCode();
    h *= 1000003;
    h ^= gwfPollOnPartyCount.hashCode();
    h *= 1000003;
    h ^= level.hashCode();
    h *= 1000003;
    h ^= filter.hashCode();
    h *= 1000003;
    h ^= (jsonValue == null) ? 0 : jsonValue.hashCode();
    return h;
  }
}
