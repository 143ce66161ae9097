/*
 * Common interface for every message carried on the zoom relay; it exposes only the message's
 * type.
 */
package com.meldelix.words2.zoom.data;

/**
 * A message that arrived over the zoom session; its type tells listeners how to read it.
 */
public interface ZoomMessage {

    ZoomMessageType messageType();
}
