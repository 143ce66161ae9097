package com.meldelix.words2.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.meldelix.words2.utils.MemoryCache;

/**
 * Words2 image loader.
 */
public interface Words2ImageLoader {
    /**
     * initialize the image loader.
     * @param context any context
     * @param memoryCache memory cache
     * @param diskCache disk cache
     */
    void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiscCache diskCache);

    /**
     * Loads an image.
     *
     * @param uri      Source URI of image
     * @param listener {@link ImageLoadingListener Listener} for image loading processing.
     */
    void loadImage(final String uri, final ImageLoadingListener listener);

    /**
     * Loads an image.
     *
     * @param uri        Source URI of image
     * @param targetSize Desired size of loaded bitmap
     * @param listener   {@link ImageLoadingListener Listener} for image loading processing.
     */
    void loadImage(String uri, ImageSize targetSize,
                   final ImageLoadingListener listener);


    /**
     * Displays the image in the given ImageView.
     *
     * @param uri       Image URI (i.e. "http://host.example/image.png", "file:///mnt/sdcard/image.png")
     * @param imageView {@link ImageView} which should display image
     */
    void displayImage(String uri, ImageView imageView,
                      DisplayImageOptions options,
                      ImageLoadingListener wrapper);

    /**
     * Cancel the task of loading and displaying image for incoming <b>imageView</b>.
     *
     * @param imageView {@link ImageView} for which display task will be cancelled
     */
    void cancelDisplayTask(ImageViewAware imageView);
}
