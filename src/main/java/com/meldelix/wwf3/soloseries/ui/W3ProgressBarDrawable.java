/*
 * Draws a segmented horizontal progress bar across its bounds. The segment count and two colors
 * come from W3ProgressBarDrawableData, and progress comes from the drawable level. setData must be
 * called before anything is drawn. A level change repaints, and each segment takes the fill color
 * once the level reaches its share of the 0 to 10000 range, with the outer ends of the first and
 * last segments rounded.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

public class W3ProgressBarDrawable extends Drawable {
    private W3ProgressBarDrawableData data;
    private Paint paint = new Paint();

    @Inject
    public W3ProgressBarDrawable() {
    }

    /**
     * Does not invalidate, so new data appears on the next redraw, such as one triggered by a
     * level change.
     */
    void setData(W3ProgressBarDrawableData data) {
        this.data = data;
    }

    /**
     * Returning true tells Drawable the appearance changed, and invalidateSelf asks the host to
     * redraw with the new level.
     */
    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (data == null) {
            return;
        }
        final int currentLevel = getLevel();
        Rect r = getBounds();
        float totalWidth = r.width();
        // With numRects 4 and width 400, the segments span 0 to 90, 100 to 190, 200 to 290 and 300
        // to 390, leaving a gap after each. The thresholds are 2500, 5000, 7500 and 10000, so
        // level 5000 fills the first two.
        for (int i = 0; i < data.numRects(); i++) {
            //get left, right values for rect/path
            float left = (i * totalWidth) / data.numRects();
            float right = left + 0.9F * totalWidth / data.numRects();
            // The threshold uses integer division, so with 3 segments they fill at levels 3333,
            // 6666 and 10000.
            paint.setColor((currentLevel >= ((i + 1) * 10000) / data.numRects()) ? data.fillColor() : data.backgroundColor());
            if (i == 0) {
                // The arc's box is as wide as the bar is tall. arcTo from 90 degrees sweeping 180
                // runs from the bottom through the left edge to the top, giving a semicircular
                // left end.
                float arcRight = left + (r.bottom - r.top);
                //draw left just rounded, as right has no partner
                Path path = new Path();
                path.moveTo(right, r.bottom);
                path.arcTo(left, r.top, arcRight, r.bottom, 90, 180, false);
                path.lineTo(right, r.top);
                path.close();
                canvas.drawPath(path, paint);
            } else if (i == data.numRects() - 1) {
                float arcLeft = right - (r.bottom - r.top);
                //draw right just rounded, as left has no partner
                Path path = new Path();
                path.moveTo(left, r.top);
                // Starting at -90 and sweeping 180 traces the right semicircle from the top down
                // to the bottom.
                path.arcTo(arcLeft, r.top, right, r.bottom, -90, 180, false);
                path.lineTo(left, r.bottom);
                path.close();
                canvas.drawPath(path, paint);
            } else {
                canvas.drawRect(left, r.top, right, r.bottom, paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    /**
     * Reported as translucent because the gaps between segments stay unpainted and setAlpha can
     * make the paint partly transparent.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
