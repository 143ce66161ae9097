package com.meldelix.words2.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

import java.io.ByteArrayOutputStream;

public class TileImageHelper {

    private final MemoryCache memoryCache;

    /**
     * Decoded once. Every letter image copies this tile's width and height.
     */
    private final Bitmap baseTile;
    private final Paint paint;

    public TileImageHelper(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;

        // Create default profile system
        baseTile = BitmapFactory.decodeResource(Words2Application.getInstance().getResources(), R.drawable.icon_default_90);

        // Create our renderer
        int textSize = (int)(baseTile.getWidth() * .82f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(TypefaceCache.get(Words2Application.getInstance(), "Fonts/Helvetica Neue Bold.ttf"));
        // Text height is 82% of the tile width. For a 90 px tile, (int)(90 * 0.82) gives 73.
        paint.setTextSize(textSize);
        paint.setColor(Words2Application.getInstance().getResources().getColor(R.color.gl_section_avatar_letter));
        // With center alignment, the x passed to drawText is the horizontal centre of the glyph.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Loads the default profile image into memory.
     * @param key The key that will identify this image in memory.
     * @param userName The user's name to generate the image from.
     */
    public void loadDefaultProfileImage(String key, String userName) {
        // Only keys starting with "http" get a letter image. Any other key returns without a
        // native callback.
        if (!key.startsWith("http")) return;

        // Get the first letter of the string.
        userName = StringUtils.firstLetterUpper(userName);

        // Generate a key for the memory cache.
        String cacheKey = "profile_letter_" + userName;

        // Check if we already generated it and use it.
        Bitmap finalImage = memoryCache.get(cacheKey);

        // The cached bitmap is rebuilt if it was recycled since it was stored. The key holds the
        // result of firstLetterUpper, so names that share it share one bitmap.
        if (finalImage == null || finalImage.isRecycled()) {
            // Create the bitmap
            finalImage = Bitmap.createBitmap(baseTile.getWidth(), baseTile.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalImage);

            // Draw the base image
            canvas.drawBitmap(baseTile, 0, 0, paint);

            // Positioning Text
            // Newer fonts need different paint layout as they are font families
            float descentToBaseline;

            if("Fonts/Helvetica Neue Medium.ttf".contains("Helvetica Neue Medium")) {
                descentToBaseline = 0;
            } else {
                descentToBaseline = paint.descent();
            }

            // ascent is negative, so subtracting half of it moves the baseline below the centre.
            // For example, with height 90, ascent -60 and descentToBaseline 0, the baseline is 45
            // + 30 = 75.
            canvas.drawText(String.valueOf(userName),
                            baseTile.getWidth() / 2,  // centered horizontally
                            (float) (baseTile.getHeight() / 2 - (descentToBaseline + paint.ascent()) / 2f),  // Terrible math for centering font vertically
                            paint);

            // Add the image to memory cache.
            memoryCache.put(cacheKey, finalImage);
        }

        // Whether generated or taken from the cache, finish loading.
        int bitmapHeight = finalImage.getHeight();
        int bitmapWidth = finalImage.getWidth();

        // Convert the bitmap to PNG for the native side to load into memory.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Cached or new, the bitmap is sent as a PNG byte array with its dimensions, so the native
        // side can load it.
        finalImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
        final byte[] pngArray = stream.toByteArray();

        // Load it into native memory.
        Words2Callbacks.defaultProfileImageFinishedLoading(key, pngArray, pngArray.length, bitmapWidth, bitmapHeight);
    }
}
