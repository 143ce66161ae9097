/*
 * Draws an 18-segment horizontal meter under a fixed overlay bitmap and animates it between two
 * lit levels, optionally counting a linked TextView between two numbers as it goes.
 * setMeterStrength cancels any running animation, resets state, seeds the per-segment arrays and
 * posts animationRunnable, which re-posts itself every 20 ms on the view's handler. Each tick
 * blends every started segment toward its target colour, may start one more segment, updates the
 * number and invalidates, so onDraw repaints from currentColors. The colour arrays are indexed by
 * level, so slot 0 exists but is never painted.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;

public class StrengthMeterView extends View {

    /**
     * The arrays hold SEGMENT_COUNT + 1 entries so level n maps straight to index n; level 0 means
     * no segment is lit.
     */
    private static final int SEGMENT_COUNT = 18;
    /**
     * A segment is blended only while its segmentProgress is below this; setMeterStrength writes
     * 40 directly to mark a segment as finished.
     */
    private static final float SEGMENT_TRANSITION_TICKS = 40;
    /**
     * animationSpeed is a tick count, so growing it by this factor delays each later segment more:
     * 2.0 needs 2 ticks, then 2.2 and 2.42 both need 3.
     */
    private static final float SPEED_INCREMENT = 1.1f;
    /**
     * Opaque colour per level, index 1 at the low end through index 18; index 0 is never drawn.
     */
    private static int[] colors = new int[] {
            0xffffffff, 0xffdf051d, 0xffe3181a, 0xffe93217, 0xfff05014,
            0xfff37110, 0xfff3920c, 0xfff3b108, 0xfff3cc05, 0xfff3e003,
            0xffede802, 0xffd9e802, 0xffbde803, 0xff9de804, 0xff7be006,
            0xff58d509, 0xff38cb0b, 0xff1cc20c, 0xff07bc0e
    };
    /**
     * The same hues at alpha 0x11 for unlit segments; index 0 stays opaque white.
     */
    private static int[] translucentColors = new int[] {
            0xffffffff, 0x11df051d, 0x11e3181a, 0x11e93217, 0x11f05014,
            0x11f37110, 0x11f3920c, 0x11f3b108, 0x11f3cc05, 0x11f3e003,
            0x11ede802, 0x11d9e802, 0x11bde803, 0x119de804, 0x117be006,
            0x1158d509, 0x1138cb0b, 0x111cc20c, 0x1107bc0e
    };

    /**
     * currentColors is what onDraw paints, targetColors is what blending moves toward, and
     * segmentProgress counts ticks done per segment.
     */
    private int[] currentColors;
    private int[] targetColors;
    private int[] segmentProgress;

    private int targetLevel;
    private int startLevel;
    /**
     * True when startLevel is above targetLevel, so the meter drains and the walk moves toward
     * lower indices.
     */
    private boolean increasing = false;
    /**
     * stepCount is how many segments past the start one have begun; progress counts ticks since
     * the last one began.
     */
    private int stepCount = 0;
    private int progress = 0;
    private float animationSpeed = 2.0f;
    /**
     * currentValue is the fixed start of the count and is not changed per tick; the shown number
     * is interpolated from it.
     */
    private float targetValue = 0.0f;
    private float currentValue = 0.0f;

    private int bitmapWidth;
    private int bitmapHeight;
    private int segmentWidth;

    private Bitmap overlayBitmap;
    private Matrix overlayMatrix;
    private Paint paint;

    private TextView textView;

    /**
     * One decimal place with no leading zero below one, so 0.5 shows as ".5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.0");

    public StrengthMeterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.strength_meter_overlay);
        this.overlayMatrix = new Matrix();
        this.initState();
    }

    /**
     * Initialize the UI state
     */
    private void initState() {
        this.currentColors = new int[SEGMENT_COUNT + 1];
        this.targetColors = new int[SEGMENT_COUNT + 1];
        this.segmentProgress = new int[SEGMENT_COUNT + 1];
        for (int i = 0; i <= SEGMENT_COUNT; i++) {
            this.currentColors[i] = translucentColors[i];
            this.targetColors[i] = translucentColors[i];
            this.segmentProgress[i] = 0;
        }
        this.targetLevel = 0;
        this.stepCount = 0;
    }

    /**
     * Set the size of the view
     *
     * @param widthMeasureSpec  Width measure spec
     * @param heightMeasureSpec Height measure spec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.overlayBitmap != null) {
            this.bitmapWidth = this.overlayBitmap.getWidth();
            this.bitmapHeight = this.overlayBitmap.getHeight();
            // Adding 1 rounds up so the segments span the whole width despite integer division:
            // 100 px gives 6 px segments covering 108 px instead of 5 px covering 90.
            this.segmentWidth = 1 + (this.bitmapWidth / SEGMENT_COUNT);
            // The measure specs are ignored; the view always takes the bitmap's size.
            this.setMeasuredDimension(this.overlayBitmap.getWidth(), this.overlayBitmap.getHeight());
        } else {
            this.setMeasuredDimension(0, 0);
        }
    }

    /**
     * Reset the strength meter
     */
    public void resetMeter() {

        // Does the same as initState and also clears the counters, speed and text; currentValue is
        // left as it was.
        for (int i = 0; i <= SEGMENT_COUNT; i++) {
            this.currentColors[i] = translucentColors[i];
            this.targetColors[i] = translucentColors[i];
            this.segmentProgress[i] = 0;
        }
        this.startLevel = 0;
        this.targetLevel = 0;
        this.stepCount = 0;
        this.progress = 0;
        this.animationSpeed = 2.0f;
        if (this.textView != null) {
            this.textView.setText("0");
            UIUtils.setTextViewAlpha(this.textView, 0.0f);
        }
        this.targetValue = 0.0f;
    }

    /**
     * Set up the lighting progress for the strength meter
     *
     * @param startLevel Level to start at
     * @param endLevel   Level to end at
     * @param startValue Number to display (decimal)
     * @param endValue   Number to display (decimal)
     */
    public void setMeterStrength(final int startLevel, final int endLevel, final float startValue, final float endValue) {
        // Removing the pending runnable first keeps a single chain running, since two chains would
        // both advance the shared counters.
        this.removeCallbacks(this.animationRunnable);
        this.resetMeter();

        this.currentValue = startValue;
        this.targetValue = endValue;

        // Clamping keeps every index the runnable walks inside the SEGMENT_COUNT + 1 arrays.
        this.startLevel = Math.max(0, Math.min(startLevel, SEGMENT_COUNT));
        this.targetLevel = Math.max(0, Math.min(endLevel, SEGMENT_COUNT));
        this.increasing = (this.startLevel > this.targetLevel);

        // Segments up to the start level begin fully lit and marked finished, so blending skips
        // them unless a loop below resets them.
        for (int i = 0; i <= this.startLevel; i++) {
            this.currentColors[i] = colors[i];
            this.segmentProgress[i] = 40;
        }
        if (this.textView != null) {
            this.textView.setText(this.decimalFormat.format(this.currentValue));
            // When filling from zero the number starts hidden and the runnable fades it in.
            if (!this.increasing && this.currentValue == 0.0f) {
                UIUtils.setTextViewAlpha(this.textView, 0.0f);
            } else {
                UIUtils.setTextViewAlpha(this.textView, 1.0f);
            }
        }

        if (this.increasing) {
            // Draining: segments from the start down to just above the target fade to translucent;
            // the target segment keeps its lit, finished state.
            for (int i = this.startLevel; i > this.targetLevel; i--) {
                this.targetColors[i] = translucentColors[i];
                this.segmentProgress[i] = 0;
            }
        } else {
            // Filling from 3 to 6 resets indices 3 to 6; index 3 is already opaque, so it blends
            // opaque to opaque and changes nothing.
            for (int i = this.startLevel; i <= this.targetLevel; i++) {
                this.targetColors[i] = colors[i];
                this.segmentProgress[i] = 0;
            }
        }

        this.post(this.animationRunnable);
    }

    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            final int levelDistance = Math.abs(targetLevel - startLevel);
            // Keep animating while there are still segments left to start
            boolean segmentUpdated = stepCount < levelDistance;
            final int increment = increasing ? -1 : 1;
            int segmentIndex = startLevel;

            // Visits stepCount + 1 segments from startLevel toward targetLevel, so one more
            // segment joins per step; stepCount never exceeds levelDistance, so the walk stops at
            // targetLevel.
            for (int i = 0; i <= stepCount; i++) {
                if (segmentProgress[segmentIndex] < SEGMENT_TRANSITION_TICKS) {
                    // Blends from the already blended colour, so each tick closes progress/40 of
                    // the remaining gap rather than a fixed share.
                    currentColors[segmentIndex] = blendColor(currentColors[segmentIndex], targetColors[segmentIndex], SEGMENT_TRANSITION_TICKS, segmentProgress[segmentIndex]);
                    segmentProgress[segmentIndex]++;
                    segmentUpdated = true;
                }
                segmentIndex += increment;
            }

            progress++;
            if (segmentUpdated) {
                if (textView != null) {
                    // Fraction of the count done, clamped to 0..1: with distance 3, stepCount 1,
                    // progress 1 and speed 2.2, (1 + 0.4545) / 4 gives about 0.36.
                    final float step = Math.max(0, Math.min((stepCount + Math.min(1.0f, progress / animationSpeed)) / (Math.abs(targetLevel - startLevel) + 1.0f), 1.0f));
                    textView.setText(decimalFormat.format(currentValue + ((targetValue - currentValue) * step)));

                    // Draining to zero fades the number out; filling from zero fades it in.
                    if (increasing && targetValue == 0.0f) {
                        UIUtils.setTextViewAlpha(textView, 1 - step);
                    } else if (!increasing && currentValue == 0.0f) {
                        UIUtils.setTextViewAlpha(textView, step);
                    }
                }

                // The next segment starts once progress reaches animationSpeed, and that threshold
                // grows by SPEED_INCREMENT each time.
                if (stepCount < Math.abs(targetLevel - startLevel) && progress >= animationSpeed) {
                    progress = 0;
                    animationSpeed *= SPEED_INCREMENT;
                    stepCount++;
                }

                postDelayed(this, 20);
            } else if (textView != null) {
                textView.setText(decimalFormat.format(targetValue));
                if (increasing && targetValue == 0.0f) {
                    UIUtils.setTextViewAlpha(textView, 0.0f);
                } else if (!increasing && currentValue == 0.0f) {
                    UIUtils.setTextViewAlpha(textView, 1.0f);
                }
            }

            // Runs on every tick, the last included, so the final colours are drawn.
            invalidate();
        }
    };

    /**
     * Draw the strength meter
     *
     * @param canvas Canvas to draw on
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Rectangle i takes level i + 1's colour; index 0 is never painted.
        for (int i = 0; i < SEGMENT_COUNT; i++) {
            this.paint.setColor(this.currentColors[i + 1]);
            canvas.drawRect(i * this.segmentWidth, 0, (i + 1) * this.segmentWidth, this.bitmapHeight, this.paint);
        }

        this.paint.setColor(0xffffffff);
        // The overlay is drawn last, over the segments, at the origin with an identity matrix.
        canvas.drawBitmap(this.overlayBitmap, this.overlayMatrix, this.paint);
    }

    /**
     * Moves each of the four channels, alpha included, by diff * currentSteps / maxSteps,
     * truncated toward zero, and snaps gaps of 1 or less to the target: alpha 0x11 toward 0xff at
     * step 1 of 40 adds 5 (238 * 0.025 = 5.95), giving 0x16.
     */
    private int blendColor(final int sourceColor, final int targetColor, final float maxSteps, final float currentSteps) {
        final float step = currentSteps / maxSteps;
        int result = 0x00000000;
        int i = 0;
        while (i <= 24) {
            // The mask drops the sign bits that >> copies in when shifting the alpha byte of an
            // opaque colour.
            final int startColor = (sourceColor >> i) & 0xff;
            final int endColor = (targetColor >> i) & 0xff;
            final float diff = endColor - startColor;
            final int channel = (diff <= 1 && diff >= -1) ? endColor : (int) (diff * step) + startColor;
            result |= channel << i;
            i += 8;
        }
        return result;
    }

    /**
     * Set the strength meter's text view
     *
     * @param tv TextView to set
     */
    public void setTextView(final TextView tv) {
        this.textView = tv;
    }
}
