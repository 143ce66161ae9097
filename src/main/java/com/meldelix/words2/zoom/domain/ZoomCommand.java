/*
 * Extends the framework's ZoomCommand, which has the same simple name and so needs its qualified
 * name here, and adds the command text and its kind.
 */
package com.meldelix.words2.zoom.domain;

/**
 * A command sent to the zoom server as one line of text.
 */
public interface ZoomCommand extends com.meldelix.wfframework.zoom.commands.ZoomCommand {

    /**
     * @return the command line as the zoom server reads it.
     */
    String getZoomCommandString();

    ZoomCommandEnum getTypeOfCommand();
}
