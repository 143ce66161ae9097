/*
 * Immutable data of a PIN response: two long ids and a non-null pin string, compared and hashed
 * field by field.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gdpr.data.GdprPinResponse;

/**
 * Holds the values of a {@link GdprPinResponse.GdprPinResponseData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.gdpr.data only adds its constructor.
 */
public abstract class $AutoValue_GdprPinResponse_GdprPinResponseData extends GdprPinResponse.GdprPinResponseData {
  private final long appId;
  private final long playerId;
  private final String pin;

  protected $AutoValue_GdprPinResponse_GdprPinResponseData(
      long appId,
      long playerId,
      String pin) {
    // The ids are primitives and stored without checks. Only the pin check can throw, with the
    // message "Null pin".
    this.appId = appId;
    this.playerId = playerId;
    if (pin == null) {
      throw new NullPointerException("Null pin");
    }
    this.pin = pin;
  }

  @Override
  public long appId() {
    return appId;
  }

  @Override
  public long playerId() {
    return playerId;
  }

  @Override
  public String pin() {
    return pin;
  }

  @Override
  public String toString() {
    return "GdprPinResponseData{"
        + "appId=" + appId + ", "
        + "playerId=" + playerId + ", "
        + "pin=" + pin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GdprPinResponse.GdprPinResponseData) {
      GdprPinResponse.GdprPinResponseData that = (GdprPinResponse.GdprPinResponseData) o;
      // The ids compare with ==, and the pin strings are compared only when both ids match.
      return this.appId == that.appId()
          && this.playerId == that.playerId()
          && this.pin.equals(that.pin());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long id is reduced to 32 bits by XORing its two halves before it is mixed in. For
    // example, an appId of 4294967296 (high half 1, low half 0) contributes 1.
    h ^= (int) ((this.appId >>> 32) ^ this.appId);
    h *= 1000003;
    h ^= (int) ((this.playerId >>> 32) ^ this.playerId);
    h *= 1000003;
    h ^= this.pin.hashCode();
    return h;
  }
}
