/*
 * Produces new ARGB_8888 bitmaps by first painting a mask shape, then drawing the picture through
 * it with SRC_IN, so only pixels inside the shape keep colour and the rest stay transparent.
 * process is the single entry point; transform and roundImageCorners make the same call under
 * other names. The source bitmap is only read, never changed.
 */
package com.meldelix.toybox.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Shapes player and contact pictures: a circle cut from the centre of the picture, or the whole
 * picture with rounded corners.
 */
public final class BitmapUtils {

    /**
     * Corner radius, as a share of the picture's shorter side.
     */
    private static final float CORNER_RADIUS_RATIO = 0.1f;

    private BitmapUtils() {
    }

    /**
     * @param circleCrop true for a circle cut from the centre, false for rounded corners
     * @return a new bitmap, or null for a null picture
     */
    public static Bitmap process(Bitmap source, boolean circleCrop) {
        if (source == null) {
            return null;
        }
        return circleCrop ? circle(source) : roundCorners(source);
    }

    /**
     * @param circleCrop true for a circle cut from the centre, false for rounded corners
     */
    public static Bitmap transform(Bitmap source, boolean circleCrop) {
        return process(source, circleCrop);
    }

    /**
     * @param fullyRound true to round the corners into a circle, false for rounded corners
     */
    public static Bitmap roundImageCorners(Bitmap source, boolean fullyRound) {
        return process(source, fullyRound);
    }

    private static Bitmap circle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The square is centred on the longer side: a 100×60 picture gives size 60, left 20 and
        // top 0, cutting 20 pixels from each side.
        int left = (source.getWidth() - size) / 2;
        int top = (source.getHeight() - size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the source pixels only where the circle just drawn is opaque; the
        // anti-aliased circle gives a smooth rim.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    private static Bitmap roundCorners(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // A 200×100 picture gets a radius of 100 × 0.1 = 10 pixels.
        float radius = Math.min(width, height) * CORNER_RADIUS_RATIO;
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawn at the origin without scaling, so the output has the same size as the source.
        canvas.drawBitmap(source, 0, 0, paint);
        return output;
    }
}
