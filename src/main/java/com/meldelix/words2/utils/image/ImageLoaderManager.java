package com.meldelix.words2.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.words2.utils.image.uil.UILImageLoader;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.WordScoreViewTag;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Owns the shared in-memory cache, the size- and age-limited disc cache and the loader built on
 * both. The thumbnail, word score and tile generators created here all store their bitmaps in that
 * same memory cache.
 */
public class ImageLoaderManager {
    private static final String logTag = ImageLoaderManager.class.getSimpleName();
    
    //Generates gameboard thumbnails (tablets only).
    private final GameboardThumbnailGenerator gameboardThumbnailGenerator;

    //The classes used to handle images in the in-memory cache
    private final MemoryCache memoryCache;

    //The class used to generate urls for the the Words2 Image Cache
    private final Words2FileNameGenerator fileNameGenerator;
    
    //The maximum size in bytes of the disc cache
    private final int MAX_FILE_CACHE_SIZE = 50 << 20;
    
    //The class used to cache images on disc.
    private final LimitedSizeAndAgeDiscCache discCache;
    
    //The class used to asynchronously pull images from local or remote cacnes to load into memory
    Words2ImageLoader imageLoader;

    private final File cacheDirectory;

    // word score image generator
    final WordScoreImageGenerator wordScoreImageGenerator;

    // tile image generator
    final TileImageHelper tileImageHelper;

    /**
     * This is a callback that's fired when the generation of a Gameboard thumbnail has completed.
     */
    public interface LoadGameboardThumbnailListener {
        void onComplete(Bitmap results, Game game);
    }

    /**
     * Constructor for the Image Manager
     * @param context Application Context
     */
    public ImageLoaderManager(Context context) {
        // The tablet flag picks the memory cap and decides whether thumbnails can be generated at
        // all.
        boolean isTablet = Words2Application.getInstance().isTablet();
        
        // Generate in-memory image cache
        long maxMemCacheSize = (long)(Config.getImageCacheMemorySize() * Runtime.getRuntime().maxMemory());
        // The phone cap is whole megabytes, so 12 << 10 << 10 gives 12,582,912 bytes. The tablet
        // cap is a fractional megabyte count, so 1.5 gives 1,572,864 bytes.
        long cappedMemCacheSize = isTablet ? (long)(Config.getImageCacheMaximumSizeTablets() * 1024f * 1024f) :
                Config.getImageCacheMaximumSizePhones() << 10 << 10;
        // The smaller limit wins. For example, with a fraction of 0.25 and a 64 MB heap, the share
        // is 16 MB, which a 12 MB phone cap then lowers to 12 MB.
        long calculatedMemCacheSize = Math.min(maxMemCacheSize, cappedMemCacheSize);
        // The chosen size is attached to crash reports, so memory crashes can be read against the
        // actual cache limit.
        Crashlytics.setLong("IN_MEMORY_IMAGE_CACHE", calculatedMemCacheSize);
        memoryCache = new MemoryCache(calculatedMemCacheSize);

        // Thumbnails are only generated on tablets.
        if (isTablet) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // We're not loading the image, we're just getting the dimensions of the bitmap.
            BitmapFactory.decodeResource(Words2Application.getInstance().getResources(), R.drawable.blankboard_en, options);
            // The generator receives only the blank board's outWidth and outHeight. With
            // inJustDecodeBounds set, no pixels are allocated.
            gameboardThumbnailGenerator = new GameboardThumbnailGenerator(options, memoryCache);
        } else {
            // Phones keep this null, so getGameboardThumbnail returns null there.
            gameboardThumbnailGenerator = null;
        }

        // These generators share memoryCache, so onLowMemory also drops their word score and
        // letter bitmaps.
        wordScoreImageGenerator = new WordScoreImageGenerator(memoryCache);
        tileImageHelper = new TileImageHelper(memoryCache);

        // Generate disk image cache
        this.fileNameGenerator = new Words2FileNameGenerator();
        cacheDirectory = StorageUtils.getIndividualCacheDirectory(context);
        // Cached files live for at most 7 days.
        this.discCache = new LimitedSizeAndAgeDiscCache(cacheDirectory, fileNameGenerator, MAX_FILE_CACHE_SIZE, 604800000L);

        // Generate image loader
        this.imageLoader = new UILImageLoader();
        // The loader is given the same caches, so every path through this class reads and fills
        // one memory cache and one disc cache.
        this.imageLoader.initialize(Words2Application.getInstance(), memoryCache, discCache);
    }

    /**
     * This uses the same generator the disc cache uses to name its files.
     */
    public String generateUrl(String imageUrl, CustomImageProperties properties) {
        return this.fileNameGenerator.generateUrl(imageUrl, properties);
    }
    
    /**
     * Notify the Image Manager that the device is running low on memory
     * The Image Manager will empty it's in-memory cache.
     */
    public void onLowMemory() {
        // Purge in-memory caches
        this.memoryCache.clear();
    }
    
    /**
     * Clear out the user profile picture from the cache.
     */
    public void onUserProfileImageUpdated() {
        // Purge disck cache of profile image

        try {
            // If there is no cache directory, there is no stored profile image to purge.
            if (this.cacheDirectory == null || !cacheDirectory.exists()) return;

            User user = Words2Application.getInstance().getUserCenter().getUser();
            // The profile image file is named from the current user's id, directly under the cache
            // directory.
            String imageKey = "profile_" + user.getUserId();
            File file = new File(cacheDirectory, imageKey);
            // onUserImageUpdated is called only when a stored file was found, not on every call.
            if (file.exists()) {
                file.delete();
                
                // Notify the ZLMC manager of the new image
                Words2Application.getInstance().getZLMCManager().onUserImageUpdated(user.getMeldelixAccountId());
            }
        } catch (UserNotFoundException e) {

        }
    }
    
    /**
     * This method returns a URI to obtain Facebook images of a requested size.
     * @param fbid Facebook ID to get a photo for.
     * @param desiredWidth The requested width of the photo.
     * @param desiredHeight The requested height of the photo.
     * @return Returns the complete URI to a Facebook image.
     */
    @Deprecated
    public String getFbImageUrl(long fbid, int desiredWidth, int desiredHeight) {
        return "http://graph.facebook.com/" + fbid +"/picture?width=" + desiredWidth + "&height=" + desiredHeight;
    }
    
    /**
     * Cancels a DisplayImageTask for a given ImageView.
     * @param img The image view to cease.
     */
    public void cancelDisplayTask(ImageView img) {
        // Tasks are matched by their view, so wrapping the ImageView identifies any pending
        // display task for it.
        this.imageLoader.cancelDisplayTask(new ImageViewAware(img));
    }

    /**
     * Generates a gameboard's thumbnail for use in the Home and GameList sections
     * @param context The context to access resources against.
     * @param game The game that the thumbnail will be generated against.
     * @return The Bitmap to put in an ImageView.
     */
    public Bitmap getGameboardThumbnail(Context context, Game game) {
        // Returns null on phones, where no generator exists.
        return (this.gameboardThumbnailGenerator == null) ? null : this.gameboardThumbnailGenerator.getGameboardThumbnail(context, game);
    }

    /**
     * Asynchronously generates a gameboard's thumbnail for use in some sections such as the Home section
     * @param game The game that the thumbnail will be generated against.
     * @param listener This is the callback for when the thumbnail is loaded.
     */
    public void getGameboardThumbnail(final Game game, final LoadGameboardThumbnailListener listener) {
        // The thread pool lets several thumbnails build in parallel instead of queuing on the
        // default serial executor.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected final Bitmap doInBackground(Void... voids) {
                return getGameboardThumbnail(Words2Application.getInstance(), game);
            }

            @Override
            protected final void onPostExecute(Bitmap bitmap) {
                // This runs on the main thread. The bitmap is null on phones, and the listener is
                // optional.
                if (listener != null) {
                    listener.onComplete(bitmap, game);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Asynchronously loads an image from given url.
     * @param imageUrl The image url to grab the image from.
     * @param desiredWidth
     * @param desiredHeight
     * @param listener a callback to fire off once the image has been loaded. 
     */
    public void loadBitmapFromURL(final String imageUrl, final int desiredWidth, final int desiredHeight, final SimpleImageLoadingListener listener) {
        final CustomImageProperties properties = new CustomImageProperties();
        properties.width = desiredWidth;
        properties.height = desiredHeight;
        final ImageSize imageSize = new ImageSize(desiredWidth, desiredHeight);
        // Loader calls happen on the main thread. From another thread the call is posted to the
        // main looper, and this method returns before loading starts.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Must be on main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    // The posted call requests the generated URL at the desired size.
                    imageLoader.loadImage(generateUrl(imageUrl, properties), imageSize, listener);
                }
            });
        } else {
            this.imageLoader.loadImage(generateUrl(imageUrl, properties), imageSize, listener);
        }
    }

    /**
     * Asynchronously display an image to an ImageView from within built-in caches or from the server.
     * @param needsURLGeneration - If true, the URL is generated from imageUrl and the given size.
     * @param imageUrl - the image to store within the ImageView.
     * @param defaultDrawableId - The image to display while loading, for an empty URI or if the given image fails to load.
     * @param container - The ImageView to load the given image into.
     * @param sizeWidth - The width to scale the image to.
     * @param sizeHeight - The height to scale the image to.
     * @param listener - A callback to fire once the image has been loaded.
     */
    public void displayImage(boolean needsURLGeneration, String imageUrl, int defaultDrawableId, ImageView container, int sizeWidth, int sizeHeight, ImageLoadingListener listener) {
        // Cancel out any existing task.
        this.imageLoader.cancelDisplayTask(new ImageViewAware(container));

        // Generate custom properties.
        CustomImageProperties customProperties = new CustomImageProperties();
        customProperties.width = sizeWidth;
        customProperties.height = sizeHeight;

        // Generate the URL used to obtain the image from the actual source.
        String url;
        // When set, the URL is built from the same width and height that the scaling step below
        // uses.
        if (needsURLGeneration) {
            url = generateUrl(imageUrl, customProperties);
        } else {
            url = imageUrl;
        }

        // These options are built for each call, because the scaler depends on this request's
        // size.
        DisplayImageOptions displayImageOptions = getDisplayImageOptions(defaultDrawableId, customProperties);

        // Any earlier task for this view was cancelled above, so a slower, older load cannot
        // overwrite this image.
        this.imageLoader.displayImage(url, container, displayImageOptions, listener);
    }

    /**
     * Builds options that cache in memory and on disc. A scaler is added when properties are
     * given, and placeholders when a drawable id is given.
     */
    public DisplayImageOptions getDisplayImageOptions(int defaultDrawableId, CustomImageProperties properties) {
        DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true);

        // With null properties, images are shown at their decoded size.
        if (properties != null) {
            displayImageOptionsBuilder.preProcessor(new ImageScalerProcessor(properties));
        }

        // Zero means no placeholder. The same drawable is used while loading, for an empty URI and
        // on failure.
        if (defaultDrawableId != 0) {
            displayImageOptionsBuilder.showImageOnLoading(defaultDrawableId)
                    .showImageForEmptyUri(defaultDrawableId)
                    .showImageOnFail(defaultDrawableId);
        }

        return displayImageOptionsBuilder.build();
    }

    /**
     * Asynchronously loads an image from given url.
     * @param imageUrl The image url to grab the image from.
     * @param listener a callback to fire off once the image has been loaded.
     */
    public void loadImageFromURL(final String imageUrl, final SimpleImageLoadingListener listener) {
        // Loader calls happen on the main thread. From another thread the call is posted, and this
        // method returns before loading starts.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Must be on main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    imageLoader.loadImage(imageUrl, listener);
                }
            });
        } else {
            this.imageLoader.loadImage(imageUrl, listener);
        }
    }

    /**
     * Asynchronously loads a profile image for the native side by using a downloaded image, and a generated
     * default image if a user name is given.
     * @param key the key used to mark the image by on the native side of things
     * @param imageUrl The URL to use to download the profile image.
     * @param userName The user's name to put onto the default profile image.
     */
    public void loadProfileImageFromURL(final String key, final String imageUrl, final String userName) {
        // Every outcome ends in exactly one native callback: failure, cancellation, or a finished
        // PNG keyed by key.
        final SimpleImageLoadingListener listener = new SimpleImageLoadingListener() {
            @Override
            public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Alert the native side that we've failed to load.
                Words2Callbacks.profileImageFailedToLoad(key);
            }

            @Override
            public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A missing or recycled bitmap cannot be compressed, so it is reported to the
                // native side as a failure.
                if (loadedImage != null && !loadedImage.isRecycled()) {
                    int bitmapHeight = loadedImage.getHeight();
                    int bitmapWidth = loadedImage.getWidth();

                    // Convert the bitmap to PNG for the native side to load into memory.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    loadedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    final byte[] pngArray = stream.toByteArray();

                    // Load it into native memory.
                    Words2Callbacks.profileImageFinishedLoading(key, pngArray, pngArray.length, bitmapWidth, bitmapHeight, false);
                } else {
                    // If the image is bad in some way, treat it as if the file failed to load.
                    Words2Callbacks.profileImageFailedToLoad(key);
                }
            }

            @Override
            public final void onLoadingCancelled(String imageUri, View view) {
                // Alert the native side that we've failed to load.
                Words2Callbacks.profileImageFailedToLoad(key);
            }
        };

        // Same main-thread rule as the other loaders. Both branches do the same work in the same
        // order.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Must be on main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    // Generate the default letter image when a name is given.
                    if (!TextUtils.isEmpty(userName)) {
                        // Log what was passed in.
                        Words2Bindings.logExtraInfoForNativeCrash(String.format("ImageLoaderManager.java:285 loadDefaultProfileImage key:%s name:%s", key, userName));
                        // The letter image is handed to the native side before the download
                        // starts, so it shows until the real image arrives or fails.
                        tileImageHelper.loadDefaultProfileImage(key, userName);
                    }

                    // Log what was passed in.
                    Words2Bindings.logExtraInfoForNativeCrash(String.format("ImageLoaderManager.java:288 loadImage url:%s", imageUrl));
                    imageLoader.loadImage(imageUrl, listener);
                }
            });
        } else {
            // Generate the default letter image when a name is given.
            if (!TextUtils.isEmpty(userName)) {
                // Log what was passed in.
                Words2Bindings.logExtraInfoForNativeCrash(String.format("ImageLoaderManager.java:294 loadDefaultProfileImage key:%s name:%s", key, userName));
                tileImageHelper.loadDefaultProfileImage(key, userName);
            }

            // Log what was passed in.
            Words2Bindings.logExtraInfoForNativeCrash(String.format("ImageLoaderManager.java:297 loadImage url:%s", imageUrl));
            imageLoader.loadImage(imageUrl, listener);
        }
    }

    /**
     * Asynchronously loads an image from given url.
     * @param imageUrl The image url to grab the image from.
     * @param listener a callback to fire off once the image has been loaded.
     */
    public void loadImage(final String imageUrl, final ImageLoadingListener listener) {
        this.imageLoader.loadImage(imageUrl, listener);
    }

    /**
     * display a rendered text bitmap (or cached bitmap) for display in an imageview
     * this method call will NOT stall
     * this must be called in the main thread but this calls an async task that will get value from cache (or generate it)
     */
    public void displayWordBitmap(final ImageView imageView,
                                  final String word,
                                  final int score,
                                  final float scaleFactor,
                                  final int reuseMode, /* set reuseMode to 1 for views that get reused. something like 0 for other views */
                                  final Runnable onUpdatingImageViewComplete) {
        if (imageView != null) {
            // A null word is rejected only when there is a view. A null imageView makes the whole
            // call a no-op.
            if (word == null) {
                Log.e(logTag, "Error in displayWordBitmap: word is null");
                throw new NullPointerException("INTERNAL ERROR: word is null");
            }
            // The tag records which word and score this reused view is now meant to show, so older
            // tasks can detect that they are stale.
            if (reuseMode == 1) {
                // this is a view that gets reused. set the tag first..
                imageView.setTag(R.id.tag_view_reuse_id, new WordScoreViewTag(this, word, score));
            }
            final Context context = imageView.getContext();
            // check if it's in cache now
            final Bitmap cachedBitmap = this.wordScoreImageGenerator.getWordBitmapFromCache(word, score);
            // A cache hit is applied right away only for non-reused views. Reused views always go
            // through the task, which checks the tag first.
            if (cachedBitmap != null && reuseMode != 1) {
                // it's in cache, just set it to the image view and return
                imageView.setImageBitmap(cachedBitmap);
                if (onUpdatingImageViewComplete != null) {
                    onUpdatingImageViewComplete.run();
                }
            } else {
                // it's NOT in cache at this time so we will "kick off" an async task and return immediately

                new AsyncTask<Void, Void, Bitmap>() {
                    // For reused views, this is true only while the tag still holds this call's
                    // word and score. Other views are always current.
                    private boolean isViewTagCurrent() {
                        if (reuseMode == 1) {
                            // this is a reusable view type
                            Object tag = imageView.getTag(R.id.tag_view_reuse_id);
                            if (tag != null && tag instanceof WordScoreViewTag) {
                                WordScoreViewTag viewRep = (WordScoreViewTag) tag;
                                if (word.equals(viewRep.word) && viewRep.score == score) {
                                    return true;
                                }
                            }
                            return false;
                        }
                        return true;
                    }

                    @Override
                    protected final void onPostExecute(Bitmap theBitmap) {
                        // The tag is checked again here, because the view may have been rebound
                        // while the bitmap was being built.
                        if (isViewTagCurrent()) {
                            // make sure we're about to set the correct bitmap..
                            imageView.setImageBitmap(theBitmap);
                            if (onUpdatingImageViewComplete != null) {
                                onUpdatingImageViewComplete.run();
                            }
                        }
                        super.onPostExecute(theBitmap);
                    }

                    @Override
                    protected final Bitmap doInBackground(Void... voids) {
                        // The thread is named so this work can be identified in thread dumps and
                        // crash reports.
                        Thread.currentThread().setName("ImageLoader_DISPLAY_WORD_BITMAP");
                        // If the view was already rebound, generation is skipped. The null result
                        // is then ignored in onPostExecute by the same check.
                        if (isViewTagCurrent()) {
                            return wordScoreImageGenerator.getWordBitmap(context, word, score, scaleFactor);
                        }
                        // task was superceded by another one for this same view
                        return null;
                    }
                }.execute();
            }
        }
    }
}
