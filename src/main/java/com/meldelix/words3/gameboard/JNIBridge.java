/*
 * Loads an image for the gameboard and reports the result to native code. loadImageFromURL first
 * lets the custom tile asset manager claim the url. Otherwise it starts an asynchronous load whose
 * listener turns success into PNG bytes, and turns failure, cancellation or an unusable bitmap
 * into a failure notice. Every call to the native methods is posted through runOnGLThread, so it
 * runs on the gameboard's GL thread rather than on the loader's callback thread.
 */
package com.meldelix.words3.gameboard;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.W3ComponentProvider;

import java.io.ByteArrayOutputStream;

public class JNIBridge
{

    public static void loadImageFromURL(final String url)
    {
        // A true result means the asset manager took this url, and no image-loader request is
        // started or reported from here.
        if (W3ComponentProvider.get().provideCustomTileAssetManager().loadAssetForGameboard(url)) {
            return;
        }
        Words2Application.getInstance()
                .getImageLoader()
                .loadImageFromURL(url, new W2ImageLoadingListener() {

                    @Override
                    public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason)
                    {
                        super.onLoadingFailed(imageUri, view, failReason);
                        // Native calls use the url that was passed in, not the loader's imageUri,
                        // so the native side gets back exactly the key it asked for.
                        runOnGLThread(() -> notifyLoadFailed(url));
                    }

                    private void notifyLoadFailed(final String url)
                    {
                        imageFailedToLoad(url);
                    }

                    @Override
                    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
                    {
                        // A null or recycled bitmap cannot be compressed, so it is reported as a
                        // failure instead of a success.
                        if(bitmap == null || bitmap.isRecycled()) {
                            runOnGLThread(() -> notifyNullBitmap(url));
                        } else {
                            // Compression runs here on the callback thread, before the hop, so the
                            // GL task receives only the finished byte array and never the bitmap.
                            // PNG is lossless, so the quality value 100 does not change the
                            // output.
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            final byte[] bytes = bos.toByteArray();
                            runOnGLThread(()->notifyImageFinished(url, bytes));
                        }
                    }

                    private void notifyNullBitmap(final String url)
                    {
                        imageFailedToLoad(url);
                    }

                    private void notifyImageFinished(final String url, final byte[] bytes)
                    {
                        imageFinishedLoading(url, bytes, bytes.length);
                    }

                    @Override
                    public final void onLoadingCancelled(String imageUri, View view)
                    {
                        // Cancellation is reported the same way as a failed load, so the native
                        // side sees only success or failure.
                        runOnGLThread(() -> notifyLoadCancelled(url));
                    }

                    private void notifyLoadCancelled(final String url)
                    {
                        imageFailedToLoad(url);
                    }
                });
    }

    public static void runOnGLThread(final Runnable task)
    {
        // Scheduling is left to the gameboard lifecycle delegate's runOnGLThread; this method only
        // looks the delegate up on each call and passes the task on.
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(task);
    }

    //JNI bridge methods

    /**
     * Notify the GL system that we've failed to load an image
     * @param url The url
     */
    static native void imageFailedToLoad(String url);


    /**
     * Notify the GL system we've successfully loaded an image
     * via a byte[] of a PNG
     * @param url The url
     * @param buffer The byte array
     * @param length The size of the array
     */
    static native void imageFinishedLoading(String url, byte[] buffer, int length);
}
