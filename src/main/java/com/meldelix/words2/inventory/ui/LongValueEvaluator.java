package com.meldelix.words2.inventory.ui;

import android.animation.TypeEvaluator;

// Interpolates between two long values, rounded to the nearest whole number
final class LongValueEvaluator implements TypeEvaluator<Long>
{
    @Override
    public final Long evaluate(final float fraction, final Long startValue, final Long endValue) {
        // The delta is computed in double before rounding. For example, start 10, end 20 and
        // fraction 0.26 give 12.6, which rounds to 13.
        return Math.round(startValue + (double) (endValue - startValue) * fraction);
    }
}
