/*
 * Opens bundled assets as JSON readers, turning a failure to open into a warning log and a null
 * result.
 */
package com.meldelix.words2.common.utils;

import android.content.Context;
import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads files bundled in the app's assets.
 */
public class AssetUtils {
    private static final String TAG = AssetUtils.class.getSimpleName();

    /**
     * A JsonReader over the UTF-8 asset at path (e.g. a Lottie animation), or null when the asset
     * can't be opened. The caller reads and closes it.
     */
    public static JsonReader getAssetJsonReader(Context context, String path) {
        try {
            // The reader wraps the asset stream, so closing the reader also closes the stream.
            return new JsonReader(new InputStreamReader(context.getAssets().open(path), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "Asset " + path + " could not be opened", e);
            return null;
        }
    }
}
