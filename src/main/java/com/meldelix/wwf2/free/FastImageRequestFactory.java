/*
 * Turns the JavaScript-side image source map into the two things a Glide load needs. createSource
 * builds the image source from uri and headers, and createOptions then reads priority and cache
 * from the same map. createOptions takes the source that createSource returned, because only that
 * source can tell whether the image is an app resource. Missing or null keys fall back to defaults
 * instead of failing.
 */
package com.meldelix.wwf2.free;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.dylanvann.fastimage.FastImageSource;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

/**
 * Reads an image source map of the React Native image view ({@code uri}, {@code headers},
 * {@code priority}, {@code cache}) into the source and the Glide options of its request.
 */
public final class FastImageRequestFactory {
    private static final String KEY_URI = "uri";
    private static final String KEY_HEADERS = "headers";
    private static final String KEY_PRIORITY = "priority";
    private static final String KEY_CACHE = "cache";

    private FastImageRequestFactory() {
    }

    /**
     * The source named by the map's uri, with the request headers the map gives.
     */
    public static FastImageSource createSource(Context context, ReadableMap source) {
        return new FastImageSource(context, source.getString(KEY_URI), getHeaders(source));
    }

    /**
     * The options of a request for the source: its priority and cache control, and for a resource
     * of the app a signature of the app's version (the resource changes only with the app).
     */
    public static RequestOptions createOptions(Context context, FastImageSource imageSource, ReadableMap source) {
        RequestOptions options = new RequestOptions()
                .priority(getPriority(source));
        // Cache modes: "web" turns off both disk and memory caching, so each load is fetched
        // again; "cacheOnly" lets the load succeed only from cache; any other value, including the
        // default "immutable", lets Glide choose what to keep on disk.
        String cache = getString(source, KEY_CACHE, "immutable");
        if ("web".equals(cache)) {
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        } else if ("cacheOnly".equals(cache)) {
            options = options.onlyRetrieveFromCache(true);
        } else {
            options = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }
        // A resource image keeps the same cache key across app updates unless something else
        // changes it; keying it by app version makes a new version load it anew.
        if (imageSource.isResource()) {
            options = options.signature(ApplicationVersionSignature.obtain(context));
        }
        return options;
    }

    private static Headers getHeaders(ReadableMap source) {
        // Absent or null headers give Glide's default headers; otherwise every entry is added in
        // the map's key order, with each value read as a string.
        if (!source.hasKey(KEY_HEADERS) || source.isNull(KEY_HEADERS)) {
            return Headers.DEFAULT;
        }
        ReadableMap headersMap = source.getMap(KEY_HEADERS);
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        ReadableMapKeySetIterator iterator = headersMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            builder.addHeader(key, headersMap.getString(key));
        }
        return builder.build();
    }

    private static Priority getPriority(ReadableMap source) {
        // Any value other than "low" or "high", including an unknown one, maps to normal priority.
        String priority = getString(source, KEY_PRIORITY, "normal");
        if ("low".equals(priority)) {
            return Priority.LOW;
        }
        if ("high".equals(priority)) {
            return Priority.HIGH;
        }
        return Priority.NORMAL;
    }

    private static String getString(ReadableMap source, String key, String defaultValue) {
        // Checking isNull as well as hasKey lets an explicit null from JavaScript fall back to the
        // default too.
        if (!source.hasKey(key) || source.isNull(key)) {
            return defaultValue;
        }
        return source.getString(key);
    }
}
