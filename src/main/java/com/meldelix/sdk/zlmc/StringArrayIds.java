/*
 * Alias of the R.array.zlmc_genders string array; never instantiated.
 */
package com.meldelix.sdk.zlmc;

/**
 * The string arrays of the profile screens.
 */
public final class StringArrayIds {
    private StringArrayIds() {
    }

    public static final int genders = R.array.zlmc_genders;
}
