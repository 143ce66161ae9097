/*
 * Immutable value behind ChallengeZoomMessage holding a message type and a JSON payload. The
 * constructor rejects null for either field, so the accessors never return null. equals accepts
 * any ChallengeZoomMessage and compares both fields through its accessors.
 */
package com.meldelix.words2.zoom.data;

import org.json.JSONObject;

final class AutoValue_ChallengeZoomMessage extends ChallengeZoomMessage {

  private final ZoomMessageType messageType;
  private final JSONObject data;

  AutoValue_ChallengeZoomMessage(
      ZoomMessageType messageType,
      JSONObject data) {
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public ZoomMessageType messageType() {
    return messageType;
  }

  @Override
  public JSONObject data() {
    return data;
  }

  @Override
  public String toString() {
    return "ChallengeZoomMessage{"
        + "messageType=" + messageType + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChallengeZoomMessage) {
      ChallengeZoomMessage that = (ChallengeZoomMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash is ((1 * 1000003) ^ typeHash) * 1000003 ^ dataHash; with type hash 5 and data hash 7
    // that is (1000003 ^ 5) * 1000003 ^ 7, computed in int arithmetic that may wrap.
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}
