/*
 * Loads images through Glide into ListenerImageTarget objects, which report to a
 * W2ImageLoadingListener, once initialize has supplied the Glide RequestManager. Both loadImage
 * overloads funnel into displayImage. It first rejects URLs held in sessionDeniedUrls, then starts
 * a bitmap request and records its Target under the listener so that cancelDisplayTask can clear
 * it later.
 */
package com.meldelix.words2.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.meldelix.words2.imageloader.LimitedSizeAndAgeDiskCache;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageFailReason.FailType;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.MemoryCache;
import com.meldelix.words2.imageloader.W2ImageSize;
import com.meldelix.words2.imageloader.Words2ImageLoader;
import com.meldelix.wwf2.free.ListenerImageTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GlideImageLoader class for loading
 * images using Glide library.
 */
public class GlideImageLoader implements Words2ImageLoader {
    private RequestManager mRequestManager;
    /**
     * Holds one Target per listener. A second load with the same listener replaces the entry, so
     * only the latest request can be cleared through cancelDisplayTask.
     */
    private Map<W2ImageLoadingListener, Target> mTargets = new HashMap<>();
    private List<String> sessionDeniedUrls = new ArrayList<>();

    public GlideImageLoader() {

    }

    @Override
    public void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiskCache limitedSizeAndAgeDiskCache) {
        // The memory and disk caches passed in are not used. This must run before any load, since
        // displayImage dereferences mRequestManager.
        mRequestManager = Glide.with(context);
    }

    @Override
    public void cancelDisplayTask(W2ImageLoadingListener loadingListener) {
        Target target = mTargets.remove(loadingListener);
        if (target != null) {
            mRequestManager.clear(target);
        }
    }

    private void displayImage(String imageUri, int targetWidth, int targetHeight, W2ImageLoadingListener listener, boolean isHis) {
        if (sessionDeniedUrls.contains(imageUri)) {
            // The listener still sees a start before the failure, and no Glide request is made.
            listener.onLoadingStarted(imageUri, null);
            listener.onLoadingFailed(imageUri, null, new W2ImageFailReason(FailType.SESSION_DENIED_URL, null));
            return;
        }

        ListenerImageTarget target = new ListenerImageTarget(this, imageUri, listener, targetWidth, targetHeight);
        // When isHis is true, Glide bypasses its memory cache for this request.
        Target result = mRequestManager.asBitmap().apply(RequestOptions.skipMemoryCacheOf(isHis)).load(imageUri).into(target);
        mTargets.put(listener, result);
    }

    @Override
    public void loadImage(String imageUri, W2ImageSize imageSize, W2ImageLoadingListener listener, boolean disableImageLoading) {
        this.displayImage(imageUri, imageSize.getWidth(), imageSize.getHeight(), listener, disableImageLoading);
    }

    @Override
    public void loadImage(String imageUri, W2ImageLoadingListener listener) {
        this.displayImage(imageUri, 0, 0, listener, false);
    }

}
