/*
 * Turns a source string into a Bitmap on a background thread, then delivers it to the listener on
 * the UI thread through onPostExecute. The source, context and listener are fixed at construction.
 * Every failure ends as a null result, which is logged and then dropped.
 */
package com.meldelix.words2.reactnative.imageCapInsets.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image off the UI thread and hands it to the listener. A source with a scheme (http,
 * https, file, content) is read from its URI; a bare name is a drawable resource packaged with the
 * app, as React Native ships its images in release builds.
 */
public class RNTImageLoaderTask extends AsyncTask<String, Void, Bitmap> {
  private static final String TAG = RNTImageLoaderTask.class.getSimpleName();

  private final String source;
  private final Context context;
  private final RNTImageLoaderListener listener;

  public RNTImageLoaderTask(String source, Context context, RNTImageLoaderListener listener) {
    this.source = source;
    this.context = context;
    this.listener = listener;
  }

  @Override
  protected Bitmap doInBackground(String... params) {
    if (source == null || source.isEmpty()) {
      return null;
    }
    try {
      final Uri uri = Uri.parse(source);
      final String scheme = uri.getScheme();
      // No scheme means a bare name such as "Button-Large.png", which is looked up as a drawable
      // resource.
      if (scheme == null) {
        return loadResource(source);
      }
      if ("http".equals(scheme) || "https".equals(scheme)) {
        try (InputStream stream = new URL(source).openStream()) {
          return BitmapFactory.decodeStream(stream);
        }
      }
      // Any other scheme, such as file or content, goes through the content resolver.
      try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
        return BitmapFactory.decodeStream(stream);
      }
    } catch (IOException | RuntimeException e) {
      Log.e(TAG, "Could not load image " + source, e);
      return null;
    }
  }

  private Bitmap loadResource(String name) {
    // Packaged names are lower case with no extension, e.g. "assets_images_button".
    String resourceName = name.toLowerCase().replace("-", "_");
    // Example: "Button-Large.png" becomes "button_large.png" and then "button_large". A name whose
    // only dot is its first character keeps it, because dot must be above 0.
    final int dot = resourceName.lastIndexOf('.');
    if (dot > 0) {
      resourceName = resourceName.substring(0, dot);
    }
    final int id = context.getResources().getIdentifier(resourceName, "drawable",
        context.getPackageName());
    // getIdentifier returns 0 when no drawable has that name, so a missing image yields null
    // rather than an exception.
    if (id == 0) {
      return null;
    }
    return BitmapFactory.decodeResource(context.getResources(), id);
  }

  @Override
  protected void onPostExecute(Bitmap bitmap) {
    // Nothing is told when the image could not be read.
    if (bitmap != null) {
      listener.onImageLoaded(bitmap);
    }
  }
}
