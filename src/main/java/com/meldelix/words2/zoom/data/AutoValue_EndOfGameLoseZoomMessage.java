/*
 * Immutable value behind EndOfGameLoseZoomMessage holding a message type and a JSON payload. The
 * constructor throws NullPointerException if either argument is null, so both accessors always
 * return non-null values. equals matches any EndOfGameLoseZoomMessage whose two fields are equal.
 */
package com.meldelix.words2.zoom.data;

import org.json.JSONObject;

final class AutoValue_EndOfGameLoseZoomMessage extends EndOfGameLoseZoomMessage {

  private final ZoomMessageType messageType;
  private final JSONObject data;

  AutoValue_EndOfGameLoseZoomMessage(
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
    return "EndOfGameLoseZoomMessage{"
        + "messageType=" + messageType + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EndOfGameLoseZoomMessage) {
      EndOfGameLoseZoomMessage that = (EndOfGameLoseZoomMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so type hash 5
    // and data hash 7 give ((1000003 ^ 5) * 1000003) ^ 7, with int overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}
