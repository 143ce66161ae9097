/*
 * Implementations report their kind through messageType alone.
 */
package com.meldelix.wfframework.zoom.messages;

/**
 * A message received over a Zoom session, told apart by its type.
 */
public interface ZoomMessage {

    ZoomMessageType messageType();
}
