/*
 * End-of-game win message, an EndOfGameZoomMessage carrying a type and JSON payload; create
 * returns the immutable implementation, which rejects null arguments.
 */
package com.meldelix.words2.zoom.data;

import org.json.JSONObject;

public abstract class EndOfGameWinZoomMessage implements EndOfGameZoomMessage {
  public static EndOfGameWinZoomMessage create(
      ZoomMessageType messageType,
      JSONObject data) {
    return new AutoValue_EndOfGameWinZoomMessage(messageType, data);
  }

  @Override
  public abstract JSONObject data();

  @Override
  public abstract ZoomMessageType messageType();
}
