/*
 * Short names for the library's two text colour resources; never instantiated.
 */
package com.meldelix.sdk.zlmc;

/**
 * The colours of the profile screens.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int disabledText = R.color.zlmc_disabled_text;
    public static final int enabledText = R.color.zlmc_enabled_text;
}
