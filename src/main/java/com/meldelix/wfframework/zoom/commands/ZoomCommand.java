/*
 * Gives a single method that returns the full text line to send.
 */
package com.meldelix.wfframework.zoom.commands;

/**
 * A command for the zoom server, sent as one line of text.
 */
public interface ZoomCommand {

    String getZoomCommandString();
}
