package com.meldelix.wfframework.ui.common;

/**
 * Intent extras (and fragment arguments) of the help screens, by their names.
 */
public enum LaunchExtra {
    /** int[] {left, top, width, height} of the view the screen was opened from */
    LaunchViewDimensions
}
