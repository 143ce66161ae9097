package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.utils.image.picasso.PicassoImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.wpicasso.Target;

/**
 * Picasso target that reports a bitmap load to an image loading listener, with no view attached.
 * When the load ends it leaves the loader's pending targets; a URL that failed joins the loader's
 * requested URLs, so that the loader does not fetch it again.
 */
public class PicassoImageTarget implements Target {
    private final PicassoImageLoader loader;
    private final String url;
    private final W2ImageLoadingListener listener;

    public PicassoImageTarget(PicassoImageLoader loader, String url, W2ImageLoadingListener listener) {
        this.loader = loader;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        listener.onLoadingStarted(url, null);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        PicassoImageLoader.getPendingTargets(loader).remove(listener);
        listener.onLoadingComplete(url, null, bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        PicassoImageLoader.getPendingTargets(loader).remove(listener);
        PicassoImageLoader.getRequestedUrls(loader).add(url);
        listener.onLoadingFailed(url, null, new W2ImageFailReason(W2ImageFailReason.FailType.DOWNLOAD_ERROR, e));
    }
}
