/*
 * Holds an offer's fixed text, three button slots and an optional Image, and fetches the image
 * only when asked. requestImage starts a named background thread that runs Image.load, which opens
 * the address, decodes the stream and keeps the Bitmap in a volatile field. It then posts the
 * result to the main looper, so the callback runs on the UI thread. Once a load has finished,
 * getBitmap answers without any network call.
 */
package com.meldelix.wfframework.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldelix.wfframework.ui.dialog.IImageRequestCompleteCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * An offer the server made the current user, shown in the game list's custom cell and in the
 * custom offer dialog: a title, a message, an optional image (loaded from its address on request)
 * and up to three buttons.
 */
public class CustomOffer {
    private static final String LOG_TAG = CustomOffer.class.getSimpleName();

    private final String title;
    private final String message;
    private final Image image;
    private final ServerButton firstServer;
    private final ServerButton secondServer;
    private final ServerButton thirdServer;

    public CustomOffer(String title, String message, String imageUrl, ServerButton firstServer, ServerButton secondServer, ServerButton thirdServer) {
        this.title = title;
        this.message = message;
        // A null address means no Image object at all, which is what makes requestImage return
        // early.
        this.image = (imageUrl == null) ? null : new Image(imageUrl);
        this.firstServer = firstServer;
        this.secondServer = secondServer;
        this.thirdServer = thirdServer;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /** The offer's image, null when it has none. */
    public Image getImage() {
        return image;
    }

    public ServerButton getFirstServer() {
        return firstServer;
    }

    public ServerButton getSecondServer() {
        return secondServer;
    }

    public ServerButton getThirdServer() {
        return thirdServer;
    }

    /**
     * Loads the image off the main thread, keeps it, and tells the callback on the main thread
     * (with the bitmap, null when it couldn't be loaded). An offer without an image calls nothing.
     */
    public void requestImage(final IImageRequestCompleteCallback callback) {
        // Returning here means the callback is never called for an offer without an image.
        if (image == null) {
            return;
        }
        // Each call starts a new thread and a new download, even when the bitmap is already
        // loaded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = image.load();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(bitmap);
                    }
                });
            }
        }, "CustomOfferImage").start();
    }

    /**
     * The offer's image: its address, and the bitmap once loaded.
     */
    public static final class Image {
        private final String url;
        /**
         * volatile because the background thread writes it and the UI thread reads it through
         * getBitmap.
         */
        private volatile Bitmap bitmap;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        /** The loaded bitmap, null before requestImage loaded it. */
        public Bitmap getBitmap() {
            return bitmap;
        }

        Bitmap load() {
            InputStream in = null;
            try {
                in = new URL(url).openStream();
                // BitmapFactory.decodeStream returns null for data it can't decode, so a bad image
                // also ends as a null result, with no log line.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // An I/O failure leaves bitmap as it was, so the method returns the bitmap of an
                // earlier load, or null.
                Log.w(LOG_TAG, "Loading the offer image failed: " + url, e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return bitmap;
        }
    }
}
