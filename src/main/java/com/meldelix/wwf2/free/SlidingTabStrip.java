/*
 * A horizontal LinearLayout of tab views that paints its own indicator and bottom border. The
 * owner feeds it scroll progress through onViewPagerPageChanged, which stores the position and
 * offset and asks for a redraw. onDraw then reads those two fields, takes colours from the custom
 * or default colorizer, and places the indicator by interpolating the edges of the current tab and
 * the next. The constructor fixes the thicknesses and paints from the display density and the
 * theme's foreground colour.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.meldelix.words2.friendslist.ui.SlidingTabLayout;

/**
 * The row of tabs inside a sliding tab layout. It draws a thin line under the row and, under the
 * selected tab, an indicator that slides with the pager: while the pager is between two pages the
 * indicator spans between the two tabs and its colour blends from one tab's colour to the other's.
 */
public class SlidingTabStrip extends LinearLayout {
    /**
     * At zero dips the border has no height, so the rectangle drawn for it in onDraw covers no
     * pixels.
     */
    private static final int BOTTOM_BORDER_THICKNESS_DIPS = 0;
    /**
     * 38 out of 255, so the border shows the foreground colour at about 15% opacity.
     */
    private static final byte BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;
    private static final int DEFAULT_SELECTED_INDICATOR_COLOR = 0xFF33B5E5;

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;
    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    /**
     * Written by onViewPagerPageChanged and read by onDraw. While there are children it must index
     * an existing one, because onDraw passes it straight to getChildAt.
     */
    private int selectedPosition;
    private float selectionOffset;

    /**
     * When set, gives the indicator colour of each tab; otherwise defaultTabColorizer does.
     */
    public SlidingTabLayout.TabColorizer customTabColorizer;
    public final SimpleTabColorizer defaultTabColorizer;

    public SlidingTabStrip(Context context) {
        super(context);
        // A ViewGroup skips its own drawing by default; clearing that flag lets onDraw paint the
        // indicator and border.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        // With resolveRefs true, the attribute is followed to its final value, and that value's
        // data becomes the border's base colour.
        final int themeForegroundColor = outValue.data;

        defaultTabColorizer = new SimpleTabColorizer();
        // With one default colour, every tab gets the same indicator until a custom colorizer is
        // set or the array is replaced.
        defaultTabColorizer.indicatorColors = new int[] {DEFAULT_SELECTED_INDICATOR_COLOR};

        bottomBorderThickness = (int) (BOTTOM_BORDER_THICKNESS_DIPS * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(setColorAlpha(themeForegroundColor, BOTTOM_BORDER_COLOR_ALPHA));

        // Dips become pixels by multiplying by density and truncating: at density 2.625 the 3-dip
        // indicator is (int) 7.875, which is 7 pixels.
        selectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        selectedIndicatorPaint = new Paint();
    }

    /**
     * Called as the pager scrolls: position is the page on the left, positionOffset how far (0 to
     * 1) the pager has moved towards the next page.
     */
    public void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // The colorizer is chosen on every draw, so setting customTabColorizer takes effect at the
        // next redraw.
        final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null
                ? customTabColorizer
                : defaultTabColorizer;

        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Colours blend and the indicator slides only mid-scroll, when a next tab exists; at
            // offset 0, or on the last tab, the indicator sits exactly under the selected tab.
            if (selectionOffset > 0f && selectedPosition < (childCount - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // blendColors weights its first argument by the ratio, so the next tab's
                    // colour grows as the offset rises. The result has full alpha because it is
                    // built with Color.rgb.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                View nextTitle = getChildAt(selectedPosition + 1);
                // Each edge is interpolated linearly: with the current tab at 0..100, the next at
                // 100..250 and offset 0.25, left = 25 and right = 0.25*250 + 0.75*100 = 137.5,
                // truncated to 137.
                left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);
            canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
        }

        // The border is drawn after the indicator and across the full width, so where the two
        // overlap the border paints on top.
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    private static int setColorAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Mixes two colours: ratio 1 gives color1, ratio 0 gives color2.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        // Channels are truncated, not rounded: blending red 255 with 0 at ratio 0.5 gives 127.
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Takes the indicator colours in turn, starting again after the last one.
     */
    public static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        /**
         * Must hold at least one colour before any draw, because getIndicatorColor divides by its
         * length.
         */
        public int[] indicatorColors;

        @Override
        public final int getIndicatorColor(int position) {
            // The position modulo the array length cycles the colours: with three colours, tab 4
            // gets indicatorColors[1].
            return indicatorColors[position % indicatorColors.length];
        }
    }
}
