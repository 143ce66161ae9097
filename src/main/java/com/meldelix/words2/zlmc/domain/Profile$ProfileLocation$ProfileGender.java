/*
 * Gender values whose toString gives a one-letter code instead of the constant name, e.g. Male
 * prints m.
 */
package com.meldelix.words2.zlmc.domain;

public enum Profile$ProfileLocation$ProfileGender
{
    Neutral("o"), Male("m"), Female("f");

    private String value;

    private Profile$ProfileLocation$ProfileGender(String value)
    {
        this.value = value;
    }

    @Override
    public final String toString()
    {
        return this.value;
    }
}
