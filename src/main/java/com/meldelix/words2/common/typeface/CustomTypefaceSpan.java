/*
 * Text span that sets one typeface on the paint both when text is measured and when it is drawn.
 */
package com.meldelix.words2.common.typeface;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that draws and measures its text in the given typeface.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Drawing and measuring share apply, so the laid-out width matches the glyphs actually
        // drawn.
        apply(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        apply(textPaint);
    }

    private void apply(Paint paint) {
        // Only the typeface changes; size, colour and style stay as the paint had them.
        paint.setTypeface(typeface);
    }
}
