/*
 * Lays out its text as an ordinary TextView would for a view turned on its side, then turns the
 * result back. onMeasure swaps the size limits and the measured size, and onDraw rotates the
 * canvas before drawing the text layout.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text runs from bottom to top: it measures with width and height swapped and
 * draws its text turned a quarter turn, so a label fits beside a narrow bar.
 */
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the style (Typeface.BOLD, ...) of the current typeface.
     */
    public void setTypeface(int style) {
        setTypeface(getTypeface(), style);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the specs swapped, the parent lays the text out along the height. Swapping the
        // measured size back gives a view as tall as the text is long and as wide as a line is
        // tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // onDraw draws the Layout directly rather than calling the parent, so the text color and
        // drawable state are put on the paint here by hand.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        canvas.save();
        // Moving the origin to the bottom-left and turning -90 degrees makes the text's x axis run
        // up the view. The next translate then applies the padding in that turned frame.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        // Undoes the translations and rotation, so the canvas is handed back as it came.
        canvas.restore();
    }
}
