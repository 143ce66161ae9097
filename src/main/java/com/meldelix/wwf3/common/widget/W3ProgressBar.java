/*
 * Draws a horizontal progress bar whose filled part is a left-to-right colour gradient, with a
 * label centred over the whole view. init loads sizes, colours and the font once. setProgress
 * stores the fraction and text, recolours and reshapes the gradient, and requests a redraw. onDraw
 * then paints the gradient over the filled width and draws the label.
 */
package com.meldelix.wwf3.common.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.words.R;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf3.common.Words3UXMetrics;

public class W3ProgressBar extends View {

    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Rect barBounds = new Rect();
    protected Rect textBounds = new Rect();
    protected GradientDrawable gradient;
    protected int startColor;
    protected int endColor;
    private float progress = 0f;
    private String text;
    protected float cornerRadius;
    /**
     * Smallest filled width, taken from the intrinsic width of the bar fill drawable, so that a
     * small non-zero progress is still visible.
     */
    protected int minBarWidth;

    public W3ProgressBar(Context context) {
        super(context);
        init(context);
    }

    public W3ProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public W3ProgressBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    protected void init(Context context) {
        Resources resources = context.getResources();
        minBarWidth = resources.getDrawable(R.drawable.xp_bar_bg_filling).getIntrinsicWidth();

        textPaint.setTextSize(Words3UXMetrics.TEXT_SIZE_14_SP);
        textPaint.setTypeface(TypefaceCache.get(context, "fonts/MuseoSansRounded-500.otf"));
        textPaint.setColor(getContext().getResources().getColor(R.color.weekly_challenge_progress_bar_text));

        startColor = getResources().getColor(R.color.weekly_challenge_progress_bar_start_color);
        endColor = getResources().getColor(R.color.weekly_challenge_progress_bar_end_color);
        // A radius of half the bar height makes the rounded ends fully round.
        cornerRadius = getResources().getDimension(R.dimen.weekly_challenge_progress_bar_height) / 2f;

        gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, null);
    }

    public void setProgress(float progress, String text) {
        // Only values above 1 are clamped; a value of 0 or less draws no bar.
        this.progress = Math.min(1f, progress);
        // The gradient's right-hand colour moves from startColor toward endColor as progress
        // grows; at 0.5 it is halfway between the two.
        int endColor = (int) new ArgbEvaluator().evaluate(this.progress, startColor, this.endColor);

        this.text = text;

        gradient.setColors(new int[]{startColor, endColor});
        // Corner radii are given as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left, so a partial bar rounds only its left end while a full bar rounds all four
        // corners.
        if (this.progress < 1f) {
            gradient.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
        } else {
            gradient.setCornerRadius(cornerRadius);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();

        if (progress > 0f) {
            barBounds.left = 0;
            // For example, a width of 300 at progress 0.01 gives 3 pixels, which is then raised to
            // minBarWidth.
            barBounds.right = Math.max((int) (width * progress), minBarWidth);
            barBounds.top = 0;
            barBounds.bottom = height;
            gradient.setBounds(barBounds);
            gradient.draw(canvas);
        }

        if (text != null && text.length() > 0) {
            Paint textPaint = this.textPaint;
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            int startX = (width - textBounds.width()) / 2;
            // Ascent is negative, so the baseline sits below the middle by half the glyph height;
            // with height 40, ascent -12 and descent 4, the baseline lands at 24.
            int startY = (int) (height / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
            canvas.drawText(this.text, startX, startY, this.textPaint);
        }
    }
}
