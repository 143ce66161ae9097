/*
 * Immutable values parsed by the bridge from setExpandProperties. Missing flags read as false,
 * while a missing or non-numeric size makes the bridge drop the command.
 */
package com.meldelix.sdk.zap.mraid;

/**
 * The expand properties an ad sets (mraid.setExpandProperties): size, whether it draws its own
 * close control, whether it is modal.
 */
public class MRAIDProperties {
    public final int width;
    public final int height;
    public final boolean useCustomClose;
    public final boolean isModal;

    public MRAIDProperties(int width, int height, boolean useCustomClose, boolean isModal) {
        this.width = width;
        this.height = height;
        this.useCustomClose = useCustomClose;
        this.isModal = isModal;
    }
}
