/*
 * ZoomMessage for goal completion, pairing a type with a JSON payload; create returns the
 * immutable implementation, which throws on null arguments.
 */
package com.meldelix.words2.zoom.data;

import org.json.JSONObject;

public abstract class GoalCompletionZoomMessage implements ZoomMessage {
  public static GoalCompletionZoomMessage create(
      ZoomMessageType messageType,
      JSONObject data) {
    return new AutoValue_GoalCompletionZoomMessage(messageType, data);
  }

  public abstract JSONObject data();

  @Override
  public abstract ZoomMessageType messageType();
}
