/*
 * Two-value enum whose toString gives the short code stored in the profile; the gender picker maps
 * a list position to a constant through values(), so the order matters.
 */
package com.meldelix.sdk.zlmc.profiles;

/**
 * A gender the profile screens offer. The declaration order is the order of the zlmc_genders
 * string array (Male is entry 0, Female entry 1); toString gives the profile's value, "m" or "f".
 */
public enum Gender {
    Male("m"),
    Female("f");

    private final String value;

    Gender(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
