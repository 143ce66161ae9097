/*
 * Adapts the fade-in displayer to take seconds, rounded to whole milliseconds; for example, 0.25
 * gives 250.
 */
package com.meldelix.sdk.zlmc.image.display;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Shows a bitmap in an image view by fading it in over the given number of seconds.
 */
public class FadeInDisplayer extends FadeInBitmapDisplayer {
    public FadeInDisplayer(float seconds) {
        super(Math.round(seconds * 1000));
    }
}
