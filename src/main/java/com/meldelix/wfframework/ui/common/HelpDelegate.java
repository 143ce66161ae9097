/*
 * Callback interface. getLaunchDimensions may return null, so callers must check before using the
 * bounds.
 */
package com.meldelix.wfframework.ui.common;

/**
 * Gives the tablet help view its page and the bounds of the view it was opened from.
 */
public interface HelpDelegate {
    String getHelpUrl();

    /**
     * @return {left, top, width, height} of the launching view, or null
     */
    int[] getLaunchDimensions();
}
