/*
 * Immutable values parsed by the bridge from a resize command. Width, height and both offsets must
 * be present integers or the bridge never builds one. A missing allowOffscreen reads as false, and
 * customClosePosition may be null.
 */
package com.meldelix.sdk.zap.mraid;

/**
 * An ad's request to resize (mraid.resize): its new size and offset, where its close control goes
 * and whether it may leave the screen.
 */
public class MRAIDResizeParams {
    public final int width;
    public final int height;
    public final int offsetX;
    public final int offsetY;
    public final String customClosePosition;
    public final boolean allowOffscreen;

    public MRAIDResizeParams(int width, int height, int offsetX, int offsetY, String customClosePosition,
            boolean allowOffscreen) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.customClosePosition = customClosePosition;
        this.allowOffscreen = allowOffscreen;
    }
}
