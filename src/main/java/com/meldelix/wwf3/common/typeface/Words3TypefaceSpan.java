/*
 * A span that puts one fixed typeface on the paint for both measuring and drawing, so laid-out
 * widths match the drawn glyphs.
 */
package com.meldelix.wwf3.common.typeface;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the typeface read from the given asset path.
 */
public class Words3TypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public Words3TypefaceSpan(Context context, String assetPath) {
        // The font is loaded once, here, from the app's assets. A bad asset path fails in this
        // constructor rather than at draw time.
        this.typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        apply(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Measuring with the same typeface keeps line breaks consistent with what is drawn.
        apply(textPaint);
    }

    /**
     * The only change made to the paint. Size, colour and style are left as the text already has
     * them.
     */
    private void apply(Paint paint) {
        paint.setTypeface(typeface);
    }
}
