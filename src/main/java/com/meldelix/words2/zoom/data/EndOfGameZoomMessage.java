/*
 * A message type whose data is an org.json JSONObject rather than the Gson JsonObject that
 * CoopZoomMessage uses.
 */
package com.meldelix.words2.zoom.data;

import org.json.JSONObject;

/**
 * An end-of-game message, won or lost; its data carries the results, such as the coin balance.
 */
public interface EndOfGameZoomMessage extends ZoomMessage {

    JSONObject data();
}
