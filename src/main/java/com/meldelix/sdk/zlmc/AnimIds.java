/*
 * Constant holder aliasing the library's animation resources; the private constructor blocks
 * instances.
 */
package com.meldelix.sdk.zlmc;

/**
 * The animations of the profile screens.
 */
public final class AnimIds {
    private AnimIds() {
    }

    public static final int slideInRight = R.anim.zlmc_slide_in_right;
    public static final int slideOutLeft = R.anim.zlmc_slide_out_left;
}
