/*
 * ZoomMessage for challenge progress, pairing a type with a JSON payload; create returns the
 * immutable implementation, which throws on null arguments.
 */
package com.meldelix.words2.zoom.data;

import org.json.JSONObject;

public abstract class ChallengeZoomMessage implements ZoomMessage {
  public static ChallengeZoomMessage create(
      ZoomMessageType messageType,
      JSONObject data) {
    return new AutoValue_ChallengeZoomMessage(messageType, data);
  }

  public abstract JSONObject data();

  @Override
  public abstract ZoomMessageType messageType();
}
