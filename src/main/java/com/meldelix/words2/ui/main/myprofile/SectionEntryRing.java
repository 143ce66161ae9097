/*
 * Draws a circular percentage gauge in a centered square. A colored wedge grows clockwise from the
 * bottom, and the rest of the disc takes a background color. A shadow stroke runs along the top,
 * and an inner disc covers the center so only a ring remains, with the number and a small percent
 * sign in the middle. init animates value between two percentages, and each frame updates value
 * and valueText and invalidates, so onDraw repaints from those two fields.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class SectionEntryRing extends View {

    /**
     * Static, so it is loaded on the first draw of any ring and then shared by all instances.
     */
    private static Typeface boldTypeface;
    private static Typeface mediumTypeface;

    private int arcColor = 0;
    private int backgroundColor = 0;
    private int dropShadowColor = 0;
    private int textColor = 0;
    private RectF arcBounds = new RectF();
    private RectF innerArcBounds = new RectF();
    private Paint arcPaint = new Paint();
    private Paint textPaint = new Paint();
    private Rect textBounds = new Rect();
    private String percentSign = "%";

    /**
     * Percentage read by onDraw; for example, 50 becomes a 180 degree wedge.
     */
    int value = 0;
    String valueText = "0";

    public void setArcColor(@ColorRes int color) {
        // Takes a color resource id, not a color value, and resolves it at once; the new color
        // shows on the next redraw.
        arcColor = getContext().getResources().getColor(color);
    }

    public SectionEntryRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.SectionEntryRing);
        arcColor = styledAttributes.getColor(R.styleable.SectionEntryRing_arcColor, 0);
        backgroundColor = getResources().getColor(R.color.stats_ring_background);
        dropShadowColor = getResources().getColor(R.color.stats_ring_drop_shadow);
        textColor = getResources().getColor(R.color.stats_box_big_text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();

        // Fits the largest centered square into the padded area. For a 200 by 100 content box the
        // canvas shifts right by (200 - 100) / 2 = 50 and both sides become 100, so everything
        // below draws from the origin.
        if (w > h) {
            canvas.translate(getPaddingLeft() + (w - h) / 2, getPaddingTop());
            w = h;
        } else if (h > w) {
            canvas.translate(getPaddingLeft(), getPaddingTop() + (h - w) / 2);
            h = w;
        } else {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }

        int arc = Math.round((float)value * 3.6f);

        arcBounds.left = 0;
        arcBounds.right = w;
        arcBounds.top = 0;
        arcBounds.bottom = h;
        innerArcBounds.left = 1;
        innerArcBounds.right = w - 1;
        innerArcBounds.top = 1;
        innerArcBounds.bottom = h - 1;

        float centerX = arcBounds.left + arcBounds.right / 2;
        float centerY = arcBounds.top + arcBounds.bottom / 2;
        // Android measures angles clockwise from three o'clock, so 90 starts the wedge at the
        // bottom.
        float startAngle = 90;

        // A zero value would draw no wedge, so a 3 degree sliver is kept to show the ring's color.
        if (arc == 0) {
            arc = 3;
        }

        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(arcColor);
        canvas.drawArc(arcBounds, startAngle, arc, true, arcPaint);

        arcPaint.setColor(backgroundColor);
        // The background wedge starts where the colored one ends. With arc 180 it starts at (90 +
        // 180) % 360 = 270 and covers the remaining 180 degrees.
        canvas.drawArc(arcBounds, (startAngle + arc) % 360, 360 - arc, true, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(dropShadowColor);
        arcPaint.setStrokeWidth(3.0f);
        // Stroke from 195 to 345 degrees across the top of the disc, inset one pixel through
        // innerArcBounds.
        canvas.drawArc(innerArcBounds, 195, 150, false, arcPaint);

        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(getResources().getColor(R.color.stats_ring_inner_background));
        // The radius is 66 percent of half the side, which leaves the outer third of the radius
        // visible as the ring.
        canvas.drawCircle(centerX, centerY, (arcBounds.right - arcBounds.left) / 2 * 0.66f, arcPaint);

        if (boldTypeface == null) {
            boldTypeface = TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-700.otf");
        }
        if (mediumTypeface == null) {
            mediumTypeface = TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-500.otf");
        }
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(boldTypeface);
        textPaint.setTextSize(Words2UXMetrics.dp25);
        textPaint.getTextBounds(valueText, 0, valueText.length(), textBounds);
        // The baseline sits half the measured text height below the center, which centers the
        // digits vertically. The dp2 shift left leaves room for the percent sign.
        canvas.drawText(valueText, w / 2 - Words2UXMetrics.dp2, h / 2 + (textBounds.bottom - textBounds.top) / 2, textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(mediumTypeface);
        textPaint.setTextSize(Words2UXMetrics.dp12);
        // Left-aligned just past the right edge of the centered number, with its baseline on the
        // center line, so it sits higher than the digits.
        canvas.drawText(percentSign, w / 2 + (textBounds.right - textBounds.left) / 2 - Words2UXMetrics.dp2, h / 2, textPaint);
    }

    public void init(int oldValue, int newValue) {
        value = oldValue;

        ValueAnimator animator = ValueAnimator.ofInt(oldValue, newValue);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (Integer) animation.getAnimatedValue();
                valueText = String.valueOf(value);
                invalidate();
            }
        });

        animator.setInterpolator(new DecelerateInterpolator(1.f));
        // Runs for 1.5 seconds, slowing as it nears newValue.
        animator.setDuration(1500L);
        animator.start();
    }
}
