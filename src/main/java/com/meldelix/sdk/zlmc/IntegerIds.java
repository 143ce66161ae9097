/*
 * Alias of the library's animation-duration integer resource.
 */
package com.meldelix.sdk.zlmc;

/**
 * The integers of the profile screens.
 */
public final class IntegerIds {
    private IntegerIds() {
    }

    public static final int animationDuration = R.integer.zlmc_animation_duration;
}
