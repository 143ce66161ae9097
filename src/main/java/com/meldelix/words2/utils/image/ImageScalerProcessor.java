package com.meldelix.words2.utils.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * This class is passed to the DisplayImageOptions when you want to resample an image.
 */
public class ImageScalerProcessor implements BitmapProcessor {

    /**
     * Holds the target size that every process call resizes to.
     */
    private CustomImageProperties properties;

    public ImageScalerProcessor(CustomImageProperties properties) {
        this.properties = properties;
    }

    /**
     * Returns a pixel scaled instance of the Bitmap image if a size was given.
     * @param original Bitmap to scale.
     * @return Pixel scaled Bitmap image.
     */
    @Override
    public Bitmap process(Bitmap original) {
        Bitmap scaledBitmap = original;

        // A width or height of -1 means the original size is kept.
        boolean needsResize = (this.properties.width != -1 && this.properties.height != -1);

        if (needsResize) {
            try {
                if (scaledBitmap.getWidth() != this.properties.width || scaledBitmap.getHeight() != this.properties.height) {
                    try {
                        // Passing false turns off filtering, so pixels are sampled without
                        // smoothing.
                        Bitmap tempBitmap = Bitmap.createScaledBitmap(scaledBitmap, this.properties.width, this.properties.height, false);
                        scaledBitmap = tempBitmap;
                    } catch (Exception e) {
                        // Keep the original bitmap.
                    }
                }
            } catch (OutOfMemoryError e) {
                // No-op.
            }
        }
        return scaledBitmap;
    }
}
