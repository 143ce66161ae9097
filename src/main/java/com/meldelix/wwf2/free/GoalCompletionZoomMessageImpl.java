/*
 * Holds a ZoomMessageType and its JSONObject payload as an immutable goal-completion message. Both
 * are required and are checked for null in the constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.zoom.messages.GoalCompletionZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import org.json.JSONObject;

/**
 * Value class of {@link GoalCompletionZoomMessage}.
 */
public final class GoalCompletionZoomMessageImpl extends GoalCompletionZoomMessage {
  private final ZoomMessageType messageType;
  private final JSONObject data;

  public GoalCompletionZoomMessageImpl(
      ZoomMessageType messageType,
      JSONObject data) {
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    // The JSONObject is kept by reference, so later changes the caller makes to it alter this
    // message's data, its toString output and possibly its hash.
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
    return "GoalCompletionZoomMessage{"
        + "messageType=" + messageType + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GoalCompletionZoomMessage) {
      GoalCompletionZoomMessage that = (GoalCompletionZoomMessage) o;
      // The payload is compared with JSONObject.equals as the org.json library provides it, so
      // whether two separately built objects with the same keys match depends on that
      // implementation.
      return this.messageType.equals(that.messageType())
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }
}
