/*
 * Central image service. It sizes and owns one memory cache and a size- and age-limited disk
 * cache, gives both to a Glide-backed loader for URL images, and draws word and score tile bitmaps
 * through WordScoreImageGenerator, which receives the same memory cache. URL loads always reach
 * the loader on the main thread, while an empty URL fails the listener without loading. Word
 * bitmaps are shown straight from cache when allowed; otherwise they are drawn in an AsyncTask. In
 * reuse mode 1, a tag on the view stops a stale bitmap from landing in a recycled view.
 */
package com.meldelix.words2.imageloader;

import com.meldelix.WordsRichNotification.TileOverrideProps;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.FileUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.imageloader.glide.GlideImageLoader;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;
import com.meldelix.words2.utils.image.Words2FileNameGenerator;

@Singleton
public class ImageLoaderManager {

    private static final String logTag = ImageLoaderManager.class.getSimpleName();
    final WordScoreImageGenerator wordScoreImageGenerator;
    Words2ImageLoader imageLoader;
    private final MemoryCache memoryCache;
    private final Words2FileNameGenerator fileNameGenerator;
    private final File cacheDirectory;
    private final LimitedSizeAndAgeDiskCache diskCache;

    @Inject
    public ImageLoaderManager(@Named("application_context") Context appContext) {
        boolean isTablet = Words2Application.getInstance().isTablet();
        float memCacheRatio = Config.getImageCacheMemorySize();
        long maxMemory = (Runtime.getRuntime().maxMemory()); // max memory the jvm will solicit for this app
        int maxDiskSizePhones = Config.getImageCacheMaximumSizePhones(); // max size in MB for phones
        float maxDiskSizeTablets = Config.getImageCacheMaximumSizeTablets(); // max size in MB for tablets

        // Memory size is a fraction of the VM heap limit, and the disk limit is the configured MB
        // converted to bytes. Example: a 256 MB heap limit and a ratio of 0.25 give 64 MB. On a
        // phone set to 20 MB the limit is 20 << 10 << 10 = 20,971,520 bytes, so the cap below
        // leaves the memory cache at 20 MB.
        long memorySize = (long) (maxMemory * memCacheRatio);
        // The phone value is shifted as an int before widening, so it must stay under 2048 MB to
        // fit. The tablet value is a float and may be fractional.
        long maxDiskSize = isTablet ? (long) (maxDiskSizeTablets * 1024 * 1024) : (maxDiskSizePhones << 10 << 10); // bytes

        // cap the memory cache at the configured maximum size
        memorySize = Math.min(memorySize, maxDiskSize);
        memoryCache = new MemoryCache(memorySize);
        // The generator gets this same memory cache instance, so clearing it in onLowMemory also
        // drops anything the generator stored there.
        wordScoreImageGenerator = new WordScoreImageGenerator(memoryCache);
        fileNameGenerator = new Words2FileNameGenerator();
        cacheDirectory = FileUtils.getIndividualCacheDirectory(appContext);
        // The disk cache lives in the app's individual cache directory and names files through the
        // same generator used for its keys, which invalidateCache removes by key.
        diskCache = new LimitedSizeAndAgeDiskCache(cacheDirectory, fileNameGenerator, 52428800,
                5242880, 604800000L);

        imageLoader = new GlideImageLoader();
        // The loader receives the same memory and disk caches that invalidateCache and onLowMemory
        // act on.
        imageLoader.initialize(Words2Application.getInstance(), memoryCache, diskCache);
    }

    public MemoryCache getMemoryCache() {
        return memoryCache;
    }

    public void onLowMemory() {
        memoryCache.clear();
    }

    /**
     * Acts only when the cache directory exists. A missing user is ignored, and the caches are
     * left as they were.
     */
    public void onUserProfileImageUpdated() {
        try {

            if (cacheDirectory != null && cacheDirectory.exists()) {
                User user = Words2Application.getInstance().getUserCenter().getUser();
                invalidateCache(user.getProfilePictureURL());
            }
        } catch (UserNotFoundException e) {

        }
    }

    /**
     * Clears every memory entry whose key starts with the URL and removes exactly those keys from
     * the disk cache. Entries that exist only on disk are left in place.
     */
    public void invalidateCache(String imageURL) {
        Set<String> allCacheKeys = memoryCache.clearKeysWithPrefix(imageURL);
        for (String aCacheKey : allCacheKeys) {
            diskCache.remove(aCacheKey);
        }
    }

    /**
     * Cancels through Glide directly on the view instead of through imageLoader, so it works for
     * any request Glide bound to that view.
     */
    public void cancelDisplayTask(ImageView imageView) {
        com.bumptech.glide.Glide.with(imageView).clear(imageView);
    }

    public void cancelDisplayTask(W2ImageLoadingListener w2ImageLoadingListener) {
        imageLoader.cancelDisplayTask(w2ImageLoadingListener);
    }

    /**
     * Loads the specified image from the specified URL on a background thread, then gives you the Bitmap object
     * via your W2ImageLoadingListener callback.
     *
     * @param url
     * @param width
     * @param height
     * @param w2ImageLoadingListener
     */
    @Deprecated
    public void loadBitmapFromURL(String url, int width, int height, W2ImageLoadingListener w2ImageLoadingListener) {
        this.loadImageFromURL(url, width, height, w2ImageLoadingListener);
    }

    @Deprecated
    public void displayImage(boolean usePlaceholder, String profileImageURL, int placeholderResId, int width, int height, W2ImageLoadingListener w2ImageLoadingListener) {
        this.loadImageFromURL(profileImageURL, width, height, w2ImageLoadingListener);
    }

    /**
     * Width and height go into a W2ImageSize unchanged; the overloads without a size pass 0 and 0.
     */
    public void loadImageFromURL(final String url, final int width, final int height, final W2ImageLoadingListener w2ImageLoadingListener) {
        loadImageFromURL(url, width, height, w2ImageLoadingListener, false);
    }

    public void loadImageFromURL(final String url, final int width, final int height, final W2ImageLoadingListener w2ImageLoadingListener, final boolean animateImageLoading) {
        // A null or empty URL never reaches the loader. The stack trace is captured here, on the
        // calling thread, so the log shows who asked. The listener is then failed and the error
        // logged via the UI thread.
        if (TextUtils.isEmpty(url)) {
            final String error = Utils.getStackTraceString(logTag, Thread.currentThread());
            UIUtils.runOnUIThreadImmediate(() -> reportEmptyUrl(w2ImageLoadingListener, url, error));
        } else {
            final W2ImageSize w2ImageSize = new W2ImageSize(width, height);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // if we are on a worker thread, we have to call this on the main thread
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageLoader.loadImage(url, w2ImageSize, w2ImageLoadingListener, animateImageLoading);
                    }
                });
            } else {
                // if we are on the main thread, we're good
                imageLoader.loadImage(url, w2ImageSize, w2ImageLoadingListener, animateImageLoading);
            }
        }
    }

    /**
     * Fails the listener with EMPTY_URL and no cause, then logs an exception whose message carries
     * the caller's stack trace.
     */
    private static void reportEmptyUrl(W2ImageLoadingListener w2ImageLoadingListener, String url, String error) {
        w2ImageLoadingListener.onLoadingFailed(url, null, new W2ImageFailReason(W2ImageFailReason.FailType.EMPTY_URL, null));
        Words2Application.getInstance().getExceptionLogger().caughtException(new Exception("tried to load an image with no URL. " + error));
    }

    public void loadImageFromURL(String url, W2ImageLoadingListener w2ImageLoadingListener) {
        loadImageFromURL(url, 0, 0, w2ImageLoadingListener);
    }

    public void loadImageFromURL(String url, W2ImageLoadingListener w2ImageLoadingListener, boolean animateImageLoading) {
        loadImageFromURL(url, 0, 0, w2ImageLoadingListener, animateImageLoading);
    }

    @Deprecated
    public void loadImage(String url, W2ImageLoadingListener w2ImageLoadingListener) {
        loadImageFromURL(url, w2ImageLoadingListener);
    }

    /**
     * Notification bitmaps pass the "_notif_key" suffix and the notification badge icon, unlike
     * in-app tiles, which use "_key".
     */
    public Bitmap getWordNotifBitmap(Context n, String word, int tileSize, float rotationDegrees) {
        return wordScoreImageGenerator.getWordBitmap(n, word, tileSize, rotationDegrees, "_notif_key", R.drawable.icon_notifbadge);
    }

    public Bitmap getScoreNotifBitmap(Context n, int score) {
        return wordScoreImageGenerator.getScoreBitmap(n, score, "_notif_key", R.drawable.icon_notifbadge);
    }

    public void displayWordBitmap(final ImageView view, final String word,
                                  final int tileSize, final float rotationDegrees, final int reuseMode, final Runnable onDisplayedListener, TileOverrideProps override) {
        displayWordBitmapInternal(view, word, null, tileSize, rotationDegrees, reuseMode, onDisplayedListener, override);
    }

    /**
     * The overloads without an override pass a default TileOverrideProps, and those without
     * highlight indices pass null.
     */
    public void displayWordBitmap(final ImageView view, final String word, final int tileSize, final float rotationDegrees, final int reuseMode, final Runnable onDisplayedListener) {
        displayWordBitmapInternal(view, word, null, tileSize, rotationDegrees, reuseMode, onDisplayedListener, new TileOverrideProps());
    }

    public void displayWordBitmap(final ImageView view, final String word, Set<Integer> highlightedLetterIndices, final int tileSize, final float rotationDegrees,
                                  final int reuseMode, final Runnable onDisplayedListener) {
        displayWordBitmapInternal(view, word, highlightedLetterIndices, tileSize, rotationDegrees, reuseMode, onDisplayedListener, new TileOverrideProps());
    }

    protected void displayWordBitmapInternal(final ImageView view, final String word,
                                             Set<Integer> highlightedLetterIndices, final int tileSize, final float rotationDegrees, final int reuseMode, final Runnable onDisplayedListener, TileOverrideProps override) {
        // A null view returns quietly. A null word logs and throws, since the word is needed for
        // both the cache lookup and the reuse tag.
        if (view == null) {
            return;
        }

        if (word == null) {
            Log.e(logTag, "Error in displayWordBitmap: word is null");
            throw new NullPointerException("INTERNAL ERROR: word is null");
        }

        // reuse mode 1: the view may be recycled, so tag it and check the tag before displaying
        if (reuseMode == 1) {
            // The tag is set before any lookup, so an earlier task still running for this view
            // sees a different word or size and drops its result.
            view.setTag(R.id.tag_view_reuse_id, new BitmapSource(word, tileSize, override.getThemeName()));
        }

        // A cached bitmap is shown synchronously, with the listener run on this thread, only
        // outside reuse mode 1. In mode 1, the bitmap is always regenerated in the background,
        // even on a cache hit.
        Bitmap tileBitmap = wordScoreImageGenerator.getWordBitmapFromCache(word, tileSize, highlightedLetterIndices, override, "_key");
        if (tileBitmap == null || reuseMode == 1) {

            final Context context = view.getContext();

            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Thread.currentThread().setName("ImageLoader_DISPLAY_WORD_BITMAP");
                    Bitmap bitmap = null;
                    // if the data is stale, just ignore it
                    if (isStillCurrent()) {
                        bitmap = wordScoreImageGenerator.getWordBitmap(context, word, highlightedLetterIndices, tileSize, rotationDegrees, "_key", R.drawable.icon_notification_points, override);
                    }
                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // Checked again after generation because the view may have been rebound
                    // meanwhile. A stale result is neither displayed nor reported to the listener.
                    if (isStillCurrent()) {
                        view.setImageBitmap(bitmap);
                        if (onDisplayedListener != null) {
                            onDisplayedListener.run();
                        }
                    }
                    super.onPostExecute(bitmap);
                }

                // Outside reuse mode 1, every result counts as current. In mode 1, the view's tag
                // must still be a BitmapSource with the same word and size. Example: a task for
                // ("CAT", 40) on a view still tagged ("CAT", 40) is current, but once the view is
                // retagged ("DOG", 40) it is not.
                private boolean isStillCurrent() {
                    if (reuseMode == 1) {
                        Object tag = view.getTag(R.id.tag_view_reuse_id);
                        return tag != null && tag instanceof BitmapSource
                                && word.equals(((BitmapSource) tag).word)
                                && ((BitmapSource) tag).size == tileSize;
                    }
                    return true;
                }
            }.execute();

        } else {
            view.setImageBitmap(tileBitmap);
            if (onDisplayedListener != null) {
                onDisplayedListener.run();
            }
        }
    }

    /**
     * Reuse tag that records what a view is meant to show. equals returns true for the same
     * instance, or for another BitmapSource with equal word, theme name and size. It throws if
     * this instance's word or theme name is null and the other object is a distinct BitmapSource.
     */
    public final class BitmapSource {
        final ImageLoaderManager imageLoaderManager;
        public String word;
        public String themeName;
        public int size;

        public BitmapSource(String word, int size, String themeName) {
            this.imageLoaderManager = ImageLoaderManager.this;
            this.word = word;
            this.size = size;
            this.themeName = themeName;
        }

        @Override
        public final boolean equals(Object that) {
            boolean isEqual = false;
            if (that != null) {
                isEqual = this == that;
                if (!isEqual) {
                    if ((that instanceof BitmapSource)) {
                        BitmapSource thatBitmapSource = (BitmapSource) that;
                        isEqual = this.word.equals(thatBitmapSource.word)
                                && this.themeName.equals(thatBitmapSource.themeName)
                                && this.size == thatBitmapSource.size;

                    }
                }
            }
            return isEqual;
        }
    }
}
