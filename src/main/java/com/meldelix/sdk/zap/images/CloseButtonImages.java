/*
 * Draws either close-button state into a fresh bitmap on every call, with nothing cached. The two
 * states differ only in the colour of the disc.
 */
package com.meldelix.sdk.zap.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/**
 * The ad close button's images, drawn in code: a white X on a dark disc, lighter when pressed.
 */
public final class CloseButtonImages {
    private static final int SIZE_DP = 30;

    private CloseButtonImages() {
    }

    public static BitmapDrawable getNormalImage(Context context) {
        return draw(context, Color.argb(200, 0, 0, 0));
    }

    public static BitmapDrawable getPressedImage(Context context) {
        return draw(context, Color.argb(200, 96, 96, 96));
    }

    private static BitmapDrawable draw(Context context, int discColor) {
        // Converts 30 dp to pixels: a density of 2.0 gives 60, and a density of 1.5 gives 45.
        int size = Math.round(SIZE_DP * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(discColor);
        // The disc fills the square, since both the centre and the radius are half the side.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(size / 10f);
        // The stroke is a tenth of the side and the ends of the X sit 30% in from each edge. At 60
        // px, that is a 6 px stroke running from (18,18) to (42,42).
        float inset = size * 0.3f;
        canvas.drawLine(inset, inset, size - inset, size - inset, paint);
        canvas.drawLine(size - inset, inset, inset, size - inset, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
